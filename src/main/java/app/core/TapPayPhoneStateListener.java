package app.core;

import android.telephony.PhoneStateListener;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/** Call states before API 31 for the stand-alone screen. */
public class TapPayPhoneStateListener extends PhoneStateListener {
    public final TapPayStandAloneActivity activity;

    public TapPayPhoneStateListener(TapPayStandAloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        TapPayStandAloneActivity.notifyCallState(activity, state);
    }
}
