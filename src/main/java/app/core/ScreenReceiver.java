package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.callquest.infopush.IPEServicePopUp;

/** The screen-state broadcast while an info-push popup is up: the popup is dismissed. */
public class ScreenReceiver extends BroadcastReceiver {
    public final IPEServicePopUp popup;

    public ScreenReceiver(IPEServicePopUp popup) {
        this.popup = popup;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PopUpStateListener listener = IPEServicePopUp.getListener(popup);
        if (listener != null) listener.onPopUpDismiss();
    }
}
