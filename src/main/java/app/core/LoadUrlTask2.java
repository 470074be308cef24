package app.core;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;
import com.pririra.util.PririRaLog;

public class LoadUrlTask2 implements Runnable {

   public final TapPayStandAloneActivity activity;

   public LoadUrlTask2(TapPayStandAloneActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
	public void run() {
      if (TapPayStandAloneActivity.getWebView(activity) == null || TapPayStandAloneActivity.getNfcAdapter(activity) == null || TapPayStandAloneActivity.getLastMessage(activity) == null)
         return;

      PririRaLog.d(SessionState.xorString(""), PhoneStateMonitor2.decode("") + TapPayStandAloneActivity.getLastMessage(activity));
      PririRaLog.d(SessionState.xorString(""), PhoneStateMonitor2.decode("") + TapPayStandAloneActivity.getNfcAdapter(activity).isEnabled());

      TapPayStandAloneActivity.getWebView(activity).loadUrl(
            SessionState.xorString("") + TapPayStandAloneActivity.getLastMessage(activity) +
            PhoneStateMonitor2.decode("") + TapPayStandAloneActivity.getNfcAdapter(activity).isEnabled() +
            SessionState.xorString(""));

      PhoneStateMonitor2.decode("");
      SessionState.xorString("");

      if (TapPayStandAloneActivity.getNfcAdapter(activity) == null ) return;
      PhoneStateMonitor2.decode("");

      if (TapPayStandAloneActivity.getNfcAdapter(activity).isEnabled()) {
         SessionState.xorString("");
      }
   }

}
