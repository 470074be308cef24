/*
 * Checks the dev-mode switch. setDevMode turns DebugFlags and the dynamic dev shortcuts on and
 * off, and applyBrowserMode applies the stored state at start. checkDevModeValidation asks for a
 * day value once the mode has expired. The first test creates dev_log before each enable, because
 * DevLogger writes there and stopping deletes it. The second seeds Firestore with the day value,
 * then answers the dialog twice: first with a wrong value, then with the right one padded with
 * spaces, which must still match.
 */
package unnamed

import android.app.Application
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

// The calls are the ones CarrotApp and the dev menu make.
@RunWith(RobolectricTestRunner::class)
class SettingsToggleTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test fun devModeIsStoredAppliedAtStartAndShowsTheDevShortcuts() {
        // DevLogger makes its folder under a hidden name ("1") but writes to dev_log (stop deletes it)
        java.io.File(app.filesDir, "dev_log").mkdirs()
        // Enabling stores the mode, sets DebugFlags and publishes at least one dynamic shortcut.
        SettingsToggle.setDevMode(app, true)
        assertTrue(DebugFlags.isEnabled())
        assertTrue(ShortcutManagerCompat.getDynamicShortcuts(app).isNotEmpty())

        SettingsToggle.setDevMode(app, false)
        // After disabling, the start path reads the stored state and leaves dev mode off, with no
        // shortcuts left.
        SettingsToggle.applyBrowserMode(app)
        assertFalse(DebugFlags.isEnabled())
        assertTrue(ShortcutManagerCompat.getDynamicShortcuts(app).isEmpty())

        // The on-flag and the time share one hidden key ("1"): the start reads a flag stored alone
        app.getSharedPreferences("1", 0).edit().putBoolean("1", true).commit()
        // The folder is made again because disabling removed it.
        java.io.File(app.filesDir, "dev_log").mkdirs()
        // With only the flag stored, the start path turns dev mode back on.
        SettingsToggle.applyBrowserMode(app)
        assertTrue(DebugFlags.isEnabled())
    }

    @Test fun expiredDevModeAsksForTheDayValueAndOnlyTheStoredOneTurnsItOn() {
        // This is the value the dialog has to be answered with.
        Firebase.firestore.collection("1").document("day").set(mapOf("1" to "0415"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val modes = mutableListOf<Boolean>()
        var entered = 0

        fun answer(value: String) {
            // no dev-mode time stored: seven days have passed, so the value dialog comes first
            val before = entered
            // The entered callback must not run before the dialog is answered; only the dialog
            // appears at first.
            SettingsToggle.checkDevModeValidation(activity, { modes += it }, { entered++ })
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(before, entered)
            // The newest fragment is taken to be the value dialog; its root view is a
            // LinearLayout.
            val dialog = activity.supportFragmentManager.fragments.last().requireView() as LinearLayout
            val frame = dialog.findViewById<FrameLayout>(R.id.frameLayout)!!
            ((frame.getChildAt(0) as LinearLayout).getChildAt(0) as EditText).setText(" $value ")
            dialog.findViewById<android.widget.Button>(R.id.actionButton)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        answer("9999")
        // A wrong value reports false once to the mode callback.
        assertEquals(listOf(false), modes)
        answer("0415")
        // Only the stored value reports true.
        assertEquals(listOf(false, true), modes)
        // entered rises once per answered dialog, whether the answer was right or wrong.
        assertEquals(2, entered)
    }
}
