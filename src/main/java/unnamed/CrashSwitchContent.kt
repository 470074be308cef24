/*
 * Draws the labelled switch for the AI accident care setting, with a black label only when local
 * alarms are enabled.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

class CrashSwitchContent(private val crashStateHolder: StateHolder<Boolean>, private val setCrashState: () -> Unit) {
  @Composable
  fun crashSwitchContent(isLocalAlarmEnable: Boolean) {
    Label16(
        "AI 사고 케어",
        color = if (isLocalAlarmEnable) Color.Black else ColorTheme.textColor(),
    )
    Switch(
        checked = isLocalAlarmEnable,
        stateHolder = crashStateHolder,
        onCheckedChange = remember(setCrashState) { CrashSwitchToggleHandler(setCrashState) }
    )
  }
}
