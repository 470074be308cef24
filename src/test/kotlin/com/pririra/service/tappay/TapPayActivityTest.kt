/*
 * Runs TapPayActivity under Robolectric against an in-process HttpServer that answers as the
 * payment gateway, with shadowed DUKPT and resource lookups and a fake keystore. setUp wires the
 * server, NFC and resource ids before each test, and tearDown resets the static state.
 * startPayment launches the screen, starts verification and polls until it succeeds or loads a
 * page URL. The tests check the request order, reader mode and what reaches the caller's handler.
 */
package com.pririra.service.tappay

import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import com.pririra.service.tappay.jsp.JSCallFun_NFC
import com.pririra.service.tappay.view.TapPayActivity
import com.sun.net.httpserver.HttpServer
import com.velderia.cellfie.entry.FakeAndroidKeyStore
import com.velderia.cellfie.entry.ShadowDamoDUKPT
import com.velderia.cellfie.entry.data.encryptedprefer.EncryptedPrefer
import com.velderia.cellfiegw.proxy.HostMessage
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNfcAdapter
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tap to pay: the page's payment request (what the bridge's REQUEST_NFC_TAG_PAYMENT hands to the screen) runs the
 * integrity check; with no key yet, the DUKPT key download goes to the local gateway, and then the card reader starts.
 * The page's bridge calls reach the screen through the local broadcast and go on to the caller's handler.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowDamoDUKPT::class, ShadowResourceUtil::class],
    instrumentedPackages = ["com.elbevo.damodukpt", "com.pririra.util"]
)
class TapPayActivityTest {
    private lateinit var server: HttpServer
    /**
     * Holds the path of each request in arrival order; the server's thread writes it while the
     * test thread reads it.
     */
    private val requests = CopyOnWriteArrayList<String>()
    /**
     * Sent back as dukptRespCode in every answer: 0 on the passing path, while a test sets 601
     * before starting in order to get a refusal.
     */
    private var dukptCode = 0

    @Before
    fun setUp() {
        // Fresh keystore and EncryptedPrefer state, so a key left from an earlier test does not
        // skip the download.
        FakeAndroidKeyStore.install()
        EncryptedPrefer.instance = null
        // Both the adapter shadow and the package manager must report NFC before
        // NfcAdapter.getDefaultAdapter gives an adapter here.
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        // Port 0 lets the system pick a free port, which is read back for gatewayUrl.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val msg = ex.requestURI.path.trimStart('/')
            ex.requestBody.readBytes()
            requests += msg
            val b64 = { s: String -> android.util.Base64.encodeToString(s.toByteArray(), android.util.Base64.NO_WRAP) }
            // Every answer carries the current dukptCode and vanRespCode 0000. keydn adds base64
            // random, hash and signature fields, and ipek adds enc.
            val answer = JSONObject().put("dukptRespCode", dukptCode).put("vanRespCode", "0000")
            if (msg == "keydn") answer.put("randomData", b64("rand")).put("hashData", b64("hash")).put("signValue", b64("sign"))
            if (msg == "ipek") answer.put("enc", b64("ipek"))
            val out = answer.toString().toByteArray()
            ex.sendResponseHeaders(200, out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
        server.start()
        // Points the gateway client at this server; tearDown sets it back to null.
        HostMessage.gatewayUrl = "http://127.0.0.1:${server.address.port}"
        ShadowResourceUtil.ids.clear()
        // The lookups take these ids in this order: layout, web view, image.
        ShadowResourceUtil.ids.addAll(listOf(unnamed.R.layout.p8_tappay, unnamed.R.id.p8_tappay_web, unnamed.R.id.p8_tappay_image))
    }

    @After
    fun tearDown() {
        server.stop(0)
        HostMessage.gatewayUrl = null
        ShadowResourceUtil.ids.clear()
        // Clears the static handler so it does not outlive this test.
        TapPayActivity.setServiceHandler(null)
    }

    private fun startPayment(): TapPayActivity {
        val app = RuntimeEnvironment.getApplication()
        // The reader parameters travel in the launch intent (under the key that ServiceResponseParser's decoder gives
        // its blank text); the JSON's keys are hidden strings ("1"), so one value answers every field: 7 is the
        // currency PayOn takes.
        val intent = Intent(app, TapPayActivity::class.java).putExtra("", JSONObject().put("1", 7).toString())
        val activity = Robolectric.buildActivity(TapPayActivity::class.java, intent).create().get()
        // Starts the integrity check directly, as the page's payment request would.
        activity.startVerification("struct", "json")
        // The work runs off the main thread, so the loop idles the main looper every 20 ms until
        // checkSucess is set, the page loads a URL (the failure callback), or 20 seconds pass.
        val deadline = System.currentTimeMillis() + 20_000
        val page = shadowOf(TapPayActivity.getWebView(activity))
        while (System.currentTimeMillis() < deadline && !activity.checkSucess && page.lastLoadedUrl == null) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A last idle runs anything posted after the loop ended.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun paymentRequestDownloadsTheKeyThenStartsTheCardReader() {
        val activity = startPayment()
        // Only the first two requests are checked: the key download asks keydn, then ipek.
        assertEquals(listOf("keydn", "ipek"), requests.take(2))
        assertTrue(activity.checkSucess)
        val adapter = NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())
        assertTrue(shadowOf(adapter).isInReaderMode)
    }

    @Test
    fun refusedKeyDownloadKeepsTheReaderOff() {
        dukptCode = 601
        val activity = startPayment()
        // The whole list is compared, so with code 601 no ipek request may follow keydn.
        assertEquals(listOf("keydn"), requests)
        assertFalse(activity.checkSucess)
        // the page hears C600 (key download needed) through its callback script
        assertTrue(shadowOf(TapPayActivity.getWebView(activity)).lastLoadedUrl.contains("C600"))
        assertFalse(shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).isInReaderMode)
    }

    @Test
    fun pageSuccessThroughTheBridgeReachesTheCaller() {
        val app = RuntimeEnvironment.getApplication()
        // No payment extras are needed, since this test never starts the payment flow.
        val activity = Robolectric.buildActivity(TapPayActivity::class.java, Intent(app, TapPayActivity::class.java)).setup().get()
        activity.vibrator = app.getSystemService(Vibrator::class.java)   // its service name is a hidden string
        val got = mutableListOf<Pair<Int, Any?>>()
        // Records each message's what and obj; returning true marks the message handled.
        TapPayActivity.setServiceHandler(Handler(Looper.getMainLooper()) { got += it.what to it.obj; true })
        val bridge = shadowOf(TapPayActivity.getWebView(activity)).getJavascriptInterface("1") as JSCallFun_NFC
        bridge.notifySuccess("pay/detail/7")
        shadowOf(Looper.getMainLooper()).idle()
        // A success from the bridge arrives as what 3000 with the path as obj.
        assertEquals(listOf(3000 to "pay/detail/7"), got)
    }
}
