package unnamed

import org.json.JSONObject

/** The JSON object that JsonBuilders' functions fill; [string] is its text. */
class JsonWrapper {
    val json: JSONObject = JSONObject()

    val string: String
        get() = json.toString()
}
