/*
 * Opens this app's details page in system settings from any kind of context.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens the system page of this app (its details: permissions, storage, notifications). */
object AppContextLauncher {
    val instance: AppContextLauncher get() = this

    fun launch(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        // A non-activity context, such as the application context, has no task to start into, so
        // the intent needs FLAG_ACTIVITY_NEW_TASK or startActivity throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun launchFor(activity: Activity) = launch(activity)
}
