package unnamed

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ralvivo.testing.LocalHttps
import com.veltania.pushlib.LocalPushServer
import com.veltania.pushlib.SafeOnFcmListenerService
import com.veltania.pushlib.SafeOnPushClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The settings screen's notification switch (createNavGraph → NotificationSettings.save): the flag is stored, the
 * push server learns the member's choice, and the app server gets or drops the Firebase token with the member's
 * bearer token. Both servers run on 127.0.0.1; NotificationSettings.channelName is the app server's address.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    private val posted = CopyOnWriteArrayList<String>()
    private val app = LocalHttps()
        .handle("/api/v1/common/app/fcm/token") { ex -> posted += "add " + ex.requestHeaders.getFirst("Authorization"); LocalHttps.reply(ex, 200, "{}") }
        .handle("/api/v1/common/app/fcm/token/remove") { ex -> posted += "remove " + ex.requestHeaders.getFirst("Authorization"); LocalHttps.reply(ex, 200, "{}") }
        .start()
    private lateinit var push: LocalPushServer

    @Before fun setUp() {
        android.provider.Settings.Secure.putString(ctx.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        push = LocalPushServer()
        SafeOnFcmListenerService.BASE_URL = push.baseUrl
        SafeOnPushClient.mInstance = null
        // what the app's start does: the push library and the token store
        PushManager.initialize(ctx)
        shadowOf(Looper.getMainLooper()).idle()
        PushTokenManager.reset(ctx)
        NotificationSettings.channelName = app.baseUrl
    }

    @After fun tearDown() { push.close(); app.close() }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test fun onRegistersTheTokenAndOffRemovesIt() {
        NotificationSettings.save(ctx, "100", "refresh-1", true)
        waitFor { posted.isNotEmpty() }
        assertEquals(listOf("add Bearer refresh-1"), posted)
        assertEquals("Y", push.awaitRequest("/device/notification/android").form["notificationYn"])
        assertEquals("100", push.requests.last().form["memberNo"])
        // the flag's prefs name and key are hidden ("1")
        assertTrue(ctx.getSharedPreferences("1", 0).getBoolean("1", false))

        push.requests.clear()
        NotificationSettings.save(ctx, "100", "refresh-1", false)
        waitFor { posted.size > 1 }
        assertEquals("remove Bearer refresh-1", posted[1])
        assertEquals("N", push.awaitRequest("/device/notification/android").form["notificationYn"])
        assertFalse(ctx.getSharedPreferences("1", 0).getBoolean("1", true))
    }
}
