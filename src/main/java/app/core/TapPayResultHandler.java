package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.pririra.service.tappay.view.TapPayActivity;

public class TapPayResultHandler extends Handler {
   public final TapPayActivity activity;

   public TapPayResultHandler(TapPayActivity activity, Looper looper) {
      super(looper);
      this.activity = activity;
   }

   @Override
   @RequiresApi(api = 24)
   public void handleMessage(@NonNull Message message) {
      if (message.what == 6000 || message.what == 4000) {
         TapPayActivity activity = this.activity;
         TapPayActivity.startFlow(activity, TapPayActivity.getSavedInstanceState(activity));
      }

   }
}
