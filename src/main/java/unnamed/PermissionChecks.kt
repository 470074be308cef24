package unnamed

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager

/** True when the device runs [sdk] or newer. */
fun isAtLeastSdk(sdk: Int): Boolean = Build.VERSION.SDK_INT >= sdk

fun Context.hasPermission(permission: String): Boolean =
    checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

/** A permission that exists only from [sinceSdk] on counts as held on older devices. */
fun hasPermission(context: Context, permission: String, sinceSdk: Int): Boolean =
    !isAtLeastSdk(sinceSdk) || context.hasPermission(permission)

fun Context.isBatteryOptimizationIgnored(): Boolean =
    (getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(packageName)

fun getBluetoothManager(context: Context): BluetoothManager = context.bluetoothManager

/** Runtime permission checks. */
object PermissionChecks {
    /** A permission that exists only from [sinceSdk] on counts as granted below it. */
    fun hasPermission(context: Context, permission: String, sinceSdk: Int): Boolean =
        unnamed.hasPermission(context, permission, sinceSdk)
}

fun Context.hasPermissionAtSdk(permission: String, sinceSdk: Int): Boolean = hasPermission(this, permission, sinceSdk)

/** A permission request's results: true when any of the asked permissions was granted (the foreground location group). */
fun isGranted(results: Collection<Boolean>): Boolean = results.any { it }
