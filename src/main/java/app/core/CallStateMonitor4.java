package app.core;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import com.pririra.util.PririRaLog;

/** While an info-push popup is up (API 31): the call ends, the popup goes. */
public class CallStateMonitor4 extends TelephonyCallback implements TelephonyCallback.CallStateListener {
   public final InfoPushManager manager;

   public CallStateMonitor4(InfoPushManager manager) {
      this.manager = manager;
   }

   @Override
   public void onCallStateChanged(int state) {
      PririRaLog.d(CallStateStrings.decode(""), CallStateMessages.decode("") + state);
      switch (state) {
         case TelephonyManager.CALL_STATE_IDLE:
            InfoPushManager.setCallActive(manager, false);
            InfoPushManager.reset();
            break;
         case TelephonyManager.CALL_STATE_OFFHOOK:
            InfoPushManager.setCallActive(manager, true);
            break;
         default:
            break;
      }
   }
}
