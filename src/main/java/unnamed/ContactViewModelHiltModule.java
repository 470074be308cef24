/*
 * Registers ContactViewModel with Hilt under its fully qualified class name, in two halves
 * installed in different components: a map binding in the ViewModel component and a key-set entry
 * in the activity-retained component.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.ralvivo.ui.contacts.ContactViewModel;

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
    topLevelClass = ContactViewModel.class
)
public final class ContactViewModelHiltModule {
  private ContactViewModelHiltModule() {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class ContactViewModelBindsModule {
    private ContactViewModelBindsModule() {
    }

    // Puts the constructed ContactViewModel into the Hilt ViewModel map under this key, which must
    // equal the string returned by provideKey.
    @Binds
    @IntoMap
    @StringKey("com.ralvivo.ui.contacts.ContactViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ContactViewModel viewModel);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class ContactViewModelKeySetModule {
    private ContactViewModelKeySetModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must match the map key above character for character, so the name listed in the key set
      // has a map entry to resolve to.
      return "com.ralvivo.ui.contacts.ContactViewModel";
    }
  }
}
