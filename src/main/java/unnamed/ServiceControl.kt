/*
 * Starts or stops SwpService when classifyConnection reports a connect or disconnect. Headset and
 * A2DP connection state is kept in file-level flags. Every connect sends "start". A disconnect
 * from any other action stops the service at once. A headset or A2DP disconnect stops it only when
 * neither flag is still set.
 */
package unnamed

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothHeadset
import android.content.Context
import android.content.Intent

import com.ralvivo.swp.SwpService
import com.ralvivo.swp.broadcast.EventReceiver
import com.ralvivo.swp.broadcast.action.CarConnection

/**
 * Process-wide state shared by every call, written only by updateConnectionFlag.
 */
private var headsetConnected = false
private var a2dpConnected = false

private fun controlService(context: Context, action: String) {
    val intent = Intent(context, SwpService::class.java).apply {
        setAction(action)
    }
    context.startService(intent)
}

fun EventReceiver.onConnectionChanged(
    context: Context,
    intent: Intent,
) {
    // Results other than CONNECTED or DISCONNECTED are ignored.
    when (classifyConnection(context, intent)) {
        CarConnection.CONNECTED -> {
            updateConnectionFlag(intent, true)
            handleConnect(context)
        }

        CarConnection.DISCONNECTED -> {
            // The flag is cleared before handleDisconnect runs, so the profile that just dropped
            // no longer counts as connected.
            updateConnectionFlag(intent, false)
            handleDisconnect(context, intent)
        }

        else -> {}
    }
}

private fun updateConnectionFlag(intent: Intent, connected: Boolean) {
    when (intent.action) {
        BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED -> {
            headsetConnected = connected
        }

        BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED -> {
            a2dpConnected = connected
        }
    }
}

private fun handleConnect(context: Context) {
    controlService(context, "start")
}

private fun handleDisconnect(context: Context, intent: Intent) {
    when (intent.action) {
        BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED -> {}
        BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED -> {}
        else -> {
            controlService(context, "stop")
            return
        }
    }

    // For example, A2DP drops while the headset flag is still true, so the service keeps running.
    if (headsetConnected || a2dpConnected) {
        Logger.log("", "device still alive")
        return
    }

    controlService(context, "stop")
}
