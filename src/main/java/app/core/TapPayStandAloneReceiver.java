/*
 * Turns broadcast intents into calls on a TapPayStandAloneActivity. It reads one integer extra as
 * a command number and compares it with each JsCommand ordinal in turn. On the first match it
 * pulls the extras that command needs and calls one activity method. These calls post NFC status,
 * prompt for NFC with a flag, start a tag payment with three strings, close with a message or
 * error, stop speech, or start or cancel vibration.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;
import com.pririra.util.PririRaLog;

public class TapPayStandAloneReceiver extends BroadcastReceiver {
    public final TapPayStandAloneActivity activity;

    public TapPayStandAloneReceiver(final TapPayStandAloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The default -1 matches no ordinal, so an intent without this extra falls through every
        // branch and does nothing. Unknown numbers are ignored the same way.
        final int intExtra = intent.getIntExtra(LogTagResolver.decode(""), -1);
        // Matching is by ordinal, so sender and receiver must share one JsCommand order.
        // Reordering or inserting enum constants changes which branch a number selects.
        if (intExtra == JsCommand.CHECK_NFC.ordinal()) {
            TapPayStandAloneActivity.postStatus(this.activity, intent.getStringExtra(ConfigStringResolver.decode("")));
            return;
        }
        if (intExtra == JsCommand.REQUEST_NFC_SETTING.ordinal()) {
            this.activity.handleNfcPrompt(intent.getStringExtra(LogTagResolver.decode("")), true);
            return;
        }
        if (intExtra == JsCommand.REQUEST_NFC_TAG_PAYMENT.ordinal()) {
            this.activity.startWithTokens(intent.getStringExtra(ConfigStringResolver.decode("")), intent.getStringExtra(LogTagResolver.decode("")), intent.getStringExtra(ConfigStringResolver.decode("")));
            return;
        }
        if (intExtra == JsCommand.NOTIFY_SUCCESS.ordinal()) {
            this.activity.closeWithMessage(intent.getStringExtra(LogTagResolver.decode("")));
            return;
        }
        if (intExtra == JsCommand.NOTIFY_FAILURE.ordinal()) {
            this.activity.closeWithError(intent.getStringExtra(ConfigStringResolver.decode("")), intent.getStringExtra(LogTagResolver.decode("")));
            return;
        }
        if (intExtra == JsCommand.REQUEST_NFC_TAG.ordinal()) {
            this.activity.handleNfcPrompt(intent.getStringExtra(ConfigStringResolver.decode("")), false);
            return;
        }
        if (intExtra == JsCommand.STOP_TTS.ordinal()) {
            this.activity.stopSpeech();
            return;
        }
        if (intExtra == JsCommand.REQUEST_VIBRATOR.ordinal()) {
            PririRaLog.d(LogTagResolver.decode(""), ConfigStringResolver.decode(""));
            // Missing extras reach vibratePattern as -1, null arrays, and 0 for the last int.
            this.activity.vibratePattern(intent.getIntExtra(LogTagResolver.decode(""), -1), intent.getLongArrayExtra(ConfigStringResolver.decode("")), intent.getIntArrayExtra(LogTagResolver.decode("")), intent.getIntExtra(ConfigStringResolver.decode(""), 0));
            return;
        }
        if (intExtra == JsCommand.END_VIBRATOR.ordinal()) {
            PririRaLog.d(LogTagResolver.decode(""), ConfigStringResolver.decode(""));
            this.activity.cancelVibration();
        }
    }
}
