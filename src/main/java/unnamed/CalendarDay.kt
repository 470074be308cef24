package unnamed

import java.util.Calendar

/** One day cell of the pedometer's month calendar: its day number, which month it belongs to, its stamp and how it shows. */
data class CalendarDay(
    val day: String,
    val monthType: MonthType,
    val stampType: StampType = StampType.NONE,
    val viewType: ViewType = ViewType.NORMAL,
    val steps: Int = 0,
    val isToday: Boolean = false,
) {
    enum class MonthType { PAST, CURRENT, FUTURE }

    enum class StampType { HUMAN, ZOMBIE, NONE }

    /** The text in the day's circle. */
    val label: String get() = day

    val isFuture: Boolean get() = viewType == ViewType.FUTURE

    enum class ViewType { NORMAL, NO_DATA, FUTURE, NULL }

    companion object {
        /** First cell of the month's grid (the Sunday on or before the 1st) and the month's last day. */
        fun monthBounds(month: Calendar): Pair<Calendar, Calendar> {
            val first = CalendarUtils.firstDayOfMonth(CalendarUtils.copyCalendar(month))
            CalendarUtils.addDays(first, Calendar.SUNDAY - first[Calendar.DAY_OF_WEEK])
            return first to CalendarUtils.setDayOfMonthFromDayOfYear(CalendarUtils.copyCalendar(month))
        }

        /** Days before the shown month fill the grid's first week. */
        fun monthTypeOf(day: Calendar, current: Calendar): MonthType =
            if (CalendarUtils.getMonth(day) == CalendarUtils.getMonth(current)) MonthType.CURRENT else MonthType.PAST

        fun viewTypeOf(monthType: MonthType, isFuture: Boolean, hasData: Boolean): ViewType = when {
            monthType == MonthType.PAST -> ViewType.NULL
            isFuture -> ViewType.FUTURE
            hasData -> ViewType.NORMAL
            else -> ViewType.NO_DATA
        }

        fun stampTypeOf(isHuman: Boolean): StampType = if (isHuman) StampType.HUMAN else StampType.ZOMBIE
    }
}
