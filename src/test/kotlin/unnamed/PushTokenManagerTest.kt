package unnamed

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.ralvivo.testing.LocalHttps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Job 1, app start: CarrotApp resets PushTokenManager, and the push token is then sent to the app's
 * server. The server is a local HTTPS replacement on 127.0.0.1 (the app's client speaks HTTPS only)
 * that keeps the tokens posted to /api/v1/common/app/fcm/token with a bearer header.
 */
@RunWith(RobolectricTestRunner::class)
class PushTokenManagerTest {
    private class Posted(val auth: String?, val body: String)

    private val posted = CopyOnWriteArrayList<Posted>()
    private val server = LocalHttps().handle("/api/v1/common/app/fcm/token") { ex ->
        val auth = ex.requestHeaders.getFirst("Authorization")
        val ok = ex.requestMethod == "POST" && auth?.startsWith("Bearer ") == true
        if (ok) posted += Posted(auth, ex.requestBody.reader().readText())
        LocalHttps.reply(ex, if (ok) 200 else 401, if (ok) "{}" else "{\"message\":\"unauthorized\"}")
    }.start()

    @After
    fun stopServer() = server.close()

    @Test
    fun registerSendsTheFirebaseTokenAndClearsThePendingFlag() {
        PushTokenManager.reset(ApplicationProvider.getApplicationContext())
        val fcmToken = FirebaseMessaging.getInstance().token.result

        PushTokenManager.register(server.baseUrl, "access-1")

        val end = System.currentTimeMillis() + 10_000
        while ((posted.isEmpty() || PrefsStore.getFlag()) && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(1, posted.size)
        assertEquals("Bearer access-1", posted[0].auth)
        assertTrue(posted[0].body, posted[0].body.contains(fcmToken))
        assertFalse(PrefsStore.getFlag())
    }
}
