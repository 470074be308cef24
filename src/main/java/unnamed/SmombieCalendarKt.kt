/*
 * Draws a monthly step calendar: a title, a month switcher, a row of seven weekday labels, a grid
 * of days, and a summary counting past days of the shown month by stamp type. SmombieCalendar
 * picks one CalendarUiState provider and passes it to both MonthLabel and DateTable, so the header
 * and grid always render the same month. MonthlyResult instead reads uiState.tertiaryState
 * directly. The divider, the summary and a blurred overlay are all gated by ifState on the same
 * service state holder. boxWidth is passed down so the summary can tighten its spacing on narrow
 * screens.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import unnamed.CalendarDay.MonthType.CURRENT
import unnamed.CalendarDay.StampType.HUMAN
import unnamed.CalendarDay.StampType.ZOMBIE

@Composable
fun SmombieCalendar(
    serviceStateHolder: StateHolder<PedometerServiceState>,
    uiState: SettingsState,
    onDateClick: (Int) -> Unit = {},
    boxWidth: Dp
) {
    // When the service is active, data comes from the settings state's calendar holder. Otherwise
    // a fresh month is built on every call to the lambda, so the grid still has days to show.
    val provider: () -> CalendarUiState = if (serviceStateHolder.value.isActive) {
        uiState.tertiaryState.provider
    } else {
        { CalendarUiState.buildMonth() }
    }

    // Box lets the overlay Spacer below be stacked on top of the whole Column.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 20.dp, vertical = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Title18(
                text = "월간 걸음 현황",
                modifier = Modifier.padding(bottom = 30.dp)
            )

            // onDateClick is forwarded unchanged as the month-change callback, so callers receive
            // whatever Int the prev/next click handlers emit.
            MonthLabel(provider = provider, onMonthChange = onDateClick)

            DayLabel()

            DateTable(provider = provider, todayStepsStateHolder = uiState.primaryState, boxWidth = boxWidth)

            // Uses the same holder and check as the overlay below, so the summary and the overlay
            // appear or disappear together.
            ifState(stateHolder = serviceStateHolder) {
                Divider(
                    thickness = 0.8.dp,
                    color = ColorTheme.dividerColor,
                    modifier = Modifier.padding(top = 10.dp, bottom = 20.dp)
                )

                MonthlyResult(stateHolder = uiState.tertiaryState, boxWidth = boxWidth)
            }
        }
        // Declared after the Column, so it draws over it. matchParentSize sizes it to the Box as
        // measured by the Column, and it covers the calendar with a blurred, 60% opaque white
        // layer.
        ifState(stateHolder = serviceStateHolder) {
            Spacer(
                modifier = Modifier
                    .matchParentSize()
                    .blur(10.dp)
                    .background(Color.White.copy(alpha = 0.6f))
            )
        }
    }
}

@Composable
private fun MonthLabel(provider: () -> CalendarUiState, onMonthChange: (Int) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom
    ) {
        // The prev and next handlers are built from the state read here, so each click acts on the
        // month currently shown in the header.
        withState(provider) { state ->
            TextWithPadding(
                text = "‹",
                modifier = Modifier.clickable(onClick = MonthLabelPrevClick(state, onMonthChange)),
                paddingHorizontal = 16
            )
            Body14(text = state.headerTitle)
            TextWithPadding(
                text = "›",
                modifier = Modifier.clickable(onClick = MonthLabelNextClick(state, onMonthChange)),
                paddingHorizontal = 16
            )
        }
    }
}

@Composable
private fun DayLabel() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(38.dp)
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A single weight(1f) modifier is shared by all seven labels, which splits the row into
        // equal columns. These match the weighted cells in DateRow, so the labels line up over the
        // dates.
        val modifier = Modifier.weight(1f)
        val labels = listOf(
            "일",
            "월",
            "화",
            "수",
            "목",
            "금",
            "토",
        )

        labels.forEach { label ->
            Label12(text = label, modifier = modifier, color = ColorTheme.textColor, textAlign = TextAlign.Center)
        }
    }
    // Emitted after the Row rather than inside it, so it lands in the caller's Column as a
    // full-width line under the labels.
    Divider(
        thickness = 0.8.dp,
        color = ColorTheme.dividerColor,
    )
}

@Composable
private fun DateTable(provider: () -> CalendarUiState, todayStepsStateHolder: StateHolder<TodayStepsState>, boxWidth: Dp) {
    val modifier = Modifier.fillMaxWidth()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // chunked(7) turns the flat day list into week rows, so 35 days give 5 rows of 7. If the
        // count is not a multiple of 7, the last row is shorter.
        withState(provider) { state ->
            state.data.chunked(7).forEach {
                DateRow(it, todayStepsStateHolder, boxWidth)
            }
        }
    }
}

@Composable
private fun DateRow(list: List<CalendarDay>, todayStepsStateHolder: StateHolder<TodayStepsState>, boxWidth: Dp) {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(top = 8.dp)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Bottom
    ) {
        // Each cell takes weight(1f), so a full week gives seven equal cells across the row. The
        // same boxWidth is passed to every cell.
        list.forEach { day ->
            CalendarDate(
                todayStepsStateHolder = todayStepsStateHolder,
                data = day,
                maxWidth = boxWidth,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
fun MonthlyResult(stateHolder: StateHolder<CalendarUiState>, boxWidth: Dp) {

    // Despite the name, this is a narrow-layout flag. In the 280dp preview it is true and gives
    // tighter padding. At 360dp and wider it is false.
    val isEnabled = boxWidth < 300.dp

    // Past days of the current month, counted by stamp type below
    val days = stateHolder.value.data.filter { it.monthType == CURRENT }
        .filter { !it.isFuture }

    // Days with any other stamp type are counted in neither total, so the two counts can sum to
    // fewer than the number of past days.
    val humanCount = days.filter { it.stampType == HUMAN }.size

    val zombieCount = days.filter { it.stampType == ZOMBIE }.size

    // shadowCompat comes before clip so the shadow is drawn outside the rounded shape instead of
    // being clipped away. The 90dp height minus 40dp of vertical padding leaves a 50dp card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(90.dp)
            .padding(vertical = 20.dp)
            .shadowCompat(
                elevation = 6.dp,
                shape = RoundedCornerShape(10.dp),
                ambientColor = Color(0xD0000000),
                spotColor = Color(0x50000000)
            )
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // A 1dp by 30dp line centred in the card separates the two halves.
        Spacer(
            modifier = Modifier
                .size(1.dp, 30.dp)
                .background(ColorTheme.dividerColor)
                .align(Alignment.Center)
        )
        // Each block is half the card width and pinned to one side, so the halves meet at the
        // centre line.
        ResultBlock(
            label = "인간 걸음",
            result = humanCount,
            availableValueColor = AppColors2.colorValue09,
            isEnabled = isEnabled,
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .align(Alignment.CenterStart)
        )
        ResultBlock(
            label = "스몸비 걸음",
            result = zombieCount,
            availableValueColor = AppColors2.colorValue10,
            isEnabled = isEnabled,
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .align(Alignment.CenterEnd)
        )
    }
}

@Composable
private fun ResultBlock(
    label: String,
    result: Int,
    availableValueColor: Color,
    isEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    // The parameter is shadowed so the padding is added after the caller's half-width modifier.
    // That puts the padding inside the block: 8dp when narrow, 15dp otherwise.
    val modifier = modifier
        .padding(horizontal = (if(isEnabled) 8.dp else 15.dp ))
        .padding(bottom = 2.dp)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 8dp coloured dot gets 2dp of top padding, nudging it down in the centred row.
        Box(
            modifier = Modifier
                .padding(top = 2.dp)
                .size(8.dp)
                .clip(CircleShape)
                .background(availableValueColor)
        )
        Body14(text = label, modifier = Modifier.padding(start = (if (!isEnabled) 6.dp else 4.dp )), color = ColorTheme.textColor)
        // weight(1f) takes the rest of the row and right alignment pushes the count to the far
        // edge of the block.
        Title14(text = "${result}일", modifier = Modifier.weight(1f), textAlign = TextAlign.Right)
    }

}

/**
 * The four widths fall on both sides of the 300dp threshold in MonthlyResult, so both spacing
 * variants appear in previews.
 */
