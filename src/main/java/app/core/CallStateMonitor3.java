/*
 * Watches call-state changes for one DeviceProfile and, when the call returns to idle, decides
 * whether that profile's order is shown or cancelled. Every event first needs non-empty task and
 * active-order lists in InfoPushManager's static state and a profile whose tag is not a reserved
 * decoded value. It then builds feedback from the profile's extra text and result code. On idle it
 * removes this profile's callback handler and hides the registry when at most one handler remains.
 * It then either dispatches the order or sends "not shown" feedback and cancels it. Off-hook only
 * marks a popup as showing, and ringing is just logged.
 */
package app.core;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.util.PririRaLog;

public class CallStateMonitor3
        extends TelephonyCallback
        implements TelephonyCallback.CallStateListener {

    /**
     * InfoPushManager's static helpers receive this instance to unregister this callback and to
     * dispatch or cancel the order.
     */
    public final InfoPushManager callManager;
    public DeviceProfile callInfo;

    public CallStateMonitor3(InfoPushManager callManager, DeviceProfile callInfo) {
        this.callManager = callManager;
        this.callInfo = callInfo;
    }

    @Override
    public void onCallStateChanged(int state) {
        PririRaLog.d(CallStateStrings.decode(""), CallStateMessages.decode("") + state);
        if (InfoPushManager.getTaskList() == null) return;
        if (InfoPushManager.getTaskList().isEmpty()) return;
        if (InfoPushManager.getActiveOrders() == null) return;
        if (InfoPushManager.getActiveOrders().isEmpty()) return;

        try {
            if (this.callInfo == null) return;
            if (CallStateStrings.decode("").equals(this.callInfo.getTag())) return;

            RequestFeedbackData feedbackData = new RequestFeedbackData(InfoPushManager.getAppContext());
            String str = this.callInfo.getExtra();
            // A blank extra falls back to a decoded default service class, so the feedback never
            // carries a blank class.
            feedbackData.setServiceClass(StringUtils2.isBlank(str) ? CallStateMessages.decode("") : str);
            feedbackData.setIPEOrder(this.callInfo.getResultCode());

            textView(feedbackData, state);
        } catch (IndexOutOfBoundsException e) {
            PririRaLog.printStackTrace(e);
        }
    }

    /**
     * The feedback object is built for every state but is sent only on the idle path when the
     * order is not shown.
     */
    private void textView(RequestFeedbackData feedbackData, int state) {

        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                PririRaLog.d(CallStateStrings.decode(""), CallStateMessages.decode(""));
                int position = callManager.indexOfCallbackHandler(this.callInfo);
                if (position >= 0) {
                    InfoPushManager.unregisterCallback(callManager, position);
                }
                if (InfoPushManager.getCallbackHandlers() != null) {
                    // The size is read after this profile's handler was removed. With at most one
                    // handler left, the registry is hidden.
                    if (InfoPushManager.getCallbackHandlers().size() <= 1) {
                        Registry tm = RegistryHolder.getInstance();
                        if (tm != null) {
                            tm.hide();
                        }
                    }
                }
                byte flags = this.callInfo.getFlags();
                // The profile's flag byte and the state decide between dispatching the order and
                // rejecting it with feedback and cancellation.
                if (InfoPushManager.shouldShowOf(callManager, flags, state)) {
                    InfoPushManager.dispatchOrderOf(callManager, this.callInfo, true);
                    InfoPushManager.checkActiveOrders();
                } else {
                    feedbackData.setFeedbackCode(CallStateStrings.decode(""));
                    PririRaLog.d(CallStateMessages.decode(""), CallStateStrings.decode(""));
                    InfoPushManager.sendFeedbackOf(callManager, feedbackData);
                    InfoPushManager.cancelActiveOrder(this.callInfo.getResultCode());
                }
                break;

            case TelephonyManager.CALL_STATE_OFFHOOK:
                PririRaLog.d(CallStateMessages.decode(""), CallStateStrings.decode(""));
                InfoPushManager.setPopupShowing(true);
                break;

            case TelephonyManager.CALL_STATE_RINGING:
                PririRaLog.d(CallStateStrings.decode(""), CallStateMessages.decode(""));
                break;

            default:
                break;
        }
    }
}
