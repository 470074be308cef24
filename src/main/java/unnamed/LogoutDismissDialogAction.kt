/*
 * A callback bound to the logout dialog state. Running it calls setLogoutDialogFlag with that
 * state and a Boolean computed at call time.
 */
package unnamed

import androidx.compose.runtime.MutableState

class LogoutDismissDialogAction(private val showDialog: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        execute()
    }

    fun execute() {
        // The comparison is against zero, so the flag is true only for a decoded value of one or
        // more.
        setLogoutDialogFlag(
            showDialog,
            StringDecoder.decodeH(
                777706373,
                byteArrayOf(-1),
                -151025808,
                -757269163,
                1504297980,
                false
            ).toInt() > 0
        )
    }
}
