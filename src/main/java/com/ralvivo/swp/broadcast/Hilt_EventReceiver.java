/*
 * Makes a broadcast receiver injectable: every onReceive call runs inject(context), which on the
 * first successful pass gets the component from BroadcastReceiverComponentManager for the given
 * context and injects the subclass instance. A volatile flag checked inside and outside
 * receiverLock stops later broadcasts from injecting again.
 */
package com.ralvivo.swp.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.EventReceiverEntryPoint;
import unnamed.StringDecoder;

/**
 * Injectable base of {@link EventReceiver}; injection runs on the first received broadcast.
 */
@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_EventReceiver extends BroadcastReceiver {

  /**
   * Volatile so the unlocked check in inject() sees a value written by another thread.
   */
  public volatile boolean injected = false;
  public final Object receiverLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  public void inject(Context context) {
    if (!injected) {
      synchronized (receiverLock) {
        if (!injected) {
          ((EventReceiverEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context)).injectEventReceiver(((EventReceiver) UnsafeCasts.unsafeCast(this)));
          // Assigned after injection, so if injection throws the flag stays false and the next
          // broadcast tries again.
          injected = Integer.parseInt(StringDecoder.decodeReceiver(new byte[]{118}, -1667954305, 647047065, -1741818113, false)) > 0;
        }
      }
    }
  }
}
