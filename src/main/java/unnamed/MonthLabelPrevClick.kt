/*
 * Click handler for the previous-month arrow, which asks moveCalendar to step backward.
 */
package unnamed

import kotlin.Unit

class MonthLabelPrevClick(
    private val it: CalendarUiState,
    private val moveCalendar: (Int) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // When hasPrevious is false, nothing happens. Otherwise the step is -1 if the
        // EncodedStrings result exceeds -2, else -2.
        if (it.hasPrevious) moveCalendar(
            if (EncodedStrings.decodeIntBytesIntIntInt(-529227174, byteArrayOf(120, 121), -2132955007, -2076143481,
                    -1895779709, false).toInt() > -2) -1 else -2
        )
    }
}
