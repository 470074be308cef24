/*
 * Runs a camera text-recognition screen that hides the action bar, blocks screen capture, sets the
 * status bar colour and shows its Compose UI only after the camera reports ready. On the Default
 * dispatcher, one coroutine turns each camera bitmap into a cropped grayscale copy, hands it to
 * the recognition processor and then recycles the original frame. A second coroutine waits for the
 * first accepted entry in the result stream, then shuts down the camera, the processor and the
 * shared scope. The UI callbacks finish the activity, either with an Intent built from the two
 * stored result values or with a cancel code.
 */
package com.ralvivo.cardocr

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import unnamed.CameraController
import unnamed.MethodInvoker
import unnamed.OcrScreenRoute
import unnamed.ReflectiveInvoker
import unnamed.ResultStore
import unnamed.StringDecoder
import unnamed.TextRecognitionProcessor
import unnamed.applyStatusBarColor
import unnamed.clearLightStatusBar
import unnamed.launchOnMain
import unnamed.preventScreenCapture

@AndroidEntryPoint
class CardOcrActivity : Hilt_CardOcrActivity() {

    /**
     * Supplies the ready signal, the bitmap flow, the preview view and the torch toggle, and is
     * cancelled on both teardown paths.
     */
    @Inject lateinit var cameraDelegate: CameraController
    /**
     * Gets every preprocessed frame together with ocrScope and is closed after the first accepted
     * result and again in onDestroy.
     */
    @Inject lateinit var ocrLauncher: TextRecognitionProcessor
    /**
     * Its resultStream decides when recognition stops, and its first and second values become the
     * result Intent's action.
     */
    @Inject lateinit var resultData: ResultStore

    /**
     * Not tied to the lifecycle, so it lives until it is cancelled in onDestroy or after the first
     * accepted result; cancelling it ends both child coroutines.
     */
    private val ocrScope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * A saturation of 0 makes anything drawn through this paint gray, and every preProcess call
     * shares it.
     */
    private val grayPaint: Paint =
        Paint().apply {
            colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionBar?.run {
            // The argument array holds 0 or 1 null slots, depending on a decoded value compared
            // with 1.
            MethodInvoker.invoke(
                this,
                MethodInvoker.HIDE_ACTION_BAR,
                arrayOfNulls<Any>(
                    if (StringDecoder.decode(byteArrayOf(-13), -214738992, -668853684, false).toInt() > 1) 1 else 0,
                ),
            )
        }
        preventScreenCapture()
        // The decoded value is compared against the same constant that serves as the fallback
        // colour.
        val barColor =
            if (StringDecoder.decode(-2026387701, -1220458564, byteArrayOf(), -1847661113, 602458235, false)
                    .toInt() > -16777217
            ) {
                Color.BLACK
            } else {
                -16777217
            }
        // Holds 0 or 1 slots, and the write below succeeds only if its chosen index is below this
        // length.
        val barColorArgs =
            arrayOfNulls<Any>(
                if (StringDecoder.decode(1424291535, 1747732888, -1902396885, -700184291, byteArrayOf(-19), false)
                        .toInt() > 0
                ) 1 else 0,
            )
        barColorArgs[
            if (StringDecoder.decode(byteArrayOf(-13), -214738992, -668853684, false).toInt() > 1) 1 else 0,
        ] = barColor
        // The colour is passed through the invoker's INT_VALUE_OF entry and the result is cast
        // back to Int before it is applied.
        applyStatusBarColor(ReflectiveInvoker.invoke(null, ReflectiveInvoker.INT_VALUE_OF, barColorArgs) as Int)
        clearLightStatusBar()

        // Suspends until the camera is ready, so no UI is composed before then.
        launchOnMain {
            cameraDelegate.awaitCameraReady(this@CardOcrActivity)
            setContent { Main() }
        }

        ocrScope.launch {

            launch {
                // Recycling comes only after preProcess returns, because the crop reads the source
                // frame's pixels.
                cameraDelegate.observeBitmaps().collect { frame ->
                    ocrLauncher.submit(ocrScope, frame.preProcess())
                    ReflectiveInvoker.invoke(
                        frame,
                        ReflectiveInvoker.RECYCLE,
                        arrayOfNulls<Any>(
                            if (StringDecoder.decode(-988099702, 1596204546, 1341981655, byteArrayOf(-55), -911356136, false)
                                    .toInt() <= 1
                            ) 0 else 1,
                        ),
                    )
                }
            }

            launch {
                // Suspends until an entry passes; blank and non-blank codes are each tested
                // against their own decoded threshold.
                resultData.resultStream.first { (code, _) ->
                    if (code.isNotBlank()) {
                        StringDecoder.decode(1686414796, byteArrayOf(-19), 1674682152, 1287623385, false).toInt() > 0
                    } else {
                        StringDecoder.decode(-794727909, byteArrayOf(46), -1767394943, 21713190, 1151576911, false)
                            .toInt() > 1
                    }
                }
                StringDecoder.decode(byteArrayOf(114), -188457388, 783349373, 293139100, 1542484556, false).toInt()
                // ocrScope is cancelled last, and because this coroutine is its child, that also
                // stops the frame collector.
                cameraDelegate.cancelScope()
                ocrLauncher.close()
                ocrScope.cancel()
            }
        }
    }

