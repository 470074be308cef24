package app.core;

import android.content.Context;
import android.telephony.TelephonyCallback;

import androidx.annotation.RequiresApi;

/** The API 31 call-state registration of one info-push order (PhoneStateMonitor2 before API 31). */
@RequiresApi(api = 31)
public class TelephonyMonitor extends PhoneStateWatcher {
    public DeviceProfile profile = null;

    public TelephonyMonitor(Context context, String simKey) {
        super(context, simKey);
    }

    public DeviceProfile getProfile() {
        return profile;
    }

    public void setProfile(DeviceProfile profile) {
        this.profile = profile;
    }

    public void registerCallback(TelephonyCallback callback) {
        register(callback);
    }
}
