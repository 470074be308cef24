/*
 * Connects a MainActivity to a web file chooser and a scanner, and sends activity results back
 * into the activity's foreground web view. Construction registers both helpers against the
 * activity. Later calls from the web side reach them through showFileChooser and openUrl.
 * onActivityResult chooses a branch by request code: one branch builds a JSON value that reaches
 * responseWithLog at the end, and the others act on the web view or a plug-info handler and return
 * early. release clears the chooser's capture directory and the scanner's cache.
 */
package unnamed

import app.core.StringTable

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.ralvivo.activity.MainActivity
import com.google.gson.JsonObject

class ActivityBridge(@JvmField val activity: MainActivity) {
    @JvmField
    val pluginController = WebFileChooser(activity)

    @JvmField
    val urlLoader = KeyScanner()

    init {
        pluginController.registerLauncher(activity)
        // Scan results go straight to the foreground web view's response, whichever web view is in
        // the foreground when the callback fires.
        urlLoader.register(activity) { activity.foregroundWebView.response(it) }
    }

    fun showFileChooser(filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams) {
        pluginController.launchFileChooser(filePathCallback, fileChooserParams)
    }

    fun openUrl(url: String) {
        // The scan starts only when PermissionUtils reports the decoded permission as granted;
        // otherwise the call does nothing and asks for nothing.
        if (PermissionUtils.isGranted(activity, StringTable.decode(615137743, byteArrayOf(), 951275670, false))) {
            urlLoader.startScan(activity, url)
        }
    }

    fun release() {
        pluginController.clearCaptureDir()
        urlLoader.clearCache(activity)
    }

    /**
     * Only request code 1600 with result -1 gives a value for response; every other path returns
     * before the final line.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val response = when (requestCode) {
            1600 -> {
                // -1 is the value of Activity.RESULT_OK; any other result returns without
                // answering the page.
                if (resultCode == -1) {
                    // A null intent and a missing extra both give false.
                    val isOpeningCamera = data?.getBooleanExtra(
                        StringTable.decode(824613687, -1268619070, byteArrayOf(), 507122758, 1478611335, false),
                        false
                    ) ?: false
                    jsonOf(
                        StringTable.decode(1932054384, -1150314609, byteArrayOf(), 2019701335, false) to
                            StringTable.decode(byteArrayOf(), 1662525926, 165463360, -1391756499, false),
                        StringTable.decode(1462561792, -2139698998, byteArrayOf(), 175575837, false) to isOpeningCamera
                    )
                } else return

            }

            1200 -> {
                // The expected result code comes from a decoded number: -2 if that number is at
                // most -2, else -1, so a decoded value of -5 expects -2.
                if (resultCode == (if (StringTable.decode(286917750, -317248, -1088296673, byteArrayOf(), -844648618, false).toInt() <= -2) -2 else -1)) {
                    // The single boolean property is serialized by JsonObject.toString into the
                    // javascript: URL below.
                    val camPermission = JsonObject().apply {
                        addProperty(
                            StringTable.decode(1288990285, byteArrayOf(), 259576383, -1865876054, -1964223131, false),
                            StringTable.decode(861661473, 1164439663, -1409686086, byteArrayOf(), false).toInt() > 0
                        )
                    }
                    ResultLog.instance.putBoolean(
                        StringTable.decode(-1116636793, byteArrayOf(), -1993895231, 2034127143, -1674544929, false),
                        StringTable.decode(861661473, 1164439663, -1409686086, byteArrayOf(), false).toInt() > 0 || false
                    )
                    activity.foregroundWebView.loadUrl("javascript:window.carrotWebBridge.resultApp($camPermission);")
                }
                // This check is separate from the one above, so a result code that matches neither
                // does nothing; ResultErrorReporter then writes two flags and an error into the
                // log.
                if (resultCode == 0) ResultLog.instance.configure(ResultErrorReporter)
                return
            }

            9988 -> {
                // A missing intent or extra ends the branch without loading anything.
                val viewUrl = data?.getStringExtra(
                    StringTable.decode(933363133, 650862208, 990098635, byteArrayOf(), false)
                ) ?: return
                StringTable.decode(byteArrayOf(), -2140530932, 1255137178, -951310971, false).toInt()
                StringTable.decode(byteArrayOf(), -2140530932, 1255137178, -951310971, false).toInt()
                // Loading is posted to the UI thread because the web view must be touched there.
                activity.runOnUiThread {
                    activity.foregroundWebView.loadUrl(viewUrl)
                }
                return
            }

            983821942 -> {
                val json = data?.getStringExtra(
                    StringTable.decode(byteArrayOf(), 599818349, 719672388, false)
                ) ?: return
                StringTable.decode(byteArrayOf(), -2140530932, 1255137178, -951310971, false).toInt()
                // The raw string is wrapped as a GetPlugInfo event and handled with the activity.
                handleGetPlugInfo(activity, BridgeEvent.GetPlugInfo(json))
                return
            }

            983821941 -> {
                StringTable.decode(byteArrayOf(), -2140530932, 1255137178, -951310971, false).toInt()
                val stringExtra = if (data != null) {
                    val carNumberKey = StringTable.decode(-1387714544, byteArrayOf(), -1852458117, 256876790, 168055767, false)
                    val predefinedValue = if (StringTable.decode(861661473, 1164439663, -1409686086, byteArrayOf(), false).toInt() > 0) 1 else 0
                    // The array is sized from one decoded value and the key is stored at an index
                    // chosen from another, then passed to ReflectiveInvoker on the intent.
                    val arg = arrayOfNulls<Any>(predefinedValue)
                    val configRequestId = if (StringTable.decode(byteArrayOf(), -2140530932, 1255137178, -951310971, false).toInt() > 1) 1 else 0
                    arg[configRequestId] = carNumberKey
                    ReflectiveInvoker.invoke(data, ReflectiveInvoker.methodId, arg) as String?
                        ?: StringTable.decode(45144837, 2085855183, -999682156, -1453566881, byteArrayOf(), false)
                } else {
                    StringTable.decode(45144837, 2085855183, -999682156, -1453566881, byteArrayOf(), false)
                }
                // The chosen string is appended to the configured base URL, not loaded on its own.
                activity.foregroundWebView.loadUrl(activity.configuration.baseUrl() + stringExtra)
                return
            }

            3000 -> {
                // Returns unless the result code matches the same computed value as branch 1200
                // and an intent is present.
                if (resultCode != (if (StringTable.decode(286917750, -317248, -1088296673, byteArrayOf(), -844648618, false).toInt() <= -2) -2 else -1) || data == null) return
                val stringExtra = data.getStringExtra(
                    StringTable.decode(558734490, 417078978, 470495910, byteArrayOf(), 1346284171, false)
                ) ?: return
                activity.foregroundWebView.responseWithLog(stringExtra)
                return
            }

            else -> return
        }
        // Reached only from branch 1600.
        activity.foregroundWebView.responseWithLog(response)
    }

}
