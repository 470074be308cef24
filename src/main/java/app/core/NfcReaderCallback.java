package app.core;

import com.velderia.cellfie.entry.callback.CellfieEntryCallback;
import com.velderia.cellfie.entry.data.ResponseCode;
import com.velderia.cellfie.entry.data.ReturnData;
import com.pririra.service.tappay.view.TapPayActivity;

/**
 * PayOn.nfcReader's callback in TapPayActivity: a paid card reloads the page (ReloadPageTask); every other
 * outcome hands the reader's response code to the page (ResponseCodeFeedback).
 */
public class NfcReaderCallback implements CellfieEntryCallback {
    public final TapPayActivity activity;
    public final ReturnData returnData;

    public NfcReaderCallback(TapPayActivity activity, ReturnData returnData) {
        this.activity = activity;
        this.returnData = returnData;
    }

    @Override
    public void success() {
        activity.runOnUiThread(new ReloadPageTask(this));
    }

    @Override
    public void fail() {
        activity.runOnUiThread(new ResponseCodeFeedback(this, ResponseCode.valueOfCode(returnData.getOutResponseCode())));
    }

    @Override
    public void execute() {
        activity.runOnUiThread(new ResponseCodeFeedback(this, ResponseCode.valueOfCode(returnData.getOutResponseCode())));
    }
}
