/*
 * Checks the security handshake that ServerAuth.launch runs from an activity, against whatever
 * server AuthClient.url names. In the accepted path a local HTTPS server answers every request.
 * Both handshake steps go out as JSON with action and message, and the device check that follows
 * records an exception with Crashlytics. In the failing path nothing answers, a one-button error
 * dialog appears, and clicking it finishes the activity.
 */
package unnamed

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvivo.core.ui.xml.dialog.DialogFragmentOneButton
import com.ralvivo.testing.LocalHttps
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The AppSuit check MainActivity starts (ServerAuth.launch): two handshake steps with the security server, then the device check. */
@RunWith(RobolectricTestRunner::class)
class ServerAuthTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Polls for up to ten seconds, idling the main looper each round so callbacks posted there can
     * run. It idles once more at the end so work posted as the condition turned true has run
     * before the asserts.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun acceptedHandshakeRunsTheDeviceCheck() {
        val steps = CopyOnWriteArrayList<JSONObject>()
        val recorded = FirebaseCrashlytics.getInstance().recordedExceptions
        // The count is taken before launch, so only exceptions recorded during this run end the
        // wait.
        val before = recorded.size
        LocalHttps().use { server ->
            server.handle("/") { ex ->
                steps.add(JSONObject(ex.requestBody.reader().readText()))
                LocalHttps.reply(ex, 200, "server-message")
            }.start()
            AuthClient.url = server.baseUrl

            ServerAuth.launch(activity)
            // The wait stays inside use, so the server is up until the device check has been
            // recorded.
            waitFor { recorded.size > before }
        }

        // Both steps went out; the engine (no native library here) cannot finish, so the device check ran and,
        // finding no security result, was reported.
        assertEquals(2, steps.size)
        assertTrue(steps.all { it.has("action") && it.has("message") })
        // The cause's type is what shows that the recorded exception came from the device check.
        assertTrue(recorded.last().cause is BleDevice.BleException)
    }

    @Test fun noAnswerShowsTheErrorAndClosesOnConfirm() {
        // Nothing is expected to listen on port 9 of the loopback address, so the first request
        // fails and the error path runs.
        AuthClient.url = "https://127.0.0.1:9"

        ServerAuth.launch(activity)
        waitFor { activity.supportFragmentManager.fragments.any { it is DialogFragmentOneButton } }

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragmentOneButton>().single()
        // The dialog's button is reached through its view binding, then clicked the way a user
        // would.
        DialogOneButtonBinding.bind(dialog.requireView()).actionButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
