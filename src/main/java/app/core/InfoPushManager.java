package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.service.callquest.infopush.IPEEmptyActivity;
import com.pririra.service.callquest.infopush.IPELockService;
import com.pririra.service.callquest.infopush.IPELockServiceActivity;
import com.pririra.service.callquest.infopush.IPEServicePopUp;
import com.pririra.util.PririRaLog;
import com.pririra.util.ResourceUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("NewApi")
public class InfoPushManager {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static final String logTag = StringCipher.decode("");
    public static final String resourceText = ResourceUtil.decode("");
    public static final String extraKey = StringCipher.decode("");
    public static List<DeviceProfile> pendingOrders = null;
    public static String traceId;
    public static boolean popupShowing = false;
    public static CountdownTimer currentTask = null;

    public static long startTime;
    public static Intent launchIntent = null;
    public TelephonyManager telephony;
    public static PhoneStateMonitor legacyRegistrar = null;
    public static ArrayList<PhoneStateMonitor2> lockHandlers = null;
    public static PhoneStateWatcher telephonyWatcher = null;
    public static ArrayList<TelephonyMonitor> callbackHandlers = null;
    public static ArrayList<ProfileHolder> notifiers = null;
    public static ArrayList<SessionState> popupHandlers = null;

    public boolean callActive = false;
    public static DeviceProfile currentOrder = null;
    public static ArrayList<DeviceProfile> activeOrders = null;
    public static ArrayList<CountdownTimer> taskList = null;
    public CallStateCallback2 telephonyCallback = null;
    public CallStateMonitor4 modernCallback = null;
    public boolean keyguardReady;
    public static final AtomicBoolean updating = new AtomicBoolean(false);
    public final PhoneStateListener legacyListener = new CallStateListener2(this);
    public final String userId;
    public final PhoneStateListener phoneListener = new CallStateListener(this);

    public InfoPushManager(Context context, String str) {
        appContext = context;
        keyguardReady = false;

        this.userId = str;

        this.telephony = SimUtils.findSimTelephonyManager(context, this.userId);
        if (this.telephony == null)
            this.telephony = (TelephonyManager) appContext.getSystemService(StringCipher.decode(""));
    }

    public static synchronized void stopTasks() {
        if (taskList == null) return;
        if (taskList.isEmpty()) return;

        try {
            for (int i = 0; i < taskList.size(); ++i)
                taskList.get(i).stopTimer();
        } catch (Exception exception) {
            PririRaLog.printStackTrace(exception);
        }
    }

    public static synchronized List<DeviceProfile> getPendingOrders() {
        List<DeviceProfile> list = pendingOrders;
        return list;
    }

    public static ArrayList getActiveOrders() {
        return activeOrders;
    }

    public static ArrayList getNotifiers() {
        return notifiers;
    }

    public static ArrayList getLockHandlers() {
        return lockHandlers;
    }

    public static ArrayList getCallbackHandlers() {
        return callbackHandlers;
    }

    public static synchronized void clearPendingOrders() {
        if (pendingOrders == null) return;
        if (pendingOrders.isEmpty()) return;
        pendingOrders.clear();
    }

    public static synchronized void removePendingOrder(int index) {
        if (pendingOrders == null) return;
        if (pendingOrders.isEmpty()) return;
        pendingOrders.remove(index);
    }

    private void handleOrder(DeviceProfile profile) {
        PhoneStateMonitor2 monitor;
        if (profile == null) return;
        stopTasksFor(profile.getIpeOrder());
        if ((profile.getFunction() & PushConstants.OFF_TO_LOCAL_IN_CALL_MSG.byteValue()) != 0 ||
                (profile.getFunction() & PushConstants.OFF_TO_LOCAL_MSG.byteValue()) != 0 ||
                (profile.getFunction() & PushConstants.OFF_TO_LOCAL_IN_CALL_CALL.byteValue()) != 0) {
            if (Build.VERSION.SDK_INT >= 31) {
                CallStateMonitor3 callback = new CallStateMonitor3(this, profile);
                TelephonyMonitor monitor1 = new TelephonyMonitor(appContext, this.userId);
                monitor1.setProfile(profile);
                monitor1.registerCallback(callback);
                addCallbackHandler(monitor1);
                ProfileHolder holder = new ProfileHolder();
                holder.setMeta(callback);
                holder.setInfo(profile);
                addNotifier(holder);
            } else {
                PririRaLog.d(StringCipher.decode(""), ResourceUtil.decode(""));
                PhoneStateHandler handler = new PhoneStateHandler(this, profile);
                monitor = new PhoneStateMonitor2(appContext, this.userId);
                monitor.setCallState(profile);
                monitor.startListening(handler.stateListener);
                addLockHandler(monitor);
                SessionState state = new SessionState();
                state.setToken(handler);
                state.setStore(profile);
                addPopupHandler(state);
            }
        } else {
            dispatchOrder(profile, false);
        }
    }

    public static synchronized void clearActiveOrders() {
        if (activeOrders == null) return;
        activeOrders.clear();
        activeOrders = null;
    }

    public static synchronized void cancelActiveOrder(int ipeOrder) {
        if (activeOrders == null) return;
        if (activeOrders.isEmpty()) return;

        try {
            for (int i = 0; i < activeOrders.size(); ++i) {
                if (activeOrders.get(i).getIpeOrder() == ipeOrder) {
                    activeOrders.get(i).setTag(
                            ResourceUtil.decode(""));
                }
            }
        } catch (Exception exception) {
            PririRaLog.printStackTrace(exception);
        }
    }

    public static synchronized void addActiveOrder(DeviceProfile ipeInfo) {
        if (activeOrders == null)
            activeOrders = new ArrayList<DeviceProfile>();
        activeOrders.add(ipeInfo);
    }

