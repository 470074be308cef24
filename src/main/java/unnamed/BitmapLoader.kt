/*
 * Downloads an image over HTTPS on the IO dispatcher and decodes it into a Bitmap. It returns null
 * on any thrown exception or a status of 300 or above. The connection is wrapped by Firebase
 * Performance instrumentation, and the elapsed time is logged whether or not the request
 * succeeded.
 */
package unnamed

import android.graphics.BitmapFactory
import android.os.SystemClock
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL
import javax.net.ssl.HttpsURLConnection

object ImageLoader {

suspend fun getBitmap(url: String) =
    withContext(Dispatchers.IO) {
        val start = SystemClock.elapsedRealtime()
        // runCatching turns every exception into null, including a failed cast when the URL is not
        // https.
        runCatching {
            val conn =
                (
                    FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpsURLConnection
                ).apply {
                    connectTimeout = 5000
                    readTimeout = 10000
                    requestMethod = "GET"
                    useCaches = false
                    connect()
                }

            if (conn.responseCode < 300) {
                BitmapFactory.decodeStream(conn.inputStream)
            } else {
                null
            }
        }.getOrNull().also {
            Logger.d("HttpsConnection", "GET BITMAP $url ${SystemClock.elapsedRealtime() - start}")
        }
    }
}
