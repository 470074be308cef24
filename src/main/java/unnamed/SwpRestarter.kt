package unnamed

import android.content.Context

import com.ralvivo.swp.broadcast.EventReceiver

fun EventReceiver.restartSwpService(context: Context) {
    val config = configuration
    if (!config.isServiceEnabled() || !config.isRestartAllowed()) {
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

    ServiceLauncher.startForegroundServiceCompat(
        context = context,
        intent = createServiceIntent(context),
        requirement = FeatureGate.LocationGate,
        requiresMainLooper = true,
    )
}
