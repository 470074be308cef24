/*
 * Draws one day cell of a step calendar: a circle holding the day label, with a step count under
 * it. CalendarDate picks sizes from the available width and chooses the circle's fill and border
 * from the day's view and stamp types. It then hands the text under the circle to StepLabel. For
 * the current day that text comes from the shared todayStepsStateHolder instead of the day's own
 * steps, and the preview functions feed sample CalendarDay values through the same path.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Renders nothing inside its Column when viewType is NULL, while every other view type gets the
 * circle and a label below it. maxWidth is used only to choose between the compact and regular
 * sizes.
 */
@Composable
fun CalendarDate(
    data: CalendarDay,
    todayStepsStateHolder: StateHolder<TodayStepsState>,
    maxWidth: Dp,
    modifier: Modifier = Modifier,
) {
    // The threshold is strict. At 339.dp the cell uses a 32.dp circle, 11.sp text and -0.5.sp
    // letter spacing, while at 340.dp, or the 400.dp the previews pass, it uses 40.dp, 12.sp and
    // 0.sp.
    val isSmall = maxWidth < 340.dp
    val circleSize = if (isSmall) 32.dp else 40.dp
    val labelFontSize = if (isSmall) 11.sp else 12.sp
    val labelLetterSpacing = if (isSmall) (-0.5).sp else 0.sp

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (data.viewType) {
            // NULL leaves the Column empty, so the cell takes only the size the caller's modifier
            // gives it.
            CalendarDay.ViewType.NULL -> Unit

            else -> {
                // NORMAL shows the formatted step count, NO_DATA a dash, and any other type, such
                // as FUTURE, an empty string. The current day does not use this value, since its
                // text comes from the state holder.
                val label =
                    when (data.viewType) {
                        CalendarDay.ViewType.NORMAL -> formatNumber(data.steps)
                        CalendarDay.ViewType.NO_DATA -> "-"
                        else -> ""
                    }

                // Clipping comes before the background, so the fill is drawn inside the circle
                // rather than as a square.
                val circleStyle =
                    Modifier
                        .size(circleSize)
                        .clip(CircleShape)
                        .then(
                            when (data.viewType) {
                                // Future days and the current day get no fill or border, only the
                                // clipped size.
                                CalendarDay.ViewType.FUTURE -> Modifier
                                else ->
                                    if (data.isToday) {
                                        Modifier
                                    } else {
                                        when (data.viewType) {
                                            // Days without data get the stamp fill only. Any other
                                            // type, such as NORMAL, gets the fill plus a 1.dp
                                            // border in the matching border color. With
                                            // StampType.NONE both colors are grey200, so the
                                            // border blends into the fill.
                                            CalendarDay.ViewType.NO_DATA ->
                                                Modifier.background(
                                                    stampFillColor(data.stampType),
                                                )
                                            else ->
                                                Modifier
                                                    .background(
                                                        stampFillColor(data.stampType),
                                                    ).border(
                                                        1.dp,
                                                        stampBorderColor(data.stampType),
                                                        CircleShape,
                                                    )
                                        }
                                    }
                            },
                        )

                // 円形のボックス + テキスト
                Box(
                    modifier = circleStyle,
                    contentAlignment = Alignment.Center,
                ) {
                    // The day text is bold only for the current day, and isSmall does not change
                    // its size.
                    dayLabel(
                        text = data.label,
                        fontWeight = if (data.isToday) FontWeight.Bold else FontWeight.Normal,
                    )
                }

                // Today's text is read from the holder's formattedSteps, so it follows the shared
                // step state rather than data.steps. The compact sizes still apply.
                if (data.isToday) {
                    todayStepsStateHolder.withStateHolder { todaySteps ->
                        StepLabel(
                            todaySteps.formattedSteps,
                            labelFontSize,
                            labelLetterSpacing,
                        )
                    }
                } else {
                    StepLabel(
                        text = label,
                        fontSize = labelFontSize,
                        letterSpacing = labelLetterSpacing,
                    )
                }
            }
        }
    }
}

/**
 * Gives every label a fixed 32.dp height with 6.dp top padding, so the space under the circle
 * stays the same whether it shows a number, a dash or nothing.
 */
@Composable
private fun StepLabel(
    text: String,
    fontSize: TextUnit,
    letterSpacing: TextUnit,
) {
    Text(
        modifier = Modifier.height(32.dp).padding(top = 6.dp),
        text = text,
        color = ColorTheme.textColor,
        fontSize = fontSize,
        fontFamily = AppFonts.secondaryFontFamily,
        fontWeight = FontWeight.Normal,
        letterSpacing = letterSpacing,
        lineHeight = 24.sp,
    )
}

