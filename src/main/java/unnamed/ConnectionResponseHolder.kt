/*
 * Keeps the second value of CookieParser.parse while configuring a connection and hands it back
 * from readResponseBody, which ignores its argument.
 */
package unnamed

import javax.net.ssl.HttpsURLConnection

class ConnectionResponseHolder: HttpsConnectionHandler {

    private var responseBody: String = ""

    override fun configureConnection(connection: HttpsURLConnection) {
        // A null parse result leaves the earlier body in place.
        val response = CookieParser.parse(connection) ?: return
        responseBody = response.second as String
    }

    override fun readResponseBody(connection: HttpsURLConnection): String {
        return responseBody
    }
}
