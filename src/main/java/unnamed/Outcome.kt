/*
 * Models idle, loading, failed, or success holding an address string.
 */
package unnamed

sealed class Outcome {
    object Idle : Outcome()
    object Loading : Outcome()
    data class Success(val address: String) : Outcome()
    object Failed : Outcome()
}
