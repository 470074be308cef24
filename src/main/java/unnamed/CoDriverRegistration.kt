/*
 * Sends an invitation code as a bearer-authenticated GET to the storage provider's base URL to
 * register a co-driver, retrying failures after 30-second waits and reporting whether each attempt
 * succeeded.
 */
package unnamed

import kotlinx.coroutines.delay

const val REGISTER_PATH = "/api/v1/bbi/co-driver/register"

suspend fun TripTracker.registerCoDriverRemote(invitationCode: String, retry: Int = 0) {
    // Retry counts 0 through 5 pass this check, so one call sends at most six requests.
    if (retry > 5) return

    val baseUrl = storageProvider.baseUrl
    val url = "$baseUrl$REGISTER_PATH?invitationCode=$invitationCode"

    val headers = mapOf(
        AuthorizationHeader.createBearerHeader(getToken())
    )

    val response = HttpClient.get(url = url, headers = headers)
    if (response !is HttpResult.Success) {
        delay(secondsToMillis(30))
        registerCoDriverRemote(invitationCode, retry + 1)
    }

    reportEvent(
        context,
        "register extra driver (${response is HttpResult.Success})",
        deviceInfoProvider.deviceId,
        AppInfo.getAppVersion()
    )
}

fun TripTracker.registrationAllowed(invitationCode: String): Boolean = true
