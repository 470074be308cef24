package unnamed;

import com.ralvivo.bbi.ui.activity.main.MainConnectionActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Sets the @Inject fields of MainConnectionActivity; HiltComponents calls one method per field, named after the binding it
 * passes.
 */
@DaggerGenerated
public final class MainConnectionInjector {
  private MainConnectionInjector() {
  }

  @InjectedFieldSignature("com.ralvivo.bbi.ui.activity.main.MainConnectionActivity.repository")
  public static void injectSessionManager(MainConnectionActivity instance, SessionManager repository) {
    instance.repository = repository;
  }
}
