/*
 * Builds org.json JSONObjects from a receiver block on a JsonWrapper or from key/value pairs, and
 * returns either the object or its string form. Each builder makes a fresh JsonWrapper, fills its
 * json, and then reads json or string. putBlock builds a separate wrapper and nests its object
 * under a key. The typed put extensions delegate to JSONObject.put and return that object, so
 * calls can be chained.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject

fun buildJson(block: JsonWrapper.() -> Unit): JSONObject {
    val wrapper = JsonWrapper()
    wrapper.block()
    return wrapper.json
}

/**
 * A repeated key keeps only its last value, because JSONObject.put replaces existing entries.
 */
fun jsonOf(vararg pairs: Pair<String, Any>): JSONObject {
    return fillFrom(JsonWrapper(), pairs).json
}

/** Analytics event parameters from the slots a caller filled (an empty slot is left out). */
fun eventParamsOf(vararg pairs: Pair<String, String>?): JSONObject = jsonOf(*pairs.filterNotNull().toTypedArray())

fun buildJsonString(block: JsonWrapper.() -> Unit): String {
    val wrapper = JsonWrapper()
    wrapper.block()
    return wrapper.string
}

fun jsonStringOf(vararg pairs: Pair<String, Any>): String {
    return fillFrom(JsonWrapper(), pairs).string
}

private fun fillFrom(wrapper: JsonWrapper, pairs: Array<out Pair<String, Any>>): JsonWrapper {
    for ((key, value) in pairs) {
        // JSONObject.put throws JSONException for a NaN or infinite Double value.
        wrapper.json.put(key, value)
    }
    return wrapper
}

fun JsonWrapper.putBlock(key: String, block: JsonWrapper.() -> Unit) {
    val target = json
    val wrapper = JsonWrapper()
    // The nested object is fully built before it is attached to the outer one.
    wrapper.block()
    target.put(key, wrapper.json)
}

fun JsonWrapper.putString(key: String, value: String): JSONObject =
    json.put(key, value)

fun JsonWrapper.putInt(key: String, value: Int): JSONObject =
    json.put(key, value)

fun JsonWrapper.putLong(key: String, value: Long): JSONObject =
    json.put(key, value)

fun JsonWrapper.putDouble(key: String, value: Double): JSONObject =
    json.put(key, value)

fun JsonWrapper.putBoolean(key: String, value: Boolean): JSONObject =
    json.put(key, value)

/**
 * The parameter shadows the property, so the property needs this.json.
 */
fun JsonWrapper.putJsonObject(key: String, json: JSONObject): JSONObject =
    this.json.put(key, json)

fun JsonWrapper.putJsonArray(key: String, array: JSONArray): JSONObject =
    json.put(key, array)
