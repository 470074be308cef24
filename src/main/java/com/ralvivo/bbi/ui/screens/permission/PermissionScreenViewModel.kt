package com.ralvivo.bbi.ui.screens.permission

import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import unnamed.StateHolder
import unnamed.PermissionUtils
import unnamed.ReflectiveInvoker
import unnamed.StringDecoder

@HiltViewModel
class PermissionScreenViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context
) : ViewModel() {

    val bluetoothPermissionState = StateHolder(false)
    val locationPermissionState = StateHolder(false)
    val notificationPermissionState = StateHolder(false)

    // Each result is boxed through ReflectiveInvoker before it is stored
    private fun refreshPermissionStates() {
        val bluetoothGranted = PermissionUtils.hasBluetoothPermissions(appContext)
        val boxIndex = ReflectiveInvoker.BOX_BOOLEAN
        val bluetoothArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-315605005, 1030939717, byteArrayOf(-64), 1297896398, 1983690064, false)) > 0) 1 else 0)
        bluetoothArgs[if (Integer.parseInt(StringDecoder.decode(1578367527, 994551388, 1916047924, byteArrayOf(-85), false)) > 1) 1 else 0] = bluetoothGranted
        bluetoothPermissionState.value = ReflectiveInvoker.call(null, boxIndex, bluetoothArgs) as Boolean

        val locationGranted = PermissionUtils.hasLocationPermissions(appContext)
        val locationArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-315605005, 1030939717, byteArrayOf(-64), 1297896398, 1983690064, false)) > 0) 1 else 0)
        locationArgs[if (Integer.parseInt(StringDecoder.decode(1578367527, 994551388, 1916047924, byteArrayOf(-85), false)) > 1) 1 else 0] = locationGranted
        locationPermissionState.value = ReflectiveInvoker.call(null, boxIndex, locationArgs) as Boolean

        val notificationGranted = PermissionUtils.hasNotificationPermission(appContext)
        val notificationArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-315605005, 1030939717, byteArrayOf(-64), 1297896398, 1983690064, false)) > 0) 1 else 0)
        notificationArgs[if (Integer.parseInt(StringDecoder.decode(1578367527, 994551388, 1916047924, byteArrayOf(-85), false)) <= 1) 0 else 1] = notificationGranted
        notificationPermissionState.value = ReflectiveInvoker.call(null, boxIndex, notificationArgs) as Boolean
    }

    val permissionFlags: Array<Boolean?> get() {
        // Three flags (Bluetooth, location, notification: index 2 is written below), whatever the hidden size decodes to
        val mPermissionState = arrayOfNulls<Boolean>(3)
        val bluetoothIndex = if (Integer.parseInt(StringDecoder.decode(1578367527, 994551388, 1916047924, byteArrayOf(-85), false)) > 1) 1 else 0
        val bluetoothMissing = if (!PermissionUtils.hasBluetoothPermissions(appContext))
            Integer.parseInt(StringDecoder.decode(-315605005, 1030939717, byteArrayOf(-64), 1297896398, 1983690064, false)) > 0
        else
            Integer.parseInt(StringDecoder.decode(1578367527, 994551388, 1916047924, byteArrayOf(-85), false)) > 1
        val boxIndex = ReflectiveInvoker.BOX_BOOLEAN
        val bluetoothArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-315605005, 1030939717, byteArrayOf(-64), 1297896398, 1983690064, false)) > 0) 1 else 0)
        bluetoothArgs[if (Integer.parseInt(StringDecoder.decode(1578367527, 994551388, 1916047924, byteArrayOf(-85), false)) > 1) 1 else 0] = bluetoothMissing
        mPermissionState[bluetoothIndex] = ReflectiveInvoker.call(null, boxIndex, bluetoothArgs) as Boolean

        val locationIndex = if (Integer.parseInt(StringDecoder.decode(-315605005, 1030939717, byteArrayOf(-64), 1297896398, 1983690064, false)) > 0) 1 else 0
        val locationMissing = if (!PermissionUtils.hasLocationPermissions(appContext))
            Integer.parseInt(StringDecoder.decode(-315605005, 1030939717, byteArrayOf(-64), 1297896398, 1983690064, false)) > 0
        else
            Integer.parseInt(StringDecoder.decode(1578367527, 994551388, 1916047924, byteArrayOf(-85), false)) > 1
        val locationArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-315605005, 1030939717, byteArrayOf(-64), 1297896398, 1983690064, false)) > 0) 1 else 0)
        locationArgs[0] = locationMissing
        mPermissionState[locationIndex] = ReflectiveInvoker.call(null, boxIndex, locationArgs) as Boolean

        mPermissionState[2] = ReflectiveInvoker.call(null, boxIndex, arrayOf<Any?>(!PermissionUtils.hasNotificationPermission(appContext))) as Boolean
        return mPermissionState
    }

    fun allPermissionsGranted(): Boolean {
        refreshPermissionStates()
        val bluetoothGranted = bluetoothPermissionState.value
        val unboxIndex = ReflectiveInvoker.UNBOX_BOOLEAN
        return if ((ReflectiveInvoker.call(bluetoothGranted, unboxIndex,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1578367527, 994551388, 1916047924, byteArrayOf(-85), false)) > 1) 1 else 0)) as Boolean) &&
            (ReflectiveInvoker.call(locationPermissionState.value, unboxIndex,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1578367527, 994551388, 1916047924, byteArrayOf(-85), false)) > 1) 1 else 0)) as Boolean) &&
            (ReflectiveInvoker.call(notificationPermissionState.value, unboxIndex,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1578367527, 994551388, 1916047924, byteArrayOf(-85), false)) > 1) 1 else 0)) as Boolean)
        ) {
            Integer.parseInt(StringDecoder.decode(-315605005, 1030939717, byteArrayOf(-64), 1297896398, 1983690064, false)) > 0
        } else {
            Integer.parseInt(StringDecoder.decode(1578367527, 994551388, 1916047924, byteArrayOf(-85), false)) > 1
        }
    }
}
