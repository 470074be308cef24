package unnamed

import org.json.JSONObject
import java.net.URLEncoder

/** The body of an HttpPoster request: its bytes and Content-Type (gzip is never applied here). */
class RequestBody private constructor(
    val contentType: String?,
    private val payload: ByteArray?,
    val isGzipped: Boolean = false,
) {
    fun getPayload(): ByteArray? = payload

    companion object {
        fun json(json: JSONObject) = RequestBody("application/json", json.toString().toByteArray(Charsets.UTF_8))

        fun string(text: String) = RequestBody("text/plain; charset=utf-8", text.toByteArray(Charsets.UTF_8))

        /** application/x-www-form-urlencoded: key=value pairs, each URL-encoded, joined by '&'. */
        fun form(form: Map<String, Any>) = RequestBody(
            "application/x-www-form-urlencoded; charset=utf-8",
            form.entries.joinToString("&") {
                URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value.toString(), "UTF-8")
            }.toByteArray(Charsets.UTF_8)
        )

        fun bytes(bytes: ByteArray, contentType: String) = RequestBody(contentType, bytes)

        fun empty() = RequestBody(null, null)

        fun multipart(name: String, fileName: String, bytes: ByteArray, mimeType: String): RequestBody {
            val boundary = "----" + System.nanoTime().toString(16)
            val head = "--$boundary\r\nContent-Disposition: form-data; name=\"$name\"; filename=\"$fileName\"\r\n" +
                "Content-Type: $mimeType\r\n\r\n"
            val tail = "\r\n--$boundary--\r\n"
            return RequestBody("multipart/form-data; boundary=$boundary",
                head.toByteArray(Charsets.UTF_8) + bytes + tail.toByteArray(Charsets.UTF_8))
        }
    }
}
