/*
 * Robolectric tests that drive SafeOnPushClient, SafeOnFcmListenerService, the push receivers and
 * the popup activity against a LocalPushServer started for each test. The listener turns each
 * reply into a string such as "service:000". Helpers feed token and message intents to the FCM
 * service, poll results while idling the main looper, and register a member. setUp fixes
 * ANDROID_ID, points the service's BASE_URL at the server and clears the client singleton before
 * building it, so each test starts from a new client with the listener attached.
 */
package com.veltania.pushlib

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessagingService
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 2: the push library's own calls (init, token, register, notification flag, logout, token update,
 *  open-all), its FCM service, local-push receiver, re-register receiver and popup activity, against the
 *  local push server. */
@RunWith(RobolectricTestRunner::class)
class PushLibraryTest {
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: LocalPushServer
    /**
     * Filled by the listener as kind:code, or token:code:token for tokens; tests compare or wait
     * for these exact strings.
     */
    private val results = mutableListOf<String>()
    private val listener = object : PushEventListener {
        override fun onRegPushTokenResult(code: String, pushToken: String?) { results += "token:$code:$pushToken" }
        override fun onRegPushServiceResult(code: String, data: JSONObject?) { results += "service:$code" }
        override fun onRegNotificationResult(code: String, data: JSONObject?) { results += "notification:$code" }
        override fun onRegNotificationAgreeResult(code: String?, msgType: String?, data: JSONObject?) {}
        override fun onRegNotificationAgreeTopicResult(a: String?, b: String?, c: String?, d: String?, e: String?, data: JSONObject?) {}
        override fun onEnableDoNotDisturbResult(code: String?, msgTypeCd: String?, data: JSONObject?) {}
        override fun onGetTopicListResult(code: String?, data: JSONObject?) {}
        override fun onExtensionResult(code: String?, msg: String?, data: JSONObject?) {}
    }

    @Before fun setUp() {
        // Set before any client is built in the test.
        android.provider.Settings.Secure.putString(ctx.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        server = LocalPushServer()
        SafeOnFcmListenerService.BASE_URL = server.baseUrl
        SafeOnPushClient.mInstance = null
        // Drops any FCM token left over from an earlier test.
        com.google.firebase.messaging.FirebaseMessaging.getInstance().deleteToken()
        SafeOnPushClient.getInstance(ctx).setPushEventListener(listener)
    }

    @After fun tearDown() = server.close()

    private fun newToken(token: String) {
        // Runs the service's new-token path through startCommand; callers check the token result
        // right after it returns, without waiting.
        Robolectric.buildService(SafeOnFcmListenerService::class.java,
            Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", token)).create().startCommand(0, 1)
    }

    private fun receive(vararg data: Pair<String, String>) {
        val intent = Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtra("from", "sender-1")
        data.forEach { intent.putExtra(it.first, it.second) }
        // Each pair becomes a data extra of the message; from is the same sender id that
        // initPushService is given.
        Robolectric.buildService(SafeOnFcmListenerService::class.java, intent).create().startCommand(0, 1)
    }

    private fun waitFor(what: String) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Idling on each pass runs anything queued on the main looper before results is
            // checked; polls every 20 ms for up to 10 seconds.
            shadowOf(Looper.getMainLooper()).idle()
            if (results.contains(what)) return
            Thread.sleep(20)
        }
        throw AssertionError("no $what; got $results")
    }

    private fun register(member: String): String {
        val client = SafeOnPushClient.getInstance(ctx)
        client.initPushService("sender-1")
        // Lets work queued on the main looper by init run before registering.
        shadowOf(Looper.getMainLooper()).idle()
        val uuid = com.veltania.pushlib.util.SystemUtil.GetDeviceUUID(ctx)
        client.regPushService(hashMapOf("memberNo" to member), uuid, true)
        // Waits for the server's 000 reply, so devices is already filled when register returns.
        waitFor("service:000")
        return uuid
    }

