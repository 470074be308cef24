package com.ralvivo.activity

import unnamed.JsonBuilders
import unnamed.STLaxm
import unnamed.evaluateJavascript

/**
 * SMS 인증번호를 WebView에 전달
 */
fun handleSmsCode(activity: MainActivity, smsCode: String) {
    val json = JsonBuilders.toJson(
        STLaxm.STLaye(-1678712250, -1490353267, byteArrayOf(), 414010584, false) to smsCode
    )
    evaluateJavascript(
        activity.foregroundWebView,
        "window.carrotWebBridge.setSmsAuthNumber($json);"
    )
}
