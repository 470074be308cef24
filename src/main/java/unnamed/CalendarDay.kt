package unnamed

/** One day cell of the pedometer's month calendar: its day number, which month it belongs to, its stamp and how it shows. */
data class CalendarDay(
    val day: String,
    val monthType: MonthType,
    val stamp: StampType = StampType.NONE,
    val state: ViewType = ViewType.NORMAL,
    val stepCount: Int = 0,
    val isToday: Boolean = false,
) {
    enum class MonthType { PAST, CURRENT }

    enum class StampType { HUMAN, ZOMBIE, NONE }

    enum class ViewType { NORMAL, NO_DATA, FUTURE, NULL }
}
