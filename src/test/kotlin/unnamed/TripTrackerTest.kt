package unnamed

import android.app.Application
import android.content.Context
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.ralvivo.data.repository.bbi.model.BbiUserData
import com.ralvivo.testing.LocalHttps
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The BBI repository: stored plugs and users, and the BBI token from the server.
 * The device list is joined with a hidden separator (placeholder "1"), so the plug's address holds no "1".
 */
@RunWith(RobolectricTestRunner::class)
class TripTrackerTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val requests = mutableListOf<String>()
    private var status = 200

    // The token server: answers a bearer-authorised POST with a token made from the caller's id.
    private val server = LocalHttps().handle(tokenPath) { ex ->
        val auth = ex.requestHeaders.getFirst("Authorization").orEmpty()
        requests += "${ex.requestMethod} ${ex.requestURI.path} $auth"
        LocalHttps.reply(ex, status, if (status == 200) JSONObject().put("token", "tok-" + auth.removePrefix("Bearer ")).toString() else "")
    }.handle(REGISTER_PATH) { ex ->
        requests += "${ex.requestMethod} ${ex.requestURI.path}?${ex.requestURI.query} ${ex.requestHeaders.getFirst("Authorization")}"
        LocalHttps.reply(ex, 200, "")
    }.start()

    private val tracker = TripTracker(
        context,
        LocationUpdates(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager),
        object : DeviceInfoProvider {
            override val correctApi = "1001"
            override val wrongApi = "C-77"
            override val deviceId = "install-42"
        },
        object : StorageProvider {
            override val baseUrl = server.baseUrl
        },
    )
    private val plug = BbiUserData(memberId = "1001", deviceId = "dev-1", deviceAddress = "C0:FF:EE:00:00:02")

    @After fun stop() = server.close()

    @Test
    fun bbiTokenFromServerIsStoredForEveryPlug() {
        tracker.saveUserData(plug, true)
        assertTrue(runBlocking { tracker.requestBbiToken() })
        assertEquals(listOf("POST $tokenPath Bearer install-42"), requests)
        assertEquals("tok-install-42", tracker.getUserDataByAddress(plug.deviceAddress)?.bbiToken)
    }

    @Test
    fun refusedTokenRequestLeavesPlugsAsTheyWere() {
        status = 500
        tracker.saveUserData(plug, true)
        assertFalse(runBlocking { tracker.requestBbiToken() })
        assertEquals(plug, tracker.getUserDataByAddress(plug.deviceAddress))
    }

    @Test
    fun selectedPlugJoinsDeviceListAndIsDeletedWithItsFiles() {
        tracker.saveUserData(plug, true)
        tracker.setToken("t-1")
        assertEquals(listOf(plug.deviceAddress), tracker.getDeviceList())
        assertEquals("t-1", tracker.getToken())

        tracker.deleteDeviceFiles(plug.deviceAddress)
        assertNull(tracker.getUserDataByAddress(plug.deviceAddress))
        assertTrue(tracker.getDeviceList().isEmpty())
    }

    @Test
    fun finishedTripAndCrashFindTheirPlugByDeviceId() {
        // TripReporter's finished trip and the crash detector's event carry the plug's deviceId
        tracker.saveUserData(plug, true)
        assertEquals(plug, tracker.findUserData(plug.deviceId))
        assertEquals(plug, tracker.findUserData(plug.deviceAddress))
    }

    @Test
    fun invitationCodeRegistersTheCoDriverWithTheToken() {
        AppInfo.logAppInfo(context)
        tracker.setToken("t-1")
        runBlocking { tracker.submitInvitationCode("INV9") }
        assertEquals(listOf("GET $REGISTER_PATH?invitationCode=INV9 Bearer t-1"), requests)
    }
}
