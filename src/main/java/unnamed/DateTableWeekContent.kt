/*
 * Lays out a calendar state's days as week rows, each drawn by showDateRow and followed by a thin
 * grey divider.
 */
package unnamed

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import kotlin.Unit

class DateTableWeekContent(
    private val todayStepsStateHolder: StateHolder<TodaySteps>,
    private val maxWidth: Float,
) : Function3<CalendarUiState, Composer, Int, Unit> {
    override fun invoke(p1: CalendarUiState, composer: Composer, changedDateTable: Int) {
        val it = p1.calendarDays
        // This groups the days seven at a time, so 35 days give five full rows. Thirty days give
        // four rows of seven and a last row of two, and an empty list draws no rows and no
        // dividers.
        val weeks = it.chunked(7)
        weeks.forEach { weekDays ->
            showDateRow(
                rowList = weekDays,
                todayStepsStateHolder = todayStepsStateHolder,
                maxWidth = maxWidth,
                composer = composer,
                StateHolder.`$stable` shl 3 or 8
            )
            // A divider follows every row, the last one included.
            Divider(
                thickness = 0.8.dp,
                color = AppColorScheme.grey100
            )
        }
    }
}
