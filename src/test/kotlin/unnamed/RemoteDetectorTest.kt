/*
 * Checks that RemoteDetector, started on an activity, reacts to a presentation display by
 * finishing that activity and posting one warning notification. The test adds a wireless display
 * to the shadow DisplayManager and gives it FLAG_PRESENTATION before the detector starts. The main
 * looper is then idled so the detector's posted work runs before the checks.
 */
package unnamed

import android.app.NotificationManager
import android.hardware.display.DisplayManager
import android.os.Looper
import android.view.Display
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplayManager

/** The remote-control watch of the settings and main screens: a mirroring display warns and closes the screen. */
@RunWith(RobolectricTestRunner::class)
class RemoteDetectorTest {
    @Test fun mirroringDisplayWarnsAndClosesTheScreen() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val id = ShadowDisplayManager.addDisplay("w100dp-h200dp", "Wireless display 1")
        val display = activity.getSystemService(DisplayManager::class.java)!!.getDisplay(id)
        // The flag is set before startRemoteDetector, so the display already counts as a
        // presentation display when watching begins.
        shadowOf(display).setFlags(Display.FLAG_PRESENTATION)

        RemoteDetector.startRemoteDetector(activity)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        val posted = shadowOf(activity.getSystemService(NotificationManager::class.java)!!).allNotifications.single()
        // The title is read from the notification's extras under the platform's title key.
        assertEquals("위험 요소 탐지", posted.extras.getString("android.title"))
    }
}
