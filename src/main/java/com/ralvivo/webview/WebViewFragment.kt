/*
 * Hosts a CarrotWebView inside a fragment that a MainActivity tracks in its webViewStack.
 * newInstance records the activity, name, start URL and an optional Message. onCreateView inflates
 * the binding and caches its web view. onViewCreated then registers the fragment with the
 * activity's stack, makes its web view the foreground one, pauses the fragment beneath it and sets
 * up the JavaScript bridge. When a Message was supplied, the new web view is placed into the
 * message's WebViewTransport and the message is dispatched; init must run before onViewCreated
 * because initWebView reads the stored activity and URL.
 */
package com.ralvivo.webview

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.ralvivo.activity.MainActivity
import java.lang.ref.WeakReference
import unnamed.CallDispatcher
import unnamed.ReflectiveApiDispatcher
import unnamed.ReflectiveInvoker
import unnamed.StringDecoder
import unnamed.WebViewBinding
import unnamed.enableJavascriptBridge

@Suppress("DEPRECATION")
class WebViewFragment: Fragment() {
    private lateinit var binding: WebViewBinding
    /**
     * Held weakly so the fragment does not keep the activity alive; if the referent is gone, or
     * init never ran because the framework recreated the fragment itself, initWebView skips every
     * setup step.
     */
    private var activityRef: WeakReference<MainActivity>? = null
    var name: String? = null

    private var initUrl: String? = null
    private var initMsg: Message? = null

    /**
     * Assigned in onCreateView; other fragments reach it as prevFragment.webView to pause it, and
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var webView: CarrotWebView

    private fun init(activity: MainActivity, name: String, initUrl: String?, msg: Message?) {
        this.activityRef = WeakReference(activity)
        this.name = name
        this.initUrl = initUrl
        this.initMsg = msg
    }

    private fun initWebView() {
        val activity = activityRef?.let { ReflectiveApiDispatcher.invokeApi(it, ReflectiveApiDispatcher.referentKey, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeStr2(814435493, 1370973272, byteArrayOf(), 874821123, false)) > 1) 1 else 0)) } as MainActivity?

        if (activity != null) {
            Integer.parseInt(StringDecoder.decodeStr2(814435493, 1370973272, byteArrayOf(), 874821123, false))
            val webviewStack = activity.webViewStack

            val addArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithKeys(-1060661994, -657578242, byteArrayOf(), 805993922, 816062695, false)) > 0) 1 else 0)
            addArgs[if (Integer.parseInt(StringDecoder.decodeStr2(814435493, 1370973272, byteArrayOf(), 874821123, false)) > 1) 1 else 0] = this
            ReflectiveInvoker.invoke(webviewStack, ReflectiveInvoker.addKey, addArgs)

            activity.foregroundWebView = this.webView

            // The size is read after this fragment was added, so a size above the parsed threshold
            // means an older web view lies below this one.
            val sizeAfterPush = ReflectiveInvoker.invoke(
                activity.webViewStack,
                ReflectiveInvoker.sizeKey, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeStr2(814435493, 1370973272, byteArrayOf(), 874821123, false)) > 1) 1 else 0)
            ) as Int

            if (sizeAfterPush > (if (Integer.parseInt(StringDecoder.decodeWithKeys(-1060661994, -657578242, byteArrayOf(), 805993922, 816062695, false)) <= 0) 0 else 1)) {
                // Pause the web view below the newly pushed one
                activity.runOnUiThread {
                    // Read again on the UI thread and reduced by 2 (the literal "2" parses above
                    // 1), so with three fragments stacked the get call receives index 1, the one
                    // just below the top.
                    val secondTopIdx = ReflectiveInvoker.invoke(
                        activity.webViewStack,
                        ReflectiveInvoker.sizeKey,
                        arrayOfNulls<Any>(if (Integer.parseInt("0") > 1) 1 else 0)
                    ) as Int - (if (Integer.parseInt("2") > 1) 2 else 1)

                    val prevFragment = ReflectiveInvoker.invoke(
                        activity.webViewStack,
                        ReflectiveInvoker.getKey,
                        arrayOf<Any>(secondTopIdx)
                    ) as WebViewFragment
                    prevFragment.webView.onPause()
                }
            }

            // Register the web view to receive the context menu on long press
            val webView = binding.webView
            registerForContextMenu(webView)

            // Bridge events from the page are routed to CallDispatcher together with the hosting
            // activity.
            binding.webView.initCarrotWebView(activity, initUrl) { e -> CallDispatcher.handleBridgeEvent(activity, e) }
            binding.webView.enableJavascriptBridge(activity)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = WebViewBinding.inflate(
            inflater,
            container,
            Integer.parseInt(StringDecoder.decodeStr2(814435493, 1370973272, byteArrayOf(), 874821123, false)) > 1
        )
        this.webView = binding.webView
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()

        val msg = initMsg
        if (msg != null) {
            Integer.parseInt(StringDecoder.decodeStr2(814435493, 1370973272, byteArrayOf(), 874821123, false))
            // The cast throws ClassCastException if the message object is not a WebViewTransport.
            val transport = msg.obj as WebView.WebViewTransport

            val transportArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithKeys(-1060661994, -657578242, byteArrayOf(), 805993922, 816062695, false)) > 0) 1 else 0)
            transportArgs[if (Integer.parseInt(StringDecoder.decodeStr2(814435493, 1370973272, byteArrayOf(), 874821123, false)) > 1) 1 else 0] = webView
            ReflectiveApiDispatcher.invokeApi(transport, ReflectiveApiDispatcher.setWebViewKey, transportArgs)
            ReflectiveApiDispatcher.invokeApi(msg, ReflectiveApiDispatcher.sendToTargetKey, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeStr2(814435493, 1370973272, byteArrayOf(), 874821123, false)) > 1) 1 else 0))
        }
    }

    companion object {
        /**
         * init runs inside apply before the fragment is returned, so the stored fields are set
         * before any lifecycle callback; initUrl and msg default to null.
         */
        fun newInstance(activity: MainActivity, name: String, initUrl: String? = null, msg: Message? = null): WebViewFragment {
            return WebViewFragment().apply {
                Integer.parseInt(StringDecoder.decodeStr8(-1399365524, 188867522, -1218553078, -466294636, byteArrayOf(), false))
                init(activity, name, initUrl, msg)
            }
        }
    }
}
