package unnamed

import android.content.Context
import java.io.File

/** Where the app keeps its own files: the app's private files directory. */
object StorageLocation {
    fun current(context: Context): File = context.filesDir
}

/** The folder [name] under [parent], created when missing. */
fun Context.ensureFolder(name: String, parent: File = StorageLocation.current(this)): File =
    File(parent, name).apply { if (!exists()) mkdirs() }
