/*
 * Receives broadcasts and either restarts the pedometer foreground service or passes the
 * broadcast's action on to the service when it is already running, but only after the pedometer
 * permission check passes. The first group of actions records permission status, starts the
 * service and raises a shared restarting flag that a background coroutine clears five seconds
 * later. The second group is relayed only while the service runs, and every other action is
 * ignored.
 */
package com.ralvivo.pedometer.interaction

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.ralvivo.pedometer.PedometerService

import kotlinx.coroutines.delay

import unnamed.AppLogger
import unnamed.PedometerController
import unnamed.STLaxm
import unnamed.FeatureGate
import unnamed.StatusLog
import unnamed.getActivityManager
import unnamed.isServiceRunning
import unnamed.launchOnIo
import unnamed.secondsToMillis
import unnamed.startForegroundServiceCompat

/**
 * Receiver handle broadcast message
 */
class PedometerReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Shared by all receiver instances; it stays true from a restart request until the delayed
         * coroutine clears it.
         */
        var restarting = false
    }

    // Last dot-separated part of the text
    private val String.last: String
        get() = split('.').last()

    private fun restartService(context: Context) {
        // The flag is raised before the service start, so it is already set while that start runs.
        restarting = true
        StatusLog.record {
            add(STLaxm.STLayb(-1216249109, 623573719, byteArrayOf(), false))
            add("Walk permissions: activityRecognition(${PedometerController.hasActivityRecognitionPermission(context)})")
        }

        context.startForegroundServiceCompat(Intent(context, PedometerService::class.java), FeatureGate.Pedometer, true)

        // The delay runs in a coroutine, so onReceive returns without waiting five seconds.
        launchOnIo {
            delay(secondsToMillis(5))
            restarting = false
        }
    }

    /**
     * Send action if walk service is running
     */
    private fun sendAction(context: Context, action: String?) {
        action ?: return
        val manager = getActivityManager(context)
        // Without this check, startService would create the service just to deliver an action.
        if (!manager.isServiceRunning(PedometerService::class.java)) return
        Intent(context, PedometerService::class.java).apply {
            setAction(action)
        }.let { intent -> context.startService(intent) }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return
        intent ?: return
        // Without permission, every broadcast is dropped before its action is looked at.
        if (!PedometerController.hasPermission(context)) return
        when (intent.action) {
            STLaxm.STLayk(-374668302, -1645275644, -1101756333, 670594621, byteArrayOf(), false),
            STLaxm.STLayc(byteArrayOf(), 1579558797, -1229886596, 394777145, false),
            -> {
                // The log keeps only the action's last dot-separated part; for example, "a.b.C" is
                // logged as "restart (C)".
                AppLogger.info(
                    STLaxm.STLayc(byteArrayOf(), 163903026, 581363515, 5423722, false),
                    "restart (${intent.action?.last})"
                )
                restartService(context)
            }
            STLaxm.STLayg(byteArrayOf(), -1777222020, -1105468613, 2147432709, 1562261842, false),
            STLaxm.STLayb(789763897, 1684955144, byteArrayOf(), false),
            STLaxm.STLayj(1071223849, 752831418, 1462978028, byteArrayOf(), -575146019, false),
            -> {
                // Checked here through the controller, and again in sendAction through the
                // activity manager.
                if (PedometerController.isServiceRunning(context)) {
                    AppLogger.debug(
                        STLaxm.STLayc(byteArrayOf(), 163903026, 581363515, 5423722, false),
                        intent.action?.last
                    )
                    sendAction(context, intent.action)
                }
            }
            else -> {
                return
            }
        }
    }
}
