/*
 * Renders a single CalendarDate tile inside a BoxWithConstraints, passing the box's maxWidth
 * through. Each of the six lambdas uses the day label "12" and sets its own mix of month type,
 * stamp type, view type, step count and today flag. Each also gets its own StateHolder around a
 * TodayStepsState sample. Only the today tile uses sampleAlt(); the rest use sample().
 */
package com.ralvivo.pedometer.ui.component.calendar

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import unnamed.CalendarDate
import unnamed.CalendarDay
import unnamed.CalendarDay.MonthType
import unnamed.CalendarDay.StampType.HUMAN
import unnamed.CalendarDay.StampType.NONE
import unnamed.CalendarDay.StampType.ZOMBIE
import unnamed.CalendarDay.ViewType
import unnamed.StateHolder
import unnamed.TodayStepsState

// Sample date tiles, each sized to the width of the enclosing BoxWithConstraints.
object CalendarDateComposables {
    /**
     * Current-month day with a HUMAN stamp and 12345 steps. The view type is left to CalendarDay's
     * default.
     */
    val CalendarDateHumanStamp: @Composable BoxWithConstraintsScope.() -> Unit = {
        CalendarDate(
            data = CalendarDay("12", MonthType.CURRENT, HUMAN, steps = 12345),
            todayStepsStateHolder = StateHolder(TodayStepsState.sample()),
            maxWidth = maxWidth
        )
    }

    /**
     * Same arguments as the human tile except for a ZOMBIE stamp, so the stamp type is the only
     * input that changes between the two.
     */
    val CalendarDateZombieStamp: @Composable BoxWithConstraintsScope.() -> Unit = {
        CalendarDate(
            data = CalendarDay("12", MonthType.CURRENT, ZOMBIE, steps = 12345),
            todayStepsStateHolder = StateHolder(TodayStepsState.sample()),
            maxWidth = maxWidth
        )
    }

    /**
     * NO_DATA view with a NONE stamp and 0 steps.
     */
    val CalendarDateNoData: @Composable BoxWithConstraintsScope.() -> Unit = {
        CalendarDate(
            data = CalendarDay("12", MonthType.CURRENT, NONE, ViewType.NO_DATA, steps = 0),
            todayStepsStateHolder = StateHolder(TodayStepsState.sample()),
            maxWidth = maxWidth
        )
    }

    /**
     * The only tile with isToday = true, and the only one paired with sampleAlt(). A day flagged
     * as today is therefore shown with a different TodayStepsState than every other tile.
     */
    val CalendarDateToday: @Composable BoxWithConstraintsScope.() -> Unit = {
        CalendarDate(
            data = CalendarDay("12", MonthType.CURRENT, HUMAN, steps = 12345, isToday = true),
            todayStepsStateHolder = StateHolder(TodayStepsState.sampleAlt()),
            maxWidth = maxWidth
        )
    }

    /**
     * FUTURE view with a NONE stamp and 0 steps.
     */
    val CalendarDateFutureNoStamp: @Composable BoxWithConstraintsScope.() -> Unit = {
        CalendarDate(
            data = CalendarDay("12", MonthType.CURRENT, NONE, ViewType.FUTURE, steps = 0),
            todayStepsStateHolder = StateHolder(TodayStepsState.sample()),
            maxWidth = maxWidth
        )
    }

    /**
     * The only tile from a PAST month. It combines ViewType.NULL with a HUMAN stamp and 12345
     * steps.
     */
    val CalendarDatePeacefulHiding: @Composable BoxWithConstraintsScope.() -> Unit = {
        CalendarDate(
            data = CalendarDay("12", MonthType.PAST, HUMAN, ViewType.NULL, steps = 12345),
            todayStepsStateHolder = StateHolder(TodayStepsState.sample()),
            maxWidth = maxWidth
        )
    }
}
