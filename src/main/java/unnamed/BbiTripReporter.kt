/*
 * Uploads a trip payload to the gzip event endpoint with a bearer token, waits and retries itself
 * when the error is a timeout or offline, and logs the upload size for the no-token, success and
 * give-up outcomes. The top-level reporting flag is set before each upload and cleared on success
 * or when giving up.
 */
package unnamed

import com.ralvivo.bbi.service.BbiService
import com.ralvivo.data.repository.bbi.model.BbiUserData
import kotlinx.coroutines.delay

// 上报进行中时为 true，上报成功或放弃后复位
var reporting = false

const val gzipEventPath = "/api/v1/tlog/event/gzip"

/** 上报 BBI 行程数据（gzip 接口）。超时或离线时延迟后重试，超过 5 次后放弃 */
suspend fun BbiService.reportBbiTripData(
    payload: ByteArray,
    data: BbiUserData? = null,
    attempt: Int = 0,
): Boolean {
    val token = repository.getToken()
    // Without a token nothing is uploaded, yet true is returned, so callers treat the payload as
    // handled.
    if (token.isEmpty()) {
        logTripEvent(this, data, "report trip (no token)", payload.size)
        return true
    } else if (attempt > 5) {
        // attempt starts at 0, so up to six uploads (attempts 0 to 5) run before this branch is
        // reached at attempt 6.
        logTripEvent(this, data, "report trip (fail)", payload.size)
        ErrorReporter.report(this, message = "")
        reporting = false
        return false
    } else {
        reporting = true
        val url = "${configuration.baseUrl()}$gzipEventPath"
        val authHeader = AuthorizationHeader.createBearerHeader(repository.getToken())
        when (val byteArray = HttpClient.uploadBytes(
            url,
            payload,
            "application/json",
            mapOf(authHeader)
        )) {
            is HttpResult.Success -> {
                logTripEvent(this, data, "report trip (success)", payload.size)
                reporting = false
                return true
            }

            is HttpResult.Error -> {
                // Any other error returns false at once, with no retry.
                if (!byteArray.isTimeout && !byteArray.isOffline) {
                    return false
                } else {
                    // The wait in seconds is attempt squared plus one: attempts 0 to 5 give 1, 2,
                    // 5, 10, 17 and 26 seconds.
                    delay(TimeUtils.secondsToMillis(attempt * attempt + 1))
                    return reportBbiTripData(payload, data, attempt + 1)
                }
            }

            else -> return false
        }
    }
}

/**
 * Logs with ctmno from userData as the user id and accountId as the session id, passing the
 * payload size as extra data.
 */
private fun logTripEvent(service: BbiService, data: BbiUserData?, event: String, size: Int) {
    val userId = service.userData.ctmno
    val sessionId = service.userData.accountId
    logBbiEvent(
        service,
        event,
        userId,
        sessionId,
        userData = data,
        extraData = mapOf("size" to size)
    )
}
