/*
 * Decodes a push message from JSON into SafeOnNotificationModel and converts it with
 * asNotificationData. It then renders the CardRenderer as composable content. The test checks that
 * the title and body are shown, and that clicking the box text passes WEB_URL to the link
 * callback.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ralvivo.external.safeon.model.SafeOnNotificationModel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notification card drawn by CardRenderer from a message as the push server sends it. */
@RunWith(RobolectricTestRunner::class)
class CardRendererTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    @Test fun anExpandedCardShowsTheMessageAndItsLinkButtonHandsOnTheUrl() {
        val json = """{"REG_DT":"2026-12-03 12:00:00","SEND_DT":"2026-12-03 09:05:00","TABLE_KEY":"11","PAGE":1,
            "MSG_TYPE":"01","MSG_SEQ":7,"TITLE":"Walk event","CNTS":"Walk 5000 steps","WEB_URL":"https://127.0.0.1/event",
            "STS_URL":null,"IMG_URL":null,"BOX_CNTS":"Join now","CUSTOM_DATA":"","OPEN_YN":"N"}"""
        // ignoreUnknownKeys lets decoding succeed even if the message carries keys the model does
        // not declare.
        val model = Json { ignoreUnknownKeys = true }.decodeFromString(SafeOnNotificationModel.serializer(), json)
        // asNotificationData is a suspend function, so the test blocks on it with runBlocking and
        // the activity as context.
        val data = runBlocking { model.asNotificationData(compose.activity) }
        var clicked: String? = null
        // The lambda records the URL handed to the link callback.
        val card = CardRenderer(data.isOpened, true, data, { clicked = it }, mutableStateOf(false), mutableStateOf(true to false))
        compose.setContent { card() }

        compose.onNodeWithText("Walk event").assertExists()
        compose.onNodeWithText("Walk 5000 steps").assertExists()
        compose.onNodeWithText("Join now").performClick()
        // The link button hands on WEB_URL exactly as sent.
        assertEquals("https://127.0.0.1/event", clicked)
    }
}
