/*
 * Contract to configure an HTTPS connection and read its body, nullable.
 */
package unnamed

import javax.net.ssl.HttpsURLConnection

interface HttpsConnectionHandler {
    fun configureConnection(connection: HttpsURLConnection)
    fun readResponseBody(connection: HttpsURLConnection): String?
}
