/*
 * Calendar-move callback that ignores its delta and does nothing.
 */
package unnamed

object PedometerScreenMoveCalendarAction : (Int) -> Unit {

    override fun invoke(delta: Int) = moveCalendar(delta)

    private fun moveCalendar(delta: Int) = Unit
}
