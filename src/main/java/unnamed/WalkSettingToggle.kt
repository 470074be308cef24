/*
 * Forwards every toggle to the view model's toggleNotice, ignoring the requested newState.
 */
package unnamed

import com.ralvivo.activity.config.screen.AlarmSettingViewModel

class WalkSettingToggle(
    private val viewModel: AlarmSettingViewModel
) {
    fun onToggle(newState: Boolean) {
        viewModel.toggleNotice()
    }
}
