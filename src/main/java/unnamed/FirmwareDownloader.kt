package unnamed

import android.content.Context
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches the plug firmware packages that Remote Config flags for update (filePath / filePathExtra, relative to
 * the app's host) into cacheDir under the path's last segment, where the DFU start looks for them
 * (BluetoothCacheFiles.getFileFromPath). A package already cached is kept.
 */
object FirmwareDownloader {
    fun downloadFirmware(context: Context) {
        val cacheDir = context.cacheDir
        launchOnIo {
            if (RemoteConfigManager.isShouldUpdate) fetch(cacheDir, RemoteConfigManager.filePath)
            if (RemoteConfigManager.isShouldUpdateFallback) fetch(cacheDir, RemoteConfigManager.filePathExtra)
        }
    }

    private fun fetch(cacheDir: File, path: String) {
        val name = path.split("/").lastOrNull()?.takeIf { it.isNotBlank() } ?: return
        val file = File(cacheDir, name)
        if (file.exists()) return
        runCatching {
            val connection = URL(UrlConfig.getDefaultUrl().trimEnd('/') + "/" + path.trimStart('/')).openConnection() as HttpURLConnection
            try {
                if (connection.responseCode == 200) file.writeBytes(connection.inputStream.use { it.readBytes() })
            } finally {
                connection.disconnect()
            }
        }
    }
}
