/*
 * Requests the post-notification permission on Android 13 and later, and calls requestLocation
 * whether the request succeeds or fails.
 */
package unnamed

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.annotation.RequiresApi
import com.ralvivo.core.permission.PermissionList

@RequiresApi(Build.VERSION_CODES.TIRAMISU)
class NotificationPermissionRequest(
    activity: ComponentActivity,
    requestLocation: () -> Unit,
) : PermissionRequester(
    permission = PermissionList.POST_NOTIFICATION,
    activity = activity,
    onSuccess = requestLocation,
    onFail = requestLocation,
)
