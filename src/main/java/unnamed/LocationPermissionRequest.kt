package unnamed

import android.annotation.TargetApi

import androidx.activity.ComponentActivity
import androidx.annotation.RequiresApi

import com.ralvivo.core.permission.PermissionList

@TargetApi(29)
@RequiresApi(29)
class LocationPermissionRequest(
    activity: ComponentActivity,
    callback: (Map<String, Boolean>) -> Unit
) : PermissionRequester2(
    listOf(
        PermissionList.COARSE_LOCATION,
        PermissionList.FINE_LOCATION,
        PermissionList.BACKGROUND_LOCATION,
    ),
    activity,
    callback
) {
}
