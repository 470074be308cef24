/*
 * Answers requests that web content in a WebView makes of its host. It grants every permission and
 * geolocation request on its own. When the activity is a MainActivity, it passes new-window,
 * close-window and file-chooser events to that activity's webViewController and
 * activityResultHelper. For any other activity, those events are not forwarded.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import android.os.Message
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.ralvivo.activity.MainActivity

class MainChromeClient(private val activity: Activity) : WebChromeClient() {

    override fun onPermissionRequest(request: PermissionRequest) {
        super.onPermissionRequest(request)
        // The grant runs on the UI thread and allows every resource named in the request.
        activity.runOnUiThread {
            request.grant(request.resources)
        }

    }

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        super.onGeolocationPermissionsShowPrompt(origin, callback)
        // The two true arguments allow the origin and keep that decision, so the prompt is not
        // raised again for it.
        callback?.invoke(origin, true, true)

    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        // A new WebView is set up only when a message is present to carry it.
        if(resultMsg != null) {
            (activity as? MainActivity)?.webViewController?.let { webViewController ->
                webViewController.openWebViewForMessage(resultMsg)
            }
        }

        return true
    }

    /**
     * The window argument is not read; closing always calls popWebView on the controller.
     */
    override fun onCloseWindow(window: WebView?) {
        (activity as? MainActivity)?.webViewController?.let { webViewController ->
            webViewController.popWebView()
        }
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // Returning true hands filePathCallback to the helper to answer, while false tells WebView
        // no chooser was opened.
        if (activity is MainActivity) {
            activity.activityResultHelper.showFileChooser(filePathCallback, fileChooserParams)
            return true
        }
        return false
    }


}