/**
 * The when covers every StampType, so adding a stamp type forces a new branch here and in
 * stampBorderColor.
 */
private fun stampFillColor(type: CalendarDay.StampType): Color =
    when (type) {
        CalendarDay.StampType.HUMAN -> AppColors2.colorValue05
        CalendarDay.StampType.ZOMBIE -> AppColors2.colorValue07
        CalendarDay.StampType.NONE -> ColorTheme.grey200
    }

/**
 * Pairs with the fill colors above, and NONE reuses grey200 for both.
 */
private fun stampBorderColor(type: CalendarDay.StampType): Color =
    when (type) {
        CalendarDay.StampType.HUMAN -> AppColors2.colorValue06
        CalendarDay.StampType.ZOMBIE -> AppColors2.colorValue08
        CalendarDay.StampType.NONE -> ColorTheme.grey200
    }

/*
 * プレビュー
 */

@PreviewAnnotation
@Composable
private fun PreviewCalendarDateHuman() {
    // Previews pass a fixed maxWidth of 400.dp, so they show the regular sizes. The width comes
    // from that argument, not from the BoxWithConstraints scope.
    BoxWithConstraints {
        CalendarDate(
            modifier = Modifier.size(40.dp),
            data =
                CalendarDay(
                    day = "1",
                    monthType = CalendarDay.MonthType.CURRENT,
                    stampType = CalendarDay.StampType.HUMAN,
                    steps = 6500,
                ),
            todayStepsStateHolder = StateHolder(TodayStepsState.sample()),
            maxWidth = 400.dp,
        )
    }
}

@PreviewAnnotation
@Composable
private fun PreviewCalendarDateZombie() {
    BoxWithConstraints {
        CalendarDate(
            modifier = Modifier.size(40.dp),
            data =
                CalendarDay(
                    day = "2",
                    monthType = CalendarDay.MonthType.CURRENT,
                    stampType = CalendarDay.StampType.ZOMBIE,
                    steps = 200,
                ),
            todayStepsStateHolder = StateHolder(TodayStepsState.sample()),
            maxWidth = 400.dp,
        )
    }
}

@PreviewAnnotation
@Composable
private fun PreviewCalendarDateNoData() {
    BoxWithConstraints {
        // Uses the same stamp as the zombie preview but passes no steps or viewType, so
        // CalendarDay's own defaults decide how the cell draws.
        CalendarDate(
            modifier = Modifier.size(40.dp),
            data =
                CalendarDay(
                    day = "2",
                    monthType = CalendarDay.MonthType.CURRENT,
                    stampType = CalendarDay.StampType.ZOMBIE,
                ),
            todayStepsStateHolder = StateHolder(TodayStepsState.sample()),
            maxWidth = 400.dp,
        )
    }
}

@PreviewAnnotation
@Composable
private fun PreviewCalendarDateToday() {
    BoxWithConstraints {
        // isToday is set, so the circle has no fill and the text under it comes from
        // TodayStepsState.sample() rather than the day's steps.
        CalendarDate(
            modifier = Modifier.size(40.dp),
            data =
                CalendarDay(
                    day = "3",
                    monthType = CalendarDay.MonthType.CURRENT,
                    isToday = true,
                ),
            todayStepsStateHolder = StateHolder(TodayStepsState.sample()),
            maxWidth = 400.dp,
        )
    }
}

@PreviewAnnotation
@Composable
private fun PreviewCalendarDateFuture() {
    BoxWithConstraints {
        // FUTURE with NONE gives a circle with no fill or border and an empty label below it.
        CalendarDate(
            modifier = Modifier.size(40.dp),
            data =
                CalendarDay(
                    day = "4",
                    monthType = CalendarDay.MonthType.CURRENT,
                    viewType = CalendarDay.ViewType.FUTURE,
                    stampType = CalendarDay.StampType.NONE,
                ),
            todayStepsStateHolder = StateHolder(TodayStepsState.sample()),
            maxWidth = 400.dp,
        )
    }
}

/**
 * Fixes the preview frame at 40 by 66 dp with an explicit background color, instead of using
 * PreviewAnnotation like the other previews.
 */
@Preview(showBackground = true, widthDp = 40, heightDp = 66, backgroundColor = 0xFFFFFFFF)
@Composable
private fun PreviewCalendarDateEmpty() {
    BoxWithConstraints {
        CalendarDate(
            modifier = Modifier.size(40.dp),
            data = CalendarDay(day = "5", monthType = CalendarDay.MonthType.CURRENT, stampType = CalendarDay.StampType.NONE),
            todayStepsStateHolder = StateHolder(TodayStepsState.sample()),
            maxWidth = 400.dp,
        )
    }
}
