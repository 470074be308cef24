/*
 * Drives the self-test flow under Robolectric on MainActivityTestApp. Bridge calls on
 * MainActivity's WebView start a report and open SelfTestActivity. SelfTestActivity's camera
 * result then either posts a photo to a local HTTPS server or ends the screen. Each test builds
 * its own activity, so state passes between steps only through ReportPayload.instance and the
 * app's host setting. Two private helpers find a JPEG start marker in a received body and poll a
 * condition for up to ten seconds.
 */
package com.ralvivo.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.ralvivo.testing.LocalHttps
import com.ralvivo.webview.CarrotWebView
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.JsBridge
import unnamed.ReportPayload

@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTestApp::class)
class SelfTestActivityTest {
    /**
     * Fetches the object registered under CarrotWebView.BRIDGE_NAME so the tests can call the web
     * app's bridge methods directly; the cast fails the test if another type is registered there.
     */
    private fun bridge(activity: MainActivity) =
        shadowOf(activity.foregroundWebView).getJavascriptInterface(CarrotWebView.BRIDGE_NAME) as JsBridge

    // The web app's getSerial and selfPhoneCheck, routed through CallDispatcher: the play number starts the report,
    // and the self-test screen is opened for request 1200.
    @Test fun theSelfPhoneCheckCallOpensTheSelfTestScreenForThePlayNumber() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // getSerial goes first because the session id asserted below comes from its argument;
        // idling the main looper then lets any work the bridge posted run before the checks.
        bridge(activity).getSerial("P100")
        bridge(activity).selfPhoneCheck("")
        ShadowLooper.idleMainLooper()

        assertEquals("P100", ReportPayload.instance.sessionId)
        // Reading the next started activity for result takes it off Robolectric's queue, so it is
        // read once and kept.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelfTestActivity::class.java.name, started.intent.component?.className)
        assertEquals(1200, started.requestCode)
    }

    // The self-test takes a photo and sends it (a JPEG in a multipart form) to the server's crack detection for the
    // report's play number; the detection fields of the answer go into the report.
    @Test fun theSelfTestSendsThePhotoToTheCrackDetectionAndKeepsTheAnswer() {
        // The handler runs on the server's thread; the latch lets the test thread wait for it, and
        // body and contentType are written there and read only after the await.
        val received = CountDownLatch(1)
        var body = ByteArray(0)
        var contentType = ""
        LocalHttps().handle("/api/v1/inspection/phone/P200/detect-crack") { exchange ->
            contentType = exchange.requestHeaders.getFirst("Content-Type")
            body = exchange.requestBody.readBytes()
            // The answer's code depends on whether the body holds the bytes 0xFF 0xD8, so "SP-OK"
            // reaching the report shows the photo bytes were uploaded, not just an empty form.
            val spcode = if (body.indexOfJpegStart() >= 0) "SP-OK" else "SP-NONE"
            LocalHttps.reply(exchange, 200, """{"1":{"1":{"1":"$spcode"}}}""")
            received.countDown()
        }.start().use { server ->
            ApplicationProvider.getApplicationContext<MainActivityTestApp>().configuration.setValue(server.baseUrl)
            // Starts the report for play number P200, the number the handler's path expects.
            ReportPayload.defaultMetadata("P200")
            val controller = Robolectric.buildActivity(SelfTestActivity::class.java).setup()
            // Setting up the activity already starts the camera; the test takes that request and
            // answers it as the camera would, with a 40x30 bitmap in the "data" extra.
            val camera = shadowOf(controller.get()).nextStartedActivityForResult
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)

            shadowOf(controller.get()).receiveResult(camera.intent, Activity.RESULT_OK,
                Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)))
            // Up to ten seconds for the upload to arrive; false means no request reached the
            // handler.
            assertTrue(received.await(10, TimeUnit.SECONDS))
            assertTrue(contentType, contentType.startsWith("multipart/form-data"))
            // The report may be updated after the reply, off the test thread, so it is polled
            // rather than checked once.
            waitFor { "SP-OK" in ReportPayload.instance.buildPayload().toString() }
        }
    }

    // Cancelling the photo ends the self-test with RESULT_CANCELED.
    @Test fun cancellingThePhotoEndsTheSelfTest() {
        val activity = Robolectric.buildActivity(SelfTestActivity::class.java).setup().get()
        val camera = shadowOf(activity).nextStartedActivityForResult
        // A canceled result with no data intent, as a camera that was backed out of returns.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    /**
     * Returns the first index i where byte i is 0xFF and byte i+1 is 0xD8, or -1; for an empty or
     * one-byte array the range is empty and the result is -1.
     */
    private fun ByteArray.indexOfJpegStart() =
        (0 until size - 1).firstOrNull { this[it] == 0xFF.toByte() && this[it + 1] == 0xD8.toByte() } ?: -1

    /**
     * Polls every 20 ms until the condition holds or ten seconds pass, then asserts it once more
     * so a timeout fails the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(condition())
    }
}
