/*
 * Provides a no-argument callback that may open the store listing of a web view package, passing
 * the package name to the view context's openMarketListing when the check below passes.
 */
package com.ralvivo.webview

import com.ralvivo.base.shared.extensions.WebViewPackage
import unnamed.openMarketListing
import unnamed.StringDecoder

class CheckMinVersionAction(
    private val type: WebViewPackage,
    private val view: CarrotWebView
) : () -> Unit {
    override fun invoke() {
        checkMinVersionAndOpen()
    }

    private fun checkMinVersionAndOpen() {
        val packageName = type.packageName
        Integer.parseInt(StringDecoder.decodeStr1(byteArrayOf(-35), 1434534590, -1472529358, false))
        // Which parsed value is compared, and against which threshold, depends on whether the
        // package name is empty; Integer.parseInt throws NumberFormatException on non-numeric
        // text.
        val shouldOpen = if (packageName.length > 0)
            Integer.parseInt(StringDecoder.decodeStr2(-620846132, 1458768812, byteArrayOf(16), -1652081338, false)) > 0
        else
            Integer.parseInt(StringDecoder.decodeStr1(byteArrayOf(-35), 1434534590, -1472529358, false)) > 1
        if (shouldOpen) {
            // Open the market listing of the web view package
            view.context.openMarketListing(packageName)
        }
    }
}
