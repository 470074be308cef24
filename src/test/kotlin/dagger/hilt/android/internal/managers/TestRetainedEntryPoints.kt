/*
 * Gives a test application a chain of hand-made Hilt components. The singleton entry point returns
 * a retained builder that ignores the saved-state holder and builds a TestRetained. That object in
 * turn hands out an activity component builder that records the activity. On build it calls the
 * supplied activityComponent function with that activity.
 */
package dagger.hilt.android.internal.managers

import android.app.Activity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.internal.GeneratedComponent

// ActivityRetainedComponentManager is package-private: from this package a test application
// (e.g. com.ralvivo.widget.PermileConfigTestApp) gets the singleton component's retained-component entry point.
fun testSingletonComponent(activityComponent: (Activity) -> ActivityComponent): Any =
    object : ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
        // Each call returns a new builder.
        override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
            // The holder is discarded; returning this lets the builder's calls be chained.
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this
            // Every build makes a fresh TestRetained, each with its own lifecycle.
            override fun build(): ActivityRetainedComponent = TestRetained(activityComponent)
        }
    }

/**
 * Implements both manager entry points, so casting the retained component to either one succeeds.
 */
private class TestRetained(private val activityComponent: (Activity) -> ActivityComponent) : ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /**
     * Created once per retained instance and returned on every call.
     */
    private val lifecycle = RetainedLifecycleImpl()
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle
    /**
     * A new builder per call, so an activity recorded by one builder is never seen by another.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        private var activity: Activity? = null
        override fun activity(activity: Activity): ActivityComponentBuilder = apply { this.activity = activity }
        // activity() must be called before build(), or the !! throws NullPointerException.
        override fun build(): ActivityComponent = activityComponent(activity!!)
    }
}
