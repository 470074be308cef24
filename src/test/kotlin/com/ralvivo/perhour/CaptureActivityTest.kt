/*
 * Drives the capture activity with a fixed camera frame: a click on closeButton takes the current
 * part's photo, captureImage confirms it, and cornerTopLeftImage goes back. With a part key in the
 * launch intent only that part is taken and returned; without one, FRONT and then BACK are taken
 * before the activity finishes with RESULT_OK. Each launch first registers the device vibrator
 * under hiddenName, the name the activity looks that service up by. Photos are checked through the
 * files Parts gives for each part.
 */
package com.ralvivo.perhour

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.Vibrator
import android.view.View
import androidx.camera.core.CameraStandIn
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import unnamed.R
import unnamed.StringDecoder

@RunWith(RobolectricTestRunner::class)
class CaptureActivityTest {
    /**
     * The application context, used to build launch intents and to fetch the Vibrator that gets
     * registered.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    // the extra's name and the service's name are hidden strings; the stand-in decoder gives this one placeholder
    private val hiddenName = StringDecoder.PLACEHOLDER

    /**
     * Runs before each test, so every launch starts from the same 40x20 frame even after a test
     * cleared it.
     */
    @Before fun frame() {
        // the lens sees a 40x20 red frame
        CameraStandIn.setFrame(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
    }

    /**
     * The frame is static camera state, so it is cleared to keep it out of later tests.
     */
    @After fun noFrame() = CameraStandIn.setFrame(null)

    private fun launch(intent: Intent): ActivityController<CaptureActivity> {
        // buildActivity only creates the activity, so the service can be registered before setup
        // runs onCreate.
        val controller = Robolectric.buildActivity(CaptureActivity::class.java, intent)
        var base = controller.get().baseContext
        // Unwraps each ContextWrapper down to the ContextImpl at the bottom, whose shadow is the
        // one that takes setSystemService.
        while (base is ContextWrapper) base = base.baseContext
        Shadow.extract<ShadowContextImpl>(base).setSystemService(hiddenName, context.getSystemService(Vibrator::class.java))
        controller.setup()
        // Idles the main looper so the work posted during startup has run before the test clicks
        // anything.
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    /**
     * Clicks, then idles, so whatever the click posts is done before the next assertion.
     */
    private fun CaptureActivity.click(id: Int) {
        findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun capturesOneChosenPartAndReturnsIt() {
        val activity = launch(Intent(context, CaptureActivity::class.java).putExtra(hiddenName, Parts.BACK.key)).get()

        activity.click(R.id.closeButton) // shutter
        val photo = Parts.BACK.getFile(activity)
        assertTrue(photo.isFile)
        val saved = BitmapFactory.decodeFile(photo.path)
        // halved (20x10), then turned a quarter to match the display
        assertEquals(10, saved.width)
        assertEquals(20, saved.height)

        activity.click(R.id.captureImage) // confirm
        val shadow = shadowOf(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        // The result carries the same key under the same extra name, so the caller can tell which
        // part was taken.
        assertEquals(Parts.BACK.key, shadow.resultIntent.getStringExtra(hiddenName))
    }

    @Test fun withoutAKeyThePartsFollowInOrder() {
        val activity = launch(Intent(context, CaptureActivity::class.java)).get()

        activity.click(R.id.closeButton)
        activity.click(R.id.captureImage)
        assertFalse(activity.isFinishing) // FRONT done, BACK next
        assertTrue(Parts.FRONT.getFile(activity).isFile)

        activity.click(R.id.closeButton)
        assertTrue(Parts.BACK.getFile(activity).isFile)
        activity.click(R.id.captureImage)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test fun noFrameSavesNothingAndLeavingOnTheFirstPartCancels() {
        CameraStandIn.setFrame(null)
        val activity = launch(Intent(context, CaptureActivity::class.java)).get()
        // Deletes any files left under this cache folder, so that output from an earlier test
        // cannot make the check below pass.
        File(activity.cacheDir, hiddenName).deleteRecursively()

        activity.click(R.id.closeButton)
        // With no frame, the shutter click writes no FRONT file.
        assertFalse(Parts.FRONT.getFile(activity).exists())

        activity.click(R.id.cornerTopLeftImage) // back, on the first part: no dialog
        assertTrue(activity.isFinishing)
        // Leaving on the first part gives RESULT_CANCELED rather than a result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
