package app.core;

import android.telephony.PhoneStateListener;

/** Pending info-push orders before API 31: the same steps as CallStateCallback2. */
public class CallStateListener2 extends PhoneStateListener {
   public final InfoPushManager manager;

   public CallStateListener2(InfoPushManager manager) {
      this.manager = manager;
   }

   @Override
   public void onCallStateChanged(int state, String phoneNumber) {
      new CallStateCallback2(manager).onCallStateChanged(state);
   }
}
