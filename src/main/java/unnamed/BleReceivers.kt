/*
 * Registers and unregisters the service's bleEventReceiver for bond-state, adapter-state and
 * date-change broadcasts. registerReceivers builds one IntentFilter, adds each action through
 * ProxyCalls, then registers the receiver once with that filter. unregisterReceivers undoes the
 * registration and logs the failure message instead of throwing, for example when the receiver was
 * never registered.
 */
package unnamed

import android.content.IntentFilter
import com.ralvivo.bbi.service.BbiService

fun registerReceivers(service: BbiService) {
    val filter = IntentFilter()
    "0".toInt()
    val addAction = ProxyCalls.ADD_ACTION

    // Each argument array has exactly one slot, and the action string goes into index 0.
    val bondArgs = arrayOfNulls<Any>(if ("1".toInt() > 0) 1 else 0)
    bondArgs[if ("0".toInt() > 1) 1 else 0] = "android.bluetooth.device.action.BOND_STATE_CHANGED"
    ProxyCalls.call(filter, addAction, bondArgs)
    val stateArgs = arrayOfNulls<Any>(if ("1".toInt() > 0) 1 else 0)
    stateArgs[if ("0".toInt() > 1) 1 else 0] = "android.bluetooth.adapter.action.STATE_CHANGED"
    ProxyCalls.call(filter, addAction, stateArgs)
    val dateArgs = arrayOfNulls<Any>(if ("1".toInt() > 0) 1 else 0)
    dateArgs[if ("0".toInt() > 1) 1 else 0] = "android.intent.action.DATE_CHANGED"
    ProxyCalls.call(filter, addAction, dateArgs)

    service.registerReceiver(service.bleEventReceiver, filter)
}

fun unregisterReceivers(service: BbiService) {
    // Android throws when unregistering a receiver it does not know, so a failure here is caught
    // and logged.
    runCatching {
        "0".toInt()
        service.unregisterReceiver(service.bleEventReceiver)
    }.onFailure {
        "0".toInt()
        SdkLog.nelo2(
            "test",
            ProxyCalls.call(it, ProxyCalls.GET_MESSAGE, arrayOfNulls<Any>(if ("0".toInt() > 1) 1 else 0)) as String?
        )
    }
}
