package unnamed

import android.content.Context
import java.io.File

/** The BBI folder that BbiManager's destination cache clears (PATHS.getDirectory). */
object DestinationFiles {
    /** The folder, made when [createIfMissing]; otherwise null while it does not exist. */
    fun resolve(context: Context, createIfMissing: Boolean): File? =
        if (createIfMissing) PATHS.getDirectory(context)
        else File(StorageLocation.current(context), "bbi").takeIf { it.exists() }
}
