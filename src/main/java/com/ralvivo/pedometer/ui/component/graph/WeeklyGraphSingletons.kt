/*
 * Holds reusable composable lambdas for the weekly step graph: an icon shown only for an inactive
 * service, three integer axis labels, and two graph setups that differ only in service state. The
 * labels divide the limit with integer math, so a limit of 9 gives 9, 6 and 3. Limits under 3
 * leave the lower two labels blank, and a limit of 0 blanks all three.
 */
package com.ralvivo.pedometer.ui.component.graph

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import unnamed.GraphScale
import unnamed.Label12
import unnamed.R
import unnamed.PedometerServiceState
import unnamed.StateHolder
import unnamed.WeeklyGraph
import unnamed.formatNumber

internal object WeeklyGraphSingletons {
  /**
   * Draws the foreground launcher image, 72 dp tall with 10 dp top padding, only when isActive is
   * false; an active service draws nothing.
   */
  val lambda1: @Composable ((PedometerServiceState) -> Unit) = { serviceState: PedometerServiceState ->
    if (!serviceState.isActive) {
      Image(
        painter = painterResource(R.drawable.ic_launcher_foreground), contentDescription = null,
        modifier = Modifier
          .height(72.dp)
          .padding(top = 10.dp), contentScale = ContentScale.FillHeight
      )
    }
  }

  // Axis labels at the full, two-thirds and one-third marks of the scale limit.
  val lambda2: @Composable ((GraphScale) -> Unit) = { scale: GraphScale ->
    Label12(text = if (scale.limit == 0) "" else formatNumber(scale.limit))
    Label12(text = if (scale.limit < 3) "" else formatNumber(scale.limit * 2 / 3))
    Label12(text = if (scale.limit < 3) "" else formatNumber(scale.limit / 3))
  }

  /**
   * Creates fresh holders with the enabled state and default scale, then passes the box's maxWidth
   * to WeeklyGraph as its width.
   */
  val lambda3: @Composable BoxWithConstraintsScope.() -> Unit = {
    val scale: StateHolder<PedometerServiceState> = StateHolder(PedometerServiceState.enabledState())
    val size = this.maxWidth
    val scale1: StateHolder<GraphScale> = StateHolder(GraphScale.defaultScale)
    WeeklyGraph(scale, scale1, size)
  }

  /**
   * Same setup as lambda3 except that the service holder starts in the disabled state.
   */
  val lambda4: @Composable BoxWithConstraintsScope.() -> Unit = {
    val scale: StateHolder<PedometerServiceState> =
      StateHolder(PedometerServiceState.disabledState())
    val size = this.maxWidth
    val scale1: StateHolder<GraphScale> = StateHolder(GraphScale.defaultScale)
    WeeklyGraph(scale, scale1, size)
  }
}
