/*
 * Tallies text recognition results over repeated frames, counting how often each candidate string
 * and each digits-only value is seen. recognizeText derives both values per frame, records them
 * and updates the shared resultReady and delayElapsed flags, and pickBestResult then returns the
 * most frequent value of each tally.
 */
package unnamed

import android.graphics.Bitmap
import com.google.mlkit.vision.text.Text
import javax.inject.Inject
import kotlinx.coroutines.delay

class TextResultHolder @Inject constructor(private val repository: TextRepository) {
    /**
     * Occurrence counts per distinct non-blank value, and entries are never removed.
     */
    private val stringCounts = mutableMapOf<String, Int>()
    private val blockCounts = mutableMapOf<String, Int>()
    var resultReady = false
    var delayElapsed = false

    private fun incrementCount(map: MutableMap<String, Int>, value: String) {
        if (value.isBlank()) return
        map[value] = (map[value] ?: 0) + 1
    }

    /**
     * resultReady needs both tallies to hold a qualifying entry; once any string qualifies, every
     * call also starts a background wait that later sets delayElapsed.
     */
    private fun refreshResultState() {
        // How often a string result must have been seen before it counts
        val minCount = if (STLaxm.STLaya(-1438990400, byteArrayOf(-39), 1834080417, false).toInt() > 1) 2 else 1
        val hasStringResult = stringCounts.filter { it.value >= minCount }.isNotEmpty()
        val hasBlockResult = blockCounts.filter { it.value >= 1 }.isNotEmpty()
        resultReady = hasStringResult && hasBlockResult
        if (hasStringResult) {
            launchOnIo {
                val delayMillis = secondsToMillis(1)
                delay(delayMillis)
                delayElapsed = true
            }
        }
    }

    fun getRepository(): TextRepository = repository

    /**
     * Each fallback chain takes its first non-null candidate. The bitmap is recycled before
     * returning, so callers must not reuse it, and the result tells whether this frame gave a
     * non-blank string.
     */
    fun recognizeText(
        bitmap: Bitmap,
        blocks: List<Text.TextBlock>
    ): Boolean {
        val normalizedTexts = blocks.map { it.text.replace(STLaxm.STLayk(626083814, -181340844, 2024973563, 1205158622, byteArrayOf(118), false), STLaxm.STLaxz(byteArrayOf(), -1882209166, -2137411749, false)) }
        val stringResult = extractCodeFromStrings(normalizedTexts)
            ?: extractCodeFromBlocks(blocks)
            ?: extractLargestText(bitmap, blocks)
            ?: STLaxm.STLaxz(byteArrayOf(), -1882209166, -2137411749, false)
        val rawVersion = findVersionEntry(normalizedTexts)
            ?: findCodeSegment(normalizedTexts)
            ?: recognizeDigits(bitmap, blocks)
            ?: STLaxm.STLaxz(byteArrayOf(), -1882209166, -2137411749, false)
        val digitsOnly = rawVersion.replace(STLaxm.STLayc(byteArrayOf(-66), 282778239, 1743404723, -1295037040, false), STLaxm.STLaxz(byteArrayOf(), -1882209166, -2137411749, false))
        incrementCount(stringCounts, stringResult)
        // incrementCount skips blank values, so a frame with no result leaves both tallies
        // unchanged.
        incrementCount(blockCounts, digitsOnly)

        refreshResultState()
        bitmap.recycle()
        return stringResult.isNotBlank()
    }

    /**
     * Ties go to the first maximal entry in iteration order; maxBy throws on an empty string
     * tally, so call this only after a string has been recorded.
     */
    fun pickBestResult(): Pair<String, String> {
        val bestString = stringCounts.maxBy { it.value }.key
        val bestBlock = blockCounts.maxByOrNull { it.value }?.key ?: STLaxm.STLayd(357299541, byteArrayOf(), -685210655, -1585243495, false)
        return Pair(bestString, bestBlock)
    }

    fun release() {
        repository.release()
    }
}
