/*
 * Drives the notification-history screen under Robolectric. One test hosts PushHistoryRoute in a
 * plain ComponentActivity with a NotificationHistoryViewModel whose repository returns a fixed
 * history key, then follows the box request and the alert it leads to. The other decodes one
 * SafeOnNotificationModel from JSON, converts it with asNotificationData and draws it with
 * NotificationCard.DrawCard. Each test instance makes its own HTTPS push server, writes its base
 * URL into SafeOnFcmListenerService.BASE_URL, and closes it afterwards.
 */
package com.ralvivo.ui.notification

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ralvivo.external.safeon.model.SafeOnNotificationModel
import com.veltania.pushlib.LocalPushServer
import com.veltania.pushlib.SafeOnFcmListenerService
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.NotificationCard
import unnamed.NotificationRepository
import unnamed.PushHistoryRoute
import unnamed.asNotificationData

/** Job 3 (notification box): the history screen and its ViewModel against the local push server. The activity
 *  itself waits on MainActivity (left out), so the screen is hosted as the activity hosts it. */
@RunWith(RobolectricTestRunner::class)
class NotificationHistoryTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()
    /**
     * The URL is written while the test object is built, before any screen starts, so the screen's
     * requests reach this server. BASE_URL is a shared static, so each new instance overwrites it.
     */
    private val server = LocalPushServer(https = true).also { SafeOnFcmListenerService.BASE_URL = it.baseUrl }

    /**
     * Closes this test's server after every test, so the next test's server is the only one its
     * screen can reach.
     */
    @After fun tearDown() = server.close()

    @Test fun boxRequestWithoutAMemberKeyShowsTheReconnectAlert() {
        // The push is queued before the screen exists. The test still ends on the empty-list text,
        // because the box request sends no member and the screen shows the reconnect alert instead
        // of this push.
        server.send("100", "Trip report", "Your drive scored 92")
        val model = NotificationHistoryViewModel(compose.activity, object : NotificationRepository {
            override fun getHistoryKey() = "100"
        })
        compose.setContent { PushHistoryRoute(memberId = "100", messageId = "", onBack = {}, consumeUrl = {}, model = model) }

        // The form's keys are hidden strings (all "1"): only the page number reaches the server, no member
        val request = server.awaitRequest("/detail/box/android")
        assertEquals(mapOf("1" to "1"), request.form)
        // The reply arrives off the main thread, so the test polls the model's flag for up to 10 s
        // rather than asserting at once.
        compose.waitUntil(10_000) { model.isDialogVisible }
        compose.onNodeWithText("알림함에 다시 접속해 주세요").assertExists()
        compose.onNodeWithText("확인").performClick()
        // Lets the dialog's dismissal recompose, so the flag check and the exact empty-state text,
        // newline included, see the settled screen.
        compose.waitForIdle()
        assertFalse(model.isDialogVisible)
        compose.onNodeWithText("도착한 알림이 없어요.\n새로운 소식이 생기면 알려드릴게요!").assertExists()
    }

    @Test fun aStoredPushIsDrawnAsACardWithItsDateAndTime() {
        val json = """{"REG_DT":"2026-12-03 12:00:00","SEND_DT":"2026-12-03 09:05:00","TABLE_KEY":"11","PAGE":1,
            "MSG_TYPE":"01","MSG_SEQ":7,"TITLE":"Trip report","CNTS":"Your drive \\uc548\\uc804","WEB_URL":"",
            "STS_URL":null,"IMG_URL":null,"BOX_CNTS":"","CUSTOM_DATA":"","OPEN_YN":"N"}"""
        // ignoreUnknownKeys keeps decoding from failing if the JSON carries a field the model does
        // not declare.
        val model = Json { ignoreUnknownKeys = true }.decodeFromString(SafeOnNotificationModel.serializer(), json)
        // runBlocking runs the conversion to completion on the test thread before the asserts read
        // its result.
        val data = runBlocking { model.asNotificationData(compose.activity) }
        assertEquals("2026.12.03 (목)", data.date)
        // The time comes from SEND_DT, not REG_DT: REG_DT reads 12:00, but 09:05 is expected.
        assertEquals("09:05", data.time)
        // The record has no image URL and an empty web URL, and it is expected to count as a text
        // message.
        assertTrue(data.isTextMessage)
        compose.setContent { NotificationCard.DrawCard(data) }
        compose.onNodeWithText("Trip report").assertExists()
        compose.onNodeWithText("Your drive 안전").assertExists()
        compose.onNodeWithText("09:05").assertExists()
    }
}
