package dagger.hilt.android.internal.lifecycle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.internal.GeneratedComponent
import java.lang.reflect.Proxy
import javax.inject.Provider

// InternalFactoryFactory's constructor is package-private: from this package a test application's activity
// component hands Hilt's ViewModel factory the ViewModels it makes (the app's own ViewModelComponent is not built).
// Hilt 2.50 keys the ViewModels by class name, later versions by class: the keys follow the Hilt on the class path.
fun testViewModelFactories(vararg models: Pair<Class<out ViewModel>, () -> ViewModel>): DefaultViewModelFactories.InternalFactoryFactory {
    val constructor = DefaultViewModelFactories.InternalFactoryFactory::class.java.declaredConstructors.single()
    val byName = constructor.parameterTypes[0] == Set::class.java
    fun key(type: Class<*>): Any = if (byName) type.name else type
    val viewModels = models.associate { (type, make) -> key(type) to Provider<ViewModel> { make() } }
    val component = Proxy.newProxyInstance(ViewModelComponent::class.java.classLoader,
        arrayOf(ViewModelComponent::class.java, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java,
            GeneratedComponent::class.java)) { proxy, method, _ ->
        when (method.name) {
            "getHiltViewModelMap" -> viewModels
            "getHiltViewModelAssistedMap" -> emptyMap<Any, Any>()
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> false
            else -> "ViewModelComponent"
        }
    } as ViewModelComponent
    val builder = object : ViewModelComponentBuilder {
        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = this
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this
        override fun build(): ViewModelComponent = component
    }
    val keys: Any = if (byName) models.map { it.first.name }.toSet() else models.associate { it.first to true }
    constructor.isAccessible = true
    return constructor.newInstance(keys, builder) as DefaultViewModelFactories.InternalFactoryFactory
}
