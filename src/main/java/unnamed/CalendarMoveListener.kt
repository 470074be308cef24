/*
 * Calendar move callback that ignores its Int argument and does nothing.
 */
package unnamed

val CalendarMoveListener: (Int) -> Unit = { _ -> }
