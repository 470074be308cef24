/*
 * Runs Hilt member injection for a broadcast receiver before its subclass handles a broadcast.
 * Each onReceive call goes to inject, which uses double-checked locking on injectLock and the
 * volatile injected flag, so the component lookup and injection are skipped once the flag is true.
 */
package com.ralvivo.bbi.plug.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.StringDecoder;
import unnamed.BleReceiverEntryPoint;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_BleEventReceiver extends BroadcastReceiver {
  /**
   * Volatile so the unlocked first check sees a value written inside the synchronized block by
   * another thread.
   */
  public volatile boolean injected = false;

  public final Object injectLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    // Subclasses must call super.onReceive first, as CallSuper requires, so injected fields are
    // set before the broadcast is handled.
    inject(context);
  }

  public void inject(Context context) {
    if (!injected) {
      synchronized (injectLock) {
        if (!injected) {
          ((BleReceiverEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context)).injectBleEventReceiver((BleEventReceiver) UnsafeCasts.unsafeCast(this));
          // The flag comes from an integer parsed from a decoded string, and only a value above
          // zero marks injection done; a non-numeric result makes Integer.parseInt throw
          // NumberFormatException.
          injected = Integer.parseInt(StringDecoder.decodeEntry(91810858, new byte[]{-18}, -1357404005, -807401063, 1895715598, false)) > 0 ? true : false;
        }
      }
    }
  }
}
