/*
 * Forwards the first action to the view model's trip toggle.
 */
package unnamed

import com.ralvivo.activity.config.screen.AlarmSettingViewModel

class DriveSettingFirstActionRef(private val viewModel: AlarmSettingViewModel) {
    fun invokeFirstAction() {
        viewModel.toggleTrip()
    }
}
