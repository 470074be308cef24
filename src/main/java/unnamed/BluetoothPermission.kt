package unnamed

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.annotation.RequiresApi
import com.ralvivo.core.permission.PermissionList

/** Asks for the Bluetooth connect permission (Android 12+), which the car's Bluetooth check needs. */
@RequiresApi(Build.VERSION_CODES.S)
class BluetoothPermission(
    activity: ComponentActivity,
    onSuccess: () -> Unit,
    onFail: () -> Unit,
) : PermissionRequester(
    PermissionList.BLUETOOTH_CONNECT,
    activity,
    onSuccess,
    onFail
)
