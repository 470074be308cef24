/*
 * Posts the device ID and model version to the accident-care prepare endpoint, using a bearer
 * token and a 3-second timeout, and retries by calling itself with a higher attempt count.
 */
package unnamed

import com.ralvivo.data.repository.bbi.model.BbiUserData
import kotlinx.coroutines.delay

const val PREPARE_PATH = "/api/v1/accident-care/prepare"

// Retries after 300 ms until the request succeeds, fails while offline, or the third attempt is made.
suspend fun refreshAccidentCareValidation(
    tracker: TripTracker,
    userData: BbiUserData,
    modelVersion: String,
    attempt: Int = 0
): HttpResult? {
    // A blank token returns an error before any request is sent, and this check runs again on
    // every retry.
    if (tracker.getToken().isBlank()) {
        return HttpResult.Error(Exception("No Bbi Token"))
    }
    val url = "${tracker.storageProvider.baseUrl}$PREPARE_PATH"
    val body = jsonOf(
        "deviceId" to userData.deviceId,
        "modelVersion" to modelVersion
    )
    val headers = mapOf(AuthorizationHeader.createBearerHeader(tracker.getToken()))
    val result = HttpClient.postJson(url, body, headers, TimeUtils.secondsToMillis(3))

    // Attempts count from 0, so attempt 2 is the third request and its result is returned whatever
    // it is; a null result is retried like an error that isn't offline.
    if (result is HttpResult.Success || (result is HttpResult.Error && result.isOffline) || attempt >= 2) {
        return result
    }
    delay(300)
    // The attempt check above limits this to two nested calls.
    return refreshAccidentCareValidation(tracker, userData, modelVersion, attempt + 1)
}
