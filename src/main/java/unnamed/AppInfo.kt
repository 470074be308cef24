/*
 * Reports version, OS, SDK level, device name and Android id. logAppInfo must run first, because
 * it sets the context that the id and version getters read; before that, those getters throw on
 * the uninitialized lateinit field.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log

/** Facts about this install and device, read once the app has started ([logAppInfo]). */
object AppInfo {
    private lateinit var appContext: Context

    fun logAppInfo(context: Context) {
        // Keeps the application context so no activity is retained, and falls back to the given
        // context if it has none.
        appContext = context.applicationContext ?: context
        Log.i("AppInfo", "version=${getAppVersion()} os=${getOsVersion()} sdk=${getSdkVersion()} device=${getDeviceName()}")
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String =
        Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getAppVersion(): String =
        appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName ?: ""

    fun getSdkVersion(): Int = Build.VERSION.SDK_INT

    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""

    fun getDeviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"
}
