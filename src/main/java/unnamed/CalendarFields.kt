package unnamed

import java.util.Calendar

/** Calendar fields in the chained form the pedometer's step store uses. */
fun Calendar.setYear(year: Int): Calendar = apply { set(Calendar.YEAR, year) }

fun Calendar.setMonth(month: Int): Calendar = apply { set(Calendar.MONTH, month) }

fun Calendar.setDay(day: Int): Calendar = apply { set(Calendar.DAY_OF_MONTH, day) }

val Calendar.dayOfWeek: Int get() = get(Calendar.DAY_OF_WEEK)
