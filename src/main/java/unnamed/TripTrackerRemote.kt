/*
 * Extension functions on TripTracker that make its server calls. Each builds its URL from
 * storageProvider.baseUrl plus one of the path constants, sends a bearer header built from the
 * tracker's token, and maps the HttpClient result into the caller's result type. A null result
 * from HttpClient is turned into a failure, a false or a cancellation rather than an exception.
 */
package unnamed

import com.ralvivo.data.repository.bbi.model.BbiUserData
import com.ralvivo.data.repository.bbi.server.model.CheckDeviceFailModel
import com.ralvivo.data.repository.bbi.server.model.CheckDeviceSuccessModel
import org.json.JSONObject

// Server calls of TripTracker. The first commit names them only; their paths are not in it, so these follow
// the form of tokenPath ("/api/v1/bbi/...") and are this build's own choice.
const val deviceCheckPath = "/api/v1/bbi/device/check"
const val carRegistrationPath = "/api/v1/bbi/car"
const val tripReportPath = "/api/v1/bbi/trip/report"
const val tripRegistrationPath = "/api/v1/bbi/trip"

/**
 * Built anew on each call, so the header carries whatever token getToken returns at that moment.
 */
private fun TripTracker.bearer() = mapOf(AuthorizationHeader.createBearerHeader(getToken()))

/**
 * Both success and fail bodies are parsed as JSON models; a fail body that does not match
 * CheckDeviceFailModel throws from decodeFromString rather than becoming Failed.
 */
internal suspend fun TripTracker.checkDeviceId(deviceId: String): DeviceCheckResult =
    when (val r = HttpClient.postJson(storageProvider.baseUrl + deviceCheckPath, JSONObject().put("deviceId", deviceId), bearer())) {
        is HttpResult.Success -> DeviceCheckResult.Registered(serialization.decodeFromString(CheckDeviceSuccessModel.serializer(), r.resultMessage))
        is HttpResult.Fail -> DeviceCheckResult.NotRegistered(serialization.decodeFromString(CheckDeviceFailModel.serializer(), r.resultMessage).message)
        is HttpResult.Error -> DeviceCheckResult.Failed(r.cause)
        // A null result has no cause to pass on.
        null -> DeviceCheckResult.Failed(null)
    }

/**
 * Only HttpResult.Success gives true; Fail, Error and a null result all give false.
 */
internal suspend fun TripTracker.submitCarRegistration(): Boolean =
    HttpClient.postJson(
        storageProvider.baseUrl + carRegistrationPath,
        JSONObject().put("memberId", deviceInfoProvider.correctApi).put("ctmno", deviceInfoProvider.wrongApi)
            .put("deviceId", deviceId),
        bearer(),
    ) is HttpResult.Success

/**
 * The response is discarded, so the caller cannot tell whether the report arrived.
 */
internal suspend fun TripTracker.sendTripReport(time: String) {
    HttpClient.postJson(
        storageProvider.baseUrl + tripReportPath,
        JSONObject().put("deviceId", deviceId).put("time", time),
        bearer(),
    )
}

/**
 * Sends the user data as a serialized string with its deviceId replaced by the argument; copy
 * leaves the caller's userData unchanged.
 */
internal suspend fun TripTracker.sendTripRegistration(userData: BbiUserData, deviceId: String): ApiResult =
    when (val r = HttpClient.postString(
        storageProvider.baseUrl + tripRegistrationPath,
        serialization.encodeToString(BbiUserData.serializer(), userData.copy(deviceId = deviceId)),
        bearer(),
    )) {
        is HttpResult.Success -> ApiResult.RemoteSuccess<String>(r.resultMessage)
        is HttpResult.Fail -> ApiResult.NetworkError(Exception("HTTP ${r.resultCode}"))
        is HttpResult.Error -> ApiResult.NetworkError(r.cause)
        // A null result becomes Cancelled rather than a network error.
        null -> ApiResult.Cancelled
    }
