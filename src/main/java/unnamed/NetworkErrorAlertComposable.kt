// updateChangedFlags is internal to the Compose runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recompose callback that runs the network error alert again with updated change flags.
class NetworkErrorAlertComposable(
    private val dialogStateProvider: () -> Boolean,
    private val dismiss: (() -> Unit),
    private val changedFlags: Int,
) : (Composer?, Int) -> Unit {
    /**
     * The incoming changed argument is not used. Only the stored changedFlags, with bit 0 possibly
     * set, are passed on.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        // flags keeps every bit of changedFlags and ORs in 1 when the parsed integer is above
        // zero. For changedFlags 6 that gives 7, otherwise 6.
        var flags =
            changedFlags or (if (
                Integer.parseInt(
                    StringDecoder.decode(
                        1131765569,
                        byteArrayOf(101),
                        854234756,
                        -1925768042,
                        640017475,
                        false,
                    ),
                ) <= 0
            ) {
                0
            } else {
                1
            } )
        // updateChangedFlags adjusts the bits before the alert entry runs again with the same
        // dialog state provider and dismiss callback this instance captured.
        NotificationListScreen.NetworkErrorAlertEntry(dialogStateProvider, dismiss, composer, updateChangedFlags(flags))
    }
}
