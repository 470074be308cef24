package com.pririra.service.callquest.infopush

import android.content.Intent
import android.os.Looper
import android.view.WindowManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** An info push that arrives while the phone is locked: its lock screen shows over the keyguard, and unlocking hands it to the popup. */
@RunWith(RobolectricTestRunner::class)
class IPELockScreenTest {
    // The extras InfoPushManager.launchLockScreen gives it (their keys are hidden strings).
    private fun pushIntent() = Intent(RuntimeEnvironment.getApplication(), IPELockServiceActivity::class.java)
        .putExtra("1", Intent("push"))
        .putExtra("", 1_000L)

    @Test
    fun lockScreenShowsThenUnlockOpensThePopupOnce() {
        val controller = Robolectric.buildActivity(IPELockServiceActivity::class.java, pushIntent()).setup()
        val activity = controller.get()
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED != 0)

        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent("1"))   // the unlock action (a hidden string)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        assertTrue(activity.isFinishing)
        val popup = shadowOf(app).nextStartedActivity
        assertEquals(IPEServicePopUp::class.java.name, popup.component!!.className)
        assertEquals(1_000L, popup.getLongExtra("", 0))
        // both lock receivers heard it; the push goes on only once
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
