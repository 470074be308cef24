/*
 * Switch callback that flips the overall state, ignoring the reported value.
 */
package unnamed

import com.ralvivo.activity.config.screen.AlarmSettingViewModel

class DriveSettingToggleHandler(private val viewModel: AlarmSettingViewModel) {
    fun onAlarmToggled(state: Boolean) {
        viewModel.toggleOverall()
    }
}
