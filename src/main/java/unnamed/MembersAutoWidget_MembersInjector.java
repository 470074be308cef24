/*
 * Dagger members injector for MembersAutoWidget: injectMembers takes one value from each of its
 * two providers and writes them into the widget's userData and configuration fields through the
 * static inject methods. Those static methods can also set a single field directly, without a
 * provider.
 */
package unnamed;

import com.ralvivo.widget.membersauto.MembersAutoWidget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MembersAutoWidget_MembersInjector implements MembersInjector<MembersAutoWidget> {
    public final Provider<LoginSessionStore> userDataProvider;

    public final Provider<PreferenceStore> configurationProvider;

    public MembersAutoWidget_MembersInjector(
            Provider<LoginSessionStore> userDataProvider,
            Provider<PreferenceStore> configurationProvider
    ) {
        this.userDataProvider = userDataProvider;
        this.configurationProvider = configurationProvider;
    }

    public static MembersInjector<MembersAutoWidget> create(
            Provider<LoginSessionStore> userDataProvider,
            Provider<PreferenceStore> configurationProvider
    ) {
        return new MembersAutoWidget_MembersInjector(userDataProvider, configurationProvider);
    }

    @InjectedFieldSignature("com.ralvivo.widget.membersauto.MembersAutoWidget.userData")
    public static void injectUserData(MembersAutoWidget instance, LoginSessionStore userData) {
        instance.userData = userData;
    }

    @InjectedFieldSignature("com.ralvivo.widget.membersauto.MembersAutoWidget.configuration")
    public static void injectConfiguration(MembersAutoWidget instance, PreferenceStore configuration) {
        instance.configuration = configuration;
    }

    @Override
    public void injectMembers(MembersAutoWidget instance) {
        // Fields are filled in a fixed order, user data first. Each call asks the providers again,
        // so whether instances are shared depends on how the providers are scoped.
        injectUserData(instance, userDataProvider.get());
        injectConfiguration(instance, configurationProvider.get());
    }
}
