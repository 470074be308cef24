/*
 * Dagger members injector that fills the userData and configuration fields of a PushService.
 * create wraps the two providers. injectMembers takes one value from each provider and assigns it
 * through the static injectUserData and injectConfiguration helpers, which can also be called
 * directly with values already in hand.
 */
package unnamed;

import com.ralvivo.push.PushService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PushServiceMembersInjector implements MembersInjector<PushService> {
  public final Provider<UserData> userDataProvider;

  public final Provider<PreferenceStore> configurationProvider;

  public PushServiceMembersInjector(Provider<UserData> userDataProvider,
      Provider<PreferenceStore> configurationProvider) {
    this.userDataProvider = userDataProvider;
    this.configurationProvider = configurationProvider;
  }

  public static MembersInjector<PushService> create(Provider<UserData> userDataProvider,
      Provider<PreferenceStore> configurationProvider) {
    return new PushServiceMembersInjector(userDataProvider, configurationProvider);
  }

  @Override
  public void injectMembers(PushService instance) {
    // Values are fetched from the providers on every call, so whether services share instances
    // depends on the providers' scope. User data is set before configuration.
    injectUserData(instance, userDataProvider.get());
    injectConfiguration(instance, configurationProvider.get());
  }

  @InjectedFieldSignature("com.ralvivo.push.PushService.userData")
  public static void injectUserData(PushService instance, UserData userData) {
    instance.userData = userData;
  }

  @InjectedFieldSignature("com.ralvivo.push.PushService.configuration")
  public static void injectConfiguration(PushService instance, PreferenceStore configuration) {
    instance.configuration = configuration;
  }
}
