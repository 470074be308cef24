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
  public final Provider<UserData> userDataProvider;

  public final Provider<Configuration> configurationProvider;

  public PermileWidgetMembersInjector(Provider<UserData> userDataProvider,
      Provider<Configuration> configurationProvider) {
    this.userDataProvider = userDataProvider;
    this.configurationProvider = configurationProvider;
  }

  public static MembersInjector<PermileWidget> create(Provider<UserData> userDataProvider,
      Provider<Configuration> configurationProvider) {
    return new PermileWidgetMembersInjector(userDataProvider, configurationProvider);
  }

  @Override
  public void injectMembers(PermileWidget instance) {
    injectUserData(instance, userDataProvider.get());
    injectConfiguration(instance, configurationProvider.get());
  }

  @InjectedFieldSignature("com.ralvivo.widget.permile.PermileWidget.userData")
  public static void injectUserData(PermileWidget instance, UserData userData) {
    instance.userData = userData;
  }

  @InjectedFieldSignature("com.ralvivo.widget.permile.PermileWidget.configuration")
  public static void injectConfiguration(PermileWidget instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
