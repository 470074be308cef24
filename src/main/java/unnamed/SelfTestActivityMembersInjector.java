package unnamed;

import com.ralvivo.activity.SelfTestActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SelfTestActivityMembersInjector implements MembersInjector<SelfTestActivity> {
  public final Provider<SelfTestConfiguration> configurationProvider;

  public SelfTestActivityMembersInjector(
      Provider<SelfTestConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  public static MembersInjector<SelfTestActivity> create(
      Provider<SelfTestConfiguration> configurationProvider) {
    return new SelfTestActivityMembersInjector(configurationProvider);
  }

  @Override
  public void injectMembers(SelfTestActivity instance) {
    injectConfiguration(instance, configurationProvider.get());
  }

  @InjectedFieldSignature("com.ralvivo.activity.SelfTestActivity.configuration")
  public static void injectConfiguration(SelfTestActivity instance,
      SelfTestConfiguration configuration) {
    instance.configuration = configuration;
  }
}
