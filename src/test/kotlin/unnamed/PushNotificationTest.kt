package unnamed

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.ralvivo.activity.entrance.EntranceActivity
import kotlinx.coroutines.runBlocking

/** Job 4 (and the flagged-message branch of job 1): a backend push with a body becomes a notification on the
 *  user's push channel. NotificationHelper.init cannot create the channel here (its system-service name is a
 *  hidden string, "1"), so the test takes the channel as init reads it (getChannel). */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    private val nm get() = shadowOf(ctx.getSystemService(NotificationManager::class.java))

    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("backend").apply { data.forEach { addData(it.first, it.second) } }.build()

    @Test fun flaggedBackendMessageIsPostedOnTheChosenChannel() {
        val msg = message("title" to "Trip", "body" to "Your driving report is ready")
        assertTrue(PushMessageParser.isFlagged(msg))
        NotificationHelper.currentChannel = NotificationHelper.getChannel(ctx)
        NotificationHelper.showChannelNotification(ctx, PushMessageParser.parseNotification(msg)!!)

        val posted = nm.allNotifications.single()
        assertEquals("Trip", shadowOf(posted).contentTitle)
        assertEquals("Your driving report is ready", shadowOf(posted).contentText)
        assertEquals(NotificationHelper.DEFAULT_CHANNEL.id, posted.channelId)
        assertNotNull(posted.contentIntent)
    }

    @Test fun messageWithoutBodyIsNotABackendNotification() {
        val msg = message("title" to "only a title")
        assertFalse(PushMessageParser.isFlagged(msg))
        assertNull(PushMessageParser.parseNotification(msg))
        assertEquals("", (PushMessageParser.parseNotification(message("body" to "b")) as NotificationContent.Text).title)
    }

    @Test fun safeOnPushTapOpensTheLauncherUnderTheActionItsRouterReads() {
        fun tap(vararg extra: Pair<String, String>) = shadowOf(runBlocking {
            PushInfoMapper.toSafeOnPushInfo(message("messageId" to "11007", "title" to "Notice", "alert" to "Hi", *extra), ctx)
        }!!.createPendingIntent(ctx)).savedIntent
        val plain = tap()
        assertEquals(SafeOnPushInfo.FROM_NOTIFICATION_EXTRA, plain.action)
        for (intent in listOf(plain, tap("WEB_URL" to "/event/1")))
            assertEquals(EntranceActivity::class.java.name, ctx.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
    }

    @Test fun completedTextMatchesWithOrWithoutSpaces() {
        assertTrue(PushMessageParser.isCompleted("주행 분석 완료"))
        assertTrue(PushMessageParser.isCompleted("주행분석완료"))
        assertFalse(PushMessageParser.isCompleted("주행 분석 중"))
    }
}
