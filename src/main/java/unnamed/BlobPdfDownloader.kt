/*
 * Takes a PDF from a web page through a JavaScript bridge, saves it, and tells the user about it.
 * The page script from getScript reads a blob URL as a data URL and passes it to savePdf. savePdf
 * strips the prefix, base64-decodes the rest and hands the bytes to saveBytes under a timestamped
 * name. After saving, downloadFile looks the file up in MediaStore Downloads on API 29 and above
 * and posts a notification that opens it. Older versions get only a toast. The ".pdf" suffix is
 * added separately in savePdf and in findDownloadUri, so the two names must stay in step.
 */
package unnamed

import android.app.PendingIntent
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import android.webkit.JavascriptInterface
import androidx.annotation.RequiresApi
import java.text.SimpleDateFormat
import java.util.Locale

class BlobPdfDownloader(
    private val context: Context
) {
    companion object {
        const val DOWNLOADER_NAME = "BlobPdfDownloader"

        // Script that fetches a blob URL inside the page and hands it back as a base64 data URL.
        fun getScript(url: String): String = """
            var xhr = new XMLHttpRequest();
            xhr.open('GET', '$url', true);
            xhr.setRequestHeader('Content-type','application/pdf');
            xhr.responseType = 'blob';
            xhr.onload = function(e) {
                if (this.status == 200) {
                    var blobPdf = this.response;
                    var reader = new FileReader();
                    reader.readAsDataURL(blobPdf);
                    reader.onloadend = function() {
                        base64data = reader.result;
                        carrotDownloader.savePdf(base64data);
                    }
                }
            };
            xhr.send();
        """.replace(
            STLaxm.STLayg(byteArrayOf(-90), 195942966, -339259552, -945843003, 739430469, false),
            STLaxm.STLayb(2099126292, 1550911177, byteArrayOf(), false)
        ).trimIndent()
    }

    private fun showNotification(context: Context, uri: Uri) {
        NotificationHelper.showNotification(
            context = context,
            messageBody = STLaxm.STLayk(-1733222585, 799896289, 1780891661, 1421546227, byteArrayOf(), false),
            intent = createPendingIntent(context, uri)
        )
    }

    /**
     * Every call uses request code 0. FLAG_IMMUTABLE is required for PendingIntents on API 31 and
     * newer, and FLAG_UPDATE_CURRENT refreshes a matching existing PendingIntent rather than
     * keeping its old contents.
     */
    private fun createPendingIntent(context: Context, uri: Uri): PendingIntent {
        val intent = Intent(STLaxm.STLaya(1782325685, byteArrayOf(), 1093927814, false))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .apply {
                setDataAndType(
                    uri,
                    STLaxm.STLayi(891761747, 602827893, byteArrayOf(), -926991782, -1668779696, false)
                )
            }
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    @RequiresApi(29)
    private fun findDownloadUri(fileName: String): Uri? = runCatching {
        val downloadsCollection = MediaStore.Downloads.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            STLaxm.STLaye(-706841472, -1910933341, byteArrayOf(), -352180919, false),
            STLaxm.STLayf(-1944405220, -1131746015, -1423037041, byteArrayOf(), false)
        )
        // For fileName "carrot_X" the lookup argument is "carrot_X.pdf", which matches the name
        // savePdf passed to saveBytes.
        val seconds = "$fileName.pdf"
        val selection = STLaxm.STLayb(789619791, 888169793, byteArrayOf(), false)
        val selectionArgs = arrayOf(seconds)

        context.contentResolver.query(
            downloadsCollection,
            projection,
            selection,
            selectionArgs,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val idIndex = cursor.getColumnIndex(
                    STLaxm.STLayf(-1944405220, -1131746015, -1423037041, byteArrayOf(), false)
                )
                // getColumnIndex returns -1 when the column is absent, so this guard keeps getLong
                // from reading an invalid index.
                if (idIndex >= 0) {
                    val id = cursor.getLong(idIndex)
                    ContentUris.withAppendedId(downloadsCollection, id)
                } else null
            } else null
        }
    }.getOrNull()

    private fun downloadFile(fileName: String) {
        // MediaStore.Downloads is available only from Q, hence the version split.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val uri = findDownloadUri(fileName)
            // If the lookup finds nothing, the user gets no notification and no toast.
            if (uri != null) showNotification(context, uri)
        } else {
            context.showToast(
                STLaxm.STLayk(-1733222585, 799896289, 1780891661, 1421546227, byteArrayOf(), false)
            )
        }
    }

    /**
     * WebView calls bridge methods on a background thread rather than the main thread, and the
     * work here moves into launchOnIo.
     */
    @JavascriptInterface
    fun savePdf(data: String) {
        launchOnIo {
            val dateFormat = SimpleDateFormat(
                STLaxm.STLayg(byteArrayOf(), 1971786168, 923804042, -1545819722, -1734927808, false),
                Locale.getDefault()
            )
            // Two saves that format to the same date string get the same file name, and the later
            // lookup then returns whichever matching row comes first.
            val date = dateFormat.format(System.currentTimeMillis())
            val fileName = "carrot_$date"
            // If the separator is absent, substringAfter returns the whole string, so decoding is
            // attempted on the full data URL.
            val pureBase64Encoded = data.substringAfter(
                STLaxm.STLayb(-1299449894, 1083557681, byteArrayOf(), false)
            )
            // Malformed base64 makes Base64.decode throw IllegalArgumentException, and in that
            // case saveBytes never runs.
            val decodedBytes = Base64.decode(pureBase64Encoded, Base64.DEFAULT)
            // The callback gets the name without ".pdf" because findDownloadUri appends the suffix
            // itself.
            saveBytes(
                context = context,
                fileName = "$fileName.pdf",
                fileType = STLaxm.STLayd(1831007653, byteArrayOf(), 1576392212, -193674666, false),
                bytes = decodedBytes,
            ) { downloadFile(fileName) }
        }
    }
}
