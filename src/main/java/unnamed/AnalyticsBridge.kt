/*
 * Gives web page scripts a way to report analytics: each call arrives through a
 * JavascriptInterface method, is logged through Logger.i, and is then passed unchanged to
 * AnalyticsTracker. The class keeps no state of its own, and INTERFACE_NAME supplies a fixed name
 * string for the bridge.
 */
package unnamed

import android.webkit.JavascriptInterface

/**
 * Receives analytics calls from web content through a JavaScript interface.
 */
class AnalyticsBridge {

    /**
     * Only methods marked with this annotation can be called from page scripts.
     */
    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String) {
        // The tag and flag arguments come from StringDecoder results parsed with parseInt. A
        // non-numeric result would throw here and skip the forwarding call.
        Logger.i(
            Logger,
            StringDecoder.decrypt(1736929600, 1229111330, byteArrayOf(), false),
            "logEvent: " + name + " (" + jsonParams + ")",
            Integer.parseInt(StringDecoder.decrypt(byteArrayOf(52), -1007358781, -1125926267, -1197237907, false)) > 1,
            if (Integer.parseInt(StringDecoder.decrypt(-2060459563, 326145766, 614231060, byteArrayOf(89), 363139911, false)) > 5) 5 else 4,
            null
        )
        // jsonParams is forwarded as the raw string, without being parsed here.
        AnalyticsTracker.logEvent(name, jsonParams)
    }

    @JavascriptInterface
    fun setUserProperty(name: String, value: String) {
        Logger.i(
            Logger,
            StringDecoder.decrypt(1736929600, 1229111330, byteArrayOf(), false),
            "setUserProperty: " + name + " -> " + value,
            Integer.parseInt(StringDecoder.decrypt(byteArrayOf(52), -1007358781, -1125926267, -1197237907, false)) > 1,
            if (Integer.parseInt(StringDecoder.decrypt(-2060459563, 326145766, 614231060, byteArrayOf(89), 363139911, false)) <= 3) 3 else 4,
            null
        )
        AnalyticsTracker.setUserProperty(name, value)
    }

    companion object {

        const val INTERFACE_NAME = "AnalyticsWebInterface"
    }
}
