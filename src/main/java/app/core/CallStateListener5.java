package app.core;

import android.telephony.PhoneStateListener;

/** PhoneStateMonitor's own listener: hands each call state on to the listener it was started with. */
public class CallStateListener5 extends PhoneStateListener {
   public final PhoneStateMonitor monitor;

   public CallStateListener5(PhoneStateMonitor monitor) {
      this.monitor = monitor;
   }

   @Override
   public void onCallStateChanged(int state, String phoneNumber) {
      PhoneStateListener listener = PhoneStateMonitor.getListener(monitor);
      if (listener != null) {
         listener.onCallStateChanged(state, phoneNumber);
      }
   }
}
