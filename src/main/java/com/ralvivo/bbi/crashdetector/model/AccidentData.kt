/*
 * Holds one accident report as a serializable record whose fields all default to empty, zero or an
 * empty array, and turns it into JSON text or gzip-compressed bytes; makeGzip builds on
 * asJsonString, so both share one encoding.
 */
package com.ralvivo.bbi.crashdetector.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import unnamed.GzipUtil
import unnamed.serializationForEncoding

@Serializable
data class AccidentData(
	val memberId: Long = 0L,
	val deviceId: String = "",
	val policyNumber: String = "",
	val insuranceStatus: String = "",
	val accidentCareStatus: String = "",
	val carPlateNumber: String = "",
	val accidentAt: Long = 0L,

	val address: String = "",
	val latitude: Double = 0.0,
	val longitude: Double = 0.0,

	@SerialName("")
	val imuDat: JsonArray = JsonArray(listOf()),

	val additionalInfo: AccidentAdditionalData = AccidentAdditionalData()
) {
	fun asJsonString(): String {
		// Uses the shared serializationForEncoding instance with this class's generated
		// serializer, so the output follows that instance's configuration.
		return serializationForEncoding.encodeToString(serializer(), this)
	}

	fun makeGzip(): ByteArray {
		// Converts the JSON to UTF-8 before compressing, so the result is the gzip of exactly the
		// text asJsonString returns.
		return GzipUtil.gzip(asJsonString().toByteArray(Charsets.UTF_8))
	}

	override fun toString(): String {
		// Builds the text by hand in place of the data class default, and nested additionalInfo
		// appears through its own toString.
		return "AccidentData(memberId=" + memberId + ", deviceId=" + deviceId + ", policyNumber=" + policyNumber +
			", insuranceStatus=" + insuranceStatus + ", accidentCareStatus=" + accidentCareStatus +
			", carPlateNumber=" + carPlateNumber + ", accidentAt=" + accidentAt + ", address=" + address +
			", latitude=" + latitude + ", longitude=" + longitude + "" + imuDat + ", additionalInfo=" +
			additionalInfo + ")"
	}
}
