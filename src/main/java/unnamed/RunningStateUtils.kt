/*
 * Uses ActivityManager to check whether this app, or a given service class, is running or in the
 * foreground.
 */
package unnamed

import android.app.ActivityManager
import android.app.Service
import android.content.Context

/**
 * 실행 중인 서비스나 앱 상태(포그라운드/백그라운드) 확인을 관리합니다.
 */

fun ActivityManager.isPackageForeground(packageName: String): Boolean =
    runningAppProcesses?.let { processes ->
        processes.filter { it.processName.startsWith(packageName) }
            .any { it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND }
    } ?: false

/**
 * Counts every process whose name starts with this package name; a null process list gives false.
 */
fun Context.isAppForeground(): Boolean =
    activityManager.isPackageForeground(this.packageName)

/**
 * Only the first match among at most 100 running services decides the result; no match gives
 * false.
 */
fun ActivityManager.isServiceInForeground(service: Class<out Service>): Boolean {
    val services = getRunningServices(100)
    return services.firstOrNull { it.service.className == service.name }?.foreground
        ?: false
}

fun ActivityManager.isServiceRunning(service: Class<out Service>): Boolean {
    return getRunningServices(100).any { it.service.className == service.name }
}
