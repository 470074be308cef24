package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.visualars.webview.WVLayout;

/** The call-time web overlay's receiver: when the overlay is shown again, its kept service data goes back to the page. */
public class LayoutReceiver extends BroadcastReceiver {
    public final WVLayout layout;

    public LayoutReceiver(WVLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WVLayout.listenerOf(layout) != null) {
            WVLayout.listenerOf(layout).onStart();
        }
    }
}
