/*
 * Dagger factory that supplies the UserAuthService by calling
 * AppProvidersModule.INSTANCE.provideClientStore on every get, with a single shared factory
 * created lazily through the InstanceHolder class.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ServiceFactory implements Factory<UserAuthService> {

    public static final class InstanceHolder {
        public static final ServiceFactory INSTANCE = new ServiceFactory();

        private InstanceHolder() {
        }
    }

    @Override
    public UserAuthService get() {
        return provide();
    }

    public static ServiceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static UserAuthService provide() {
        // Throws a NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(AppProvidersModule.INSTANCE.provideClientStore());
    }
}
