// Stand-in for the Hackle Android SDK (io.hackle:hackle-android-sdk), not served by the registry: no A/B-testing
// server here; the app object keeps its key and the web view it is bridged to, and counts user-explorer requests.
package io.hackle.android

import android.content.Context
import android.webkit.WebView

object Hackle {
    internal var instance: HackleApp? = null
}

class HackleApp internal constructor(val context: Context, val sdkKey: String) {
    var webView: WebView? = null
        private set
    var userExplorerShown = 0
        private set

    fun showUserExplorer() {
        userExplorerShown++
    }

    fun setWebViewBridge(webView: WebView) {
        this.webView = webView
    }
}

val Hackle.app: HackleApp
    get() = instance ?: throw IllegalStateException("HackleApp is not initialized. Make sure to call Hackle.initialize() first")

fun Hackle.initialize(context: Context, sdkKey: String): HackleApp =
    instance ?: HackleApp(context, sdkKey).also { instance = it }
