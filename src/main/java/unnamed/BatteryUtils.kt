package unnamed

import android.content.Context
import android.os.BatteryManager

/** The battery state that the BBI event log reports. */
object BatteryUtils {
    /** Charge level in percent. */
    fun getBatteryLevel(context: Context): Int =
        context.batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

    fun isCharging(context: Context): Boolean = context.batteryManager.isCharging
}
