/*
 * A Hilt-injected broadcast receiver that routes system broadcasts by action. Headset, A2DP and
 * adapter connection changes, and ACL disconnections, go to onConnectionChanged. Adapter on/off
 * changes go to handleBluetoothStateChange, and location provider changes go to
 * createLocationRequest. Any other action is ignored.
 */
package com.ralvivo.swp.broadcast

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.content.Context
import android.content.Intent
import android.location.LocationManager

import com.ralvivo.swp.SwpService

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import unnamed.UserSession
import unnamed.createLocationRequest
import unnamed.handleBluetoothStateChange
import unnamed.onConnectionChanged

/**
 * System events that drive [SwpService]: car Bluetooth connection changes, Bluetooth and GPS switched
 * off.
 */
@AndroidEntryPoint
class EventReceiver : Hilt_EventReceiver() {

    /**
     * Filled by the Hilt base class during super.onReceive, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var configuration: UserSession

    override fun onReceive(context: Context, intent: Intent) {
        // Must run first, because this is where injection happens.
        super.onReceive(context, intent)
        when (intent.action) {
            BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED,
            BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED,
            BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED,
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> onConnectionChanged(context, intent)
            BluetoothAdapter.ACTION_STATE_CHANGED -> handleBluetoothStateChange(context, intent)
            LocationManager.PROVIDERS_CHANGED_ACTION -> createLocationRequest(context)
        }
    }

    /**
     * Explicit intent with no action, so SwpService gets a plain start.
     */
    fun createServiceIntent(context: Context): Intent = Intent(context, SwpService::class.java)

    /** Bluetooth adapter states as sent in [BluetoothAdapter.EXTRA_STATE]. */
    enum class BluetoothSetting(val code: Int) {
        // code equals the int sent in EXTRA_STATE, so a received state compares directly with
        // ON.code or OFF.code. Transitional states such as turning on have no entry.
        ON(BluetoothAdapter.STATE_ON),
        OFF(BluetoothAdapter.STATE_OFF),
    }
}
