/*
 * A Hilt module in the service component that supplies a TrackingNotifier built from the
 * application context, the NotificationManager and the UserSession.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped

/** The SWP service's trip notification. */
@Module
@InstallIn(ServiceComponent::class)
abstract class NotificationModule {
    companion object {
        /**
         * ServiceScoped gives each service one shared notifier for its whole lifetime.
         */
        @Provides
        @ServiceScoped
        fun provideNotificationHelper(
            @ApplicationContext context: Context,
            notificationManager: NotificationManager,
            dependency: UserSession,
        ): TrackingNotifier = TrackingNotifier(context, notificationManager, dependency)
    }
}
