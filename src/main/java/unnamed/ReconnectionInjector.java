package unnamed;

import com.ralvivo.bbi.ui.activity.reconnect.ReconnectionActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Sets the @Inject fields of ReconnectionActivity; HiltComponents calls one method per field, named after the binding it
 * passes.
 */
@DaggerGenerated
public final class ReconnectionInjector {
  private ReconnectionInjector() {
  }

  @InjectedFieldSignature("com.ralvivo.bbi.ui.activity.reconnect.ReconnectionActivity.repository")
  public static void injectSessionManager(ReconnectionActivity instance, SessionManager repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.ralvivo.bbi.ui.activity.reconnect.ReconnectionActivity.userData")
  public static void injectUserRepository(ReconnectionActivity instance, UserData userData) {
    instance.userData = userData;
  }
}
