/*
 * Adds and removes WebViewFragment instances in the activity's extra container while keeping the
 * activity's webViewStack and foregroundWebView in step. Opening commits only an add transaction.
 * Popping and clearing first remove fragments from webViewStack, then commit their removal, then
 * resume the web view of the last remaining entry.
 */
package unnamed

import android.os.Message
import com.ralvivo.activity.MainActivity
import com.ralvivo.webview.WebViewFragment

class WebViewStackManager(
    @JvmField val activity: MainActivity,
) {
    fun openWebView(
        title: String,
        url: String,
    ) {
        activity.supportFragmentManager.beginTransaction().let {
            it.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
            it.add(activity.binding.extra.id, WebViewFragment.newInstance(activity, title, url))
            // commitAllowingStateLoss lets the transaction run even after the activity state is
            // saved, but the change is lost if the activity is recreated.
            it.commitAllowingStateLoss()
        }
    }

    fun openWebViewForMessage(
        resultMsg: Message,
        title: String = "",
    ) {
        activity.supportFragmentManager.beginTransaction().let {
            it.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
            it.add(activity.binding.extra.id, WebViewFragment.newInstance(activity, title, msg = resultMsg))
            it.commitAllowingStateLoss()
        }
    }

    fun popWebView(name: String = "") {
        // The bottom fragment is never popped; with one entry or none, nothing happens.
        if (activity.webViewStack.size > 1) {
            val webViewFragment =
                if (name == STLaxm.STLayf(-834313592, 485097860, -1840651906, byteArrayOf(), false)) {
                    activity.webViewStack.last()
                } else {
                    activity.webViewStack.find { it.name == name } ?: return
                }
            // Only animate when the top-most web view is removed
            val needAnim = activity.webViewStack.last() == webViewFragment
            activity.webViewStack.remove(webViewFragment)
            activity.supportFragmentManager.beginTransaction().let {
                if (needAnim) {
                    it.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                }

                it.remove(webViewFragment)
                it.commitAllowingStateLoss()
            }

            resumeForegroundWebView()
        }
    }

    fun clearWebViews() {
        val webViewFragments = mutableListOf<WebViewFragment>()
        activity.webViewStack.forEach {
            // Fragments whose name equals the STLaxm.STLayh result stay; all others leave the list
            // and are removed in one transaction.
            if (it.name != STLaxm.STLayh(-589560389, byteArrayOf(), 546468907, -1627741661, -89328040, false)) {
                webViewFragments.add(it)
            }
        }

        activity.webViewStack.removeAll(webViewFragments)
        activity.supportFragmentManager.beginTransaction().let {
            webViewFragments.forEach { webViewFragment ->
                it.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                it.remove(webViewFragment)
            }

            it.commitAllowingStateLoss()
        }

        resumeForegroundWebView()
    }

    private fun resumeForegroundWebView() {
        if (activity.webViewStack.isNotEmpty()) {
            activity.foregroundWebView = activity.webViewStack.last().webView
            // runOnUiThread calls onResume at once on the UI thread, otherwise it posts the call
            // there.
            activity.runOnUiThread {
                activity.foregroundWebView.onResume()
            }
        }
    }
}
