/*
 * Runs a camera capture flow with one step per Parts value, starting at FRONT or at one part named
 * by an intent extra. Each shot goes to a fixed file in a cache subfolder. resizeImage halves it,
 * rotates it and saves it as JPEG under the current part's key, and the result is then shown.
 * Confirming moves partState to the next part, or returns RESULT_OK after the last part or a
 * single part. isProcessing blocks new shots from the shutter press until confirm, the trailing
 * callback or a configuration change clears it.
 */
package com.ralvivo.perhour

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.os.Vibrator
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.CameraController2
import unnamed.CaptureScreen
import unnamed.StringDecoder
import unnamed.makeFullscreen
import unnamed.applyStatusBarColor

class CaptureActivity : AppCompatActivity() {

    companion object {
        const val APP_TAG = "perhour"
        const val EXTRA_KEY = "perhour_key"
        const val ALL_PARTS = "all"
    }

    // controllers
    private val cameraController = CameraController2()
    private val captureScreen = CaptureScreen()

    // data
    private val partState = MutableStateFlow(Parts.FRONT)
    private var isSinglePart = false
    private var isWideScreen = true
    private var displayRotation = 0
    /**
     * Set by captureAction and cleared elsewhere, so a second press during capture or review is
     * ignored.
     */
    private var isProcessing = false
    private lateinit var vibrator: Vibrator
    private lateinit var folder: File

    private fun checkFolder() {
        folder = File(cacheDir, StringDecoder.decode(1930245193, 631544950, byteArrayOf(), 545990886, 2109262030, false))
        if (!folder.isDirectory) {
            folder.mkdirs()
        }
    }

    private val fileName: String
        get() = partState.value.key

    /**
     * Must run before setContentWithOrientation, because initViews receives isSinglePart and
     * captureAction uses vibrator and folder.
     */
    private fun prepare() {
        vibrator = getSystemService(StringDecoder.decode(-975330556, 1314786630, byteArrayOf(), false)) as Vibrator
        checkFolder()
        readCaptureParts()
    }

    /**
     * If the extra is missing, a default key is used; if no Parts key matches, the flow stays
     * multi-part from FRONT.
     */
    private fun readCaptureParts() {
        val key = intent.getStringExtra(StringDecoder.decode(-1418980134, 1947285214, byteArrayOf(), -1036850303, false))
            ?: StringDecoder.decode(317891248, -1783430203, byteArrayOf(), -686306728, 1676658643, false)
        // A key naming a known part limits the capture to that single part
        Parts.values().find { it.key == key }?.also { part ->
            isSinglePart = true
            partState.value = part
        }
    }

    internal fun resizeImage() {
        val bytes = File(folder, StringDecoder.decode(1246706297, -2032061641, 358211244, byteArrayOf(), -749471311, false)).readBytes()
        val originBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // Rotation is the display's quarter-turn index sampled at capture: wide screen at 1 gives
        // 0°, wide at 3 gives 180°, portrait at 0 gives 90°.
        val rotate = (if (isWideScreen) displayRotation - 1 else displayRotation + 1) * 90f
        val matrix = Matrix()
        matrix.postRotate(rotate)
        // Halve the size first, then rotate to match the display
        val scaledBitmap = Bitmap.createScaledBitmap(originBitmap, originBitmap.width / 2, originBitmap.height / 2, true)
        val newBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)
        // Each part's key is its file name, so retaking a part overwrites that part's earlier
        // image.
        FileOutputStream(File(folder, fileName)).use { out ->
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        }
    }

    private fun setContentWithOrientation() {
        // Orientation is locked here, sensor landscape for wide screens and portrait otherwise,
        // instead of following free rotation.
        isWideScreen = captureScreen.isWideScreen(windowManager)
        requestedOrientation = when {
            isWideScreen -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Inflation must come before setUiCallback and setContentView so the callbacks attach to
        // the new views.
        captureScreen.inflateBinding(layoutInflater)
        setUiCallback()
        setContentView(captureScreen.getRoot())
    }

    private fun setUiCallback() {
        captureScreen.initViews(
            activity = this,
            singleTake = isSinglePart,
            state = partState.asStateFlow(),
            captureAction = {
                if (!isProcessing) {
                    isProcessing = true
                    vibrator.vibrate(50)
                    captureScreen.resetProgress()
                    // Sampled at press time so resizeImage rotates for the orientation in which
                    // the photo was taken.
                    displayRotation = windowManager.defaultDisplay.rotation
                    cameraController.takePhoto(
                        this@CaptureActivity,
                        File(folder, StringDecoder.decode(-1254990964, -1962454161, byteArrayOf(), false))
                    ) {
                        // Runs after takePhoto writes the raw file, which resizeImage reads back
                        // before the result is shown.
                        resizeImage()
                        captureScreen.showPhoto(File(folder, fileName))
                    }
                }
            },
            flashAction = {
                cameraController.toggleTorch()
            },
            exitAction = {
                setResult(RESULT_CANCELED)
                finish()
            },
            confirmAction = {
                isProcessing = false
                when {
                    // Finishes when only one part was requested or the current part is the last
                    // enum value.
                    isSinglePart || partState.value == Parts.values().last() -> {
                        // The same extra key is read and written, so the incoming value, or a
                        // default, is echoed back to the caller.
                        val usedBy = intent.getStringExtra(StringDecoder.decode(938056413, 867879225, byteArrayOf(), -569854303, false))
                            ?: StringDecoder.decode(byteArrayOf(), -572747791, -1483956163, false)
                        setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra(StringDecoder.decode(938056413, 867879225, byteArrayOf(), -569854303, false), usedBy)
                        )
                        finish()
                    }
                    else -> {
                        // If next() returns null the part stays unchanged, but the result view is
                        // still hidden for a retake.
                        partState.value.next()?.let { partState.value = it }
                        captureScreen.hideResultView()
                    }
                }
            }
        ) {
            // Clears the guard so the shutter works again without a confirm.
            isProcessing = false
        }
    }

    /**
     * Rebuilds the views and rebinds the camera to the new preview surface, since the inflated
     * layout and wide-screen flag may have changed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setContentWithOrientation()
        cameraController.bindUseCases(isWideScreen, this, captureScreen.getPreviewSurfaceProvider())
        isProcessing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prepare()
        setContentWithOrientation()
        applyStatusBarColor(Color.BLACK)
        makeFullscreen()
        cameraController.startCamera(isWideScreen, this, captureScreen.getPreviewSurfaceProvider())
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_UP) {
            // Only finger lift starts focus metering at the touch point; every event still reaches
            // super.
            cameraController.startFocusMetering(captureScreen.createMeteringPoint(event.x, event.y))
        }
        return super.onTouchEvent(event)
    }
}
