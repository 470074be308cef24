/*
 * Stores and loads a string as an encrypted file with Jetpack Security. Both functions build the
 * same AES256-GCM master key and the same streaming file scheme, so text written by one can be
 * read back by the other. Neither function throws: any Throwable raised by key creation, file I/O
 * or decryption is returned as a failed Result.
 */
package unnamed

import android.content.Context
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import java.io.File

object EncryptedFileHelper {
    /**
     * Both functions read these two fields, so a file can be read back only while they stay the
     * same as when it was written.
     */
    @JvmField
    val keyScheme: MasterKey.KeyScheme = MasterKey.KeyScheme.AES256_GCM
    @JvmField
    val fileEncryptionScheme: EncryptedFile.FileEncryptionScheme = EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB


    fun writeEncryptedText(context: Context, file: File, text: String): Result<Unit> {
        return try {
            // EncryptedFile refuses to open an existing file for writing
            if (file.exists()) {
                file.delete()
            }
            val key = MasterKey.Builder(context)
                .setKeyScheme(keyScheme)
                .build()
            val encryptedFile = EncryptedFile.Builder(
                context,
                file,
                key,
                fileEncryptionScheme
            ).build()
            encryptedFile.openFileOutput().use {
                // toByteArray encodes as UTF-8, which matches the decodeToString call in
                // readEncryptedText.
                it.write(text.toByteArray())
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    fun readEncryptedText(context: Context, file: File): Result<String> {
        return try {
            val key = MasterKey.Builder(context)
                .setKeyScheme(keyScheme)
                .build()
            val encryptedFile = EncryptedFile.Builder(
                context,
                file,
                key,
                fileEncryptionScheme
            ).build()
            encryptedFile.openFileInput().use {
                // The whole file is read into memory before decoding. A missing file makes
                // openFileInput throw, which the catch below turns into a failed Result.
                Result.success(it.readBytes().decodeToString())
            }
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
