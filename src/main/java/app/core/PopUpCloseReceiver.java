package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.callquest.infopush.IPEServicePopUp;

/** The close broadcast of an info-push popup: the popup closes as from its close button. */
public class PopUpCloseReceiver extends BroadcastReceiver {
    public final IPEServicePopUp popup;

    public PopUpCloseReceiver(IPEServicePopUp popup, Object unused) {
        this.popup = popup;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PopUpStateListener listener = IPEServicePopUp.getListener(popup);
        if (listener != null) listener.onPopUpClose();
    }
}
