/*
 * Drives a back-camera preview and still capture through CameraX. startCamera waits for the
 * provider future on the main thread, stores the provider, and binds preview plus image capture as
 * one group cropped to the display's aspect ratio. That binding fills camera and imageCapture,
 * which takePhoto, toggleTorch and startFocusMetering then read, so those three must run only
 * after a bind has assigned them. Every bind unbinds everything first and recomputes torchEnabled.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.util.Rational
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.MeteringPoint
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture
import java.io.File

class CameraController2 {

    /**
     * Set only once the provider future completes; calling bindUseCases directly before
     * startCamera has finished throws, since bindUseCases reads this field.
     */
    lateinit var cameraProvider: ProcessCameraProvider

    /**
     * Assigned only by a successful bindToLifecycle; toggleTorch and startFocusMetering throw if
     * it was never assigned.
     */
    lateinit var camera: Camera
    /**
     * Kept locally rather than read back from the camera; toggleTorch derives the next value from
     * this one and pushes it to the camera.
     */
    var torchEnabled = false

    /**
     * Rebuilt on every bind, so takePhoto always uses the capture use case from the latest
     * binding.
     */
    lateinit var imageCapture: ImageCapture

    private fun initCameraProvider(
        cameraProvider: ListenableFuture<ProcessCameraProvider>,
        isPortrait: Boolean,
        activity: AppCompatActivity,
        surfaceProvider: Preview.SurfaceProvider
    ) {
        // get() returns without waiting because this runs from the future's listener, after the
        // future has completed.
        this.cameraProvider = cameraProvider.get()
        bindUseCases(isPortrait, activity, surfaceProvider)
    }

    fun startCamera(isPortrait: Boolean, activity: AppCompatActivity, surfaceProvider: Preview.SurfaceProvider) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(activity.applicationContext)
        // The listener runs on the main executor, so provider setup and binding happen on the main
        // thread.
        cameraProviderFuture.addListener({
            initCameraProvider(cameraProviderFuture, isPortrait, activity, surfaceProvider)
        }, ContextCompat.getMainExecutor(activity.applicationContext))
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun bindUseCases(isPortrait: Boolean, activity: AppCompatActivity, surfaceProvider: Preview.SurfaceProvider) {
        // 画像撮影ユースケースの作成
        imageCapture = ImageCapture.Builder().build()

        val windowManager = activity.windowManager

        val cameraSelector =
            CameraSelector.DEFAULT_BACK_CAMERA
        val preview = Preview.Builder().build()

        // アスペクト比を指定し、角度を補正してViewPortを作成
        val aspectRatio = if (isPortrait) {
            // Portrait puts the display height over the width: with width 1080 and height 2340,
            // portrait gives 2340/1080 and landscape gives 1080/2340.
            Rational(
                windowManager.defaultDisplay.height, windowManager.defaultDisplay.width
            )
        } else {
            Rational(
                windowManager.defaultDisplay.width, windowManager.defaultDisplay.height
            )
        }
        // The viewport applies this ratio at the preview's target rotation to the whole group, so
        // preview and capture share the same crop.
        val viewPort: ViewPort = ViewPort.Builder(aspectRatio, preview.targetRotation).build()


        // ViewPortとユースケースを紐付けたUseCaseGroupオブジェクトを作成
        val useCaseGroup = UseCaseGroup.Builder()
            .setViewPort(viewPort)
            .addUseCase(preview)
            .addUseCase(imageCapture)
            .build()

        // Drops all earlier bindings so that rebinding starts from an empty set of use cases.
        cameraProvider.unbindAll()

        // Recomputed on each bind from whether the STLaxm.STLayh result exceeds 1.
        torchEnabled = STLaxm.STLayh(-786871061, byteArrayOf(), 2144718603, -257638662, -167312991, false).toInt() > 1

        // A binding failure is logged and swallowed. camera keeps its earlier value or stays
        // unassigned, and no surface is attached.
        try {
            camera = cameraProvider.bindToLifecycle(
                activity, cameraSelector, useCaseGroup
            )

            // Reached only when binding did not throw.
            preview.setSurfaceProvider(surfaceProvider)
        } catch(exc: Exception) {
            ObjectTypeAdapter.e(
                STLaxm.STLayj(1497393802, 446646310, 115429902, byteArrayOf(), 617718285, false),
                exc.stackTraceToString()
            )
        }
    }

    /**
     * Saves one capture to outputFile. onSuccess runs on the main thread only after the file is
     * written. A failure is only logged and never calls onSuccess, so callers get no error signal.
     */
    fun takePhoto(context: Context, outputFile: File, onSuccess: () -> Unit) {
        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(outputFile).build()

        imageCapture.takePicture(
            outputFileOptions,
            ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    ObjectTypeAdapter.e(
                        STLaxm.STLaxz(byteArrayOf(), -1722287151, 941154406, false),
                        exc.stackTraceToString()
                    )
                }

                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    onSuccess()
                }
            }
        )
    }

    /**
     * Picks the next flag from one of two STLaxm results depending on the current state, then
     * sends that value to the camera.
     */
    fun toggleTorch() {
        torchEnabled = if (!torchEnabled) {
            STLaxm.STLaye(-1205057287, 1007001443, byteArrayOf(63), -1893055182, false).toInt() > 0
        } else {
            STLaxm.STLayh(-786871061, byteArrayOf(), 2144718603, -257638662, -167312991, false).toInt() > 1
        }
        // Needs a bound camera; otherwise the lateinit access throws.
        camera.cameraControl.enableTorch(torchEnabled)
    }

    /**
     * Returns the CameraX future as is, so the caller handles completion. The action uses the
     * builder's default metering modes and timeout.
     */
    fun startFocusMetering(meteringPoint: MeteringPoint): ListenableFuture<FocusMeteringResult> {
        val action = FocusMeteringAction.Builder(meteringPoint).build()
        return camera.cameraControl.startFocusAndMetering(action)
    }
}
