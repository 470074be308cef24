/*
 * Application entry point that, after Hilt's generated base class has run, logs app info and then
 * runs a fixed sequence of startup initializations. One of these steps tags Crashlytics reports
 * with a device-based user id.
 */
package com.ralvivo

import com.ralvivo.util.BuildType
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.HiltAndroidApp
import unnamed.AnalyticsTracker
import unnamed.AppInfo
import unnamed.AppInitializer
import unnamed.EncryptedPrefs
import unnamed.NotificationHelper
import unnamed.PushTokenManager
import unnamed.RemoteConfigManager
import unnamed.SettingsToggle

@HiltAndroidApp
class CarrotApp : Hilt_CarrotApp() {
    override fun onCreate() {
        super.onCreate()
        // 초기화 작업
        AppInfo.logAppInfo(this)
        initializeApp()
    }

    private fun initializeApp() {
        // Firebase is initialized first because the Crashlytics call below uses
        // FirebaseCrashlytics.getInstance(), which needs the default app.
        FirebaseApp.initializeApp(this)
        RemoteConfigManager.initRemoteConfig()
        setCrashlyticsUserId()
        NotificationHelper.init(this)
        SettingsToggle.applyBrowserMode(this)
        PushTokenManager.reset(this.applicationContext)
        EncryptedPrefs.install(this)
        AnalyticsTracker.init(this)
        AppInitializer.initialize(this)
    }

    /**
     * Crashlytics 사용자 ID 설정
     */
    private fun setCrashlyticsUserId() {
        val crashlytics = FirebaseCrashlytics.getInstance()
        // Debug builds append ".debug" to the id, so an id of abc123 becomes abc123.debug, which
        // keeps debug reports distinguishable from release ones.
        val userId = if (BuildType.isDebug()) {
            AppInfo.getAndroidId() + ".debug"
        } else {
            AppInfo.getAndroidId()
        }
        crashlytics.setUserId(userId)
    }
}
