/*
 * Re-runs showDateRow with a captured row of days, step-state holder, width and Composer, so one
 * date row can be composed again on its own.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.Unit

class DateRowContent(
    private val rowList: List<CalendarDay>,
    private val todayStepsStateHolder: StateHolder<TodaySteps>,
    private val maxWidth: Float,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p1: Int) {
        // The flags get bit 0 only when the EncodedStrings call returns a positive value. A result
        // at or below zero leaves changedFlags as captured before updateChangedFlags adjusts them.
        showDateRow(
            rowList,
            todayStepsStateHolder,
            maxWidth,
            composer,
            updateChangedFlags(
                changedFlags or (if (EncodedStrings.decodeIntBytesInt(-466802193, byteArrayOf(73), 1657081737, false)
                        .toInt() <= 0) 0 else 1)
            )
        )
    }
}
