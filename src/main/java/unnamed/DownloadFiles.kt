/*
 * Writes a byte array into the shared Downloads folder and calls onSaved once the write has gone
 * through. From Android 10 on it inserts a MediaStore Downloads row and writes through its content
 * URI. On older versions it writes a plain File in the public Downloads directory.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * Saves [bytes] as [fileName] of MIME type [fileType] in the public Downloads folder (through MediaStore from
 * Android 10 on), then runs [onSaved].
 */
fun saveBytes(context: Context, fileName: String, fileType: String, bytes: ByteArray, onSaved: () -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val values = ContentValues().apply {
            put(MediaStore.Downloads.DISPLAY_NAME, fileName)
            put(MediaStore.Downloads.MIME_TYPE, fileType)
            put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }
        // A null row URI ends the call here, so onSaved is not run.
        val uri = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: return
        // use returns Unit, so only a null output stream takes the early return; the stream is
        // closed after the write.
        context.contentResolver.openOutputStream(uri)?.use { it.write(bytes) } ?: return
    } else {
        @Suppress("DEPRECATION")
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // The result of mkdirs is not checked; a missing directory surfaces as an exception from
        // writeBytes.
        dir.mkdirs()
        // A file of the same name is overwritten, and I/O errors propagate to the caller.
        File(dir, fileName).writeBytes(bytes)
    }
    onSaved()
}
