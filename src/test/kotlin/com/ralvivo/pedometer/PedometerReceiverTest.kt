package com.ralvivo.pedometer

import android.Manifest
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.ralvivo.pedometer.interaction.PedometerReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RuntimeState

/** J8: the receiver restarts the step service for a switched-on pedometer, and does nothing while it is switched off. */
@RunWith(RobolectricTestRunner::class)
class PedometerReceiverTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun restartsTheServiceWhenSwitchedOn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, "1")
        RuntimeState.resetActionState(app) // the user switched the pedometer on
        // the restart actions' hidden names read "1" (README: hidden strings)
        PedometerReceiver().onReceive(app, Intent("1"))
        assertEquals(PedometerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun ignoresBroadcastsWhenSwitchedOff() {
        PedometerReceiver().onReceive(app, Intent("1"))
        assertNull(shadowOf(app).nextStartedService)
    }
}
