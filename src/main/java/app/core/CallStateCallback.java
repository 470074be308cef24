package app.core;

import android.annotation.SuppressLint;
import android.telephony.TelephonyCallback;

import com.pririra.launcher.LauncherLinker;
import com.pririra.util.PririRaLog;

@SuppressLint("NewApi")
public class CallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
   public final CallStateMonitor2 owner;

   public CallStateCallback(CallStateMonitor2 monitor) {
      this.owner = monitor;
   }

   public void onCallStateChanged(int state) {
      switch(state) {
      case 0:
         PririRaLog.d(SessionState.xorString(""), LauncherLinker.decode(""));
         this.owner.release();
         return;
      case 1:
         PririRaLog.d(SessionState.xorString(""), LauncherLinker.decode(""));
         if (CallStateMonitor2.isActive(this.owner)) {
            CallStateMonitor2.setActive(this.owner, false);
            CallStateMonitor2.postFeedback(this.owner, SessionState.xorString(""));
            this.owner.release();
         }

         return;
      case 2:
         PririRaLog.d(SessionState.xorString(""), LauncherLinker.decode(""));
         CallStateMonitor2.setActive(this.owner, true);
         return;
      default:
         throw new IllegalStateException(LauncherLinker.decode("") + state);
      }
   }
}
