/*
 * Fills the three injected fields of a PedometerService from providers. injectMembers reads each
 * provider once per call, in the order data controller, step counter, notification manager, and
 * assigns each value through a static setter. Those setters can also be called one at a time to
 * set a single field.
 */
package unnamed;

import android.app.NotificationManager;

import com.ralvivo.pedometer.PedometerService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PedometerServiceMembersInjector implements MembersInjector<PedometerService> {
  /**
   * Field names follow the service's fields, not the value types: dataController holds a
   * StepCounterViewModel and stepCounter holds a SensorStateSource.
   */
  public final Provider<StepCounterViewModel> dataControllerProvider;

  public final Provider<SensorStateSource> stepCounterProvider;

  public final Provider<NotificationManager> notificationManagerProvider;

  public PedometerServiceMembersInjector(Provider<StepCounterViewModel> dataControllerProvider,
      Provider<SensorStateSource> stepCounterProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.dataControllerProvider = dataControllerProvider;
    this.stepCounterProvider = stepCounterProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<PedometerService> create(
      Provider<StepCounterViewModel> dataControllerProvider,
      Provider<SensorStateSource> stepCounterProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new PedometerServiceMembersInjector(dataControllerProvider, stepCounterProvider, notificationManagerProvider);
  }

  @Override
  public void injectMembers(PedometerService instance) {
    // Each call asks the providers again, so whether the service gets a shared or a fresh object
    // depends on each binding's scope. If a provider throws, the fields after it stay unset.
    injectDataController(instance, dataControllerProvider.get());
    injectStepCounter(instance, stepCounterProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  /**
   * Writes straight to the field, so that field must stay accessible from this package; the
   * annotation records which field is targeted.
   */
  @InjectedFieldSignature("com.ralvivo.pedometer.PedometerService.dataController")
  public static void injectDataController(PedometerService instance,
      StepCounterViewModel dataController) {
    instance.dataController = dataController;
  }

  @InjectedFieldSignature("com.ralvivo.pedometer.PedometerService.stepCounter")
  public static void injectStepCounter(PedometerService instance, SensorStateSource stepCounter) {
    instance.stepCounter = stepCounter;
  }

  @InjectedFieldSignature("com.ralvivo.pedometer.PedometerService.notificationManager")
  public static void injectNotificationManager(PedometerService instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
