package unnamed

import kotlinx.serialization.json.JsonArray

/** One crash-model hit: when, the model's score and norm, and the sensor window that produced it. */
data class ModelResult(
    val timestamp: Long,
    val probability1: Float,
    val probability2: Float,
    val windowHistory: JsonArray,
) {
    /** The records sent with a crash event: the sensor window. */
    val payload: JsonArray get() = windowHistory
}
