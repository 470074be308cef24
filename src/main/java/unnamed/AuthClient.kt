package unnamed

import org.json.JSONObject

/**
 * Client of the security (AppSuit) server that ServerAuth's handshake talks to. Its address is a setting
 * (the real one is not in the code): 127.0.0.1 unless the host configuration or a test sets it.
 */
object AuthClient {
    @Volatile
    var url: String = "https://127.0.0.1"

    /** Posts one step (its action and the engine's encoded message); a request that gets no answer is [AuthResult.empty]. */
    suspend fun sendToServer(auth: ServerAuth, action: String, encodedMessage: String): AuthResult =
        when (val result = HttpClient.postJson(url, JSONObject().put("action", action).put("message", encodedMessage))) {
            is HttpResult.Success -> AuthResult(result.resultCode, result.resultMessage)
            is HttpResult.Fail -> AuthResult(result.resultCode, result.resultMessage)
            else -> AuthResult.empty()
        }
}
