/*
 * Forwards the second action to the view model's alarm toggle, without arguments.
 */
package unnamed

import com.ralvivo.activity.config.screen.AlarmSettingViewModel

class DriveSettingSecondActionRef(private val viewModel: AlarmSettingViewModel) {
    fun invokeSecondAction() {
        viewModel.toggleAlarm()
    }
}
