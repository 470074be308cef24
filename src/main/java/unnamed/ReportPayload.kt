package unnamed

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The phone-inspection report: the web app's play number (getSerial) as its session, the fields that the serial
 * (detect-imei) and crack (detect-crack) answers give, and the payload that sendMci sends on.
 */
class ReportPayload(val sessionId: String) {
    private var primaryFields = JsonArray()
    private var secondaryFields = JsonArray()

    fun setPrimaryFields(vararg fields: String) {
        primaryFields = JsonArray().appendStrings(*fields)
    }

    fun setSecondaryFields(vararg fields: String) {
        secondaryFields = JsonArray().appendStrings(*fields)
    }

    fun buildPayload(): JsonObject = JsonObject()
        .putString("playNo", sessionId)
        .putElement("primaryFields", primaryFields)
        .putElement("secondaryFields", secondaryFields)

    companion object {
        var instance = ReportPayload("")
            private set

        /** Starts a new report for the play number, with no fields yet. */
        fun defaultMetadata(playNo: String) {
            instance = ReportPayload(playNo)
        }
    }
}
