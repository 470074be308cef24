package unnamed

import android.webkit.WebView

/** Runs a script in the page of [webView] on its UI thread (answers to the web app, blob downloads). */
fun evaluateJavascript(webView: WebView, script: String) {
    webView.post { webView.evaluateJavascript(script, null) }
}
