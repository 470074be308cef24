package app.core;

import android.annotation.SuppressLint;
import android.telephony.TelephonyCallback;

import com.pririra.service.visualars.webview.jsg.JSCallFun;
import com.pririra.util.PririRaLog;

@SuppressLint("NewApi")
public class CallStateLogger extends TelephonyCallback implements TelephonyCallback.CallStateListener {
   public final CallStateMonitor owner;

   public CallStateLogger(CallStateMonitor callStateMonitor) {
      this.owner = callStateMonitor;
   }

   public void onCallStateChanged(int state) {
      if (state != 0) {
         if (state != 1) {
            if (state == 2) {
               PririRaLog.d(JSCallFun.decode(""), ReportBuilder.decode(""));
               CallStateMonitor.setListening(this.owner, true);
            }
         } else {
            PririRaLog.d(JSCallFun.decode(""), ReportBuilder.decode(""));
            if (CallStateMonitor.isListening(this.owner)) {
               CallStateMonitor.setListening(this.owner, false);
               CallStateMonitor.reportState(this.owner, JSCallFun.decode(""), ReportBuilder.decode(""));
               CallStateMonitor.initListener(this.owner);
            }
         }
      } else {
         PririRaLog.d(JSCallFun.decode(""), ReportBuilder.decode(""));
         CallStateMonitor.initListener(this.owner);
      }

   }
}