    public static synchronized DeviceProfile findActiveOrder(int ipeOrder) {
        if (activeOrders == null) return null;
        if (activeOrders.isEmpty()) return null;

        try {
            for (int i = 0; i < activeOrders.size(); ++i) {
                if (activeOrders.get(i).getIpeOrder() == ipeOrder) {
                    return activeOrders.get(i);
                }
            }
        } catch (Exception exception) {
            PririRaLog.printStackTrace(exception);
        }

        return null;
    }

    public static synchronized void resetCurrentTask() {
        if (currentTask == null) return;
        currentTask.stopTimer();
        currentTask.startTimer();
    }

    public static ArrayList getPopupHandlers() {
        return popupHandlers;
    }

    public static synchronized void stopCurrentTask() {
        if (currentTask == null) return;
        currentTask.stopTimer();
        currentTask = null;
    }

    public static synchronized void stopTasksFor(int ipeOrder) {
        if (taskList == null) return;
        if (taskList.isEmpty()) return;

        try {
            for (int i = 0; i < taskList.size(); ++i) {
                if (taskList.get(i).getIpeOrder() == ipeOrder)
                    taskList.get(i).stopTimer();
            }
        } catch (Exception exception) {
            PririRaLog.printStackTrace(exception);
        }
    }

    public static synchronized DeviceProfile getCurrentOrder() {
        if (currentOrder != null)
            PririRaLog.d(StringCipher.decode(""),
                    ResourceUtil.decode("") + currentOrder);
        else {
            PririRaLog.d(StringCipher.decode(""),
                    ResourceUtil.decode(""));
        }

        return currentOrder;
    }

    public static synchronized void setCurrentOrder(DeviceProfile ipeInfo) {
        currentOrder = ipeInfo;
    }

    private boolean isPopupShowing() {
        ActivityManager manager = (ActivityManager) appContext.getSystemService(StringCipher.decode(""));
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(100);
        for (int i = 0; i < runningTaskInfos.size(); ++i) {
            if ((
                    runningTaskInfos.get(i)).topActivity.getClassName().contains(
                    ResourceUtil.decode(""))) {
                PririRaLog.d(StringCipher.decode(""),
                        ResourceUtil.decode("") +
                        (
                                runningTaskInfos.get(i)).topActivity.getClassName());
                return true;
            }
        }

        PririRaLog.d(StringCipher.decode(""), ResourceUtil.decode(""));
        return false;
    }

    private boolean shouldHandleNow(DeviceProfile ipeInfo) {
        if (ipeInfo == null) return false;
        final byte function = ipeInfo.getFunction();

        if (function == PushConstants.INTERNALLY_CALL_ORDER.byteValue()) {
            return true;
        }

        int callstate = telephony.getCallState();

        if (shouldShow(Byte.valueOf(function), callstate)) {
            return true;
        }
        return ipeInfo.getTimerSeconds() != 0;
    }

    public static synchronized void checkActiveOrders() {
        for (int i = 0; i < activeOrders.size(); i++) {
            try {
                if (StringCipher.decode("").equals(activeOrders.get(i).getTag())) {
                    continue;
                }
                if (!taskList.get(i).isFinished()) {
                    taskList.get(i).finish();
                    taskList.get(i).stopTimer();
                }
            } catch (Exception e) {
                PririRaLog.printStackTrace(e);
                PririRaLog.ExceptionErrorInfo(appContext,
                        ResourceUtil.decode("") + e.getMessage());
            }
        }
    }

    public static ArrayList getTaskList() {
        return taskList;
    }

    public static synchronized void finishTasksFor(int ipeOrder) {
        if (taskList == null) return;
        if (taskList.isEmpty()) return;

        try {
            for (int i = 0; i < taskList.size(); ++i) {
                if (taskList.get(i).getIpeOrder() == ipeOrder) {
                    taskList.get(i).stopTimer();
                    taskList.get(i).startTimer();
                }
            }
        } catch (Exception exception) {
            PririRaLog.printStackTrace(exception);
        }
    }

    private static void initLockManager() {
        Registry.setOverlay(new FloatingOverlay(appContext));
        Registry.getOverlay().show();
    }

    public synchronized void dispatchPopupHandlers() {
        if (popupHandlers == null) return;
        if (popupHandlers.isEmpty()) return;

        try {
            Iterator iterator = popupHandlers.iterator();

            while (iterator.hasNext()) {
                SessionState mngStore =
                        (SessionState) iterator.next();

                stopLockHandler(mngStore.getStore().getIpeOrder());
            }

            popupHandlers.clear();
            popupHandlers = null;
        } catch (Exception exception) {
            PririRaLog.printStackTrace(exception);
        }
    }

    public int indexOfLockHandler(DeviceProfile ipeInfo) {
        if (lockHandlers == null) return -1;

        if (lockHandlers.isEmpty()) return -1;

        int index = -1;

        try {
            for (int i = 0; i < lockHandlers.size(); ++i) {
                if (lockHandlers.get(i).getCallState()
                        .getIpeOrder() ==
                        ipeInfo.getIpeOrder()) {
                    index = i;
                }
            }
        } catch (Exception exception) {
            PririRaLog.printStackTrace(exception);
        }

        return index;
    }

    public int indexOfCallbackHandler(DeviceProfile ipeInfo) {
        if (callbackHandlers == null) return -1;
        if (callbackHandlers.isEmpty()) return -1;

        int index = -1;

        try {
            for (int i = 0; i < callbackHandlers.size(); ++i) {
                if (callbackHandlers.get(i).getProfile().getIpeOrder() ==
                        ipeInfo.getIpeOrder()) {
                    index = i;
                }
            }
        } catch (Exception exception) {
            PririRaLog.printStackTrace(exception);
        }

        return index;
    }

