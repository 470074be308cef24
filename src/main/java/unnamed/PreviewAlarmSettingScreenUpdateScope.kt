/*
 * Runs the PreviewAlarmSettingScreen composable from a method; call only during composition.
 */
package unnamed

import androidx.compose.runtime.Composable

class PreviewAlarmSettingScreenUpdateScope {
    @Composable
    fun renderPreview() {
        PreviewAlarmSettingScreen()
    }
}
