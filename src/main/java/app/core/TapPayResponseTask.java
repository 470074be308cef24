package app.core;

import com.velderia.cellfie.entry.data.ResponseCode;
import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/** A step of the stand-alone payment (card asked for, card read, request sent, NFC off): the page hears its code. */
public class TapPayResponseTask implements Runnable {
    public final TapPayCallbackAdapter owner;
    public final ResponseCode code;

    public TapPayResponseTask(TapPayCallbackAdapter owner, ResponseCode code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        if (TapPayStandAloneActivity.getWebView(owner.activity) == null) {
            return;
        }
        TapPayStandAloneActivity.getWebView(owner.activity).loadUrl(KeyStrings.decode("")
                + TapPayStandAloneActivity.getLastMessage(owner.activity) + KeyStrings.decode("") + code + KeyStrings.decode(""));
    }
}
