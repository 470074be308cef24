package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralvivo.pedometer.ui.component.graph.WeeklyGraphSingletons

/**
 * The week graph under the weekly index title: the step axis (the week's highest day and its thirds), one
 * [LayeredBarGraph] per day with its weekday, and the launcher image while the service is off. Days without a
 * record, and every day while the service is off, draw as empty bars.
 */
@Composable
fun WeeklyGraph(
    serviceStateHolder: StateHolder<PedometerServiceState>,
    scaleHolder: StateHolder<GraphScale>,
    maxWidth: Dp,
) {
    withStateHolder(serviceStateHolder) { serviceState ->
        withStateHolder(scaleHolder) { scale ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                Column(
                    modifier = Modifier.height(124.dp).padding(end = 8.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                ) {
                    WeeklyGraphSingletons.lambda2(scale)
                }
                scale.entries.forEach { day ->
                    Column(
                        modifier = Modifier.weight(1f),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        LayeredBarGraph(
                            isEmpty = !serviceState.isActive || day.dataStepLevel.isEmpty(),
                            graphValue = day.dataStepLevel,
                            backHeightPortion = day.mainProgress,
                            frontHeightPortion = day.stepGoalLevel,
                            isSmallLabel = maxWidth < 360.dp,
                        )
                        Label12(text = day.dateLabel, modifier = Modifier.padding(top = 8.dp), color = ColorTheme.textGrey)
                    }
                }
            }
            WeeklyGraphSingletons.lambda1(serviceState)
        }
    }
}
