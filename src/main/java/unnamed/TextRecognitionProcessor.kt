/*
 * Runs ML Kit Latin text recognition on captured bitmaps, with at most one coroutine per processor
 * core at a time. submit passes each frame to dispatchJob, which either claims a free slot in jobs
 * or recycles the bitmap. The launched coroutine awaits the recognizer and hands the text blocks
 * to the holder. Once the holder reports a result ready or its delay elapsed, it stores the
 * holder's best result. close releases both the holder and the recognizer.
 */
package unnamed

import android.graphics.Bitmap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class TextRecognitionProcessor @Inject constructor(
    private val display: TextResultHolder,
    private val resultStore: ResultStore
) {
    private val recognizerOptions = com.google.mlkit.vision.text.latin.TextRecognizerOptions.Builder()
        .setExecutor(Dispatchers.Default.asExecutor())
        .build()
    private val recognizer = com.google.mlkit.vision.text.TextRecognition.getClient(recognizerOptions)

    /**
     * A null entry marks a free slot. A slot is cleared only after recognize returns.
     */
    private val jobs = arrayOfNulls<Job?>(CoreCounter.availableCores())

    private fun storeResult(canonicalDescription: String, timestampMilliseconds: String) {
        resultStore.setValues(canonicalDescription, timestampMilliseconds)
    }

    private fun dispatchJob(scope: CoroutineScope, stillImage: Bitmap) {
        val jobIndex = jobs.indexOfFirst { it == null }

        // Every slot is busy: the frame is dropped.
        if (jobIndex == -1) {
            stillImage.recycle()
            return
        }

        jobs[jobIndex] = scope.launch {
            // A rotation of 0 treats the bitmap as already upright.
            recognize(stillImage, 0)
            // Any exception in recognize is caught by its runCatching, so this line still runs and
            // frees the slot.
            jobs[jobIndex] = null
        }
    }

    private suspend fun recognize(stillImage: Bitmap, rotationDegrees: Int) {
        runCatching {
            val queryText = recognizer.process(stillImage, rotationDegrees).await()
            val bounds = queryText.textBlocks
            display.recognizeText(stillImage, bounds)

            when {
                display.resultReady
                        || display.delayElapsed -> {
                    val (first, second) = display.pickBestResult()
                    storeResult(first, second)
                }
                else -> {}
            }
        }
    }

    fun submit(scope: CoroutineScope, capturedImage: Bitmap) {
        dispatchJob(scope, capturedImage)
    }

    fun close() {
        display.release()
        recognizer.close()
    }

    companion object CoreCounter {
        fun availableCores(): Int =
            runCatching {
                Runtime.getRuntime().availableProcessors()
            }.getOrDefault(1)
    }
}
