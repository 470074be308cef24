/*
 * Validates a launch intent, checks the device, and, once overlay permission is granted, starts a
 * session built from a web chrome client, a message dispatcher and a call-state monitor.
 * handleIntent stores the context and intent, parses the intent into an IntentPayload, and rejects
 * some parse results and some SIM or saved-phone states. It then keeps the payload in request and
 * starts an InitThread. startService, reached through the static handleRequest, uses the context
 * and intent that handleIntent stored, and builds the objects that reset later drops. Helper
 * classes built with this instance reach its private state only through the static accessors.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.pririra.launcher.LauncherPririRa;
import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.util.PririRaLog;
import com.pririra.util.PririraDebugListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class SecurityLaunchChecker {

    /**
     * Null until handleIntent sets it; the root checks test it before logging exceptions.
     */
    public Context context = null;
    /**
     * The intent from the latest handleIntent call, handed to feedback and to the dispatcher and
     * monitor.
     */
    public Intent i = null;

    /**
     * Assigned only after every check in handleIntent passes; helpers read it through getRequest.
     */
    public IntentPayload request = null;

    /**
     * Written only through setRunning and read through isRunning.
     */
    public boolean running = false;

    /**
     * 2 * 1000 = 2000 milliseconds.
     */
    public final int timeoutMillis = (2 * 1000);
    /**
     * Bound to the main looper, so messages posted from any thread are handled on the main thread.
     */
    public final Handler mainHandler = new ToastMessageHandler(this, Looper.getMainLooper());

    /**
     * These three session objects are rebuilt on each startService call and set to null by reset.
     */
    public MessageDispatcher service = null;
    public CallStateMonitor2 view = null;
    public TapPayWebChromeClient c = null;
    public static final String TAG = LaunchController.unscramble("");

    /**
     * Given to MessageDispatcher; it holds this checker so it can use the static accessors.
     */
    public final PageActionCallback failed = new TapPayCallbackImpl(SecurityLaunchChecker.this);
    /**
     * Returns true only on API 26 or later with overlay permission and non-null app key, nonce and
     * timestamp.
     */
    private boolean startService(IntentPayload request) {
        boolean result = true;
        //Android 26(O) 부터 overlay 설정
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Settings.canDrawOverlays(context)) {
                // Cleared first, so a request rejected for missing fields leaves all three null
                // rather than holding a previous session.
                view = null;
                service = null;
                c = null;

                PririRaLog.d(ServiceResponseParser.decodeString("")
                        , LaunchController.unscramble("")
                                + request.getSessionId() + ServiceResponseParser.decodeString("")
                                + request.getAppKey() + LaunchController.unscramble("")
                                + request.getNonce() + ServiceResponseParser.decodeString("")
                                + request.getTimestamp());
                // Signature, token and callback id are passed on without a null check.
                if (request.getAppKey() !=null && request.getNonce() != null && request.getTimestamp() != null) {

                    PririRaLog.d( LaunchController.unscramble(""), ServiceResponseParser.decodeString("") );

                    c = new TapPayWebChromeClient(context);

                    service = new MessageDispatcher(context, c, i, request.getVersion(), request.getOrigin(), request.getExtra(), failed);

                    // The monitor receives MessageDispatcher.getState() at construction and
                    // reports back through checkCallback.
                    view = new CallStateMonitor2(context, request.getAppKey(), request.getNonce(), request.getTimestamp(), request.getSignature(), request.getToken(), request.getCallbackId(), i, MessageDispatcher.getState(), checkCallback);

                    view.startRequest();
                } else {
                    // Missing fields fail without sending feedback, unlike the two branches below.
                    result = false;
                }

            } else {
                PririRaLog.d(LaunchController.unscramble(""), ServiceResponseParser.decodeString(""));

                // Overlay permission is not granted: report through feedback, using the stored
                // intent.
                baseSendFeedback(LaunchController.unscramble(""), i);

                result = false;

            }
        } else {
            // Below API 26 the request always fails and feedback is sent.
            baseSendFeedback(ServiceResponseParser.decodeString(""), i);
            result = false;
        }
        return result;
    }

    /**
     * Builds a RequestFeedbackData from the stored context, sets a fixed service class and the
     * given code, and sends it as a push feedback.
     */
    private void baseSendFeedback(String errMsg, Intent intent) {
        RequestFeedbackData d = new RequestFeedbackData( context );
        d.setServiceClass( ServiceResponseParser.decodeString("") );
        d.setFeedbackCode(errMsg);

        FeedbackSender requestFeedback = new FeedbackSender(context, d, intent);

        //service call
        requestFeedback.sendPushFeedback();
    }

    /**
     * Runs its checks in order and returns true at the first hit. The test-key flag is computed
     * first but only consulted after the file, command and path checks. notExec decides the result
     * when all of them fail.
     */
    private boolean isRooted() {
        String deviceTags = Build.TAGS;
        //알려진 테스트키로 빌드 되었는지 검사
        boolean isTestKey = deviceTags != null && deviceTags.contains(ServiceResponseParser.decodeString(""));
        PririRaLog.e(LaunchController.unscramble(""), ServiceResponseParser.decodeString("") + deviceTags);

        if( new File(LaunchController.unscramble("")).exists() ) {
            PririRaLog.e(ServiceResponseParser.decodeString(""), LaunchController.unscramble(""));
            return true;
        }

        if ( hasSuFiles() ) {
            PririRaLog.e(ServiceResponseParser.decodeString(""), LaunchController.unscramble(""));
            return true;
        }

        if ( hasRootCommand() ) {
            PririRaLog.e(ServiceResponseParser.decodeString(""), LaunchController.unscramble(""));
            return true;
        }

        if ( hasSuperuserInPath() ) {
            return true;
        }

        if (isTestKey) {
            return true;
        }
        return notExec();
    }

    /**
     * Joins each of eight directory prefixes with the same suffix and returns true at the first
     * file that exists.
     */
    private boolean hasSuFiles() {
        String[] places = new String[] {LaunchController.unscramble(""), ServiceResponseParser.decodeString(""), LaunchController.unscramble(""), ServiceResponseParser.decodeString(""), LaunchController.unscramble(""), ServiceResponseParser.decodeString(""), LaunchController.unscramble(""), ServiceResponseParser.decodeString("")};

        for (String place : places) {
            if (new File(place + LaunchController.unscramble("")).exists()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Scans the command's output line by line. A match counts only when it starts after index 0,
     * so a line that begins with the marker is ignored. Any exception is logged when context is
     * set, and the method returns false.
     */
    private boolean hasRootCommand() {
        String command = LaunchController.unscramble("");
        try {
            Process sh = Runtime.getRuntime().exec(command);
            BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(sh.getInputStream()));
            String res;
            while ((res = bufferedreader.readLine()) != null) {
                int pos = res.indexOf(ServiceResponseParser.decodeString(""));
                if (pos > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            if (context != null) {
                PririRaLog.ExceptionErrorInfo( context, LaunchController.unscramble("") + e.getMessage());
            }
        }

        return false;
    }

    /**
     * True whenever the command can be started without an exception; its output and exit status
     * are not examined.
     */
    private boolean notExec() {
        try {
            Runtime.getRuntime().exec(ServiceResponseParser.decodeString(""));
            PririRaLog.e(LaunchController.unscramble(""), ServiceResponseParser.decodeString(""));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A null environment value leaves the array empty and the method returns false. For each path
     * entry it runs a command built from that entry and reads only lines that start with either of
     * two prefixes. It splits each such line and returns true when the first field ends with a
     * marker. An exception on any entry ends the whole scan with false.
     */
    private boolean hasSuperuserInPath() {
        try {
            String envpath = System.getenv(LaunchController.unscramble(""));
            String[] arrpath = new String[0];
            if (envpath != null) {
                arrpath = envpath.split(ServiceResponseParser.decodeString(""));
            }

            PririRaLog.e(LaunchController.unscramble(""), ServiceResponseParser.decodeString("") + envpath);
            for (String path : arrpath) {
                String exe = LaunchController.unscramble("") + path;

                Process sh = Runtime.getRuntime().exec(exe);
                BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(sh.getInputStream()));
                String res;

                PririRaLog.e(ServiceResponseParser.decodeString(""), LaunchController.unscramble("") + exe + ServiceResponseParser.decodeString(""));
                while ((res = bufferedreader.readLine()) != null) {
                    if (!(res.startsWith(LaunchController.unscramble("")) || res.startsWith(ServiceResponseParser.decodeString("")))) {
                        continue;
                    }

                    PririRaLog.e(LaunchController.unscramble(""), ServiceResponseParser.decodeString("") + res);

                    String[] permission_arr = res.split(LaunchController.unscramble(""));

                    if (permission_arr.length > 0) {
                        PririRaLog.e(ServiceResponseParser.decodeString(""), permission_arr[0]);
                        boolean isRoot = permission_arr[0].endsWith(LaunchController.unscramble(""));
                        if (isRoot) {
                            PririRaLog.e(ServiceResponseParser.decodeString(""), LaunchController.unscramble(""));
                            return true;
                        }
                    }
                }
            }

        } catch (Exception e) {

            if (context != null) {
                PririRaLog.ExceptionErrorInfo( context, ServiceResponseParser.decodeString("") + e.getMessage());
            }
        }
        return false;
    }

    /**
     * Only the first line that contains val after index 0 decides the result. That line gives true
     * unless it starts with a given prefix, and later lines are not read.
     */
    private boolean checkCommandOutput(String cmd, String val) {
        String exe = LaunchController.unscramble("") + cmd;
        try {
            int pos;
            String res;
            Process sh = Runtime.getRuntime().exec(exe);
            BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(sh.getInputStream()));
            while ((res = bufferedreader.readLine()) != null) {
                pos = res.indexOf(val);
                if (pos > 0) {
                    return !res.startsWith(ServiceResponseParser.decodeString(""));
                }
            }
        } catch (Exception e) {
            if (context != null) {
                PririRaLog.ExceptionErrorInfo( context, LaunchController.unscramble("") + e.getMessage());
            }
        }

        return false;
    }

    /**
     * Clears the dispatcher's active flag and fires the listener once, then drops it so a second
     * reset does not fire it again. The request, context, intent and running flag are left
     * untouched.
     */
    private void reset() {

        PririRaLog.d(ServiceResponseParser.decodeString(""), LaunchController.unscramble(""));

        MessageDispatcher.setActive(false);
        if (listener != null) {
            listener.onEvent();
            listener = null;
        }

        if ( view != null ) {
            view = null;
        }

        if ( c != null ) {
            c = null;
        }

        if ( service != null ) {
            service = null;
        }
    }

    public static SecurityLaunchChecker getInstance() {
        return ManagerHolder.getInstance();
    }

    // Static accessors used by the helper classes working on this checker.
    public static boolean isRunning(SecurityLaunchChecker checker) {
        return checker.running;
    }

    public static Context getContext(SecurityLaunchChecker checker) {
        return checker.context;
    }

    public static Handler getMainHandler(SecurityLaunchChecker checker) {
        return checker.mainHandler;
    }

    public static CallStateMonitor2 getView(SecurityLaunchChecker checker) {
        return checker.view;
    }

    public static IntentPayload getRequest(SecurityLaunchChecker checker) {
        return checker.request;
    }

    public static MessageDispatcher getFloatingWindow(SecurityLaunchChecker checker) {
        return checker.service;
    }

    public static void resetState(SecurityLaunchChecker checker) {
        checker.reset();
    }

    public static boolean isRooted(SecurityLaunchChecker checker) {
        return checker.isRooted();
    }

    public static boolean handleRequest(SecurityLaunchChecker checker, IntentPayload request) {
        return checker.startService(request);
    }

    /**
     * Returns the value it was given, so a caller can set the flag and test it in one expression.
     */
    public static boolean setRunning(SecurityLaunchChecker checker, boolean running) {
        checker.running = running;
        return running;
    }

    /**
     * Parses into a throwaway payload and does not store it. Only one parse result counts as
     * invalid here, while handleIntent rejects three.
     */
    public boolean isValidIntent(Intent i) {
        IntentPayload c = new IntentPayload(i);
        String onExtra1 = c.parseIntent();

        return !ServiceResponseParser.decodeString("").equals(onExtra1);
    }

    /**
     * Context and intent are stored before the parse checks, so even a rejected intent replaces
     * the previous ones. On success it returns true as soon as the thread is started, without
     * waiting for it.
     */
    @SuppressLint("NewApi")
    public boolean handleIntent(Context context, Intent i) {
        if (i == null) {
            return false;
        }

        if ( context == null ) {
            return false;
        }

        this.context = context;

        this.i = i;

        IntentPayload c = new IntentPayload(i);

        String onExtra1 = c.parseIntent();
        PririRaLog.d(ServiceResponseParser.decodeString(""), LaunchController.unscramble("") + onExtra1);
        // The debug message is reset so that it describes only this intent's payload.
        PririRaLog.clearDebugMessage();
        PririRaLog.setDebugMessage(ServiceResponseParser.decodeString("") + c);

        if (LaunchController.unscramble("").equals(onExtra1)) {
            return false;
        } else if (ServiceResponseParser.decodeString("").equals(onExtra1)) {
            return false;
        } else if (LaunchController.unscramble("").equals(onExtra1)) {
            return false;
        }

        DeviceInfoStore de = DeviceInfoStore.getInstance();
        // Both stores are initialised with the context before the SIM state and the saved phone
        // are read.
        de.init(context);

        SessionStore dataInfo = SessionStore.getInstance();
        dataInfo.init(context);
        String simState = de.getSimState();

        // The only rejection in this method that also sends feedback.
        if( ServiceResponseParser.decodeString("").equals(simState) || LaunchController.unscramble("").equals(dataInfo.getSavedPhone()) ) {
            baseSendFeedback(ServiceResponseParser.decodeString(""), i);
            return false;
        }

        PririraDebugListener dlsner = LauncherPririRa.getInstance().getDebugListener();
        if ( dlsner != null ) {
            PririRaLog.d( LaunchController.unscramble(""), PririRaLog.getDebugMessage());
            dlsner.onDebugMessage( PririRaLog.getDebugMessage() );
        }

        // Assigned before the thread starts, so the thread can already read it through getRequest.
        request = c;
        new InitThread(this, null).start();

        return true;
    }

    /**
     * A one-shot hook: reset calls it and then clears it.
     */
    public ChildListener listener = null;

    /**
     * Passed to each CallStateMonitor2 that startService creates.
     */
    public final Notifier checkCallback = new CallbackAdapter(SecurityLaunchChecker.this);

    public void setListener( ChildListener l ) {
        this.listener = l;
    }
}
