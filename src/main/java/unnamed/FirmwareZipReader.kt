package unnamed

import java.io.File
import java.util.zip.ZipFile

/** Reads the firmware images (image index, bytes) out of a firmware package (.zip of .bin images, or one .bin). */
object FirmwareZipReader {
    fun extractFirmwareImages(file: File): List<Pair<Int, ByteArray>>? {
        if (!file.exists()) return null
        if (!file.name.endsWith(".zip")) return listOf(0 to file.readBytes())
        return runCatching {
            ZipFile(file).use { zip ->
                zip.entries().toList().filter { !it.isDirectory && it.name.endsWith(".bin") }
                    .sortedBy { it.name }
                    .mapIndexed { index, entry -> index to zip.getInputStream(entry).readBytes() }
            }
        }.getOrNull()?.takeIf { it.isNotEmpty() }
    }
}
