package dagger.hilt.android.internal.managers

// ActivityRetainedComponentManager is package-private: these public names let a test application
// (com.ralvivo.experiment.HiltActivityTestApp) play the retained component's entry points.
interface TestRetainedBuilderEntryPoint : ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint

interface TestRetainedLifecycleEntryPoint : ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint
