package app.core;

import android.telephony.PhoneStateListener;

import com.pririra.launcher.LauncherLinker;
import com.pririra.util.PririRaLog;

/** Call state before API 31: the same steps as CallStateCallback (monitor) and CallStateMonitor4 (info push popup). */
public class CallStateListener extends PhoneStateListener {
   public final CallStateMonitor2 owner;
   public final InfoPushManager manager;

   public CallStateListener(CallStateMonitor2 monitor) {
      this.owner = monitor;
      this.manager = null;
   }

   public CallStateListener(InfoPushManager manager) {
      this.owner = null;
      this.manager = manager;
   }

   @Override
   public void onCallStateChanged(int state, String phoneNumber) {
      if (manager != null) {
         new CallStateMonitor4(manager).onCallStateChanged(state);
         return;
      }
      new CallStateCallback(owner).onCallStateChanged(state);
   }
}
