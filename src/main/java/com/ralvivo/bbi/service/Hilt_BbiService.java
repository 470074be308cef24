/*
 * Gives a service a lazily created ServiceComponentManager and injects the service's dependencies
 * from onCreate, before the superclass onCreate runs. componentManager uses double-checked locking
 * so all callers share one manager. generatedComponent delegates to that manager, and inject casts
 * the component it returns to BbiServiceInjector.
 */
package com.ralvivo.bbi.service;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.StringDecoder;
import unnamed.BbiServiceInjector;

public abstract class Hilt_BbiService extends Service implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a manager created under the lock is seen by threads that take the unlocked null
   * check.
   */
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Not volatile and not locked; inject reads and writes it without synchronization.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag is assigned before the injector call, so its value depends only on the parsed
      // decoded string being above zero, not on whether injection then succeeds.
      injected = Integer.parseInt(StringDecoder.decodeText(-1036203690, -219486347, -1701105865, new byte[]{-18}, false)) > 0 ? true : false;
      ((BbiServiceInjector) generatedComponent()).inject((BbiService) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate so injected fields are ready for any subclass code that
    // runs after it.
    inject();
    super.onCreate();
  }
}
