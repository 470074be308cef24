/*
 * Makes a push listener service injectable: onCreate runs inject() before the base class's
 * onCreate, and inject() fetches the service component from a ServiceComponentManager created
 * lazily under componentLock, then injects the subclass instance. The injected flag keeps further
 * inject() calls from injecting a second time.
 */
package com.ralvivo.push;

import androidx.annotation.CallSuper;

import com.veltania.pushlib.SafeOnFcmListenerService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.PushComponent;
import unnamed.StringDecoder;

/**
 * Injectable base of {@link PushService} that holds a {@link ServiceComponentManager}.
 */
public abstract class Hilt_PushService extends SafeOnFcmListenerService implements GeneratedComponentManagerHolder {

  /**
   * Volatile so a thread that skips the lock in componentManager() still reads a complete manager.
   */
  public volatile ServiceComponentManager cachedComponentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public Hilt_PushService() {}

  public Hilt_PushService(int value) {
    // The int goes straight to the push listener base class; injection does not depend on which
    // constructor ran.
    super(value);
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Runs before super.onCreate so the subclass's dependencies exist before the base class starts
    // its own setup.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking so the manager is created only once.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /** This is only called once in {@link #componentManager()}. */
  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      // True only when the decoded string parses to a positive integer; a non-numeric string makes
      // parseInt throw and skips the injection call.
      injected = Integer.parseInt(StringDecoder.decodePush(1807168257, 1816095013, new byte[]{18}, false)) > 0;
      ((PushComponent) generatedComponent()).injectPushService(((PushService) UnsafeCasts.unsafeCast(this)));
    }
  }
}
