/*
 * Runs one HTTPS GET off the main thread and turns the outcome into an HttpResult: codes below 300
 * become Success, other received codes become Fail, and any thrown exception becomes Error.
 * Request headers and any Cookie value from the optional cookieStore are set before connecting.
 * The connection is passed to cookieStore again after the response code arrives. The body is read
 * as UTF-8 text, then the elapsed time and the result are logged.
 */
package unnamed

import android.os.SystemClock
import java.io.InputStreamReader
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object HttpGetter {

/**
 * Performs an HTTPS GET on the IO dispatcher and logs the outcome under the "HttpsConnection" tag.
 */
suspend fun get(
    url: String,
    header: Map<String, String>?,
    connectTimeout: Long,
    readTimeout: Long,
    cookieStore: HttpsConnectionHandler?,
): HttpResult = withContext(Dispatchers.IO) {

    val socketMark = SystemClock.elapsedRealtime()
    // Stays 0 when the request throws before a response code is read, so the log line then shows
    // <0>.
    var code = 0

    val result: HttpResult = runCatching {
        val conn = URL(url).openConnection() as HttpsURLConnection
        conn.connectTimeout = connectTimeout.toInt()
        conn.readTimeout = readTimeout.toInt()
        conn.requestMethod = "GET"
        conn.useCaches = false

        header?.forEach { (k, v) -> conn.setRequestProperty(k, v) }
        cookieStore?.readResponseBody(conn)?.let { conn.setRequestProperty("Cookie", it) }

        conn.connect()
        code = conn.responseCode

        cookieStore?.configureConnection(conn)

        // Error responses deliver their body through the error stream
        val body = runCatching {
            // Codes 400 and above read errorStream, which can be null; the !! then throws, the
            // error is logged, and the body becomes empty.
            val stream = if (conn.responseCode < 400) conn.inputStream else conn.errorStream
            InputStreamReader(stream!!, Charsets.UTF_8).use { it.readText() }
        }.also { r ->
            r.exceptionOrNull()?.let {
                AppLogger.error(
                    "HttpsConnection",
                    it.stackTraceToString()
                )
            }
        }.getOrNull() ?: ""

        // For example, 204 yields Success, while 304 yields Fail.
        if (conn.responseCode < 300) {
            HttpResult.Success(conn.responseCode, body)
        } else {
            HttpResult.Fail(conn.responseCode, body)
        }
    }.getOrElse { err ->
        HttpResult.Error(err)
    }

    // Exceptions thrown while logging are swallowed, so they never replace the returned result.
    runCatching {
        val elapsed = SystemClock.elapsedRealtime() - socketMark
        val message = "GET $url <$code> $elapsed"

        val log = AppLogger
        log.info("HttpsConnection", message)
        log.logResult("HttpsConnection", result)
        if (result is HttpResult.Error && !result.isTimeout && !result.isOffline) {
            log.error("HttpsConnection", result.cause.stackTraceToString())
        }
        if (result is HttpResult.Fail) {
            log.warn("HttpsConnection", "code = $code\nheader = $header")
        }
    }
    result
}
}
