/*
 * Parses a key and value from each configured HTTPS connection into one shared, insertion-ordered
 * map, and later returns the value stored under a connection's URL string.
 */
package unnamed

import javax.net.ssl.HttpsURLConnection

object ConnectionCookieCache : HttpsConnectionHandler {

    private val cookieMap: MutableMap<String, String> by lazy {
        LinkedHashMap()
    }

    override fun configureConnection(connection: HttpsURLConnection) {
        val pair = CookieParser.parse(connection) ?: return
        cookieMap[pair.first] = pair.second
    }

    override fun readResponseBody(connection: HttpsURLConnection): String? {
        val key = connection.url.toString()
        return cookieMap[key]
    }
}
