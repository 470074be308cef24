package unnamed

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.annotation.RequiresApi

import com.ralvivo.core.permission.PermissionList

/**
 * 블루투스 연결 권한(BLUETOOTH_CONNECT)을 요청한다.
 */
@RequiresApi(Build.VERSION_CODES.S)
class BluetoothConnectPermissionRequester(
    activity: ComponentActivity,
    onSuccess: () -> Unit,
    onFail: () -> Unit,
) : PermissionRequester(
        permission = PermissionList.BLUETOOTH_CONNECT,
        activity = activity,
        onSuccess = onSuccess,
        onFail = onFail,
    )
