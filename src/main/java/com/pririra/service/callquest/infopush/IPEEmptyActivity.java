package com.pririra.service.callquest.infopush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import app.core.BackgroundService;
import app.core.DeviceProfile;
import app.core.PushAlarmReceiver;
import app.core.PushConstants;
import app.core.StringCipher;
import com.pririra.util.ResourceUtil;

/**
 * The info push's empty screen while a call is on (InfoPushManager.launchLockScreen): it holds the order, the
 * intent it came with and its start time for the alarm receiver (PushAlarmReceiver) it registers, which posts the order's notification (or its
 * time-out feedback when the order's time has run out) and closes it.
 */
public class IPEEmptyActivity extends Activity {
    public Intent pushIntent;
    public long startTimeMillis;
    public DeviceProfile pushInfo;
    /** The order's notification flag (as IPEServicePopUp's hasFlag), with which the alarm receiver posts its notification. */
    public boolean eventLogData;
    public PushAlarmReceiver alarmReceiver;

    public static Intent getPushIntent(IPEEmptyActivity activity) { return activity.pushIntent; }

    public static long getStartTimeMillis(IPEEmptyActivity activity) { return activity.startTimeMillis; }

    public static DeviceProfile getPushInfo(IPEEmptyActivity activity) { return activity.pushInfo; }

    public static boolean getEventLogData(IPEEmptyActivity activity) { return activity.eventLogData; }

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
        if (pushInfo != null) {
            byte flags = pushInfo.getFlags();
            eventLogData = (PushConstants.FLAG_BASIC.byteValue() & flags) != 0 || (PushConstants.FLAG_DEFAULT.byteValue() & flags) != 0 || (flags & PushConstants.FLAG_ENABLED.byteValue()) != 0;
        }
        alarmReceiver = new PushAlarmReceiver(this, null);
        registerReceiver(alarmReceiver, new IntentFilter(BackgroundService.unscramble("")), Context.RECEIVER_EXPORTED);
    }

    @Override
    public void onDestroy() {
        if (alarmReceiver != null) {
            unregisterReceiver(alarmReceiver);
            alarmReceiver = null;
        }
        super.onDestroy();
    }
}
