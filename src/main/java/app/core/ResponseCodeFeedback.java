package app.core;

import android.os.Build;
import android.os.VibrationEffect;

import com.velderia.cellfie.entry.data.ResponseCode;
import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.service.tappay.view.TapPayActivity;
import com.pririra.util.PririRaLog;

public class ResponseCodeFeedback implements Runnable {
    public final NfcReaderCallback owner;
    public final ResponseCode code;

    public ResponseCodeFeedback(NfcReaderCallback owner, ResponseCode code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        if (TapPayActivity.getWebView(this.owner.activity) == null)
            return;

        String s = RequestFeedbackData.decode("");
        TapPayActivity.getWebView(this.owner.activity).loadUrl(s);
        PririRaLog.d(OverlayWindow.decode(""), RequestFeedbackData.decode("") + this.code);
        
        if (this.code == ResponseCode.C203) {
            if (Build.VERSION.SDK_INT >= 26) {
                TapPayActivity.getVibrator(this.owner.activity).cancel();
                long[] pattern = {};
                int[] repeat = {};
                TapPayActivity.getVibrator(this.owner.activity)
                        .vibrate(VibrationEffect.createWaveform(pattern, repeat, 0));
            }
        }
    }
}
