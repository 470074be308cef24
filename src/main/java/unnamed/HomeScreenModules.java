/*
 * Registers the home screen's view model with Hilt through two Dagger modules. One module binds
 * the view model into Hilt's ViewModel map, keyed by its fully qualified class name, inside the
 * view-model component. The other module adds the same name to the key set in the
 * activity-retained component. Lookup relies on both string literals matching.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.ralvivo.bbi.ui.screens.home.HomeScreenViewModel;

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
    topLevelClass = HomeScreenViewModel.class
)
public final class HomeScreenModules {
  private HomeScreenModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class HomeViewModelBindingModule {
    private HomeViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ralvivo.bbi.ui.screens.home.HomeScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(HomeScreenViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class HomeKeySetModule {
    private HomeKeySetModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must equal the @StringKey value above, character for character.
      return "com.ralvivo.bbi.ui.screens.home.HomeScreenViewModel";
    }
  }
}
