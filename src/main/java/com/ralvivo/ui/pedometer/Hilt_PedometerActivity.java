/*
 * Prepares a ComponentActivity for Hilt. When a context becomes available, the concrete
 * PedometerActivity is injected through a lazily built activity component. After onCreate, a
 * SavedStateHandleHolder is bound from that component. componentManager creates the
 * ActivityComponentManager once, and generatedComponent and initSavedStateHandleHolder both reuse
 * it. onDestroy clears the holder. The default ViewModel factory is wrapped so that ViewModels are
 * created through Hilt's activity factory.
 */
package com.ralvivo.ui.pedometer;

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

import unnamed.PedometerActivityInjector;
import unnamed.StringDecoder;

public abstract class Hilt_PedometerActivity extends ComponentActivity implements GeneratedComponentManagerHolder {

  public volatile ActivityComponentManager activityComponentManager;

  public final Object lock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  public boolean injected = false;

  public Hilt_PedometerActivity() {
    super();
    // Each constructor registers the listener, so injection is set up no matter which constructor
    // the subclass chooses.
    _initHiltInternal();
  }

  public Hilt_PedometerActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // The listener fires from ComponentActivity's onCreate, so fields are injected during
        // super.onCreate, before the subclass continues its own setup.
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Only an application that is a Hilt component manager gets a bound holder. Otherwise the
    // field remains null, and onDestroy does nothing with it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = ((ActivityComponentManager) componentManager()).getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (activityComponentManager == null) {
      synchronized (lock) {
        // Re-checked under the lock, so that racing callers end up sharing a single manager.
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to change the manager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return ((GeneratedComponentManager<?>) this.componentManager()).generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle bundle) {
    super.onCreate(bundle);
    // Placed after super.onCreate, when injection through the same component manager has already
    // taken place.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory is handed to Hilt's activity factory as its fallback delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // True only when the decoded string parses to a positive integer. The flag is written before
      // the injector call, and parseInt throws NumberFormatException on a non-numeric string.
      injected = Integer.parseInt(StringDecoder.decodeValue(587602668, new byte[]{-9}, 256280860, -2001416538, -340625070, false)) > 0;
      ((PedometerActivityInjector) generatedComponent()).inject((PedometerActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
