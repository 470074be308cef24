/*
 * Reads the Chrome version from a WebView's user agent, checks its major number against a range,
 * identifies the WebView provider package, and runs JavaScript through launchOnMain.
 */
package unnamed

import android.os.Build
import android.webkit.WebView
import com.ralvivo.base.shared.extensions.WebViewPackage

fun WebView.getChromeVersion(): String {
    val userAgentValue = this.settings.userAgentString

    val chromeVersionName =
        userAgentValue
            .split(" ")
            .find {
                // The first space-separated token naming Chrome, such as Chrome/90.0.4430.91,
                // yields 90.0.4430.91.
                it.contains("Chrome", ignoreCase = true)
            }?.substringAfter('/')

    return chromeVersionName ?: "0.0.0.0"
}

fun WebView.isChromeVersionSupported(): Boolean {
    val chromeVersion =
        this
            .getChromeVersion()
            .split(".")[0]
            .toInt()

    // With no Chrome token, the fallback gives 0, which is outside the range, so the result is
    // false.
    return chromeVersion in 1..90
}

fun WebView.getWebViewPackage(): WebViewPackage {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        return WebViewPackage.NULL
    }

    var wvp = WebViewPackage.SYSTEM
    try {
        val packageInfo = WebView.getCurrentWebViewPackage()
        val packageName = packageInfo?.packageName ?: ""
        wvp = WebViewPackage.valueOf(packageName)
    } catch (e: Exception) {
        // An unknown package name keeps SYSTEM
    }
    return wvp
}

fun WebView.javascript(code: String) {
    launchOnMain {
        this@javascript.evaluateJavascript(code, null)
    }
}
