/*
 * Supplies the practice view-model key as a Dagger Factory, delegating to
 * PracticeViewModelModule's provider and sharing one stateless instance through a lazily loaded
 * holder class.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PracticeViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelKey();
  }

  public static PracticeViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideViewModelKey() {
    // checkNotNullFromProvides throws NullPointerException if the provider returns null; the
    // provider here returns a string literal.
    return Preconditions.checkNotNullFromProvides(PracticeViewModelModule.PracticeViewModelKeyModule.provideViewModelKey());
  }

  public static final class InstanceHolder {
    public static final PracticeViewModelKeyFactory INSTANCE = new PracticeViewModelKeyFactory();

    private InstanceHolder() {
    }
  }
}
