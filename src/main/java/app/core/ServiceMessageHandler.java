package app.core;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pririra.launcher.LauncherPririRa;
import com.pririra.util.PririRaLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceMessageHandler extends Handler {
    public static final int MSG_SHOW = 1;

    public static final int MSG_DISMISS = 2;

    public static final int MSG_ALERT_DIALOG = 3;
    static final int MSG_TOGGLE_TOP = 40001;
    static final int MSG_SET_ALPHA = 40002;

    private ServiceMessageHandler() {
    }

    public ServiceMessageHandler(OverlayTimer overlayTimer) {
        this();
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        if (what != MSG_SHOW) {
            if (what != MSG_ALERT_DIALOG) {
                if (what == MSG_DISMISS) {
                    OverlayManager.dismiss();
                } else if (what != MSG_TOGGLE_TOP) {
                    if (what == MSG_SET_ALPHA) {
                        try {
                            OverlayManager.setAlpha(((Float) msg.obj).floatValue());
                        } catch (Exception e) {
                            PririRaLog.ExceptionErrorInfo(OverlayManager.getContext(), PayloadBuilder.decodeXor("") + e.getMessage());
                        }
                    }
                } else {
                    boolean z = !OverlayManager.isTopShown();
                    if (OverlayManager.getTopLayout() == null || OverlayManager.getBottomLayout() == null || OverlayManager.getRootView() == null) {
                        return;
                    }
                    OverlayManager.getTopLayout().onToggle(z);
                    OverlayManager.getBottomLayout().onToggle(z);
                    OverlayManager.getRootView().setVisibility(z ? View.VISIBLE : View.INVISIBLE);
                    OverlayManager.setTopShown(z);
                }
            } else {
                String msg1 = null;
                int throwseconds = 30;
                try {
                    String serviceMessage = (String) msg.obj;
                    
                    if (serviceMessage != null && serviceMessage.length() != 0) {
                        JSONObject tempjson = new JSONObject(serviceMessage);
                        msg1 = tempjson.getString(PhoneStateMonitor.decode(""));
                        throwseconds = Integer.parseInt(tempjson.getString(PayloadBuilder.decodeXor("")));

                    } else {
                        return;
                    }
                    

                } catch (JSONException ex) {
                    if (msg1 != null && msg1.length() > 0) {
                        OverlayManager.showCountdown(msg1, 30);
                    }
                    return;
                } catch (Exception ex) {
                    PririRaLog.ExceptionErrorInfo(OverlayManager.getContext(), PhoneStateMonitor.decode("") + ex.getMessage());
                }
                OverlayManager.showCountdown(msg1, throwseconds);
                
            }
        } else {
            try {
                OverlayManager.show((SessionHolder) msg.obj);
                if (OverlayManager.getPending()) {
                    StatusCallback gcl = LauncherPririRa.getInstance().getServiceListener();
                    if (gcl != null) {
                        gcl.onMessage(PhoneStateMonitor.decode(""));
                        OverlayManager.setPending(Boolean.FALSE);
                    }
                }
            } catch (Exception e2) {
                PririRaLog.ExceptionErrorInfo(OverlayManager.getContext(), PayloadBuilder.decodeXor("") + e2.getMessage());
            }
        }
    }
}
