/*
 * Lays out the drive setting row as two columns emitted into the caller's layout: a label and
 * description column, and a switch column. The label turns black once the permission flag is set.
 * The switch shows the view model's overall state, and a change goes through
 * DriveSettingToggleHandler to toggleOverall.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import com.ralvivo.activity.config.screen.AlarmSettingViewModel

class DriveSettingColumnContent(private val viewModel: AlarmSettingViewModel) {
    @Composable
    fun renderContent(rightsPermissionSet: Boolean) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Black when permission is set, otherwise the theme text colour.
            Label16(
                text = "",
                color = if (rightsPermissionSet) Color.Black else ColorTheme.textColor()
            )
            Body14(
                text = "안전운전하고 포인트 받기",
                color = ColorTheme.textColor()
            )
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each recomposition builds a new handler, which ignores the new value and just flips
            // the overall state.
            Switch(
                checked = rightsPermissionSet,
                stateHolder = viewModel.getOverallState(),
                onCheckedChange = DriveSettingToggleHandler(viewModel)::onAlarmToggled
            )
            Body14(
                text = ""
            )
        }
    }
}
