/*
 * Opens a system screen scoped to this app's package through an activity-result launcher. When the
 * user returns, it rechecks canHandle and calls onSuccess or onFail to match.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts

class AppSettingsLauncher(
    activity: ComponentActivity,
    onSuccess: () -> Unit,
    onFail: () -> Unit
) : ActionHandler {
    val packageName: String = activity.packageName
    /**
     * This is registered during construction because AndroidX requires result launchers to be
     * registered before the activity starts.
     */
    val settingsLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (canHandle(activity)) onSuccess() else onFail()
    }
    override fun canHandle(context: Context): Boolean = ReflectiveApiDispatcher.invokeApi(null, ReflectiveApiDispatcher.contextCheckId, arrayOf(context)) as Boolean

    override fun handle() = settingsLauncher.launch(Intent(STLaxm.STLaye(1157716520, -175179145, byteArrayOf(), 1196585953, false), Uri.parse("package:" + packageName)))
}
