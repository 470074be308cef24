package unnamed

/** Texts of the push box come with literal \uXXXX escapes; these turn them into the characters. */
object TextDecoder {
    private val escape = Regex("\\\\u([0-9a-fA-F]{4})")

    fun convert(text: String): String = decodeUnicodeEscape(text)

    fun decodeUnicodeEscape(text: String): String =
        escape.replace(text) { it.groupValues[1].toInt(16).toChar().toString() }
}
