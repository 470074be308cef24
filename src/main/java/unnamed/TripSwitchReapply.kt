/*
 * Renders TripSwitch, passing the notification and trip state holders and the setTripState
 * callback through unchanged.
 */
package unnamed

import androidx.compose.runtime.Composable

class TripSwitchReapply(
    private val notificationStateHolder: SwitchStateHolder<Boolean>,
    private val tripStateHolder: SwitchStateHolder<Boolean>,
    private val setTripState:()->Unit
) {
    @Composable
    fun content(){
        TripSwitch(notificationStateHolder,tripStateHolder,setTripState)
    }
}
