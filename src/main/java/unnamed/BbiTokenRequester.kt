/*
 * Posts an empty body, with a bearer header built from the device id, to the stored base URL plus
 * the token path. It then copies the "token" field of the JSON reply into every stored user
 * record, and returns true only if all of that succeeds.
 */
package unnamed

import org.json.JSONObject

const val tokenPath = "/api/v1/bbi/bbi-user/swp/token"

fun TripTracker.shouldRefreshToken(): Boolean {
    return true
}

suspend fun requestBbiTokenRemote(tripTracker: TripTracker): Boolean {
    var requestSuccess = false
    val fullTokenUrl = tripTracker.storageProvider.baseUrl + tokenPath
    val headers = mapOf(
        AuthorizationHeader.createBearerHeader(tripTracker.deviceInfoProvider.deviceId)
    )
    val response = HttpClient.postString(
        url = fullTokenUrl,
        body = "",
        headers = headers
    )
    if (response is HttpResult.Success) {
        try {
            val responseBody = response.resultMessage
            // A reply without a string "token" field throws here, so the result stays false.
            val fetchedToken = JSONObject(responseBody).getString("token")
            val usersWithTokens = tripTracker.getUserData().map { existingUserData ->
                existingUserData.copy(bbiToken = fetchedToken)
            }

            // If one save throws, records saved before it keep the new token, but the result is
            // still false.
            usersWithTokens.forEach { updatedUserData ->
                tripTracker.saveUserData(updatedUserData, false)
            }
            requestSuccess = true
        } catch (tokenRequestError: Throwable) {
            // An unreadable response or a failed update counts as no token.
        }
    }
    return requestSuccess
}
