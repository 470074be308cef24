/*
 * Dagger factory that yields a SensorManager from the application Context. get takes a Context
 * from the provider and passes it to provideSensorManager, which delegates to
 * SystemServiceModule.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.hardware.SensorManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SensorManagerFactory implements Factory<SensorManager> {
  public final Provider<Context> contextProvider;

  public SensorManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SensorManager get() {
    return provideSensorManager(contextProvider.get());
  }

  public static SensorManagerFactory create(Provider<Context> contextProvider) {
    return new SensorManagerFactory(contextProvider);
  }

  public static SensorManager provideSensorManager(Context context) {
    // checkNotNullFromProvides rejects a null result from the module, so the factory never hands
    // out null.
    return Preconditions.checkNotNullFromProvides(SystemServiceModule.INSTANCE.provideSensorManager(context));
  }
}
