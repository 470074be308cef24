/*
 * Coordinates a step-counting service by checking runtime flags and permissions, starting or
 * stopping the service, and sending actions to it. Public entry points such as
 * togglePedometerEnabled, resumeIfNeeded and resetState pass through RuntimeState updates and
 * permission checks before anything reaches PedometerService. Starting goes through
 * showStatusNotice, which runs two permission checks and only then starts the service in the
 * foreground. Stopping the service and sending actions to it go through reflection dispatch tables
 * instead of direct Context calls. The composable entry point only forwards its arguments to
 * PedometerRoute.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.compose.runtime.Composable

import com.ralvivo.pedometer.PedometerService

/** 计步业务控制器：状态判定 / 服务生命周期 / UI 路由转发。 */
object Pedometer {
    /**
     * Asks the ActivityManager whether PedometerService is running and whether it is in the
     * foreground, and logs both values. The value it returns comes from one of two decoded
     * comparisons, and the branch is picked by those two flags.
     */
    private fun isPedometerActive(context: Context): Boolean {
        val manager = context.getActivityManager()
        val running = manager.isServiceRunning(PedometerService::class.java)
        val foreground = manager.isServiceInForeground(PedometerService::class.java)
        Logger.d(
            Logger,
            StringCipher.decode(2052389281, -652240712, -936587616, byteArrayOf(), 1130733650, false),
            "isRunning = $running, isForegroundService = $foreground",
            StringCipher.decode(465734583, 613403470, 34151335, byteArrayOf(), 142770227, false).toInt() > 1,
            if (StringCipher.decode(-828690912, byteArrayOf(), -631831445, false).toInt() > 3) 4 else 3,
            null
        )
        // The first branch applies only when both flags are true. A service that runs in the
        // background only takes the else branch, the same as a stopped one.
        return if (running && foreground) {
            StringCipher.decode(1791188872, byteArrayOf(34), -456789662, 746873806, false).toInt() > 0
        } else {
            StringCipher.decode(465734583, 613403470, 34151335, byteArrayOf(), 142770227, false).toInt() > 1
        }
    }

    /**
     * Runs two checks in order: hasPermission first, then the activity recognition permission. The
     * foreground service starts only when both pass, and each failure only logs.
     */
    private fun showStatusNotice(context: Context) {
        if (!hasPermission(context)) {
            Logger.i(
                Logger,
                StringCipher.decode(2052389281, -652240712, -936587616, byteArrayOf(), 1130733650, false),
                StringCipher.decode(byteArrayOf(), -1674321145, -342251814, false),
                StringCipher.decode(465734583, 613403470, 34151335, byteArrayOf(), 142770227, false).toInt() > 1,
                if (StringCipher.decode(-828690912, byteArrayOf(), -631831445, false).toInt() > 3) 4 else 3,
                null
            )
            // Returns early, so the activity recognition check is skipped and nothing is started.
            return
        }
        if (!hasActivityRecognitionPermission(context)) {
            Logger.i(
                Logger,
                StringCipher.decode(2052389281, -652240712, -936587616, byteArrayOf(), 1130733650, false),
                StringCipher.decode(-1191262942, 1455182717, 984149532, byteArrayOf(), -2140427380, false),
                StringCipher.decode(465734583, 613403470, 34151335, byteArrayOf(), 142770227, false).toInt() > 1,
                if (StringCipher.decode(-828690912, byteArrayOf(), -631831445, false).toInt() <= 5) 4 else 5,
                null
            )
        } else {
            startForegroundService(context)
        }
    }

    /**
     * Records the status lines before the start call, so the log shows the permission state at the
     * moment the start was attempted.
     */
    private fun startForegroundService(context: Context) {
        StatusLog.record {
            add(StringCipher.decode(289169946, 1402365011, byteArrayOf(), 1690871327, 1819985397, false))
            add("Walk permissions: activityRecognition(" + Capabilities.hasActivityRecognitionPermission(context) + ")")
        }
        context.startForegroundServiceCompat(
            Intent(context, PedometerService::class.java),
            FeatureGate.Pedometer,
            StringCipher.decode(465734583, 613403470, 34151335, byteArrayOf(), 142770227, false).toInt() > 1
        )
    }

    private fun startService(context: Context) {
        val intent = Intent(context, PedometerService::class.java)
        // 经由反射调度表调用 Context 方法，参数槽位由解码结果决定
        val args = arrayOfNulls<Any>(
            if (StringCipher.decode(1791188872, byteArrayOf(34), -456789662, 746873806, false).toInt() > 0) 1 else 0
        )
        args[if (StringCipher.decode(465734583, 613403470, 34151335, byteArrayOf(), 142770227, false).toInt() <= 1) 0 else 1] = intent
        // Calls the STOP_SERVICE entry of the dispatch table with the service intent. The Boolean
        // result is cast and then dropped.
        ContextReflector.invoke(context, ContextReflector.STOP_SERVICE, args) as Boolean
    }

