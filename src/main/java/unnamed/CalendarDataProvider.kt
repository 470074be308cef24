/*
 * Supplier that calls CalendarUiState.buildMonth() each time it is invoked.
 */
package unnamed

val CalendarDataProvider: () -> CalendarUiState = { CalendarUiState.buildMonth() }
