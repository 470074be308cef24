/*
 * Forwards the entry flow's outcome to the owning activity: success runs ActivityCloser and
 * failure runs ResultPageLoader, both on the activity's UI thread.
 */
package app.core;

import com.velderia.cellfie.entry.callback.CellfieEntryCallback;
import com.pririra.service.tappay.view.TapPayStandAloneActivity;

public class CellfieEntryBridge implements CellfieEntryCallback {
    public final TapPayStandAloneActivity activity;

    public CellfieEntryBridge(TapPayStandAloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success() {
        // runOnUiThread makes the Runnable touch the activity on its UI thread whichever thread
        // the callback arrives on.
        this.activity.runOnUiThread(new ActivityCloser(this));
    }

    @Override
    public void fail() {
        this.activity.runOnUiThread(new ResultPageLoader(this));
    }
}
