package unnamed

import android.content.Context
import java.io.File

const val USER_FOLDER: String = "user"

fun getUserDir(context: Context): File {
    return context.ensureFolder(USER_FOLDER, StorageLocation.current(context))
}

fun getDeviceDir(context: Context, deviceId: String): File {
    val userDir = getUserDir(context)
    return File(userDir, deviceId)
}
