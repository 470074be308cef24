/*
 * Fills a PermileWidget's two injectable fields from Dagger providers: a login session store and a
 * preference store. The injector keeps one provider per field. On each injectMembers call it takes
 * a fresh value from each provider and passes it to a static setter that writes the field
 * directly. Those setters can also be called on their own with values already in hand.
 */
package unnamed;

import com.ralvivo.widget.permile.PermileWidget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PermileWidgetMembersInjector implements MembersInjector<PermileWidget> {
  public final Provider<LoginSessionStore> userDataProvider;

  public final Provider<PreferenceStore> configurationProvider;

  public PermileWidgetMembersInjector(Provider<LoginSessionStore> userDataProvider,
      Provider<PreferenceStore> configurationProvider) {
    this.userDataProvider = userDataProvider;
    this.configurationProvider = configurationProvider;
  }

  public static MembersInjector<PermileWidget> create(Provider<LoginSessionStore> userDataProvider,
      Provider<PreferenceStore> configurationProvider) {
    return new PermileWidgetMembersInjector(userDataProvider, configurationProvider);
  }

  @Override
  public void injectMembers(PermileWidget instance) {
    // User data is always assigned before configuration, and each get() may return a new or shared
    // object depending on how the provider is scoped.
    injectUserData(instance, userDataProvider.get());
    injectConfiguration(instance, configurationProvider.get());
  }

  @InjectedFieldSignature("com.ralvivo.widget.permile.PermileWidget.userData")
  public static void injectUserData(PermileWidget instance, LoginSessionStore userData) {
    // The field is written with no check, so a null argument leaves the field null.
    instance.userData = userData;
  }

  @InjectedFieldSignature("com.ralvivo.widget.permile.PermileWidget.configuration")
  public static void injectConfiguration(PermileWidget instance, PreferenceStore configuration) {
    instance.configuration = configuration;
  }
}
