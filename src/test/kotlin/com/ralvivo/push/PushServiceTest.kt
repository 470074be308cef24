/*
 * Robolectric tests that deliver an FCM receive intent to PushService and check the notification
 * it posts. PushTestApp is set as the test Application. Hilt's ServiceComponentManager gets its
 * component from the Application and uses it as a ServiceComponentBuilderEntryPoint, so every
 * service is built a ServiceC that injects PushService with user "100" and a HostConfigStore over
 * this app. Each test sets NotificationHelper.currentChannel first, then runs the service with the
 * intent and reads the result from the shadow NotificationManager. The second test also points
 * SafeOnFcmListenerService.BASE_URL at a local HTTPS push server, then waits for the service's
 * request to it before polling for the notification.
 */
package com.ralvivo.push

import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessagingService
import com.veltania.pushlib.LocalPushServer
import com.veltania.pushlib.SafeOnFcmListenerService
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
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
import unnamed.HostConfigStore
import unnamed.NotificationHelper
import unnamed.PushComponent
import unnamed.PushServiceMembersInjector
import unnamed.UserData

/** Job 1 (push): an FCM message reaching the declared PushService becomes a notification. This Application plays
 *  the service component and injects PushService through its MembersInjector as user 100, the one the push server sends to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushServiceTest.PushTestApp::class)
class PushServiceTest {
    class PushTestApp : Application(), GeneratedComponentManager<Any> {
        /**
         * Only accountId has a value. It matches the recipient that the second test passes to
         * server.send.
         */
        val user = object : UserData {
            override val fourthValue = ""
            override val accountId = "100"
            override val ctmno = ""
            override val deviceAddress = ""
            override val deviceKey = ""
        }
        /**
         * This one object serves as both the GeneratedComponent and the builder entry point that
         * service injection looks up.
         */
        private val component = object : ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
            override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
                // The service instance is ignored, and each build() returns a new ServiceC that
                // shares the same user.
                override fun service(service: Service): ServiceComponentBuilder = this
                override fun build(): ServiceComponent = ServiceC()
            }
        }

        override fun generatedComponent(): Any = component

        /**
         * It is an inner class so it can reach user and the enclosing app. Implementing
         * PushComponent gives PushService's injection its injectPushService call.
         */
        inner class ServiceC : ServiceComponent, PushComponent, GeneratedComponent {
            override fun injectPushService(pushService: PushService) {
                // The MembersInjector setters are called directly. This mirrors what a generated
                // component would do.
                PushServiceMembersInjector.injectUserData(pushService, user)
                PushServiceMembersInjector.injectConfiguration(pushService, HostConfigStore(this@PushTestApp))
            }
        }
    }

    private val app: PushTestApp = ApplicationProvider.getApplicationContext()

    @Test fun backendMessageBecomesANotificationWithItsLink() {
        // NotificationHelper.init cannot create the channel here (its service name is a hidden string): the
        // channel is taken as init reads it.
        NotificationHelper.currentChannel = NotificationHelper.getChannel(app)
        // The message data travels as plain extras. The link goes under the key "1", and the
        // assertions below expect it to reach the tap intent's data.
        val intent = Intent(FirebaseMessagingService.ACTION_RECEIVE)
            .putExtra("title", "Trip report").putExtra("body", "Your drive scored 92")
            .putExtra("1", "https://127.0.0.1/report")
        // create() runs onCreate first. startCommand(0, 1) then hands the intent to onStartCommand
        // with flags 0 and startId 1.
        Robolectric.buildService(PushService::class.java, intent).create().startCommand(0, 1)

        // single() fails the test if no notification was posted, or if more than one was.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Trip report", shadowOf(posted).contentTitle)
        assertEquals("Your drive scored 92", shadowOf(posted).contentText)
        // the tap opens the message's link inside the app
        val tap = shadowOf(posted.contentIntent).savedIntent
        // Because the package is set, the tap intent resolves only to a component of this app.
        assertEquals(app.packageName, tap.`package`)
        assertTrue(tap.dataString!!.contains("127.0.0.1"))
    }

    @Test fun pushServerMessageIsReportedReceivedAndShown() {
        // use() closes the server when the block ends, including when an assertion fails.
        LocalPushServer(https = true).use { server ->
            SafeOnFcmListenerService.BASE_URL = server.baseUrl
            NotificationHelper.currentChannel = NotificationHelper.getChannel(app)
            // The returned record fills the intent, so the service sees the same message the
            // server stored. The messageId is tableKey followed by seq.
            val sent = server.send("100", "Notice", "A new event for you")
            val intent = Intent(FirebaseMessagingService.ACTION_RECEIVE)
                .putExtra("messageId", sent.tableKey + sent.seq).putExtra("type", sent.type)
                .putExtra("title", sent.title).putExtra("alert", sent.body)
            Robolectric.buildService(PushService::class.java, intent).create().startCommand(0, 1)

            // The test treats the request to /mrc/android as the receipt report. It waits for it
            // before looking for the notification.
            server.awaitRequest("/mrc/android")
            val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
            // This polls for up to 10 seconds. Each pass runs the queued main-looper work and
            // sleeps 20 ms, because the notification can be posted after the report completes
            // rather than during startCommand.
            val end = System.currentTimeMillis() + 10_000
            while (nm.allNotifications.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20)
            }
            assertEquals("A new event for you", shadowOf(nm.allNotifications.single()).contentText)
        }
    }
}
