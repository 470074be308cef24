/*
 * Holds the notification state holder and back callback, and passes both unchanged into
 * AlarmSettingScreen when composed.
 */
package unnamed

import androidx.compose.runtime.Composable

class AlarmSettingRecomposer(
    private val notificationStateHolder: StateHolder<Boolean>,
    private val onBack: () -> Unit
) {

  @Composable
  fun renderContent() {
    AlarmSettingScreen(
      notificationStateHolder = notificationStateHolder,
      onBack
    )
  }
}
