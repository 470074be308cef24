/*
 * Dagger factory that produces a HealthChecker by passing a FirebaseChecker from its provider to
 * AppProvidersModule.INSTANCE.provideWalkRepository. get delegates to the static provideFirebase.
 * The singleton scope metadata is recorded for the component, and this factory itself keeps no
 * cached instance.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FirebaseProvidesFactory implements Factory<HealthChecker> {
  public final Provider<FirebaseChecker> firebaseSourceProvider;

  public FirebaseProvidesFactory(Provider<FirebaseChecker> firebaseSourceProvider) {
    this.firebaseSourceProvider = firebaseSourceProvider;
  }

  @Override
  public HealthChecker get() {
    return provideFirebase(firebaseSourceProvider.get());
  }

  public static FirebaseProvidesFactory create(
      Provider<FirebaseChecker> firebaseSourceProvider) {
    return new FirebaseProvidesFactory(firebaseSourceProvider);
  }

  public static HealthChecker provideFirebase(FirebaseChecker firebaseSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null HealthChecker never leaves this factory.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.INSTANCE.provideWalkRepository(firebaseSource));
  }
}
