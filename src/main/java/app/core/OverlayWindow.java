package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.pririra.launcher.LauncherPririRa;
import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.util.PririRaLog;

/**
 * 화면위에 표시되는 윈도우 뷰
 * 타이머는 지정된 시간(초)에 1초가 연장되어 동작한다.
 */
@SuppressLint("NewApi")
public class OverlayWindow {
    public WindowManager.LayoutParams layoutParams;
    public View view;
    public final Context context;
    public final Intent intent;
    public WindowManager windowManager;
    public boolean visible = false;
    public int timeoutSeconds;
    public CountdownTimer timer;
    public boolean isAttached = false;
    public static final int AUTO_TIMEOUT_FLAG = -1;
    public boolean sendFeedback = false;

    public OverlayWindow(Context context, Intent intent) {
        PririRaLog.d(JsonPayloadBuilder2.decode(""), FeedbackJsonBuilder2.unscramble(""));
        this.context = context;
        timeoutSeconds = 2;
        this.intent = intent;
    }

    private int getNavigationBarHeight() {
        if(context == null) return 0;

        Configuration config = context.getResources().getConfiguration();
        int result = 0;
        if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            int resourceId = context.getResources().getIdentifier(FeedbackJsonBuilder2.unscramble(""), JsonPayloadBuilder2.decode(""), FeedbackJsonBuilder2.unscramble(""));
            if(resourceId > 0)
                result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    // 뒤에서부터 두 글자씩, 각 문자를 XOR 하여 원래 문자열로 되돌린다.
    public static String decode(String s) {
        int length = s.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            chars[index] = (char) (s.charAt(index) ^ 0x1f);
            int prev = index - 1;
            if (prev < 0) {
                break;
            }
            chars[prev] = (char) (s.charAt(prev) ^ 0x15);
            index -= 2;
        }
        return new String(chars);
    }

    @SuppressLint("RtlHardcoded")
    public void updateLayout() {
        if (!visible || context == null) {
            return;
        }

        PririRaLog.d(JsonPayloadBuilder2.decode(""), FeedbackJsonBuilder2.unscramble(""));

        if (windowManager == null || view == null) {
            return;
        }

        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_TOAST,
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );

        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.x = 0;
        layoutParams.y = getNavigationBarHeight();

