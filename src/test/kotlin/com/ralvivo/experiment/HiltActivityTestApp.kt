package com.ralvivo.experiment

import android.app.Activity
import android.app.Application
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.TestRetainedBuilderEntryPoint
import dagger.hilt.android.internal.managers.TestRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.LabComponent

/**
 * Test application that plays the part of the Hilt singleton / retained / activity components for the p9
 * activities (the app's own AppHiltComponents is not in the build yet): LabActivity has nothing to inject.
 */
class HiltActivityTestApp : Application(), GeneratedComponentManager<Any> {
    private val singleton = object : TestRetainedBuilderEntryPoint, GeneratedComponent {
        override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this
            override fun build(): ActivityRetainedComponent = Retained()
        }
    }

    override fun generatedComponent(): Any = singleton

    class Retained : ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        TestRetainedLifecycleEntryPoint, GeneratedComponent {
        private val lifecycle = RetainedLifecycleImpl()
        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle
        override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
            override fun activity(activity: Activity): ActivityComponentBuilder = this
            override fun build(): ActivityComponent = ActivityC()
        }
    }

    class ActivityC : ActivityComponent, LabComponent, GeneratedComponent {
        override fun injectLabActivity(labActivity: LabActivity) = Unit
    }
}
