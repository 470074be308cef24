package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class TripSwitchContent(
    private val tripStateHolder: SwitchStateHolder<Boolean>,
    private val setTripState: ()->Unit
) {
    @Composable
    fun content(checked: Boolean){
        Label16("주행완료 알림", color = if(checked) Color.Black else unselectedColor())
        // The checked flag doubles as the grant flag, and the Boolean given to onState is dropped.
        showSwitch(
            isNotificationGranted = checked,
            switchStateHolder = tripStateHolder,
            onState = {  setTripState() }
        )
    }
}
