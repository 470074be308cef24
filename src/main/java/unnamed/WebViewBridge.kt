package unnamed

import android.app.Activity
import android.webkit.WebView
import com.seltavel.vestpin.service.VestPinLibImpl

fun WebView.enableJavascriptBridge(activity: Activity) {
    this.settings.javaScriptEnabled = true
    this.addJavascriptInterface(
        VestPinLibImpl(
            activity,
            this,
            activity.packageName + ".VPContentProvider"
        ),
        "vestfin"
    )
}
