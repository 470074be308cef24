package dagger.hilt.android.internal.lifecycle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

// InternalFactoryFactory's constructor is package-private: from this package a test application's activity
// component hands Hilt's ViewModel factory the ViewModels it makes (the app's own ViewModelComponent is not built).
fun testViewModelFactories(vararg models: Pair<Class<out ViewModel>, () -> ViewModel>): DefaultViewModelFactories.InternalFactoryFactory {
    val component = object : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
            models.associate { (type, make) -> type.name to Provider { make() } }
        override fun getHiltViewModelAssistedMap(): Map<String, Any> = emptyMap()
    }
    val builder = object : ViewModelComponentBuilder {
        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = this
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this
        override fun build(): ViewModelComponent = component
    }
    return DefaultViewModelFactories.InternalFactoryFactory(models.map { it.first.name }.toSet(), builder)
}
