/*
 * Wraps a test's existing activity component in a dynamic proxy that also implements Hilt's
 * activity ViewModel entry points. The proxy's three factory getters return a test
 * InternalFactoryFactory from testViewModelFactories, plus that factory's builder and key fields,
 * which are read by reflection. Identity methods are answered by the proxy itself. Every other
 * call goes to the wrapped injector.
 */
package dagger.hilt.android.internal.lifecycle

import androidx.lifecycle.ViewModel
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.internal.GeneratedComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy

// HiltViewModelFactory.ActivityCreatorEntryPoint (what hiltViewModel() in Compose asks the activity component for) is
// package-private: from this package a test's activity component [injector] is wrapped so that it also answers it,
// with the ViewModels of testViewModelFactories.
fun testActivityComponent(injector: Any, vararg models: Pair<Class<out ViewModel>, () -> ViewModel>): ActivityComponent {
    val factories = testViewModelFactories(*models)
    // The fields are private to InternalFactoryFactory, so each one is made accessible before it
    // is read; onEach hands back the same array.
    val fields = DefaultViewModelFactories.InternalFactoryFactory::class.java.declaredFields.onEach { it.isAccessible = true }
    // The builder field is found by its type rather than its name, so the lookup holds whatever
    // the field is called.
    val builder = fields.first { it.type == ViewModelComponentBuilder::class.java }.get(factories)
    // The keys are the first real field that is not the builder; synthetic fields are skipped. Its
    // value is a Set of names or a Map keyed by class, as testViewModelFactories built it, and it
    // is passed on unchanged.
    val keys = fields.first { it.type != ViewModelComponentBuilder::class.java && !it.isSynthetic }.get(factories)
    // distinct() matters because Proxy.newProxyInstance rejects an interface listed twice, and the
    // injector may already implement some of these.
    val interfaces = (injector.javaClass.interfaces.toList() + listOf(ActivityComponent::class.java, GeneratedComponent::class.java,
        DefaultViewModelFactories.ActivityEntryPoint::class.java, HiltViewModelFactory.ActivityCreatorEntryPoint::class.java)).distinct()
    // A call forwarded to the injector that throws is unwrapped from InvocationTargetException, so
    // the caller sees the injector's own exception.
    return Proxy.newProxyInstance(ActivityComponent::class.java.classLoader, interfaces.toTypedArray()) { proxy, method, args ->
        when (method.name) {
            "getHiltInternalFactoryFactory" -> factories
            "getViewModelKeys" -> keys
            "getViewModelComponentBuilder" -> builder
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            "toString" -> "ActivityComponent"
            else -> try { method.invoke(injector, *(args ?: emptyArray())) } catch (e: InvocationTargetException) { throw e.cause!! }
        }
    } as ActivityComponent
}
