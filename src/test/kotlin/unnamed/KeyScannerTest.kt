package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import com.ralvivo.perhour.CaptureActivity
import com.ralvivo.perhour.Parts
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeyScannerTest {
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
    private val activity = controller.get()
    private val scanner = KeyScanner()
    private val payloads = mutableListOf<String>()

    init {
        scanner.register(activity) { payloads += it } // before the caller starts, as the result API asks
        controller.start().resume()
    }

    // With a photo on disk the encoding of its bytes stops on the hidden-number placeholder (argument array of 1,
    // index 1: KeyScanner.kt line 130), so this runs the path where the part's photo is missing.
    @Test fun startsTheCaptureAndAnswersForThePartItGot() {
        scanner.startScan(activity, "")
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name, started.intent.component!!.className)

        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("perhour_key", Parts.FRONT.key))
        val files = JSONObject(payloads.single()).getJSONObject("1") // the field names are hidden strings ("1")
        assertEquals("1", files.getString(Parts.FRONT.key)) // no file: the fallback value (a hidden string)
        assertFalse(files.has(Parts.BACK.key))
    }

    @Test fun anUnknownPartKeyStartsNothingAndACancelledCaptureSendsNothing() {
        scanner.startScan(activity, "wheel")
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        scanner.startScan(activity, Parts.BACK.key)
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        assertEquals(emptyList<String>(), payloads)
    }
}
