package unnamed

import androidx.activity.ComponentActivity
import com.ralvivo.core.permission.PermissionList

class LocationPermissionRequester(activity: ComponentActivity, callback: (Map<String, Boolean>) -> Unit) : PermissionRequester2(
    listOf(PermissionList.COARSE_LOCATION, PermissionList.FINE_LOCATION),
    activity,
    callback
)
