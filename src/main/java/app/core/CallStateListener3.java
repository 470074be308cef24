package app.core;

import android.telephony.PhoneStateListener;

import com.pririra.service.tappay.view.TapPayActivity;

/**
* 호 상태 리스너
*/
public class CallStateListener3 extends PhoneStateListener {
	public final TapPayActivity activity;

	public CallStateListener3(TapPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);
		TapPayActivity.onStateChange(activity, state);
	}
}
