package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 4, the JS bridge: each call the web page makes on the bridge object reaches the dispatcher as its typed
 *  BridgeEvent, with the call's arguments. (CarrotWebView, which answers, waits on MainActivity.) */
@RunWith(RobolectricTestRunner::class)
class JsBridgeTest {
    @Test fun pageCallsReachDispatcherAsTypedEvents() {
        val events = mutableListOf<BridgeEvent>()
        val bridge = JsBridge { events += it }

        bridge.getSerial("P-7")
        bridge.loadToken()
        bridge.shareUrl("title", "text")
        bridge.checkMembersAutoSwp("car-1", "12A3456")

        assertEquals(
            listOf(
                BridgeEvent.GetSerial("P-7"),
                BridgeEvent.LoadToken,
                BridgeEvent.ShareUrl("title", "text"),
                BridgeEvent.CheckMembersAutoSwp("car-1", "12A3456"),
            ),
            events,
        )
    }
}
