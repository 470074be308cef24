/*
 * Registers NotificationHistoryViewModel with Hilt under its fully qualified class name. One
 * module adds it to the string-keyed ViewModel map in the ViewModel component; the other adds the
 * same name to the key set in the activity-retained component.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.ralvivo.ui.notification.NotificationHistoryViewModel;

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

@OriginatingElement(
    topLevelClass = NotificationHistoryViewModel.class
)
public final class NotificationHistoryViewModelHiltModule {
  private NotificationHistoryViewModelHiltModule() {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class NotificationHistoryViewModelBindsModule {
    private NotificationHistoryViewModelBindsModule() {
    }

    // Makes the constructed NotificationHistoryViewModel available from the Hilt map under this
    // key, which must equal the string returned by provideKey.
    @Binds
    @IntoMap
    @StringKey("com.ralvivo.ui.notification.NotificationHistoryViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(NotificationHistoryViewModel viewModel);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class NotificationHistoryViewModelKeySetModule {
    private NotificationHistoryViewModelKeySetModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must stay identical to the map key above, so the name listed in the key set has a map
      // entry to resolve to.
      return "com.ralvivo.ui.notification.NotificationHistoryViewModel";
    }
  }
}
