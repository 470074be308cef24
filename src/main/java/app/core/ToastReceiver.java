package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class ToastReceiver extends BroadcastReceiver {
   public final FileDownloadTask owner;

   public ToastReceiver(FileDownloadTask task) {
      this.owner = task;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      if (intent.getAction().equals(ActionStrings.decode(""))) {
         Toast.makeText(context, SessionState.xorString(""), Toast.LENGTH_SHORT).show();
      } else if (intent.getAction().equals(ActionStrings.decode(""))) {
         Toast.makeText(context, SessionState.xorString(""), Toast.LENGTH_SHORT).show();
      }

   }
}
