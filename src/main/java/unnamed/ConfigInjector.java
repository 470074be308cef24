/*
 * Holds four static setters, and each copies one dependency into a field of a
 * ConfigComposeActivity with no null check or other logic.
 */
package unnamed;

import com.ralvivo.activity.config.navigation.ConfigComposeActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Sets the @Inject fields of ConfigComposeActivity; HiltComponents calls one method per field, named after the binding it
 * passes.
 */
@DaggerGenerated
public final class ConfigInjector {
  /**
   * The private constructor leaves only the static setters usable.
   */
  private ConfigInjector() {
  }

  /**
   * The annotation records the fully qualified field that each setter writes; the method name
   * follows the bound type, so injectPreferenceStore fills configuration.
   */
  @InjectedFieldSignature("com.ralvivo.activity.config.navigation.ConfigComposeActivity.configuration")
  public static void injectPreferenceStore(ConfigComposeActivity instance, PreferenceStore configuration) {
    // This is a direct field write, so the activity's fields cannot be private.
    instance.configuration = configuration;
  }

  @InjectedFieldSignature("com.ralvivo.activity.config.navigation.ConfigComposeActivity.userData")
  public static void injectUserRepository(ConfigComposeActivity instance, UserRepository userData) {
    instance.userData = userData;
  }

  /**
   * Takes a BbiRepository and writes it to bbiRepository.
   */
  @InjectedFieldSignature("com.ralvivo.activity.config.navigation.ConfigComposeActivity.bbiRepository")
  public static void injectSessionManager(ConfigComposeActivity instance, BbiRepository bbiRepository) {
    instance.bbiRepository = bbiRepository;
  }

  @InjectedFieldSignature("com.ralvivo.activity.config.navigation.ConfigComposeActivity.notificationManager")
  public static void injectNotificationManager(ConfigComposeActivity instance, androidx.core.app.NotificationManagerCompat notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
