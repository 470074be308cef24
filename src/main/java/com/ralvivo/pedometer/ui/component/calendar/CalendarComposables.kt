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
     * Neither the StateHolder nor the month data is remembered, so both are rebuilt whenever this
     * lambda recomposes.
     */
    val SmombieCalendarTrackingEnabled: @Composable BoxWithConstraintsScope.() -> Unit = {
        SmombieCalendar(
            stateHolder = StateHolder(PedometerServiceState.enabledState()),
            settingsState = SettingsState(calendarUiState = CalendarUiState.buildRandomMonth()),
            calendarWidth = maxWidth
        )
    }

    /**
     * Differs from the enabled sample only in PedometerServiceState.disabledState().
     */
    val SmombieCalendarConfigurationNeeded: @Composable BoxWithConstraintsScope.() -> Unit = {
        SmombieCalendar(
            stateHolder = StateHolder(PedometerServiceState.disabledState()),
            settingsState = SettingsState(calendarUiState = CalendarUiState.buildRandomMonth()),
            calendarWidth = maxWidth
        )
    }
}
