/*
 * Supplies the system LocationManager to Dagger by passing the Context from the injected provider
 * to SystemServiceModule.INSTANCE.provideLocationManager. The class keeps no instance of its own,
 * so each get() call goes through the module again.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LocationManagerFactory implements Factory<LocationManager> {
  public final Provider<Context> contextProvider;

  public LocationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    return provideLocationManager(contextProvider.get());
  }

  public static LocationManagerFactory create(Provider<Context> contextProvider) {
    return new LocationManagerFactory(contextProvider);
  }

  public static LocationManager provideLocationManager(Context context) {
    // A null result from the module becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(SystemServiceModule.INSTANCE.provideLocationManager(context));
  }
}
