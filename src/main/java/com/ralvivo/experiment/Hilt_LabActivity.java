/*
 * Makes an activity injectable: each constructor adds a context-available listener whose callback
 * runs inject(), and inject() asks a lazily created ActivityComponentManager for the activity
 * component and injects the subclass into it. During onCreate the saved state holder is taken from
 * that manager, but only when the application is a GeneratedComponentManager; onDestroy clears it
 * again. View models are built by wrapping the platform factory with the activity's component
 * factory.
 */
package com.ralvivo.experiment;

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

import unnamed.LabComponent;
import unnamed.StringDecoder;

/**
 * Injectable base of {@link LabActivity} that holds an {@link ActivityComponentManager}.
 */
public abstract class Hilt_LabActivity extends ComponentActivity implements GeneratedComponentManagerHolder {

  /**
   * Null whenever the application is not a GeneratedComponentManager, hence the null check in
   * onDestroy.
   */
  public SavedStateHandleHolder savedStateHandleHolder;
  /**
   * Volatile so the lock-free first read in componentManager() cannot observe a partly constructed
   * manager.
   */
  public volatile ActivityComponentManager cachedComponentManager;
  public final Object componentLock = new Object();
  /**
   * Prevents repeat injection; it only becomes true when the decoded string parses to an integer
   * above zero.
   */
  public boolean injected = false;

  public Hilt_LabActivity(int contentLayoutId) {
    super(contentLayoutId);
    // Registering in both constructors means injection is wired up regardless of which one the
    // subclass invokes.
    _initHiltInternal();
  }

  public Hilt_LabActivity() {
    // Injection runs as soon as a context is available.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Called from within super.onCreate of ComponentActivity, so dependencies are present
        // before the subclass's onCreate body goes on.
        inject();
      }
    });
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Placed after super.onCreate, when the listener has already done the injection.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Takes the saved state holder from the component manager and gives it the view model creation extras if it is
   * invalid.
   */
  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // The default creation extras are handed over only while the holder is invalid; a valid
      // holder is left unchanged.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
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
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The super factory is passed along as the delegate, and the returned factory comes from this
    // activity's component.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // A non-numeric decoded string makes Integer.parseInt throw NumberFormatException; the flag
      // is set before injectLabActivity receives the cast instance.
      injected = Integer.parseInt(StringDecoder.decodeLab(813989284, -226408513, new byte[]{101}, -1585758257, 868407082, false)) > 0;
      ((LabComponent) generatedComponent()).injectLabActivity(((LabActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
