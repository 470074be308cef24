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
        final int intExtra = intent.getIntExtra(LogTagResolver.decode(""), -1);
        if (intExtra == StandAloneCommand.UPDATE_TEXT.ordinal()) {
            TapPayStandAloneActivity.updateText(this.activity, intent.getStringExtra(ConfigStringResolver.decode("")));
            return;
        }
        if (intExtra == StandAloneCommand.SHOW_MESSAGE.ordinal()) {
            this.activity.showMessage(intent.getStringExtra(LogTagResolver.decode("")), true);
            return;
        }
        if (intExtra == StandAloneCommand.SHOW_RESULT.ordinal()) {
            this.activity.showResult(intent.getStringExtra(ConfigStringResolver.decode("")), intent.getStringExtra(LogTagResolver.decode("")), intent.getStringExtra(ConfigStringResolver.decode("")));
            return;
        }
        if (intExtra == StandAloneCommand.SHOW_ERROR.ordinal()) {
            this.activity.showError(intent.getStringExtra(LogTagResolver.decode("")));
            return;
        }
        if (intExtra == StandAloneCommand.SHOW_POPUP.ordinal()) {
            this.activity.showPopup(intent.getStringExtra(ConfigStringResolver.decode("")), intent.getStringExtra(LogTagResolver.decode("")));
            return;
        }
        if (intExtra == StandAloneCommand.LOAD_PAGE.ordinal()) {
            this.activity.loadPage(intent.getStringExtra(ConfigStringResolver.decode("")));
            return;
        }
        if (intExtra == StandAloneCommand.CLOSE.ordinal()) {
            this.activity.closeScreen();
            return;
        }
        if (intExtra == StandAloneCommand.VIBRATE.ordinal()) {
            PririRaLog.d(LogTagResolver.decode(""), ConfigStringResolver.decode(""));
            this.activity.vibrate(intent.getIntExtra(LogTagResolver.decode(""), -1), intent.getLongArrayExtra(ConfigStringResolver.decode("")), intent.getIntArrayExtra(LogTagResolver.decode("")), intent.getIntExtra(ConfigStringResolver.decode(""), 0));
            return;
        }
        if (intExtra == StandAloneCommand.STOP.ordinal()) {
            PririRaLog.d(LogTagResolver.decode(""), ConfigStringResolver.decode(""));
            this.activity.stopAll();
        }
    }
}
