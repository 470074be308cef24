/*
 * Helpers that open the app's settings page, show toasts, build share intents for text, content
 * URIs and files, and write byte arrays to shared storage. Most platform calls go through the
 * ReflectiveInvoker, MethodInvoker, ReflectiveCallDispatcher and ReflectiveApiDispatcher op codes,
 * and each result is cast to the expected type. shareFile derives a MIME type and a FileProvider
 * URI and then hands off to shareUri. saveFile takes the MediaStore route on Q and above and the
 * Downloads-directory route below it. Both save routes log failures and skip onComplete.
 */
package unnamed

import android.content.ClipData
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

/**
 * Builds a details-settings intent whose data is a "package" URI made from this app's package
 * name, then starts it from this context.
 */
fun Context.openAppSettings() {
    val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
        val packageName = ReflectiveInvoker.invoke(this, ReflectiveInvoker.opCodePackageName) as String
        val flags = ReflectiveApiDispatcher.invokeApi(
            null,
            ReflectiveApiDispatcher.decodedIntKey139, // fromParts
            "package", packageName, null,
        ) as Uri
        MethodInvoker.invoke(it, MethodInvoker.opCodeSetData, flags)
        ReflectiveInvoker.invoke(this, ReflectiveInvoker.opCodeStartActivity, it)
    }
}

fun Context.showToast(message: String, length: Int = Toast.LENGTH_SHORT) {
    launchOnMain {
        // this@showToast passes the Context explicitly into the lambda given to launchOnMain, and
        // the cast assumes the dispatched call returns a Toast.
        val toast = MethodInvoker.invoke(null, MethodInvoker.opCodeMakeText, this@showToast, message, length) as Toast
        MethodInvoker.invoke(toast, MethodInvoker.opCodeShow)
    }
}

fun Context.showInfo(message: String, length: Int = Toast.LENGTH_SHORT) {
}

fun Context.shareText(text: String, title: String? = null) {
    // Each step takes the Intent returned by the step before it: text/plain type, title extra
    // (null is passed through as is), text extra, a chooser wrapper, NEW_TASK, then start.
    // NEW_TASK is what allows a non-activity Context to start the chooser.
    val intent = Intent(Intent.ACTION_SEND).also {
        val send1 = ReflectiveCallDispatcher.invokeByCode(it, ReflectiveCallDispatcher.opCodeTypedIntent, "text/plain") as Intent
        val send2 = MethodInvoker.invoke(send1, MethodInvoker.opCodePutExtra, Intent.EXTRA_TITLE, title) as Intent
        val send3 = MethodInvoker.invoke(send2, MethodInvoker.opCodePutExtra, Intent.EXTRA_TEXT, text) as Intent
        val chooser = ReflectiveCallDispatcher.invokeByCode(null, ReflectiveCallDispatcher.opCodeCreateChooser, send3, null)
            as Intent
        val editIntent = ReflectiveInvoker.invoke(chooser, ReflectiveInvoker.opCodeAddFlags, Intent.FLAG_ACTIVITY_NEW_TASK)
            as Intent
        ReflectiveInvoker.invoke(this, ReflectiveInvoker.opCodeStartActivity, editIntent)
    }
}
fun Context.shareUri(uri: Uri, mime: String) {
    // The URI goes into EXTRA_STREAM and is also attached as ClipData, so
    // FLAG_GRANT_READ_URI_PERMISSION also covers it when the receiver reads it.
    val intent = Intent(Intent.ACTION_SEND).also {
        val send1 = ReflectiveCallDispatcher.invokeByCode(it, ReflectiveCallDispatcher.opCodeTypedIntent, mime) as Intent
        val perm = Intent.FLAG_GRANT_READ_URI_PERMISSION

        val send2 = ReflectiveInvoker.invoke(it, ReflectiveInvoker.opCodeAddFlags, perm) as Intent

        val send3 = ReflectiveCallDispatcher.invokeByCode(this, ReflectiveCallDispatcher.opCodeGetContentResolver) as ContentResolver
        val send4 = ReflectiveApiDispatcher.invokeApi(
            null,
            ReflectiveApiDispatcher.decodedIntKey014, // newUri
            send3, null, uri,
        ) as ClipData
        ReflectiveApiDispatcher.invokeApi(send2, ReflectiveApiDispatcher.decodedIntKey146, send4) // setClipData
        ReflectiveCallDispatcher.invokeByCode(send2, ReflectiveCallDispatcher.opCodeWrappedIntent, Intent.EXTRA_STREAM, uri)
        val chooser = ReflectiveCallDispatcher.invokeByCode(null, ReflectiveCallDispatcher.opCodeCreateChooser, send2, null)
            as Intent
        val editIntent = ReflectiveInvoker.invoke(chooser, ReflectiveInvoker.opCodeAddFlagsNewTask, Intent.FLAG_ACTIVITY_NEW_TASK)
            as Intent
        ReflectiveInvoker.invoke(this, ReflectiveInvoker.opCodeStartActivity, editIntent)
    }
}
fun Context.shareFile(file: File) {
    val mime = when ((MethodInvoker.invoke(file, MethodInvoker.opCodeGetName) as String).takeLast(3)) {
        "peg",
        "jpg" -> "image/jpeg"
        "png" -> "image/png"
        else -> "image/*"
    }

    val packageName = ReflectiveInvoker.invoke(this, ReflectiveInvoker.opCodePackageName) as String
    // The authority is the package name plus ".provider". getUriForFile throws if no FileProvider
    // with that authority covers the file's path.
    val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
    shareUri(uri, mime)
}

