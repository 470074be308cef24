/*
 * Draws the labelled switch for visible ARS, with a black label only when local alarms are
 * enabled.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.ralvivo.activity.config.screen.AlarmSettingViewModel

class ArsSettingContent(private val viewModel: AlarmSettingViewModel) {
  @Composable
  fun arsContent(isLocalAlarmEnable: Boolean) {
   Label16(
      "보이는 ARS",
      color = if (isLocalAlarmEnable) Color.Black else ColorTheme.textColor()
  )
  // The switch reads the view model's vibration state, and every toggle flips vibration whatever
  // the new value is.
  Switch(
      checked = isLocalAlarmEnable,
      stateHolder = viewModel.getVibrationState(),
      onCheckedChange = ArsSettingToggleHandler(viewModel)
  )
  }
}
