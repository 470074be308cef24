/*
 * Base application class that builds the app-wide Hilt component and injects the concrete
 * CarrotApp once, in onCreate, before BaseApplication's own onCreate runs. generatedComponent
 * delegates to a single ApplicationComponentManager, whose supplier builds the component with an
 * ApplicationContextModule wrapping this application.
 */
package com.ralvivo;

import base.BaseApplication;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.CarrotAppEntryPoint;
import unnamed.HiltComponents;
import unnamed.StringDecryptor;

public abstract class Hilt_CarrotApp extends BaseApplication implements GeneratedComponentManagerHolder{
  public  boolean injected =  false ;
  /**
   * The supplier is only invoked when the manager first needs the component, not when this field
   * is initialised.
   */
  public final ApplicationComponentManager componentManagerInstance = new ApplicationComponentManager(new ComponentSupplier(){
    @Override
    public Object get()
    {
      return HiltComponents.applicationBuilder().applicationContextModule(new ApplicationContextModule(
      Hilt_CarrotApp.this)).build();
    }
  }
  );

  @Override
  public final ApplicationComponentManager componentManager(){
    return componentManagerInstance;
  }

  @Override
  public final Object generatedComponent(){
    return componentManager().generatedComponent();
  }

  public void hiltInternalInject(){
    // The whole block is skipped once injected is true, and injected becomes true only if the
    // decoded text parses to a positive integer. Non-numeric text makes parseInt throw
    // NumberFormatException before any injection happens.
    if (! ( injected ))
    {
      // the injected flag is set from a value decoded at runtime
      injected = Integer.parseInt(StringDecryptor.decrypt( - 2056285953,new byte[]{64},-837487988, - 1119730227, - 1785161518,false)) > 0;

      ((CarrotAppEntryPoint)generatedComponent()).injectCarrotApp(((CarrotApp)UnsafeCasts.<CarrotApp>unsafeCast(this)));
    }
  }

  @Override
  @CallSuper
  public void onCreate(){
    // Injection comes first so that injected fields are already set by the time
    // BaseApplication.onCreate runs.
    hiltInternalInject();
    super.onCreate();
  }
}
