/*
 * Listens for taps only when notification permission is granted; otherwise it returns at once and
 * taps do nothing.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.SwitchTapGestureSuspend(
    isNotificationGranted: Boolean,
    onState: (Boolean) -> Unit,
    isOn: Boolean
) {
    if (isNotificationGranted) {
        // Suspends while tap detection runs; isOn is fixed at call time.
        detectTapGestures(
            onTap = SwitchTapCallback(onState, isOn)
        )
    }
}
