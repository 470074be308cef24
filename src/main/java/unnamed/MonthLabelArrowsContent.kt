/*
 * Draws the month header: a left arrow, the displayed year and month as a title, and a right
 * arrow, all from one CalendarUiState. Each arrow's click handler is a MonthLabelPrevClick or
 * MonthLabelNextClick built from the state and the moveCalendar callback. Each handler is cached
 * in its own replace group.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralvivo.core.ui.cds.icon.IconType
import kotlin.Unit

class MonthLabelArrowsContent(
    private val moveCalendar: (Int) -> Unit,
) :
    Function3<CalendarUiState, Composer, Int, Unit> {
    override fun invoke(
        p1: CalendarUiState,
        p2: Composer,
        p3: Int
    ) {
        with(p1) {
            // Click handlers are remembered until the state or the callback changes
            p2.startReplaceGroup(1553259272)
            // The non-short-circuit `or` makes both changed() calls run every time, so the
            // composer records both keys in the same order. A new handler is built only when the
            // state or the callback differs from the last composition.
            val onPreviousClick = p2.cache(p2.changed(p1) or p2.changed(moveCalendar)) {
                MonthLabelPrevClick(p1, moveCalendar)
            }
            p2.endReplaceGroup()
            // A null tint is passed while hasPreviousMonth is true. Otherwise the arrow gets the
            // unselected colour, but it still receives the click handler.
            IconButton(
                type = IconType.ARROW_LEFT,
                modifier = Modifier.padding(bottom = 1.dp),
                tint = if (hasPreviousMonth) null else AppColorScheme.unSelectButtonContent,
                onClick = onPreviousClick,
                p2,
                54,
                0
            )

            // The title joins yearOf and monthOf of displayedMonth with the Korean year and month
            // suffixes.
            Title16(
                text = "${yearOf(displayedMonth)}년 ${monthOf(displayedMonth)}월",
                modifier = Modifier.padding(horizontal = 20.dp),
                0L,
                0L,
                null,
                0,
                0,
                null,
                null,
                p2,
                48,
                508
            )

            p2.startReplaceGroup(1553259716)
            // These are the same two keys as the left arrow's, checked in the opposite order,
            // inside a separate group so the two cached handlers keep distinct slots.
            val onNextClick = p2.cache(p2.changed(moveCalendar) or p2.changed(p1)) {
                MonthLabelNextClick(p1, moveCalendar)
            }
            p2.endReplaceGroup()
            // As on the left arrow, hasNextMonth only chooses the tint; clicks still go to
            // onNextClick.
            IconButton(
                type = IconType.ARROW_RIGHT,
                modifier = Modifier.padding(bottom = 1.dp),
                tint = if (hasNextMonth) null else AppColorScheme.unSelectButtonContent,
                onClick = onNextClick,
                p2,
                54,
                0
            )
        }
    }
}
