package com.ralvivo.base.shared.extensions

/** The WebView implementation a device runs (WebView.getWebViewPackage); packageName opens its market listing. */
enum class WebViewPackage(val packageName: String) {
    NULL(""),
    SYSTEM("com.google.android.webview"),
}
