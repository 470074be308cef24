/*
 * Keeps one process-wide manager that binds to the Bluetooth headset, A2DP and HID host profile
 * proxies and lets callers query, connect and disconnect devices through them. init builds the
 * single instance. Its constructor fetches the adapter, requests the three proxies and registers
 * an action receiver, and getInstance then hands the instance out, including to some of this
 * class's own methods. Query and connect methods check that the adapter is enabled and that the
 * needed proxy field is set; when a proxy is missing they request it again and report failure, so
 * a later call can succeed once it arrives. The inner receiver maps each incoming action to an
 * index and forwards the device and its state to every registered BluetoothDeviceListener.
 */
package unnamed;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * All state lives in public mutable fields, so other code can read or replace the adapter, the
 * proxies and the listener list directly. Methods here read those fields afresh on every call.
 */
public final class BluetoothProfileManager {
    /**
     * Gates debug-level logging of proxy binds, listener counts and empty-listener notes. The
     * constructor copies it from AppConfig.
     */
    public boolean verbose = false;
    /**
     * Gates the receiver's per-broadcast log lines and the note written when a priority change
     * fails. The constructor copies it from AppConfig.
     */
    public boolean logEnabled = false;
    /**
     * Application context, held for the manager's lifetime. It is used for proxy binds and
     * receiver registration, so the singleton never keeps a caller's short-lived context alive.
     */
    public final Context context;
    /**
     * Fetched lazily in registerReceiver and left null when AdapterProvider finds none. A null
     * adapter makes isEnabled take its no-adapter branch, and connectProfile then fails inside its
     * catch block.
     */
    public BluetoothAdapter adapter;
    /**
     * Assigned twice during construction: initProfiles stores one receiver, then registerReceiver
     * replaces it with the one it registers with the action filter. close unregisters whichever
     * object this field holds at that moment.
     */
    public BluetoothProfileManager.ProfileBroadcastReceiver receiver = null;
    /**
     * Profile proxy fields. Each stays null until a proxy object is stored in it. Most queries
     * check the relevant field first and call connectProfile to request the proxy again when it is
     * null.
     */
    public BluetoothHeadset headset = null;
    public BluetoothA2dp a2dp = null;
    /**
     * Held as the generic BluetoothProfile type, so HID host calls go through ProfileReflection
     * with a name string chosen by API level instead of typed methods.
     */
    public BluetoothProfile hidHost = null;
    /**
     * Single shared instance; it is null until init runs, and getInstance returns it exactly as
     * stored.
     */
    public static BluetoothProfileManager instance = null;
    /**
     * Raw-typed list of BluetoothDeviceListener objects, created on the first addCallback. Because
     * it is copy-on-write, the receiver iterates over a snapshot, so listeners added or removed
     * during a callback only take part from the next broadcast.
     */
    public CopyOnWriteArrayList listeners;
    /**
     * Passed to every getProfileProxy call, which delivers bound proxies to it asynchronously. It
     * is final and must exist before construction triggers the first bind.
     */
    public final ProfileServiceListener serviceListener;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_EIGHT = 8;
    public static final String HEADSET_CLASS_NAME = "android.bluetooth.BluetoothHeadset";
    public static final String HID_HOST_CLASS_NAME = "android.bluetooth.BluetoothHidHost";
    public static final int BYTE_MASK = 255;

    /**
     * Order matters here. serviceListener and both log flags must be set before registerReceiver
     * runs, because registerReceiver calls initProfiles and connectProfile, which pass
     * serviceListener to the adapter and read verbose.
     */
    public BluetoothProfileManager(Context context) {
        this.serviceListener = new ProfileServiceListener(this);
        // Converting to the application context accepts any Context from the caller. A null
        // argument throws here, before any registration has happened.
        this.context = context.getApplicationContext();
        this.logEnabled = AppConfig.logEnabled;
        this.verbose = AppConfig.verbose;
        this.registerReceiver();
    }

    /**
     * Check, lock, re-check: only the first call creates the manager. Later calls return without
     * effect whatever context they pass, so the first caller's context is the one kept.
     */
    public static void init(Context context) {
        if(instance == null) {
            synchronized(BluetoothProfileManager.class) {
                // Re-checked inside the lock so that two threads which both saw null outside it do
                // not each build a manager and register receivers twice.
                if(instance == null) {
                    instance = new BluetoothProfileManager(context);
                }
            }
        }

    }

    /**
     * Returns null until init has run. isDeviceConnected and logDeviceState call this and use the
     * result directly, so they depend on init having happened first.
     */
    public static BluetoothProfileManager getInstance() {
        return instance;
    }

