package unnamed

import java.net.URLEncoder

/** URL-encodes a value for a query parameter (UTF-8). */
object UrlEncoding {
    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
}
