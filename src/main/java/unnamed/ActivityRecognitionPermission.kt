/*
 * Requests the activity-recognition permission by passing PermissionList.ACTIVITY_RECOGNITION, the
 * activity and both callbacks to PermissionRequester.
 */
package unnamed

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.annotation.RequiresApi

import com.ralvivo.core.permission.PermissionList

/**
 * Usable only on Android Q and later.
 */
@RequiresApi(Build.VERSION_CODES.Q)
class ActivityRecognitionPermission(activity: ComponentActivity, onSuccess : () -> Unit, onFail: () -> Unit) : PermissionRequester(PermissionList.ACTIVITY_RECOGNITION, activity, onSuccess, onFail)
