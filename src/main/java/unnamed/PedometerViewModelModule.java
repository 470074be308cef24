/*
 * Registers PedometerScreenViewModel with Hilt's view-model lookup in two parts: one module adds
 * its fully qualified class name to the key set, and the other binds the injected instance into
 * the view-model map under that same string. The two strings have to match exactly, or the map
 * entry sits under a different key from the one in the set.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.ralvivo.pedometer.ui.PedometerScreenViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = PedometerScreenViewModel.class)
public final class PedometerViewModelModule {
  private PedometerViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class PedometerViewModelKeyModule {
    private PedometerViewModelKeyModule() {
    }

    /**
     * Contributes to a set, so a second module providing the same string adds no new entry.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "com.ralvivo.pedometer.ui.PedometerScreenViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class PedometerViewModelBindsModule {
    private PedometerViewModelBindsModule() {
    }

    /**
     * Binds declares no body; Dagger supplies the PedometerScreenViewModel it can already
     * construct and stores it in the map typed as ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.ralvivo.pedometer.ui.PedometerScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindPedometerScreenViewModel(PedometerScreenViewModel viewModel);
  }
}
