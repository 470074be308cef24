/*
 * Supplies PedometerService's dependencies by hand: generatedComponent returns an entry point
 * whose builder yields a ServiceC, and ServiceC injects a StepCounterViewModel over an in-memory
 * PedometerDataSource, a SensorStateSource and the NotificationManager. The data source records
 * the service's calls in public fields, so a test reads saved sensor readings from saved, new days
 * from days and the sync switch from sensorEnabled. Each save also emits a WalkData on records,
 * whose one replayed value is what loadWalkData returns.
 */
package com.ralvivo.pedometer

import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.hardware.SensorManager
import com.ralvivo.data.repository.pedometer.model.connection.PedometerRankingsModel
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Calendar
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.CalendarDay
import unnamed.PedometerDataSource
import unnamed.PedometerServiceEntryPoint
import unnamed.PedometerServiceMembersInjector
import unnamed.SensorStateSource
import unnamed.StepCounterViewModel
import unnamed.WalkData

/**
 * Test application that plays the Hilt singleton / service components for the pedometer service, so that
 * PedometerServiceTest can read the steps it saves. The step store behind StepCounterViewModel is a map of the days' counts
 * (the real StepDataRepository has its own tests: StepDataRepositoryTest, PedometerScreenViewModelTest).
 */
class PedometerTestApp : Application(), GeneratedComponentManager<Any> {
    /**
     * Gets one "new" entry per createNewDay call, so its length counts the days the service
     * opened.
     */
    val days = mutableListOf<String>()
    /**
     * One pair per saveDailySteps call, in call order: the raw sensor value and the event step
     * count.
     */
    val saved = mutableListOf<Pair<Float, Int>>()
    /**
     * replay = 1 keeps the latest WalkData, so a collector that starts late, and loadWalkData
     * through replayCache, both see the most recent save.
     */
    val records = MutableSharedFlow<WalkData>(replay = 1)
    var sensorEnabled = true

    private val store = object : PedometerDataSource {
        // Returns a new flow on each call holding sensorEnabled as it is at that moment, so a
        // collector does not see later setSensorEnabled calls.
        override fun observeSyncState() = MutableStateFlow(sensorEnabled)
        override fun observeRecords() = records
        // Falls back to a default WalkData when nothing has been saved yet.
        override suspend fun loadWalkData(timestamp: Long) = records.replayCache.lastOrNull() ?: WalkData()
        override suspend fun loadWeeklyData(): List<WalkData?> = emptyList()
        override suspend fun loadDailyStepsAndStampOwner(timestamp: Long) = "" to 0
        override suspend fun fetchRankings(): PedometerRankingsModel? = null
        override suspend fun loadMonthlyData(selected: Calendar): List<CalendarDay> = emptyList()
        override fun saveDailySteps(timestamp: Long, sensorValue: Float, eventSteps: Int, isSmombie: Boolean) {
            saved += sensorValue to eventSteps
            // Only dailySteps is filled, from the sensor value truncated to Int: 1234f becomes
            // 1234.
            records.tryEmit(WalkData(dailySteps = sensorValue.toInt()))
        }
        override fun registerOwner(owner: String, timestamp: Long) = Unit
        override fun createNewDay() { days += "new" }
        override fun refresh() = Unit
        override fun setSensorEnabled(enabled: Boolean) { sensorEnabled = enabled }
        override fun getOwnerId() = ""
    }

    private val component = object : ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
        override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
            override fun service(service: Service): ServiceComponentBuilder = this
            // The service argument is ignored, and each build returns a new ServiceC.
            override fun build(): ServiceComponent = ServiceC()
        }
    }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        super.onCreate()
        unnamed.AnalyticsTracker.init(this) // as CarrotApp does at start
    }

    /**
     * inner, so its provider lambdas can reach the app's store and call getSystemService on the
     * application.
     */
    inner class ServiceC : ServiceComponent, PedometerServiceEntryPoint, GeneratedComponent {
        override fun injectPedometerService(pedometerService: PedometerService) {
            // The three lambdas build the view model, the sensor source and the notification
            // manager, with both system services taken from the application context.
            PedometerServiceMembersInjector.create(
                { StepCounterViewModel(store) },
                { SensorStateSource(getSystemService(SensorManager::class.java)!!) },
                { getSystemService(NotificationManager::class.java)!! },
            ).injectMembers(pedometerService)
        }
    }
}