    /**
     * Sets up the adapter, the profile proxies and the action receiver, in that order. Either
     * early exit below leaves the manager with no registered action receiver and no proxy
     * requests.
     */
    public final void registerReceiver() {
        try {
            // The context field is read here before anything else uses it; when it is missing, an
            // error is logged and nothing is set up.
            if(this.context == null) {
                Logger3.error(StringDecoder.decode(1954122746, -822910358, new byte[0], false));
            } else {
                // The adapter is fetched only if the field is still empty, so a repeated call
                // reuses the adapter already stored.
                if(this.adapter == null) {
                    this.adapter = AdapterProvider.getAdapter(this.context);
                    if(this.adapter == null) {
                        Logger3.error(StringDecoder.decode(-1006742356, new byte[0], 437493741, false));
                        // Without an adapter neither the proxies nor the receiver are set up, and
                        // every proxy field stays null.
                        return;
                    }
                }

                // Runs after the adapter is known, because initProfiles checks the adapter field
                // and requests the three proxies through it.
                this.initProfiles();
                // A fresh receiver replaces the one initProfiles just stored; this is the instance
                // that is registered below with the five actions.
                this.receiver = new BluetoothProfileManager.ProfileBroadcastReceiver();
                IntentFilter filter = new IntentFilter();
                // Five actions are added to the filter, one per call
                String action = StringDecoder.decode(687530600, 68867649, new byte[0], 1412040712, -1481138765, false);
                // The argument array length and the slot index for each addAction call come from
                // parsed decoder output compared with thresholds; the same pattern repeats for
                // each of the five actions.
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0];
                args[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1?1:0] = action;
                // addAction is invoked reflectively on the filter with the one action string in
                // args.
                ReflectiveInvoker.invoke(filter, ReflectiveInvoker.ADD_ACTION_METHOD, args);
                action = StringDecoder.decode(1789140412, -600290644, 1128624911, new byte[0], false);
                args = new Object[Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0];
                args[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1?1:0] = action;
                ReflectiveInvoker.invoke(filter, ReflectiveInvoker.ADD_ACTION_METHOD, args);
                action = StringDecoder.decode(-1052421421, -1141084579, 34467761, 1894734166, new byte[0], false);
                args = new Object[Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0];
                args[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1?1:0] = action;
                ReflectiveInvoker.invoke(filter, ReflectiveInvoker.ADD_ACTION_METHOD, args);
                action = StringDecoder.decode(670765239, new byte[0], -1283507144, 2001167282, -2084856622, false);
                args = new Object[Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0];
                args[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1?1:0] = action;
                ReflectiveInvoker.invoke(filter, ReflectiveInvoker.ADD_ACTION_METHOD, args);
                action = StringDecoder.decode(575156684, -2057153427, new byte[0], -1741996778, -649455676, false);
                args = new Object[Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0];
                args[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1?1:0] = action;
                ReflectiveInvoker.invoke(filter, ReflectiveInvoker.ADD_ACTION_METHOD, args);
                // Registers the receiver and the filled filter on the application context through
                // MethodInvoker, passing both in a two-element array.
                MethodInvoker.invoke(this.context, MethodInvoker.REGISTER_RECEIVER_METHOD, new Object[]{this.receiver, filter});
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves the method unchanged through sneakyThrow. The
            // throw keyword only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reports whether the adapter is switched on. With no adapter it returns, without throwing,
     * the same comparison that the class returns on its failure paths.
     */
    public final boolean isEnabled() {
        try {
            BluetoothAdapter bluetoothAdapter = this.adapter;
            if(bluetoothAdapter == null) {
                return Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1;
            }
            // Calls the adapter's enabled check through ReflectiveCallDispatcher and unboxes the
            // Boolean result, which would throw if the dispatcher returned null.
            return (Boolean)ReflectiveCallDispatcher.invokeByCode(bluetoothAdapter, ReflectiveCallDispatcher.IS_ENABLED_METHOD, new Object[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) <= 1?0:1]);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unregisters only the receiver held in the field. The profile proxies stay bound;
     * closeProfile releases them one at a time.
     */
    public void close() {
        try {
            // The debug line is written only when verbose is set.
            if(this.verbose) {
                Logger3.debug(StringDecoder.decode(new byte[0], 1656509965, 1585748958, false));
            }

            if(this.context != null) {
                try {
                    // Android throws IllegalArgumentException for a receiver that is not
                    // registered, for example after registerReceiver exited early. That exception
                    // is logged as a warning with its message instead of being rethrown.
                    this.context.unregisterReceiver(this.receiver);
                } catch (Exception e) {
                    Logger3.warn((String)ReflectiveInvoker.invoke(e, ReflectiveInvoker.GET_MESSAGE_METHOD, new Object[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) <= 1?0:1]));
                }

            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns null whenever the adapter reports disabled, so each address-based connect and
     * disconnect fails early in that state. Otherwise the adapter's remote-device lookup is called
     * reflectively; an address the adapter rejects comes back as a thrown exception through
     * sneakyThrow.
     */
    public BluetoothDevice getRemoteDevice(String deviceAddress) {
        try {
            if(!this.isEnabled()) {
                Logger3.error(StringDecoder.decode(889939321, 2140940067, new byte[0], 1864568679, false));
                return null;
            } else {
                // A one-slot argument array holding the address, with length and index taken from
                // the same threshold comparisons used throughout this class.
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0];
                args[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) <= 1?0:1] = deviceAddress;
                return (BluetoothDevice)ReflectiveApiDispatcher.invokeApi(this.adapter, ReflectiveApiDispatcher.GET_REMOTE_DEVICE_METHOD, args);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Null listeners are ignored. Checking contains before add keeps each listener in the list at
     * most once, so registering the same object twice still gives it one callback per broadcast.
     */
    public void addCallback(BluetoothDeviceListener listener) {
        try {
            if(listener != null) {
                // Created lazily. removeCallback and the receiver both treat a null list as having
                // no listeners.
                if(this.listeners == null) {
                    this.listeners = new CopyOnWriteArrayList();
                }

                Object[] containsArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0];
                containsArgs[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1?1:0] = listener;
                // contains and add both go through ReflectiveCallDispatcher on the copy-on-write
                // list; the add result is unboxed and then discarded.
                if(!((Boolean)ReflectiveCallDispatcher.invokeByCode(this.listeners, ReflectiveCallDispatcher.CONTAINS_METHOD, containsArgs)).booleanValue()) {
                    Object[] addArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0];
                    addArgs[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1?1:0] = listener;
                    ((Boolean)ReflectiveCallDispatcher.invokeByCode(this.listeners, ReflectiveCallDispatcher.ADD_METHOD, addArgs)).booleanValue();
                }

                // Builds a log line ending in the current listener count. logIf writes it only
                // when verbose is set, but the string is built on every call.
                StringBuilder builder = new StringBuilder(StringDecoder.decode(-1694165505, new byte[0], 510064660, false));
                Integer count = (Integer)ReflectiveCallDispatcher.invokeByCode(this.listeners, ReflectiveCallDispatcher.SIZE_METHOD, new Object[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1?1:0]);
                Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0];
                appendArgs[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1?1:0] = count;
                Logger3.logIf(this.verbose, (String)ReflectiveInvoker.invoke((StringBuilder)ReflectiveInvoker.invoke(builder, ReflectiveInvoker.APPEND_METHOD, appendArgs), ReflectiveInvoker.TO_STRING_METHOD, new Object[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1?1:0]));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Does nothing if no listener was ever added. Removing an absent listener only makes remove
     * report false, and that result is discarded.
     */
    public void removeCallback(BluetoothDeviceListener listener) {
        try {
            if(this.listeners != null) {
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0];
                args[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1?1:0] = listener;
                ((Boolean)ReflectiveCallDispatcher.invokeByCode(this.listeners, ReflectiveCallDispatcher.REMOVE_METHOD, args)).booleanValue();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    /**
     * Requests the three profile proxies, then registers a receiver built with an IntentFilter to
     * which no actions are added. The receiver stored in the field here is later replaced by
     * registerReceiver.
     */
    public void initProfiles() {
        try {
            // Needs the adapter, because connectProfile calls it; with none, an error is logged
            // and nothing is requested.
            if(this.adapter == null) {
                Logger3.error(StringDecoder.decode(2025035360, 754689585, new byte[0], 1679995735, false));
            } else {
                this.receiver = new BluetoothProfileManager.ProfileBroadcastReceiver();
                IntentFilter filter = new IntentFilter();
                // Each connectProfile call only starts an asynchronous bind, and the proxy is
                // delivered to serviceListener later. The proxy fields can therefore still be null
                // when this method returns. The profile numbers are picked by ternaries over
                // parsed decoder output.
                this.connectProfile(Integer.parseInt(StringDecoder.decode(-1514444807, new byte[0], 109446255, 887156600, 387342758, false)) <= 3?2:3);
                this.connectProfile(Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0);
                this.connectProfile(Integer.parseInt(StringDecoder.decode(-2032132944, new byte[0], -46655753, 1172465999, -1352326133, false)) <= 5?4:5);
                // A two-element argument array holds the receiver and the filter, in the slots the
                // index ternaries select.
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-1514444807, new byte[0], 109446255, 887156600, 387342758, false)) <= 1?1:2];
                args[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1?1:0] = this.receiver;
                args[Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) <= 0?0:1] = filter;
                MethodInvoker.invoke(this.context, MethodInvoker.REGISTER_RECEIVER_METHOD, args);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps a profile number to the stored proxy for the headset, A2DP or HID host branch. An
     * unmatched number gives null, and so does a matched branch whose proxy has not yet been
     * stored.
     */
    public BluetoothProfile getProfile(int type) {
        if(type == (Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0)) {
            return this.headset;
        } else if(type == (Integer.parseInt(StringDecoder.decode(-1514444807, new byte[0], 109446255, 887156600, 387342758, false)) > 3?3:2)) {
            return this.a2dp;
        } else {
            return type == (Integer.parseInt(StringDecoder.decode(-2032132944, new byte[0], -46655753, 1172465999, -1352326133, false)) > 3?4:3)?this.hidHost:null;
        }
    }

    /**
     * One nested ternary: for each of the three branches it yields whether that proxy field is
     * non-null, and any other number yields the same result as a null field. It only reads fields
     * and never starts a bind, unlike getConnectionState.
     */
    public boolean isProfileReady(int profile) {
        return profile == (Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0)?this.headset != null?Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0:Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1:(profile == (Integer.parseInt(StringDecoder.decode(-1514444807, new byte[0], 109446255, 887156600, 387342758, false)) > 1?2:1)?this.a2dp != null?Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0:Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1:(profile != (Integer.parseInt(StringDecoder.decode(-2032132944, new byte[0], -46655753, 1172465999, -1352326133, false)) > 3?4:3)?Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1:this.hidHost != null?Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0:Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1));
    }

    /**
     * Only the HID host branch queries anything. Every other profile number returns the failure
     * comparison without touching a proxy. The HID query goes through ProfileReflection with one
     * name string from API 28 on and a different one below.
     */
    public boolean isConnected(int profile, BluetoothDevice device) {
        return profile == (Integer.parseInt(StringDecoder.decode(-2032132944, new byte[0], -46655753, 1172465999, -1352326133, false)) > 3?4:3)?(Build.VERSION.SDK_INT >= 28?ProfileReflection.isConnected(this.hidHost, StringDecoder.decode(-628876014, -1339419155, new byte[0], false), device):ProfileReflection.isConnected(this.hidHost, StringDecoder.decode(1523862507, -795778590, -1817810868, new byte[0], 1703623470, false), device)):Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1;
    }

    /**
     * Same shape as isConnected, but asks ProfileReflection for the preferred state. The same pair
     * of name strings is chosen by API level.
     */
    public boolean isPreferred(int profile, BluetoothDevice device) {
        return profile == (Integer.parseInt(StringDecoder.decode(-2032132944, new byte[0], -46655753, 1172465999, -1352326133, false)) > 3?4:3)?(Build.VERSION.SDK_INT >= 28?ProfileReflection.isPreferred(this.hidHost, StringDecoder.decode(-628876014, -1339419155, new byte[0], false), device):ProfileReflection.isPreferred(this.hidHost, StringDecoder.decode(1523862507, -795778590, -1817810868, new byte[0], 1703623470, false), device)):Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1;
    }

    /**
     * A null device short-circuits to the failure result. Otherwise it asks the singleton, not
     * this object, for the HID host connection state and compares it with a ternary-picked value.
     * When the HID proxy is missing, getConnectionState requests it and returns 0, so the
     * comparison fails until the proxy arrives.
     */
    public boolean isDeviceConnected(BluetoothDevice d) {
        if(d == null) {
            return Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1;
        } else {
            BluetoothProfileManager b = getInstance();
            return b.getConnectionState(Integer.parseInt(StringDecoder.decode(-2032132944, new byte[0], -46655753, 1172465999, -1352326133, false)) > 3?4:3, d) == (Integer.parseInt(StringDecoder.decode(-1514444807, new byte[0], 109446255, 887156600, 387342758, false)) <= 3?2:3)?Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0:Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1;
        }
    }

    /**
     * The same HID query as isConnected without the profile check. hidHost is passed to
     * ProfileReflection as it stands, even when it is still null.
     */
    public boolean isHidConnected(BluetoothDevice d) {
        return Build.VERSION.SDK_INT >= 28?ProfileReflection.isConnected(this.hidHost, StringDecoder.decode(-628876014, -1339419155, new byte[0], false), d):ProfileReflection.isConnected(this.hidHost, StringDecoder.decode(1523862507, -795778590, -1817810868, new byte[0], 1703623470, false), d);
    }

    /**
     * The same HID preferred query as isPreferred without the profile check. The same
     * version-dependent name string is used.
     */
    public boolean isHidPreferred(BluetoothDevice d) {
        return Build.VERSION.SDK_INT >= 28?ProfileReflection.isPreferred(this.hidHost, StringDecoder.decode(-628876014, -1339419155, new byte[0], false), d):ProfileReflection.isPreferred(this.hidHost, StringDecoder.decode(1523862507, -795778590, -1817810868, new byte[0], 1703623470, false), d);
    }

    /**
     * Returns the platform connection state of the device on the chosen profile. When Bluetooth is
     * off it returns a negative value from a ternary. When the matching proxy is missing it logs,
     * requests the proxy and falls through to 0, exactly as for an unknown profile number, so 0
     * alone cannot tell a missing proxy from a disconnected device.
     */
    public int getConnectionState(int profile, BluetoothDevice device) {
        try {
            if(!this.isEnabled()) {
                Logger3.info(StringDecoder.decode(889939321, 2140940067, new byte[0], 1864568679, false));
                // The negative result is -1 or -2, picked by comparing parsed decoder output with
                // -2; both lie outside the platform's state range.
                return Integer.parseInt(StringDecoder.decode(1221354187, new byte[0], -1176187725, false)) > -2?-1:-2;
            } else {
                if(profile == (Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0)) {
                    if(this.headset == null) {
                        Logger3.info(StringDecoder.decode(1001123318, 380614879, -2108143671, new byte[0], false));
                        // Starts a bind so that a later call can use the headset proxy; this call
                        // still falls through and returns 0.
                        this.connectProfile(Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0);
                    } else {
                        Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0];
                        args[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) <= 1?0:1] = device;
                        // Headset state query through ReflectiveApiDispatcher. The Integer result
                        // is unboxed on return.
                        return (Integer)ReflectiveApiDispatcher.invokeApi(this.headset, ReflectiveApiDispatcher.HEADSET_CONNECTION_STATE_METHOD, args);
                    }
                } else if(profile == (Integer.parseInt(StringDecoder.decode(-1514444807, new byte[0], 109446255, 887156600, 387342758, false)) > 3?3:2)) {
                    if(this.a2dp == null) {
                        Logger3.info(StringDecoder.decode(new byte[0], 251817917, 1416564453, 433016899, false));
                        // Same lazy re-request as the headset branch, this time for the A2DP
                        // proxy; the call again falls through to 0.
                        this.connectProfile(Integer.parseInt(StringDecoder.decode(-1514444807, new byte[0], 109446255, 887156600, 387342758, false)) > 1?2:1);
                    } else {
                        Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0];
                        args[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) <= 1?0:1] = device;
                        // A2DP state query through ReflectiveApiDispatcher, with the device as the
                        // only argument.
                        return (Integer)ReflectiveApiDispatcher.invokeApi(this.a2dp, ReflectiveApiDispatcher.A2DP_CONNECTION_STATE_METHOD, args);
                    }
                } else if(profile == (Integer.parseInt(StringDecoder.decode(-2032132944, new byte[0], -46655753, 1172465999, -1352326133, false)) > 3?4:3)) {
                    if(this.hidHost == null) {
                        Logger3.info(StringDecoder.decode(-933434460, -517659251, new byte[0], false));
                        // This branch passes 4 directly instead of a computed value; 4 is the
                        // platform's HID host profile number.
                        this.connectProfile(4);
                    } else {
                        // From API 28 on, ProfileReflection gets a different name string than on
                        // older releases; both calls pass the same proxy and device.
                        if(Build.VERSION.SDK_INT >= 28) {
                            return ProfileReflection.getConnectionState(this.hidHost, StringDecoder.decode(-628876014, -1339419155, new byte[0], false), device);
                        }

                        return ProfileReflection.getConnectionState(this.hidHost, StringDecoder.decode(1523862507, -795778590, -1817810868, new byte[0], 1703623470, false), device);
                    }
                }

                // 0 is the platform's disconnected state. It is reached for an unknown profile
                // number and for a proxy that was only just requested.
                return 0;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Variant that takes a proxy object instead of a profile number, so it works for any profile
     * proxy the caller already holds. Bluetooth off and a null proxy both return the same negative
     * value, and nothing is re-requested here.
     */
    public int getDeviceState(BluetoothProfile profile, BluetoothDevice device) {
        try {
            if(!this.isEnabled()) {
                Logger3.error(StringDecoder.decode(889939321, 2140940067, new byte[0], 1864568679, false));
                return Integer.parseInt(StringDecoder.decode(1221354187, new byte[0], -1176187725, false)) > -2?-1:-2;
            } else if(profile == null) {
                Logger3.info(StringDecoder.decode(1639122857, -1140957893, new byte[0], -1105466987, 1595192064, false));
                return Integer.parseInt(StringDecoder.decode(1221354187, new byte[0], -1176187725, false)) > -2?-1:-2;
            } else {
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0];
                args[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) <= 1?0:1] = device;
                // Generic profile state query through ReflectiveApiDispatcher; the Integer result
                // is unboxed, so a null result would throw.
                return ((Integer)ReflectiveApiDispatcher.invokeApi(profile, ReflectiveApiDispatcher.PROFILE_CONNECTION_STATE_METHOD, args)).intValue();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A new empty ArrayList is returned whenever no answer is available: Bluetooth off, an unknown
     * profile, or a missing proxy, which is also re-requested. With a proxy present, the list
     * returned by the reflective call is handed back as received.
     */
    public List<BluetoothDevice> getConnectedDevices(int profile) {
        try {
            if(!this.isEnabled()) {
                Logger3.error(StringDecoder.decode(889939321, 2140940067, new byte[0], 1864568679, false));
                return new ArrayList<>();
            }

            if(profile == (Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0)) {
                if(this.headset != null) {
                    // The headset proxy's connected-device list, fetched with an empty argument
                    // array.
                    return (List)ReflectiveApiDispatcher.invokeApi(this.headset, ReflectiveApiDispatcher.HEADSET_CONNECTED_DEVICES_METHOD, new Object[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) <= 1?0:1]);
                }

                Logger3.info(StringDecoder.decode(1001123318, 380614879, -2108143671, new byte[0], false));
                // Requests the headset proxy after logging; the method then falls through to the
                // empty list at the end.
                this.connectProfile(Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) <= 0?0:1);
            } else if(profile == (Integer.parseInt(StringDecoder.decode(-1514444807, new byte[0], 109446255, 887156600, 387342758, false)) > 1?2:1)) {
                if(this.a2dp != null) {
                    return (List)ReflectiveApiDispatcher.invokeApi(this.a2dp, ReflectiveApiDispatcher.A2DP_CONNECTED_DEVICES_METHOD, new Object[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) <= 1?0:1]);
                }

                Logger3.info(StringDecoder.decode(new byte[0], 251817917, 1416564453, 433016899, false));
                this.connectProfile(Integer.parseInt(StringDecoder.decode(-1514444807, new byte[0], 109446255, 887156600, 387342758, false)) <= 1?1:2);
            } else if(profile == (Integer.parseInt(StringDecoder.decode(-2032132944, new byte[0], -46655753, 1172465999, -1352326133, false)) <= 5?4:5)) {
                // HID host branch: the list comes from ProfileReflection with the name string
                // chosen by API level, as in the state queries.
                if(this.hidHost != null) {
                    if(Build.VERSION.SDK_INT >= 28) {
                        return ProfileReflection.getConnectedDevices(this.hidHost, StringDecoder.decode(-628876014, -1339419155, new byte[0], false));
                    }

                    return ProfileReflection.getConnectedDevices(this.hidHost, StringDecoder.decode(1523862507, -795778590, -1817810868, new byte[0], 1703623470, false));
                }

                Logger3.info(StringDecoder.decode(-933434460, -517659251, new byte[0], false));
                // Re-requests the HID host proxy with a ternary-picked number, then falls through
                // to the empty list.
                this.connectProfile(Integer.parseInt(StringDecoder.decode(-2032132944, new byte[0], -46655753, 1172465999, -1352326133, false)) <= 3?3:4);
            }

            return new ArrayList<>();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Asks the adapter to bind one profile proxy, which is later delivered to serviceListener.
     * Success here means only that the bind started, not that the proxy field is set. An adapter
     * refusal is logged with the profile number. Any exception, including the NullPointerException
     * from a null adapter, is logged with the profile number and message and returns false.
     */
    public boolean connectProfile(int profile) {
        try {
            try {
                // getProfileProxy returns whether the bind request was accepted. The proxy itself
                // arrives asynchronously through serviceListener's callback.
                if(this.adapter.getProfileProxy(this.context, this.serviceListener, profile)) {
                    if(this.verbose) {
                        String format = StringDecoder.decode(-64119482, 181443492, -415664524, new byte[0], 1869210798, false);
                        Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0];
                        args[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1?1:0] = profile;
                        // The format string is applied with Locale.US, so the profile number
                        // prints with the same digits whatever the device locale.
                        Logger3.debug(String.format(Locale.US, format, args));
                    }

                    return Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0;
                } else {
                    String format = StringDecoder.decode(-1334697642, 605848693, 360507376, 1964981595, new byte[0], false);
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0];
                    args[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1?1:0] = profile;
                    // A refused bind is logged at error level whether or not verbose is set.
                    Logger3.error(String.format(Locale.US, format, args));
                    return Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1;
                }
            } catch (Exception e) {
                // The format array length comes from a ternary. Slot 1 always takes the exception
                // message, and the boxed profile number goes into the slot the index ternary
                // selects.
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(-1514444807, new byte[0], 109446255, 887156600, 387342758, false)) > 3?3:2];
                Object[] valueArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0];
                valueArgs[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1?1:0] = profile;
                Integer boxedProfile = (Integer)ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF_METHOD, valueArgs);
                formatArgs[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1?1:0] = boxedProfile;
                formatArgs[1] = (String)ReflectiveInvoker.invoke(e, ReflectiveInvoker.GET_MESSAGE_METHOD, new Object[0]);
                String format = StringDecoder.decode(-997026132, -2035629814, 924981292, -909615564, new byte[0], false);
                // String.format is invoked reflectively with Locale.US, the pattern and the
                // prepared arguments.
                Logger3.error((String)ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_METHOD, new Object[]{Locale.US, format, formatArgs}));
                return false;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Releases one proxy binding through the adapter's closeProfileProxy. Only the three known
     * branches close anything; any other number is only logged.
     */
    public void closeProfile(int profile) {
        try {
            // When Bluetooth is off the call only logs; no proxy is closed.
            if(!this.isEnabled()) {
                Logger3.error(StringDecoder.decode(889939321, 2140940067, new byte[0], 1864568679, false));
            } else {
                try {
                    String format = StringDecoder.decode(-1494457172, 516508677, 652838063, new byte[0], 684999608, false);
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0];
                    args[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1?1:0] = profile;
                    // The debug line with the profile number is written on every close attempt,
                    // regardless of the verbose flag.
                    Logger3.debug(String.format(Locale.US, format, args));
                    if(profile == (Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0)) {
                        this.adapter.closeProfileProxy(profile, this.headset);
                    } else if(profile == (Integer.parseInt(StringDecoder.decode(-1514444807, new byte[0], 109446255, 887156600, 387342758, false)) > 3?3:2)) {
                        this.adapter.closeProfileProxy(profile, this.a2dp);
                    } else if(profile == (Integer.parseInt(StringDecoder.decode(-2032132944, new byte[0], -46655753, 1172465999, -1352326133, false)) > 3?4:3)) {
                        this.adapter.closeProfileProxy(profile, this.hidHost);
                    }
                } catch (Exception e) {
                    Logger3.warn((String)ReflectiveInvoker.invoke(e, ReflectiveInvoker.GET_MESSAGE_METHOD, new Object[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) <= 1?0:1]));
                }

            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Logs headset, A2DP and HID status for one device and returns whether any of them is
     * connected. Headset and A2DP states come from getConnectionState on the singleton; HID comes
     * from BondHelper. For example, states 0 and 2 with HID false give true, while 0 and 1 with
     * HID false give false.
     */
    public boolean logDeviceState(BluetoothDevice device) {
        try {
            if(device == null) {
                Logger3.info(StringDecoder.decode(653967875, 100851794, 1351899707, -1842044492, new byte[0], false));
                return Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1;
            } else {
                // A missing proxy yields 0 here and starts a bind, so the first call after startup
                // can report false for a device that is in fact connected.
                int headsetState = getInstance().getConnectionState(Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0, device);
                int a2dpState = getInstance().getConnectionState(Integer.parseInt(StringDecoder.decode(-1514444807, new byte[0], 109446255, 887156600, 387342758, false)) > 3?3:2, device);
                // The HID answer comes from BondHelper rather than from the hidHost proxy, so it
                // does not depend on that proxy having arrived.
                boolean isHidConnected = BondHelper.isConnected(device);
                // Four slots, filled in order with the address, HID flag, headset state and A2DP
                // state, matching the format string's arguments.
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(-2032132944, new byte[0], -46655753, 1172465999, -1352326133, false)) <= 5?4:5];
                // The device address is read reflectively and passed through AddressFormatter with
                // a boolean flag before it is logged.
                String address = AddressFormatter.format((String)ReflectiveInvoker.invoke(device, ReflectiveInvoker.GET_ADDRESS_METHOD, new Object[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1?1:0]), Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0);
                formatArgs[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1?1:0] = address;
                Object[] valueArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0];
                valueArgs[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1?1:0] = isHidConnected;
                Boolean boxedHidConnected = (Boolean)ReflectiveInvoker.invoke(null, ReflectiveInvoker.BOOLEAN_VALUE_OF_METHOD, valueArgs);
                formatArgs[Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0] = boxedHidConnected;
                formatArgs[2] = (Integer)ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF_METHOD, new Object[]{headsetState});
                formatArgs[3] = (Integer)ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF_METHOD, new Object[]{a2dpState});
                String format = StringDecoder.decode(-766973050, -1011901029, new byte[0], -450866752, -955770705, false);
                Logger3.debug((String)ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_METHOD, new Object[]{Locale.US, format, formatArgs}));
                // 2 is the platform's connected state; HID is checked first and short-circuits the
                // two state comparisons.
                return isHidConnected || 2 == headsetState || 2 == a2dpState;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Turns raw bytes into an address string with AddressFormatter.fromBytes and then follows the
     * connect path. It declares Throwable, so callers have to handle it.
     */
    public boolean connectBytes(byte[] bytes) throws Throwable {
        return this.connect(this.getRemoteDevice(AddressFormatter.fromBytes(bytes)));
    }

