/*
 * Forwards the notification holder, crash state holder and crash callback to CrashSwitch as its
 * alarmState and onCrashClick parameters.
 */
package unnamed

import androidx.compose.runtime.Composable

class CrashSwitchRecomposer(
  private val notificationStateHolder: StateHolder<Boolean>,
  private val crashStateHolder: StateHolder<Boolean>,
  private val setCrashState: () -> Unit,
) {

  @Composable
  fun renderContent() {
    CrashSwitch(
        notificationStateHolder = notificationStateHolder,
        alarmState = crashStateHolder,
        onCrashClick = setCrashState
    )
  }
}
