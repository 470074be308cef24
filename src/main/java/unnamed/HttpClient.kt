/*
 * Exposes one set of suspend HTTP helpers that hand their arguments unchanged to HttpGetter or
 * HttpPoster, each with both timeouts defaulting to 5000, and returns their HttpResult, which may
 * be null. It also fetches bitmaps over HTTPS and keeps a PNG copy of each in the app cache
 * directory.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.webkit.URLUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.net.URLEncoder

object HttpClient {
    
    /**
     * The callback and headers go straight to HttpGetter.get, and no retry or result check happens
     * here.
     */
    suspend fun get(
        url: String,
        headers: Map<String, String>? = null,
        connectTimeout: Long = 5000,
        readTimeout: Long = 5000,
        callback: HttpsConnectionHandler? = null
    ): HttpResult? = HttpGetter.get(url, headers, connectTimeout, readTimeout, callback)

    suspend fun postJson(
        url: String,
        json: JSONObject,
        headers: Map<String, String>? = null,
        connectTimeout: Long = 5000,
        readTimeout: Long = 5000,
        callback: HttpsConnectionHandler? = null
    ): HttpResult? = HttpPoster.postJson(url, json, headers, connectTimeout, readTimeout, callback)

    suspend fun postString(
        url: String,
        body: String,
        headers: Map<String, String>? = null,
        connectTimeout: Long = 5000,
        readTimeout: Long = 5000,
        callback: HttpsConnectionHandler? = null
    ): HttpResult? = HttpPoster.postString(url, body, headers, connectTimeout, readTimeout, callback)

    suspend fun postForm(
        url: String,
        form: Map<String, Any>,
        headers: Map<String, String>? = null,
        connectTimeout: Long = 5000,
        readTimeout: Long = 5000,
        callback: HttpsConnectionHandler? = null
    ): HttpResult? = HttpPoster.postForm(url, form, headers, connectTimeout, readTimeout, callback)

    suspend fun uploadBytes(
        url: String,
        bytes: ByteArray,
        contentType: String,
        headers: Map<String, String>? = null,
        connectTimeout: Long = 5000,
        readTimeout: Long = 5000,
        callback: HttpsConnectionHandler? = null
    ): HttpResult? = HttpPoster.postBytes(url, bytes, contentType, headers, connectTimeout, readTimeout, callback)

    /**
     * Delegates to HttpPoster.postEmpty rather than HttpGetter, passing no body or content type.
     */
    suspend fun download(
        url: String,
        headers: Map<String, String>? = null,
        connectTimeout: Long = 5000,
        readTimeout: Long = 5000,
        callback: HttpsConnectionHandler? = null
    ): HttpResult? = HttpPoster.postEmpty(url, headers, connectTimeout, readTimeout, callback)

    /**
     * The content type defaults to image/jpeg whatever the file name says, so other kinds of file
     * need it set explicitly.
     */
    suspend fun uploadMultipart(
        url: String,
        bytes: ByteArray,
        fieldName: String,
        fileName: String,
        contentType: String = "image/jpeg",
        headers: Map<String, String>? = null,
        connectTimeout: Long = 5000,
        readTimeout: Long = 5000,
        callback: HttpsConnectionHandler? = null
    ): HttpResult? = HttpPoster.postMultipart(
        url, bytes, fieldName, fileName, contentType, headers,
        connectTimeout, readTimeout, callback
    )

    suspend fun getBitmapWithCache(
        context: Context,
        url: String,
    ): Bitmap? {
        // Non-HTTPS URLs are rejected before any disk or network work, so such a URL never gets a
        // cache file.
        if (!URLUtil.isHttpsUrl(url)) {
            Logger.logWarning("getBitmapWithCache", "is not https url")
            return null
        }
        // Switching to the IO dispatcher keeps file access, decoding and network loading off the
        // caller's thread.
        return withContext(Dispatchers.IO) {
            // Cached copy lives in the cache dir under the URL-encoded url
            val file = File(context.cacheDir, URLEncoder.encode(url, "UTF-8"))
            try {
                // An existing file is reused whatever its age, and its decode result is returned
                // as it stands, null included.
                if (file.exists()) {
                    BitmapFactory.decodeFile(file.path)
                } else {
                    // A null from ImageLoader is returned as is, and then no cache file is
                    // created.
                    val bitmap = loadBitmap(url)
                    if (bitmap != null) {
                        file.createNewFile()
                        // PNG is lossless, so the quality value of 100 has no effect on the bytes
                        // written.
                        bitmap.compress(
                            Bitmap.CompressFormat.PNG,
                            100,
                            FileOutputStream(file)
                        )
                    }
                    bitmap
                }
            } catch (e: Throwable) {
                Logger.logError("getBitmapWithCache", e.stackTraceToString())
                null
            }
        }
    }

    private suspend fun loadBitmap(url: String): Bitmap? {
        return ImageLoader.getBitmap(url)
    }
}
