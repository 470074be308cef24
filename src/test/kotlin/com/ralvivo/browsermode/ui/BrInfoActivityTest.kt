/*
 * Checks that the info screen shows the Android release with its SDK level, the device model and
 * the static status text, and that a tap on the icon finishes the activity; the status text is set
 * before the activity is built, because the labels are filled while it starts.
 */
package com.ralvivo.browsermode.ui

import android.os.Build
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrInfoActivityTest {
    /**
     * The status text is a static field, so it is reset to keep one test's value out of the next
     * activity built in the same process.
     */
    @After fun clear() {
        BrInfoActivity.statusText = ""
    }

    @Test fun showsTheDeviceAndClosesOnBack() {
        BrInfoActivity.statusText = "state: ready"
        val activity = Robolectric.buildActivity(BrInfoActivity::class.java).setup().get()
        // Runs the queued main-looper work so label updates posted during startup are done before
        // the text is read.
        shadowOf(Looper.getMainLooper()).idle()

        with(activity.binding) {
            assertEquals("Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})", label9.text.toString())
            assertTrue(label7.text.toString().startsWith(Build.MODEL))
            assertEquals("state: ready", label14.text.toString())
            iconImage.performClick()
        }
        assertTrue(activity.isFinishing)
    }
}
