/*
 * Declares a suspendable yes-or-no check on a ValidationInput.
 */
package unnamed

interface Validator {
    suspend fun validate(input: ValidationInput): Boolean
}
