/*
 * Decides how to act on one incoming intent by trying three handlers in a fixed order, after
 * init() has stored the intent and context that every handler reads. start() runs the type-A
 * handler, then the text-view handler, then the visual-link handler. Each handler parses the
 * intent with its own parser and continues only when the parsed action equals its own decoded
 * constant. It then passes the shared network gate, which reports failures through the launcher
 * singleton and, for a SIM failure, also sends push feedback. The first two handlers return false
 * on every path, so start() always reaches the visual-link handler and returns its result. The
 * first two handlers can also start a foreground overlay service while a call is active.
 */
package app.core;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresApi;

import com.pririra.launcher.LauncherPririRa;
import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.network.dto.ResponseServiceDataJsonData;
import com.pririra.service.callquest.visualLink.VLWebView;
import com.pririra.service.visualars.textview.TVService;
import com.pririra.service.visualars.webview.WVService;
import com.pririra.util.PririRaLog;
import com.pririra.util.ResourceUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CallEventHandler {

    public CallEventHandler() {
        this.context = null;
        this.intent = null;
    }

    // Undoes the alternating XOR applied to embedded strings, walking from the last character.
    public static String decodeString(String decode) {
        int length = decode.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            char c = decode.charAt(index);
            int i2 = index - 1;
            chars[index] = (char) (c ^ 68);
            if (i2 < 0) break;
            index -= 2;
            char cSpacer = decode.charAt(i2);
            chars[i2] = (char) (cSpacer ^ 15);
        }
        return new String(chars);
    }

    public static CallEventHandler getInstance() {
        return InstanceHolder2.getInstance();
    }

    /**
     * Both fields stay null until init() runs. Every handler checks them before use, and
     * checkNetworkAvailable relies on those checks because it reads context without its own check.
     */
    public Context context = null;
    public Intent intent = null;


    /**
     * Hands a numeric result code and message to the launcher singleton. This is how gate failures
     * reach the caller, since the handlers themselves only return booleans.
     */
    private void reportResult(int code, String msg) {
        LauncherPririRa.getInstance().sendResult(code, msg);
    }

    /**
     * Builds feedback from the stored context, tags it with the service class and code, and sends
     * it as push feedback along with the intent.
     */
    private void sendFeedback(String code, String str, Intent intent) {
        RequestFeedbackData feedbackData = new RequestFeedbackData(context);
        feedbackData.setServiceClass(str);
        feedbackData.setFeedbackCode(code);
        new FeedbackSender(context, feedbackData, intent).sendPushFeedback();
    }

    /**
     * Three gates run in order, and the first failure returns false: SIM ready, a data network
     * type other than 0, then SDK 26 or newer. The SIM and no-network failures both report -241
     * with a resource string looked up by decoded name. Only the SIM failure also sends feedback.
     * The SDK failure reports -243 with an empty message.
     */
    private boolean checkNetworkAvailable(Intent intent, String serviceClass) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(LaunchStrings.decode(""));

        if (!SimStateChecker.isSimReady(context)) {
            int stateCode = -241;
            int stateText = ResourceUtil.getIdentifier(context, ResponseServiceDataJsonData.decode(""), LaunchStrings.decode(""));
            String message = context.getResources().getString(stateText);
            reportResult(stateCode, message);
            String feedbackCode = ResponseServiceDataJsonData.decode("");
            sendFeedback(feedbackCode, serviceClass, intent);
            return false;
        }

        int deadStateCode = -241;
        int sdkVersion = Build.VERSION.SDK_INT;
        // On API 30 and above the data-network query is used, and older levels fall back to
        // getNetworkType. A value of 0 is TelephonyManager.NETWORK_TYPE_UNKNOWN.
        boolean networkDead = sdkVersion >= 30
                ? tm.getDataNetworkType() == 0
                : tm.getNetworkType() == 0;
        if (networkDead) {
            int defaultId = ResourceUtil.getIdentifier(context, LaunchStrings.decode(""), ResponseServiceDataJsonData.decode(""));
            String fallbackMessage = context.getResources().getString(defaultId);
            reportResult(deadStateCode, fallbackMessage);
            return false;
        }

        if (sdkVersion < 26) {
            int incompatibleCode = -243;
            reportResult(incompatibleCode, "");
            return false;
        }

        return true;
    }

    /**
     * str2 names both the notification channel and the target service, and str1 is a value taken
     * from the intent. The method returns false when the channel is disabled (after sending
     * feedback), when str1 matches a decoded constant, or when no call is in progress. Below SDK
     * 26 it returns true without starting anything. Otherwise it starts the chosen foreground
     * service with the intent's extras and returns true.
     */
    private boolean checkForegroundService(String str1, String str2) {
        String str = ResponseServiceDataJsonData.decode("");
        // The debug line evaluates the channel check separately from the decision at the next
        // step.
        PririRaLog.d(str, new StringBuilder()
                .insert(0, LaunchStrings.decode(""))
                .append(NotificationChannels.isChannelEnabled(context, str2))
                .toString());

        if (NotificationChannels.isChannelEnabled(context, str2)) {
            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion >= 26) {
                PowerManager pm = (PowerManager) context.getSystemService(LaunchStrings.decode(""));
                // Power-save mode alone only sends feedback and lets the flow continue. It stops
                // here only when, on API 28+, the app is also background-restricted, and that case
                // uses a different feedback code.
                if (pm.isPowerSaveMode()) {
                    if (sdkVersion >= 28) {
                        ActivityManager am = (ActivityManager) context.getSystemService(ResponseServiceDataJsonData.decode(""));
                        if (am != null && am.isBackgroundRestricted()) {
                            String key = LaunchStrings.decode("");
                            sendFeedback(key, str2, intent);
                            return false;
                        }
                    }
                    String ss = ResponseServiceDataJsonData.decode("");
                    sendFeedback(ss, str2, intent);
                }

                if (LaunchStrings.decode("").equals(str1)) {
                    return false;
                } else {
                    NotificationManager nm = (NotificationManager) context.getSystemService(ResponseServiceDataJsonData.decode(""));
                    // Clears the app's notification with id 3000 before deciding whether to start
                    // an overlay service.
                    nm.cancel(3000);

                    TelephonyManager tm = (TelephonyManager) context.getSystemService(LaunchStrings.decode(""));
                    // A call state of 0 is CALL_STATE_IDLE, so the service is started only while a
                    // call is ringing or off-hook.
                    if (tm.getCallState() == 0) {
                        return false;
                    }

                    Intent targetIntent = null;
                    // The channel name selects the service: one decoded value picks WVService and
                    // another picks TVService. The original extras are copied so the service sees
                    // the same payload.
                    if (str2.equals(ResponseServiceDataJsonData.decode(""))) {
                        targetIntent = new Intent(context, WVService.class);
                    } else if (str2.equals(LaunchStrings.decode(""))) {
                        targetIntent = new Intent(context, TVService.class);
                    }

                    if (targetIntent != null) {
                        targetIntent.putExtras(intent.getExtras());
                    }
                    context.startForegroundService(targetIntent);
                    return true;
                }
            } else {
                return true;
            }
        } else {
            // The parameter is reused here to hold the feedback code for a disabled channel.
            str1 = ResponseServiceDataJsonData.decode("");
            sendFeedback(str1, str2, intent);
            return false;
        }
    }

    /**
     * Parses the intent as an IntentPayload and, once the action and network gates pass, hands the
     * payload title to checkForegroundService. It returns false whatever that call does.
     */
    @RequiresApi(api = 24)
    private boolean handleTypeAResult(SecurityLaunchChecker checker) {
        if (intent == null || context == null) {
            return false;
        }

        IntentPayload intenht = new IntentPayload(intent);
        String action = intenht.parseIntent();

        if (!ResponseServiceDataJsonData.decode("").equals(action)) {
            return false;
        }

        if (!checkNetworkAvailable(intent, LaunchStrings.decode(""))) {
            return false;
        }

        String feedbackCode = intenht.getTitle();
        checkForegroundService(feedbackCode, ResponseServiceDataJsonData.decode(""));
        return false;
    }

    /**
     * Parses the intent with IntentParser and reads its cached phone info before the network gate.
     * It then stores the intent in the wrapper so later readers of IntentWrapper see it, and
     * initializes the device and session stores with the current context. If neither store holds
     * its rejecting value, the cached network type decides the branch. A null or matching type
     * runs the worker and returns its result, and another value opens the VLWebView activity with
     * the screen size. Otherwise it sends feedback and returns false.
     */
    @RequiresApi(api = 24)
    private boolean handleVisualLinkRequest(IntentWrapper wrapper) {

        if (intent == null || context == null) return false;

        IntentParser intentH = new IntentParser(intent);
        String action = intentH.dispatchIntent();

        if (!LaunchStrings.decode("").equals(action)) {
            return false;
        }

        PhoneInfoCache cachedh = intentH.getState();
        if (!checkNetworkAvailable(intent, ResponseServiceDataJsonData.decode(""))) {
            return false;
        }

        if (wrapper == null) return false;

        String pattern = LaunchStrings.decode("");
        // The pattern is decoded at run time and only used to stamp the debug log below.
        DateFormat sdfh = new SimpleDateFormat(pattern);
        String currentTime = sdfh.format(new Date(System.currentTimeMillis()));

        PririRaLog.d(ResponseServiceDataJsonData.decode(""), LaunchStrings.decode("") + currentTime);
        wrapper.setIntent(intent);

        DeviceInfoStore storeh = DeviceInfoStore.getInstance();
        storeh.init(context);

        SessionStore storeOf = SessionStore.getInstance();
        storeOf.init(context);

        // Both store lookups must differ from their decoded constants. If either matches, the else
        // branch sends feedback instead of launching anything.
        if (!ResponseServiceDataJsonData.decode("").equals(storeh.getSimState()) &&
                !LaunchStrings.decode("").equals(storeOf.getSavedPhone())) {

            String networkType = cachedh.getNetworkType();

            if (networkType == null || networkType.equalsIgnoreCase(ResponseServiceDataJsonData.decode(""))) {
                PririRaWorker worker = PririRaWorker.getInstance();
                worker.init(context, Key2.defaultKey);
                return worker.run();
            }

            if (networkType.equalsIgnoreCase(LaunchStrings.decode(""))) {
                Intent visualIntent = new Intent(context, VLWebView.class);
                visualIntent.putExtra(ResponseServiceDataJsonData.decode(""), LaunchStrings.decode(""));
                visualIntent.putExtra(ResponseServiceDataJsonData.decode(""), cachedh.getScreenSize());
                visualIntent.addFlags(411041792);
                try {
                    context.startActivity(visualIntent);
                } catch (ActivityNotFoundException e) {}
            }
        } else {
            sendFeedback(ResponseServiceDataJsonData.decode(""), LaunchStrings.decode(""), intent);
            return false;
        }

        return true;
    }

    /**
     * Mirrors the type-A handler but parses the intent as a PushMessage and passes its region to
     * checkForegroundService. It returns false on every path.
     */
    private boolean handleTextViewRequest(LaunchController controller) {
        if (intent == null || context == null) {
            return false;
        }

        PushMessage message = new PushMessage(intent);
        String action = message.parseIntent();

        if (!LaunchStrings.decode("").equals(action)) {
            return false;
        }

        if (!checkNetworkAvailable(intent, ResponseServiceDataJsonData.decode(""))) {
            return false;
        }

        String region = message.getRegion();
        checkForegroundService(region, LaunchStrings.decode(""));
        return false;
    }

    /**
     * Must run before start(). Each call replaces both the intent and the context, so the last
     * init wins.
     */
    public void init(Intent intent, Context context) {
        this.intent = intent;
        this.context = context;
    }

    /**
     * Returns false only when init() has not supplied a context. Otherwise the result comes from
     * the visual-link handler.
     */
    @RequiresApi(api = 24)
    public boolean start() {
        if (context == null) {
            return false;
        } else {
            SecurityLaunchChecker checker = SecurityLaunchChecker.getInstance();
            if (handleTypeAResult(checker)) return true;

            LaunchController controller = LaunchController.getInstance();
            if (handleTextViewRequest(controller)) return true;

            IntentWrapper wrapper = IntentWrapper.getInstance();
            return handleVisualLinkRequest(wrapper);
        }
    }
}
