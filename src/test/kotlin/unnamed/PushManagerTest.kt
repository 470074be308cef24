/*
 * Drives PushManager against the push library, which is pointed at an in-process LocalPushServer.
 * setUp fixes the device id, starts a fresh server, sets the library's base URL to it and clears
 * the SafeOnPushClient singleton. The first test follows initialize through the token fetch to
 * reportOpenAll, which marks as read only the messages sent to the given member. The second writes
 * a registration file, logs out, and checks that a later token update is refused with C105 and
 * never reaches the device endpoint.
 */
package unnamed

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.veltania.pushlib.LocalPushServer
import com.veltania.pushlib.SafeOnFcmListenerService
import com.veltania.pushlib.SafeOnPushClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 2 as the app drives it: PushManager over the push library, against the local push server (the library's
 *  base-URL setting points at it; PushManager keeps whatever is set there). */
@RunWith(RobolectricTestRunner::class)
class PushManagerTest {
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: LocalPushServer

    @Before fun setUp() {
        // A fixed ANDROID_ID keeps the device UUID that the library derives the same in setUp and
        // in the file written by the second test.
        android.provider.Settings.Secure.putString(ctx.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        server = LocalPushServer()
        SafeOnFcmListenerService.BASE_URL = server.baseUrl
        // Without this reset, getInstance would return a client built by an earlier test against a
        // closed server.
        SafeOnPushClient.mInstance = null
    }

    @After fun tearDown() = server.close()

    @Test fun initializeGetsTheTokenAndOpenAllMarksTheMembersMessagesRead() {
        PushManager.initialize(ctx)
        shadowOf(Looper.getMainLooper()).idle()
        // initialize must leave the base URL exactly as setUp set it.
        assertEquals(server.baseUrl, SafeOnFcmListenerService.BASE_URL)
        assertTrue(SafeOnPushClient.getInstance(ctx).pushToken.isNotEmpty())

        server.send("100", "t1", "b1"); server.send("200", "t2", "b2")
        PushManager.reportOpenAll(ctx, "100")
        val req = server.awaitRequest("/mrc/openAll/android")
        assertEquals("100", req.form["memberNo"])
        // Of the two messages, in send order, only member 100's is opened.
        assertEquals(listOf(true, false), server.messages.map { it.opened })
    }

    @Test fun logoutForgetsTheRegisteredMemberSoATokenUpdateIsRefused() {
        PushManager.initialize(ctx)
        shadowOf(Looper.getMainLooper()).idle()
        // Comma-separated member, token and device UUID, so that logout has a registered member to
        // forget.
        ctx.openFileOutput("push_Info.dat", Context.MODE_PRIVATE).use {
            it.write("100,tok,${com.veltania.pushlib.util.SystemUtil.GetDeviceUUID(ctx)}".toByteArray())
        }
        PushManager.logout(ctx)
        var code: String? = null
        // Delegating to PushEventHandler keeps every other callback as the app handles it; only
        // the registration result type is captured.
        SafeOnPushClient.getInstance(ctx).setPushEventListener(object : com.veltania.pushlib.PushEventListener by PushEventHandler {
            override fun onRegPushServiceResult(type: String?, data: org.json.JSONObject?) { code = type }
        })
        PushManager.updateToken(ctx, "tok-2")
        assertEquals("C105", code)
        assertTrue(server.requests.none { it.path == "/device/android" })
    }
}
