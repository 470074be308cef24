/*
 * Shows a caller-supplied dialog before requesting background location permission.
 */
package unnamed

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.annotation.RequiresApi
import com.ralvivo.core.permission.PermissionList

@RequiresApi(Build.VERSION_CODES.R)
class BackgroundLocationPermission(
    activity: ComponentActivity,
    onSuccess: () -> Unit,
    onFail: () -> Unit,
    val dialog: ((() -> Unit) -> Unit)
) : PermissionRequester(
    PermissionList.BACKGROUND_LOCATION,
    activity,
    onSuccess,
    onFail
) {

    override fun handle() {
        // The dialog receives a callback that starts the request, so the request begins only if
        // the dialog invokes it.
        dialog.invoke {
            super.handle()
        }
    }
}
