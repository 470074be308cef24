/*
 * Typed helpers over org.json. The put wrappers return the same JSONObject, so calls can be
 * chained. The getters return a caller-supplied default instead of throwing when a key is missing
 * or its value cannot be converted. The JSONArray helpers append strings, test for emptiness and
 * visit only the elements that are objects.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject

// JSONObject 扩展
fun JSONObject.putString(key: String, value: String): JSONObject = put(key, value)
fun JSONObject.putInt(key: String, value: Int): JSONObject = put(key, value)
fun JSONObject.putLong(key: String, value: Long): JSONObject = put(key, value)
fun JSONObject.putDouble(key: String, value: Double): JSONObject = put(key, value)
fun JSONObject.putBoolean(key: String, value: Boolean): JSONObject = put(key, value)
fun JSONObject.putJsonObject(key: String, value: JSONObject): JSONObject = put(key, value)
fun JSONObject.putJsonArray(key: String, value: JSONArray): JSONObject = put(key, value)
/**
 * getString turns non-string values into text, so a JSON null becomes the text "null"; that case
 * maps to the default, e.g. {"a":null} gives "".
 */
fun JSONObject.getStringOrDefault(key: String, default: String = ""): String {
    return try {
        val value = getString(key); if (value != "null") value else default
    } catch (e: Exception) {
        default
    }
}
/**
 * Missing or non-numeric values throw inside getInt and fall back to the default; a numeric string
 * such as "5" still returns 5.
 */
fun JSONObject.getIntOrDefault(key: String, default: Int = 0): Int = try { getInt(key) } catch (e: Exception) { default }
fun JSONObject.getLongOrDefault(key: String, default: Long = 0L): Long = try { getLong(key) } catch (e: Exception) { default }
fun JSONObject.getDoubleOrDefault(key: String, default: Double = 0.0): Double = try { getDouble(key) } catch (e: Exception) { default }
/**
 * getBoolean also accepts the strings "true" and "false"; any other value returns the default.
 */
fun JSONObject.getBooleanOrDefault(key: String, default: Boolean = false): Boolean = try { getBoolean(key) } catch (e: Exception) { default }

// JSONArray 扩展
fun JSONArray.putAllStrings(vararg value: String): JSONArray = this.apply { value.forEach { put(it) } }
fun JSONArray.isEmptyArray(): Boolean = this.length() == 0
fun JSONArray.isNotEmptyArray(): Boolean = this.length() != 0
fun JSONArray.forEachObject(f: (JSONObject) -> Unit) {
    if (length() == 0) return
    for (i in 0 until length()) {
        // Elements that are not objects are skipped silently, so [{}, 3, {}] calls f twice.
        f(this.optJSONObject(i) ?: continue)
    }
}
