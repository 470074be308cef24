/*
 * Starts a service and promotes it to the foreground, with checks that depend on the Android
 * version and a fallback on older versions. Each refusal or failure is written to AppLog and to
 * Crashlytics instead of being thrown. startForegroundServiceCompat runs from any Context, before
 * the service exists, and is gated by canStartForeground. startForeground runs inside the service
 * once it is created.
 */
package unnamed

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import com.google.firebase.crashlytics.FirebaseCrashlytics

fun Context.startForegroundServiceCompat(intent: Intent, type: FeatureGate, force: Boolean = false) {
    val tag = "StartForegroundService"
    // Restriction is checked before permission, and both branches only log, so the caller is never
    // told the service did not start.
    if (!canStartForeground(force)) {
        AppLog.log(tag, "start foreground service is restricted")
        FirebaseCrashlytics.getInstance().log("can't start foreground service - restricted")
    } else if (!type.isSupported(this)) {
        AppLog.log(tag, "no permission for foreground service ($type)")
        FirebaseCrashlytics.getInstance().log("can't start foreground service - permission")
    } else {
        if (SdkCheck.isAtLeast(26)) {
            // Any exception from startForegroundService is recorded here rather than crashing the
            // caller.
            runCatching {
                FirebaseCrashlytics.getInstance().log("start foreground service")
                startForegroundService(intent)
            }.onFailure { it ->
                AppLog.log(tag, it.stackTraceToString())
                FirebaseCrashlytics.getInstance().recordException(Exception("Start Foreground Service Error", it))
            }
        } else {
            startService(intent)
        }
    }
}

fun Service.startForeground(
    id: Int,
    notification: Notification,
    type: FeatureGate,
    checkPermission: () -> Boolean,
    onComplete: () -> Unit = {},
    onNoPermission: () -> Unit = {}
) {
    FirebaseCrashlytics.getInstance().log("startForeground (${if (isAppForeground()) "O" else "X"})")
    if (!SdkCheck.isAtLeast(34)) {
        startForeground(id, notification)
    } else {
        // On API 34 and later a failed check stops the service and returns early, so onComplete is
        // skipped.
        if (!checkPermission()) {
            FirebaseCrashlytics.getInstance().log("reject startForeground - no permission")
            onNoPermission()
            stopSelf()
            return
        }
        startForeground(id, notification, type.getFlag())
    }
    onComplete()
}

// From Android 12 a background app may not start a foreground service unless forced.
private fun Context.canStartForeground(force: Boolean = false): Boolean {
    // For example, on API 33 with the app in the background and force false, this returns false.
    return !(SdkCheck.isAtLeast(31) && !isAppForeground() && !force)
}
