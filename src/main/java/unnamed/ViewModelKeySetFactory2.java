package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetFactory2 implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(HiltModules.keySetHolder.provideKeySet());
  }

  public static ViewModelKeySetFactory2 create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final ViewModelKeySetFactory2 INSTANCE = new ViewModelKeySetFactory2();

    private InstanceHolder() {}
  }
}
