/*
 * Picks a local file for one of two device kinds and hands it to the matching connected devices.
 * resolveCacheFile checks a RemoteConfigManager flag for that kind. If the flag is set, it builds
 * a cache-dir file named after the configured remote path. Otherwise it copies the bundled asset
 * into the cache dir once. reconnectMatchingDevices then takes that file, checks permission and
 * the GATT connection list, and passes the file to each stored device of the same kind that is
 * currently connected.
 */
package unnamed

import android.Manifest
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Build
import com.ralvivo.bbi.service.BbiService
import java.io.File

const val LB_VERSION = "1.0.1"
const val AM_VERSION = "1.0.2"
const val LB_ARCHIVE_NAME = "LB_1_0_1.zip"
const val AM_ARCHIVE_NAME = "AM_1_0_2.bin"

// 路径或 assets 中缓存包文件。
fun resolveCacheFile(context: Context, isLb: Boolean): File? {
    // LB reads isShouldUpdate and the other kind reads isShouldUpdateFallback; true means use the
    // remote path's file name instead of the asset.
    return if (if (isLb) RemoteConfigManager.isShouldUpdate else RemoteConfigManager.isShouldUpdateFallback) {
        getFileFromPath(context, isLb)
    } else {
        copyAssetToCache(context, isLb)
    }
}

// 按远端路径解析本地缓存文件名。
fun getFileFromPath(context: Context, isLb: Boolean): File? {
    val path = if (isLb) RemoteConfigManager.filePath else RemoteConfigManager.filePathExtra
    // Only the last path segment is kept, so "x/y/pkg.zip" becomes "pkg.zip".
    val filename = path.split("/").lastOrNull() ?: return null
    // The returned File is not checked for existence here.
    return File(context.cacheDir, filename)
}

// 缓存目录中不存在时从 assets 复制。
private fun copyAssetToCache(context: Context, isLb: Boolean): File? {
    // Any I/O failure, including a missing asset, yields null instead of throwing.
    return runCatching {
        val fileName = if (isLb) LB_ARCHIVE_NAME else AM_ARCHIVE_NAME
        val file = File(context.cacheDir, fileName)
        // An existing cache file is reused as is, so the asset is only copied the first time.
        if (!file.exists()) {
            file.writeBytes(context.assets.open(fileName).readBytes())
        }
        file
    }.getOrNull()
}

// 仅对已连接且设备 ID 前缀匹配的本地设备执行后续处理。
fun BbiService.reconnectMatchingDevices(file: File, isLb: Boolean) {
    // Returns without action when the permission check fails.
    if (!hasPermission(this, Manifest.permission.BLUETOOTH_CONNECT, Build.VERSION_CODES.S)) return

    val connectedDevice = getBluetoothManager(this).getConnectedDevices(BluetoothProfile.GATT) ?: return
    val macAddressList = repository.getUserData()
        .filter { it.deviceId.startsWith(if (isLb) "LB" else "AM") }

    for (macAddress in macAddressList) {
        // Devices are matched by address against the GATT connection list; stored devices that are
        // not connected are skipped.
        val isConnected = connectedDevice.map { it.address }.contains(macAddress.deviceAddress)
        if (!isConnected) {
            continue
        }
        // LB devices get DfuLauncher.startDfu and all others get ModelDownloader.initialize, once
        // per matching connected device.
        if (isLb) DfuLauncher.startDfu(this, macAddress.deviceAddress, file)
        else ModelDownloader.initialize(this, macAddress.deviceAddress, file)
    }
}
