package com.ralvivo.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import org.json.JSONObject
import unnamed.AnalyticsBridge
import unnamed.BlobPdfDownloader
import unnamed.BridgeEvent
import unnamed.DownloadHandler
import unnamed.ExternalLinkWebViewClient
import unnamed.JsBridge
import unnamed.MainChromeClient

/**
 * The app's web view: the web app runs in it, calls the app through [JsBridge], and gets its answers back
 * through window.carrotWebBridge.
 */
class CarrotWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    /** Set when the next finished page load should drop the back history (ExternalLinkWebViewClient clears it). */
    var shouldClearHistory: Boolean = false

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun initCarrotWebView(activity: Activity, initUrl: String?, onEvent: (BridgeEvent) -> Unit) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        webViewClient = ExternalLinkWebViewClient(activity)
        webChromeClient = MainChromeClient(activity)
        setDownloadListener(DownloadHandler(activity, this))
        addJavascriptInterface(JsBridge(onEvent), BRIDGE_NAME)
        addJavascriptInterface(AnalyticsBridge(), AnalyticsBridge.INTERFACE_NAME)
        addJavascriptInterface(BlobPdfDownloader(activity), DOWNLOADER_NAME)
        initUrl?.let { loadUrl(it) }
    }

    /** Answers the web app's last call with [data] (a JSON text or object). */
    fun response(data: Any) {
        post { evaluateJavascript("javascript:window.carrotWebBridge.response($data);", null) }
    }

    fun responseWithLog(data: Any) {
        Log.d(TAG, "response = $data")
        response(data)
    }

    fun sendToWebView(vararg data: Pair<String, Any?>) {
        val json = JSONObject()
        data.forEach { (key, value) -> json.put(key, value) }
        responseWithLog(json)
    }

    fun refresh() = reload()

    /** Loads [url] as the new bottom of the back history. */
    fun clearHistoryAndLoad(url: String) {
        shouldClearHistory = true
        loadUrl(url)
    }

    /** Drops the web app's cache, storage, cookies and history (logout, data reset). */
    fun clearWebViewData() {
        clearCache(true)
        clearFormData()
        clearHistory()
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().run {
            removeAllCookies(null)
            flush()
        }
    }

    companion object {
        private const val TAG = "CarrotWebView"

        /** The name under which the web app finds the app's bridge object. */
        const val BRIDGE_NAME = "carrotApp"

        /** BlobPdfDownloader's script calls carrotDownloader.savePdf(...). */
        const val DOWNLOADER_NAME = "carrotDownloader"
    }
}