@Preview(
    name = "280w",
    device = "spec:shape=Normal,width=280,height=800,unit=dp,dpi=480"
)
@Preview(
    name = "360w",
    device = "spec:shape=Normal,width=360,height=800,unit=dp,dpi=480"
)
@Preview(
    name = "430w",
    device = "spec:shape=Normal,width=430,height=800,unit=dp,dpi=480"
)
@Preview(
    name = "700w",
    device = "spec:shape=Normal,width=700,height=800,unit=dp,dpi=480"
)
@Composable
private fun PreviewCalendar() {
    // BoxWithConstraints provides maxWidth, which stands in for the boxWidth a real screen would
    // pass.
    BoxWithConstraints(
        content = {
            SmombieCalendar(
                serviceStateHolder = StateHolderProvider(PedometerServiceState.enabledState()),
                uiState = SettingsState(),
                boxWidth = this.maxWidth
            )
        }
    )
}

@Preview(
    name = "280w",
    device = "spec:shape=Normal,width=280,height=800,unit=dp,dpi=480"
)
@Preview(
    name = "360w",
    device = "spec:shape=Normal,width=360,height=800,unit=dp,dpi=480"
)
@Preview(
    name = "430w",
    device = "spec:shape=Normal,width=430,height=800,unit=dp,dpi=480"
)
@Preview(
    name = "700w",
    device = "spec:shape=Normal,width=700,height=800,unit=dp,dpi=480"
)
@Composable
private fun PreviewCalendarEmpty() {
    // With a disabled service state, SmombieCalendar falls back to CalendarUiState.buildMonth for
    // the grid.
    BoxWithConstraints(
        content = {
            SmombieCalendar(
                serviceStateHolder = StateHolderProvider(PedometerServiceState.disabledState()),
                uiState = SettingsState(),
                boxWidth = this.maxWidth
            )
        }
    )
}
