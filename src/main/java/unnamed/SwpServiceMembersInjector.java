package unnamed;

import android.app.job.JobScheduler;
import android.bluetooth.BluetoothManager;

import com.ralvivo.swp.SwpService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SwpServiceMembersInjector implements MembersInjector<SwpService> {
  public final Provider<UserSession> configurationProvider;

  public final Provider<TrackingNotifier> notificationUnitProvider;

  public final Provider<BluetoothManager> bluetoothManagerProvider;

  public final Provider<JobScheduler> jobSchedulerProvider;

  public final Provider<CacheUploadCoordinator> trackerProvider;

  public final Provider<EventReporter2> loggerProvider;

  public SwpServiceMembersInjector(Provider<UserSession> configurationProvider,
      Provider<TrackingNotifier> notificationUnitProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<CacheUploadCoordinator> trackerProvider,
      Provider<EventReporter2> loggerProvider) {
    this.configurationProvider = configurationProvider;
    this.notificationUnitProvider = notificationUnitProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.trackerProvider = trackerProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<SwpService> create(
      Provider<UserSession> configurationProvider,
      Provider<TrackingNotifier> notificationUnitProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<CacheUploadCoordinator> trackerProvider,
      Provider<EventReporter2> loggerProvider) {
    return new SwpServiceMembersInjector(configurationProvider, notificationUnitProvider, bluetoothManagerProvider, jobSchedulerProvider, trackerProvider, loggerProvider);
  }

  @Override
  public void injectMembers(SwpService instance) {
    injectConfiguration(instance, configurationProvider.get());
    injectNotificationUnit(instance, notificationUnitProvider.get());
    injectBluetoothManager(instance, bluetoothManagerProvider.get());
    injectJobScheduler(instance, jobSchedulerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  @InjectedFieldSignature("com.ralvivo.swp.SwpService.configuration")
  public static void injectConfiguration(SwpService instance, UserSession configuration) {
    instance.configuration = configuration;
  }

  @InjectedFieldSignature("com.ralvivo.swp.SwpService.notificationUnit")
  public static void injectNotificationUnit(SwpService instance,
      TrackingNotifier notificationUnit) {
    instance.notificationUnit = notificationUnit;
  }

  @InjectedFieldSignature("com.ralvivo.swp.SwpService.bluetoothManager")
  public static void injectBluetoothManager(SwpService instance,
      BluetoothManager bluetoothManager) {
    instance.bluetoothManager = bluetoothManager;
  }

  @InjectedFieldSignature("com.ralvivo.swp.SwpService.jobScheduler")
  public static void injectJobScheduler(SwpService instance, JobScheduler jobScheduler) {
    instance.jobScheduler = jobScheduler;
  }

  @InjectedFieldSignature("com.ralvivo.swp.SwpService.tracker")
  public static void injectTracker(SwpService instance, CacheUploadCoordinator tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.ralvivo.swp.SwpService.logger")
  public static void injectLogger(SwpService instance, EventReporter2 logger) {
    instance.logger = logger;
  }
}
