/*
 * Opens a camera preview in an inflated PreviewView, binds preview and image-analysis use cases to
 * an activity's lifecycle, and republishes snapshots of the preview as a flow of bitmaps.
 * awaitCameraReady must run first: it sets previewView, registers the binding action on the
 * provider future and suspends until that action reports back over a rendezvous channel. Each
 * analysis frame then launches a coroutine that reads the preview bitmap on the main thread and
 * emits it into bitmapFlow. The torch and the coroutine scope are controlled separately once the
 * camera is bound.
 */
package unnamed

import unnamed.ResourceIds.LayoutIds

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.activity.ComponentActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CameraController @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private lateinit var previewView: PreviewView
    private var camera: Camera? = null
    private val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
    private val mainExecutor = ContextCompat.getMainExecutor(context)
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Rendezvous capacity means trySend in the init action delivers only if awaitCameraReady is
     * already suspended in receive; otherwise the value is dropped.
     */
    private val cameraReadyChannel = Channel<Boolean>(Channel.RENDEZVOUS)
    /**
     * Zero replay with one extra slot and DROP_OLDEST keeps emit from suspending, so a slow
     * collector sees only the newest bitmap and late subscribers get no earlier ones.
     */
    private val bitmapFlow = MutableSharedFlow<Bitmap>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    var inflatedView: View? = null
        private set

    private fun createInitCameraAction(
        activity: ComponentActivity,
        previewViewSurfaceProvider: Preview.SurfaceProvider
    ): () -> Unit {
        return {
            // This runs as a listener of the same future, so the future is already complete and
            // get returns without blocking.
            cameraProviderFuture.get().apply {
                val cameraSelector = CameraSelector.Builder()
                    .requireLensFacing(
                        if (Integer.parseInt(StringDecoder.decodeA(443059583, byteArrayOf(8), 1746175779, false)) > 0) 1 else 0
                    )
                    .build()
                val preview = Preview.Builder()
                    .build()
                    .also { it.setSurfaceProvider(previewViewSurfaceProvider) }
                val imageAnalysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(
                        if (Integer.parseInt(StringDecoder.decodeD(1565356019, byteArrayOf(-73), -708467694, 2139686787, false)) > 1) 1 else 0
                    )
                    .build()
                    .also {
                        // The bitmap is taken from the PreviewView, not from imageProxy, so the
                        // proxy is closed straight away to let the next frame be delivered.
                        it.setAnalyzer(mainExecutor) { imageProxy ->
                            scope.launch {
                                val previewBitmap = withContext(Dispatchers.Main) {
                                    previewView.bitmap
                                }
                                previewBitmap?.let { bitmap ->
                                    bitmapFlow.emit(bitmap)
                                }
                            }

                            imageProxy.close()
                        }
                    }
                // The array size, the slot indices, the lens, the backpressure strategy and the
                // ready value each come from a decoded string parsed as an integer and compared
                // with a fixed threshold.
                val useCases = arrayOfNulls<UseCase>(
                    if (Integer.parseInt(StringDecoder.decodeWithFourKeys(1041942676, 1268316618, -1157139743, 1644507230, byteArrayOf(-53), false)) <= 3) 2 else 3
                )
                useCases[if (Integer.parseInt(StringDecoder.decodeD(1565356019, byteArrayOf(-73), -708467694, 2139686787, false)) > 1) 1 else 0] = imageAnalysis
                useCases[if (Integer.parseInt(StringDecoder.decodeA(443059583, byteArrayOf(8), 1746175779, false)) > 0) 1 else 0] = preview
                camera = bindToLifecycle(
                    activity, cameraSelector, *useCases
                )
                cameraReadyChannel.trySend(
                    Integer.parseInt(StringDecoder.decodeA(443059583, byteArrayOf(8), 1746175779, false)) > 0
                )
            }
        }
    }

    suspend fun awaitCameraReady(activity: ComponentActivity): Boolean {
        inflatedView = activity.layoutInflater
            .inflate(LayoutIds.layoutResId, null)
        // The layout's root must be a PreviewView, or this cast throws ClassCastException.
        previewView = inflatedView as PreviewView
        cameraProviderFuture.addListener(
            createInitCameraAction(activity, previewView.surfaceProvider),
            ContextCompat.getMainExecutor(context)
        )
        return cameraReadyChannel.receive()
    }

    fun observeBitmaps(): SharedFlow<Bitmap> = bitmapFlow.asSharedFlow()
    /**
     * A cancelled scope is not restarted, so coroutines launched for later frames never run.
     */
    fun cancelScope() = scope.cancel()
    fun setTorch(enabled: Boolean) {
        // Does nothing until bindToLifecycle has set camera.
        this.camera?.cameraControl?.enableTorch(enabled)
    }
}
