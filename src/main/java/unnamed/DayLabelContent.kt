/*
 * Re-runs showDayLabel with the given Composer and the captured flags.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.Unit

class DayLabelContent(
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Bit 0 is added only when the EncodedStrings result is above zero.
        showDayLabel(
            p1,
            updateChangedFlags(
                changedFlags or (if (EncodedStrings.decodeIntIntIntIntBytes(-148210645, -447895293, -1416464606,
                        -1455794867, byteArrayOf(102), false).toInt() <= 0) 0 else 1)
            )
        )
    }
}
