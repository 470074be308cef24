/*
 * Acts as Hilt's component manager for PermileWidgetConfigActivity under Robolectric.
 * generatedComponent returns a test singleton whose ActivityComponent injects each config activity
 * with a PreferenceStore and a LoginSessionStore. Both read this app's mutable serverUrl and token
 * whenever they are accessed, so a test can change them after the app exists, as long as it does
 * so before the activity is built.
 */
package com.ralvivo.widget

import android.app.Application
import com.ralvivo.widget.permile.PermileWidgetConfigActivity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.managers.testSingletonComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.LoginSessionStore
import unnamed.PermileConfigInjector
import unnamed.PermileWidgetConfigActivityInjector
import unnamed.PreferenceStore

/**
 * Test application that plays the Hilt singleton / activity components for the per-mile widget's config screen,
 * with the host setting pointed at [serverUrl] and the token set by the test.
 */
class PermileConfigTestApp : Application(), GeneratedComponentManager<Any> {
    var serverUrl = ""
    var token = "tok-A"

    private val login = object : LoginSessionStore {
        // A getter rather than a stored value, so the activity sees the token the test set last.
        override val fourthValue get() = token
    }

    private val host = object : PreferenceStore {
        // key reads serverUrl live, and setValue writes back into it, so both share one host
        // value.
        override val key get() = serverUrl
        override val status = "test"
        override fun setKey(name: String) = Unit
        override fun setValue(hostName: String) { serverUrl = hostName }
        override fun isReady() = true
        override fun getMessage() = serverUrl
        override fun reset() = Unit
    }

    private val singleton = testSingletonComponent { ActivityC() }

    override fun generatedComponent(): Any = singleton

    inner class ActivityC : ActivityComponent, PermileWidgetConfigActivityInjector, GeneratedComponent {
        override fun injectPermileWidgetConfigActivity(activity: PermileWidgetConfigActivity) {
            // The same two objects go into every config activity, so activities in one test share
            // host and login.
            PermileConfigInjector.injectPreferenceStore(activity, host)
            PermileConfigInjector.injectUserRepository(activity, login)
        }
    }
}
