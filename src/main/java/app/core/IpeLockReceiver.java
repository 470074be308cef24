package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.callquest.infopush.IPELockService;

public class IpeLockReceiver extends BroadcastReceiver {
   public final IPELockService service;

   private IpeLockReceiver(IPELockService service) {
      this.service = service;
   }

   public IpeLockReceiver(IPELockService service, AccessMarker marker) {
      this(service);
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      if (intent.getAction().equals(NfcFeedbackTask.decode(""))) {
         IPELockService.unregisterFor(this.service);
      }

      IPELockService.dispatchPushFor(this.service);
      this.service.stopSelf();
   }
}
