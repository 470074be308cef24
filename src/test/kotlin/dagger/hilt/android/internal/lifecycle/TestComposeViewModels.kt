package dagger.hilt.android.internal.lifecycle

import androidx.lifecycle.ViewModel
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.internal.GeneratedComponent
import java.lang.reflect.Proxy

// Compose's hiltViewModel() asks the activity component for HiltViewModelFactory's package-private
// ActivityCreatorEntryPoint: a test activity component made here answers it (and the activity's own injector
// interfaces, whose inject methods do nothing) with the ViewModels of testViewModelFactories.
fun testComposeActivityComponent(injectors: List<Class<*>>, vararg models: Pair<Class<out ViewModel>, () -> ViewModel>): ActivityComponent {
    val factories = testViewModelFactories(*models)
    fun field(name: String) = DefaultViewModelFactories.InternalFactoryFactory::class.java.getDeclaredField(name)
        .apply { isAccessible = true }.get(factories)
    val keys = field("keySet")
    val builder = field("viewModelComponentBuilder")
    val interfaces = listOf(ActivityComponent::class.java, GeneratedComponent::class.java,
        DefaultViewModelFactories.ActivityEntryPoint::class.java, HiltViewModelFactory.ActivityCreatorEntryPoint::class.java) + injectors
    return Proxy.newProxyInstance(HiltViewModelFactory::class.java.classLoader, interfaces.toTypedArray()) { proxy, method, _ ->
        when (method.name) {
            "getHiltInternalFactoryFactory" -> factories
            "getViewModelKeys" -> keys
            "getViewModelComponentBuilder" -> builder
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> false
            "toString" -> "ActivityComponent"
            else -> null
        }
    } as ActivityComponent
}
