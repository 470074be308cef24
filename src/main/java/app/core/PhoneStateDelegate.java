package app.core;

import android.telephony.PhoneStateListener;

/** Before API 31: the call states of one info-push order, handled as CallStateMonitor3 handles them. */
public class PhoneStateDelegate extends PhoneStateListener {
   public final PhoneStateHandler handler;

   public PhoneStateDelegate(PhoneStateHandler handler) {
      this.handler = handler;
   }

   @Override
   public void onCallStateChanged(int state, String phoneNumber) {
      new CallStateMonitor3(handler.host, handler.handler).onCallStateChanged(state);
   }
}
