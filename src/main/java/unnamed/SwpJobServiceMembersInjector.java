/*
 * Dagger members injector that fills the configuration field of a SwpJobService with a UserSession
 * from the provider it was created with. injectMembers calls provider.get() each time and hands
 * the result to the static injectConfiguration, which can also be called directly with a session
 * already in hand.
 */
package unnamed;

import com.ralvivo.swp.jobservice.SwpJobService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SwpJobServiceMembersInjector implements MembersInjector<SwpJobService> {
    public final Provider<UserSession> provider;

    public SwpJobServiceMembersInjector(Provider<UserSession> provider2) {
        this.provider = provider2;
    }

    public static MembersInjector<SwpJobService> create(Provider<UserSession> provider2) {
        return new SwpJobServiceMembersInjector(provider2);
    }

    @InjectedFieldSignature("com.ralvivo.swp.jobservice.SwpJobService.configuration")
    public static void injectConfiguration(SwpJobService instance, UserSession configuration) {
        instance.configuration = configuration;
    }

    @Override
    public void injectMembers(SwpJobService instance) {
        injectConfiguration(instance, this.provider.get());
    }
}
