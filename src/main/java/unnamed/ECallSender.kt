/*
 * Sends an emergency-call request to the server and reports whether it succeeded. The request is a
 * JSON POST of the device id with a bearer header. Failures are retried after 15-second waits, and
 * the final outcome is logged as an event. In tutorial mode no request is made and the call counts
 * as a success.
 */
package unnamed

import com.ralvivo.bbi.service.BbiService
import kotlinx.coroutines.delay

const val ECALL_PATH = "/api/v1/e-call"

/**
 * 서버에 긴급 호출 신호를 전송한다.
 * 실패 시 15초 간격으로 재시도한다.
 */
suspend fun sendECall(service: BbiService, deviceId: String, attempt: Int = 0): Boolean {
    // Tutorial mode returns true right away and logs a tutorial event instead of a success or fail
    // event.
    if (service.repository.isTutorial()) {
        Logger.log("", "ignore e-call (tutorial)")
        logBbiEvent(service, "e-call (tutorial)", service.userData.ctmno, service.userData.accountId, deviceId)
        return true
    }

    val baseUrl = service.configuration.baseUrl()
    val url = baseUrl + ECALL_PATH

    val params = buildJson { putString("deviceId", deviceId) }
    val headers = mapOf(AuthorizationHeader.createBearerHeader(service.userData.fourthValue))
    val result = HttpClient.postJson(url, params, headers)

    return when (result) {
        is HttpResult.Success -> {
            logECallResult(service, deviceId, true)
            true
        }

        else -> {
            // Attempts 0 through 3 each send once, so there are at most four requests and three
            // 15-second waits before false is returned.
            if (attempt > 2) {
                logECallResult(service, deviceId, false)
                false
            } else {
                delay(TimeUtils.secondsToMillis(15))
                // The recursive call's result becomes this call's result, so only the last attempt
                // decides the return value.
                sendECall(service, deviceId, attempt + 1)
            }
        }
    }
}

/**
 * e-call 전송 결과를 기록한다.
 */
private fun logECallResult(service: BbiService, deviceId: String, success: Boolean) {
    // The stored record for this device is attached to the event, next to the session's ctmno and
    // accountId.
    val userData = service.repository.findUserData(deviceId)
    val status = if (success) "success" else "fail"
    logBbiEvent(service, "e-call ($status)", service.userData.ctmno, service.userData.accountId, deviceId, userData)
}

/**
 * 전송하지 않고 false 를 반환한다.
 */
suspend fun sendECallSkipped(service: BbiService, deviceId: String, attempt: Int = 0): Boolean {
    // Always returns false whatever the arguments, and sends nothing.
    return false
}
