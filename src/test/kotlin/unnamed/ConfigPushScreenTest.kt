package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isNotSelected
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.ralvivo.core.notification.Channels
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The push sound screen of the settings NavHost lists the notification channels, the stored one chosen. */
@RunWith(RobolectricTestRunner::class)
class ConfigPushScreenTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    @Test fun listsTheChannelsWithTheStoredOneChosen() {
        // NotificationHelper keeps the channel id under a hidden prefs name and key (both read "1")
        ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("1", 0).edit()
            .putString("1", Channels.CHANNEL_NO_SOUND.id).commit()
        compose.setContent { ConfigPushScreen(rememberNavController()) }

        Channels.values().forEach { compose.onNodeWithText(it.title).assertExists() }
        compose.onNodeWithText("시스템 알림음").assertExists()
        compose.onNode(hasText(Channels.CHANNEL_NO_SOUND.title) and isSelected()).assertExists()
        compose.onNode(hasText(NotificationHelper.DEFAULT_CHANNEL.title) and isNotSelected()).assertExists()
    }
}
