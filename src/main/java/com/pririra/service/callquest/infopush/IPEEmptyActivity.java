package com.pririra.service.callquest.infopush;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.core.DeviceProfile;
import app.core.StringCipher;
import com.pririra.util.ResourceUtil;

/**
 * The info push's empty screen while a call is on (InfoPushManager.launchLockScreen): it holds the order, the
 * intent it came with and its start time for the alarm receiver (PushAlarmReceiver), which logs the event and closes it.
 */
public class IPEEmptyActivity extends Activity {
    public Intent pushIntent;
    public long startTimeMillis;
    public DeviceProfile pushInfo;
    /** The event log text the alarm receiver writes with the event (not known before it runs). */
    public String eventLogData;

    public static Intent getPushIntent(IPEEmptyActivity activity) { return activity.pushIntent; }

    public static long getStartTimeMillis(IPEEmptyActivity activity) { return activity.startTimeMillis; }

    public static DeviceProfile getPushInfo(IPEEmptyActivity activity) { return activity.pushInfo; }

    public static String getEventLogData(IPEEmptyActivity activity) { return activity.eventLogData; }

    /** Forgets the order before the screen closes. */
    public static void prepareFinish(IPEEmptyActivity activity) {
        activity.pushInfo = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        pushIntent = Build.VERSION.SDK_INT >= 33
                ? intent.getParcelableExtra(StringCipher.decode(""), Intent.class)
                : intent.getParcelableExtra(StringCipher.decode(""));
        pushInfo = (DeviceProfile) intent.getSerializableExtra(ResourceUtil.decode(""));
        startTimeMillis = intent.getLongExtra(ResourceUtil.decode(""), 0);
    }
}
