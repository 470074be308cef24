/*
 * Restarts the SWP foreground service for an EventReceiver when the user is logged in and
 * notifications are enabled. It logs the current location-permission state through ServiceConfig
 * before the start request.
 */
package unnamed

import android.content.Context

import com.ralvivo.swp.broadcast.EventReceiver

fun EventReceiver.restartSwpService(context: Context) {
    val config = configuration
    // Both flags must be true. If either is false, nothing is logged or started.
    if (!config.isNotificationsEnabled || !config.isLoggedIn) {
        return
    }

    ServiceConfig.configure {
        addLine(StringCipher.decode(1833887391, -96684895, 856446104, byteArrayOf(), false))
        addLine(
            "SWP permissions: coarse(${Capabilities.hasCoarseLocation(context)}), " +
                "fine(${Capabilities.hasFineLocation(context)}), " +
                "back(${Capabilities.hasBackgroundLocation(context)}${Capabilities.hasBackgroundLocationAlt(context)})",
        )
    }

    // force = true is passed on every call that passes the check above.
    context.startForegroundServiceCompat(
        intent = createServiceIntent(context),
        type = FeatureGate.LocationGate,
        force = true,
    )
}
