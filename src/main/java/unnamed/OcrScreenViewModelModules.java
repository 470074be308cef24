/*
 * Registers OcrScreenViewModel with Hilt's view-model lookup. A ViewModelComponent module binds it
 * into the string-keyed ViewModel map. An ActivityRetainedComponent module contributes the same
 * fully qualified name to the key set. The two strings have to stay identical for the model to be
 * resolved.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.ralvivo.cardocr.ui.OcrScreenViewModel;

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
 * The binding for OcrScreenViewModel.
 */
@OriginatingElement(
    topLevelClass = OcrScreenViewModel.class
)
public final class OcrScreenViewModelModules {
  /**
   * Holds no state; the private constructor keeps the grouping class from being instantiated
   * outside.
   */
  private OcrScreenViewModelModules() {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class OcrScreenViewModelBinding {
    private OcrScreenViewModelBinding() {
    }

    // @Binds adds no factory code; Dagger reuses the OcrScreenViewModel provider and stores it in
    // the @HiltViewModelMap map under the string key.
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ralvivo.cardocr.ui.OcrScreenViewModel")
    public abstract ViewModel bindViewModel(OcrScreenViewModel viewModel);
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class OcrScreenViewModelKeys {
    private OcrScreenViewModelKeys() {
    }

    /**
     * Returns a unique string key for the OcrScreenViewModel class.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must equal the @StringKey on bindViewModel exactly, or the key set and the map disagree.
      return "com.ralvivo.cardocr.ui.OcrScreenViewModel";
    }
  }
}
