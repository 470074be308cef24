/*
 * Forwards a URL string unchanged to the activity's loadUrl when invoked.
 */
package com.ralvivo.activity

class MainActivityWebViewDevModeLoadUrl(private val activity: MainActivity) : (String) -> Unit {
    override fun invoke(url: String) {
        activity.loadUrl(url)
    }
}
