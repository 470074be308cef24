package unnamed

import java.net.URLDecoder
import java.net.URLEncoder

// A file path travels as one navigation-route segment: encoded before it goes into the route, decoded on arrival.
fun String.encipher(): String = URLEncoder.encode(this, Charsets.UTF_8.name())

object PathDecoder {
    fun decode(path: String): String = URLDecoder.decode(path, Charsets.UTF_8.name())
}
