/*
 * Injects the widget's dependencies on each received broadcast before AbstractCarrotWidget handles
 * it. The base widget's handling can therefore use injected fields, and the flag makes injection
 * happen once per receiver object.
 */
package com.ralvivo.widget.permile;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.ralvivo.widget.AbstractCarrotWidget;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.PermileWidgetEntryPoint;

/**
 * Injectable base of {@link PermileWidget}; injection runs on the first received broadcast, before the
 * base widget handles it.
 */
public abstract class Hilt_PermileWidget extends AbstractCarrotWidget {

  public volatile boolean injected = false;

  public final Object lock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    // Injection must come before super.onReceive, which may read injected fields.
    inject(context);
    super.onReceive(context, intent);
  }

  public void inject(Context context) {
    // Double-checked locking: the volatile flag lets later calls skip the lock, and the check
    // inside the lock stops two threads from injecting twice.
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          ((PermileWidgetEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context)).injectPermileWidget((PermileWidget) UnsafeCasts.unsafeCast(this));
          // Set only after injection succeeds, so a failed injection is tried again on the next
          // broadcast.
          injected = true;
        }
      }
    }
  }
}
