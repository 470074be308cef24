package com.ralvivo.activity.entrance

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ralvivo.CarrotApp
import com.ralvivo.activity.MainActivity
import com.ralvivo.testing.LocalHttps
import com.ralvivo.ui.notification.NotificationHistoryActivity
import dagger.hilt.android.internal.lifecycle.testActivityComponent
import dagger.hilt.android.internal.managers.testSingletonComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.Analytics
import unnamed.EntranceActivityInjector
import unnamed.EntranceActivityMembersInjector
import unnamed.FirebaseChecker
import unnamed.HealthChecker
import unnamed.LocalStorage
import unnamed.PreferenceStore
import unnamed.RepositoryModule
import unnamed.UserAuthService
import unnamed.UserTokenRepository

/** Plays the Hilt activity / ViewModel components for EntranceActivity (the host setting points at the test's local server): the
 *  start-up check and the host setting are made as RepositoryModule and HostConfigStore give them, against [host];
 *  analytics is started as CarrotApp starts it. */
class EntranceTestApp : Application(), GeneratedComponentManager<Any> {
    var host = ""
    private val singleton = testSingletonComponent {
        testActivityComponent(Injector(this), EntranceViewModel::class.java to { EntranceViewModel(this, Host(host)) })
    }
    override fun generatedComponent(): Any = singleton
    override fun onCreate() {
        super.onCreate()
        Analytics.init(this)
    }

    private class Host(private val url: String) : PreferenceStore {
        override val key get() = url
        override val status get() = ""
        override fun setKey(name: String) {}
        override fun setValue(hostName: String) {}
        override fun isReady() = true
        override fun getMessage() = url
        override fun reset() {}
    }

    private class Injector(private val app: EntranceTestApp) : EntranceActivityInjector {
        override fun injectEntranceActivity(entranceActivity: EntranceActivity) =
            EntranceActivityMembersInjector.injectInspector(entranceActivity, RepositoryModule.provideStore(app,
                UserTokenRepository(LocalStorage(app), UserAuthService(), HealthChecker(FirebaseChecker())), Host(app.host)))
    }
}

/** Job 3, the launcher: EntranceActivity routes a push's "open the list" to the notification history, and a plain
 *  start, once the server's health check passes, to the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EntranceTestApp::class)
class EntranceActivityTest {
    private val app: EntranceTestApp get() = ApplicationProvider.getApplicationContext()

    // On the manifest's Application: CarrotApp starts with its own Hilt component, which injects the launcher.
    @Test
    @Config(application = CarrotApp::class)
    fun pushListLinkOpensTheHistory() {
        val app = ApplicationProvider.getApplicationContext<CarrotApp>()
        val intent = Intent(app, EntranceActivity::class.java).setAction("ralvivo_open_notification_list")
        val activity = Robolectric.buildActivity(EntranceActivity::class.java, intent).setup().get()
        assertEquals(NotificationHistoryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun plainStartGoesToMainAfterTheHealthCheck() {
        LocalHttps().handle("/static/health.json") {
            LocalHttps.reply(it, 200, """{"repair":{"flag":"1","start":"202612160100","end":"202612160300"}}""")
        }.start().use { server ->
            app.host = server.baseUrl
            val intent = Intent(app, EntranceActivity::class.java).setAction(Intent.ACTION_MAIN)
            val activity = Robolectric.buildActivity(EntranceActivity::class.java, intent).setup().get()
            val deadline = System.currentTimeMillis() + 15_000
            var next: Intent? = null
            while (next == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                next = shadowOf(activity).nextStartedActivity
                if (next == null) Thread.sleep(50)
            }
            assertEquals(MainActivity::class.java.name, next?.component?.className)
            // the page MainActivity opens (its routing extra; the extras' hidden keys all read "1", the last one put wins)
            assertEquals(server.baseUrl, next?.getStringExtra("1"))
            assertTrue(activity.isFinishing)
        }
    }
}
