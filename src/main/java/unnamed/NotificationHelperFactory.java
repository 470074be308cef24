/*
 * Creates the TrackingNotifier for service-scoped injection. get() resolves the application
 * Context, the NotificationManager and the UserSession from their providers and passes them to
 * NotificationModule's companion. The component applies the service scope, so this factory builds
 * a new notifier on every get().
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class NotificationHelperFactory implements Factory<TrackingNotifier> {
  public final Provider<Context> contextProvider;

  public final Provider<NotificationManager> notificationManagerProvider;

  public final Provider<UserSession> dependencyProvider;

  public NotificationHelperFactory(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<UserSession> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public TrackingNotifier get() {
    // The three providers are resolved on every call, in argument order.
    return provideNotificationHelper(contextProvider.get(), notificationManagerProvider.get(), dependencyProvider.get());
  }

  public static NotificationHelperFactory create(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<UserSession> dependencyProvider) {
    return new NotificationHelperFactory(contextProvider, notificationManagerProvider, dependencyProvider);
  }

  public static TrackingNotifier provideNotificationHelper(Context context,
      NotificationManager notificationManager, UserSession dependency) {
    // If the module returns null, checkNotNullFromProvides throws here instead of letting a null
    // notifier be injected.
    return Preconditions.checkNotNullFromProvides(NotificationModule.Companion.provideNotificationHelper(context, notificationManager, dependency));
  }
}
