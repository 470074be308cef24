package com.ralvivo.bbi.ui.screens.bonding

import android.app.Application
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.ralvivo.data.repository.bbi.model.BbiUserData
import com.ralvivo.testing.LocalHttps
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import unnamed.Analytics
import unnamed.AppInfo
import unnamed.BondingScreen
import unnamed.DeviceInfoProvider
import unnamed.LocationUpdates
import unnamed.Outcome
import unnamed.ServiceState
import unnamed.StorageProvider
import unnamed.TripTracker
import unnamed.carRegistrationPath
import unnamed.deviceCheckPath
import unnamed.tokenPath

/**
 * Job: bonding a plug. When the scan reports the bonded plug, the screen asks the server which car the plug belongs
 * to: a known car is shown and registered; a refused plug is kept by its device id and the server's message is shown.
 * Ids hold no "1": the stored device list is joined with a hidden separator (the placeholder "1").
 */
@RunWith(RobolectricTestRunner::class)
class BondingScreenViewModelTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val requests = mutableListOf<String>()
    private var checkStatus = 200
    private var checkBody = ""
    private var tokenStatus = 200

    private val server = LocalHttps()
        .handle(deviceCheckPath) { ex ->
            requests += ex.requestURI.path + " " + JSONObject(ex.requestBody.reader().readText()).getString("deviceId")
            LocalHttps.reply(ex, checkStatus, checkBody)
        }
        .handle(tokenPath) { ex -> requests += ex.requestURI.path; LocalHttps.reply(ex, tokenStatus, JSONObject().put("token", "tok").toString()) }
        .handle(carRegistrationPath) { ex -> requests += ex.requestURI.path; LocalHttps.reply(ex, 200, "{}") }
        .start()

    private val info = object : DeviceInfoProvider {
        override val correctApi = "M-7"
        override val wrongApi = "C-7"
        override val deviceId = "install-A"
    }
    private val tracker = TripTracker(
        context, LocationUpdates(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager), info,
        object : StorageProvider { override val baseUrl = server.baseUrl },
    )
    private val plug = BbiUserData(memberId = "M-7", deviceId = "dev-A", deviceAddress = "C0:FF:EE:00:00:0A")

    @Before fun setUp() {
        AppInfo.logAppInfo(context)
        Analytics.init(context)
    }

    @After fun stop() = server.close()

    private fun bondedPlugReported(): BondingScreenViewModel {
        tracker.saveUserData(plug, false)
        val viewModel = BondingScreenViewModel(context, tracker, info)
        tracker.setState(Outcome.Success(plug.deviceAddress)) // what the service's scan reports for a bonded plug
        return viewModel
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theScreenGoesFromTheScanToTheBondedCarAndRegistersIt() {
        checkBody = JSONObject().put("ableSubmitCarInfo", true).put("carPlateNumber", "12GA3456")
            .put("carModelName", "AVANTE").put("carModelCode", "AV").toString()
        tracker.saveUserData(plug, false)
        val viewModel = BondingScreenViewModel(context, tracker, info)
        var wentOn = false
        compose.setContent { BondingScreen(isMain = true, isReconnect = false, goNext = { wentOn = true }, viewModel = viewModel) }
        compose.onNodeWithText("연동하고 있어요", substring = true).assertExists()

        tracker.setState(Outcome.Success(plug.deviceAddress)) // the scan reports the bonded plug
        waitFor { viewModel.deviceAddress == "12GA3456" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // the scan screen's 4 s stay
        compose.waitUntil(5000) { shown("잘 연동되었어요!") }
        compose.waitUntil(5000) { shown("12GA3456") }
        val stored = tracker.getUserDataByAddress(plug.deviceAddress)!!
        assertEquals(listOf("12GA3456", "AVANTE", "AV"), listOf(stored.carPlate, stored.carName, stored.carCode))
        compose.onNodeWithText("차량번호가 동일해요").performClick()
        compose.waitUntil(5000) { wentOn }

        assertEquals(listOf("$deviceCheckPath dev-A", tokenPath, carRegistrationPath), requests)
    }

    @Test
    fun refusedPlugIsKeptByItsIdAndTheMessageShown() {
        checkStatus = 400
        checkBody = JSONObject().put("code", 40001).put("message", "ask the call centre").toString()
        val viewModel = bondedPlugReported()
        waitFor { viewModel.eventState.value == ServiceState.StoppedState }

        assertEquals(ServiceState.StoppedState, viewModel.eventState.value)
        assertEquals("ask the call centre", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("dev-A"), tracker.getDeviceList())
        assertEquals(plug.deviceAddress, tracker.deviceAddress)
    }

    @Test
    fun carIsNotRegisteredWithoutABbiToken() {
        tokenStatus = 500
        val viewModel = BondingScreenViewModel(context, tracker, info)
        assertFalse(runBlocking { viewModel.register() })
        assertEquals(listOf(tokenPath), requests)
    }
}
