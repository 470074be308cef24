/*
 * Holds five Boolean flags for location, Bluetooth, permissions and battery in StateValue holders,
 * all false until refresh runs. refresh reads the current state from the given Context and writes
 * the flags one after another. Each raw Boolean goes through ReflectiveCallDispatcher with the
 * same operation, and the cast result is what gets stored. Because this is a data class, copy()
 * keeps the same StateValue instances unless new ones are passed, so a refresh on one copy changes
 * what the other sees.
 */
package unnamed

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.location.LocationManager

data class BondingPermissionState(
    val locationEnabled: StateValue<Boolean> = StateValue(false),
    val bluetoothEnabled: StateValue<Boolean> = StateValue(false),
    val bluetoothGranted: StateValue<Boolean> = StateValue(false),
    val locationGranted: StateValue<Boolean> = StateValue(false),
    val battery: StateValue<Boolean> = StateValue(false)
) {
    fun refresh(context: Context) {
        // Every value is boxed through the reflective dispatcher before it is stored.
        val gpsEnabled = context.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // The same boxing operation is reused for all five flags, always with a null receiver.
        val boxOp = ReflectiveCallDispatcher.opBooleanValueOf
        // The array size comes from comparing one StringCipher result with 0, and the slot index
        // from comparing another with 1. The Boolean is stored in that slot before the dispatch.
        val gpsArgs = arrayOfNulls<Any>(
            if (StringCipher.decodeTwoKey(1186425049, -2072565963, byteArrayOf(), false).toInt() > 0) 1 else 0
        )
        gpsArgs[if (StringCipher.decodeFourKey(byteArrayOf(-99), -2021388246, 526179935, 302614719,
                -257552420, false).toInt() > 1) 1 else 0] = gpsEnabled
        locationEnabled.value = ReflectiveCallDispatcher.invoke(null, boxOp, gpsArgs) as Boolean

        // The adapter comes from the Context's BluetoothManager and is typed as nullable. Its
        // on-state then comes from a second reflective call whose result is cast straight to
        // Boolean.
        val btAdapter = ManagerInvoker.invoke(
            getBluetoothManager(context),
            ManagerInvoker.opGetAdapter,
            arrayOfNulls<Any>(
                if (StringCipher.decodeFourKey(byteArrayOf(-99), -2021388246, 526179935, 302614719,
                        -257552420, false).toInt() > 1) 1 else 0
            )
        ) as BluetoothAdapter?
        val btOn = ReflectiveInvoker.invoke(
            btAdapter,
            ReflectiveInvoker.opCode058,
            arrayOfNulls<Any>(
                if (StringCipher.decodeFourKey(byteArrayOf(-99), -2021388246, 526179935, 302614719,
                        -257552420, false).toInt() > 1) 1 else 0
            )
        ) as Boolean
        val btArgs = arrayOfNulls<Any>(
            if (StringCipher.decodeTwoKey(1186425049, -2072565963, byteArrayOf(), false).toInt() > 0) 1 else 0
        )
        btArgs[if (StringCipher.decodeFourKey(byteArrayOf(-99), -2021388246, 526179935, 302614719,
                -257552420, false).toInt() > 1) 1 else 0] = btOn
        bluetoothEnabled.value = ReflectiveCallDispatcher.invoke(null, boxOp, btArgs) as Boolean

        val capabilities = Capabilities
        val btGranted = capabilities.hasLocation(context)
        val btGrantedArgs = arrayOfNulls<Any>(
            if (StringCipher.decodeTwoKey(1186425049, -2072565963, byteArrayOf(), false).toInt() > 0) 1 else 0
        )
        btGrantedArgs[if (StringCipher.decodeFourKey(byteArrayOf(-99), -2021388246, 526179935, 302614719,
                -257552420, false).toInt() > 1) 1 else 0] = btGranted
        bluetoothGranted.value = ReflectiveCallDispatcher.invoke(null, boxOp, btGrantedArgs) as Boolean

        val locGranted = capabilities.hasBluetooth(context)
        val locGrantedArgs = arrayOfNulls<Any>(
            if (StringCipher.decodeTwoKey(1186425049, -2072565963, byteArrayOf(), false).toInt() > 0) 1 else 0
        )
        locGrantedArgs[if (StringCipher.decodeFourKey(byteArrayOf(-99), -2021388246, 526179935, 302614719,
                -257552420, false).toInt() > 1) 1 else 0] = locGranted
        locationGranted.value = ReflectiveCallDispatcher.invoke(null, boxOp, locGrantedArgs) as Boolean

        // Unlike the other flags, this one skips the sized temporary array and passes a
        // one-element array holding the Context's isBatteryOptimizationIgnored result.
        battery.value = ReflectiveCallDispatcher.invoke(
            null,
            boxOp,
            arrayOf<Any?>(context.isBatteryOptimizationIgnored())
        ) as Boolean
    }
}
