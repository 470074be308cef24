/*
 * Wires Hilt into a ComponentActivity. A context-available listener registered by each constructor
 * calls inject, which gets the activity component through a lazily created
 * ActivityComponentManager and injects the activity. After super.onCreate, a
 * SavedStateHandleHolder is fetched and given the default creation extras when invalid, and
 * onDestroy clears it. The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.ralvivo.bbi.ui.activity.reconnect;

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

import unnamed.StringDecoder;
import unnamed.ReconnectionActivityInjector;

public abstract class Hilt_ReconnectionActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_ReconnectionActivity() {
    // Registering the listener here makes injection run once a context is attached, without
    // depending on the subclass's onCreate code.
    _initHiltInternal();
  }

  public Hilt_ReconnectionActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking with the volatile field ensures that concurrent callers end up with
    // the same manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  private void initSavedStateHandleHolder() {
    // The holder is set only when the application is a Hilt GeneratedComponentManager; otherwise
    // it stays null, which onDestroy checks for.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHolder =
          componentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid.
      if (savedStateHolder.isInvalid()) {
        savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHolder != null) {
      savedStateHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory receives the superclass factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public SavedStateHandleHolder savedStateHolder;

  public void inject() {
    if (!injected) {
      // The flag is assigned before the injector call, from a parsed decoded string that must be
      // above zero to count as injected.
      injected = Integer.parseInt(StringDecoder.decodeString(315150774, new byte[]{-123}, -1544657350, -605557496, false)) > 0 ? true : false;
      ((ReconnectionActivityInjector) generatedComponent()).inject(UnsafeCasts.<ReconnectionActivity>unsafeCast(this));
    }
  }

  public boolean injected = false;
}
