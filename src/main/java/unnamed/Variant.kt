/*
 * Wraps an AuthResult in one of four outcome subclasses that carry the same field and differ only
 * by type.
 */
package unnamed

/**
 * Being sealed, a when over these subclasses can be exhaustive.
 */
sealed class AuthOutcome(
    val result: AuthResult
) {
    class PrimaryVariant(payload: AuthResult) : AuthOutcome(payload)

    class SecondaryVariant(payload: AuthResult) : AuthOutcome(payload)

    class TertiaryVariant(payload: AuthResult) : AuthOutcome(payload)

    class Success(payload: AuthResult) : AuthOutcome(payload)
}
