package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Checks Google Play for an available update and starts the immediate in-app update
 * flow, unless the flow was already cancelled for the same available version code.
 */
object AppUpdateChecker {

    const val PREFS_NAME = "app_updater"

    // Request code of the update flow, matched in onUpdateResult
    const val REQUEST_CODE = 53454858

    const val TAG = "InAppUpdater"

    // Available version code last reported by Google Play
    private var latestVersionCode: Int = 1

    fun check(activity: Activity) {
        val appUpdateManager = AppUpdateManagerFactory.create(activity.applicationContext)
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { updateInfo ->
            latestVersionCode = updateInfo.availableVersionCode()
            val isUpdateAvailable = updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE

            val preferences = getPreferences(activity)
            val isAlertedForThisVersion = preferences.getBoolean(latestVersionCode.toString(), false)

            EventLogger.log(
                STLaxm.STLayj(-1626097719, -594631045, -1633037818, byteArrayOf(), 1647700896, false),
                "update available ($latestVersionCode)${if (isAlertedForThisVersion) STLaxm.STLayi(1376809748, 1855293891, byteArrayOf(), -1355157314, 1261695198, false) else STLaxm.STLaxz(ByteArray(0), 1133289367, -1834915025, false)}"
            )

            if (isUpdateAvailable && !isAlertedForThisVersion) {
                // Start Immediate update flow
                appUpdateManager.startUpdateFlowForResult(
                    updateInfo,
                    AppUpdateType.IMMEDIATE,
                    activity,
                    REQUEST_CODE
                )
            }
        }
    }

    /** Marks the current available version as handled when the user cancels the update flow. */
    fun onUpdateResult(context: Context, requestCode: Int, resultCode: Int) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_CANCELED) {
            persistLatestVersionCode(context)
        }
    }

    private fun persistLatestVersionCode(context: Context) {
        getPreferences(context)
            .edit {
                putBoolean(latestVersionCode.toString(),true)
            }
    }

    private fun getPreferences(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
}
