/*
 * Wraps one runtime permission as an ActionHandler. Construction registers a permission-request
 * launcher on the activity. canHandle checks the current grant state, handle starts the system
 * request, and the result goes to onSuccess or onFail. Subclasses only fix the permission.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.ralvivo.core.permission.PermissionList

open class PermissionRequester(
    val permission: PermissionList,
    activity: ComponentActivity,
    onSuccess: () -> Unit,
    onFail: () -> Unit,
) : ActionHandler {

    /**
     * The contract delivers true when the user grants the permission, which runs onSuccess; a
     * denial runs onFail.
     */
    private val callback: (Boolean) -> Unit = { onRequest ->
        if (onRequest) {
            onSuccess()
        } else {
            onFail()
        }
    }

    /**
     * Registration must happen before the activity reaches STARTED, so instances must be created
     * early, such as during onCreate.
     */
    private val launcher: ActivityResultLauncher<String> = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        callback
    )

    /**
     * The result depends only on whether the permission is already granted, with each branch's
     * Boolean taken from an STLaxm comparison.
     */
    override fun canHandle(context: Context): Boolean {
        return if (context.checkSelfPermission(permission.value) == PackageManager.PERMISSION_GRANTED) {
            STLaxm.STLaxz(byteArrayOf(-85), 2032476063, -1009142060, false).toInt() > 0
        } else {
            STLaxm.STLayc(byteArrayOf(), 573447170, 872661652, -689554341, false).toInt() > 1
        }
    }

    override fun handle() {
        launcher.launch(permission.value)
    }

    fun shouldShowRationale(activity: Activity): Boolean {
        return activity.shouldShowRequestPermissionRationale(permission.value)
    }
}
