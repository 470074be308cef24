/*
 * Wraps the Hackle SDK in a singleton. initialize stores the application context and starts the
 * SDK with the key, and it is meant to run before the other methods, which reach the SDK through
 * Hackle.app.
 */
package unnamed

import android.content.Context
import android.webkit.WebView

import io.hackle.android.Hackle
import io.hackle.android.app
import io.hackle.android.initialize

object HackleManager {

    /**
     * A getter, so the key is decoded again on every read rather than stored.
     */
    private val sdkKey get() = ObfuscatedStrings.decodeB(byteArrayOf(), -2095993148, 1717861581, 1113181791, false)
    /**
     * This is lateinit, so reading it before initialize throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context

    fun initialize(context: Context) {
        appContext = ReflectiveInvoker.invoke(
            context,
            ReflectiveInvoker.OP_GET_APPLICATION_CONTEXT,
            arrayOf()
        ) as Context
        Hackle.initialize(appContext, sdkKey)
    }

    fun showUserExplorer() {
        Hackle.app.showUserExplorer()
    }

    fun setWebViewBridge(webView: WebView) {
        Hackle.app.setWebViewBridge(webView)
    }
}
