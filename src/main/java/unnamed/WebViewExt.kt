package unnamed

import com.ralvivo.webview.CarrotWebView

/**
 * @param data 응답에 담을 <Key, 값> 쌍
 */
fun CarrotWebView.sendResponse(vararg data: Pair<String, Any>) {
    responseWithLog(jsonOf(*data))
}
