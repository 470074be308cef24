package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * Job 1, app start: CarrotApp resets PushTokenManager, and the push token is then sent to the app's
 * server. The server is a local HTTPS replacement on 127.0.0.1 (the app's client speaks HTTPS only)
 * that keeps the tokens posted to /api/v1/common/app/fcm/token with a bearer header.
 * CarrotApp cannot start yet (HiltComponents), so the plain Application runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushTokenManagerTest {
    private class Posted(val auth: String?, val body: String)

    private val posted = CopyOnWriteArrayList<Posted>()
    private lateinit var server: HttpsServer
    private val previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory()

    @Before
    fun startServer() {
        val password = "changeit".toCharArray()
        val store = File.createTempFile("push-local", ".p12").apply { delete() }
        ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "local",
            "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "1",
            "-storetype", "PKCS12", "-keystore", store.path, "-storepass", "changeit", "-keypass", "changeit")
            .redirectErrorStream(true).start().waitFor()
        val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, password) } }
        val tls = SSLContext.getInstance("TLS")
        tls.init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }.keyManagers,
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }.trustManagers, null)
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.socketFactory)
        server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.httpsConfigurator = HttpsConfigurator(tls)
        server.createContext("/api/v1/common/app/fcm/token") { ex ->
            val auth = ex.requestHeaders.getFirst("Authorization")
            val ok = ex.requestMethod == "POST" && auth?.startsWith("Bearer ") == true
            if (ok) posted += Posted(auth, ex.requestBody.reader().readText())
            val reply = if (ok) "{}".toByteArray() else "{\"message\":\"unauthorized\"}".toByteArray()
            ex.sendResponseHeaders(if (ok) 200 else 401, reply.size.toLong())
            ex.responseBody.use { it.write(reply) }
        }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop(0)
        HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory)
    }

    @Test
    fun registerSendsTheFirebaseTokenAndClearsThePendingFlag() {
        PushTokenManager.reset(ApplicationProvider.getApplicationContext())
        val fcmToken = FirebaseMessaging.getInstance().token.result

        PushTokenManager.register("https://127.0.0.1:${server.address.port}", "access-1")

        val end = System.currentTimeMillis() + 10_000
        while ((posted.isEmpty() || PrefsStore.getFlag()) && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(1, posted.size)
        assertEquals("Bearer access-1", posted[0].auth)
        assertTrue(posted[0].body, posted[0].body.contains(fcmToken))
        assertFalse(PrefsStore.getFlag())
    }
}
