/*
 * Robolectric tests of DUKPT key download and the device integrity check against an HTTP gateway
 * served in-process. setUp starts the server on a free port and points HostMessage.gatewayUrl at
 * it. Each request is recorded by path and JSON body, and each reply carries dukptCode, which a
 * test sets before downloading to make the gateway accept or refuse. download wraps
 * CheckIntegrity.updateKey in a latch. The tests then check the request sequence, the outcome and
 * the COMPLETE_KEY_DOWNLOAD flag in the encrypted preferences.
 */
package com.velderia.cellfie.entry

import android.app.Activity
import android.util.Base64
import com.sun.net.httpserver.HttpServer
import com.velderia.cellfie.entry.callback.CellfieEntryCallback
import com.velderia.cellfie.entry.data.ResponseCode
import com.velderia.cellfie.entry.data.ReturnData
import com.velderia.cellfie.entry.payment.PayOn
import com.velderia.cellfie.entry.data.encryptedprefer.EncryptedPrefer
import com.velderia.cellfie.entry.deviceManagement.CheckIntegrity
import com.velderia.cellfiegw.proxy.HostMessage
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** DUKPT key download (Keydn + Auth_Start, Ipek + Auth_End) against a local gateway, and the integrity rule. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowDamoDUKPT::class],
    instrumentedPackages = ["com.elbevo.damodukpt"]
)
class DukptKeyDownloadTest {
    private lateinit var server: HttpServer
    /**
     * Path without its leading slash paired with the parsed body, in arrival order; copy-on-write
     * because the server thread appends while the test thread reads.
     */
    private val requests = CopyOnWriteArrayList<Pair<String, JSONObject>>()
    /**
     * Echoed as dukptRespCode in every reply; 0 unless a test sets it before calling download.
     */
    private var dukptCode = 0

    @Before
    fun setUp() {
        // The provider is registered before any EncryptedPrefer or CheckIntegrity is built in a
        // test.
        FakeAndroidKeyStore.install()
        EncryptedPrefer.instance = null
        // Port 0 lets the system pick a free port; the gateway URL below is built from the port
        // actually bound.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val msg = ex.requestURI.path.trimStart('/')
            val body = JSONObject(ex.requestBody.readBytes().toString(Charsets.UTF_8))
            requests += msg to body
            val b64 = { s: String -> Base64.encodeToString(s.toByteArray(), Base64.NO_WRAP) }
            // Keydn answers the challenge (random, its hash, signature); Ipek answers the encrypted IPEK.
            val answer = JSONObject().put("dukptRespCode", dukptCode).put("vanRespCode", "0000")
            if (msg == "keydn") answer.put("randomData", b64("rand")).put("hashData", b64("hash")).put("signValue", b64("sign"))
            // The KSN from the request is trimmed and folded into the returned value, so each IPEK
            // answer depends on the KSN that was sent.
            if (msg == "ipek") answer.put("enc", b64("ipek-for-" + body.getString("ksn").trim()))
            val out = answer.toString().toByteArray()
            ex.sendResponseHeaders(200, out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
        server.start()
        HostMessage.gatewayUrl = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun tearDown() {
        server.stop(0)
        // Cleared so a later test cannot reach this stopped server's port.
        HostMessage.gatewayUrl = null
    }

    private fun download(integrity: CheckIntegrity): String {
        val done = CountDownLatch(1)
        var result = ""
        integrity.updateKey("CAT-1", "STORE-9", object : CellfieEntryCallback {
            override fun success() { result = "success"; done.countDown() }
            override fun fail() { result = "fail"; done.countDown() }
            override fun execute() {}
        })
        // Fails the test if neither success nor fail is called within 20 seconds; the latch also
        // makes result, written in the callback, visible here.
        assertTrue(done.await(20, TimeUnit.SECONDS))
        return result
    }

    @Test
    fun keyDownloadReachesTheGatewayAndMarksTheKeyComplete() {
        val integrity = CheckIntegrity(RuntimeEnvironment.getApplication())
        val result = download(integrity)
        assertEquals(listOf("keydn", "ipek"), requests.map { it.first })
        assertEquals("success", result)
        assertEquals("CAT-1", requests[0].second.getString("catId"))
        assertEquals("STORE-9", requests[0].second.getString("storeNum"))
        assertTrue(requests[1].second.getString("ksn").isNotBlank())
        assertTrue(integrity.encryptedPrefer.booleanGet("COMPLETE_KEY_DOWNLOAD"))
    }

    @Test
    fun gatewayRefusalFailsTheDownload() {
        dukptCode = 601
        val integrity = CheckIntegrity(RuntimeEnvironment.getApplication())
        assertEquals("fail", download(integrity))
        assertEquals(listOf("keydn"), requests.map { it.first })
        assertTrue(!integrity.encryptedPrefer.booleanGet("COMPLETE_KEY_DOWNLOAD"))
    }

    @Test
    fun integrityFailsWithoutDeviceIdThenWithoutKek() {
        val integrity = CheckIntegrity(RuntimeEnvironment.getApplication())
        // A fresh install has no DEVICE_ID, which gives C602; once DEVICE_ID is saved the check
        // gets further and reports C114 instead.
        assertEquals(ResponseCode.C602.code, integrity.checkIntegrity())
        integrity.encryptedPrefer.save("DEVICE_ID", "device-1")
        assertEquals(ResponseCode.C114.code, integrity.checkIntegrity())
    }

    @Test
    fun paymentWaitsForTheKeyDownload() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val returnData = ReturnData()
        val codes = mutableListOf<Int>()
        val callback = object : CellfieEntryCallback {
            override fun success() {}
            // Fail codes are negated so one list shows which callback fired: -C602 means fail with
            // C602, and a positive code means execute.
            override fun fail() { codes += -returnData.outResponseCode }
            override fun execute() { codes += returnData.outResponseCode }
        }
        val pay = {
            PayOn().nfcReader(app, activity, "M-1", "REF-1", HostMessage.gatewayUrl, 1000, 7, 1, returnData,
                null, null, 0, false, 3, 60, 1, 1, callback)
        }
        // Before any download the payment is refused through fail with C602; after a successful
        // download the same call reaches execute, first with C201.
        pay()
        assertEquals(listOf(-ResponseCode.C602.code), codes)
        assertEquals("success", download(CheckIntegrity(app)))
        codes.clear()
        pay()
        assertEquals(ResponseCode.C201.code, codes.first())
    }
}
