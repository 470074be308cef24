/*
 * Shows the trip-completion notification label, black when checked and theme-coloured otherwise,
 * beside a Switch whose change callback calls setTripState without using the new value.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class TripSwitchContent(
    private val tripStateHolder: StateHolder<Boolean>,
    private val setTripState: ()->Unit
) {
    @Composable
    fun content(checked: Boolean){
        Label16("주행완료 알림", color = if(checked) Color.Black else ColorTheme.textColor())
        Switch(
            checked = checked,
            stateHolder = tripStateHolder,
            onCheckedChange = {  setTripState() }
        )
    }
}
