package com.ralvivo.bbi.service

import android.app.ActivityManager
import android.app.Application
import android.app.Service
import android.app.job.JobScheduler
import android.content.Context
import android.location.LocationManager
import com.ralvivo.bbi.plug.ble.BleEventReceiver
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.AppInfo
import unnamed.BbiServiceInjector
import unnamed.BbiServiceMembersInjector
import unnamed.BleEventInjector
import unnamed.BleReceiverEntryPoint
import unnamed.DeviceInfoProvider
import unnamed.LocationUpdates
import unnamed.PreferenceStore
import unnamed.ServiceEventReceiverInjector
import unnamed.ServiceEventReceiver_MembersInjector
import unnamed.TripTracker
import unnamed.UserData

/**
 * Test application that plays the part of the Hilt singleton/service components for BbiService and its receivers,
 * injecting them through their own MembersInjectors with a TripTracker the test reads.
 */
class BbiTestApp : Application(), GeneratedComponentManager<Any> {
    var baseUrl = "http://127.0.0.1:9"

    val user = object : UserData {
        override val accountId = "1001"
        override val ctmno = "C-77"
        override val deviceAddress = ""
        override val deviceKey = ""
        override val fourthValue = ""
    }

    val store = object : PreferenceStore {
        override val key = ""
        override val status = ""
        override fun setKey(name: String) = Unit
        override fun setValue(hostName: String) = Unit
        override fun isReady() = true
        override fun getMessage() = baseUrl
        override fun reset() = Unit
    }

    val tracker by lazy {
        TripTracker(
            this,
            LocationUpdates(getSystemService(LocationManager::class.java)!!),
            object : DeviceInfoProvider {
                override val correctApi = "1001"
                override val wrongApi = "C-77"
                override val deviceId = "install-42"
            },
            store,
        )
    }

    private val component = object : ServiceComponentManager.ServiceComponentBuilderEntryPoint, BleReceiverEntryPoint,
        ServiceEventReceiverInjector, GeneratedComponent {
        override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
            override fun service(service: Service): ServiceComponentBuilder = this
            override fun build(): ServiceComponent = ServiceC()
        }

        override fun injectBleEventReceiver(bleEventReceiver: BleEventReceiver) {
            BleEventInjector.injectSessionManager(bleEventReceiver, tracker)
            BleEventInjector.injectUserRepository(bleEventReceiver, user)
        }

        override fun injectServiceEventReceiver(receiver: ServiceEventReceiver) {
            ServiceEventReceiver_MembersInjector.injectUserData(receiver, user)
        }
    }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        super.onCreate()
        AppInfo.logAppInfo(this) // as CarrotApp does
    }

    inner class ServiceC : ServiceComponent, BbiServiceInjector, GeneratedComponent {
        override fun inject(bbiService: BbiService) {
            BbiServiceMembersInjector.injectConfiguration(bbiService, store)
            BbiServiceMembersInjector.injectRepository(bbiService, tracker)
            BbiServiceMembersInjector.injectUserData(bbiService, user)
            BbiServiceMembersInjector.injectJobScheduler(bbiService, getSystemService(JobScheduler::class.java)!!)
            BbiServiceMembersInjector.injectActivityManager(
                bbiService, getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager,
            )
        }
    }
}
