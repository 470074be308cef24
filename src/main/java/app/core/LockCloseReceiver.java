package app.core;

import unnamed.StringDecoder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.pririra.service.callquest.infopush.IPELockServiceActivity;

/**
 * IPELockServiceActivity를 종료하는 BroadcastReceiver
 * 지정된 액션을 수신하면 지연 처리를 예약한 뒤, 수신 시마다 액티비티를 종료합니다.
 */

public class LockCloseReceiver extends BroadcastReceiver {
    public final IPELockServiceActivity activity;

    private LockCloseReceiver(IPELockServiceActivity activity) {
        this.activity = activity;
    }

    public LockCloseReceiver(IPELockServiceActivity activity, LockReceiverToken token) {
        this(activity);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action.equals(StringDecoder.decode(""))) {
            /**
             * 300ms 후 메인 스레드에서 액티비티 처리 호출
             */
            new android.os.Handler(Looper.getMainLooper())
                    .postDelayed(() -> IPELockServiceActivity.dispatchPushFor(activity), 300);

        }

        // 액티비티 측 해제 처리 후 종료
        IPELockServiceActivity.unregisterFor(activity);
        activity.finish();
    }
}