    public synchronized void dispatchNotifiers() {
        if (notifiers == null) return;
        if (notifiers.isEmpty()) return;

        try {
            Iterator iterator = notifiers.iterator();

            while (iterator.hasNext()) {
                ProfileHolder notifier =
                        (ProfileHolder) iterator.next();

                unregisterCallbackAt(notifier.getInfo().getIpeOrder());
            }

            notifiers.clear();
            notifiers = null;
        } catch (Exception exception) {
            PririRaLog.printStackTrace(exception);
        }
    }

    public void refresh(boolean realtime) {
        List<DeviceProfile> orderList = getPendingOrders();
        setPopupShowing(false);

        if (orderList != null && !orderList.isEmpty()) {
            if (Build.VERSION.SDK_INT >= 31) {
                if (modernCallback != null)
                    unregisterModern(modernCallback);
                dispatchNotifiers();
                stopCallbackHandlers();
            } else {
                if (phoneListener != null) unregisterLegacy(phoneListener);
                dispatchPopupHandlers();
                stopLockHandlers();
            }

            try {
                if (Build.VERSION.SDK_INT >= 31) {
                    telephonyCallback = new CallStateCallback2(this);
                    this.telephony.registerTelephonyCallback(appContext.getMainExecutor(),
                            this.telephonyCallback);
                    PririRaLog.d(StringCipher.decode(""),
                            ResourceUtil.decode(""));
                } else {
                    this.telephony.listen(legacyListener, 32);
                }
            } catch (Exception exception) {
                PririRaLog.printStackTrace(exception);

                if (appContext != null)
                    PririRaLog.ExceptionErrorInfo(appContext,
                            StringCipher.decode("") + exception.getMessage());
            }

            initLockManager();
            IntentParser parser = new IntentParser(
                    launchIntent);
            String intentType = parser.dispatchIntent();

            if (ResourceUtil.decode("").equals(intentType)) {
                RequestFeedbackData feedbackData = new RequestFeedbackData(appContext);
                feedbackData.savePrevTraceID(parser.getState().getTraceId());
            }

            for (int i = orderList.size() - 1; i >= 0; i--) {
                try {
                    DeviceProfile order = orderList.get(i);
                    if (!shouldHandleNow(order)) {
                        removePendingOrder(i);
                    }
                    if (order.getAction().equalsIgnoreCase(
                            StringCipher.decode(""))) {
                        order.setServiceClass(
                                ResourceUtil.decode(""));
                        setCurrentOrder(null);
                        setCurrentOrder(order);
                    }

                    if (order
                            .getAction()
                            .equalsIgnoreCase(
                                    StringCipher.decode(""))
                            ||
                            order
                                    .getAction()
                                    .equalsIgnoreCase(
                                            ResourceUtil.decode(""))) {
                        if (StringUtils2.isBlank(
                                order.getServiceClass())) {
                            order.setServiceClass(
                                    StringCipher.decode(""));
                        }

                        if (order.getIpeOrder() < 0)
                            order.setIpeOrder(0);
                        addActiveOrder(order);
                    }

                    if (order
                            .getAction()
                            .equalsIgnoreCase(
                                    ResourceUtil.decode(""))) {
                        setCurrentOrder(null);
                        clearActiveOrders();
                        stopTasks();
                        clearTasks();

                        RequestFeedbackData feedbackData = new RequestFeedbackData(appContext,
                                StringCipher.decode(""),
                                ResourceUtil.decode(""));
                        feedbackData.setUsePrevTraceID(true);
                        (new FeedbackSender(appContext, feedbackData, launchIntent)).sendPushFeedback();
                    }
                } catch (Exception exception) {
                    PririRaLog.printStackTrace(exception);
                    PririRaLog.ExceptionErrorInfo(appContext,
                            StringCipher.decode("") +
                                    exception.getMessage());
                }
            }

            clearPendingOrders();

            if (activeOrders != null && !activeOrders.isEmpty()) {
                for (int i = 0; i < activeOrders.size(); i++) {
                    try {
                        PririRaLog.d(ResourceUtil.decode(""),
                                StringCipher.decode("") +
                                i + ResourceUtil.decode("") +
                                activeOrders.get(i).toString());
                        scheduleTask(activeOrders.get(i));
                    } catch (Exception exception1) {
                        PririRaLog.printStackTrace(exception1);

                        PririRaLog.ExceptionErrorInfo(appContext,
                                StringCipher.decode("") +
                                        exception1.getMessage());
                    }
                }

                for (int i = 0; i < activeOrders.size(); i++) {
                    try {
                        DeviceProfile order = activeOrders.get(i);

                        if (order != null && order.getTimerSeconds() == 0) {
                            handleOrder(order);
                        } else {
                            finishTasksFor((
                                    activeOrders.get(i)).getIpeOrder());
                        }
                    } catch (Exception exception1) {
                        PririRaLog.printStackTrace(exception1);
                        PririRaLog.ExceptionErrorInfo(appContext,
                                ResourceUtil.decode("") +
                                exception1.getMessage());
                    }
                }
            }

            if (!realtime) return;

            DeviceProfile order = getCurrentOrder();

            if (order != null) {
                if (!Settings.canDrawOverlays(appContext)) {
                    PririRaLog.d(StringCipher.decode(""),
                            ResourceUtil.decode(""));
                    RequestFeedbackData feedbackData = new RequestFeedbackData(appContext,
                            StringCipher.decode(""),
                            ResourceUtil.decode(""));
                    (new FeedbackSender(appContext, feedbackData,
                            launchIntent)).sendPushFeedback();
                    return;
                }

                if (isUrgent(order)) {
                    PririRaLog.d(StringCipher.decode(""), ResourceUtil.decode(""));

                    showOrder(order);

                    if (order.getTimerSeconds() > 0) {
                        scheduleTimeout(getCurrentOrder());
                        resetCurrentTask();
                        return;
                    }
                } else {
                    PririRaLog.d(StringCipher.decode(""),
                            ResourceUtil.decode(""));

                    if (order.getTimerSeconds() > 0) {
                        scheduleTimeout(getCurrentOrder());
                        resetCurrentTask();
                        return;
                    }

                    showOrder(order);
                }
            }
        }
    }

