package app.core;

import android.app.NotificationManager;

import com.pririra.util.PririRaLog;

public class RepeatingNotificationTimer extends CountdownTimer {
   public final StringCipher owner;
   public final NotificationManager notificationManager;

   public RepeatingNotificationTimer(StringCipher owner, long duration, long interval, NotificationManager manager) {
      super(duration, interval);
      this.owner = owner;
      this.notificationManager = manager;
   }

   @Override
   public void onFinish() {
      try {
         if (StringCipher.isEnabled(this.owner)) {
            PririRaLog.d(IntentWrapper.decodeString(""), TaskExecutor.decode(""));
            this.notificationManager.cancel(6000);
         } else {
            PririRaLog.d(IntentWrapper.decodeString(""), TaskExecutor.decode(""));
            this.notificationManager.cancel(1000);
         }
      } catch (Exception e) {
         PririRaLog.printStackTrace(e);
         PririRaLog.ExceptionErrorInfo(StringCipher.getTag(this.owner), (new StringBuilder(IntentWrapper.decodeString(""))).append(e.getMessage()).toString());
      }

   }

   @Override
   public void onTick(long remaining) {
   }

   @Override
   public void onStart() {
   }
}
