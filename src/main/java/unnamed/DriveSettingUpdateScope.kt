/*
 * Passes the notification state holder and the alarm view model unchanged to the DriveSetting
 * composable; renderScreen must run inside composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.ralvivo.activity.config.screen.AlarmSettingViewModel

class DriveSettingUpdateScope(
    private val notificationStateHolder: StateHolder<Boolean>, // notification 상태
    private val viewModel: AlarmSettingViewModel // 알람 설정 ViewModel
) {
    @Composable
    fun renderScreen() {
        DriveSetting(
            notificationStateHolder = notificationStateHolder,
            model = viewModel
        )
    }
}
