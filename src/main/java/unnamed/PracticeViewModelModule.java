/*
 * Registers PracticeScreenViewModel with Hilt in two parts: the key module puts the class's fully
 * qualified name into the key set for the retained activity scope, and the binds module maps that
 * same name to the injected instance in the view-model scope. Editing either string alone leaves
 * the two sides keyed differently.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.ralvivo.bbi.ui.screens.practice.PracticeScreenViewModel;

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

@OriginatingElement(topLevelClass = PracticeScreenViewModel.class)
public final class PracticeViewModelModule {
  private PracticeViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class PracticeViewModelKeyModule {
    private PracticeViewModelKeyModule() {
    }

    /**
     * Into a set, so duplicate keys from several modules collapse into one entry;
     * PracticeViewModelKeyFactory calls this method directly.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "com.ralvivo.bbi.ui.screens.practice.PracticeScreenViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class PracticeViewModelBindsModule {
    private PracticeViewModelBindsModule() {
    }

    /**
     * The StringKey value must equal the string returned by provideViewModelKey above, character
     * for character.
     */
    @Binds
    @IntoMap
    @StringKey("com.ralvivo.bbi.ui.screens.practice.PracticeScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindPracticeScreenViewModel(PracticeScreenViewModel viewModel);
  }
}
