/*
 * Broadcast receiver bound to one IPEEmptyActivity. On a matching action it first checks whether
 * the push's popup timer has already run out, and otherwise records launch details through
 * LogContext according to the service type, the launch type and the device SDK level.
 * scheduleFeedbackIfDue compares the time elapsed since the activity's start time with the popup
 * duration minus the call's length, and sends feedback through FeedbackSender once that point is
 * reached. Whether or not the action matches, and whatever the outcome, onReceive ends by calling
 * prepareFinish and finishing the activity.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.service.callquest.infopush.IPEEmptyActivity;
import com.pririra.util.PririRaLog;
import com.pririra.util.ResourceUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Objects;

//-----------------------------------------------------------------------------
// Main Class
//-----------------------------------------------------------------------------

public class PushAlarmReceiver extends BroadcastReceiver {

    //-------------------------------------------------------------------------
    // Members
    //-------------------------------------------------------------------------

    public final IPEEmptyActivity activity;

    /**
     * Assigned at the start of onReceive before any other use, so the private helpers read the
     * context of the current broadcast.
     */
    public Context context = null;

    //-------------------------------------------------------------------------
    // Private methods
    //-------------------------------------------------------------------------

    /**
     * Send feedback
     *
     * @param data Feedback data
     */
    private void sendFeedback(RequestFeedbackData data) {

        // Passes the activity's stored push intent, so FeedbackSender takes its push path, which
        // returns without sending if that intent is null.
        new FeedbackSender(context, data, IPEEmptyActivity.getPushIntent(activity))
            .sendPushFeedback();
    }

    /**
     * Sends feedback when the remaining timer has elapsed.
     *
     * @return true if the feedback was sent
     */
    private boolean scheduleFeedbackIfDue() {

        PririRaLog.d(ResourceUtil.decode(""), BackgroundService.unscramble(""));

        // With no push intent or a start time of zero or less there is no running timer, so
        // nothing is due.
        if (IPEEmptyActivity.getPushIntent(activity) == null
            || IPEEmptyActivity.getStartTimeMillis(activity) <= 0)
            return false;

        IntentParser intentParser = new IntentParser(IPEEmptyActivity.getPushIntent(activity));
        String retCode = intentParser.dispatchIntent();

        if (!ResourceUtil.decode("").equals(retCode))
            return false;

        String callStartTime = intentParser.getState().getStartTime();
        String callEndTime = IPEEmptyActivity.getPushInfo(activity).getEndTime();
        String moResultTime = IPEEmptyActivity.getPushInfo(activity).getPopupDuration();

        PririRaLog.d(BackgroundService.unscramble(""), ResourceUtil.decode("") + callStartTime);
        PririRaLog.d(BackgroundService.unscramble(""), ResourceUtil.decode("") + callEndTime);
        PririRaLog.d(BackgroundService.unscramble(""), ResourceUtil.decode("") + moResultTime);

        // All three strings must be present; the two times are parsed below and the duration is
        // read as a number of seconds.
        if (StringUtils2.isBlank(callStartTime)
            || StringUtils2.isBlank(callEndTime)
            || StringUtils2.isBlank(moResultTime))
            return false;

        // The date pattern is decoded at run time. Both the start and end times must match it, or
        // parse throws and the catch leads to false.
        DateFormat dateFormat = new SimpleDateFormat(BackgroundService.unscramble(""));

        try {
            long startMillis = Objects.requireNonNull(dateFormat.parse(callStartTime)).getTime();
            long endMillis = Objects.requireNonNull(dateFormat.parse(callEndTime)).getTime();
            // The popup duration is given in seconds and converted to milliseconds; text that is
            // not a number throws NumberFormatException, which is caught below.
            long timerMillis = Long.parseLong(moResultTime) * 1000L;

            if (timerMillis <= 0)
                return false;

            PririRaLog.d(ResourceUtil.decode(""), BackgroundService.unscramble("") + startMillis);
            PririRaLog.d(ResourceUtil.decode(""), BackgroundService.unscramble("") + endMillis);
            PririRaLog.d(ResourceUtil.decode(""), BackgroundService.unscramble("") + timerMillis);

            // The remaining time is the popup duration minus the call's length. Example: a
            // 30-second duration gives 30000 ms, and a call of 20000 ms leaves 10000 ms; if the
            // activity started 12000 ms ago, 12000 >= 10000 and feedback is sent.
            long remainMillis = timerMillis - (endMillis - startMillis);

            PririRaLog.d(ResourceUtil.decode(""), BackgroundService.unscramble("") + remainMillis);
            PririRaLog.d(ResourceUtil.decode(""), BackgroundService.unscramble("") + (System.currentTimeMillis() - IPEEmptyActivity.getStartTimeMillis(activity)));

            if ((System.currentTimeMillis() - IPEEmptyActivity.getStartTimeMillis(activity)) >= remainMillis) {
                RequestFeedbackData msg = new RequestFeedbackData(context);
                // A blank service class in the push info is replaced by a decoded default before
                // the feedback is built.
                msg.setServiceClass(StringUtils2.isBlank(IPEEmptyActivity.getPushInfo(activity).getServiceClass()) ? ResourceUtil.decode("") : IPEEmptyActivity.getPushInfo(activity).getServiceClass());
                msg.setFeedbackCode(BackgroundService.unscramble(""));
                sendFeedback(msg);
                return true;
            }
        } catch (Exception ex) {
            // Any failure in parsing or sending is logged here, and also reported when a context
            // is set, and the method then returns false.
            PririRaLog.printStackTrace(ex);

            if (context != null)
                PririRaLog.ExceptionErrorInfo(context, ResourceUtil.decode("") + ex.getMessage());
        }

        return false;
    }

    //-------------------------------------------------------------------------
    // Public methods
    //-------------------------------------------------------------------------

    @Override
    public void onReceive(Context context, Intent intent) {

        // Stored first, so scheduleFeedbackIfDue, sendFeedback and the error report all use this
        // broadcast's context.
        this.context = context;

        if(intent.getAction().equals(BackgroundService.unscramble(""))) {

            try {
                PririRaLog.d(ResourceUtil.decode(""), BackgroundService.unscramble(""));

                // LogContext takes the activity, its push intent and the push's service class, and
                // each branch below calls one of its record methods.
                LogContext logContext = new LogContext(activity, IPEEmptyActivity.getPushIntent(activity), IPEEmptyActivity.getPushInfo(activity).getServiceClass());

                if (IPEEmptyActivity.getPushInfo(activity) != null) {
                    // When the timer has run out, feedback has already been sent and the activity
                    // finishes at once, skipping the launch records and the final finish below.
                    if (scheduleFeedbackIfDue()) {
                        IPEEmptyActivity.prepareFinish(activity);
                        activity.finish();
                        return;
                    }

                    if (IPEEmptyActivity.getPushInfo(activity).getServiceType().equalsIgnoreCase(ResourceUtil.decode(""))) {
                        // API level R and above records package, activity, data, extra, event log
                        // data and option; from O up to below R, recordLegacy is used, which takes
                        // no activity name; below O nothing is recorded.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            logContext.record(
                                    IPEEmptyActivity.getPushInfo(activity).getLaunchPackage(),
                                    IPEEmptyActivity.getPushInfo(activity).getLaunchActivity(),
                                    IPEEmptyActivity.getPushInfo(activity).getLaunchData(),
                                    IPEEmptyActivity.getPushInfo(activity).getLaunchExtra(),
                                    IPEEmptyActivity.getEventLogData(activity),
                                    IPEEmptyActivity.getPushInfo(activity).getLaunchOption());
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            logContext.recordLegacy(
                                    IPEEmptyActivity.getPushInfo(activity).getLaunchPackage(),
                                    IPEEmptyActivity.getPushInfo(activity).getLaunchData(),
                                    IPEEmptyActivity.getPushInfo(activity).getLaunchExtra(),
                                    IPEEmptyActivity.getEventLogData(activity),
                                    IPEEmptyActivity.getPushInfo(activity).getLaunchOption());
                        }
                    }
                    else if (IPEEmptyActivity.getPushInfo(activity).getServiceType().equalsIgnoreCase(BackgroundService.unscramble(""))) {
                        // For the second service type, the launch type chooses between a record
                        // call that takes a launch parameter and one that does not; both need API
                        // level O or higher.
                        if (IPEEmptyActivity.getPushInfo(activity).getLaunchType().equalsIgnoreCase(ResourceUtil.decode(""))) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                logContext.record(
                                        IPEEmptyActivity.getPushInfo(activity).getLaunchUrl(),
                                        IPEEmptyActivity.getPushInfo(activity).getLaunchParam(),
                                        IPEEmptyActivity.getEventLogData(activity),
                                        IPEEmptyActivity.getPushInfo(activity).getLaunchOption());
                            }
                        }
                        else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                logContext.record(
                                        IPEEmptyActivity.getPushInfo(activity).getLaunchUrl(),
                                        IPEEmptyActivity.getEventLogData(activity),
                                        IPEEmptyActivity.getPushInfo(activity).getLaunchOption());
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                // Errors from any step above are reported with the stored context, and control
                // still reaches the finish below.
                PririRaLog.ExceptionErrorInfo(this.context, BackgroundService.unscramble("") + ex.getMessage());
            }
        }

		// Runs for every broadcast, whether or not the action matches, except when the
		// due-feedback branch has already returned.
		IPEEmptyActivity.prepareFinish(activity);
		activity.finish();
    }

    //-------------------------------------------------------------------------
    // Constructors
    //-------------------------------------------------------------------------

    private PushAlarmReceiver(IPEEmptyActivity activityObject) {
        super();
        activity = activityObject;
    }

    /**
     * The public constructor requires an AccessMarker along with the activity and hands the
     * activity to the private constructor.
     */
    public PushAlarmReceiver(IPEEmptyActivity activityObject, AccessMarker marker) {
        this(activityObject);
    }
}
