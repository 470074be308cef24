/*
 * Stores a ModelThreshold as an encoded string under one preferences key and reads it back,
 * returning null when nothing is stored or decoding fails.
 */
package unnamed

import android.content.Context
import androidx.core.content.edit
import com.ralvivo.bbi.crashdetector.model.ModelThreshold

const val modelThresholdKey = "model_threshold"

fun Context.saveModelThreshold(threshold: ModelThreshold) {
    val encoded = serializationForEncoding.encodeToString(ModelThreshold.serializer(), threshold)
    getPreferences()
        .edit { putString(modelThresholdKey, encoded) }
}

/**
 * runCatching turns any read or decode exception into null.
 */
fun Context.loadModelThreshold(): ModelThreshold? = runCatching {
    getPreferences()
        .getString(modelThresholdKey, null)
        ?.let { encoded ->
            serialization.decodeFromString(ModelThreshold.serializer(), encoded)
        }
}.getOrNull()
