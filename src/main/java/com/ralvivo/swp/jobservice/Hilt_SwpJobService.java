/*
 * Gives a JobService lazy access to a Hilt service component, and uses that component to inject
 * the concrete SwpJobService when onCreate runs. componentManager builds the manager once under a
 * lock. generatedComponent reads the component through that manager. inject has the component fill
 * the service's fields before the platform onCreate continues.
 */
package com.ralvivo.swp.jobservice;

import android.app.job.JobService;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.StringDecoder;
import unnamed.SwpJobServiceInjector;

public abstract class Hilt_SwpJobService extends JobService implements GeneratedComponentManagerHolder {

  public volatile ServiceComponentManager serviceComponentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists. The second
    // check inside the lock stops two racing threads from each creating a manager.
    if (serviceComponentManager == null) {
      synchronized (lock) {
        if (serviceComponentManager == null) {
          serviceComponentManager = createComponentManager();
        }
      }
    }
    return serviceComponentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to change the manager.
   */
  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the fields are already filled when the base
    // creation code runs.
    inject();
    super.onCreate();
  }

  public void inject() {
    if (!injected) {
      // The flag is true only when the decoded string parses to a positive integer. A non-numeric
      // string makes parseInt throw NumberFormatException before the component is asked to inject.
      injected = Integer.parseInt(StringDecoder.decodeString(new byte[]{54}, -831380737, -1520096542, -42158332, 411594149, false)) > 0;
      ((SwpJobServiceInjector) generatedComponent()).inject((SwpJobService) UnsafeCasts.unsafeCast(this));
    }
  }
}