/**
 * Q is API 29. mimeType is used only on the MediaStore route, while the legacy route names the
 * file by fileName alone.
 */
fun Context.saveFile(fileName: String, mimeType: String, data: ByteArray, onComplete: () -> Unit) {
    if (isSdkAtLeast(Build.VERSION_CODES.Q))
        saveFileByContentResolver(fileName, mimeType, data, onComplete)
    else
        saveFileLegacy(fileName, data, onComplete)
}

@RequiresApi(Build.VERSION_CODES.Q)
private fun Context.saveFileByContentResolver(fileName: String, mimeType: String, bytes: ByteArray, onComplete: () -> Unit = {}) {
    // The same ContentValues are used twice: first to create the row, then again after the bytes
    // are written.
    val values = ContentValues().apply {
        ReflectiveApiDispatcher.invokeApi(this, ReflectiveApiDispatcher.decodedIntKey041, MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        ReflectiveApiDispatcher.invokeApi(this, ReflectiveApiDispatcher.decodedIntKey041, MediaStore.MediaColumns.MIME_TYPE, mimeType)
    }

    // The target collection URI is built for the primary external volume.
    val imagesUri = ReflectiveApiDispatcher.invokeApi(null, ReflectiveApiDispatcher.decodedIntKey074, MediaStore.VOLUME_EXTERNAL_PRIMARY)
        as Uri

    try {
        val uri = contentResolver.insert(imagesUri, values)
        // If insert returns null, or the descriptor is null, nothing is written, but onComplete
        // still runs below.
        if (uri != null) {
            val pfd = contentResolver.openFileDescriptor(uri, "w")
            pfd?.use {
                FileOutputStream(it.fileDescriptor).use { fos -> fos.write(bytes) }
                contentResolver.update(uri, values, null, null)
            }
        }
        onComplete()
    } catch (t: Throwable) {
        Logger.log("SaveFileByContentResolver", t.stackTraceToString())
    }
}

/**
 * FileOutputStream truncates, so an existing Downloads file with the same name is overwritten. Any
 * exception is logged and skips onComplete.
 */
private fun saveFileLegacy(fileName: String, bytes: ByteArray, onComplete: () -> Unit) {
    try {
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val file = File(downloads, fileName)
        FileOutputStream(file).use { it.write(bytes) }
        onComplete()
    } catch (t: Throwable) {
        Logger.log("SaveFileLegacy", t.stackTraceToString())
    }
}
