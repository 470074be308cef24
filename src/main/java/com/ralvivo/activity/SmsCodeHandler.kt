/*
 * Builds JSON from a single pair whose value is the receiver string. It then passes that JSON as
 * the argument of window.carrotWebBridge.setSmsAuthNumber in the activity's foreground WebView.
 */
package com.ralvivo.activity

import unnamed.jsonStringOf
import unnamed.STLaxm
import unnamed.evaluateJavascript

/**
 * SMS 인증번호를 WebView에 전달
 */
fun String.handleSmsAuth(activity: MainActivity) {
    val json = jsonStringOf(
        STLaxm.STLaye(-1678712250, -1490353267, byteArrayOf(), 414010584, false) to this
    )
    evaluateJavascript(
        activity.foregroundWebView,
        "window.carrotWebBridge.setSmsAuthNumber($json);"
    )
}