    public int indexOfPopupHandler(int ipeOrder) {
        if (popupHandlers == null) return -1;

        if (popupHandlers.isEmpty()) return -1;

        int index = -1;
        try {
            for (int i = 0; i < popupHandlers.size(); ++i) {
                if (popupHandlers.get(i).getStore().getIpeOrder() == ipeOrder) {
                    index = i;
                }
            }
        } catch (Exception exception) {
            PririRaLog.printStackTrace(exception);
        }

        return index;
    }

    public int indexOfNotifier(DeviceProfile order) {
        if (notifiers == null) return -1;
        if (notifiers.isEmpty()) return -1;
        int index = -1;
        try {
            for (int i = 0; i < notifiers.size(); ++i) {
                if (notifiers.get(i).getInfo().getIpeOrder() == order.getIpeOrder()) {
                    index = i;
                }
            }
        } catch (Exception exception) {
            PririRaLog.printStackTrace(exception);
        }

        return index;
    }

    public Intent getLaunchIntent() {
        return launchIntent;
    }

    public boolean needsOverlayPermission(String perm) {
        if (Build.VERSION.SDK_INT < 29) return false;

        if (StringCipher.decode("").equalsIgnoreCase(perm)) return true;

        if (ResourceUtil.decode("").equalsIgnoreCase(perm)) {
            return !Settings.canDrawOverlays(appContext);
        }

        return false;
    }

    public synchronized void stopLockHandlers() {
        if (lockHandlers == null) return;
        if (lockHandlers.isEmpty()) return;

        try {
            for (int i = 0; i < lockHandlers.size(); i++) {
                stopLockHandler(i);
            }

            lockHandlers.clear();
            lockHandlers = null;
        } catch (Exception exception) {
            PririRaLog.printStackTrace(exception);
        }
    }

    public synchronized void stopCallbackHandlers() {
        if (callbackHandlers == null) return;
        if (callbackHandlers.isEmpty()) return;

        try {
            for (int i = 0; i < callbackHandlers.size(); i++) {
                unregisterCallbackAt(i);
            }

            callbackHandlers.clear();
            callbackHandlers = null;
        } catch (Exception exception) {
            PririRaLog.printStackTrace(exception);
        }
    }

    private void scheduleTimeout(DeviceProfile order) {
        if (order == null) return;

        long milliSeconds = order.getTimerSeconds() * 1000L;
        CountdownTimer countdownTimer = new FeedbackCountdownTimer(this, milliSeconds, 100L);
        setCurrentTask(countdownTimer);
    }

    public static synchronized void setCurrentTask(CountdownTimer timer) {
        if (currentTask != null) currentTask.stopTimer();
        currentTask = timer;
    }

    private void stopLockHandler(int index) {
        if (lockHandlers != null)
            lockHandlers.get(index).stopListening();

        try {
            if (this.telephony != null && this.legacyListener != null) {

                this.telephony.listen(this.legacyListener, 0);
            }
        } catch (Exception exception) {
            PririRaLog.printStackTrace(exception);
        }
    }

    public static synchronized void setStartTime(long time) {
        startTime = time;
    }

    public static synchronized void setLaunchIntent(Intent intent) {
        launchIntent = intent;
    }

    private void unregisterLegacy(PhoneStateListener listener) {
        if (legacyRegistrar != null) {
            legacyRegistrar.stopListening();
            legacyRegistrar = null;
        }

        try {
            telephony.listen(legacyListener, 0);
        } catch (Exception exception) {
            PririRaLog.printStackTrace(exception);
        }
    }

    private void unregisterModern(TelephonyCallback callback) {
        PririRaLog.d(ResourceUtil.decode(""),
                StringCipher.decode(""));

        if (telephonyWatcher != null) {
            telephonyWatcher.unregister();
            telephonyWatcher = null;
        }

        try {
            if (this.telephony != null && this.telephonyCallback != null) {
                this.telephony.unregisterTelephonyCallback(this.telephonyCallback);
                this.telephonyCallback = null;
            }

            PririRaLog.d(ResourceUtil.decode(""),
                    StringCipher.decode(""));
        } catch (Exception exception) {
            PririRaLog.printStackTrace(exception);

            if (appContext != null) {
                PririRaLog.ExceptionErrorInfo(appContext,
                        ResourceUtil.decode("") +
                        exception.getMessage());
            }
        }
    }

    private void unregisterCallbackAt(int index) {
        if (callbackHandlers != null) {
            callbackHandlers.get(index).unregister();
        }

        try {
            if (this.telephony != null && this.telephonyCallback != null) {
                this.telephony.unregisterTelephonyCallback(this.telephonyCallback);
                this.telephonyCallback = null;
                PririRaLog.d(StringCipher.decode(""),
                        ResourceUtil.decode(""));
            }
        } catch (Exception exception) {
            PririRaLog.printStackTrace(exception);
        }
    }

