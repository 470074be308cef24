package app.core;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.pririra.util.PririRaLog;

public class CallStateListener6 extends PhoneStateListener {

   public final CallStateMonitor2 service;

   public CallStateListener6(CallStateMonitor2 service) {
      super();
      this.service = service;
   }

   @Override
   public void onCallStateChanged(int status, String incomingNumber) {
      switch (status) {
         case TelephonyManager.CALL_STATE_RINGING:
            PririRaLog.d(ServiceHolder.unscramble(""), ServiceResponseParser.decodeString(""));
            if (CallStateMonitor2.isActive(service)) {
               CallStateMonitor2.setActive(service, false);
               CallStateMonitor2.postFeedback(service, ServiceHolder.unscramble(""));
               service.release();
            }
            break;
         case TelephonyManager.CALL_STATE_OFFHOOK:
            PririRaLog.d(ServiceHolder.unscramble(""), ServiceResponseParser.decodeString(""));
            CallStateMonitor2.setActive(service, true);
            break;
         case TelephonyManager.CALL_STATE_IDLE:
            PririRaLog.d(ServiceHolder.unscramble(""), ServiceResponseParser.decodeString(""));
            service.release();
            break;
      }
   }
}
