/*
 * Success listener for an FCM token request: it forwards a non-blank token to the host thread's
 * Handler, first saving it in PrefsStore when the host has no launch data.
 */
package app.core;

import android.os.Message;

import com.pririra.util.PririRaLog;
import com.google.android.gms.tasks.OnSuccessListener;

public class TokenReceiver implements OnSuccessListener<String> {
    public final FcmTokenThread host;

    public TokenReceiver(FcmTokenThread host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String fcmToken) {
        // A blank token is only logged, and no message reaches the Handler.
        if(StringUtils2.isBlank(fcmToken)) {
            PririRaLog.d(SimUtils.decode(""),
                ActionStrings.decode(""));

            return;
        }

        Message msg = new Message();
        // With no launch data the token is committed to preferences and code 5000 is used;
        // otherwise it is not saved and 1000 is used.
        if(FcmTokenThread.getLaunchData(this.host) == null) {
            PrefsStore prefs = PrefsStore.getInstance();
            prefs.init(FcmTokenThread.getContext(this.host));
            prefs.setSessionToken(fcmToken);
            prefs.commit();
            msg.what = 5000;

        } else {
            msg.what = 1000;
        }

        // The token travels in obj for either message code.
        msg.obj = fcmToken;
        FcmTokenThread.getHandler(this.host).sendMessage(msg);
    }
}
