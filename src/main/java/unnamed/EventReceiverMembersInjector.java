/*
 * Dagger members injector that fills EventReceiver's configuration field with a UserSession.
 * injectMembers asks the provider for a value on each call and hands it to the static
 * injectConfiguration, which only assigns the field. create is the factory entry point that
 * generated component code calls.
 */
package unnamed;

import com.ralvivo.swp.broadcast.EventReceiver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class EventReceiverMembersInjector implements MembersInjector<EventReceiver> {
  public final Provider<UserSession> configurationProvider;

  public EventReceiverMembersInjector(Provider<UserSession> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  public static MembersInjector<EventReceiver> create(
      Provider<UserSession> configurationProvider) {
    return new EventReceiverMembersInjector(configurationProvider);
  }

  @Override
  public void injectMembers(EventReceiver instance) {
    // The provider is queried at injection time rather than when the injector is built, so each
    // injection gets whatever the session's binding hands out then.
    injectConfiguration(instance, configurationProvider.get());
  }

  @InjectedFieldSignature("com.ralvivo.swp.broadcast.EventReceiver.configuration")
  public static void injectConfiguration(EventReceiver instance, UserSession configuration) {
    instance.configuration = configuration;
  }
}