    /**
     * Looks the device up first. A null from getRemoteDevice, for example when Bluetooth is off,
     * makes connectDevice fail at its first check.
     */
    @Deprecated
    public boolean connectAddress(String deviceAddress) {
        return this.connectDevice(this.getRemoteDevice(deviceAddress), Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1);
    }

    @Deprecated
    public boolean connect(BluetoothDevice device) {
        // Delegates with a fixed flag expression, the same one connectAddress passes.
        return this.connectDevice(device, Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1);
    }

    @Deprecated
    public boolean connectAddressWithFlag(String deviceAddress, boolean cancelDiscoveryBeforeConnect) {
        // Passes the caller's flag straight through, so the caller decides whether the state
        // pre-check runs.
        return this.connectDevice(this.getRemoteDevice(deviceAddress), cancelDiscoveryBeforeConnect);
    }

    /**
     * Connects a device over A2DP. A null device fails at once. A missing A2DP proxy is requested
     * again and the call fails, so callers must retry once the proxy has arrived. With the flag
     * set, the current A2DP state is read first and, if it equals the compared state, the method
     * logs and returns early. Otherwise Bluetooth must be on; priority 100 is attempted and
     * ProfileReflection's connect result is returned.
     */
    public boolean connectDevice(BluetoothDevice device, boolean cancelDiscoveryBeforeConnect) {
        try {
            if(device == null) {
                Logger3.error(StringDecoder.decode(731851699, -1021921337, -1443429163, new byte[0], false));
                return Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1;
            } else if(this.a2dp == null) {
                Logger3.error(StringDecoder.decode(-818981476, 55105590, new byte[0], false));
                this.connectProfile(Integer.parseInt(StringDecoder.decode(-1514444807, new byte[0], 109446255, 887156600, 387342758, false)) <= 3?2:3);
                return Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1;
            }

            if(cancelDiscoveryBeforeConnect) {
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0];
                args[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1?1:0] = device;
                // This state check runs before the enabled check below, so it queries the proxy
                // even while the adapter is off.
                if(((Integer)ReflectiveApiDispatcher.invokeApi(this.a2dp, ReflectiveApiDispatcher.A2DP_CONNECTION_STATE_METHOD, args)).intValue() == (Integer.parseInt(StringDecoder.decode(-1514444807, new byte[0], 109446255, 887156600, 387342758, false)) <= 3?2:3)) {
                    Logger3.error(StringDecoder.decode(-1169320906, -674156754, new byte[0], -2067637034, false));
                    return Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0;
                }
            }

            // The enabled check comes after the proxy and flag checks, so a disabled adapter is
            // only reported here.
            if(!this.isEnabled()) {
                Logger3.error(StringDecoder.decode(889939321, 2140940067, new byte[0], 1864568679, false));
                return Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1;
            } else {
                // A failed priority change is logged only when logEnabled is set; the connect
                // still goes ahead.
                if(!ProfileReflection.setPriority(this.a2dp, device, 100)) {
                    Logger3.logIf(this.logEnabled, StringDecoder.decode(-2023309690, new byte[0], 922161863, false));
                }

                return ProfileReflection.connect(this.a2dp, device);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public boolean disconnectBytes(byte[] bytes) throws Throwable {
        // The byte-array form: fromBytes builds the address, then the same lookup and disconnect
        // run as for disconnectAddress.
        return this.disconnect(this.getRemoteDevice(AddressFormatter.fromBytes(bytes)));
    }

    public boolean disconnectAddress(String deviceAddress) {
        // Looks the device up first; a null result fails inside disconnectA2dp at its first check.
        return this.disconnect(this.getRemoteDevice(deviceAddress));
    }

    public boolean disconnect(BluetoothDevice device) {
        // Delegates with the same fixed flag expression used by connect.
        return this.disconnectA2dp(device, Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1);
    }

    /**
     * Disconnects a device over A2DP, mirroring connectDevice. A null device or missing proxy
     * fails the same way, and the proxy is requested again. It has no enabled check. With the flag
     * set, it fails unless the A2DP state equals the compared state. Priority 100 is written
     * before the disconnect, exactly as on the connect path.
     */
    public boolean disconnectA2dp(BluetoothDevice device, boolean cancelDiscoveryBeforeDisconnect) {
        try {
            if(device == null) {
                Logger3.error(StringDecoder.decode(new byte[0], -1132120171, 2125967651, -137421494, false));
                return Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1;
            } else if(this.a2dp == null) {
                Logger3.error(StringDecoder.decode(-818981476, 55105590, new byte[0], false));
                this.connectProfile(Integer.parseInt(StringDecoder.decode(-1514444807, new byte[0], 109446255, 887156600, 387342758, false)) > 1?2:1);
                return Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1;
            }

            if(cancelDiscoveryBeforeDisconnect) {
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0];
                args[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1?1:0] = device;
                // This is the reverse of the connect pre-check: here a mismatching state stops the
                // call, so only a device in the compared state is disconnected.
                if(((Integer)ReflectiveApiDispatcher.invokeApi(this.a2dp, ReflectiveApiDispatcher.A2DP_CONNECTION_STATE_METHOD, args)).intValue() != (Integer.parseInt(StringDecoder.decode(-1514444807, new byte[0], 109446255, 887156600, 387342758, false)) > 1?2:1)) {
                    Logger3.error(StringDecoder.decode(1664793751, new byte[0], 1793087753, false));
                    return Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1;
                }
            }

            // As on the connect path, a failed priority change is only logged and does not stop
            // the disconnect.
            if(!ProfileReflection.setPriority(this.a2dp, device, 100)) {
                Logger3.logIf(this.logEnabled, StringDecoder.decode(-2023309690, new byte[0], 922161863, false));
            }

            return ProfileReflection.disconnect(this.a2dp, device);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Byte-array form of the headset connect: the address comes from AddressFormatter.fromBytes.
     */
    public boolean connectHeadsetBytes(byte[] bytes) throws Throwable {
        return this.connectHeadsetAddress(AddressFormatter.fromBytes(bytes));
    }

    public boolean connectHeadsetAddress(String deviceAddress) {
        // Delegates with the same fixed flag expression used by the other convenience methods.
        return this.connectHeadset(deviceAddress, Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1);
    }

    /**
     * Headset counterpart of connectDevice, taking an address. getRemoteDevice returns null when
     * Bluetooth is off, so that case fails here without a separate enabled check or log line. A
     * missing headset proxy is requested and the call fails. The optional pre-check returns early
     * when the headset state equals the compared state. Otherwise ProfileReflection.connect runs
     * with no priority change.
     */
    public boolean connectHeadset(String deviceAddress, boolean cancelDiscoveryBeforeConnect) {
        try {
            BluetoothDevice remoteDevice = this.getRemoteDevice(deviceAddress);
            if(remoteDevice == null) {
                return Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1;
            } else if(this.headset == null) {
                Logger3.error(StringDecoder.decode(-1796271031, -2137316524, new byte[0], -2142939490, false));
                this.connectProfile(Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0);
                return Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1;
            }

            if(cancelDiscoveryBeforeConnect) {
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0];
                args[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1?1:0] = remoteDevice;
                // Headset state is read through ReflectiveApiDispatcher and compared with a
                // ternary-picked value. A match logs and ends the call with the early result.
                if(((Integer)ReflectiveApiDispatcher.invokeApi(this.headset, ReflectiveApiDispatcher.HEADSET_CONNECTION_STATE_METHOD, args)).intValue() == (Integer.parseInt(StringDecoder.decode(-1514444807, new byte[0], 109446255, 887156600, 387342758, false)) > 1?2:1)) {
                    Logger3.error(StringDecoder.decode(-793002821, new byte[0], -296747370, 2059813635, -1958686566, false));
                    return Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0;
                }
            }

            // Unlike the A2DP path, no priority is written before connecting the headset.
            return ProfileReflection.connect(this.headset, remoteDevice);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Byte-array form of the headset disconnect, via AddressFormatter.fromBytes.
     */
    public boolean disconnectHeadsetBytes(byte[] bytes) throws Throwable {
        return this.disconnectHeadsetAddress(AddressFormatter.fromBytes(bytes));
    }

    public boolean disconnectHeadsetAddress(String deviceAddress) {
        // Delegates with the same fixed flag expression used by connectHeadsetAddress.
        return this.disconnectHeadset(deviceAddress, Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1);
    }

    /**
     * Headset counterpart of disconnectA2dp. A null device from the lookup, including the
     * Bluetooth-off case, fails quietly, and a missing proxy is requested before failing. With the
     * flag set, a headset state other than the compared one stops the call. Otherwise
     * ProfileReflection.disconnect runs with no priority change.
     */
    public boolean disconnectHeadset(String deviceAddress, boolean cancelDiscoveryBeforeDisconnect) {
        try {
            BluetoothDevice remoteDevice = this.getRemoteDevice(deviceAddress);
            if(remoteDevice == null) {
                return Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1;
            } else if(this.headset == null) {
                Logger3.error(StringDecoder.decode(-1796271031, -2137316524, new byte[0], -2142939490, false));
                this.connectProfile(Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0);
                return Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1;
            }

            if(cancelDiscoveryBeforeDisconnect) {
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[0], 1081667821, -1496376216, false)) > 0?1:0];
                args[Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1?1:0] = remoteDevice;
                // As in disconnectA2dp, a mismatch here means the device is not in the compared
                // state, so nothing is disconnected.
                if(((Integer)ReflectiveApiDispatcher.invokeApi(this.headset, ReflectiveApiDispatcher.HEADSET_CONNECTION_STATE_METHOD, args)).intValue() != (Integer.parseInt(StringDecoder.decode(-1514444807, new byte[0], 109446255, 887156600, 387342758, false)) > 1?2:1)) {
                    Logger3.error(StringDecoder.decode(-435543056, new byte[0], 822245037, false));
                    return Integer.parseInt(StringDecoder.decode(-595785276, -1164048923, new byte[0], -1596850772, false)) > 1;
                }
            }

            return ProfileReflection.disconnect(this.headset, remoteDevice);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the reflective helpers without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable propagates as it is; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }

    /**
     * Non-static inner class, so onReceive reads the enclosing manager's listeners and log flags
     * directly.
     */
    public class ProfileBroadcastReceiver extends BroadcastReceiver {
        public ProfileBroadcastReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            try {
                // The action string is read reflectively from the intent.
                String action = (String)ReflectiveInvoker.invoke(intent, ReflectiveInvoker.GET_ACTION_METHOD, new Object[Integer.parseInt(StringDecoder.decode(-983845799, -1372966480, 2004334249, new byte[0], false)) > 1?1:0]);
                ReflectiveInvoker.invoke(action, ReflectiveInvoker.GET_CLASS_METHOD, new Object[Integer.parseInt(StringDecoder.decode(-983845799, -1372966480, 2004334249, new byte[0], false)) > 1?1:0]);
                // Index of the matched action, or negative when none matches
                int deviceProfile = Integer.parseInt(StringDecoder.decode(new byte[0], -697121536, -1669974576, -1827811327, false)) > -2?-1:-2;
                boolean cmp;
                // Switching on the hash narrows the action to one candidate, and equals then
                // confirms it, since different strings can share a hash. A hash match with
                // different text leaves the index negative.
                switch((Integer)ReflectiveInvoker.invoke(action, ReflectiveInvoker.HASH_CODE_METHOD, new Object[Integer.parseInt(StringDecoder.decode(-983845799, -1372966480, 2004334249, new byte[0], false)) > 1?1:0])) {
                    case -1435586571:
                        cmp = ((Boolean)ReflectiveInvoker.invoke(action, ReflectiveInvoker.EQUALS_METHOD, new Object[]{StringDecoder.decode(1109176935, new byte[0], -741582869, -1615374869, -160000962, false)})).booleanValue();
                        if(!cmp) {
                            break;
                        }

                        deviceProfile = 0;
                        break;
                    case -1021360715:
                        cmp = ((Boolean)ReflectiveInvoker.invoke(action, ReflectiveInvoker.EQUALS_METHOD, new Object[]{StringDecoder.decode(1813301842, new byte[0], -1074246007, false)})).booleanValue();
                        if(!cmp) {
                            break;
                        }

                        deviceProfile = 1;
                        break;
                    case -855499628:
                        cmp = ((Boolean)ReflectiveInvoker.invoke(action, ReflectiveInvoker.EQUALS_METHOD, new Object[]{StringDecoder.decode(1152842015, -1013758050, -8767295, new byte[0], 91984281, false)})).booleanValue();
                        if(!cmp) {
                            break;
                        }

                        deviceProfile = 2;
                        break;
                    case 545516589: {
                        String expected = StringDecoder.decode(2124052445, new byte[0], 1238986015, -395313191, false);
                        Object[] equalsArgs = new Object[Integer.parseInt(StringDecoder.decode(1449738228, 203872249, new byte[0], 1181556591, -113932363, false)) > 0?1:0];
                        equalsArgs[Integer.parseInt(StringDecoder.decode(-983845799, -1372966480, 2004334249, new byte[0], false)) > 1?1:0] = expected;
                        cmp = ((Boolean)ReflectiveInvoker.invoke(action, ReflectiveInvoker.EQUALS_METHOD, equalsArgs)).booleanValue();
                        if(!cmp) {
                            break;
                        }

                        // Both of the last two actions map to index 3 or 4, decided by comparing
                        // parsed decoder output with a threshold.
                        if(Integer.parseInt(StringDecoder.decode(-1740835204, new byte[0], 2113880879, 919156284, 1877184564, false)) > 4) {
                            deviceProfile = 4;
                        } else {
                            deviceProfile = 3;
                        }
                        break;
                    }
                    case 1244161670: {
                        String expected = StringDecoder.decode(-1990831211, new byte[0], 715207298, 1868380275, -110360977, false);
                        Object[] equalsArgs = new Object[Integer.parseInt(StringDecoder.decode(1449738228, 203872249, new byte[0], 1181556591, -113932363, false)) > 0?1:0];
                        equalsArgs[Integer.parseInt(StringDecoder.decode(-983845799, -1372966480, 2004334249, new byte[0], false)) > 1?1:0] = expected;
                        cmp = ((Boolean)ReflectiveInvoker.invoke(action, ReflectiveInvoker.EQUALS_METHOD, equalsArgs)).booleanValue();
                        if(!cmp) {
                            break;
                        }

                        if(Integer.parseInt(StringDecoder.decode(320603264, -711626785, 664966326, new byte[0], 1152445395, false)) > 3) {
                            deviceProfile = 4;
                        } else {
                            deviceProfile = 3;
                        }
                        break;
                    }
                    default:
                        break;
                }

                // Each index reads the same extras and differs only in the listener method called
                // and, for index 3, the log format.
                switch(deviceProfile) {
                    case 0: {
                        // The device extra is read through IntentUtils; a broadcast without one is
                        // ignored before the state is read.
                        BluetoothDevice device = (BluetoothDevice)IntentUtils.getParcelableExtra(intent, BluetoothDevice.class);
                        if(device == null) {
                            return;
                        }

                        String stateKey = StringDecoder.decode(891090959, new byte[0], 810666453, -188969983, 1160116617, false);
                        // The state is read under a decoded key, with -1 as the default when the
                        // extra is absent. Only this value reaches the listeners; newState appears
                        // only in the log line.
                        int state = (Integer)MethodInvoker.invoke(intent, MethodInvoker.GET_INT_EXTRA_METHOD, new Object[]{stateKey, Integer.valueOf(-1)});
                        int newState = (Integer)MethodInvoker.invoke(intent, MethodInvoker.GET_INT_EXTRA_METHOD, new Object[0]);
                        // The log line with address, action and both state values is built only
                        // when logEnabled is set.
                        if(BluetoothProfileManager.this.logEnabled) {
                            String address = AddressFormatter.format((String)ReflectiveInvoker.invoke(device, ReflectiveInvoker.GET_ADDRESS_METHOD, new Object[0]), true);
                            Object[] formatArgs = new Object[]{address, action, (Integer)ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF_METHOD, new Object[]{Integer.valueOf(newState)}), (Integer)ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF_METHOD, new Object[]{Integer.valueOf(state)})};
                            String format = StringDecoder.decode(-542199028, 1931350924, new byte[0], false);
                            Logger3.info((String)ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_METHOD, new Object[]{Locale.US, format, formatArgs}));
                        }

                        // Listeners are notified only when the list exists and is not empty. The
                        // branch returns right after the loop, so the verbose note below is
                        // written only when there is no listener.
                        if(BluetoothProfileManager.this.listeners != null && ((Integer)ReflectiveCallDispatcher.invokeByCode(BluetoothProfileManager.this.listeners, ReflectiveCallDispatcher.SIZE_METHOD, new Object[0])).intValue() > 0) {
                            // The iterator works on a snapshot of the copy-on-write list, so a
                            // listener that adds or removes callbacks does not disturb this loop.
                            Iterator iterator = (Iterator)ReflectiveCallDispatcher.invokeByCode(BluetoothProfileManager.this.listeners, ReflectiveCallDispatcher.ITERATOR_METHOD, new Object[0]);

                            while(((Boolean)ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT_METHOD, new Object[0])).booleanValue()) {
                                ((BluetoothDeviceListener)ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT_METHOD, new Object[0])).onFirstActionState(device, state);
                            }

                            return;
                        }

                        Logger3.logIf(BluetoothProfileManager.this.verbose, StringDecoder.decode(-820220428, -1804312364, 149177785, 127070210, new byte[0], false));
                        break;
                    }
                    // Same steps as index 0, except that the extras are read before the device is
                    // null-checked; listeners receive onSecondActionState.
                    case 1: {
                        BluetoothDevice device = (BluetoothDevice)IntentUtils.getParcelableExtra(intent, BluetoothDevice.class);
                        String stateKey = StringDecoder.decode(891090959, new byte[0], 810666453, -188969983, 1160116617, false);
                        int state = (Integer)MethodInvoker.invoke(intent, MethodInvoker.GET_INT_EXTRA_METHOD, new Object[]{stateKey, Integer.valueOf(-1)});
                        int newState = (Integer)MethodInvoker.invoke(intent, MethodInvoker.GET_INT_EXTRA_METHOD, new Object[0]);
                        // A missing device still ends the broadcast, only after the extras have
                        // already been read.
                        if(device == null) {
                            return;
                        }

                        if(BluetoothProfileManager.this.logEnabled) {
                            String address = AddressFormatter.format((String)ReflectiveInvoker.invoke(device, ReflectiveInvoker.GET_ADDRESS_METHOD, new Object[0]), true);
                            Object[] formatArgs = new Object[]{address, action, (Integer)ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF_METHOD, new Object[]{Integer.valueOf(newState)}), (Integer)ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF_METHOD, new Object[]{Integer.valueOf(state)})};
                            String format = StringDecoder.decode(-542199028, 1931350924, new byte[0], false);
                            Logger3.info((String)ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_METHOD, new Object[]{Locale.US, format, formatArgs}));
                        }

                        if(BluetoothProfileManager.this.listeners != null && ((Integer)ReflectiveCallDispatcher.invokeByCode(BluetoothProfileManager.this.listeners, ReflectiveCallDispatcher.SIZE_METHOD, new Object[0])).intValue() > 0) {
                            Iterator iterator = (Iterator)ReflectiveCallDispatcher.invokeByCode(BluetoothProfileManager.this.listeners, ReflectiveCallDispatcher.ITERATOR_METHOD, new Object[0]);

                            while(((Boolean)ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT_METHOD, new Object[0])).booleanValue()) {
                                ((BluetoothDeviceListener)ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT_METHOD, new Object[0])).onSecondActionState(device, state);
                            }

                            return;
                        }

                        Logger3.logIf(BluetoothProfileManager.this.verbose, StringDecoder.decode(-820220428, -1804312364, 149177785, 127070210, new byte[0], false));
                        break;
                    }
                    // Same flow as index 1, calling onThirdActionState on each listener.
                    case 2: {
                        BluetoothDevice device = (BluetoothDevice)IntentUtils.getParcelableExtra(intent, BluetoothDevice.class);
                        String stateKey = StringDecoder.decode(891090959, new byte[0], 810666453, -188969983, 1160116617, false);
                        int state = (Integer)MethodInvoker.invoke(intent, MethodInvoker.GET_INT_EXTRA_METHOD, new Object[]{stateKey, Integer.valueOf(-1)});
                        int newState = (Integer)MethodInvoker.invoke(intent, MethodInvoker.GET_INT_EXTRA_METHOD, new Object[0]);
                        if(device == null) {
                            return;
                        }

                        if(BluetoothProfileManager.this.logEnabled) {
                            String address = AddressFormatter.format((String)ReflectiveInvoker.invoke(device, ReflectiveInvoker.GET_ADDRESS_METHOD, new Object[0]), true);
                            Object[] formatArgs = new Object[]{address, action, (Integer)ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF_METHOD, new Object[]{Integer.valueOf(newState)}), (Integer)ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF_METHOD, new Object[]{Integer.valueOf(state)})};
                            String format = StringDecoder.decode(-542199028, 1931350924, new byte[0], false);
                            Logger3.info((String)ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_METHOD, new Object[]{Locale.US, format, formatArgs}));
                        }

                        if(BluetoothProfileManager.this.listeners != null && ((Integer)ReflectiveCallDispatcher.invokeByCode(BluetoothProfileManager.this.listeners, ReflectiveCallDispatcher.SIZE_METHOD, new Object[0])).intValue() > 0) {
                            Iterator iterator = (Iterator)ReflectiveCallDispatcher.invokeByCode(BluetoothProfileManager.this.listeners, ReflectiveCallDispatcher.ITERATOR_METHOD, new Object[0]);

                            while(((Boolean)ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT_METHOD, new Object[0])).booleanValue()) {
                                ((BluetoothDeviceListener)ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT_METHOD, new Object[0])).onThirdActionState(device, state);
                            }

                            return;
                        }

                        Logger3.logIf(BluetoothProfileManager.this.verbose, StringDecoder.decode(-820220428, -1804312364, 149177785, 127070210, new byte[0], false));
                        break;
                    }
                    // Same flow, calling onFourthActionState. Its log line uses a different format
                    // string, with the action placed before the address.
                    case 3: {
                        BluetoothDevice device = (BluetoothDevice)IntentUtils.getParcelableExtra(intent, BluetoothDevice.class);
                        String stateKey = StringDecoder.decode(891090959, new byte[0], 810666453, -188969983, 1160116617, false);
                        int state = (Integer)MethodInvoker.invoke(intent, MethodInvoker.GET_INT_EXTRA_METHOD, new Object[]{stateKey, Integer.valueOf(-1)});
                        int newState = (Integer)MethodInvoker.invoke(intent, MethodInvoker.GET_INT_EXTRA_METHOD, new Object[0]);
                        if(device == null) {
                            return;
                        }

                        if(BluetoothProfileManager.this.logEnabled) {
                            String address = AddressFormatter.format((String)ReflectiveInvoker.invoke(device, ReflectiveInvoker.GET_ADDRESS_METHOD, new Object[0]), true);
                            Object[] formatArgs = new Object[]{action, address, (Integer)ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF_METHOD, new Object[]{Integer.valueOf(newState)}), (Integer)ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF_METHOD, new Object[]{Integer.valueOf(state)})};
                            String format = StringDecoder.decode(-930186652, -1893463125, new byte[0], 39491620, false);
                            Logger3.info((String)ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_METHOD, new Object[]{Locale.US, format, formatArgs}));
                        }

                        if(BluetoothProfileManager.this.listeners != null && ((Integer)ReflectiveCallDispatcher.invokeByCode(BluetoothProfileManager.this.listeners, ReflectiveCallDispatcher.SIZE_METHOD, new Object[0])).intValue() > 0) {
                            Iterator iterator = (Iterator)ReflectiveCallDispatcher.invokeByCode(BluetoothProfileManager.this.listeners, ReflectiveCallDispatcher.ITERATOR_METHOD, new Object[0]);

                            while(((Boolean)ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT_METHOD, new Object[0])).booleanValue()) {
                                ((BluetoothDeviceListener)ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT_METHOD, new Object[0])).onFourthActionState(device, state);
                            }

                            return;
                        }

                        Logger3.logIf(BluetoothProfileManager.this.verbose, StringDecoder.decode(-820220428, -1804312364, 149177785, 127070210, new byte[0], false));
                        break;
                    }
                    // Same flow, calling onFifthActionState on each listener.
                    case 4: {
                        BluetoothDevice device = (BluetoothDevice)IntentUtils.getParcelableExtra(intent, BluetoothDevice.class);
                        String stateKey = StringDecoder.decode(891090959, new byte[0], 810666453, -188969983, 1160116617, false);
                        int state = (Integer)MethodInvoker.invoke(intent, MethodInvoker.GET_INT_EXTRA_METHOD, new Object[]{stateKey, Integer.valueOf(-1)});
                        int newState = (Integer)MethodInvoker.invoke(intent, MethodInvoker.GET_INT_EXTRA_METHOD, new Object[0]);
                        if(device == null) {
                            return;
                        }

                        if(BluetoothProfileManager.this.logEnabled) {
                            String address = AddressFormatter.format((String)ReflectiveInvoker.invoke(device, ReflectiveInvoker.GET_ADDRESS_METHOD, new Object[0]), true);
                            Object[] formatArgs = new Object[]{address, action, (Integer)ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF_METHOD, new Object[]{Integer.valueOf(newState)}), (Integer)ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF_METHOD, new Object[]{Integer.valueOf(state)})};
                            String format = StringDecoder.decode(-542199028, 1931350924, new byte[0], false);
                            Logger3.info((String)ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_METHOD, new Object[]{Locale.US, format, formatArgs}));
                        }

                        if(BluetoothProfileManager.this.listeners != null && ((Integer)ReflectiveCallDispatcher.invokeByCode(BluetoothProfileManager.this.listeners, ReflectiveCallDispatcher.SIZE_METHOD, new Object[0])).intValue() > 0) {
                            Iterator iterator = (Iterator)ReflectiveCallDispatcher.invokeByCode(BluetoothProfileManager.this.listeners, ReflectiveCallDispatcher.ITERATOR_METHOD, new Object[0]);

                            while(((Boolean)ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT_METHOD, new Object[0])).booleanValue()) {
                                ((BluetoothDeviceListener)ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT_METHOD, new Object[0])).onFifthActionState(device, state);
                            }

                            return;
                        }

                        Logger3.logIf(BluetoothProfileManager.this.verbose, StringDecoder.decode(-820220428, -1804312364, 149177785, 127070210, new byte[0], false));
                        break;
                    }
                    default:
                        break;
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Same rethrow helper as the outer class's, used by onReceive; the cast to T is erased, so
         * the caught Throwable leaves unchanged.
         */
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
