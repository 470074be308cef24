/*
 * Prepares a ComponentActivity for Hilt. When a context becomes available, the concrete
 * ContactActivity is injected through a lazily built activity component. After onCreate, a
 * SavedStateHandleHolder is bound from that same component. componentManager creates the
 * ActivityComponentManager once, both generatedComponent and initSavedStateHandleHolder go through
 * it, and onDestroy clears the holder. The default ViewModel factory is wrapped so that ViewModels
 * come from Hilt's activity factory.
 */
package com.ralvivo.ui.contacts;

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

import unnamed.ContactActivityEntryPoint;
import unnamed.StringDecoder;

public abstract class Hilt_ContactActivity extends ComponentActivity implements GeneratedComponentManagerHolder {

  public volatile ActivityComponentManager activityComponentManager;

  public final Object lock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  public boolean injected = false;

  public Hilt_ContactActivity() {
    super();
    // Both constructors register the listener, so injection is wired up whichever constructor the
    // subclass calls.
    _initHiltInternal();
  }

  public Hilt_ContactActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // ComponentActivity fires this from its own onCreate, so injection happens inside
        // super.onCreate, before the subclass's onCreate code carries on.
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // The holder is bound only when the application exposes a Hilt component. Otherwise
    // savedStateHandleHolder stays null, and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = ((ActivityComponentManager) componentManager()).getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field, so that concurrent callers never create two
    // managers.
    if (activityComponentManager == null) {
      synchronized (lock) {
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
    // Called after super.onCreate. By then the context listener has already injected the activity
    // through the same component manager.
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
    // The base factory is passed to Hilt's activity factory, so it stays available as the
    // delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag becomes true only if the decoded string parses to a positive integer. It is set
      // before the entry point's inject call, and a non-numeric string throws
      // NumberFormatException first.
      injected = Integer.parseInt(StringDecoder.decodeText(116960898, 1230923637, new byte[]{-101}, 2143883079, false)) > 0;
      ((ContactActivityEntryPoint) generatedComponent()).injectContactActivity((ContactActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
