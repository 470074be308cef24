package app.core;

import android.nfc.NfcAdapter;

import com.pririra.service.tappay.view.TapPayActivity;
import com.pririra.util.PririRaLog;

public class NfcDispatchRunnable implements Runnable {
    public final TapPayActivity activity;
    public final int mode;
    
    public NfcDispatchRunnable(TapPayActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }
    
    @Override
    public void run() {
        if (TapPayActivity.getWebView(this.activity) == null || TapPayActivity.getAdapter(this.activity) == null) {
            return;
        }
        
        if (this.mode == 3) {  // Enable mode
            if (TapPayActivity.getAdapter(this.activity) != null) {
                try {
                    NfcAdapter adapter = TapPayActivity.getAdapter(this.activity);
                    adapter.enableForegroundDispatch(this.activity,
                                    TapPayActivity.getPendingIntent(this.activity),
                                    TapPayActivity.getIntentFilter(this.activity),
                                    TapPayActivity.getTechLists(this.activity));
                } catch (Exception e) {
                    PririRaLog.printStackTrace(e);
                }
            }
            String cmd = JsonPayloadBuilder.decode("");
            TapPayActivity.getWebView(this.activity).loadUrl(cmd);
            PririRaLog.d(CryptoUtil.unscramble(""), JsonPayloadBuilder.decode(""));
            
        } else {  // Disable mode (1 or 5)
            if (this.mode == 1 || this.mode == 5) {
                if (TapPayActivity.getAdapter(this.activity) != null) {
                    try {
                        TapPayActivity.getAdapter(this.activity).disableForegroundDispatch(this.activity);
                    } catch (Exception e) {
                        PririRaLog.printStackTrace(e);
                    }
                }
                String cmd = CryptoUtil.unscramble("");
                TapPayActivity.getWebView(this.activity).loadUrl(cmd);
                PririRaLog.d(JsonPayloadBuilder.decode(""), CryptoUtil.unscramble(""));
            }
        }
    }
}
