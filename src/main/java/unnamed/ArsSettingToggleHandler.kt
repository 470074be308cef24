/*
 * Adapts a switch callback to the view model: it ignores the checked value and only toggles
 * vibration.
 */
package unnamed

import com.ralvivo.activity.config.screen.AlarmSettingViewModel

class ArsSettingToggleHandler(private val viewModel: AlarmSettingViewModel) : (Boolean) -> Unit {
  private fun onToggle(isChecked: Boolean) {
    viewModel.toggleVibration()
  }

  override fun invoke(p1: Boolean) {
    onToggle(p1)
  }
}