    private void scheduleTask(DeviceProfile order) {
        if (order == null) return;

        long millis = order.getTimerSeconds() * 1000L;
        FeedbackPollTimer task = new FeedbackPollTimer(this, millis, 100L, order);
        task.setIpeOrder(order.getIpeOrder());
        addTask(task);
    }

    private void showOrder(DeviceProfile order) {
        PririRaLog.d(ResourceUtil.decode(""),
                StringCipher.decode(""));
        stopCurrentTask();
        if (order == null) return;

        WebViewController2 popup = new WebViewController2(appContext, launchIntent,
                order.getSender());
        popup.setContentUrl(order.getContentUrl());
        int popupPosition = order.getPopupPosition();
        popup.setPopupPosition((popupPosition == 0) ? -1 : popupPosition);

        String title = order.getTitle();
        if (!StringUtils2.isBlank(title)) {
            popup.setTitle(title);
        }

        if (isUrgent(order)) {
            popup.setAutoOpen(true);
            popup.show();
        }

        PririRaLog.d(ResourceUtil.decode(""),
                StringCipher.decode(""));
        ServiceHolder.setCurrent(popup);

        if (Build.VERSION.SDK_INT >= 31) {
            this.modernCallback = new CallStateMonitor4(this);
            telephonyWatcher = new PhoneStateWatcher(appContext, this.userId);
            telephonyWatcher.register(this.modernCallback);
            return;
        }

        legacyRegistrar = new PhoneStateMonitor(appContext, this.userId);
        legacyRegistrar.startListening(this.phoneListener);
    }

    private void sendFeedback(RequestFeedbackData ipeData) {
        new FeedbackSender(appContext, ipeData, launchIntent).sendPushFeedback();
    }

