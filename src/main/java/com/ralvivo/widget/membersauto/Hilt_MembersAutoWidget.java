/*
 * Injects the concrete MembersAutoWidget through the broadcast receiver component obtained from
 * the incoming context. This happens before each broadcast reaches the AbstractCarrotWidget
 * handling, until the injected flag turns true.
 */
package com.ralvivo.widget.membersauto;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.ralvivo.widget.AbstractCarrotWidget;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.MembersAutoWidgetEntryPoint;
import unnamed.StringDecoder;

public abstract class Hilt_MembersAutoWidget extends AbstractCarrotWidget {

  public volatile boolean injected = false;

  public final Object lock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
    super.onReceive(context, intent);
  }

  public void inject(Context context) {
    if (!injected) {
      // Double-checked on the volatile flag, so concurrent broadcasts do not inject twice once the
      // flag is set.
      synchronized (lock) {
        if (!injected) {
          ((MembersAutoWidgetEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context)).inject((MembersAutoWidget) UnsafeCasts.unsafeCast(this));
          // Unlike the activities, the flag is set here after injection. It turns true only if the
          // decoded string parses to a positive integer, and a non-numeric string throws
          // NumberFormatException.
          injected = Integer.parseInt(StringDecoder.decode(new byte[]{47}, 1509583019, -1423495835, 123511079, false)) > 0;
        }
      }
    }
  }
}
