package unnamed

import javax.net.ssl.HttpsURLConnection

class ConnectionResponseHolder: ConnectionHandler {

    private var responseBody: String = ""

    override fun configureConnection(connection: HttpsURLConnection) {
        val response = ConnectionParser.parse(connection) ?: return
        responseBody = response.second as String
    }

    override fun readResponseBody(connection: HttpsURLConnection): String {
        return responseBody
    }
}
