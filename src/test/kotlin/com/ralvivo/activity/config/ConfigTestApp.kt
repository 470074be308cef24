package com.ralvivo.activity.config

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import com.ralvivo.activity.config.navigation.ConfigComposeActivity
import com.ralvivo.data.repository.bbi.model.BbiUserData
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.testViewModelFactories
import dagger.hilt.android.internal.managers.testSingletonComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.AppInfo
import unnamed.BbiRepository
import unnamed.ConfigComposeActivityInjector
import unnamed.ConfigInjector
import unnamed.FirebaseChecker
import unnamed.HealthChecker
import unnamed.HostConfigStore
import unnamed.LocalStorage
import unnamed.UserAuthService
import unnamed.UserTokenRepository

/** Plays the Hilt activity component for the settings screen (the app's own reaches the LocationManager that SystemServiceModule asks for under a hidden name, null here), injecting it through ConfigInjector. */
class ConfigTestApp : Application(), GeneratedComponentManager<Any> {
    val store by lazy { HostConfigStore(this) }

    private val singleton = testSingletonComponent { ActivityC(this) }
    override fun generatedComponent(): Any = singleton
    override fun onCreate() {
        super.onCreate()
        AppInfo.logAppInfo(this)
    }

    class ActivityC(private val app: ConfigTestApp) : ActivityComponent, ConfigComposeActivityInjector,
        DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent {
        override fun getHiltInternalFactoryFactory() = testViewModelFactories()
        override fun injectConfigComposeActivity(activity: ConfigComposeActivity) {
            ConfigInjector.injectPreferenceStore(activity, app.store)
            ConfigInjector.injectUserRepository(activity,
                UserTokenRepository(LocalStorage(app), UserAuthService(), HealthChecker(FirebaseChecker())))
            ConfigInjector.injectSessionManager(activity, object : BbiRepository {
                override fun findUserData(address: String): BbiUserData? = null
                override fun sendUserData(userData: BbiUserData) = Unit
                override fun getActiveAddress() = ""
                override fun getRegisteredAddresses() = emptyList<String>()
            })
            ConfigInjector.injectNotificationManager(activity, NotificationManagerCompat.from(app))
        }
    }
}
