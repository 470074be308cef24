/*
 * Copies the fields of an encrypted legacy JSON file into the repository, then deletes the file.
 */
package unnamed

import android.content.Context
import java.io.File
import org.json.JSONObject

/** Moves the legacy 'swp_user_data' file into the repository and deletes it. */
fun SwpTokenRepository.migrateSwpUserData(context: Context) {
    val file = File(context.filesDir, "swp_user_data")
    if (file.exists()) {
        val result = EncryptedFileHelper.readEncryptedText(context, file)
        // If decryption fails, the file is kept and migration is attempted again on the next call.
        if (result.isSuccess) {
            val json = JSONObject(result.getOrThrow())
            carName = json.getString("")
            macAddress = json.getString("macAddress")
            deviceId = json.getString("deviceId")
            ctmno = json.getString("ctmno")
            swpToken = json.getString("swpToken")
            // Reached only after every getString succeeds, because a missing key throws and leaves
            // the file in place.
            file.delete()
            AppLogger.log("Migration", "migrate 'swp_user_data' to 'swpConfigurationRepository'")
        }
    }
}
