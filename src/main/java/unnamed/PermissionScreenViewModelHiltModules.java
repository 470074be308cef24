/*
 * Registers PermissionScreenViewModel with Hilt's view model support in two modules. One adds the
 * view model's class name to the key set in the activity-retained component. The other binds the
 * view model into the string-keyed view model map in the view model component. The outer class
 * only groups the two and cannot be instantiated.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.ralvivo.bbi.ui.screens.permission.PermissionScreenViewModel;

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
        topLevelClass = PermissionScreenViewModel.class
)
public final class PermissionScreenViewModelHiltModules {
    private PermissionScreenViewModelHiltModules() {
    }

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class PermissionViewModelKeyModule {
        private PermissionViewModelKeyModule() {
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String providePermissionViewModelKey() {
            // This string must stay identical to the StringKey on bindPermissionViewModel, since
            // the key set entry and the map key name the same view model.
            return "com.ralvivo.bbi.ui.screens.permission.PermissionScreenViewModel";
        }
    }

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class PermissionViewModelBindingModule {
        private PermissionViewModelBindingModule() {
        }

        // Binds rather than provides: the map entry is the PermissionScreenViewModel instance
        // Dagger already knows how to build, exposed as ViewModel.
        @Binds
        @IntoMap
        @StringKey("com.ralvivo.bbi.ui.screens.permission.PermissionScreenViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindPermissionViewModel(PermissionScreenViewModel viewModel);
    }
}