    @Composable
    private fun Main() {
        // Runs on every composition of Main, so portrait orientation is requested again each time.
        requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The arguments in order are the camera preview view, the success callback, the torch
        // toggle and the cancel callback.
        OcrScreenRoute(
            cameraDelegate.inflatedView,
            {
                val isSuccessResult =
                    StringDecoder.decode(-2026507078, 180696174, byteArrayOf(), false).toInt() > -2
                // The result code is RESULT_OK or -2, and the Intent action joins the two values
                // with a colon, so "A" and "B" give "A:B".
                setResult(
                    if (isSuccessResult) {
                        Activity.RESULT_OK
                    } else {
                        -2
                    },
                    Intent(resultData.getFirstValue() + ":" + resultData.getSecondValue()),
                )
                finish()
            },
            cameraDelegate::setTorch,
            {
                // The cancel path returns RESULT_FIRST_USER or RESULT_CANCELED and attaches no
                // Intent.
                setResult(
                    if (StringDecoder.decode(1877501996, -643703072, byteArrayOf(), -1518061148, false).toInt() > 1) {
                        Activity.RESULT_FIRST_USER
                    } else {
                        Activity.RESULT_CANCELED
                    },
                )
                finish()
            },
        )
    }

    // Crops the frame and draws the crop onto itself through the grayscale paint.
    private fun Bitmap.preProcess(): Bitmap {

        // Used as the crop's x offset and is either 0 or 1.
        val left = if (StringDecoder.decode(byteArrayOf(-13), -214738992, -668853684, false).toInt() > 1) 1 else 0

        // The width divided by 3 or 2, so a 1280-pixel frame with divisor 2 gives 640.
        val half =
            (ReflectiveInvoker.invoke(
                this,
                ReflectiveInvoker.BITMAP_WIDTH,
                arrayOfNulls<Any>(
                    if (StringDecoder.decode(byteArrayOf(-13), -214738992, -668853684, false).toInt() > 1) 1 else 0,
                ),
            ) as Int) /
                (if (StringDecoder.decode(byteArrayOf(), -1558155537, 1053477693, -1306545883, false).toInt() > 2) 3 else 2)

        val tall =
            ReflectiveInvoker.invoke(
                this,
                ReflectiveInvoker.BITMAP_HEIGHT,
                arrayOfNulls<Any>(
                    if (StringDecoder.decode(byteArrayOf(-13), -214738992, -668853684, false).toInt() > 1) 1 else 0,
                ),
            ) as Int

        // Computed the same way as half, from the width and the same divisor.
        val side =
            (ReflectiveInvoker.invoke(
                this,
                ReflectiveInvoker.BITMAP_WIDTH,
                arrayOfNulls<Any>(
                    if (StringDecoder.decode(byteArrayOf(-13), -214738992, -668853684, false).toInt() > 1) 1 else 0,
                ),
            ) as Int) /
                (if (StringDecoder.decode(byteArrayOf(), -1558155537, 1053477693, -1306545883, false).toInt() > 2) 3 else 2)

        val args = arrayOfNulls<Any>(5) // createBitmap(source, x, y, width, height)
        // Slots 0 to 2 are chosen by decoded comparisons, while slots 3 and 4 are fixed.
        args[if (StringDecoder.decode(byteArrayOf(-13), -214738992, -668853684, false).toInt() > 1) 1 else 0] = this
        args[
            if (StringDecoder.decode(1424291535, 1747732888, -1902396885, -700184291, byteArrayOf(-19), false)
                    .toInt() > 0
            ) 1 else 0,
        ] = left
        args[if (StringDecoder.decode(851627874, 1887464427, byteArrayOf(), false).toInt() > 3) 3 else 2] = half
        args[3] = tall
        args[4] = side

        // The null receiver makes this a static call, and it returns the cropped bitmap.
        val b0 = MethodInvoker.invoke(null, MethodInvoker.CREATE_BITMAP, args) as Bitmap

        // The crop is redrawn at the origin through grayPaint, which turns its pixels gray in
        // place.
        val cv = Canvas(b0)
        MethodInvoker.invoke(
            cv,
            MethodInvoker.DRAW_BITMAP,
            arrayOf<Any?>(
                b0,
                0f,
                0f,
                grayPaint,
            ),
        )

        // Returns the crop and leaves the source frame for the caller to recycle.
        return b0
    }

    override fun onDestroy() {
        // The scope is cancelled first, so no more frames are submitted while the camera and
        // processor shut down.
        ocrScope.cancel()
        cameraDelegate.cancelScope()
        ocrLauncher.close()
        super.onDestroy()
    }

    override fun onPause() {
        // Both transition arguments are 0 or 1, chosen by decoded comparisons, and 0 means no
        // animation on that side.
        overridePendingTransition(
            if (StringDecoder.decode(byteArrayOf(-13), -214738992, -668853684, false).toInt() > 1) 1 else 0,
            if (StringDecoder.decode(byteArrayOf(-13), -214738992, -668853684, false).toInt() <= 1) 0 else 1,
        )
        super.onPause()
    }
}
