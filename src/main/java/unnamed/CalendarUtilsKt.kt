/*
 * Converts one pedometer entry into a CalendarDay cell relative to the selected month, yielding
 * null if any step throws.
 */
package unnamed

import java.util.Calendar

fun PedometerEntity.toCalendarDay(
    selectedMonth: Calendar,
    threshold: Int
): CalendarDay? = runCatching {
    // The date must be three dash-separated integers (year, month, day); Calendar months are
    // zero-based, hence the minus one.
    val parts = date.split("-").map(String::toInt)
    val cal = Calendar.getInstance().apply {
        set(parts[0], parts[1] - 1, parts[2])
    }

    val today = Calendar.getInstance().apply {
        timeInMillis = startOfNextDay(timeInMillis)
    }

    val monthType = CalendarDay.monthTypeOf(cal, selectedMonth)

    // A non-null isHumanStamp overrides the humanIndex-versus-threshold test.
    CalendarDay(
        day = CalendarUtils.getDayOfMonth(cal).toString(),
        monthType = monthType,
        stampType = CalendarDay.stampTypeOf(
            isHumanStamp ?: (humanIndex >= threshold)
        ),
        viewType = CalendarDay.viewTypeOf(monthType, cal > today, true),
        steps = dailySteps,
        isToday = toEpochDay(cal.timeInMillis) ==
                toEpochDay(System.currentTimeMillis())
    )
}.getOrNull()
