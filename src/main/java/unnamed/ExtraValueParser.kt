package unnamed

import android.net.Uri

/** Reads the value of a "key=value" query part of an app link (e.g. an sms: link's body), URL-decoded. */
object ExtraValueParser {
    fun parse(part: String): String = Uri.decode(part.substringAfter('='))
}
