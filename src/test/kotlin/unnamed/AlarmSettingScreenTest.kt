package unnamed

import android.app.Application
import android.content.Intent
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import com.ralvivo.activity.config.screen.AlarmSettingViewModel
import dagger.hilt.android.internal.lifecycle.testComposeActivityComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The alarm setting screen of the settings NavHost. Its host, ConfigComposeActivity, injects what reaches the hidden location-service name
 * (null here): a host activity plays its Hilt activity component, which gives hiltViewModel() the real AlarmSettingViewModel.
 */
@RunWith(RobolectricTestRunner::class)
class AlarmSettingScreenTest {
    class Host : ComponentActivity(), GeneratedComponentManager<Any> {
        private val component by lazy {
            testComposeActivityComponent(emptyList(), AlarmSettingViewModel::class.java to { AlarmSettingViewModel(application) })
        }
        override fun generatedComponent(): Any = component
    }

    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var host: Host

    private fun show(notificationsOn: Boolean) {
        host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.setContent { AlarmSettingScreen(StateHolder(notificationsOn)) }
    }

    // The "보이는 ARS" switch sits at the row's end (20dp + 4dp inset, 45dp wide): a tap there stores the agreement.
    @Test fun arsSwitchStoresThePririraAgreement() {
        show(notificationsOn = true)
        compose.onNodeWithText("주행완료 알림").assertExists()
        compose.onNodeWithText("굿워크").assertExists()
        assertFalse(PririraManager.isAgreed(app))

        val label = compose.onNodeWithText("보이는 ARS").fetchSemanticsNode().boundsInRoot
        val width = compose.onRoot().fetchSemanticsNode().size.width
        compose.onRoot().performTouchInput { click(Offset(width - 24.dp.toPx() - 22.dp.toPx(), label.center.y)) }
        compose.waitForIdle()
        assertTrue(PririraManager.isAgreed(app))
    }

    // With notifications off the screen asks for them and its button opens the system's notification settings.
    @Test fun notificationsOffButtonOpensTheAppsNotificationSettings() {
        show(notificationsOn = false)
        compose.onNodeWithText("푸시 알림 설정을 켜주세요.").assertExists()
        compose.onNodeWithText("알림 켜기").performClick()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.action)
        assertEquals(app.packageName, started.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
