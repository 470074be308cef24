/*
 * A callback bound to the logout dialog state that calls setLogoutDialogFlag with that state when
 * run.
 */
package unnamed

import androidx.compose.runtime.MutableState

class LogoutShowDialogAction(private val showDialog: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        execute()
    }

    fun execute() {
        // Unlike the dismiss action, the threshold here is greater than one, so a decoded value of
        // 1 gives false.
        setLogoutDialogFlag(
            showDialog,
            StringDecoder.decodeK(
                307469420,
                1080693125,
                -942171365,
                551965494,
                byteArrayOf(-123),
                false
            ).toInt() > 1
        )
    }
}
