package unnamed

import org.json.JSONObject

/** Posts a JSON body to a path of the app's host (UrlConfig's base URL): the BBI event log goes out through it. */
object RemoteApiClient {
    suspend fun post(path: String, body: JSONObject): HttpResult? =
        HttpClient.postJson(UrlConfig.instance.getBaseUrl() + path, body)
}
