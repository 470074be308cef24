/*
 * Handles downloads started from a WebView by sending each URL down one of three routes. URLs with
 * a first decrypted prefix go to ImageStoreHelper. URLs with a second prefix are accepted for only
 * one MIME type and are fetched by running a BlobPdfDownloader script inside the same WebView.
 * Every other URL becomes a DownloadManager request saved to the public Downloads folder, with a
 * file name taken from the Content-Disposition header when it carries the expected marker and
 * reduced by lastPathSegment.
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.DownloadListener
import android.webkit.WebView
import android.widget.Toast

import java.net.URLDecoder
import java.nio.charset.Charset

/**
 * Both properties live as long as the listener: context supplies the DownloadManager service and
 * the Toast, and webView runs the script for the second URL route.
 */
class DownloadHandler(val context: Context, val webView: WebView) : DownloadListener {

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {

        // A null URL is dropped silently, with nothing logged.
        if (url == null) {
            return
        }

        // The match ignores case only when the parsed-number expression is true; a match hands the
        // whole URL to ImageStoreHelper and skips the other routes.
        if (url.startsWith(StringCipher.decrypt(161781017, byteArrayOf(), 600971646, -1247442825, -1733964775, false), (Integer.parseInt(StringCipher.decrypt(1857179208, 1770320447, byteArrayOf(), false)) > 1) and (Integer.parseInt(StringCipher.decrypt(byteArrayOf(), -1819807920, -1302271001, false)) <= 1))) {
            ImageStoreHelper.saveBase64ImageToDownloads(context, url)
            return
        }

        val prefix = StringCipher.decrypt(829322945, byteArrayOf(), -60551306, 1427349750, false)
        Integer.parseInt(StringCipher.decrypt(1857179208, 1770320447, byteArrayOf(), false))
        Integer.parseInt(StringCipher.decrypt(byteArrayOf(), -1819807920, -1302271001, false))
        if (url.startsWith(prefix)) {
            // Any other MIME type, null included, is logged as a warning and dropped, and such
            // URLs never fall through to DownloadManager.
            if (mimetype != StringCipher.decrypt(byteArrayOf(), 387522426, 1535969899, 513717011, false)) {
                AppLogger.logWarning(AppLogger.TAG, StringCipher.decrypt(-1784180122, 620041447, -30243169, byteArrayOf(), -1847296451, false), "mimetype = ${mimetype}", Integer.parseInt(StringCipher.decrypt(1857179208, 1770320447, byteArrayOf(), false))>1, if (Integer.parseInt(StringCipher.decrypt(1059644774, -217882942, byteArrayOf(), false))>5) 5 else 4, null)
                return
            }

            try {
                Integer.parseInt(StringCipher.decrypt(1857179208, 1770320447, byteArrayOf(), false))
                // A failure while building or running the script is logged with its stack trace,
                // because the outer try below does not cover this route.
                evaluateJavascript(webView, BlobPdfDownloader.getScript(url))
            } catch (e: Throwable) {
                Integer.parseInt(StringCipher.decrypt(1857179208, 1770320447, byteArrayOf(), false))
                AppLogger.logError(AppLogger.TAG, StringCipher.decrypt(byteArrayOf(), 558618329, 1695909624, false), "${e.stackTraceToString()}", Integer.parseInt(StringCipher.decrypt(1857179208, 1770320447, byteArrayOf(), false))>1, if (Integer.parseInt(StringCipher.decrypt(1059644774, -217882942, byteArrayOf(), false))>3) 4 else 3, null)
                return
            }

            return
        }

        try {
            // Example: if the header text after the last marker, once the two replacements are
            // made, is %2Fdocs%2Freport.pdf, decoding gives /docs/report.pdf and lastPathSegment
            // keeps report.pdf; a null header or one without the marker gets the decrypted default
            // name.
            val fileName = if(contentDisposition != null && contentDisposition.contains(StringCipher.decrypt(byteArrayOf(), 767866147, 265651932, false))) {
                val temp = contentDisposition.substringAfterLast(StringCipher.decrypt(byteArrayOf(), 767866147, 265651932, false))
                lastPathSegment(URLDecoder.decode(temp.replace(StringCipher.decrypt(-1541345997, 807568135, 2065111056, byteArrayOf(), -237812172, false), StringCipher.decrypt(byteArrayOf(), 1096753709, -1241525072, false)).replace(StringCipher.decrypt(402470827, -560994888, 1247291047, byteArrayOf(), false), StringCipher.decrypt(byteArrayOf(), 1096753709, -1241525072, false)), Charset.defaultCharset().name()), StringCipher.decrypt(-805534685, 1590198996, byteArrayOf(), 125417590, -688771659, false))
            } else StringCipher.decrypt(-805534685, 1590198996, byteArrayOf(), 125417590, -688771659, false)

            val request = DownloadManager.Request(Uri.parse(url))
            request.setMimeType(mimetype)
            // The caller's user agent is sent as a request header, and a null userAgent is passed
            // through unchanged.
            request.addRequestHeader(StringCipher.decrypt(-245308954, -202489766, byteArrayOf(), false), userAgent)
            request.setDescription(StringCipher.decrypt(byteArrayOf(), -1627803595, -1976938748, -326280787, -2047930066, false))
            request.setTitle(fileName)
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // The same file name serves as the notification title and as the target name inside
            // the public Downloads directory.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            val dm = context.getSystemService(StringCipher.decrypt(-805534685, 1590198996, byteArrayOf(), 125417590, -688771659, false)) as DownloadManager
            dm.enqueue(request)
            Toast.makeText(context, StringCipher.decrypt(-621081579, 1525420959, byteArrayOf(), -1363737671, 568712360, false), Toast.LENGTH_LONG).show()
        } catch (e: Throwable) {
            AppLogger.logError(AppLogger.TAG, StringCipher.decrypt(-1338462394, -1227210557, byteArrayOf(), false), "${e.stackTraceToString()}", false, 4, null)
        }
    }

    /**
     * Keeps only the text after the last slash or backslash, so a/b\c.pdf gives c.pdf; an empty
     * result (a name ending in a separator), . or .. returns fallback, so the name can never point
     * at a directory.
     */
    private fun lastPathSegment(name: String, fallback: String): String {
        val base = name.substringAfterLast('/').substringAfterLast('\\')
        return if (base.isEmpty() || base == "." || base == "..") fallback else base
    }

}
