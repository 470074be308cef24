/*
 * Test Application that supplies the Hilt components for SwpService, SwpJobService and
 * EventReceiver. It builds each class's dependencies from this app and injects them through their
 * MembersInjectors. One TestSession is shared by every injected class, so a test that changes it
 * affects receiver, service and job alike. Trip data passed to the tracker's output is appended to
 * uploads. One object acts as the generated component and as both entry points, and its service
 * builder hands out a new ServiceC for any service.
 */
package com.ralvivo.swp

import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.app.job.JobScheduler
import android.bluetooth.BluetoothManager
import android.location.LocationManager
import com.ralvivo.swp.broadcast.EventReceiver
import com.ralvivo.swp.jobservice.SwpJobService
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.CacheUploadCoordinator
import unnamed.EventReceiverEntryPoint
import unnamed.EventReceiverMembersInjector
import unnamed.EventReporter2
import unnamed.GpsLocationSource
import unnamed.LocationUpdates
import unnamed.SwpComponent
import unnamed.SwpJobServiceInjector
import unnamed.SwpJobServiceMembersInjector
import unnamed.SwpLogProfile
import unnamed.SwpServiceMembersInjector
import unnamed.TrackingNotifier
import unnamed.TripData
import unnamed.TripOutput
import unnamed.UserSession

/**
 * Test application that plays the part of the Hilt singleton/service components for the SWP classes
 * (under CarrotApp's component their injection reaches the LocationManager asked for by a hidden service name), injecting them through their own MembersInjectors.
 */
class SwpTestApp : Application(), GeneratedComponentManager<Any> {
    /**
     * There is one instance for the app's lifetime. Tests read and change it through app.session.
     */
    val session = TestSession()
    /**
     * output() returns the result of MutableList.add, which is always true, so every output
     * reports success.
     */
    val uploads = mutableListOf<TripData>()

    /**
     * The object implements ServiceComponentBuilderEntryPoint for the services and
     * EventReceiverEntryPoint for the receiver.
     */
    private val component = object : ServiceComponentManager.ServiceComponentBuilderEntryPoint, EventReceiverEntryPoint, GeneratedComponent {
        override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
            // The service argument is ignored.
            override fun service(service: Service): ServiceComponentBuilder = this
            override fun build(): ServiceComponent = ServiceC()
        }

        override fun injectEventReceiver(broadcastReceiver: EventReceiver) {
            // The receiver receives only the shared session.
            EventReceiverMembersInjector.injectConfiguration(broadcastReceiver, session)
        }
    }

    override fun generatedComponent(): Any = component

    /**
     * ServiceC implements SwpComponent and SwpJobServiceInjector, so both services' injection
     * calls land here. As an inner class it reaches session and uploads.
     */
    inner class ServiceC : ServiceComponent, SwpComponent, SwpJobServiceInjector, GeneratedComponent {
        override fun injectSwpService(swpService: SwpService) {
            // The outer app is named so it can be passed as a Context, while the unqualified
            // getSystemService calls resolve to the same app.
            val app = this@SwpTestApp
            SwpServiceMembersInjector.injectConfiguration(swpService, session)
            SwpServiceMembersInjector.injectNotificationUnit(
                swpService, TrackingNotifier(app, getSystemService(NotificationManager::class.java)!!, session),
            )
            SwpServiceMembersInjector.injectBluetoothManager(swpService, getSystemService(BluetoothManager::class.java)!!)
            SwpServiceMembersInjector.injectJobScheduler(swpService, getSystemService(JobScheduler::class.java)!!)
            // Locations come from this app's LocationManager, which Robolectric shadows.
            val gps = GpsLocationSource(LocationUpdates(getSystemService(LocationManager::class.java)!!))
            val output = object : TripOutput {
                override suspend fun output(data: TripData): Boolean = uploads.add(data)
            }
            // The tracker's output is the object above, so finished trips land in uploads.
            SwpServiceMembersInjector.injectTracker(swpService, CacheUploadCoordinator(app, gps, output))
            SwpServiceMembersInjector.injectLogger(swpService, EventReporter2())
        }

        override fun inject(swpJobService: SwpJobService) {
            // The job receives only the shared session.
            SwpJobServiceMembersInjector.injectConfiguration(swpJobService, session)
        }
    }

    /** The registered car and token as the SWP repository would hold them (SwpTokenRepository waits on the HTTP client). */
    class TestSession : UserSession {
        /**
         * This flag drives both refreshSession and checkSwpTokenValidation. Tests set it to false
         * to make the session check fail.
         */
        var sessionValid = true
        /**
         * It is a getter, so each read builds a profile from the current field values.
         */
        override val profile get() = SwpLogProfile(deviceId, ctmno, carName, "test", "")
        /**
         * isLoggedIn and isTokenReady both follow swpToken, and logout() makes both false.
         */
        override val isLoggedIn get() = swpToken.isNotBlank()
        override val isAutoLogin = false
        override var isNotificationsEnabled = true
        override var deviceId = "device-1"
        override var carName = "MY CAR"
        override var macAddress = "00:11:22:33:44:55"
        override var ctmno = "01012345678"
        override var swpToken = "token-1"
        override val isTokenReady get() = swpToken.isNotBlank()
        override val isSessionReady = true
        override fun setAutoLogin(enabled: Boolean) = Unit
        /**
         * logout() keeps deviceId and ctmno. clearCache() also clears ctmno.
         */
        override fun logout() { swpToken = ""; carName = ""; macAddress = "" }
        override suspend fun refreshSession() = sessionValid
        /**
         * This always returns false, so no new token is ever obtained here.
         */
        override suspend fun getSwpToken(carNum: String, identification: String, phone: String) = false
        override suspend fun checkSwpTokenValidation() = sessionValid
        override fun clearCache() { logout(); ctmno = "" }
    }
}
