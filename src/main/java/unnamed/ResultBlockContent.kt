/*
 * Re-runs showResultBlock with a captured label, integer value, colour, narrow-layout switch and
 * modifier. It passes two flag words, so one result block can be composed again with its earlier
 * change information.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.Unit

class ResultBlockContent(
    private val label: String,
    private val value: Int,
    private val indexColor: Color,
    private val isNarrow: Boolean,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val changedFlags1: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p1: Int) {
        // Only the first flag word passes through updateChangedFlags, with bit 0 set when the
        // EncodedStrings result is positive. changedFlags1 is forwarded exactly as captured.
        showResultBlock(
            label,
            value,
            indexColor,
            isNarrow,
            modifier,
            composer,
            updateChangedFlags(
                changedFlags or (if (EncodedStrings.decodeIntIntBytes(-483247596, -46280150, byteArrayOf(-1), false)
                        .toInt() <= 0) 0 else 1)
            ),
            changedFlags1
        )
    }
}
