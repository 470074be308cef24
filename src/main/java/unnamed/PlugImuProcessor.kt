/*
 * Runs a TensorFlow Lite model over a stream of timestamped 150-float windows and publishes scores
 * that pass thresholds. start loads the model, then collects the stream on an IO scope. Each
 * window is reshaped, run through the interpreter's signature, checked against PlugModelMonitor
 * thresholds, emitted on flow and then recorded. stop cancels collection, clears the recorder and
 * releases the interpreter.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.support.common.FileUtil
import java.nio.FloatBuffer

class   PlugImuProcessor() {
  /**
   * SupervisorJob lets the scope survive stop, which cancels only its children, so start can be
   * called again.
   */
  private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

  private var interpreter: Interpreter? = null
  /**
   * It has no replay or buffer, so results emitted while nothing collects are lost.
   */
  private val imuEvents: MutableSharedFlow<ModelResult> = MutableSharedFlow()
  private val tracker = SensorBatchRecorder()

  val flow : Flow<ModelResult> = imuEvents
  fun start(context: Context, plugImuStream: Flow<Pair<Long, List<Float>>>) {
      // The model loads synchronously on the caller's thread, before collection begins.
      loadModel(context)
      scope.launch {
          plugImuStream.collect {
              process(it)
          }
      }
  }

  fun stop() {
      scope.coroutineContext.cancelChildren()
      tracker.clear()
      interpreter?.close()
      interpreter = null
  }

  private suspend fun process(event: Pair<Long, List<Float>>) {
      try {
          // The model takes exactly 150 values, fed as rows of 6.
          if(event.second.size != 150)
              return

          // Chunking 150 values by 6 gives 25 rows, and the outer array makes a 1×25×6 input.
          val inputBuffer = arrayOf(
              event.second.chunked(6).map {
                  it.toFloatArray()
              }.toTypedArray()
          )

          // The interpreter fills these containers, which are read back after the call.
          val outputNorm = FloatBuffer.allocate(1)
          val score = floatArrayOf(0f)
          interpreter?.runSignature(
              mapOf(
                  STLaxm.STLaya(541192841, byteArrayOf(), -1568908305, false) to inputBuffer
              ),
              mapOf(
                  STLaxm.STLayf(2077202331, 1720933185, -749076008, byteArrayOf(), false) to outputNorm,
                  STLaxm.STLayc(byteArrayOf(), -588491242, 1705336969, 1310803087, false) to score
              ), STLaxm.STLayd(1006520115, byteArrayOf(), 1832144591, -2089274121, false))


          // The event is appended only after the result is built, so snapshotWith sees the earlier
          // windows plus this one passed explicitly.
          buildResult(event, outputNorm.get(0), score[0])?.let { imuEvents.emit(it) }

          tracker.append(event)
      }catch (e: Throwable) {
          // A failing window is logged and skipped, and collection continues.
          ErrorLogger.printError(java.lang.Exception(STLaxm.STLayf(-1489980182, -758598385, 967136445, byteArrayOf(), false), e))
      }
  }

  private fun buildResult(event: Pair<Long, List<Float>>, norm3 : Float, score3 : Float) : ModelResult? {
      val threshold = PlugModelMonitor.modelThreshold
      // Both outputs must reach their minimums, or no result is produced.
      if (norm3 < threshold.minNorm3 || score3 < threshold.minScore3) {
          return null
      }
      return ModelResult(
          timestamp = event.first,
          probability1 = score3,
          probability2 = norm3,
          windowHistory = tracker.snapshotWith(event)
      )
  }

    private fun loadModel(context: Context) {
        val model = FileUtil.loadMappedFile(context, STLaxm.STLayb(-1159022519, 762435098, byteArrayOf(), false))
        val options = Interpreter.Options().apply {
            setNumThreads(1)
        }
        interpreter = Interpreter(model, options)
    }
}
