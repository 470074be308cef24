/*
 * Draws a white card with a title row, a small "Beta" badge and today's step count in large bold
 * text. Two state holders drive it: the pedometer service state decides what is shown, and the
 * today-steps state supplies the formatted count. When the service reports inactive, a dash
 * replaces the number and a grey notice row with an info icon appears below. Both previews use the
 * same sample step data, one with an enabled service and one with a disabled one.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvivo.core.ui.cds.icon.IconType

@Composable
internal fun TodaySteps(
  serviceStateHolder: StateHolder<PedometerServiceState>,
  todayStepsStateHolder: StateHolder<TodayStepsState>,
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .background(Color.White)
      .padding(top = 20.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Row(
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Title14(
        text = "오늘 나의 걸음수",
        modifier = Modifier.padding(start = 20.dp, end = 6.dp),
      )
      BetaIcon()
    }
    // The service state is unwrapped outside the step holder so the number and the notice row
    // below both branch on the same isActive value.
    serviceStateHolder.withStateHolder { serviceState ->
      todayStepsStateHolder.withStateHolder {
        // formattedSteps is shown only while the service is active. Otherwise "-" is shown, so
        // whatever count the step state holds is not displayed.
        Text(
          text = if (serviceState.isActive) it.formattedSteps else "-",
          modifier = Modifier.padding(start = 20.dp),
          color = Color.Black,
          fontSize = 40.sp,
          fontWeight = FontWeight.Bold,
          fontFamily = AppFonts.secondaryFontFamily,
          letterSpacing = (-1).sp,
          lineHeight = 50.sp,
        )
      }
      // This notice row appears only in the inactive case, alongside the dash above.
      if (!serviceState.isActive) {
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .background(color = Color(0xFFFAFAFA))
            .padding(top = 12.dp, start = 20.dp, end = 0.dp, bottom = 12.dp),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top,
        ) {
          Icon20(
            type = IconType.INFO,
            modifier = Modifier.padding(top = 1.dp),
          )
          Body14(
            text = "걸음 수가 없어요. 아래 내용은 예시입니다.",
            modifier = Modifier.padding(start = 4.dp),
          )
        }
      }
    }
  }
}


@Composable
private fun BetaIcon() {
  // Modifier order sets the layout. The first padding sits outside the clipped, coloured shape,
  // and the 19.dp height is fixed. The padding after background insets the text inside the
  // coloured area.
  Box(
    modifier = Modifier
      .padding(top = 1.dp)
      .height(19.dp)
      .clip(RoundedCornerShape(4.dp))
      .background(AppColors2.colorValue15)
      .padding(horizontal = 6.dp, vertical = 2.dp),
    contentAlignment = Alignment.Center,
  ) {
    // includeFontPadding = false keeps Android's extra font padding from enlarging the 9.sp line
    // box inside the fixed 19.dp badge.
    Text(
      text = "Beta",
      color = ColorTheme.textColor,
      fontSize = 9.sp,
      fontWeight = FontWeight.Medium,
      fontFamily = AppFonts.secondaryFontFamily,
      lineHeight = 14.sp,
      style = TextStyle(
        platformStyle = PlatformTextStyle(
          includeFontPadding = false,
        ),
      ),
    )
  }
}


/**
 * Previews the active case, where the sample count is displayed.
 */
@PreviewMarker
@Composable
private fun PreviewTodaySteps() {
  TodaySteps(
    serviceStateHolder = StateHolder(PedometerServiceState.enabledState()),
    todayStepsStateHolder = StateHolder(TodayStepsState.sample()),
  )
}

/**
 * Previews the inactive case with the same sample data, so it shows the dash and the notice row
 * instead of the count.
 */
@PreviewMarker
@Composable
private fun PreviewTodayStepsEmpty() {
  TodaySteps(
    serviceStateHolder = StateHolder(PedometerServiceState.disabledState()),
    todayStepsStateHolder = StateHolder(TodayStepsState.sample()),
  )
}
