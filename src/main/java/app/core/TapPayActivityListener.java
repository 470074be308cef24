package app.core;

import com.pririra.service.tappay.view.TapPayActivity;

public class TapPayActivityListener implements IntCallback
{
    public final TapPayActivity activity;

    public TapPayActivityListener(final TapPayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onValue(final int n) {
        TapPayActivity.onStateChange(this.activity, n);
    }
}
