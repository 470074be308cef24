/*
 * Base class for ConfigComposeActivity that plugs a plain ComponentActivity, not an AppCompat one,
 * into Hilt. The constructors register a context-available listener that calls inject during
 * super.onCreate. inject reads the activity component from a lazily created
 * ActivityComponentManager and injects ConfigComposeActivity. onCreate then pulls the
 * SavedStateHandleHolder from the same manager and supplies it with creation extras if it is
 * invalid. onDestroy clears the holder. The ViewModel factory is wrapped for Hilt.
 */
package com.ralvivo.activity.config.navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.ConfigComposeActivityInjector;
import unnamed.StringDecryptor;

public abstract class Hilt_ConfigComposeActivity extends ComponentActivity implements GeneratedComponentManagerHolder{
  /**
   * Marked volatile so that the double-checked locking in componentManager safely publishes the
   * manager; lock is the monitor used for that creation.
   */
  public volatile ActivityComponentManager componentManagerInstance ;
  public final Object lock = new Object();
  public boolean injected =  false ;

  private void _initHiltInternal(){
    addOnContextAvailableListener(new OnContextAvailableListener(){
      @Override
      public void onContextAvailable(Context context){
        inject();
      }
    }
    );
  }

  public Hilt_ConfigComposeActivity(){
    _initHiltInternal();
  }

  public Hilt_ConfigComposeActivity(int contentLayoutId){
    super(contentLayoutId);
    _initHiltInternal();
  }

  @Override
  public final ActivityComponentManager componentManager(){
    // Checked once without the lock for speed and again inside it, so concurrent first calls still
    // create only one manager.
    if (componentManagerInstance == null)
{
      synchronized(lock) {
        if (componentManagerInstance == null)
{
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Called at most once per instance from inside the lock in componentManager, unless it throws;
   * subclasses can override it.
   */
  public ActivityComponentManager createComponentManager(){
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent(){
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  public void inject(){
    // Runs injection only while injected is false. The flag is set true only for decoded text that
    // parses to a positive integer, and parseInt throws on anything non-numeric.
    if (! ( injected ))
    {
      // the injected flag is set from a value decoded at runtime
      injected = Integer.parseInt(StringDecryptor.unscramble(1329439516,1579402708,new byte[]{ - 28}, - 1194162599,false)) > 0;
      ((ConfigComposeActivityInjector)generatedComponent()).injectConfigComposeActivity(((ConfigComposeActivity)UnsafeCasts.<ConfigComposeActivity>unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
    // The superclass factory serves as the delegate for view models that Hilt does not supply.
    return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
  }

  public SavedStateHandleHolder savedStateHandleHolder ;

  private void initSavedStateHandleHolder()
{
    // Skipped entirely when the application is not a GeneratedComponentManager, leaving the holder
    // null.
    if (getApplication() instanceof GeneratedComponentManager)
{
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid())
{
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy(){
    super.onDestroy();
    // This guard covers the case where initSavedStateHandleHolder never assigned a holder.
    if (savedStateHandleHolder != null)
{
      savedStateHandleHolder.clear();
    }
  }
}
