package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Calendar arithmetic of the pedometer's month calendar, weekly graph and history sync.
 * The changing members change the calendar they are given and return it.
 */
object CalendarUtils {
    fun copyCalendar(calendar: Calendar): Calendar = calendar.clone() as Calendar

    fun getMonth(calendar: Calendar): Int = calendar[Calendar.MONTH]

    fun getDayOfMonth(calendar: Calendar): Int = calendar[Calendar.DAY_OF_MONTH]

    fun firstDayOfMonth(calendar: Calendar): Calendar = calendar.apply { set(Calendar.DAY_OF_MONTH, 1) }

    fun addDays(calendar: Calendar, count: Int): Calendar = calendar.apply { add(Calendar.DAY_OF_MONTH, count) }

    fun addMonths(calendar: Calendar, count: Int): Calendar = calendar.apply { add(Calendar.MONTH, count) }

    /** Day [days] of the calendar's month (the history sync splits a month at the 15th / 16th). */
    fun plusDays(calendar: Calendar, days: Int): Calendar = calendar.apply { set(Calendar.DAY_OF_MONTH, days) }

    /** The last day of the calendar's month. */
    fun setDayOfMonthFromDayOfYear(calendar: Calendar): Calendar =
        calendar.apply { set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) }

    /** Short weekday name under a bar of the weekly graph. */
    fun getWeekdayName(calendar: Calendar): String = SimpleDateFormat("E", Locale.KOREA).format(calendar.time)
}
