package unnamed

import org.json.JSONObject

/** Builds a JSON object field by field; toJsonObject hands out the object itself, so later puts show in toJsonString. */
class JsonBuilder {
    private val json = JSONObject()

    fun putBoolean(key: String, value: Boolean): JsonBuilder = apply { json.put(key, value) }

    fun putString(key: String, value: String): JsonBuilder = apply { json.put(key, value) }

    fun toJsonObject(): JSONObject = json

    fun toJsonString(): String = json.toString()
}
