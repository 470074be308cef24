/*
 * Makes a service injectable: onCreate calls inject() first, which gets the service component from
 * a lazily built ServiceComponentManager and injects the subclass instance. The manager is created
 * at most once under componentLock, and the injected flag stops later inject() calls from
 * injecting again.
 */
package com.ralvivo.pedometer;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.PedometerServiceEntryPoint;
import unnamed.StringDecoder;

/**
 * Injectable base of {@link PedometerService} that holds a {@link ServiceComponentManager}.
 */
public abstract class Hilt_PedometerService extends Service implements GeneratedComponentManagerHolder {

  /**
   * Volatile so the unlocked first check in componentManager() never sees a half-built manager.
   */
  public volatile ServiceComponentManager cachedComponentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injecting before super.onCreate means a subclass that calls super.onCreate first has its
    // fields ready before its own code runs.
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
      // The flag becomes true only if the decoded text parses to a positive integer; non-numeric
      // text makes parseInt throw before injection happens.
      injected = Integer.parseInt(StringDecoder.decodePedometer(-89596847, 52436461, 538993204, -98641498, new byte[]{104}, false)) > 0;
      ((PedometerServiceEntryPoint) generatedComponent()).injectPedometerService(((PedometerService) UnsafeCasts.unsafeCast(this)));
    }
  }
}
