/*
 * Builds one permission request handler per Android API level for an activity and chains them, so
 * a single entry point can lead through notification, foreground location, background location and
 * battery optimization requests. The handlers are created only when the current SDK level allows
 * them. Each callback reads the next handler's property only when it runs, after construction, so
 * declaring them in this order is fine. Bluetooth is kept out of this chain and has its own
 * methods.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.annotation.RequiresApi

class PermissionCoordinator(
    activity: ComponentActivity,
    backgroundNoticeDialog: (onConfirm: () -> Unit) -> Unit,
    bluetoothCallback: (Boolean?) -> Unit,
) {
    // ── Notification (API 33+) ────────────────────────────────────────────
    private val notification: NotificationPermissionRequest? =
        if (SdkCheck.isAtLeast(Build.VERSION_CODES.TIRAMISU))
            /**
             * On API 29 foregroundLocation is null, so the chain stops after the notification
             * step.
             */
            NotificationPermissionRequest(activity) { foregroundLocation?.handle() }
        else null

    // ── Foreground Location ──────────────────────────────────────────────
    // Skipped on API 29
    private val foregroundLocation: ForegroundLocationPermission? =
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.Q)
            ForegroundLocationPermission(
                activity,
            ) { results ->
                if (results.values.anyTrue()) {
                    SwpServiceLauncher(activity).ensureServiceRunning()
                    // The elvis falls back to the battery optimization request when the safe call
                    // yields null, as it does when no background handler exists.
                    backgroundLocation?.handle()
                        ?: BatteryOptimizationHelper.request(activity)
                }
            }
        else null

    // ── Background Location ──────────────────────────────────────────────
    private val backgroundLocation: ActionHandler? = when {
        // On Android 10 foregroundLocation is null, so this request takes the foreground step's
        // place and, on any grant, starts the service itself.
        Build.VERSION.SDK_INT == Build.VERSION_CODES.Q ->
            // Android 10
            LocationPermissionRequest(activity) { results ->
                if (results.values.anyTrue()) {
                    SwpServiceLauncher(activity).ensureServiceRunning()
                    BatteryOptimizationHelper.request(activity)
                }
            }

        // The empty second lambda means that outcome starts nothing further.
        SdkCheck.isAtLeast(Build.VERSION_CODES.R) ->
            // Android 11+
            BackgroundLocationPermission(activity,
                {
                    SwpServiceLauncher(activity).ensureServiceRunning()
                    BatteryOptimizationHelper.request(activity)
                },
                {},
                backgroundNoticeDialog,
            )

        else -> null
    }

    // ── Bluetooth (API 31+) ──────────────────────────────────────────────
    private val bluetooth: BluetoothPermission? =
        if (SdkCheck.isAtLeast(Build.VERSION_CODES.S))
            BluetoothPermission(activity,
                {
                    bluetoothCallback(Integer.parseInt(StringDecoder.decode(-228953253, 1697495356, 718477155,
                        byteArrayOf(-99), false)) > 0)
                },
                {
                    bluetoothCallback(Integer.parseInt(StringDecoder.decode(1862486659, -593042655, 1546630679,
                        byteArrayOf(87), 829636612, false)) > 1)
                })
        else null

    /** Per-API-level dispatch: triggers exactly one permission request based on sdk. */
    fun stopActive() = when {
        // The first non-null handler wins: API 34 starts at the notification step, API 30 at
        // foreground location, and API 29 at the Android 10 background request.
        notification   != null -> notification.handle()
        foregroundLocation != null -> foregroundLocation.handle()
        backgroundLocation != null -> backgroundLocation.handle()
        // bluetooth is managed separately via handleBluetooth()
        else -> {}
    }

    @RequiresApi(Build.VERSION_CODES.S)
    fun handleBluetooth() {
        // The field is only built on API 31+, so on lower levels this call does nothing.
        bluetooth?.handle()
    }

    fun canHandleBluetooth(context: Context): Boolean = bluetooth?.canHandle(context).orFalse()

    /**
     * Result depends on whether a background-location handler exists and whether it can
     * handle the request for the given context.
     */
    fun needsBackgroundLocation(context: Context): Boolean =
        if (backgroundLocation != null && !backgroundLocation.canHandle(context))
            /**
             * This branch runs only when a background handler exists and reports that it cannot
             * handle the context; every other case, including no handler at all, takes the else
             * branch.
             */
            Integer.parseInt(StringDecoder.decode(230657856, byteArrayOf(), -932154369, 782169182, -1208085286,
                false)) > 1
        else
            Integer.parseInt(StringDecoder.decode(byteArrayOf(-23), 586016861, 1993715840, 1887457209, false)) > 0
}
