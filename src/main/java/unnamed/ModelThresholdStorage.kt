package unnamed

import android.content.Context
import androidx.core.content.edit
import com.ralvivo.bbi.crashdetector.model.ModelThreshold

const val modelThresholdKey = "model_threshold"

fun Context.saveModelThreshold(threshold: ModelThreshold) {
    val encoded = encodingJson.encodeToString(ModelThreshold.serializer(), threshold)
    SettingsPrefs.getPreferences(this)
        .edit { putString(modelThresholdKey, encoded) }
}

/**
 * Returns null when nothing is stored or when reading or decoding fails, so a malformed saved
 * value reads as absent.
 */
fun Context.loadModelThreshold(): ModelThreshold? = runCatching {
    SettingsPrefs.getPreferences(this)
        .getString(modelThresholdKey, null)
        ?.let { encoded ->
            serializationJson.decodeFromString(ModelThreshold.serializer(), encoded)
        }
}.getOrNull()
