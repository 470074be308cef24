package unnamed;

import com.ralvivo.bbi.ui.activity.extra.ExtraConnectionActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Sets the @Inject fields of ExtraConnectionActivity; HiltComponents calls one method per field, named after the binding it
 * passes.
 */
@DaggerGenerated
public final class ExtraConnectionInjector {
  private ExtraConnectionInjector() {
  }

  @InjectedFieldSignature("com.ralvivo.bbi.ui.activity.extra.ExtraConnectionActivity.repository")
  public static void injectSessionManager(ExtraConnectionActivity instance, SessionManager repository) {
    instance.repository = repository;
  }
}
