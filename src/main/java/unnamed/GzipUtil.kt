/*
 * Compresses raw bytes, or text encoded as UTF-8, into a GZIP byte array held in memory.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPOutputStream

object GzipUtil {
    @JvmStatic
    @Throws(IOException::class)
    fun gzip(bytes: ByteArray): ByteArray {
        return ByteArrayOutputStream().use { bos ->
            GZIPOutputStream(bos).use { it.write(bytes) }
            // Read only after the inner use block has closed the GZIP stream, because closing
            // writes the last compressed data and the trailer.
            bos.toByteArray()
        }
    }

    @JvmStatic
    fun gzipUtf8(text: String): ByteArray {
        // 按 UTF-8 取得字节后压缩
        val bytes = CallDispatcher.dispatch(text, CallDispatcher.getBytesMethod, Charsets.UTF_8) as ByteArray
        return gzip(bytes)
    }
}
