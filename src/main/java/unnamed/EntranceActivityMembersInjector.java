package unnamed;

import com.ralvivo.activity.entrance.EntranceActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class EntranceActivityMembersInjector implements MembersInjector<EntranceActivity> {
  public final Provider<StartupValidator> inspectorProvider;

  public EntranceActivityMembersInjector(Provider<StartupValidator> inspectorProvider) {
    this.inspectorProvider = inspectorProvider;
  }

  public static MembersInjector<EntranceActivity> create(
      Provider<StartupValidator> inspectorProvider) {
    return new EntranceActivityMembersInjector(inspectorProvider);
  }

  @Override
  public void injectMembers(EntranceActivity instance) {
    injectInspector(instance, inspectorProvider.get());
  }

  @InjectedFieldSignature("com.ralvivo.activity.entrance.EntranceActivity.inspector")
  public static void injectInspector(EntranceActivity instance, StartupValidator inspector) {
    instance.inspector = inspector;
  }
}
