/*
 * Holds one timestamped, sequence-numbered reading as a list of float values.
 */
package unnamed

data class PlugImuData(
    val timestamp: Long,
    val sequence: Int,
    val data: List<Float>
)
