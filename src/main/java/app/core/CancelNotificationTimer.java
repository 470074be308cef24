package app.core;

import android.app.NotificationManager;

import com.pririra.util.PririRaLog;

public class CancelNotificationTimer extends CountdownTimer {
   public final NotificationManager notificationManager;

   public CancelNotificationTimer(long duration, long interval, NotificationManager manager) {
      super(duration, interval);
      this.notificationManager = manager;
   }

   @Override
   public void onFinish() {
      try {
         PririRaLog.d(NfcFeedbackTask.decode(""), ActionStrings.decode(""));
         this.notificationManager.cancel(4000);
      } catch (Exception e) {
         PririRaLog.printStackTrace(e);
         if (MessageDispatcher.getContext() != null) {
            PririRaLog.ExceptionErrorInfo(MessageDispatcher.getContext(), new StringBuilder(NfcFeedbackTask.decode("")).append(e.getMessage()).toString());
         }
      }

   }

   @Override
   public void onTick(long remaining) {
   }

   @Override
   public void onStart() {
   }
}
