/*
 * Registers AlarmSettingViewModel with Hilt's view-model lookup in two halves. A
 * ViewModelComponent module binds the instance into a string-keyed map of ViewModel. An
 * ActivityRetainedComponent module contributes the same string into a key set. Both halves use the
 * fully qualified class name, so the map key and the key-set entry have to stay identical for the
 * model to be found.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.ralvivo.activity.config.screen.AlarmSettingViewModel;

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

/**
 * The binding for AlarmSettingViewModel.
 */
@OriginatingElement(
    topLevelClass = AlarmSettingViewModel.class
)
public final class AlarmSettingViewModelModules {
  /**
   * The outer class holds no state and only groups the two modules; the private constructor blocks
   * outside instantiation.
   */
  private AlarmSettingViewModelModules() {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class AlarmSettingViewModelBinding {
    private AlarmSettingViewModelBinding() {
    }

    // @Binds generates no factory body; Dagger reuses the provider of AlarmSettingViewModel and
    // files it in the @HiltViewModelMap map under the string key.
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ralvivo.activity.config.screen.AlarmSettingViewModel")
    public abstract ViewModel bindViewModel(AlarmSettingViewModel viewModel);
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class AlarmSettingViewModelKeys {
    private AlarmSettingViewModelKeys() {
    }

    /**
     * Returns a unique string key for the AlarmSettingViewModel class.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must match the @StringKey above character for character, otherwise the key set and the map
      // fall out of step.
      return "com.ralvivo.activity.config.screen.AlarmSettingViewModel";
    }
  }
}
