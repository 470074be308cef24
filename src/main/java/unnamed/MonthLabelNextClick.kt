/*
 * Click handler for the next-month arrow, which asks moveCalendar to step forward.
 */
package unnamed

import kotlin.Unit

class MonthLabelNextClick(
    private val it: CalendarUiState,
    private val moveCalendar: (Int) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // When hasNext is false, nothing happens. Otherwise the step is 1 for a positive
        // EncodedStrings result and 0 otherwise.
        if (it.hasNext) moveCalendar(
            if (EncodedStrings.decodeIntIntBytesInt(-819226145, -1021229645, byteArrayOf(-120), -2056091713, false)
                    .toInt() > 0) 1 else 0
        )
    }

}
