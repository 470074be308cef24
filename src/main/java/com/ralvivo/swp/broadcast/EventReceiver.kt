package com.ralvivo.swp.broadcast

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import dagger.hilt.android.AndroidEntryPoint
import unnamed.UserSession
import unnamed.createLocationRequest
import unnamed.handleBluetoothStateChange
import unnamed.onConnectionChanged
import unnamed.restartSwpService
import javax.inject.Inject

/**
 * The trip service's receiver (registered by SwpService): car Bluetooth connects and disconnects start and stop
 * the trip, Bluetooth or GPS switched off asks the service to request them again, and a restart of the phone or
 * the app brings the service back.
 */
@AndroidEntryPoint
class EventReceiver : Hilt_EventReceiver() {
    @Inject
    lateinit var configuration: UserSession

    enum class BluetoothSetting(val code: Int) {
        OFF(BluetoothAdapter.STATE_OFF),
        ON(BluetoothAdapter.STATE_ON),
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.action) {
            BluetoothAdapter.ACTION_STATE_CHANGED -> handleBluetoothStateChange(context, intent)
            LocationManager.PROVIDERS_CHANGED_ACTION -> createLocationRequest(context)
            BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED,
            BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED,
            BluetoothDevice.ACTION_ACL_CONNECTED,
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> onConnectionChanged(context, intent)
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_MY_PACKAGE_REPLACED -> restartSwpService(context)
        }
    }
}