    @SuppressLint("NewApi")
    private void dispatchOrder(DeviceProfile order, boolean needsOverlay) {
        boolean locked;
        String visit;
        if (order == null) return;
        FloatingOverlay overlay = Registry.getOverlay();
        if (overlay != null) overlay.hide();

        cancelActiveOrder(order.getIpeOrder());
        int delay = order.getDelaySeconds();
        if (delay > 0) {
            try {
                Thread.sleep(delay * 1000L);
            } catch (InterruptedException exception) {
                exception.printStackTrace();
            }
        }
        KeyguardManager km =
                (KeyguardManager) appContext.getSystemService(StringCipher.decode(""));

        locked = km.inKeyguardRestrictedInputMode();
        PowerManager pm =
                (PowerManager) appContext.getSystemService(ResourceUtil.decode(""));
        boolean isScreenOn = pm.isInteractive();

        if (locked || !isScreenOn) {
            RequestFeedbackData payload = new RequestFeedbackData(appContext);
            payload.setServiceClass(StringUtils2.isBlank(order.getServiceClass())
                    ? StringCipher.decode("") : order.getServiceClass());
            payload.setFeedbackCode(ResourceUtil.decode(""));
            payload.setIPEOrder(order.getIpeOrder());
            sendFeedback(payload);
        }

        if (Build.VERSION.SDK_INT >= 29 && needsOverlayPermission(order.getOverlayMode())) {
            PririRaLog.d(StringCipher.decode(""),
                    ResourceUtil.decode(""));

            if (tryTimedPopup(order)) {
                cancelActiveOrder(order.getIpeOrder());
                return;
            }

            PowerManager.WakeLock wakeLock =
                    pm.newWakeLock(805306394, StringCipher.decode(""));
            wakeLock.acquire(10000L);
            Context ctx = appContext;
            Intent launchIntentLocal = launchIntent;
            String code = order.getServiceClass();
            StringCipher screenController = new StringCipher(ctx, launchIntentLocal, code);
            screenController.setLockScreenContent(order.getLockTitle(), order.getLockMessage(),
                    order.getLockImage(), order.getLockOption());
            screenController.setOverlayRequired(needsOverlay);
            String action = order.getAction();

            if (action.equalsIgnoreCase(ResourceUtil.decode(""))) {
                screenController.showUrl(order.getUri(), order.getDisplay(), order.getParam(),
                        order.getOption(), order.getIpeOrder());
            } else if (action.equalsIgnoreCase(StringCipher.decode(""))) {
                String authentication = order.getMessageType();

                if (authentication.equalsIgnoreCase(ResourceUtil.decode(""))) {
                    screenController.showMessageWithBody(order.getSender(), order.getMessageBody(),
                            order.getIpeOrder());
                } else {
                    screenController.showMessage(order.getSender(), order.getIpeOrder());
                }
            }

            cancelActiveOrder(order.getIpeOrder());
            return;
        }

        visit = order.getVisitType();
        if (visit == null) {
            if (locked || !isScreenOn) {
                PririRaLog.d(StringCipher.decode(""),
                        ResourceUtil.decode(""));
                launchLockScreen(order, locked);
                return;
            }

            if (tryTimedPopup(order)) {
                cancelActiveOrder(order.getIpeOrder());
                return;
            }

            PririRaLog.d(StringCipher.decode(""),
                    ResourceUtil.decode(""));
            LogContext logContext = new LogContext(appContext, launchIntent, order.getServiceClass());
            String lInfoAction;
            lInfoAction = order.getAction();
            if (lInfoAction.equalsIgnoreCase(StringCipher.decode(""))) {
                String lInfoUri = order.getUri();
                if (Build.VERSION.SDK_INT >= 30) {
                    String lInfoDisplay = order.getDisplay();
                    logContext.showUrl(lInfoUri,
                            lInfoDisplay,
                            order.getParam(),
                            order.getOption(),
                            needsOverlay,
                            order.getIpeOrder());
                } else {
                    logContext.showUrlCompat(lInfoUri,
                            order.getParam(),
                            order.getOption(),
                            needsOverlay,
                            order.getIpeOrder());
                }
            } else if (lInfoAction.equalsIgnoreCase(ResourceUtil.decode(""))) {
                String lInfoAddr = order.getMessageType();
                if (lInfoAddr.equalsIgnoreCase(StringCipher.decode(""))) {
                    String lInfoSender = order.getSender();
                    logContext.showMessageWithBody(lInfoSender,
                            order.getMessageBody(),
                            needsOverlay,
                            order.getIpeOrder());
                } else {
                    String lInfoSender = order.getSender();
                    logContext.showMessage(lInfoSender,
                            needsOverlay,
                            order.getIpeOrder());
                }
            }

            cancelActiveOrder(order.getIpeOrder());
            return;
        }

        if (visit.equalsIgnoreCase(
                ResourceUtil.decode(""))) {
            PririRaLog.d(ResourceUtil.decode(""),
                    StringCipher.decode(""));

            if (!locked && isScreenOn) {
                PririRaLog.d(StringCipher.decode(""),
                        ResourceUtil.decode(""));
                LogContext logContext = new LogContext(appContext, launchIntent,
                        order.getServiceClass());
                String lInfoAction = order.getAction();

                if (lInfoAction.equalsIgnoreCase(
                        StringCipher.decode(""))) {
                    String lInfoUri = order.getUri();

                    if (Build.VERSION.SDK_INT >= 30) {
                        String lInfoDisplay = order.getDisplay();
                        logContext.showUrl(lInfoUri,
                                lInfoDisplay,
                                order.getParam(),
                                order.getOption(),
                                needsOverlay,
                                order.getIpeOrder());
                    } else {
                        logContext.showUrlCompat(lInfoUri,
                                order.getParam(),
                                order.getOption(),
                                needsOverlay,
                                order.getIpeOrder());
                    }
                } else if (lInfoAction.equalsIgnoreCase(
                        ResourceUtil.decode(""))) {
                    String lInfoAddr = order.getMessageType();

                    if (lInfoAddr.equalsIgnoreCase(
                            StringCipher.decode(""))) {
                        String lInfoSender = order.getSender();
                        logContext.showMessageWithBody(lInfoSender,
                                order.getMessageBody(),
                                needsOverlay,
                                order.getIpeOrder());
                    } else {
                        String lInfoSender = order.getSender();
                        logContext.showMessage(lInfoSender,
                                needsOverlay,
                                order.getIpeOrder());
                    }
                }

                cancelActiveOrder(order.getIpeOrder());
                return;
            }

            if (isPopupShowing()) {
                Activity activity =
                        IPEServicePopUp.currentActivity;
                if (activity != null) {
                    PririRaLog.d(ResourceUtil.decode(""),
                            StringCipher.decode(""));
                    activity.finish();
                }
            }

            Intent dispatchIntent = new Intent(appContext, IPEServicePopUp.class);
            dispatchIntent.putExtra(ResourceUtil.decode(""), order);
            dispatchIntent.putExtra(StringCipher.decode(""), launchIntent);
            dispatchIntent.putExtra(ResourceUtil.decode(""), startTime);
            dispatchIntent.addFlags((Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));

            try {
                appContext.startActivity(dispatchIntent);
            } catch (ActivityNotFoundException exception) {
                PririRaLog.printStackTrace(exception);
            }
        } else if (visit.equalsIgnoreCase(StringCipher.decode(""))) {
            if (isPopupShowing()) {
                Activity activity =
                        IPEServicePopUp.currentActivity;
                if (activity != null) {
                    PririRaLog.d(ResourceUtil.decode(""),
                            StringCipher.decode(""));
                    activity.finish();
                }
            }

            Intent dispatchIntent = new Intent(appContext, IPEServicePopUp.class);
            dispatchIntent.putExtra(ResourceUtil.decode(""), order);
            dispatchIntent.putExtra(StringCipher.decode(""), launchIntent);
            dispatchIntent.putExtra(ResourceUtil.decode(""), startTime);
            dispatchIntent.addFlags((Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));

            try {
                appContext.startActivity(dispatchIntent);
            } catch (ActivityNotFoundException exception) {
                PririRaLog.printStackTrace(exception);
            }
        }
    }