        // window layerType
        if (Settings.canDrawOverlays(context)) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        try {
            windowManager.updateViewLayout(view, layoutParams);
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
            PririRaLog.ExceptionErrorInfo(context, JsonPayloadBuilder2.decode("")+e.getMessage());
        }
    }

    public void hide() {
        PririRaLog.d(FeedbackJsonBuilder2.unscramble(""), JsonPayloadBuilder2.decode(""));

        if(windowManager == null && view == null) {
            return;
        }

        try {
            if (isAttached && windowManager != null) {
                windowManager.removeView(view);
            }
            isAttached = false;
        }
        catch (IllegalArgumentException e) {
            PririRaLog.printStackTrace(e);
        }

        view = null;

        if(timer != null) {
            timer.stopTimer();
        }
    }

    @SuppressLint({"NewApi","RtlHardcoded"})
    public void show() {
        if(view == null || context == null) return;

        PririRaLog.d(JsonPayloadBuilder2.decode(""), FeedbackJsonBuilder2.unscramble(""));

        int flag_value = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_TOAST
                , flag_value
                , PixelFormat.TRANSLUCENT);

        String iCaller = "";
        PhoneInfoCache state = null;

        IntentParser sbc = new IntentParser(intent);
        iCaller = sbc.dispatchIntent();
        if (JsonPayloadBuilder2.decode("").equals(iCaller)) {
            state =  sbc.getState();
        }

        TelephonyManager manager = state != null ? Tags.findSimTelephonyManager(context, state.getBrand()) : null;
        if(manager == null)manager = (TelephonyManager)context.getSystemService(FeedbackJsonBuilder2.unscramble(""));

        // 표시 중이 아니거나 통화 중이면 화면 상단에 배치한다.
        if(!visible || manager.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK) {
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            layoutParams.x = 0;
            layoutParams.y = getNavigationBarHeight();
        }
        else {
            layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        }

        // window layerType
        if (Settings.canDrawOverlays(context)) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        windowManager = (WindowManager) context.getSystemService(JsonPayloadBuilder2.decode(""));
        try {
            if(visible)
                windowManager.updateViewLayout(view, layoutParams);
            else
                windowManager.addView(view, layoutParams);
        }
        catch (WindowManager.BadTokenException e) {
            PririRaLog.printStackTrace(e);
            reportFeedback(FeedbackJsonBuilder2.unscramble(""));
            return;
        }
        catch(WindowManager.InvalidDisplayException e) {
            PririRaLog.printStackTrace(e);
            reportFeedback(JsonPayloadBuilder2.decode(""));
            return;
        }
        catch (Exception e) {
            PririRaLog.printStackTrace(e);
            PririRaLog.ExceptionErrorInfo(context, FeedbackJsonBuilder2.unscramble("")+e.getMessage());
            return;
        }

        if(timer != null)
            timer.startTimer();

        isAttached = true;

        ServiceListener serviceListener = LauncherPririRa.getInstance().getServiceListener();
        if(serviceListener != null) {
            PririRaLog.d(JsonPayloadBuilder2.decode(""), FeedbackJsonBuilder2.unscramble(""));
            serviceListener.onFinished();
        }

        if(!sendFeedback) {
            PririRaLog.d(JsonPayloadBuilder2.decode(""), FeedbackJsonBuilder2.unscramble(""));
            reportFeedback(JsonPayloadBuilder2.decode(""));
            sendFeedback = true;
        }
    }

    private void reportFeedback(String errorCode) {
        if (context == null)
            return;

        RequestFeedbackData feedbackData = new RequestFeedbackData(context);
        feedbackData.setServiceClass(JsonPayloadBuilder2.decode(""));
        feedbackData.setFeedbackCode(errorCode);

        FeedbackSender feedbackTask = new FeedbackSender(context, feedbackData, intent);
        feedbackTask.sendPushFeedback();
    }

    public View getView() {
        return view == null ? null : view;
    }

    /**
     * 1x1 크기의 미니 윈도우로 뷰를 추가한다.
     */
    @SuppressLint("RtlHardcoded")
    public void showMiniView() {
        if(!visible) return;
        if(view == null) return;

        PririRaLog.d(FeedbackJsonBuilder2.unscramble(""), JsonPayloadBuilder2.decode(""));

        int flag_value = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        layoutParams = new WindowManager.LayoutParams(1, 1
                , WindowManager.LayoutParams.TYPE_TOAST
                , flag_value
                , PixelFormat.TRANSLUCENT);

        layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

        if (Settings.canDrawOverlays(context)) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        windowManager = (WindowManager) context.getSystemService(FeedbackJsonBuilder2.unscramble(""));
        try {
            windowManager.addView(view, layoutParams);
        }
        catch (WindowManager.BadTokenException e) {
            PririRaLog.printStackTrace(e);
            reportFeedback(JsonPayloadBuilder2.decode(""));
            return;
        }
        catch(WindowManager.InvalidDisplayException e) {
            PririRaLog.printStackTrace(e);
            reportFeedback(FeedbackJsonBuilder2.unscramble(""));
            return;
        }
        catch (Exception e) {
            PririRaLog.printStackTrace(e);
            PririRaLog.ExceptionErrorInfo(context, JsonPayloadBuilder2.decode("")+e.getMessage());
            return;
        }

        isAttached = true;

        PririRaLog.d(FeedbackJsonBuilder2.unscramble(""), JsonPayloadBuilder2.decode(""));

        reportFeedback(FeedbackJsonBuilder2.unscramble(""));
    }

    public void setTimeout(int timeout) {
        timeoutSeconds = timeout == AUTO_TIMEOUT_FLAG ? 600 : Math.max(timeout, 2);
    }

    public void setView(View view) {
        if (view == null)
            return;

        this.view = view;
        timer = new CountdownTimerTask(this, 1000L * (timeoutSeconds + 1), 1000L);
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }

    public boolean isAttached() {
        return isAttached;
    }
}
