/*
 * Moves entry results from the callback onto the activity's UI thread. A failure posts an
 * ErrorPageLoader, and a success posts an EntrySuccessTask, each built with this adapter.
 */
package app.core;

import com.velderia.cellfie.entry.callback.CellfieEntryCallback;
import com.pririra.service.tappay.view.TapPayActivity;

public class CellfieCallbackAdapter implements CellfieEntryCallback {
    public final TapPayActivity activity;

    public CellfieCallbackAdapter(TapPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void fail() {
        activity.runOnUiThread(new ErrorPageLoader(this));
    }

    @Override
    public void success() {
        activity.runOnUiThread(new EntrySuccessTask(this));
    }
}
