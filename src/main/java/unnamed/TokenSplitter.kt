package unnamed

import android.util.Base64

/** Reads a dot-separated token (header.payload.signature): the decoded text of its second segment. */
class TokenSplitter {
    fun secondSegment(token: String): String? {
        val segment = token.split('.').getOrNull(1) ?: return null
        return String(Base64.decode(segment, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
    }
}
