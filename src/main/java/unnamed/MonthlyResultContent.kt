/*
 * Re-runs showMonthlyResult with the captured calendar state holder, width and Composer, so the
 * monthly summary can be composed again.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.Unit

class MonthlyResultContent(
    private val calendarUiStateHolder: StateHolder<CalendarUiState>,
    private val maxWidth: Float,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p1: Int) {
        // Bit 0 joins changedFlags only when the EncodedStrings result is positive, before
        // updateChangedFlags adjusts the value.
        showMonthlyResult(
            calendarUiStateHolder,
            maxWidth,
            composer,
            updateChangedFlags(
                changedFlags or (if (EncodedStrings.decodeIntIntBytesIntInt(-396881570, 646749847, byteArrayOf(100),
                        270847238, -248601964, false).toInt() <= 0) 0 else 1)
            )
        )
    }
}
