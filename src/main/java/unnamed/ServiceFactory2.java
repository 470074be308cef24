/*
 * Dagger factory for LocalStorage: get pulls a Context from contextProvider and hands it to
 * AppProvidersModule.provideLocalStorage.
 */
package unnamed;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ServiceFactory2 implements Factory<LocalStorage> {
    public final Provider<Context> contextProvider;

    public ServiceFactory2(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LocalStorage get() {
        // Each call asks the provider for a context and builds a fresh LocalStorage; the factory
        // keeps no instance, so any single-instance behaviour has to come from the component that
        // uses it.
        return provideService(contextProvider.get());
    }

    public static ServiceFactory2 create(Provider<Context> contextProvider) {
        return new ServiceFactory2(contextProvider);
    }

    public static LocalStorage provideService(Context context) {
        // A null return from the module method becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(AppProvidersModule.INSTANCE.provideLocalStorage(context));
    }
}
