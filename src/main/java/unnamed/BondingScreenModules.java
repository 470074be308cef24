/*
 * Registers the bonding screen's view model with Hilt using two Dagger modules. The
 * view-model-scoped module puts the view model into a map of ViewModel bindings keyed by its fully
 * qualified class name. The activity-retained module adds the same string to a key set, so the two
 * literals must stay identical.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.ralvivo.bbi.ui.screens.bonding.BondingScreenViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = BondingScreenViewModel.class
)
public final class BondingScreenModules {
  private BondingScreenModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BondingViewModelBindingModule {
    private BondingViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralvivo.bbi.ui.screens.bonding.BondingScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(BondingScreenViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class BondingKeySetModule {
    private BondingKeySetModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.ralvivo.bbi.ui.screens.bonding.BondingScreenViewModel";
    }
  }
}
