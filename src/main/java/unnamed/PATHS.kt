package unnamed

import android.content.Context
import java.io.File

/** Folders of the BBI data: its own folder (token) under the app's files. */
object PATHS {
    fun getDirectory(context: Context): File = context.ensureFolder("bbi")
}
