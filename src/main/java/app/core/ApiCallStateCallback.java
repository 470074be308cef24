package app.core;

import android.telephony.TelephonyCallback;

import androidx.annotation.RequiresApi;

/** Call-state callback (API 31+) of the tap-to-pay screens: hands each call state to their IntCallback. */
@RequiresApi(api = 31)
public class ApiCallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    public final IntCallback callback;

    public ApiCallStateCallback(IntCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCallStateChanged(int state) {
        callback.onValue(state);
    }
}
