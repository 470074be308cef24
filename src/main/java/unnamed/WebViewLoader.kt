package unnamed

import android.webkit.WebView

/** Loads a URL in a web view from any thread (queued on the view's UI thread). */
object WebViewLoader {
    fun postUrl(webView: WebView, url: String) {
        webView.post { webView.loadUrl(url) }
    }
}