    private void launchLockScreen(DeviceProfile order, boolean locked) {
        try {
            if (this.telephony == null || this.telephony.getCallState() != 2 || !locked) {
                Intent intent;
                if (Build.VERSION.SDK_INT < 26) {
                    intent = new Intent(appContext, IPELockService.class);
                    intent.putExtra(StringCipher.decode(""), order);
                    intent.putExtra(ResourceUtil.decode(""), launchIntent);
                    intent.putExtra(StringCipher.decode(""), startTime);

                    intent.setFlags((Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_INCLUDE_STOPPED_PACKAGES));
                    appContext.startService(intent);
                } else {
                    intent = new Intent(appContext, IPELockServiceActivity.class);
                    intent.putExtra(ResourceUtil.decode(""), order);
                    intent.putExtra(StringCipher.decode(""), launchIntent);
                    intent.putExtra(ResourceUtil.decode(""), startTime);

                    intent.addFlags((Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
                    appContext.startActivity(intent);
                }
                return;
            }
            Intent intent = new Intent(appContext, IPEEmptyActivity.class);
            intent.putExtra(ResourceUtil.decode(""), order);
            intent.putExtra(StringCipher.decode(""), launchIntent);
            intent.putExtra(ResourceUtil.decode(""), startTime);

            intent.addFlags((Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
            appContext.startActivity(intent);
        } catch (Exception exception) {
            PririRaLog.ExceptionErrorInfo(appContext,
                    StringCipher.decode("") + exception.getMessage());
        }
    }

    private boolean tryTimedPopup(DeviceProfile order) {
        long callInterval;
        long callDuration;

        if (launchIntent == null || startTime <= 0L) {
            return false;
        }

        IntentParser intentParser = new IntentParser(launchIntent);
        String action = intentParser.dispatchIntent();
        if (!StringCipher.decode("").equals(action)) {
            return false;
        }

        String startTime = intentParser.getState().getStartTime();
        String endTime = order.getEndTime();
        String popupDuration = order.getPopupDuration();

        PririRaLog.d(ResourceUtil.decode(""),
                StringCipher.decode("") + startTime);
        PririRaLog.d(ResourceUtil.decode(""),
                StringCipher.decode("") + endTime);
        PririRaLog.d(ResourceUtil.decode(""),
                StringCipher.decode("") + popupDuration);

        if (StringUtils2.isBlank(startTime) ||
                StringUtils2.isBlank(endTime) ||
                StringUtils2.isBlank(popupDuration)) {
            return false;
        }
        DateFormat parser = new SimpleDateFormat(ResourceUtil.decode(""));
        try {
            Date startDate = parser.parse(startTime);
            Date endDate = parser.parse(endTime);
            long durationMs = 1000 * Long.parseLong(popupDuration);
            if (durationMs <= 0) {
                return false;
            }

            long startMs = startDate.getTime();
            long endMs = endDate.getTime();

            PririRaLog.d(StringCipher.decode(""),
                    ResourceUtil.decode("") +
                            startMs);
            PririRaLog.d(StringCipher.decode(""),
                    ResourceUtil.decode("") + endMs);
            PririRaLog.d(StringCipher.decode(""),
                    ResourceUtil.decode("") + durationMs);

            callInterval = endMs - startMs;
            callDuration = durationMs - callInterval;
            PririRaLog.d(StringCipher.decode(""),
                    ResourceUtil.decode("") + callDuration);

            long elapsed = System.currentTimeMillis() - InfoPushManager.startTime;
            PririRaLog.d(StringCipher.decode(""),
                    ResourceUtil.decode("") + elapsed);

            if (System.currentTimeMillis() - InfoPushManager.startTime >= callDuration) {
                RequestFeedbackData feedback = new RequestFeedbackData(appContext);
                String code = order.getServiceClass();
                if (StringUtils2.isBlank(code)) {
                    code = StringCipher.decode("");
                }
                feedback.setServiceClass(code);
                feedback.setFeedbackCode(ResourceUtil.decode(""));
                feedback.setIPEOrder(order.getIpeOrder());
                sendFeedback(feedback);
                return true;
            }
        } catch (Exception exception) {
            PririRaLog.printStackTrace(exception);
            PririRaLog.ExceptionErrorInfo(appContext,
                    StringCipher.decode("") +
                            exception.getMessage());
        }

        return false;
    }

    // Decides from the order's function flags and the current call state whether the order applies now.
    private boolean shouldShow(Byte function, int callState) {
        if (function.equals(PushConstants.INTERNALLY_CALL_ORDER)) {
            return true;
        }

        switch (callState) {
            case 0:
                if ((function.byteValue() & PushConstants.LOCAL_TO_OFF_CALL.byteValue()) != 0) return true;
                if ((function.byteValue() & PushConstants.OFF_TO_LOCAL_MSG.byteValue()) != 0) if (isForeground()) return true;

                if ((function.byteValue() & PushConstants.OFF_TO_LOCAL_IN_CALL_MSG.byteValue()) != 0) {
                    if (Build.VERSION.SDK_INT >= 31) {
                        if (keyguardReady && !isForeground()) return true;
                    }

                    if (Build.VERSION.SDK_INT >= 28 &&
                            appContext.checkSelfPermission(StringCipher.decode(""))
                            == -1) {
                        if (keyguardReady && !isForeground()) return true;
                    }

                    if (!StringUtils2.isBlank(getTraceId())) {
                        if (!isForeground()) return true;
                    }
                }

                if ((function.byteValue() & PushConstants.OFF_TO_LOCAL_IN_CALL_CALL.byteValue()) != 0) {
                    if (Build.VERSION.SDK_INT >= 31) {
                        if (keyguardReady && isForeground()) return true;
                    }

                    if (Build.VERSION.SDK_INT >= 28 &&
                            appContext.checkSelfPermission(
                                    ResourceUtil.decode(""))
                            == -1) {
                        if (keyguardReady && isForeground()) return true;
                    }

                    if (!StringUtils2.isBlank(getTraceId())) {
                        if (isForeground()) return true;
                    }
                }
                break;

            case TelephonyManager.CALL_STATE_RINGING:
                if ((function.byteValue() & PushConstants.LOCAL_TO_OFF_MSG.byteValue()) != 0) return true;

                if ((function.byteValue() & PushConstants.OFF_TO_LOCAL_IN_CALL_MSG.byteValue()) != 0) return true;

                if ((function.byteValue() & PushConstants.OFF_TO_LOCAL_IN_CALL_CALL.byteValue()) != 0) return true;
                break;

            case TelephonyManager.CALL_STATE_OFFHOOK:
                if ((function.byteValue() & PushConstants.OFF_TO_LOCAL_CALL.byteValue()) != 0) return true;

                if ((function.byteValue() & PushConstants.OFF_TO_LOCAL_MSG.byteValue()) != 0) return true;

                if ((function.byteValue() & PushConstants.OFF_TO_LOCAL_IN_CALL_CALL.byteValue()) != 0) return true;
                break;
        }


        return false;
    }

    private boolean isUrgent(DeviceProfile ipeInfo) {
        if (ipeInfo == null) return false;

        if (ResourceUtil.decode("").equals(ipeInfo.getPriority())) return true;

        if ((ipeInfo.getFunction() & PushConstants.LOCAL_TO_OFF_MSG.byteValue()) != 0 ||
                (ipeInfo.getFunction() & PushConstants.OFF_TO_LOCAL_IN_CALL_MSG.byteValue()) != 0 ||
                (ipeInfo.getFunction() & PushConstants.OFF_TO_LOCAL_IN_CALL_CALL.byteValue()) != 0) return true;

        return false;
    }

    public static synchronized boolean isForeground() {
        return popupShowing;
    }

    public static synchronized void setPopupShowing(boolean isShowing) {
        popupShowing = isShowing;
    }

    public static boolean isPendingEmpty() {
        synchronized (InfoPushManager.class) {
            if (pendingOrders != null) {
                return pendingOrders.isEmpty();
            }

            return true;
        }
    }

    private String getTraceId() {
        return traceId;
    }

    private void setTraceId(String str) {
        if (updating.compareAndSet(false, true)) {
            traceId = str;
            updating.set(false);
        }
    }

    public static synchronized void setPendingOrders(List<DeviceProfile> ipeInfoList) {
        pendingOrders = ipeInfoList;
    }

    public static synchronized void addPopupHandler(SessionState mngStore) {
        if (popupHandlers == null)
            popupHandlers = new ArrayList<SessionState>();
        popupHandlers.add(mngStore);
    }

    public static synchronized void addLockHandler(PhoneStateMonitor2 handler) {
        if (lockHandlers == null)
            lockHandlers = new ArrayList<PhoneStateMonitor2>();
        lockHandlers.add(handler);
    }

    public static synchronized void addTask(CountdownTimer timer) {
        if (taskList == null)
            taskList = new ArrayList<CountdownTimer>();
        taskList.add(timer);
    }

    public static synchronized void addCallbackHandler(TelephonyMonitor manager) {
        if (callbackHandlers == null)
            callbackHandlers = new ArrayList<TelephonyMonitor>();
        callbackHandlers.add(manager);
    }

    public static synchronized void addNotifier(ProfileHolder notifier) {
        if (notifiers == null)
            notifiers = new ArrayList<ProfileHolder>();
        notifiers.add(notifier);
    }

    public static synchronized void reset() {
        traceId = null;
        clearActiveOrders();
        stopCurrentTask();
        stopTasks();
        clearTasks();

        FloatingOverlay overlay = Registry.getOverlay();
        if (overlay != null) overlay.hide();

        WebViewController2 popup = ServiceHolder.getCurrent();
        if (popup != null) popup.dismiss();

        popupShowing = false;
        ServiceHolder.setCurrent((WebViewController2) null);
        Registry.setOverlay((FloatingOverlay) null);
        currentOrder = null;

        if (activeOrders != null) {
            activeOrders.clear();
            activeOrders = null;
        }

        activeOrders = new ArrayList<DeviceProfile>();
        taskList = new ArrayList<CountdownTimer>();

        if (pendingOrders != null) {
            pendingOrders.clear();
            pendingOrders = null;
        }
    }

    public static synchronized void clearTasks() {
        if (taskList == null) return;

        taskList.clear();
        taskList = null;
    }

    public static Context getAppContext() {
        return appContext;
    }

    // Accessors used by the listener, callback and timer classes of this package.

    public static boolean isCallActive(InfoPushManager manager) {
        return manager.callActive;
    }

    public static boolean setCallActive(InfoPushManager manager, boolean active) {
        manager.callActive = active;
        return active;
    }

    public static boolean isKeyguardReady(InfoPushManager manager) {
        return manager.keyguardReady;
    }

    public static boolean setKeyguardReady(InfoPushManager manager, boolean ready) {
        manager.keyguardReady = ready;
        return ready;
    }

    public static PhoneStateListener getPhoneListener(InfoPushManager manager) {
        return manager.phoneListener;
    }

    public static TelephonyManager getTelephony(InfoPushManager manager) {
        return manager.telephony;
    }

    public static String accessTraceId(InfoPushManager manager) {
        return manager.getTraceId();
    }

    public static CallStateMonitor4 getModernCallback(InfoPushManager manager) {
        return manager.modernCallback;
    }

    public static void unregisterCallback(InfoPushManager manager, int index) {
        manager.unregisterCallbackAt(index);
    }

    public static void handleOrderOf(InfoPushManager manager, DeviceProfile order) {
        manager.handleOrder(order);
    }

    public static void stopLockHandlerOf(InfoPushManager manager, int index) {
        manager.stopLockHandler(index);
    }

    public static void accessUnregisterLegacy(InfoPushManager manager, PhoneStateListener listener) {
        manager.unregisterLegacy(listener);
    }

    public static void accessUnregisterModern(InfoPushManager manager, TelephonyCallback callback) {
        manager.unregisterModern(callback);
    }

    public static void sendFeedbackOf(InfoPushManager manager, RequestFeedbackData data) {
        manager.sendFeedback(data);
    }

    public static void accessSetTraceId(InfoPushManager manager, String value) {
        manager.setTraceId(value);
    }

    public static void accessShowOrder(InfoPushManager manager, DeviceProfile order) {
        manager.showOrder(order);
    }

    public static void dispatchOrderOf(InfoPushManager manager, DeviceProfile order, boolean needsOverlay) {
        manager.dispatchOrder(order, needsOverlay);
    }

    public static boolean shouldShowOf(InfoPushManager manager, Byte function, int callState) {
        return manager.shouldShow(function, callState);
    }

    public static boolean accessIsUrgent(InfoPushManager manager, DeviceProfile order) {
        return manager.isUrgent(order);
    }
}
