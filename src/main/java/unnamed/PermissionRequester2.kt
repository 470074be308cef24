/*
 * Groups PermissionList entries so callers can check, request and explain them together. The
 * result launcher is registered at construction, which the ActivityResult API requires before the
 * activity starts; handle requests every value at once and the grant map goes to callback.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.ralvivo.core.permission.PermissionList

open class PermissionRequester2(
    permission: List<PermissionList>,
    activity: ComponentActivity,
    callback: (Map<String, Boolean>) -> Unit
) : ActionHandler {

    val permissions: List<PermissionList> = permission

    private val launcher: ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { callback(it) }

    /** True when every permission is already granted. */
    override fun canHandle(context: Context): Boolean {
        // One denied permission makes this false; an empty list gives true.
        return !permissions.map {
            context.checkSelfPermission(
                it.value
            ) == PackageManager.PERMISSION_GRANTED
        }.contains(false)
    }

    override fun handle() {
        launcher.launch(permissions.map { it.value }.toTypedArray())
    }

    fun shouldShowRationale(activity: Activity): Boolean {
        // True when the system advises a rationale for any permission; an empty list gives false.
        return permissions.map {
            activity.shouldShowRequestPermissionRationale(
                it.value
            )
        }.contains(true)
    }
}