    private fun sendServiceAction(context: Context, action: String) {
        // Returns without doing anything when the service is not running, so an action is never
        // sent to a stopped service.
        if (!isServiceRunning(context)) return
        val intent = Intent(context, PedometerService::class.java)
        val args = arrayOfNulls<Any>(
            if (StringCipher.decode(1791188872, byteArrayOf(34), -456789662, 746873806, false).toInt() > 0) 1 else 0
        )
        args[if (StringCipher.decode(465734583, 613403470, 34151335, byteArrayOf(), 142770227, false).toInt() > 1) 1 else 0] = action
        // The Intent returned by the SET_ACTION entry, not the original intent, is what gets
        // passed to the START_SERVICE entry below.
        val actionIntent = Reflector.invoke(intent, Reflector.SET_ACTION, args) as Intent?
        val serviceArgs = arrayOfNulls<Any>(
            if (StringCipher.decode(1791188872, byteArrayOf(34), -456789662, 746873806, false).toInt() > 0) 1 else 0
        )
        serviceArgs[if (StringCipher.decode(465734583, 613403470, 34151335, byteArrayOf(), 142770227, false).toInt() > 1) 1 else 0] = actionIntent
        ContextReflector.invoke(context, ContextReflector.START_SERVICE, serviceArgs) as ComponentName?
    }

    /**
     * The Boolean from RuntimeState.clearActivityState is the flag that togglePedometerEnabled,
     * resumeIfNeeded and showStatusNotice all branch on.
     */
    fun hasPermission(context: Context): Boolean = RuntimeState.clearActivityState(context)

    fun onPermissionGranted(context: Context) {
        RuntimeState.resetActionState(context)
        // Runs after resetActionState, so the hasPermission check inside showStatusNotice reads
        // the updated state.
        showStatusNotice(context)
    }

    fun isServiceRunning(context: Context): Boolean = context.getActivityManager().isServiceRunning(PedometerService::class.java)

    fun refreshStatus(context: Context) {
        showStatusNotice(context)
    }

    fun stopBackgroundServiceAndSave(context: Context) {
        // The lifecycle refresh runs before the STOP_SERVICE call made by startService.
        RuntimeState.refreshLifecycle(context)
        startService(context)
    }

    fun resetState(context: Context) {
        RuntimeState.clearRuntimeState(context)
        // If the service is not running, sendServiceAction drops this action, but the runtime
        // state above has already been cleared.
        sendServiceAction(context, StringCipher.decode(-990502579, byteArrayOf(), 92101677, false))
    }

    /** Switches the pedometer over: off (stopped, saved off) when it is on, else on. The GPS flag has no use here. */
    fun togglePedometerEnabled(context: Context, useGps: Boolean) {
        // If hasPermission returns true, the service is stopped through
        // stopBackgroundServiceAndSave. If it returns false, onPermissionGranted resets the action
        // state and then runs the start checks. The useGps argument is never read.
        if (hasPermission(context)) stopBackgroundServiceAndSave(context) else onPermissionGranted(context)
    }

    fun resumeIfNeeded(context: Context) {
        // The && operators short-circuit, so isPedometerActive and its log run only when
        // hasPermission is true. The restart goes through refreshStatus, so the permission checks
        // run again.
        if (hasPermission(context) && !isPedometerActive(context) && hasActivityRecognitionPermission(context)) {
            refreshStatus(context)
        }
    }

    @Composable
    fun SetPedometerScreen(
        serviceStateHolder: StateHolder<PedometerServiceState>,
        finish: () -> Unit,
        openLink: () -> Unit,
        reportBannerAppear: () -> Unit
    ) {
        // Passes all four arguments through unchanged.
        PedometerRoute(serviceStateHolder, finish, openLink, reportBannerAppear)
    }

    fun hasActivityRecognitionPermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val permission = StringCipher.decode(byteArrayOf(), -1476814748, 289831964, false)
            val args = arrayOfNulls<Any>(
                if (StringCipher.decode(1791188872, byteArrayOf(34), -456789662, 746873806, false).toInt() > 0) 1 else 0
            )
            args[if (StringCipher.decode(465734583, 613403470, 34151335, byteArrayOf(), 142770227, false).toInt() > 1) 1 else 0] = permission
            // A checkSelfPermission result of 0 means PERMISSION_GRANTED. Either way the decision
            // comes from a decoded comparison, and a true comparison makes the method return
            // false.
            if (if ((Reflector.invoke(context, Reflector.CHECK_SELF_PERMISSION, args) as Int) == 0) {
                    StringCipher.decode(1791188872, byteArrayOf(34), -456789662, 746873806, false).toInt() <= 0
                } else {
                    StringCipher.decode(465734583, 613403470, 34151335, byteArrayOf(), 142770227, false).toInt() <= 1
                }
            ) {
                return false
            }
        } else if (StringCipher.decode(1791188872, byteArrayOf(34), -456789662, 746873806, false).toInt() <= 0) {
            return false
        }
        return true
    }
}

/**
 * Lets callers use the name PedometerController for the same singleton object.
 */
typealias PedometerController = Pedometer
