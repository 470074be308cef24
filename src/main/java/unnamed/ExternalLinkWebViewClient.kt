package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.net.toUri

import com.ralvivo.activity.MainActivity
import com.ralvivo.activity.main.sms.SmsAuthRetriever
import com.ralvivo.webview.CarrotWebView

import kotlinx.coroutines.delay

class ExternalLinkWebViewClient(
    private val activity: Activity,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request!!.url.toString()

        AppLogger.instance.debug(
            STLaxm.STLayh(838711936, byteArrayOf(), 1898842855, -635707297, -733154340, false),
            "load url = $url",
        )

        return handleUrl(url)
    }


    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)

        if (activity is MainActivity && DebugFlags.isEnabled()) {
            val mainActivity = activity as MainActivity

            val mainActivityWebViewDevMode = mainActivity.mainActivityWebViewDevMode

            mainActivityWebViewDevMode.setInputText(url.toString())
            mainActivityWebViewDevMode.saveUrl(url.toString())
        }
    }


    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        view?.requestFocus()

        // clear history
        if (view is CarrotWebView && view.shouldClearHistory) {
            view.clearHistory()
            view.shouldClearHistory = false
        }

        // sms parse
        if (url != null && url.contains(STLaxm.STLaye(898162458, 2059919070, byteArrayOf(), -603021115, false))) {
            SmsAuthRetriever.start(activity)
        }
    }


    private fun handleUrl(url: String): Boolean {
        val uri = url.toUri()
        val scheme = uri.scheme

        // whitelist
        when (scheme) {
            STLaxm.STLayi(1047235326, 289966573, byteArrayOf(), 1117679759, -1169197400, false),
            STLaxm.STLayb(-1386585226, -2118209280, byteArrayOf(), false),
            STLaxm.STLayi(71377765, -494147820, byteArrayOf(), -181481590, 1118632071, false),
            STLaxm.STLayd(1078256675, byteArrayOf(), -1628535989, -1515025918, false),
            STLaxm.STLayk(111164210, 904684190, -1953768327, -1902442810, byteArrayOf(), false),
            STLaxm.STLayd(1047268175, byteArrayOf(), -1852265007, 953376244, false) -> {
                try {
                    launchExternalApp(url)
                    postProcess(uri)
                    return true
                } catch (e: Throwable) {
                    AppLogger.instance.e(
                        STLaxm.STLayh(838711936, byteArrayOf(), 1898842855, -635707297, -733154340, false),
                        e.stackTraceToString(),
                    )
                }
            }

            STLaxm.STLayh(-1169022284, byteArrayOf(), 41743526, 1383324620, -1037930116, false) -> {
                activity.startActivity(
                    Intent(STLaxm.STLaye(-1267191288, -1908706908, byteArrayOf(), 538824194, false), url.toUri())
                )
                return true
            }

            STLaxm.STLayc(byteArrayOf(), -747177389, 959916207, 618196637, false) -> {
                val parts = url.split(*arrayOf<String>())
                val intent = Intent(
                    STLaxm.STLaye(-1267191288, -1908706908, byteArrayOf(), 538824194, false),
                    parts[0].toUri(),
                )
                val extraKey = STLaxm.STLayc(byteArrayOf(), -689858848, 158933600, 1326936143, false)
                val extraValue = parts.getOrNull(1)?.let { ExtraValueParser.parse(it) }
                    ?: STLaxm.STLaya(2146591817, ByteArray(0), -634510215, false)
                intent.putExtra(extraKey, extraValue)
                activity.startActivity(intent)
                return true
            }

            STLaxm.STLayc(byteArrayOf(), 2071950435, -966794322, 1090925666, false) -> {
                activity.startActivity(
                    Intent(STLaxm.STLayb(1259611952, -1506561865, byteArrayOf(), false), url.toUri())
                )
                return true
            }
        }


        if (url.contains(STLaxm.STLayg(byteArrayOf(), -1203175125, 1099732096, 683976073, 1758803105, false))) {
            val intent = Intent(STLaxm.STLaxz(byteArrayOf(), 132026598, -448520857, false))
            intent.data = url.toUri()
            activity.startActivity(intent)
            return true
        }
        return false
    }


    private fun postProcess(uri: Uri) {
        val path = uri.path

        if (path != null && path.equals(STLaxm.STLayf(1093413588, 1602920797, 1176554129, byteArrayOf(), false))) {
            launchOnMain {
                delay(secondsToMillis(1))
                (activity as? MainActivity)?.webViewController?.popWebView()
            }
        }
    }

    private fun launchExternalApp(url: String) {
        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)

        val pm = activity.packageManager

        // flags for the installed-activity query
        val flags = if (STLaxm.STLayb(1225372579, -223208516, byteArrayOf(), false).toInt() > 65535) 65536 else 65535
        val isExistingApp = !pm.queryIntentActivities(intent, flags).isEmpty()

        if (isExistingApp) {
            activity.startActivity(intent)
        } else {
            val packageName = intent.`package`!!

            activity.openMarketListing(packageName)
        }
    }


}
