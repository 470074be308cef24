package unnamed

import org.json.JSONObject

/** A JSON object being built by the JsonBuilders functions. */
class JsonWrapper {
    val json = JSONObject()

    val string: String get() = json.toString()
}
