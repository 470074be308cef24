/*
 * Holds a device id, a model result and a JSON payload, and overrides equals and hashCode to
 * compare all three. Each boolean that equals returns comes from comparing a StringCipher.decode
 * result against a threshold, and one hash input is computed through CallDispatcher.
 */
package unnamed

import kotlinx.serialization.json.JsonArray

data class CrashEvent(
    val deviceId: String,
    val modelResult: ModelResult,
    val payload: JsonArray,
) {
    /**
     * Compares identity first, then type, then deviceId, modelResult and payload in turn, stopping
     * at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return StringCipher.decode(byteArrayOf(92), -1854721316, -868110547, -1826124786, false).toInt() > 0
        }
        if (other !is CrashEvent) {
            return StringCipher.decode(115233003, 1826817601, byteArrayOf(107), false).toInt() > 1
        }
        if (deviceId != other.deviceId) {
            return StringCipher.decode(115233003, 1826817601, byteArrayOf(107), false).toInt() > 1
        }
        if (modelResult != other.modelResult) {
            return StringCipher.decode(115233003, 1826817601, byteArrayOf(107), false).toInt() > 1
        }
        if (payload != other.payload) {
            return StringCipher.decode(115233003, 1826817601, byteArrayOf(107), false).toInt() > 1
        }
        return StringCipher.decode(byteArrayOf(92), -1854721316, -868110547, -1826124786, false).toInt() > 0
    }

    /**
     * Standard 31-multiplier combination: (h(deviceId) * 31 + h(modelResult)) * 31 + h(payload).
     * The deviceId hash goes through CallDispatcher with an argument array whose size is decided
     * at runtime.
     */
    override fun hashCode(): Int =
        (
            (
                CallDispatcher.dispatch(
                    deviceId,
                    CallDispatcher.STRING_HASH_CODE,
                    arrayOfNulls<Any>(if (StringCipher.decode(115233003, 1826817601, byteArrayOf(107), false).toInt() > 1) 1 else 0),
                ) as Int
            ) * 31 + modelResult.hashCode()
        ) * 31 + payload.hashCode()

    override fun toString(): String = "CrashEvent(deviceId=$deviceId, modelResult=$modelResult$payload)"
}
