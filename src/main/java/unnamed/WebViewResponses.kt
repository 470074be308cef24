package unnamed

import com.ralvivo.activity.MainActivity

import org.json.JSONArray

fun MainActivity.sendResult(type: String, result: Boolean) {
    foregroundWebView.response(
        JSONArray().put(
            jsonObjectOf(
                "type" to type,
                "result" to result
            )
        ).toString()
    )
}
