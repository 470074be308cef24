/*
 * Turns timestamped float readings into JSON records and keeps them in a bounded buffer of
 * capacity 59. buildRecord is the single conversion path: append stores its result, while
 * snapshotWith adds a freshly built record to a copy of the buffer contents without storing it.
 * Each record holds the timestamp and an array of sample objects, each built from six consecutive
 * readings.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class SensorBatchRecorder {

    companion object {
        private const val CAPACITY = 59
    }

    @JvmField
    val buffer = BoundedBuffer<JsonObject>(CAPACITY)

    /**
     * Builds one record: the timestamp and the readings grouped six per sample.
     */
    private fun buildRecord(pair: Pair<Long, List<Float>>): JsonObject {
        // When the loop starts at 0, the list must reach index 149, because the last sample (i =
        // 24) reads indexes 144 through 149; a shorter list makes the get throw
        // IndexOutOfBoundsException.
        val ts = pair.first
        val readings = pair.second
        Integer.parseInt(StringDecoder.decode(-961880495, 800431379, 430716962, -2111691432, byteArrayOf(-98), false))

        val samplesArray = buildJsonArray {
            Integer.parseInt(StringDecoder.decode(-961880495, 800431379, 430716962, -2111691432, byteArrayOf(-98), false))
            // The start index is 1 when the parsed value exceeds 1, otherwise 0, giving 24 or 25
            // samples.
            for (i in (if (Integer.parseInt(StringDecoder.decode(-961880495, 800431379, 430716962, -2111691432, byteArrayOf(-98), false)) > 1) 1 else 0) until 25) {
                Integer.parseInt(StringDecoder.decode(-961880495, 800431379, 430716962, -2111691432, byteArrayOf(-98), false))
                Integer.parseInt(StringDecoder.decode(-961880495, 800431379, 430716962, -2111691432, byteArrayOf(-98), false))
                addJsonObject {
                    Integer.parseInt(StringDecoder.decode(-961880495, 800431379, 430716962, -2111691432, byteArrayOf(-98), false))
                    // Sample i covers readings[i*6] through readings[i*6+5]; for i = 3 that is
                    // indexes 18 through 23.
                    val base = i * 6
                    put(StringDecoder.decode(byteArrayOf(), 52604213, -426396823, false),
                        readings[base]
                    )
                    // The offset is 1 when the parsed value is positive, otherwise 0, which reads
                    // the same element as the first field.
                    put(StringDecoder.decode(byteArrayOf(-53, 90), -1914094272, -931516294, 162266878, false),
                        readings[(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(105), -1335790554, 1606124855, false)) > 0) 1 else 0) + base]
                    )
                    put(StringDecoder.decode(1110417693, byteArrayOf(57, 71), -255775392, 347393495, false),
                        readings[base + 2]
                    )
                    put(StringDecoder.decode(-690214280, byteArrayOf(), 1029313731, false),
                        readings[base + 3]
                    )
                    put(StringDecoder.decode(-1103718527, 62973670, 1244097094, byteArrayOf(-37, 85), false),
                        readings[base + 4]
                    )
                    put(StringDecoder.decode(-1561435192, -358410717, -177641133, byteArrayOf(-39, 24), -652225881, false),
                        readings[base + 5]
                    )
                }
            }
        }
        // The record has two keys: the timestamp as a Long and the samples array built above.
        return buildJsonObject {
            put(StringDecoder.decode(475889203, 807678067, -701317551, byteArrayOf(), false), ts)
            put(StringDecoder.decode(-544121399, 1030540768, byteArrayOf(), 1427065772, 1482092700, false), samplesArray)
        }
    }

    /**
     * Append one sample to the buffer.
     */
    fun append(analog: Pair<Long, List<Float>>) {
        buffer.enqueue(buildRecord(analog))
    }

    /**
     * Create a JsonArray snapshot of samples including 'pending'.
     * Does NOT mutate the stored buffer.
     */
    fun snapshotWith(pending: Pair<Long, List<Float>>): JsonArray {
        // toMutableList makes a new list, so adding the pending record leaves the buffer's
        // returned contents untouched; stored records come first and pending comes last.
        val arr = buffer.snapshot().toMutableList()
        arr += buildRecord(pending)
        return JsonArray(arr)
    }

    /** Clear the recorded buffer. */
    fun clear() = buffer.clear()
}
