/*
 * Draws the walk-notification setting as two columns. The first holds a title and a subtitle, and
 * the title turns black when the switch is on. The second holds a switch tied to the view model's
 * notice state, and each toggle goes through a WalkSettingToggle built on that same view model.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color

import com.ralvivo.activity.config.screen.AlarmSettingViewModel

internal class WalkSettingSwitchContent(
    private val viewModel: AlarmSettingViewModel,
) {
    @Composable
    fun content(isOnState: Boolean) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title color depends only on isOnState, so it changes only when the caller passes
            // a new value.
            Label16("굿워크", color = if (isOnState) Color.Black else ColorTheme.textColor())
            Body14("안전한 걸음습관 만들기", color = ColorTheme.textColor())
        }

        /*보행(굿워크) 알림 스위치*/
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Checked comes from the parameter, while stateHolder comes from the view model, so
            // the two can differ.
            Switch(checked = isOnState,
                stateHolder = viewModel.getNoticeState(),
                onCheckedChange = WalkSettingToggle(viewModel)::onToggle)
            Body14("")
        }
    }
}
