package app.core;

import com.pririra.service.tappay.view.TapPayActivity;
import com.pririra.util.PririRaLog;

public class ReloadPageTask implements Runnable {

   public final NfcReaderCallback owner;

   public ReloadPageTask(NfcReaderCallback owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      if (TapPayActivity.getWebView(owner.activity) == null)
         return;

      TapPayActivity.getWebView(owner.activity).loadUrl(SimUtils.decode(""));
      PririRaLog.d(JsonPayloadBuilder2.decode(""), SimUtils.decode(""));
   }
}
