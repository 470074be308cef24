/*
 * Tests MainActivity's car-linking flow under Robolectric. A test Application injects the SWP
 * repository and launcher alongside the user, host and permission objects, and pairCar seeds the
 * Bluetooth adapter with one bonded car-audio device. The tests open the bottom sheet through a
 * bridge event or the reconnect dialog and click its views. They then check the fragment manager's
 * fragments, the WebView's last evaluated script and the last permission request. Whether
 * BLUETOOTH_CONNECT is granted decides if the car list opens or a permission request goes out
 * first.
 */
package com.ralvivo.activity

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ralvivo.activity.main.MainActivityViewModel
import com.ralvivo.core.ui.xml.dialog.DialogFragmentBottom
import com.ralvivo.core.ui.xml.dialog.DialogFragmentTwoButton
import com.ralvivo.testing.LocalHttps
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
import org.robolectric.util.ReflectionHelpers
import unnamed.Analytics
import unnamed.BridgeEvent
import unnamed.EncryptedPrefs
import unnamed.EventReporter2
import unnamed.FirebaseChecker
import unnamed.FlagStateHolder
import unnamed.HealthChecker
import unnamed.HostConfigStore
import unnamed.LocalStorage
import unnamed.MainActivityEntryPoint
import unnamed.MainActivityMembersInjector
import unnamed.Permissions
import unnamed.R
import unnamed.SwpServiceLauncher
import unnamed.SwpTokenRepository
import unnamed.UserAuthService
import unnamed.UserTokenRepository
import unnamed.setCarIdAndEnable
import unnamed.showSwpReconnectDialog
import unnamed.enableSteps

/** MainActivity's Hilt part with the SWP pieces as the app binds them (SwpTokenRepository, SwpServiceLauncher). */
class SwpReconnectTestApp : Application(), GeneratedComponentManager<Any> {
    /**
     * Built once per app, so generatedComponent always returns the same component; the lambda
     * hands each activity component this app.
     */
    private val singleton = testSingletonComponent { ActivityC(this) }
    /**
     * Lazy and held by the app, so every injection and the test that points it at a local server
     * share one host setting.
     */
    val host by lazy { HostConfigStore(this) }
    override fun generatedComponent(): Any = singleton
    /**
     * Starts analytics and installs the encrypted prefs when the app is created, before any test
     * builds an activity.
     */
    override fun onCreate() {
        super.onCreate()
        Analytics.init(this)
        EncryptedPrefs.install(this)
    }

    class ActivityC(private val app: SwpReconnectTestApp) : ActivityComponent, MainActivityEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent {
        /**
         * Only MainActivityViewModel can be made by this factory, each time with a fresh
         * FlagStateHolder.
         */
        override fun getHiltInternalFactoryFactory() =
            testViewModelFactories(MainActivityViewModel::class.java to { MainActivityViewModel(FlagStateHolder()) })
        override fun injectMainActivity(mainActivity: MainActivity) {
            // One repository instance goes both to the user data injection and into
            // SwpTokenRepository, so both work from the same user store.
            val users = UserTokenRepository(LocalStorage(app), UserAuthService(), HealthChecker(FirebaseChecker()))
            MainActivityMembersInjector.injectUserData(mainActivity, users)
            MainActivityMembersInjector.injectConfiguration(mainActivity, app.host)
            MainActivityMembersInjector.injectPermissions(mainActivity, Permissions(app))
            MainActivityMembersInjector.injectSwpManager(mainActivity, SwpServiceLauncher(app))
            MainActivityMembersInjector.injectSwpConfiguration(mainActivity, SwpTokenRepository(app, users, EventReporter2()))
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = SwpReconnectTestApp::class)
class SwpReconnectTest {
    private val app = ApplicationProvider.getApplicationContext<SwpReconnectTestApp>()

