package unnamed

import androidx.activity.ComponentActivity
import com.ralvivo.core.permission.PermissionList

/** Asks for the foreground location permissions (coarse and fine) in one request; [callback] gets each result. */
class ForegroundLocationPermission(
    activity: ComponentActivity,
    callback: (Map<String, Boolean>) -> Unit
) : PermissionRequester2(
    listOf(
        PermissionList.COARSE_LOCATION,
        PermissionList.FINE_LOCATION,
    ),
    activity,
    callback
)
