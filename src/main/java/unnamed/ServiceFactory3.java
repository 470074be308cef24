/*
 * Builds a CacheUploadCoordinator on demand. get pulls a Context, EventSource, UserSession,
 * TripOutput and EventReporter2 from its providers and passes them to provideService, which
 * delegates to ServiceModule.Companion.provideCoordinator. The scope metadata marks the result as
 * service-scoped, so reuse within a service is left to the component that holds this factory. The
 * context comes from the application-context qualifier.
 */
package unnamed;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
public final class ServiceFactory3 implements Factory<CacheUploadCoordinator> {
   public final Provider<Context> contextProvider;
   public final Provider<EventSource> eventSourceProvider;
   public final Provider<UserSession> userSessionProvider;
   public final Provider<TripOutput> fileProcessorProvider;
   public final Provider<EventReporter2> eventReporterProvider;

   public ServiceFactory3(
      Provider<Context> contextProvider,
      Provider<EventSource> eventSourceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<TripOutput> fileProcessorProvider,
      Provider<EventReporter2> eventReporterProvider
   ) {
      this.contextProvider = contextProvider;
      this.eventSourceProvider = eventSourceProvider;
      this.userSessionProvider = userSessionProvider;
      this.fileProcessorProvider = fileProcessorProvider;
      this.eventReporterProvider = eventReporterProvider;
   }

   public static ServiceFactory3 create(
      Provider<Context> contextProvider,
      Provider<EventSource> eventSourceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<TripOutput> fileProcessorProvider,
      Provider<EventReporter2> eventReporterProvider
   ) {
      return new ServiceFactory3(contextProvider, eventSourceProvider, userSessionProvider, fileProcessorProvider, eventReporterProvider);
   }

   public static CacheUploadCoordinator provideService(
      Context context, EventSource eventSource, UserSession userSession, TripOutput fileProcessor, EventReporter2 eventReporter
   ) {
      // checkNotNullFromProvides throws a NullPointerException if provideCoordinator returns null,
      // so get never hands out null.
      return Preconditions.checkNotNullFromProvides(
         ServiceModule.Companion.provideCoordinator(context, eventSource, userSession, fileProcessor, eventReporter)
      );
   }

   @Override
   public CacheUploadCoordinator get() {
      // Each get call draws fresh values from all five providers in parameter order and asks the
      // module for a coordinator again; no caching is done here.
      return provideService(
         this.contextProvider.get(),
         this.eventSourceProvider.get(),
         this.userSessionProvider.get(),
         this.fileProcessorProvider.get(),
         this.eventReporterProvider.get()
      );
   }
}
