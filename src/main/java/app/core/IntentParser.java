package app.core;

import android.content.Intent;
import android.os.Bundle;

public class IntentParser {

    /** The visual-link / push-sync message carried in a pushed message's extras. */
    public final Intent intent;
    public PhoneInfoCache state;

    public IntentParser(Intent intent) {
        this.intent = intent;
    }

    /** Reads the extras into the phone info of the message; answers its type (empty-type code when none). */
    public String dispatchIntent() {
        if (intent == null) return SecondaryStrings.decode("");
        Bundle extras = intent.getExtras();
        if (extras == null) return SecondaryStrings.decode("");
        String type = extras.getString(PrimaryStrings.decode(""));
        if (type == null) return SecondaryStrings.decode("");
        state = PhoneInfoCache.getInstance();
        state.setUserId(extras.getString(PhoneInfoCache.KEY_USER_ID));
        state.setDeviceId(extras.getString(PhoneInfoCache.KEY_DEVICE_ID));
        state.setPhoneNumber(extras.getString(PhoneInfoCache.KEY_PHONE_NUMBER));
        state.setAppVersion(extras.getString(PhoneInfoCache.KEY_APP_VERSION));
        state.setOsVersion(extras.getString(PhoneInfoCache.KEY_OS_VERSION));
        state.setSessionToken(extras.getString(PhoneInfoCache.KEY_SESSION_TOKEN));
        state.setTraceId(extras.getString(PhoneInfoCache.KEY_TRACE_ID));
        return type;
    }

    public PhoneInfoCache getState() {
        return state;
    }
}
