/*
 * Wraps the inflated scan layout binding for a camera capture screen. It hands the preview surface
 * and metering points to the camera code, and wires the layout's buttons to callbacks the caller
 * supplies. It also collects a StateFlow of Parts to swap guide and title images, shows a captured
 * photo file, and toggles control and progress visibility. inflateBinding must run before any
 * other method, because every other member reads the lateinit binding.
 */
package unnamed

import android.graphics.BitmapFactory
import android.os.Build
import android.util.Rational
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.MeteringPoint
import androidx.camera.core.Preview
import androidx.constraintlayout.widget.ConstraintLayout

import com.ralvivo.core.ui.xml.dialog.DialogFragmentTwoButton
import com.ralvivo.perhour.Parts

import java.io.File

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CaptureScreen {
    /**
     * Assigned only by inflateBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ScanViewBinding

    // Returns the longer and the shorter side of the window, in that order.
    private fun computeWindowSize(windowManager: WindowManager): Pair<Int, Int> {
        val longSide: Int
        val shortSide: Int
        // API 30+ reads maximumWindowMetrics bounds, older versions the deprecated defaultDisplay
        // size. Either way a 1080x2340 window yields (2340, 1080), so orientation does not matter.
        if (Build.VERSION.SDK_INT >= 30) {
            val width = windowManager.maximumWindowMetrics.bounds.width()
            val height = windowManager.maximumWindowMetrics.bounds.height()
            longSide = maxOf(width, height)
            shortSide = minOf(width, height)
        } else {
            val width = windowManager.defaultDisplay.width
            val height = windowManager.defaultDisplay.height
            longSide = maxOf(width, height)
            shortSide = minOf(width, height)
        }

        return Pair(longSide, shortSide)
    }

    /**
     * Valid only after inflateBinding; meant to be handed to a CameraX Preview use case.
     */
    fun getPreviewSurfaceProvider(): Preview.SurfaceProvider = binding.previewView.surfaceProvider

    fun inflateBinding(layoutInflater: LayoutInflater) {
        binding = ScanViewBinding.inflate(layoutInflater)
    }

    fun initViews(
        activity: AppCompatActivity,
        singleTake: Boolean,
        state: StateFlow<Parts>,
        captureAction: () -> Unit,
        flashAction: () -> Unit,
        exitAction: () -> Unit,
        confirmAction: () -> Unit,
        retryAction: () -> Unit
    ) {
        with(binding) {
            // The parsed number is discarded, but parseInt throws NumberFormatException on
            // non-numeric text, which would stop the listener setup that follows.
            Integer.parseInt(StringDecoder.decode(byteArrayOf(-47), -920834795, 673083017, false))
            // The close button runs captureAction, while captureImage further down runs
            // confirmAction.
            closeButton.setOnClickListener { captureAction() }
            flashImage.setOnClickListener { flashAction() }
            cornerTopLeftImage.setOnClickListener {
                // state.value is read at click time. Single-take mode or the FRONT part exits at
                // once; otherwise the two-button dialog appears, and exitAction runs only from its
                // confirm button.
                if (singleTake || state.value == Parts.FRONT) exitAction()
                else {
                    val title = activity.getString(R.string.dialogTitle)
                    val message = activity.getString(R.string.dialogMessage)
                    val positiveBtn = activity.getString(R.string.positiveLabel)
                    val negativeBtn = activity.getString(R.string.negativeLabel)
                    DialogFragmentTwoButton.show(
                        fragmentManager = activity.supportFragmentManager,
                        title = title,
                        message = message,
                        buttonTitleConfirm = positiveBtn,
                        buttonTitleCancel = negativeBtn,
                        onConfirm = exitAction,
                    )
                }
            }
            cornerBottomLeftImage.setOnClickListener {
                // Controls are hidden before retryAction so the previous result's buttons vanish
                // while a new capture starts.
                binding.controlsLayout.visibility = View.INVISIBLE
                retryAction()
            }
            captureImage.setOnClickListener { confirmAction() }
            // Collection runs on the main dispatcher, so views can be touched directly. A
            // StateFlow emits its current value first, so the images reflect the initial part
            // immediately and the collection does not end on its own.
            MainScope().launch {
                state.collect { part ->
                    scanGuideImage.setImageResource(part.guide)
                    // Single-take mode shows the part's subtitle and a default capture icon.
                    // Otherwise it shows the title and sets bottom-right visibility from a raw int
                    // literal, one pair of literals for FRONT and another for other parts.
                    if (singleTake) {
                        cornerTopRightImage.setImageResource(part.subtitle)
                        binding.captureImage.setImageResource(R.drawable.defaultIcon)
                    } else {
                        cornerTopRightImage.setImageResource(part.title)
                        cornerBottomRightImage.visibility = if (part == Parts.FRONT) {
                            if (Integer.parseInt(
                                    StringDecoder.decode(9482344, byteArrayOf(66), -1460199407, -1971716412, false)
                                ) > 1
                            ) 1 else 0
                        } else {
                            if (Integer.parseInt(
                                    StringDecoder.decode(
                                        -958906337, 1411166858, -625915088, 98217859, byteArrayOf(65), false
                                    )
                                ) > 5
                            ) 5 else 4
                        }
                    }
                    // Set after every emission, so the top-right image becomes visible once the
                    // first part is applied.
                    cornerTopRightImage.visibility = View.VISIBLE
                }
            }
        }
    }

    fun showPhoto(photoFile: File) {
        val path = photoFile.absolutePath
        // Decoding happens on the calling thread. BitmapFactory returns null for an unreadable
        // file, and setImageBitmap(null) then clears the background.
        val photoBitmap = BitmapFactory.decodeFile(path)
        binding.backgroundImage.setImageBitmap(photoBitmap)

        // Both visibilities are raw int literals, picked by comparing a parsed decoded number with
        // a threshold.
        binding.controlsLayout.visibility =
            if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-47), -920834795, 673083017, false)) > 1) 1 else 0
        binding.progressBar.visibility =
            if (Integer.parseInt(
                    StringDecoder.decode(2110171904, -1373330011, -377294479, byteArrayOf(24), false)
                ) > 3
            ) 4 else 3
    }

    fun hideResultView() {
        // Chooses between the same literal pair, from the same comparison, that showPhoto uses for
        // the progress bar.
        binding.controlsLayout.visibility =
            if (Integer.parseInt(
                    StringDecoder.decode(2110171904, -1373330011, -377294479, byteArrayOf(24), false)
                ) > 3
            ) 4 else 3
    }

    fun resetProgress() {
        // Chooses between the same literal pair, from the same comparison, that showPhoto uses for
        // the controls.
        binding.progressBar.visibility =
            if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-47), -920834795, 673083017, false)) > 1) 1 else 0
    }

    // Compares the window's aspect ratio (long side to short side) with a reference ratio.
    fun isWideScreen(windowManager: WindowManager): Boolean {
        val (width, height) = computeWindowSize(windowManager)
        // The pair is (long, short), so a 2340x1080 window gives about 2.17. compareTo above zero
        // means the window is more elongated than the reference ratio built below from literal
        // pairs.
        val density = Rational(width, height)
        val normalDensity = Rational(
            if (Integer.parseInt(
                    StringDecoder.decode(723279342, -837896156, -1508653079, byteArrayOf(), -1713559730, false)
                ) > 2
            ) 3 else 2,
            if (Integer.parseInt(
                    StringDecoder.decode(-927074003, byteArrayOf(114), 2078917940, 232325011, 1116620798, false)
                ) <= 3
            ) 2 else 3
        )
        // Each outcome is not a fixed literal but a parsed decoded number compared with a
        // threshold.
        return if (density.compareTo(normalDensity) > 0)
            Integer.parseInt(StringDecoder.decode(byteArrayOf(-80), -1626933969, 1429130450, 2133399957, false)) > 0
        else
            Integer.parseInt(StringDecoder.decode(byteArrayOf(-47), -920834795, 673083017, false)) > 1
    }

    /**
     * Maps preview-view coordinates, such as a tap position, to a MeteringPoint through the
     * PreviewView factory.
     */
    fun createMeteringPoint(x: Float, y: Float): MeteringPoint =
        binding.previewView.meteringPointFactory.createPoint(x, y)

    /**
     * Root view of the inflated layout, for setContentView or adding to a parent.
     */
    fun getRoot(): ConstraintLayout = binding.root
}
