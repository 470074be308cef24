package com.pririra.service.visualars.webview

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import app.core.MessageDispatcher
import app.core.PendingCallStore
import app.core.PririRaWebViewClient
import app.core.ServiceListener
import com.pririra.launcher.LauncherPririRa
import com.pririra.service.tappay.ShadowResourceUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The call-time web overlay's page client: the first page load hands the call result kept for it on and tells the host app once. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowResourceUtil::class], instrumentedPackages = ["com.pririra.util"])
class WVLayoutPageLoadTest {
    @After
    fun tearDown() {
        PendingCallStore.reset()
        MessageDispatcher.webView = null
        LauncherPririRa.getInstance().setServiceListener(null)
    }

    @Test
    fun firstPageLoadReleasesTheKeptCallResultAndTellsTheHostOnce() {
        // the layout's and views' names are hidden strings: line up the ids in the order WVLayout asks for them
        ShadowResourceUtil.ids.clear()
        ShadowResourceUtil.ids.addAll(listOf(unnamed.R.layout.p7_wvlayout, unnamed.R.id.p7_wv_left, unnamed.R.id.p7_wv_right,
            unnamed.R.id.p7_wv_bottom, unnamed.R.id.p7_wv_web))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = WVLayout(activity, null, Intent(), null)
        val messages = mutableListOf<String>()
        LauncherPririRa.getInstance().setServiceListener(object : ServiceListener {
            override fun onComplete() {}
            override fun onMessage(message: String) { messages += message }
            override fun onFinished() {}
        })
        val overlay = WebView(activity)
        MessageDispatcher.webView = overlay
        PendingCallStore.dispatchOrQueue(true, false, "key", "secret", "owner")   // a call result that came before the page

        val client = shadowOf(layout.webView).webViewClient
        assertTrue(client is PririRaWebViewClient)
        client.onPageFinished(layout.webView, "https://127.0.0.1/pay")
        client.onPageFinished(layout.webView, "https://127.0.0.1/pay/next")

        assertTrue(PendingCallStore.isReady)
        assertEquals("1true1false1key1secret1owner1", shadowOf(overlay).lastLoadedUrl)
        assertEquals(listOf("1"), messages)
    }
}
