/*
 * Sets the two injected fields of a PedometerActivity from providers passed in at construction.
 * injectMembers asks each provider for a value and hands it to the static setters, which assign
 * the activity's fields directly.
 */
package unnamed;

import com.ralvivo.ui.pedometer.PedometerActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PedometerActivityInjector2 implements MembersInjector<PedometerActivity> {
    public final Provider<PreferenceStore> configurationProvider;

    public final Provider<UserRepository> userDataProvider;

    public PedometerActivityInjector2(Provider<PreferenceStore> configurationProvider,
            Provider<UserRepository> userDataProvider) {
        this.configurationProvider = configurationProvider;
        this.userDataProvider = userDataProvider;
    }

    public static MembersInjector<PedometerActivity> create(
            Provider<PreferenceStore> configurationProvider,
            Provider<UserRepository> userDataProvider) {
        return new PedometerActivityInjector2(configurationProvider, userDataProvider);
    }

    @Override
    public void injectMembers(PedometerActivity instance) {
        // get is called on every injection, so whether activities share an instance depends on how
        // each provider is bound.
        injectConfiguration(instance, configurationProvider.get());
        injectUserData(instance, userDataProvider.get());
    }

    /**
     * Static, so the field can be set without an injector instance; the annotation records which
     * activity field is the target.
     */
    @InjectedFieldSignature("com.ralvivo.ui.pedometer.PedometerActivity.configuration")
    public static void injectConfiguration(PedometerActivity instance,
            PreferenceStore configuration) {
        instance.configuration = configuration;
    }

    @InjectedFieldSignature("com.ralvivo.ui.pedometer.PedometerActivity.userData")
    public static void injectUserData(PedometerActivity instance, UserRepository userData) {
        instance.userData = userData;
    }
}
