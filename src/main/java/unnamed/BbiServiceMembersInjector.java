/*
 * Sets five fields of a BbiService from five providers. An instance built through create holds one
 * Provider per dependency, and injectMembers takes a value from each provider and hands it to the
 * static inject method that assigns the matching field. The static inject methods can also be
 * called alone to set a single field without any provider. They assign the fields directly from
 * another package, so those BbiService fields must be public.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.job.JobScheduler;

import com.ralvivo.bbi.service.BbiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BbiServiceMembersInjector implements MembersInjector<BbiService> {
   /**
    * Providers are stored rather than values, so every injectMembers call makes a new get on each
    * one; whether that yields a shared or a fresh object depends on the provider.
    */
   public final Provider<ActivityManager> activityManagerProvider;
   public final Provider<UserData> userDataProvider;
   public final Provider<PreferenceStore> configurationProvider;
   public final Provider<SessionManager> repositoryProvider;
   public final Provider<JobScheduler> jobSchedulerProvider;

   public BbiServiceMembersInjector(
      Provider<ActivityManager> activityManagerProvider,
      Provider<UserData> userDataProvider,
      Provider<PreferenceStore> configurationProvider,
      Provider<SessionManager> repositoryProvider,
      Provider<JobScheduler> jobSchedulerProvider
   ) {
      // No null check is made here; a null provider only fails later, when injectMembers calls get
      // on it.
      this.activityManagerProvider = activityManagerProvider;
      this.userDataProvider = userDataProvider;
      this.configurationProvider = configurationProvider;
      this.repositoryProvider = repositoryProvider;
      this.jobSchedulerProvider = jobSchedulerProvider;
   }

   public static MembersInjector<BbiService> create(
      Provider<ActivityManager> activityManagerProvider,
      Provider<UserData> userDataProvider,
      Provider<PreferenceStore> configurationProvider,
      Provider<SessionManager> repositoryProvider,
      Provider<JobScheduler> jobSchedulerProvider
   ) {
      return new BbiServiceMembersInjector(activityManagerProvider, userDataProvider, configurationProvider, repositoryProvider, jobSchedulerProvider);
   }

   @InjectedFieldSignature("com.ralvivo.bbi.service.BbiService.activityManager")
   public static void injectActivityManager(BbiService instance, ActivityManager activityManager) {
      // Overwrites any earlier value without checks, so calling it after injectMembers replaces
      // the injected ActivityManager.
      instance.activityManager = activityManager;
   }

   @InjectedFieldSignature("com.ralvivo.bbi.service.BbiService.userData")
   public static void injectUserData(BbiService instance, UserData userData) {
      instance.userData = userData;
   }

   @InjectedFieldSignature("com.ralvivo.bbi.service.BbiService.configuration")
   public static void injectConfiguration(BbiService instance, PreferenceStore configuration) {
      instance.configuration = configuration;
   }

   @InjectedFieldSignature("com.ralvivo.bbi.service.BbiService.repository")
   public static void injectRepository(BbiService instance, SessionManager repository) {
      instance.repository = repository;
   }

   @InjectedFieldSignature("com.ralvivo.bbi.service.BbiService.jobScheduler")
   public static void injectJobScheduler(BbiService instance, JobScheduler jobScheduler) {
      instance.jobScheduler = jobScheduler;
   }

   @Override
   public void injectMembers(BbiService instance) {
      // Fields are set in declaration order with one get per provider; if a get throws, the fields
      // set before it keep their new values and the later ones stay untouched.
      injectActivityManager(instance, this.activityManagerProvider.get());
      injectUserData(instance, this.userDataProvider.get());
      injectConfiguration(instance, this.configurationProvider.get());
      injectRepository(instance, this.repositoryProvider.get());
      injectJobScheduler(instance, this.jobSchedulerProvider.get());
   }
}
