/*
 * Re-runs showMonthLabel with the captured state provider, the moveCalendar callback and the
 * flags, so the month header can be composed again.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.Unit

class MonthLabelContent(
    private val calendarUiStateProvider: () -> CalendarUiState,
    private val moveCalendar: (Int) -> Unit,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The provider is not called here. Bit 0 of the flags is set only when the EncodedStrings
        // call gives a positive value.
        showMonthLabel(
            calendarUiStateProvider,
            moveCalendar,
            p1,
            updateChangedFlags(
                changedFlags or (if (EncodedStrings.decodeIntIntIntBytesInt(-120599032, 696572144, 1957813743,
                        byteArrayOf(39), -1112522201, false).toInt() <= 0) 0 else 1)
            )
        )
    }
}
