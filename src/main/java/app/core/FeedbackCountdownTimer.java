package app.core;

import com.pririra.network.dto.RequestFeedbackData;

/** The display time of the current info-push popup: when it runs out, a timeout feedback goes and the popup closes. */
public class FeedbackCountdownTimer extends CountdownTimer {
    public final InfoPushManager manager;

    public FeedbackCountdownTimer(InfoPushManager manager, long millisInFuture, long countdownInterval) {
        super(millisInFuture, countdownInterval);
        this.manager = manager;
    }

    @Override
    public void onFinish() {
        DeviceProfile order = InfoPushManager.getCurrentOrder();
        if (order != null) {
            RequestFeedbackData feedback = new RequestFeedbackData(InfoPushManager.getAppContext());
            feedback.setFeedbackCode(CallStateStrings.decode(""));
            String svcClass = order.getExtra();
            feedback.setServiceClass(StringUtils2.isBlank(svcClass) ? CallStateMessages.decode("") : svcClass);
            feedback.setIPEOrder(order.getResultCode());
            InfoPushManager.sendFeedbackOf(manager, feedback);
        }
        ServiceHolder.releaseCurrent();
    }
}
