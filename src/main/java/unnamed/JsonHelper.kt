/*
 * Kotlin extension helpers for Gson trees. The put and append functions return their receiver so
 * calls can be chained, and the plain getters throw on a missing key or a wrong type. The
 * OrDefault and OrNull variants catch those failures and fall back instead.
 */
package unnamed

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

fun JsonObject.putString(property: String, value: String): JsonObject {
    addProperty(property, value); return this
}

fun JsonObject.putNumber(property: String, value: Number): JsonObject {
    addProperty(property, value); return this
}

@Throws(Throwable::class)
fun JsonObject.putBoolean(property: String, value: Boolean): JsonObject {
    // The value passes through the dispatch call, and the returned Boolean is what gets stored;
    // this helper is the only one declared to throw.
    addProperty(property, ReflectiveInvoker.dispatch(null, ReflectiveInvoker.BOXED_BOOLEAN, arrayOf<Any?>(value)) as Boolean); return this
}

fun JsonObject.putElement(property: String, value: JsonElement): JsonObject {
    add(property, value); return this
}

fun JsonArray.appendString(value: String): JsonArray {
    add(value); return this
}

fun JsonArray.appendStrings(vararg values: String): JsonArray {
    values.forEach { add(it) }; return this
}

/**
 * A missing key makes get return null, and the chained call then throws.
 */
fun JsonObject.getString(key: String): String = get(key).asString
/**
 * A missing key, JSON null or non-string-convertible value gives the default; for example {"a":5}
 * returns "5" and {"a":null} returns "".
 */
fun JsonObject.getStringOrDefault(key: String, default: String = ""): String =
    try { get(key).let { if (it.isJsonNull) default else it.asString!! } } catch (_: Exception) { default }

fun JsonObject.getBoolean(key: String): Boolean = get(key).asBoolean
/**
 * Gson converts non-boolean primitives by parsing their text, so {"a":"true"} gives true, while
 * {"a":1} and {"a":"yes"} give false.
 */
fun JsonObject.getBooleanOrDefault(key: String, default: Boolean = false): Boolean =
    try { get(key).let { if (it.isJsonNull) default else it.asBoolean } } catch (_: Exception) { default }

fun JsonObject.getJsonObject(key: String): JsonObject = get(key).asJsonObject
/**
 * Null for a missing key or any value that is not an object.
 */
fun JsonObject.getJsonObjectOrNull(key: String): JsonObject? =
    try { get(key).asJsonObject } catch (_: Exception) { null }

/**
 * Throws on malformed text or when the top-level value is not an object.
 */
fun parseJsonObject(json: String): JsonObject = JsonParser.parseString(json).asJsonObject
