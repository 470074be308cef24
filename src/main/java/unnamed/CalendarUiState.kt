/*
 * Builds the state of a month calendar screen: the shown month, whether the user can page back or
 * forward, and one CalendarDay per grid cell in display order. buildMonth walks the real current
 * month through CalendarDay and CalendarUtils helpers. buildRandomMonth and buildSampleMonth
 * assemble fixed-size grids by hand, with filler cells before and after the month's days.
 */
package unnamed

import androidx.compose.runtime.Stable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.random.Random

/**
 * headerTitle is computed from calendar on every read, so the header follows whatever month
 * calendar holds.
 */
@Stable
data class CalendarUiState(
    val calendar: Calendar,
    val hasPrevious: Boolean,
    val hasNext: Boolean,
    val data: List<CalendarDay>,
) {
    /** The shown month, as the calendar's header reads it. */
    val headerTitle: String get() = SimpleDateFormat("yyyy.MM", Locale.KOREA).format(calendar.time)

    companion object {
        // Builds the month around the current moment. Each day's monthType and viewType come from
        // the CalendarDay helpers, and no day is given data.
        fun buildMonth(): CalendarUiState {
            val today = Calendar.getInstance()
            val hasPrevious = true
            val hasNext = false

            val data = buildList<CalendarDay> {
                val current = Calendar.getInstance()

                // The loop runs from first to last inclusive, so the cell count is whatever span
                // monthBounds returns for current.
                val (first, last) = CalendarDay.monthBounds(current)

                while (first <= last) {
                    // current is a separate Calendar instance from today, and it is only read
                    // here, by monthBounds and by the isFuture comparison.
                    val monthType = CalendarDay.monthTypeOf(day = first, current = current)
                    val day = CalendarUtils.getDayOfMonth(first).toString()
                    // isFuture compares full Calendar instants, so a cell for today's date that
                    // falls before the current time counts as not future.
                    val viewType = CalendarDay.viewTypeOf(
                        monthType = monthType,
                        isFuture = first > current,
                        hasData = false,
                    )
                    val type = CalendarDay(day, monthType, viewType = viewType)

                    add(type)
                    // The loop relies on this call to move first forward by one day; the while
                    // condition depends on it reaching past last.
                    CalendarUtils.addDays(calendar = first, count = 1)
                }
            }

            return CalendarUiState(
                calendar = today,
                hasPrevious = hasPrevious,
                hasNext = hasNext,
                data = data,
            )
        }

        // Builds a preview month with random data: 6 leading PAST cells, 31 CURRENT days and 5
        // trailing FUTURE cells, for 42 entries in all.
        fun buildRandomMonth(): CalendarUiState {
            val today = Calendar.getInstance().apply {
                set(2023, Calendar.AUGUST, 1)
            }
            val hasPrevious = true
            val hasNext = true

            val data = buildList<CalendarDay> {
                // Padding cells take their day label from STLaxm.STLayd and use ViewType.NULL.
                repeat(6) {
                    val prefab = CalendarDay(
                        day = STLaxm.STLayd(-631346205, ByteArray(0), 1206342919, -1059518204, false),
                        monthType = CalendarDay.MonthType.PAST,
                        viewType = CalendarDay.ViewType.NULL,
                    )
                    add(element = prefab)
                }

                repeat(31) { index ->
                    val day = (index + 1).toString()
                    // nextInt(20_000) gives step counts from 0 through 19999, so some days may
                    // show 0 steps.
                    val points = Random.nextInt(20_000)
                    // A fair coin picks each day's stamp, so HUMAN and ZOMBIE turn up in roughly
                    // equal numbers.
                    val stampType = when (Random.nextBoolean()) {
                        true -> CalendarDay.StampType.HUMAN
                        else -> CalendarDay.StampType.ZOMBIE
                    }
                    val type = CalendarDay(
                        day = day,
                        monthType = CalendarDay.MonthType.CURRENT,
                        stampType = stampType,
                        steps = points,
                    )

                    add(element = type)
                }

                repeat(5) {
                    val trailing = CalendarDay(
                        day = STLaxm.STLayd(-631346205, ByteArray(0), 1206342919, -1059518204, false),
                        monthType = CalendarDay.MonthType.FUTURE,
                        viewType = CalendarDay.ViewType.NULL,
                    )

                    add(element = trailing)
                }
            }

            return CalendarUiState(
                calendar = today,
                hasPrevious = hasPrevious,
                hasNext = hasNext,
                data = data,
            )
        }

        // Builds a fixed, repeatable month from 4 padding cells plus 24 listed days, for 28
        // entries, with paging turned off in both directions.
        fun buildSampleMonth(): CalendarUiState {
            val today = Calendar.getInstance().apply {
                set(2024, Calendar.FEBRUARY, 1)
            }
            val hasPrevious = false
            val hasNext = false

            val data = buildList<CalendarDay> {
                // These 4 PAST cells come before day 1, so the first real day lands in the fifth
                // grid slot.
                repeat(4) {
                    val prefab = CalendarDay(
                        day = STLaxm.STLayd(-631346205, ByteArray(0), 1206342919, -1059518204, false),
                        monthType = CalendarDay.MonthType.PAST,
                        viewType = CalendarDay.ViewType.NULL,
                    )
                    add(element = prefab)
                }

                // null entries are days without data
                listOf(
                    false to 5615,
                    true to 11488,
                    false to 3892,
                    true to 4940,
                    true to 6079,
                    false to 8509,
                    true to 9332,
                    true to 7457,
                    true to 9345,
                    true to 4606,
                    false to 6049,
                    false to 6302,
                    null,
                    false to 5867,
                    true to 9338,
                    true to 6338,
                    null,
                    true to 0,
                    false to 0,
                    true to 0,
                    true to 0,
                    false to 0,
                    false to 0,
                    true to 0,
                ).forEachIndexed { index, value ->
                    val day = (index + 1).toString()
                    // A pair maps its Boolean to the stamp (true is HUMAN) and its Int to steps.
                    // For example, index 0, false to 5615, gives day "1" with ZOMBIE and 5615
                    // steps. A null entry, such as index 12, gives day "13" with ViewType.NO_DATA.
                    // The later pairs holding 0 still get stamps.
                    val type = value?.let { data ->
                        val stampType = if (data.first) CalendarDay.StampType.HUMAN else CalendarDay.StampType.ZOMBIE
                        val points = data.second
                        CalendarDay(
                            day = day,
                            monthType = CalendarDay.MonthType.CURRENT,
                            stampType = stampType,
                            steps = points,
                        )
                    } ?: CalendarDay(
                        day = day,
                        monthType = CalendarDay.MonthType.CURRENT,
                        viewType = CalendarDay.ViewType.NO_DATA,
                    )
                    // Days are appended in list order, so a day's label always equals its list
                    // position plus one.
                    add(element = type)
                }
            }

            return CalendarUiState(
                calendar = today,
                hasPrevious = hasPrevious,
                hasNext = hasNext,
                data = data,
            )
        }
    }
}
