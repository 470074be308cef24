/*
 * Sends HTTP POST requests on the IO dispatcher and turns each outcome into an HttpResult. The
 * typed helpers wrap their input in a RequestBody and hand it to post. post opens an instrumented
 * HTTPS connection, applies timeouts and headers, writes the payload, then reads the body from the
 * input or error stream. The optional cookieStore is asked for a Cookie value before sending and
 * is given the connection again once the response code is known. Every call logs its URL, status
 * code and elapsed time, with extra detail for failures.
 */
package unnamed

import android.os.SystemClock
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.Reader
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object HttpPoster {

suspend fun postJson(
    url: String,
    json: JSONObject,
    headers: Map<String, String>?,
    connectTimeout: Long,
    readTimeout: Long,
    cookieStore: HttpsConnectionHandler?,
) = post(
    url = url,
    message = RequestBody.json(json),
    headers = headers,
    connectTimeout = connectTimeout,
    readTimeout = readTimeout,
    cookieStore = cookieStore,
)

suspend fun postString(
    url: String,
    text: String,
    headers: Map<String, String>?,
    connectTimeout: Long,
    readTimeout: Long,
    cookieStore: HttpsConnectionHandler?,
): HttpResult = post(
    url = url,
    message = RequestBody.string(text),
    headers = headers,
    connectTimeout = connectTimeout,
    readTimeout = readTimeout,
    cookieStore = cookieStore,
)

suspend fun postForm(
    url: String,
    form: Map<String, Any>,
    headers: Map<String, String>?,
    connectTimeout: Long,
    readTimeout: Long,
    cookieStore: HttpsConnectionHandler?,
): HttpResult = post(
    url = url,
    message = RequestBody.form(form),
    headers = headers,
    connectTimeout = connectTimeout,
    readTimeout = readTimeout,
    cookieStore = cookieStore,
)

suspend fun postBytes(
    url: String,
    bytes: ByteArray,
    contentType: String,
    headers: Map<String, String>?,
    connectTimeout: Long,
    readTimeout: Long,
    cookieStore: HttpsConnectionHandler?,
): HttpResult = post(
    url = url,
    message = RequestBody.bytes(bytes, contentType),
    headers = headers,
    connectTimeout = connectTimeout,
    readTimeout = readTimeout,
    cookieStore = cookieStore,
)

suspend fun postEmpty(
    url: String,
    headers: Map<String, String>?,
    connectTimeout: Long,
    readTimeout: Long,
    cookieStore: HttpsConnectionHandler?,
): HttpResult = post(
    url = url,
    message = RequestBody.empty(),
    headers = headers,
    connectTimeout = connectTimeout,
    readTimeout = readTimeout,
    cookieStore = cookieStore,
)

suspend fun postMultipart(
    url: String,
    bytes: ByteArray,
    name: String,
    fileName: String,
    mimeType: String,
    headers: Map<String, String>?,
    connectTimeout: Long,
    readTimeout: Long,
    cookieStore: HttpsConnectionHandler?,
): HttpResult = post(
    url = url,
    message = RequestBody.multipart(
        name = name,
        fileName = fileName,
        bytes = bytes,
        mimeType = mimeType
    ),
    headers = headers,
    connectTimeout = connectTimeout,
    readTimeout = readTimeout,
    cookieStore = cookieStore,
)

/**
 * Returns Success for codes below 300, Fail for 300 and above, and Error for any exception thrown
 * while connecting or sending.
 */
suspend fun post(
    url: String,
    message: RequestBody,
    headers: Map<String, String>?,
    connectTimeout: Long,
    readTimeout: Long,
    cookieStore: HttpsConnectionHandler?,
) = withContext(Dispatchers.IO) {
    // elapsedRealtime is monotonic, so the logged duration is not affected by wall-clock changes.
    val startTime = SystemClock.elapsedRealtime()
    // Kept outside runCatching so the log line can report it; it stays 0 when an exception comes
    // before a response code.
    var responseCode = 0

    val result = runCatching {
        val rawConn = URL(url).openConnection()
        // A connection that is not an HttpsURLConnection fails this cast, and the outer
        // runCatching turns that into HttpResult.Error.
        val conn = FirebasePerfUrlConnection.instrument(rawConn) as HttpsURLConnection
        // HttpURLConnection takes both timeouts in milliseconds, and 0 means no timeout.
        conn.connectTimeout = connectTimeout.toInt()
        conn.readTimeout = readTimeout.toInt()
        conn.requestMethod = "POST"
        headers?.forEach { (key, value) -> conn.setRequestProperty(key, value) }
        // setRequestProperty replaces any earlier value, so this Cookie and the Content-Type below
        // override caller headers with the same name.
        cookieStore?.readResponseBody(conn)?.let { conn.setRequestProperty("Cookie", it) }
        message.contentType?.let { conn.setRequestProperty("Content-Type", it) }

        if (message.isGzipped) {
            conn.setRequestProperty("Content-Encoding", "gzip")
        }

        val bytes = message.getPayload()
        // When getPayload returns null, no body is written and doOutput is left unset.
        if (bytes != null) {
            conn.doOutput = true
            conn.outputStream.use { it.write(bytes) }
        }

        // Writing the output stream has already connected, and a repeated connect call is ignored.
        conn.connect()

        // Reading responseCode waits for the response status.
        responseCode = conn.responseCode
        cookieStore?.configureConnection(conn)

        // A failure while reading the body is logged and the body is treated as empty
        val response = runCatching {
            (if (conn.responseCode < HttpsURLConnection.HTTP_BAD_REQUEST) {
                conn.inputStream
            } else {
                conn.errorStream
            })!!.reader(Charsets.UTF_8).use(Reader::readText)
        }.onFailure {
            Logger.logError("HttpsConnection", it.stackTraceToString())
        }.getOrDefault("")
        // For example, 204 gives Success(204, body), while 302 and 500 both give Fail.
        if (conn.responseCode < HttpsURLConnection.HTTP_MULT_CHOICE) {
            HttpResult.Success(conn.responseCode, response)
        } else {
            HttpResult.Fail(conn.responseCode, response)
        }
    }.getOrElse {
        HttpResult.Error(it)
    }

    Logger.logInfo("HttpsConnection", "POST $url <$responseCode> ${SystemClock.elapsedRealtime() - startTime}ms")
    Logger.logResult("HttpsConnection", result)

    // Timeouts and offline errors are common, so only other errors get a full stack trace.
    if (result is HttpResult.Error && !result.isTimeout && !result.isOffline) {
        Logger.logError("HttpsConnection", result.cause.stackTraceToString())
    }
    if (result is HttpResult.Fail) {
        // JSON payloads are logged in full as text, and any other payload only by its size in
        // bytes.
        Logger.logDetail("HttpsConnection", "code = $responseCode\n" +
                "header = $headers\n" +
                if (message.contentType == "application/json") {
                    "body = ${message.getPayload()?.decodeToString()}"
                } else {
                    "body size = ${message.getPayload()?.size}"
                })
    }

    result
}
}
