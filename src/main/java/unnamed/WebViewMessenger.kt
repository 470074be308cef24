package unnamed

import com.ralvivo.webview.CarrotWebView

/** Hands a set of named values to the web app as one JSON answer (through window.carrotWebBridge). */
object WebViewMessenger {
    fun postForm(webView: CarrotWebView, vararg form: Pair<String, Any?>) {
        webView.sendToWebView(*form)
    }
}
