package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.callquest.infopush.IPELockServiceActivity;

public class LockServiceReceiver2 extends BroadcastReceiver {

   public final IPELockServiceActivity activity;

   private LockServiceReceiver2(IPELockServiceActivity activity) {
      this.activity = activity;
   }

   public LockServiceReceiver2(IPELockServiceActivity activity, LockReceiverAccess access) {
      this(activity);
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      if (intent.getAction().equals(FeedbackJsonBuilder2.unscramble("")))
         IPELockServiceActivity.dispatchPushFor(activity);

      IPELockServiceActivity.unregisterFor(activity);
      activity.finish();
   }
}