    private fun pairCar(name: String, address: String) {
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        val car = adapter.getRemoteDevice(address)
        shadowOf(car).setName(name)
        // The device's class is built by reflection from the car-audio device code and set on the
        // shadow, marking this device as car audio.
        shadowOf(car).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass::class.java,
            ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO)))
        // Replaces the adapter's bonded set with this one device, so the car list has exactly one
        // row.
        shadowOf(adapter).setBondedDevices(setOf(car))
    }

    /**
     * Every fragment the activity's support fragment manager holds, which includes the dialogs
     * shown.
     */
    private fun MainActivity.dialogs() = supportFragmentManager.fragments

    /**
     * Clicks, then drains the main looper so the click's posted work runs before the next check;
     * returns the view so calls can chain.
     */
    private fun View.click() = apply { performClick(); ShadowLooper.idleMainLooper() }

    // The web app's showMembersAutoBluetoothList: the paired cars are listed, the picked one is confirmed, its SWP token
    // is asked for at the server (local here); once linked the answer goes back into the page and the tracking
    // permissions are asked for (location, notifications being granted here).
    @Test fun thePickedCarIsLinkedAndTheWebAppAnswered() {
        // Records the method and path of the latest request; the handler is registered at "/", so
        // a request to any path lands here.
        var asked = ""
        LocalHttps().handle("/") { asked = "${it.requestMethod} ${it.requestURI.path}"
            LocalHttps.reply(it, 200, """{"deviceId":"device-7","token":"swp-7"}""") }.start().use { server ->
            app.host.setValue(server.baseUrl)
            // Without this grant the flow asks for BLUETOOTH_CONNECT instead of listing the cars,
            // as the last test shows.
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
            pairCar("MY CAR", "00:11:22:33:44:55")
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

            // "car-7" is the car id expected in the token request path checked below.
            activity.setCarIdAndEnable(BridgeEvent.ShowMembersAutoBluetoothList("car-7"))
            ShadowLooper.idleMainLooper()
            // single() fails if no bottom sheet, or more than one, is shown.
            val sheet = activity.dialogs().filterIsInstance<DialogFragmentBottom>().single().requireView()
            assertEquals(activity.getString(R.string.bluetooth_dialog_title), sheet.requireViewById<TextView>(R.id.versionText).text)
            val row = sheet.requireViewById<LinearLayout>(R.id.bluetooth_list_container).getChildAt(0)
            assertEquals("MY CAR", row.requireViewById<TextView>(R.id.bluetooth_device_name).text)

            row.click() // the security check's notice (V3 not installed) stays under the confirm dialog
            // last() takes the most recently added two-button dialog, the confirm dialog that sits
            // over the notice.
            activity.dialogs().filterIsInstance<DialogFragmentTwoButton>().last().requireView()
                .requireViewById<View>(R.id.primaryText).click()
            val page = shadowOf(activity.foregroundWebView)
            // The token request runs off the main thread, so this waits up to 100 rounds of 50 ms
            // (about five seconds), idling the main looper each round, until the page has been
            // sent a script.
            repeat(100) { if (page.lastEvaluatedJavascript == null) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
            assertEquals("POST /api/v1/member/members-auto/car/car-7/swp/token", asked)
            assertTrue(page.lastEvaluatedJavascript, page.lastEvaluatedJavascript.startsWith("javascript:window.carrotWebBridge.response({"))
            // Only the location pair is expected as the last request.
            assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        }
    }

    // The reconnect sheet (what promptReconnect shows when the car link is lost): with Bluetooth granted, its
    // reconnect button turns it into the car list.
    @Test fun theReconnectSheetTurnsIntoTheCarList() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        pairCar("MY CAR", "00:11:22:33:44:55")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Shows the reconnect sheet directly rather than through a lost link.
        activity.showSwpReconnectDialog()
        ShadowLooper.idleMainLooper()
        val sheet = activity.dialogs().filterIsInstance<DialogFragmentBottom>().single().requireView()
        assertEquals(activity.getString(R.string.p9_swp_reconnect_title), sheet.requireViewById<TextView>(R.id.versionText).text)

        // The same sheet view is checked again after the click, because its title and list change
        // in place rather than a new sheet opening.
        sheet.requireViewById<View>(R.id.dialogBottomButton).click()
        assertEquals(activity.getString(R.string.bluetooth_dialog_title), sheet.requireViewById<TextView>(R.id.versionText).text)
        // One row, for the single car paired above.
        assertEquals(1, sheet.requireViewById<LinearLayout>(R.id.bluetooth_list_container).childCount)
    }

    // Without the Bluetooth connect permission the car list is not shown: the permission is asked for first.
    @Test fun theCarListAsksForBluetoothFirst() {
        // No permission is granted and no car is paired here.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.enableSteps(BridgeEvent.ShowBluetoothList)
        ShadowLooper.idleMainLooper()
        // none() also holds when no fragments are shown at all; the check is that no bottom sheet
        // opened.
        assertTrue(activity.dialogs().none { it is DialogFragmentBottom })
        assertEquals(listOf(Manifest.permission.BLUETOOTH_CONNECT), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }
}
