package unnamed;

import com.ralvivo.bbi.plug.ble.BleEventReceiver;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Sets the @Inject fields of BleEventReceiver; HiltComponents calls one method per field, named after the binding it
 * passes.
 */
@DaggerGenerated
public final class BleEventInjector {
  private BleEventInjector() {
  }

  @InjectedFieldSignature("com.ralvivo.bbi.plug.ble.BleEventReceiver.repository")
  public static void injectSessionManager(BleEventReceiver instance, SessionManager repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.ralvivo.bbi.plug.ble.BleEventReceiver.userData")
  public static void injectUserRepository(BleEventReceiver instance, UserData userData) {
    instance.userData = userData;
  }
}
