/*
 * Adapts the dev-mode dialog state into a no-argument callback that hands that state to
 * setDevModeFlag whenever it runs.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ConfigDevModeHandlerAction(private val devModeShowDialog: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        execute()
    }

    fun execute() {
        // The Boolean is true only when the decoded value, converted to Int, is greater than zero.
        setDevModeFlag(
            devModeShowDialog,
            StringDecoder.decodeH(
                -1860868974,
                byteArrayOf(-64),
                -1845051921,
                1455028937,
                -973373374,
                false
            ).toInt() > 0
        )
    }
}
