/*
 * Renders SmombieCalendar inside a BoxWithConstraints, handing the box's maxWidth through as
 * boxWidth. The two lambdas differ only in the service state wrapped in a StateHolder. Both take
 * their month from CalendarUiState.buildRandomMonth().
 */
package com.ralvivo.pedometer.ui.component.calendar

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import unnamed.CalendarUiState
import unnamed.PedometerServiceState
import unnamed.SettingsState
import unnamed.SmombieCalendar
import unnamed.StateHolder

// Sample calendars, each sized to the width of the enclosing BoxWithConstraints.
object CalendarComposables {
    /**
     * The pedometer service state comes from enabledState(). maxWidth belongs to the
     * BoxWithConstraintsScope receiver, so the calendar takes whatever width the caller's box
     * gives it.
     */
    val SmombieCalendarTrackingEnabled: @Composable BoxWithConstraintsScope.() -> Unit = {
        SmombieCalendar(
            serviceStateHolder = StateHolder(PedometerServiceState.enabledState()),
            uiState = SettingsState(calendar = CalendarUiState.buildRandomMonth()),
            boxWidth = maxWidth
        )
    }

    /**
     * Matches the tracking lambda except that the holder starts from disabledState(), the only
     * argument that changes.
     */
    val SmombieCalendarConfigurationNeeded: @Composable BoxWithConstraintsScope.() -> Unit = {
        SmombieCalendar(
            serviceStateHolder = StateHolder(PedometerServiceState.disabledState()),
            uiState = SettingsState(calendar = CalendarUiState.buildRandomMonth()),
            boxWidth = maxWidth
        )
    }
}
