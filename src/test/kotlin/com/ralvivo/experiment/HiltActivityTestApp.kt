package com.ralvivo.experiment

import android.app.Application
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.managers.testSingletonComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.LabComponent

/**
 * Test application that plays the part of the Hilt singleton / retained / activity components for the p9
 * activities (the app's own AppHiltComponents is not in the build yet): LabActivity has nothing to inject.
 */
class HiltActivityTestApp : Application(), GeneratedComponentManager<Any> {
    private val singleton = testSingletonComponent { ActivityC() }

    override fun generatedComponent(): Any = singleton

    class ActivityC : ActivityComponent, LabComponent, GeneratedComponent {
        override fun injectLabActivity(labActivity: LabActivity) = Unit
    }
}
