/*
 * Re-runs showDateTable with the captured state provider, step-state holder, width and Composer,
 * so the date table can be composed again with the flags it had.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.Unit

class DateTableContent(
    private val calendarUiStateProvider: () -> CalendarUiState,
    private val todayStepsStateHolder: StateHolder<TodaySteps>,
    private val maxWidth: Float,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The provider is passed through without being called, so showDateTable reads the current
        // CalendarUiState itself. Bit 0 is set only when the EncodedStrings result is positive.
        showDateTable(
            calendarUiStateProvider,
            todayStepsStateHolder,
            maxWidth,
            p1,
            updateChangedFlags(
                changedFlags or (if (EncodedStrings.decodeBytesIntIntInt(byteArrayOf(-93), 1129347017, 957684701,
                        -662917425, false).toInt() <= 0) 0 else 1)
            )
        )
    }
}
