package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.VibrationEffect;

import com.pririra.service.tappay.jsp.JSCallFun_NFC;
import com.pririra.service.tappay.view.TapPayActivity;
import com.pririra.util.PririRaLog;

/**
 * TapPayActivity's receiver of the JSCallFun_NFC bridge: the page's command (a JsCommand ordinal) and its
 * arguments arrive in a local broadcast, each under the key the bridge put it, and are handed to the activity.
 */
public class StateListener2 extends BroadcastReceiver {
    public final TapPayActivity activity;

    public StateListener2(TapPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int command = intent.getIntExtra(IntentKeys.decode(""), -1);
        PririRaLog.d(TapPayActivity.TAG, KeyStrings.decode("") + command);
        if (command == JsCommand.CHECK_NFC.ordinal()) {
            if (TapPayActivity.getWebView(activity) != null) {
                TapPayActivity.getWebView(activity).post(new NfcStatusReporter(activity, intent.getStringExtra(IntentKeys.decode(""))));
            }
        } else if (command == JsCommand.END_VIBRATOR.ordinal()) {
            TapPayActivity.getVibrator(activity).cancel();
        } else if (command == JsCommand.NOTIFY_FAILURE.ordinal()) {
            activity.notify(intent.getStringExtra(JSCallFun_NFC.decodeString("")), intent.getStringExtra(IntentKeys.decode("")));
        } else if (command == JsCommand.NOTIFY_SUCCESS.ordinal()) {
            activity.notifySuccess(intent.getStringExtra(JSCallFun_NFC.decodeString("")));
        } else if (command == JsCommand.REQUEST_NFC_SETTING.ordinal()) {
            activity.onTagData(intent.getStringExtra(IntentKeys.decode("")));
        } else if (command == JsCommand.REQUEST_NFC_TAG.ordinal()) {
            TapPayActivity.showMessage(activity, intent.getStringExtra(JSCallFun_NFC.decodeString("")));
        } else if (command == JsCommand.REQUEST_NFC_TAG_ONLY.ordinal()) {
            String data = intent.getStringExtra(JSCallFun_NFC.decodeString(""));
            activity.uploadData(data == null ? null : data.getBytes());
        } else if (command == JsCommand.REQUEST_NFC_TAG_PAYMENT.ordinal()) {
            activity.startVerification(intent.getStringExtra(JSCallFun_NFC.decodeString("")), intent.getStringExtra(IntentKeys.decode("")));
        } else if (command == JsCommand.REQUEST_PAYMENT_ONLY.ordinal()) {
            activity.openPaymentUri(intent.getStringExtra(JSCallFun_NFC.decodeString("")));
        } else if (command == JsCommand.REQUEST_VIBRATOR.ordinal()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                TapPayActivity.getVibrator(activity).cancel();
                TapPayActivity.getVibrator(activity).vibrate(VibrationEffect.createWaveform(
                        intent.getLongArrayExtra(IntentKeys.decode("")), intent.getIntArrayExtra(JSCallFun_NFC.decodeString("")),
                        intent.getIntExtra(IntentKeys.decode(""), -1)));
            }
        } else if (command == JsCommand.START_TTS.ordinal()) {
            activity.speak(intent.getStringExtra(JSCallFun_NFC.decodeString("")));
        } else if (command == JsCommand.STOP_TTS.ordinal()) {
            activity.stopSpeech();
        }
    }
}
