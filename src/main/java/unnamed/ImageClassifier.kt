package unnamed

import android.content.Context
import android.graphics.Bitmap

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.support.common.FileUtil

class ImageClassifier @Inject constructor(@ApplicationContext context: Context) {

    private val interpreter: Interpreter

    private var closed: Boolean = false

    init {
        interpreter = Interpreter(
            FileUtil.loadMappedFile(
                context,
                StringDecoder.decode(1325819166, -2074696505, byteArrayOf(), false)
            ),
            Interpreter.Options().setNumThreads(1)
        )
    }

    // Uses the low byte of each pixel, copied into all three channels
    private fun toInputArray(bitmap: Bitmap): Array<Array<Array<FloatArray>>> {
        val input = Array(1) {
            Array(60) {
                Array(1140) {
                    FloatArray(3)
                }
            }
        }
        val pixels = IntArray(68400)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        var pos = 0
        for (y in 0 until 60) {
            for (x in 0 until 1140) {
                val pixel = (pixels[pos] and 0xff) / 255.0f
                input[0][y][x][0] = pixel
                input[0][y][x][1] = pixel
                input[0][y][x][2] = pixel
                pos++
            }
        }
        return input
    }

    private fun decodeOutput(output: Array<Array<FloatArray>>): String {
        val predictions = output[0]
        val predictedIndices: MutableList<Int> = mutableListOf()
        // Take the index of the highest score at each step
        predictions.forEach { prob ->
            val maxIndex = prob.indexOfFirst { it == prob.maxOrNull() }
            predictedIndices += listOf(maxIndex)
        }
        // Repeated indices and class 11 map to the same marker, which is filtered out below
        val charTypes: List<String> = predictedIndices.mapIndexed { index, predicted ->
            val char: String = when {
                index < predictedIndices.size - 1 && predicted == predictedIndices[index + 1] ||
                        predicted == 11 -> StringDecoder.decode(
                    1526187448,
                    byteArrayOf(-93),
                    892100961,
                    false
                )
                predicted == 10 -> StringDecoder.decode(
                    -2012164220,
                    -771978983,
                    1364374804,
                    -1943824794,
                    byteArrayOf(127),
                    false
                )
                else -> predicted.toString()
            }
            char
        }

        return charTypes.filter {
            it != StringDecoder.decode(1526187448, byteArrayOf(-93), 892100961, false)
        }.joinToString(StringDecoder.decode(-893028393, -1500557001, byteArrayOf(), false))
    }

    fun classify(bitmap: Bitmap) = if (!closed) {
        val input = toInputArray(bitmap)
        val output = Array(1) { Array(36) { FloatArray(12) } }
        interpreter.run(input, output)
        decodeOutput(output)
    } else {
        StringDecoder.decode(-893028393, -1500557001, byteArrayOf(), false)
    }

    fun release() {
        closed = true
        interpreter.close()
    }
}
