/*
 * Prepares a ComponentActivity for Hilt. When a context becomes available, the concrete
 * NotificationHistoryActivity is injected through a lazily built activity component. After
 * onCreate, a SavedStateHandleHolder is bound from that component. componentManager creates the
 * ActivityComponentManager once and shares it with generatedComponent and
 * initSavedStateHandleHolder. onDestroy clears the holder. The default ViewModel factory is
 * wrapped so that ViewModels are built through Hilt's activity factory.
 */
package com.ralvivo.ui.notification;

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

import unnamed.NotificationHistoryActivityInjector;
import unnamed.StringDecoder;

public abstract class Hilt_NotificationHistoryActivity extends ComponentActivity implements GeneratedComponentManagerHolder {

  public volatile ActivityComponentManager activityComponentManager;

  public final Object lock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  public boolean injected = false;

  public Hilt_NotificationHistoryActivity() {
    super();
    // Both constructors add the context listener, so subclasses get injection whichever
    // constructor they use.
    _initHiltInternal();
  }

  public Hilt_NotificationHistoryActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // ComponentActivity dispatches this during its own onCreate, so the activity is injected
        // within super.onCreate, ahead of the subclass's remaining onCreate code.
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Skipped when the application is not a Hilt component manager. In that case the holder stays
    // null, which onDestroy checks for before clearing.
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
        // The second null check runs under the lock, so two threads that both saw null still
        // create only one manager.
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
    // Must follow super.onCreate, which has already run the listener and therefore created the
    // component manager used here.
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
    // Hilt's activity factory receives the base factory as its delegate instead of replacing it.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set from parsing the decoded string: true only for a positive integer. It is assigned
      // before injection, and a non-numeric value throws NumberFormatException before the injector
      // runs.
      injected = Integer.parseInt(StringDecoder.decode(new byte[]{-115}, 1888136199, -953907224, 596892387, false)) > 0;
      ((NotificationHistoryActivityInjector) generatedComponent()).injectNotificationHistoryActivity((NotificationHistoryActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
