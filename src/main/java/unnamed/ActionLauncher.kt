/*
 * Both public functions pass an action string from STLaxm to launchAction, which wraps it in an
 * intent and starts the matching activity.
 */
package unnamed

import android.content.Context
import android.content.Intent

/** Starts an activity for an intent action, limited to this app's package. */
object ActionLauncher {

    fun openFirstScreen(context: Context) {
        launchAction(context, STLaxm.STLayk(2049018106, -1174597769, -1644464803, 2094484588, byteArrayOf(), false))
    }

    fun openSecondScreen(context: Context) {
        launchAction(context, STLaxm.STLayb(908857458, -2082421182, byteArrayOf(), false))
    }

    private fun launchAction(context: Context, action: String) {
        val intent = Intent(action).apply {
            // Restricting the intent to this package means only the app's own components can
            // resolve the action.
            setPackage(context.packageName)
        }

        context.startActivity(intent)
    }
}
