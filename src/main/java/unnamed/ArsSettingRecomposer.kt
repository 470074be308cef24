/*
 * Keeps the notification state holder and the view model, and hands both to ArsSetting whenever
 * renderContent is composed.
 */
package unnamed

import androidx.compose.runtime.Composable

import com.ralvivo.activity.config.screen.AlarmSettingViewModel

class ArsSettingRecomposer(
    private val notificationStateHolder: StateHolder<Boolean>,
    private val viewModel: AlarmSettingViewModel) {

  @Composable
  fun renderContent() {
    ArsSetting(notificationStateHolder, viewModel)
  }
}
