/*
 * Injects the one UserData field of an existing NotificationHistoryActivity. injectMembers
 * resolves the provider once per call and passes the value to the static setter, which can also be
 * called directly.
 */
package unnamed;

import com.ralvivo.ui.notification.NotificationHistoryActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NotificationHistoryActivityMembersInjector implements MembersInjector<NotificationHistoryActivity> {
  public final Provider<UserData> userDataProvider;

  public NotificationHistoryActivityMembersInjector(Provider<UserData> userDataProvider) {
    this.userDataProvider = userDataProvider;
  }

  public static MembersInjector<NotificationHistoryActivity> create(
      Provider<UserData> userDataProvider) {
    return new NotificationHistoryActivityMembersInjector(userDataProvider);
  }

  @Override
  public void injectMembers(NotificationHistoryActivity instance) {
    injectUserData(instance, userDataProvider.get());
  }

  @InjectedFieldSignature("com.ralvivo.ui.notification.NotificationHistoryActivity.userData")
  public static void injectUserData(NotificationHistoryActivity instance, UserData userData) {
    // The activity is in another package, so this assignment needs the field to stay public.
    instance.userData = userData;
  }
}