    @Test fun tokenRegisterFlagOpenAllLogoutAndTokenUpdateReachTheServer() {
        newToken("tok-1")
        assertTrue(results.contains("token:000:tok-1"))
        register("100")
        // single() also checks that registering made exactly one device.
        val device = server.devices.values.single()
        assertEquals("100" to "tok-1", device.memberNo to device.pushToken)

        val client = SafeOnPushClient.getInstance(ctx)
        client.regNotification("100", false)
        waitFor("notification:000")
        assertEquals("N", device.notificationYn)

        server.send("100", "t1", "b1"); server.send("100", "t2", "b2")
        var openAll: String? = null
        // The callback gets the code and the count field: both messages sent to member 100 are
        // opened, giving "000:2".
        client.getRemoteOpenAll("app", "100") { code, data -> openAll = "$code:${data.optInt("count")}" }
        server.awaitRequest("/mrc/openAll/android")
        // The request can reach the server before its reply reaches the callback, so the main
        // looper is idled until openAll is set.
        while (openAll == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals("000:2", openAll)
        assertTrue(server.messages.all { it.opened })

        // a changed token with auto-update on goes to updateToken, which re-registers the stored member
        SafeOnFcmListenerService.setAutoTokenUpdate(true)
        results.clear()
        // With auto-update on, the new token re-registers member 100 on the same udid, so there is
        // still one device, now holding tok-2.
        newToken("tok-2")
        waitFor("service:000")
        assertEquals("tok-2", server.devices.values.single().pushToken)

        // after logout the stored member is gone, so a token update is refused with C105
        client.logout()
        results.clear()
        // The refusal arrives before updateToken returns, so results is checked without waiting.
        client.updateToken("tok-3")
        assertEquals(listOf("service:C105"), results)
        SafeOnFcmListenerService.setAutoTokenUpdate(false)
    }

    @Test fun registrationWithoutTokenOrMemberIsRefusedLocally() {
        val client = SafeOnPushClient.getInstance(ctx)
        client.initPushService("sender-1")
        // With no token yet the call is answered with C901 at once, and results is checked without
        // waiting.
        client.regPushService(hashMapOf("memberNo" to "100"), "uuid", true)
        assertEquals(listOf("service:C901"), results)
        newToken("tok-1")
        results.clear()
        // The empty member gives C105; together with the empty request list, this shows neither
        // refusal reached the server.
        client.regPushService(hashMapOf("memberNo" to ""), "uuid", true)
        assertEquals(listOf("service:C105"), results)
        assertTrue(server.requests.isEmpty())
    }

    @Test fun receivedMessagePostsNotificationReportsReceiptAndDropsDuplicate() {
        val sent = server.send("100", "Hello", "Your trip is ready")
        // A fresh server's first message has tableKey 11 and seq 1, so id is "111", and the
        // notification is looked up by 111 as an integer.
        val id = sent.tableKey + sent.seq
        receive("messageId" to id, "type" to "01", "title" to "Hello", "alert" to "Your trip is ready", "kind" to "HTTP")
        server.awaitRequest("/mrc/android")
        val nm = ctx.getSystemService(NotificationManager::class.java)
        val posted = shadowOf(nm).getNotification(id.toInt())
        assertEquals("Hello", shadowOf(posted).contentTitle)
        assertEquals("Your trip is ready", shadowOf(posted).contentText)
        val deadline = System.currentTimeMillis() + 5000
        // Polls up to 5 seconds for the server thread to mark the message received.
        while (!sent.received && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(sent.received)

        // Clearing notifications first means any notification found after the second receive could
        // only come from the duplicate.
        nm!!.cancelAll()
        receive("messageId" to id, "type" to "01", "title" to "Again", "alert" to "dup", "kind" to "HTTP")
        assertNull(shadowOf(nm).getNotification(id.toInt()))
    }

    @Test fun silentPushPostsNoNotification() {
        receive("messageId" to "119", "type" to "00", "title" to "quiet", "alert" to "x", "kind" to "CCS-NR")
        assertEquals(0, shadowOf(ctx.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }

    @Test fun localPushIsScheduledRearmedOnBootAndFiredAsNotification() {
        val info = PushInfo().apply {
            setPushInfo("messageId", "77"); setPushInfo("type", "01")
            setPushInfo("title", "Reminder"); setPushInfo("alert", "Walk today"); setWhen(System.currentTimeMillis() + 60_000)
        }
        assertTrue(SafeOnPushClient.getInstance(ctx).registLocalNotification(ctx, info))
        assertTrue(ctx.fileList().contains("77.pus"))
        val alarms = shadowOf(ctx.getSystemService(AlarmManager::class.java))
        // Clearing the alarm list means the next alarm can only have been scheduled by the boot
        // receiver.
        alarms.scheduledAlarms.clear()

        // delivered to this receiver alone: other parts' boot receivers need the Hilt application
        LocalPushBroadcastReceiver().onReceive(ctx, Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        val alarm = alarms.nextScheduledAlarm
        assertNotNull(alarm)

        // Sending the alarm's PendingIntent delivers it as the system would; the notification is
        // expected under id 77, with the saved 77.pus file removed.
        alarm!!.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(ctx.getSystemService(NotificationManager::class.java)).getNotification(77)
        assertEquals("Reminder", shadowOf(posted).contentTitle)
        assertFalse(ctx.fileList().contains("77.pus"))
    }

    @Test fun reRegisterReceiverSendsTheCurrentTokenForTheStoredMember() {
        newToken("tok-1")
        register("200")
        // Cleared so awaitRequest below matches the re-registration, not the /device/android call
        // made by register.
        server.requests.clear()
        ctx.openFileOutput("version_Info.dat", Context.MODE_PRIVATE).use { it.write("old,1".toByteArray()) }
        // The token changes from tok-1 to tok-9 after registration, so the request has to carry
        // the current token, not the one the device was registered with.
        newToken("tok-9")
        SafeOnGCMReregisterReceiver().onReceive(ctx, Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        val end = System.currentTimeMillis() + 10_000
        // Idling while polling lets receiver work queued on the main looper reach the server;
        // awaitRequest then returns the request or fails.
        while (server.requests.none { it.path == "/device/android" } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        val req = server.awaitRequest("/device/android")
        assertEquals("200" to "tok-9", req.form["memberNo"] to req.form["pushToken"])
    }

    @Test fun popupWithoutPushInfoFinishesAtOnce() {
        // An Intent with no extras carries no push info.
        val activity = Robolectric.buildActivity(SafeOnPopupPushActivity::class.java, Intent()).setup().get()
        assertTrue(activity.isFinishing)
    }
}
