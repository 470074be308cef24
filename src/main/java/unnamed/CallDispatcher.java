/*
 * Maps integer routing constants to single platform calls: collection and iterator operations,
 * SharedPreferences reads and edits, boxing and hashing of primitives, string bytes and hashes,
 * the package name and the current time. call switches on the constant, casts the receiver and
 * arguments to the types that case expects, and returns the result boxed. It returns null for
 * calls with no result and for unknown constants. The Integer overloads and both dispatch methods
 * only unbox the constant and forward to the same switch. handleBridgeEvent stands apart: it sends
 * each JS bridge event to one handler chosen by the event's runtime class.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class CallDispatcher {

    /**
     * ADD returns Collection.add's boolean, which can be false, for example when a Set already
     * holds the element.
     */
    public static final int ADD = -1137759300;
    public static final int APPLY = -1137759299;
    public static final int BOOLEAN_VALUE_CALL = -1137759298;
    public static final int BOOLEAN_VALUE_OF = -1137759297;
    public static final int CONTAINS = -1137759296;
    public static final int EDIT = -1137759295;
    public static final int FLOAT_COMPARE = -1137759294;
    public static final int FLOAT_HASH_CODE = -1137759293;
    public static final int GET_STRING = -1137759292;
    /**
     * Encodes the receiver string with the Charset passed in args[0].
     */
    public static final int getBytesMethod = -1137759291;
    public static final int HAS_NEXT = -1137759290;
    public static final int INT_HASH_CODE = -1137759289;
    public static final int INT_VALUE_CALL = -1137759288;
    public static final int IS_EMPTY = -1137759287;
    public static final int ITERATOR = -1137759286;
    /**
     * Runs the same add as ADD, but casts the receiver to List first, so a Set receiver throws
     * ClassCastException here.
     */
    public static final int LIST_ADD = -1137759285;
    public static final int NEXT = -1137759284;
    public static final int PACKAGE_NAME = -1137759283;
    public static final int STRING_HASH_CODE = -1137759282;
    /**
     * Has the same value as TIMESTAMP, so both names reach the same case.
     */
    public static final int TIMESTAMP = -1137759281;
    public static final int timestampCall = -1137759281;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object call(Object receiver, int routingConstant, Object[] args) throws Throwable {
        // Every case casts to exact types. A wrong type throws ClassCastException, and a null that
        // must be unboxed to a primitive throws NullPointerException. Both pass on through the
        // throws clause.
        switch (routingConstant) {
            case -1137759300:
                return ((Collection)receiver).add((Object)args[0]);
            case -1137759299:
                ((SharedPreferences.Editor)receiver).apply();return null;
            case -1137759298:
                return ((Boolean)receiver).booleanValue();
            case -1137759297:
                // args[0] must be a non-null Boolean. The cast unboxes it, and valueOf boxes it
                // again as the shared TRUE or FALSE instance.
                return Boolean.valueOf((boolean)args[0]);
            case -1137759296:
                return ((Collection)receiver).contains((Object)args[0]);
            case -1137759295:
                return ((SharedPreferences)receiver).edit();
            case -1137759294:
                // Returns a negative, zero or positive int. Following Float.compare, NaN counts as
                // above every other value and -0.0 as below 0.0. For example, 1.5f and 2.0f give a
                // negative result.
                return Float.compare((float)args[0], (float)args[1]);
            case -1137759293:
                // A float's hash is its bit pattern read as an int, so 0.0f and -0.0f hash
                // differently.
                return Float.hashCode((float)args[0]);
            case -1137759292:
                // args[1] is the default, returned when the key is missing. A null default then
                // yields null.
                return ((SharedPreferences)receiver).getString((String)args[0],(String)args[1]);
            case -1137759291:
                return ((String)receiver).getBytes((Charset)args[0]);
            case -1137759290:
                return ((Iterator)receiver).hasNext();
            case -1137759289:
                // An int's hash is the value itself, so 42 hashes to 42.
                return Integer.hashCode((int)args[0]);
            case -1137759288:
                // Accepts any Number and narrows it to int. A Long is cut to its low 32 bits, and
                // a Double is truncated, so 3.9 gives 3.
                return ((Number)receiver).intValue();
            case -1137759287:
                return ((Collection)receiver).isEmpty();
            case -1137759286:
                // Accepts any Iterable, which is wider than the Collection cases above.
                return ((Iterable)receiver).iterator();
            case -1137759285:
                return ((List)receiver).add((Object)args[0]);
            case -1137759284:
                // Throws NoSuchElementException once the iterator is used up, so check HAS_NEXT
                // before each step.
                return ((Iterator)receiver).next();
            case -1137759283:
                return ((Context)receiver).getPackageName();
            case -1137759282:
                // Uses Java's fixed string hash rule, so equal text gives the same number on every
                // run.
                return ((String)receiver).hashCode();
            case -1137759281:
                // Ignores the receiver and args and returns a boxed long of milliseconds since the
                // epoch.
                return System.currentTimeMillis();
        }
        // Unknown constants fall through here without an error, so a wrong constant shows up only
        // as a null result.
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object call(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        // Unboxes the constant, so a null Integer throws NullPointerException before the switch is
        // reached.
        return call(receiver, routingConstant.intValue(), args);
    }

    // Hands the call on to call(receiver, routingConstant, args).
    public static Object dispatch(Object receiver, int routingConstant, Object[] args) throws Throwable {
        // dispatch and call run the same switch and give the same results.
        return call(receiver, routingConstant, args);
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object dispatch(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return call(receiver, routingConstant.intValue(), args);
    }

    // Hands an event of the web app's JS bridge (JsBridge) to the main screen's handler for it. Events that no
    // handler takes are dropped.
    public static void handleBridgeEvent(com.ralvivo.activity.MainActivity activity, BridgeEvent event) {
        // Tests the event's runtime class against each type in turn and calls the handler of the
        // first match. Each type is listed once, so the order does not change which handler runs.
        // An event of an unlisted type, or null, matches no branch and is dropped.
        // GetDailyCarrotWalk's handler receives only the activity, not the event.
        if (event instanceof BridgeEvent.AfEvent) BrowserBridgeKt.reportAfEvent(activity, (BridgeEvent.AfEvent) event);
        else if (event instanceof BridgeEvent.CheckMembersAutoSwp) MainActivityBridgeKtKt.checkMembersAutoSwp(activity, (BridgeEvent.CheckMembersAutoSwp) event);
        else if (event instanceof BridgeEvent.CheckMembersBbi) BridgeCallHandlersKtKt.handleWebCheckCall(activity, (BridgeEvent.CheckMembersBbi) event);
        else if (event instanceof BridgeEvent.CloseLoading) BridgeCallHandlersKtKt.handlePendingCall(activity, (BridgeEvent.CloseLoading) event);
        else if (event instanceof BridgeEvent.CloseNewBrowser) BrowserBridgeKt.closeNewBrowser(activity, (BridgeEvent.CloseNewBrowser) event);
        else if (event instanceof BridgeEvent.DeleteAllAppData) BrowserBridgeKt.clearWebData(activity, (BridgeEvent.DeleteAllAppData) event);
        else if (event instanceof BridgeEvent.DeleteCarMembersAutoSwp) MainActivityBridgeKtKt.stopSwp(activity, (BridgeEvent.DeleteCarMembersAutoSwp) event);
        else if (event instanceof BridgeEvent.GetAboveSetting) WebCallHandlersKt.handleStubCall(activity, (BridgeEvent.GetAboveSetting) event);
        else if (event instanceof BridgeEvent.GetAdInfo) DeviceInfoBridgeKt.sendAdInfo(activity, (BridgeEvent.GetAdInfo) event);
        else if (event instanceof BridgeEvent.GetAiCarePushToggle) WebCallHandlersKt.handleGetAiCarePushToggle(activity, (BridgeEvent.GetAiCarePushToggle) event);
        else if (event instanceof BridgeEvent.GetAppVersion) DeviceInfoBridgeKt.sendAppVersion(activity, (BridgeEvent.GetAppVersion) event);
        else if (event instanceof BridgeEvent.GetCertificate) MainActivityBridgeKtKt.getCertificate(activity, (BridgeEvent.GetCertificate) event);
        else if (event instanceof BridgeEvent.GetDailyCarrotWalk) WebCallResponsesKt.respondDailyCarrotWalk(activity);
        else if (event instanceof BridgeEvent.GetDevicePermission) MainActivityBridgeKt.getDevicePermission(activity, (BridgeEvent.GetDevicePermission) event);
        else if (event instanceof BridgeEvent.GetOverseasContactList) DeviceInfoBridgeKt.sendOverseasContactList(activity, (BridgeEvent.GetOverseasContactList) event);
        else if (event instanceof BridgeEvent.GetPermissions) MainActivityBridgeKtKt.startSwpService(activity, (BridgeEvent.GetPermissions) event);
        else if (event instanceof BridgeEvent.GetPlugInfo) WebCallHandlersKt.handleGetPlugInfo(activity, (BridgeEvent.GetPlugInfo) event);
        else if (event instanceof BridgeEvent.GetPushToggle) WebCallHandlersKt.handleGetPushToggle(activity, (BridgeEvent.GetPushToggle) event);
        else if (event instanceof BridgeEvent.GetSerial) BridgeCallHandlersKtKt.handleSerialCall(activity, (BridgeEvent.GetSerial) event);
        else if (event instanceof BridgeEvent.GoodWalkPermission) WebCallResponsesKt.respondGoodWalkPermission(activity, (BridgeEvent.GoodWalkPermission) event);
        else if (event instanceof BridgeEvent.LoadAppMain) BrowserBridgeKt.sendAdId(activity, (BridgeEvent.LoadAppMain) event);
        else if (event instanceof BridgeEvent.LoadDeviceModel) DeviceInfoBridgeKt.sendDeviceInfo(activity, (BridgeEvent.LoadDeviceModel) event);
        else if (event instanceof BridgeEvent.LoadToken) TokenBridgeKtKt.respondTokens(activity, (BridgeEvent.LoadToken) event);
        else if (event instanceof BridgeEvent.OpenCamera) MainActivityBridgeKt.handleOpenCamera(activity, (BridgeEvent.OpenCamera) event);
        else if (event instanceof BridgeEvent.OpenNewBrowser) BrowserBridgeKt.openNewTab(activity, (BridgeEvent.OpenNewBrowser) event);
        else if (event instanceof BridgeEvent.OpenOutLink) BrowserBridgeKt.openExternalBrowser(activity, (BridgeEvent.OpenOutLink) event);
        else if (event instanceof BridgeEvent.RemoveCertificate) MainActivityBridgeKtKt.logSwpToken(activity, (BridgeEvent.RemoveCertificate) event);
        else if (event instanceof BridgeEvent.RemoveToken) TokenBridgeKtKt.removeToken(activity, (BridgeEvent.RemoveToken) event);
        else if (event instanceof BridgeEvent.SaveToken) TokenBridgeKtKt.saveTokens(activity, (BridgeEvent.SaveToken) event);
        else if (event instanceof BridgeEvent.SelfPhoneCheck) BridgeCallHandlersKtKt.handleBridgeCall(activity, (BridgeEvent.SelfPhoneCheck) event);
        else if (event instanceof BridgeEvent.SetAiCarePushToggle) WebCallHandlersKt.handleSetAiCare(activity, (BridgeEvent.SetAiCarePushToggle) event);
        else if (event instanceof BridgeEvent.SetPushNotification) MainActivityBridgeKt.openNotificationSettings(activity, (BridgeEvent.SetPushNotification) event);
        else if (event instanceof BridgeEvent.ShareUrl) BrowserBridgeKt.shareText(activity, (BridgeEvent.ShareUrl) event);
        else if (event instanceof BridgeEvent.ShowBluetoothList) MainActivityBridgeKtKt.enableSteps(activity, (BridgeEvent.ShowBluetoothList) event);
        else if (event instanceof BridgeEvent.ShowCardScan) MainActivityBridgeKt.handleShowCardScan(activity, (BridgeEvent.ShowCardScan) event);
        else if (event instanceof BridgeEvent.ShowMembersAutoBluetoothList) MainActivityBridgeKtKt.setCarIdAndEnable(activity, (BridgeEvent.ShowMembersAutoBluetoothList) event);
        else if (event instanceof BridgeEvent.ShowNotificationList) MainActivityBridgeKt.startConfigComposeActivity(activity, (BridgeEvent.ShowNotificationList) event);
        else if (event instanceof BridgeEvent.ShowReview) MainActivityBridgeKt.requestReview(activity, (BridgeEvent.ShowReview) event);
        else if (event instanceof BridgeEvent.StartBbiConnect) WebCallHandlersKt.handleInviteCode(activity, (BridgeEvent.StartBbiConnect) event);
        else if (event instanceof BridgeEvent.StartCarrotWalk) WebCallResponsesKt.sendCallResponse(activity, (BridgeEvent.StartCarrotWalk) event);
        else if (event instanceof BridgeEvent.StartGame) MainActivityBridgeKt.openAppSettings(activity, (BridgeEvent.StartGame) event);
        else if (event instanceof BridgeEvent.StartPlugConnect) WebCallHandlersKt.handleBindDevice(activity, (BridgeEvent.StartPlugConnect) event);
    }
}
