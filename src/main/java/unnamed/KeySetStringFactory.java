/*
 * Dagger factory supplying the bonding screen's ViewModel key string, qualified as a
 * HiltViewModelMap key-set entry, taken from BondingScreenModules.BondingKeySetModule.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class KeySetStringFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  /**
   * Fails with an exception if provideKey returns null, instead of passing null into the key set.
   */
  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(BondingScreenModules.BondingKeySetModule.provideKey());
  }

  /**
   * The factory holds no state, so every call returns one shared instance, created the first time
   * InstanceHolder is used.
   */
  public static KeySetStringFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final KeySetStringFactory INSTANCE = new KeySetStringFactory();

    private InstanceHolder() {
    }
  }
}
