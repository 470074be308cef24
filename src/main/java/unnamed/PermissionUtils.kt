package unnamed

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.activity.ComponentActivity

object PermissionUtils {
    /**
     * Проверка разрешений на использование Bluetooth
     */
    fun hasBluetoothPermissions(context: Context): Boolean {
        return if (isAtLeastSdk(Build.VERSION_CODES.S)) {
            context.hasPermission(Manifest.permission.BLUETOOTH_CONNECT) &&
            context.hasPermission(Manifest.permission.BLUETOOTH_SCAN)
        } else {
            true // Для версий до Android 12 разрешения не требуются
        }
    }

    /**
     * Проверка разрешений на использование местоположения
     */
    fun hasLocationPermissions(context: Context): Boolean {
        val fineLocation = context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        val backgroundLocation = if (isAtLeastSdk(Build.VERSION_CODES.Q)) {
            context.hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else {
            true
        }
        return fineLocation && backgroundLocation
    }

    /**
     * Проверка исключения из оптимизации батареи
     */
    fun hasBatteryOptimizationIgnored(context: Context): Boolean {
        return context.isBatteryOptimizationIgnored()
    }

    /**
     * Запрос разрешений на использование Bluetooth
     */
    fun requestBluetoothScanPermission(activity: ComponentActivity) {
        if (isAtLeastSdk(Build.VERSION_CODES.S)) {
            val connectPermission = activity.hasPermission(Manifest.permission.BLUETOOTH_CONNECT)
            val scanPermission = activity.hasPermission(Manifest.permission.BLUETOOTH_SCAN)

            if (connectPermission && !scanPermission) {
                activity.requestPermissions(
                    arrayOf(Manifest.permission.BLUETOOTH_SCAN),
                    0
                )
            }
        }
    }

    /**
     * Проверка всех необходимых разрешений
     */
    fun hasAllRequiredPermissions(context: Context): Boolean {
        return hasBluetoothPermissions(context) &&
               hasLocationPermissions(context) &&
               hasBatteryOptimizationIgnored(context)
    }

    /**
     * Notification permission (POST_NOTIFICATIONS exists from Android 13 on)
     */
    fun hasNotificationPermission(context: Context): Boolean {
        return hasPermission(context, Manifest.permission.POST_NOTIFICATIONS, Build.VERSION_CODES.TIRAMISU)
    }

    /**
     * One runtime permission
     */
    fun isGranted(context: Context, permission: String): Boolean = context.hasPermission(permission)

    /**
     * A permission that exists only from [sinceSdk] on (granted below it)
     */
    fun isGrantedSince(context: Context, permission: String, sinceSdk: Int): Boolean =
        hasPermission(context, permission, sinceSdk)
}
