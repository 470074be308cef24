package unnamed

sealed class Variant(
    val payload: AuthResult
) {
    class PrimaryVariant(payload: AuthResult) : Variant(payload)

    class SecondaryVariant(payload: AuthResult) : Variant(payload)

    class TertiaryVariant(payload: AuthResult) : Variant(payload)

    class QuaternaryVariant(payload: AuthResult) : Variant(payload)
}
