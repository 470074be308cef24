/*
 * Dagger factory supplying the view model key string from PermissionViewModelKeyModule; it keeps
 * no state, so create hands out one shared instance held in InstanceHolder, and get simply calls
 * the static provideKey.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ScreenViewModelKeyFactory implements Factory<String> {
    @Override
    public String get() {
        return provideKey();
    }

    public static ScreenViewModelKeyFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideKey() {
        // Throws NullPointerException if the provider method returns null.
        return Preconditions.checkNotNullFromProvides(PermissionScreenViewModelHiltModules.PermissionViewModelKeyModule.providePermissionViewModelKey());
    }

    public static final class InstanceHolder {
        public static final ScreenViewModelKeyFactory INSTANCE = new ScreenViewModelKeyFactory();

        private InstanceHolder() {
        }
    }
}
