/*
 * Loads into the stand-alone screen's web view a URL that joins decoded pieces with the activity's
 * last message, the response code and a message text, so the page's callback hears of the failure.
 */
package app.core;

import com.velderia.cellfie.entry.data.ResponseCode;
import com.velderia.cellfie.entry.data.ReturnData;
import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/** The stand-alone payment failed: the page's callback hears the reader's code and its message. */
public class PaymentResultTask implements Runnable {
    public final TapPayCallbackAdapter owner;
    public final ResponseCode code;
    public final ReturnData returnData;

    public PaymentResultTask(TapPayCallbackAdapter owner, ResponseCode code, ReturnData returnData) {
        this.owner = owner;
        this.code = code;
        this.returnData = returnData;
    }

    @Override
    public void run() {
        // No web view means there is no page to notify, so the task ends.
        if (TapPayStandAloneActivity.getWebView(owner.activity) == null) {
            return;
        }
        // A null code is concatenated as the text "null", and the message slot then falls back to
        // returnData's raw response code instead of code.getMessage().
        TapPayStandAloneActivity.getWebView(owner.activity).loadUrl(KeyStrings.decode("")
                + TapPayStandAloneActivity.getLastMessage(owner.activity) + KeyStrings.decode("") + code
                + KeyStrings.decode("") + (code == null ? returnData.getOutResponseCode() : code.getMessage()) + KeyStrings.decode(""));
    }
}
