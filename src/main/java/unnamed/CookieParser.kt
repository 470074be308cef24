package unnamed

import javax.net.ssl.HttpsURLConnection

/** Reads the cookies a response sets: (the connection's URL, the "name=value" pairs to send back on the next request). */
object CookieParser {
    fun parse(connection: HttpsURLConnection): Pair<String, String>? {
        val cookies = connection.headerFields.entries
            .filter { it.key.equals("Set-Cookie", ignoreCase = true) }
            .flatMap { it.value }
            .map { it.substringBefore(';').trim() }
            .filter { it.isNotEmpty() }
        if (cookies.isEmpty()) return null
        return connection.url.toString() to cookies.joinToString("; ")
    }
}
