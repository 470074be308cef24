package unnamed

import android.app.Application
import android.content.Context
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.ralvivo.data.repository.bbi.model.BbiUserData
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The BBI repository: stored plugs and users, and the BBI token from the server. CarrotApp is not in the build.
 * The device list is joined with a hidden separator (placeholder "1"), so the plug's address holds no "1".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TripTrackerTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val requests = mutableListOf<String>()
    private var status = 200

    // The token server (the app speaks HTTPS only): answers a bearer-authorised POST with a token made from the
    // caller's id.
    private val tls = SSLContext.getInstance("TLS").apply {
        val store = File.createTempFile("bbi-local", ".p12").apply { delete() }
        ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "local",
            "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "1",
            "-storetype", "PKCS12", "-keystore", store.path, "-storepass", "changeit", "-keypass", "changeit")
            .redirectErrorStream(true).start().waitFor()
        val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, "changeit".toCharArray()) } }
        init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, "changeit".toCharArray()) }.keyManagers,
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }.trustManagers, null)
    }
    private val previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
    private val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        httpsConfigurator = HttpsConfigurator(tls)
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.socketFactory)
        createContext(tokenPath) { ex ->
            val auth = ex.requestHeaders.getFirst("Authorization").orEmpty()
            requests += "${ex.requestMethod} ${ex.requestURI.path} $auth"
            val body = if (status == 200) JSONObject().put("token", "tok-" + auth.removePrefix("Bearer ")).toString() else ""
            ex.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.length.toLong())
            ex.responseBody.use { it.write(body.toByteArray()) }
        }
        start()
    }

    private val tracker = TripTracker(
        context,
        LocationUpdates(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager),
        object : DeviceInfoProvider {
            override val correctApi = "1001"
            override val wrongApi = "C-77"
            override val deviceId = "install-42"
        },
        object : StorageProvider {
            override val baseUrl = "https://127.0.0.1:${server.address.port}"
        },
    )
    private val plug = BbiUserData(memberId = "1001", deviceId = "dev-1", deviceAddress = "C0:FF:EE:00:00:02")

    @After fun stop() {
        server.stop(0)
        HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory)
    }

    @Test
    fun bbiTokenFromServerIsStoredForEveryPlug() {
        tracker.saveUserData(plug, true)
        assertTrue(runBlocking { tracker.requestBbiToken() })
        assertEquals(listOf("POST $tokenPath Bearer install-42"), requests)
        assertEquals("tok-install-42", tracker.getUserDataByAddress(plug.deviceAddress)?.bbiToken)
    }

    @Test
    fun refusedTokenRequestLeavesPlugsAsTheyWere() {
        status = 500
        tracker.saveUserData(plug, true)
        assertFalse(runBlocking { tracker.requestBbiToken() })
        assertEquals(plug, tracker.getUserDataByAddress(plug.deviceAddress))
    }

    @Test
    fun selectedPlugJoinsDeviceListAndIsDeletedWithItsFiles() {
        tracker.saveUserData(plug, true)
        tracker.setToken("t-1")
        assertEquals(listOf(plug.deviceAddress), tracker.getDeviceList())
        assertEquals("t-1", tracker.getToken())

        tracker.deleteDeviceFiles(plug.deviceAddress)
        assertNull(tracker.getUserDataByAddress(plug.deviceAddress))
        assertTrue(tracker.getDeviceList().isEmpty())
    }
}
