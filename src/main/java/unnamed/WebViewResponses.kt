/*
 * Reports a typed boolean result to the foreground WebView as a one-element JSON array, such as
 * [{"type":"x","result":true}].
 */
package unnamed

import com.ralvivo.activity.MainActivity

import org.json.JSONArray

fun MainActivity.sendResult(type: String, result: Boolean) {
    foregroundWebView.response(
        JSONArray().put(
            jsonOf(
                "type" to type,
                "result" to result
            )
        ).toString()
    )
}
