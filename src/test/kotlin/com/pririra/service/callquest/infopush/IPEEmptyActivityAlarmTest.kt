package com.pririra.service.callquest.infopush

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.core.DeviceProfile
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The info push's empty screen during a call: the broadcast its receiver waits for posts the order's notification and closes it. */
@RunWith(RobolectricTestRunner::class)
class IPEEmptyActivityAlarmTest {
    private val app get() = RuntimeEnvironment.getApplication()

    // The order goes under the key InfoPushManager.launchLockScreen gives it (a hidden string that decodes to "").
    private fun start(vararg order: Pair<String, String>): IPEEmptyActivity {
        val intent = Intent(app, IPEEmptyActivity::class.java).putExtra("", DeviceProfile(JSONObject(order.toMap())))
        val activity = Robolectric.buildActivity(IPEEmptyActivity::class.java, intent).setup().get()
        app.sendBroadcast(Intent("1"))   // the action it registered for (a hidden string)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun notifications() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun broadcastPostsTheOrdersLinkOverTheLockScreenAndCloses() {
        val activity = start("serviceType" to "1", "launchType" to "", "launchUrl" to "https://127.0.0.1/info",
            "launchParam" to "?id=7", "launchOption" to "open", "flags" to "4", "serviceClass" to "IPE")

        assertTrue(activity.isFinishing)
        val posted = notifications().single()
        // flag 4 asks for the full-screen form; the notification opens the order's link with its parameter
        assertEquals("https://127.0.0.1/info?id=7", shadowOf(posted.fullScreenIntent).savedIntent.dataString)
        assertNull(IPEEmptyActivity.getPushInfo(activity))
    }

    @Test
    fun appOrderWithoutFlagsOpensTheNamedActivityFromAPlainNotification() {
        val activity = start("serviceType" to "", "launchPackage" to "com.example.shop", "launchActivity" to "com.example.shop.Main",
            "launchData" to "shop://item/3", "launchOption" to "open", "flags" to "0", "serviceClass" to "IPE")

        assertTrue(activity.isFinishing)
        val posted = notifications().single()
        assertNull(posted.fullScreenIntent)
        val target = shadowOf(posted.contentIntent).savedIntent
        assertEquals("com.example.shop.Main", target.component!!.className)
        assertEquals("shop://item/3", target.dataString)
    }
}
