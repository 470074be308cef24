/*
 * Reads the hour of day, from 0 to 23, from a calendar.
 */
package unnamed

import java.util.Calendar

object CalendarHelper {
    fun currentHour(calendar: Calendar): Int = calendar.get(Calendar.HOUR_OF_DAY)
}
