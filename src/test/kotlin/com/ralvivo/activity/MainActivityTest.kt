package com.ralvivo.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.ralvivo.activity.main.MainActivityViewModel
import com.ralvivo.ui.contacts.ContactActivity
import com.ralvivo.webview.CarrotWebView
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.testViewModelFactories
import dagger.hilt.android.internal.managers.testSingletonComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import android.Manifest
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.test.core.app.ApplicationProvider
import org.robolectric.shadows.ShadowSensor
import unnamed.Analytics
import unnamed.ContextStore
import unnamed.RuntimeState
import unnamed.EncryptedPrefs
import unnamed.FirebaseChecker
import unnamed.FlagStateHolder
import unnamed.HealthChecker
import unnamed.HostConfigStore
import unnamed.JsBridge
import unnamed.LocalStorage
import unnamed.MainActivityEntryPoint
import unnamed.MainActivityMembersInjector
import unnamed.Permissions
import unnamed.SelfTestActivityEntryPoint
import unnamed.SelfTestActivityMembersInjector
import unnamed.UrlConfig
import unnamed.UserAuthService
import unnamed.UserTokenRepository

/** Plays the Hilt activity / ViewModel components for MainActivity and SelfTestActivity (the app's own reaches the LocationManager that SystemServiceModule asks for under a hidden name, null here), and starts
 *  analytics and the encrypted prefs as the app's Application does. */
class MainActivityTestApp : Application(), GeneratedComponentManager<Any> {
    private val singleton = testSingletonComponent { ActivityC(this) }
    /** The host setting, one for the app as the singleton component keeps it. */
    val configuration by lazy { HostConfigStore(this) }
    override fun generatedComponent(): Any = singleton
    override fun onCreate() {
        super.onCreate()
        Analytics.init(this)
        EncryptedPrefs.install(this)
    }

    class ActivityC(private val app: MainActivityTestApp) : ActivityComponent, MainActivityEntryPoint, SelfTestActivityEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent {
        override fun getHiltInternalFactoryFactory() =
            testViewModelFactories(MainActivityViewModel::class.java to { MainActivityViewModel(FlagStateHolder()) })
        override fun injectMainActivity(mainActivity: MainActivity) {
            MainActivityMembersInjector.injectUserData(mainActivity,
                UserTokenRepository(LocalStorage(app), UserAuthService(), HealthChecker(FirebaseChecker())))
            MainActivityMembersInjector.injectConfiguration(mainActivity, app.configuration)
            MainActivityMembersInjector.injectPermissions(mainActivity, Permissions(app))
        }
        override fun injectSelfTestActivity(selfTestActivity: SelfTestActivity) {
            SelfTestActivityMembersInjector.injectConfiguration(selfTestActivity, app.configuration)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTestApp::class)
class MainActivityTest {
    // The main screen opens the server's page from the setting (UrlConfig, this machine), and a call of the web app
    // on the bridge object reaches its handler, whose answer goes back into the page.
    @Test fun theWebViewOpensTheServerPageAndAnswersABridgeCall() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val webView: CarrotWebView = activity.foregroundWebView
        assertEquals(UrlConfig.getDefaultUrl(), shadowOf(webView).lastLoadedUrl)

        val bridge = shadowOf(webView).getJavascriptInterface(CarrotWebView.BRIDGE_NAME) as JsBridge
        bridge.getAppVersion()
        ShadowLooper.idleMainLooper()
        val answer = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(answer, answer.startsWith("javascript:window.carrotWebBridge.response(") && "getAppVersion" in answer)
    }

    // The web app's getDailyCarrotWalk: with the pedometer switched on and a step counter present, the answer carries
    // the day's steps and index that the pedometer kept.
    @Test fun theDailyCarrotWalkAnswersWithTheKeptSteps() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
        RuntimeState.resetActionState(app)
        ContextStore(app).setSyncRange(40, 1234)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        (shadowOf(activity.foregroundWebView).getJavascriptInterface(CarrotWebView.BRIDGE_NAME) as JsBridge).getDailyCarrotWalk()
        ShadowLooper.idleMainLooper()
        val answer = shadowOf(activity.foregroundWebView).lastEvaluatedJavascript
        assertTrue(answer, "getDailyCarrotWalk" in answer && "\"step\":1234" in answer && "\"percent\":\"40\"" in answer)
    }

    // The web app's getDevicePermission for the "health" type: the main screen asks for activity recognition,
    // which the pedometer counts steps with.
    @Test fun theHealthPermissionCallAsksForActivityRecognition() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        (shadowOf(activity.foregroundWebView).getJavascriptInterface(CarrotWebView.BRIDGE_NAME) as JsBridge)
            .getDevicePermission("""[{"type":"health"}]""")
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(Manifest.permission.ACTIVITY_RECOGNITION), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }

    // The web app's getOverseasContactList: with contacts allowed, the companion picker opens, and the contacts it
    // returns go back into the page.
    @Test fun theContactListCallOpensThePickerAndItsChoiceReachesThePage() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        (shadowOf(activity.foregroundWebView).getJavascriptInterface(CarrotWebView.BRIDGE_NAME) as JsBridge)
            .getOverseasContactList("""{"registerCompanion":[],"maxCount":3}""")
        ShadowLooper.idleMainLooper()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ContactActivity::class.java.name, picker.intent.component?.className)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra(ContactActivity.EXTRA_CONTACTS, """[{"name":"Kim"}]"""))
        ShadowLooper.idleMainLooper()
        assertTrue("Kim" in shadowOf(activity.foregroundWebView).lastEvaluatedJavascript)
    }
}
