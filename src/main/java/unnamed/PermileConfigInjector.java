package unnamed;

import com.ralvivo.widget.permile.PermileWidgetConfigActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Sets the @Inject fields of PermileWidgetConfigActivity; HiltComponents calls one method per field, named after the binding it
 * passes.
 */
@DaggerGenerated
public final class PermileConfigInjector {
  private PermileConfigInjector() {
  }

  @InjectedFieldSignature("com.ralvivo.widget.permile.PermileWidgetConfigActivity.configuration")
  public static void injectPreferenceStore(PermileWidgetConfigActivity instance, PreferenceStore configuration) {
    instance.configuration = configuration;
  }

  @InjectedFieldSignature("com.ralvivo.widget.permile.PermileWidgetConfigActivity.userData")
  public static void injectUserRepository(PermileWidgetConfigActivity instance, LoginSessionStore userData) {
    instance.userData = userData;
  }
}
