package com.ralvivo.pedometer

import android.Manifest
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import unnamed.SyncPreferences

/** J7: the step-counting service runs in the foreground, listens to the step counter and takes the start action. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PedometerTestApp::class)
class PedometerServiceTest {
    private val app: PedometerTestApp = ApplicationProvider.getApplicationContext()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun countsStepsInTheForegroundAndTakesTheStartAction() {
        // "1" is what the hidden permission name reads as (README: hidden strings)
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, "1")
        val sensors = app.getSystemService(SensorManager::class.java)!!
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sensors).addSensor(counter)

        val controller = Robolectric.buildService(PedometerService::class.java).create()
        val service = controller.get()
        val end = System.currentTimeMillis() + 5000
        while (shadowOf(service).lastForegroundNotification == null && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertEquals(329847927, shadowOf(service).lastForegroundNotificationId)

        // the step counter's reading goes to the store
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(floatArrayOf(1234f)).build())
        while (app.saved.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(1234f, app.saved.first().first)

        // the start action (its hidden name reads "1") opens a new day and switches sync on
        controller.withIntent(Intent("1")).startCommand(0, 1)
        assertEquals(listOf("new"), app.days)
        assertTrue(SyncPreferences.isEnabled(app))

        controller.destroy()
        assertTrue(shadowOf(sensors).listeners.isEmpty())
    }
}
