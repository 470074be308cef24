/*
 * Hilt module in the service component: one CacheUploadCoordinator is built per service, because
 * @ServiceScoped keeps the provided object for that component's lifetime.
 */
package unnamed

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped

/** The SWP service's trip recorder: GPS points into trip files, handed to the trip uploader. */
@Module
@InstallIn(ServiceComponent::class)
abstract class ServiceModule {
    companion object {
        @Provides
        @ServiceScoped
        fun provideCoordinator(
            @ApplicationContext context: Context,
            eventSource: EventSource,
            userSession: UserSession,
            fileProcessor: TripOutput,
            eventReporter: EventReporter2,
        ): CacheUploadCoordinator = CacheUploadCoordinator(context, eventSource, fileProcessor)
    }
}
