/*
 * Supplies a String key through a Dagger factory that delegates to a static provides method.
 * create always returns the single shared instance held by InstanceHolder.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@DaggerGenerated
@ScopeMetadata
public final class ViewModelKeySetFactory implements Factory<String> {
    @Override
    public String get() {
        return provideString();
    }

    public static ViewModelKeySetFactory create() {
        return ViewModelKeySetFactory.InstanceHolder.INSTANCE;
    }

    public static String provideString() {
        // checkNotNullFromProvides throws NullPointerException if the provided key is null, so get
        // never returns null.
        return Preconditions.checkNotNullFromProvides(OcrScreenViewModelModules.OcrScreenViewModelKeys.provideViewModelKey());
    }

    public static final class InstanceHolder {
        public static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory();

        private InstanceHolder() {}
    }
}
