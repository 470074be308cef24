/*
 * Provides an abstract base for Bluetooth device discovery, where subclasses supply the actual
 * start, stop, accept and timeout behaviour. initialize must run first: it loads the log flags,
 * picks up the adapter, creates a default ScanRequest and a handler thread, and registers the
 * adapter-state receiver. startScan moves the state, clears queued runnables, calls
 * startDiscovering and posts scanCallback 30000 ms later. onDeviceFound time-stamps each result,
 * advances the state, filters by RSSI and acceptDevice, and hands a DiscoveredDevice to
 * scanListener. setState notifies the listener, and on state 0 or 3 it cancels the runnables.
 * release undoes initialize, and the bonded-device queries enumerate the adapter's bonded set.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.ParcelUuid;

import com.realsil.sdk.core.receiver.AdapterStateReceiver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Only startScan is synchronized, so the other entry points rely on the caller's threading. The
 * receiver and the three runnables are built with this, which gives them access to the fields
 * below.
 */
public abstract class BluetoothDeviceScanner {

    /**
     * setState treats 0 and 3 as ending states: any setState call that leaves the field at either
     * value cancels the queued runnables.
     */
    public static final int STATE_IDLE    = 0;
    public static final int STATE_SCANNING = 1;
    public static final int STATE_PAUSED  = 2;
    public static final int STATE_STOPPED = 3;

    /**
     * Set by initialize from AdapterProvider. While it is null, isBluetoothEnabled reports false
     * and every bonded-device query returns an empty list or null.
     */
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Must be assigned before initialize, which registers the receiver on it. release unregisters
     * from it and skips that step when it is null.
     */
    public Context context;

    /**
     * Gets each state change through setLevel and each accepted device through accept. When it is
     * null, both paths only log.
     */
    public CompletionHandler scanListener;
    /**
     * Supplies the scan settings read by the methods below: filter name and fuzzy flag, empty-name
     * allowance, RSSI threshold, callback type, window length and the active and repeat flags.
     * initialize creates a default when none was given. startScan (verbose), setState,
     * matchesNameFilter and onDeviceFound call it without a null check.
     */
    public ScanRequest deviceStore;

    /**
     * Runs on handlerThread's looper, so every delayed runnable posted here executes on that
     * background thread rather than the caller's.
     */
    public Handler handler;
    public HandlerThread handlerThread;

    /**
     * initialize assigns this from AppConfig.LOG_ENABLED, and logEnabled from
     * AppConfig.VERBOSE_LOG.
     */
    public boolean verbose = false;
    public boolean logEnabled = false;
    /**
     * Holds one of the STATE_ values. Change it only through setState, so that the listener and
     * the pending runnables stay consistent with it.
     */
    public int state = 0;

    /**
     * Gates both startScan and initialize. initialize sets it after registering the receiver, and
     * release reassigns it at the end.
     */
    public boolean receiverRegistered = false;
    /**
     * Wall-clock milliseconds of the latest onDeviceFound call, or 0 after a fresh start.
     * startScan compares it against 30000 ms to decide whether a running scan has gone quiet.
     */
    public long lastScanTime = 0L;

    /**
     * The runnables are final, so the same instances can be removed from the handler by identity
     * in startScan, setState and release.
     */
    public final AdapterStateReceiver receiver  = new AdapterStateReceiver(this);
    public final ScanTimeoutRunnable scanCallback = new ScanTimeoutRunnable(this);
    public final ScanErrorRunnable startRunnable = new ScanErrorRunnable(this);
    /**
     * Snapshot of deviceStore.isActive taken when a scan starts. When setState reaches an ending
     * state, this flag decides whether timeoutRunnable is posted after the store's window.
     */
    public boolean wasDiscovering = false;
    public final JobRunnable timeoutRunnable = new JobRunnable(this);


    /**
     * The order matters: unregister so adapter events stop, drop the listener, stop discovery,
     * clear the handler queue, quit the thread, then reset the registration flag so a later
     * startScan is refused until initialize runs again.
     */
    public void release() {
        try {
            Logger3.debugIf(verbose, StringDecoder.decodeString(-468801214, -2028131638, new byte[0], false));

            if (context != null) {
                try {
                    // Any exception here is dropped so that the rest of the teardown still runs.
                    context.unregisterReceiver(receiver);
                } catch (Exception swallowed) {
                    // the receiver may not be registered anymore
                }
            }

            // The listener is cleared before stopDiscovering, so state changes caused by stopping
            // are not delivered to it.
            scanListener = null;
            stopDiscovering();

            if (handler != null) {
                int clearOpcode = ReflectiveInvoker.REMOVE_CALLBACKS_AND_MESSAGES;
                Object[] clearArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false)) > 0 ? 1 : 0];
                clearArgs[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0] = null;
                // Issues the REMOVE_CALLBACKS_AND_MESSAGES operation with a null argument on the
                // handler before the reference is dropped, so queued runnables are targeted while
                // the handler is still reachable.
                ReflectiveInvoker.invoke(handler, clearOpcode, clearArgs);
                handler = null;
            }

            if (handlerThread != null) {
                int api = ReflectiveApiDispatcher.QUIT;
                // Asks the handler thread to quit through the QUIT operation. The Boolean result
                // does not influence anything that follows.
                Object result = ReflectiveApiDispatcher.invokeApi(handlerThread, api, new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0]);
                boolean stopped = (Boolean) result;
                handlerThread = null;
            }

            receiverRegistered = Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1;
            Logger3.error(StringDecoder.decodeString(new byte[0], 823894735, 214806523, false));
        } catch (Throwable thrown) {
            // Every throwable, checked or not, reaches the caller unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * When this returns false, startScan calls stopDiscovering and reports failure. When it
     * returns true, startScan schedules the 30000 ms timeout.
     */
    public abstract boolean startDiscovering();

    /**
     * Called by release and by the failed-start path of startScan, so it must tolerate being
     * called when nothing is running.
     */
    public abstract boolean stopDiscovering();

    public abstract boolean isScanSupported();

    /**
     * Final per-device decision. onDeviceFound asks it only after the RSSI filter passes, and
     * getBondedDeviceList uses it to filter the bonded set.
     */
    public abstract boolean acceptDevice(BluetoothDevice device);

    /**
     * Called when startScan finds no result for more than 30000 ms, when onDeviceFound arrives in
     * a state outside the active pair, and after the first result when the callback type is 1.
     */
    public abstract boolean onScanTimeout();

    /**
     * Returns the computed value from the first two guards, false if startDiscovering fails, and
     * true otherwise. When the state already matches one of the two computed active values, it
     * only rechecks or reschedules the timeout instead of restarting discovery.
     */
    public synchronized boolean startScan() {
        try {
            // Refuses to scan before initialize has registered the receiver.
            if (!receiverRegistered) {
                Logger3.debug(StringDecoder.decodeString(9934099, new byte[0], 361539822, -943391840, 1785353902, false));
                return Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1;
            } else if (!isBluetoothEnabled()) {
                Logger3.debug(StringDecoder.decodeString(-452777357, -101029526, new byte[0], -73961243, false));
                return Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1;
            } else if (state != (Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false)) > 0 ? 1 : 0)
                    && state != (Integer.parseInt(StringDecoder.decodeString(-1758640079, -2054943270, -1047327596, -109123999, new byte[0], false)) > 1 ? 2 : 1)) {
                // The state is set before discovery begins, so the listener sees the new state
                // even if startDiscovering then fails.
                setState(Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false)) > 0 ? 1 : 0);

                if (handler != null) {
                    int removeOpcode = ReflectiveInvoker.REMOVE_CALLBACKS;

                    Object[] startArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false)) > 0 ? 1 : 0];
                    startArgs[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0] = startRunnable;
                    // Removing startRunnable, scanCallback and timeoutRunnable first prevents a
                    // delayed run left over from an earlier scan or ending state from firing into
                    // this one.
                    ReflectiveInvoker.invoke(handler, removeOpcode, startArgs);

                    Object[] callbackArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false)) > 0 ? 1 : 0];
                    callbackArgs[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0] = scanCallback;
                    ReflectiveInvoker.invoke(handler, removeOpcode, callbackArgs);

                    Object[] timeoutArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false)) > 0 ? 1 : 0];
                    timeoutArgs[0] = timeoutRunnable;
                    ReflectiveInvoker.invoke(handler, removeOpcode, timeoutArgs);
                }

                // A zeroed timestamp makes a later startScan call, with no result in between, see
                // a gap far above 30000 ms and end the scan.
                lastScanTime = 0L;

                if (deviceStore != null) {
                    // A missing store counts as not active, so no window timeout is posted when
                    // this scan ends.
                    wasDiscovering = deviceStore.isActive();
                } else {
                    wasDiscovering = false;
                }

                if (verbose) {
                    // Dereferences deviceStore, so verbose mode requires it to be set.
                    Logger3.error(deviceStore.toString());
                }

                // On failure, stopDiscovering is still called so the subclass can undo any partial
                // start. The state stays at the value set above.
                if (!startDiscovering()) {
                    Logger3.error(StringDecoder.decodeString(-319299755, new byte[0], -453666939, -2135018698, -915918223, false));
                    stopDiscovering();
                    return false;
                } else {
                    if (handler != null) {
                        Object[] args = new Object[]{(Long) MethodInvoker.invoke(null, MethodInvoker.LONG_VALUE_OF, new Object[]{30000L})};
                        String fmt1 = StringDecoder.decodeString(-1541417497, 1430705201, new byte[0], -2129379810, -1463362124, false);
                        Locale locale = Locale.US;

                        // Formats the log line with Locale.US, using the 30000 value boxed through
                        // LONG_VALUE_OF.
                        Object formatted1 = ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_WITH_LOCALE, new Object[]{locale, fmt1, args});  // String.format
                        Logger3.errorIf(logEnabled, (String) formatted1);

                        ReflectiveInvoker.invoke(handler, ReflectiveInvoker.REMOVE_CALLBACKS, new Object[]{scanCallback});
                        // scanCallback is removed and then re-posted for 30000 ms, so at most one
                        // timeout stays pending for this scanner.
                        Object posted = ReflectiveInvoker.invoke(handler, ReflectiveInvoker.POST_DELAYED, new Object[]{scanCallback, 30000L});
                        boolean ok = (Boolean) posted;
                    } else {
                        // Without a handler no timeout is scheduled, yet the start is still
                        // reported as successful.
                        Logger3.errorIf(logEnabled, StringDecoder.decodeString(1845012625, new byte[0], 59773378, false));
                    }

                    return true;
                }
            } else {
                // This branch is for a scan that is already running. The time since the last
                // result decides between ending it and extending its timeout.
                Logger3.verboseIf(verbose, StringDecoder.decodeString(-1811123884, 570330874, new byte[0], 241092995, false));

                Calendar calendar = (Calendar) MethodInvoker.invoke(null, MethodInvoker.CALENDAR_GET_INSTANCE, new Object[0]);  // Calendar.getInstance
                // Current wall-clock milliseconds, the same clock that onDeviceFound writes into
                // lastScanTime.
                Object nowObj = ReflectiveInvoker.invoke(calendar, ReflectiveInvoker.GET_TIME_IN_MILLIS, new Object[0]);  // getTimeInMillis
                long now = (Long) nowObj;

                // If the clock moved backwards, the timestamp is zeroed, which forces the
                // staleness test below to pass.
                if (now < lastScanTime) {
                    lastScanTime = 0L;
                }

                // Example: last result at 100000 and now 125000 gives a gap of 25000, so the
                // timeout is extended. Now at 131000 gives 31000, which exceeds 30000, so
                // onScanTimeout runs.
                if (now - lastScanTime > 30000L) {
                    Object[] args = new Object[]{(Long) MethodInvoker.invoke(null, MethodInvoker.LONG_VALUE_OF, new Object[]{30000L})};
                    String fmt = StringDecoder.decodeString(731301521, 1461314273, 1227820203, new byte[0], false);
                    Locale locale = Locale.US;

                    Object formatted = ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_WITH_LOCALE, new Object[]{locale, fmt, args});  // String.format
                    Logger3.info((String) formatted);

                    // The scan is ended without a restart, and the method still returns true.
                    onScanTimeout();
                } else if (handler == null) {
                    Logger3.errorIf(logEnabled, StringDecoder.decodeString(1845012625, new byte[0], 59773378, false));
                } else {
                    Object[] args = new Object[]{(Long) MethodInvoker.invoke(null, MethodInvoker.LONG_VALUE_OF, new Object[]{30000L})};
                    String fmt1 = StringDecoder.decodeString(-1541417497, 1430705201, new byte[0], -2129379810, -1463362124, false);
                    Locale locale = Locale.US;

                    Object formatted1 = ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_WITH_LOCALE, new Object[]{locale, fmt1, args});  // String.format
                    Logger3.errorIf(logEnabled, (String) formatted1);

                    ReflectiveInvoker.invoke(handler, ReflectiveInvoker.REMOVE_CALLBACKS, new Object[]{scanCallback});
                    // Pushes the pending timeout another 30000 ms into the future, exactly as a
                    // fresh start does.
                    Object posted = ReflectiveInvoker.invoke(handler, ReflectiveInvoker.POST_DELAYED, new Object[]{scanCallback, 30000L});
                    boolean ok = (Boolean) posted;
                }

                return true;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public boolean isBluetoothEnabled() {
        try {
            // BluetoothAdapter.isEnabled() through the dispatcher
            BluetoothAdapter adapter = bluetoothAdapter;
            // A null adapter yields false without any call. Otherwise the IS_ENABLED result
            // selects between two computed booleans.
            return adapter != null && ((Boolean) ReflectiveCallDispatcher.invokeByCode(adapter, ReflectiveCallDispatcher.IS_ENABLED,
                    new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0])).booleanValue()
                    ? Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false)) > 0
                    : Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Listener notification and logging happen only on an actual change. The ending-state block
     * below runs on every call, including repeats of the current state.
     */
    public final void setState(int state) {
        try {
            int previous = this.state;
            if (previous != state) {
                if (verbose) {
                    Locale locale = Locale.US;
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeString(-1758640079, -2054943270, -1047327596, -109123999, new byte[0], false)) > 3 ? 3 : 2];
                    int valueOfOpcode = ReflectiveInvoker.INTEGER_VALUE_OF;

                    Object[] previousArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false)) > 0 ? 1 : 0];
                    previousArgs[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0] = previous;
                    // Boxes the old and new states through INTEGER_VALUE_OF so they can be placed
                    // into the format argument array.
                    Integer previousBox = (Integer) ReflectiveInvoker.invoke(null, valueOfOpcode, previousArgs);
                    args[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0] = previousBox;

                    Object[] nextArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false)) > 0 ? 1 : 0];
                    nextArgs[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0] = state;
                    Integer nextBox = (Integer) ReflectiveInvoker.invoke(null, valueOfOpcode, nextArgs);
                    args[Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false)) > 0 ? 1 : 0] = nextBox;

                    String fmt = StringDecoder.decodeString(-1505132236, new byte[0], -1859024350, -1490460601, 128490466, false);
                    int formatOpcode = ReflectiveInvoker.FORMAT_WITH_LOCALE;
                    Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-1472537195, 1011564014, -1966352734, 14891593, new byte[0], false)) > 2 ? 3 : 2];
                    formatArgs[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0] = locale;
                    formatArgs[Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false)) > 0 ? 1 : 0] = fmt;
                    formatArgs[2] = args;
                    // Logged through a Locale.US format only in verbose mode.
                    Object formatted = ReflectiveInvoker.invoke(null, formatOpcode, formatArgs);  // String.format
                    Logger3.info((String) formatted);
                }

                // The field is assigned before the listener is told, so a listener that reads
                // state sees the new value.
                this.state = state;
                if (scanListener != null) {
                    scanListener.setLevel(state);
                } else {
                    Logger3.errorIf(logEnabled, StringDecoder.decodeString(2044988026, new byte[0], 1820681138, 165935595, false));
                }
            }

            // The ending states are STATE_IDLE and STATE_STOPPED. Calling setState(0) again
            // therefore re-cancels the runnables and re-posts the window timeout.
            if (this.state == 0 || this.state == 3) {
                if (handler != null) {
                    int removeOpcode = ReflectiveInvoker.REMOVE_CALLBACKS;
                    // Cancels all three runnables, so nothing scheduled by a scan fires after it
                    // has ended.
                    ReflectiveInvoker.invoke(handler, removeOpcode, new Object[]{startRunnable});
                    ReflectiveInvoker.invoke(handler, removeOpcode, new Object[]{scanCallback});
                    ReflectiveInvoker.invoke(handler, removeOpcode, new Object[]{timeoutRunnable});
                }

                if (wasDiscovering) {
                    if (handler != null) {
                        Logger3.errorIf(verbose, StringDecoder.decodeString(1700067576, 1087514521, new byte[0], 1451403321, false));

                        // Posts timeoutRunnable after deviceStore's window, in milliseconds. The
                        // removal just above keeps at most one of these pending, even on repeated
                        // calls.
                        long windowMillis = deviceStore.getWindowMillis();
                        Object result = ReflectiveInvoker.invoke(handler, ReflectiveInvoker.POST_DELAYED, new Object[]{timeoutRunnable, windowMillis});
                        boolean ignored = (Boolean) result;
                    }
                } else if (logEnabled) {
                    // When the store was inactive at start, nothing is scheduled, and the flag is
                    // only logged when logEnabled is set.
                    Boolean discoverBox = (Boolean) ReflectiveInvoker.invoke(null, ReflectiveInvoker.BOOLEAN_VALUE_OF, new Object[]{wasDiscovering});
                    Object[] args = new Object[]{discoverBox};
                    String fmt = StringDecoder.decodeString(223468027, new byte[0], 1853850466, 1935090810, false);
                    Object formatted = ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT, new Object[]{fmt, args});  // String.format
                    Logger3.error((String) formatted);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the first bonded device whose address equals the given string through EQUALS, called
     * on the argument. Returns null when AddressValidator rejects the address, the adapter is
     * missing or nothing matches.
     */
    public BluetoothDevice findBondedDevice(String address) {
        try {
            if (AddressValidator.isInvalid(address)) {
                return null;
            } else if (bluetoothAdapter == null) {
                return null;
            } else {
                Object[] devices = new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0];
                Set bondedDeviceList = (Set) ReflectiveCallDispatcher.invokeByCode(bluetoothAdapter, ReflectiveCallDispatcher.GET_BONDED_DEVICES, devices);
                Iterator iterator = (Iterator) ReflectiveInvoker.invoke(bondedDeviceList, ReflectiveInvoker.ITERATOR, new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0]);

                // Iterates the bonded set through HAS_NEXT and NEXT, stopping at the first equal
                // address.
                while ((Boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT, new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0])) {
                    BluetoothDevice device = (BluetoothDevice) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT, new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0]);
                    String deviceAddress = (String) ReflectiveInvoker.invoke(device, ReflectiveInvoker.GET_ADDRESS, new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0]);
                    int equalsOpcode = ReflectiveInvoker.EQUALS;
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0] = deviceAddress;

                    if ((Boolean) ReflectiveInvoker.invoke(address, equalsOpcode, args)) {
                        return device;
                    }
                }

                return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns a new list every time: empty when the adapter is null or deviceStore.isIgnoreRepeats
     * is false, otherwise each bonded device that acceptDevice accepts.
     */
    public List getBondedDeviceList() {
        try {
            List result = new ArrayList();

            if (bluetoothAdapter == null) {
                return result;
            } else {
                // Requires deviceStore to be set. When the flag is off, the list stays empty and
                // only a verbose log is written.
                if (!deviceStore.isIgnoreRepeats()) {
                    Logger3.errorIf(verbose, StringDecoder.decodeString(new byte[0], -257195035, -474558065, -726488774, false));
                    return result;
                }

                Object[] devices = new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0];
                Set bondedDeviceList = (Set) ReflectiveCallDispatcher.invokeByCode(bluetoothAdapter, ReflectiveCallDispatcher.GET_BONDED_DEVICES, devices);
                Iterator iterator = (Iterator) ReflectiveInvoker.invoke(bondedDeviceList, ReflectiveInvoker.ITERATOR, new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0]);

                while ((Boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT, new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0])) {
                    BluetoothDevice device = (BluetoothDevice) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT, new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0]);
                    // Every bonded device is logged by address before acceptDevice decides on it.
                    Logger3.error(AddressFormatter.format(device));

                    if (!acceptDevice(device)) {
                        continue;
                    }

                    // -1000 is the same floor that onDeviceFound treats as "no RSSI filter", which
                    // marks that no signal reading exists. A bond state of 12 sets the bonded
                    // flag.
                    DiscoveredDevice devInfo = new DiscoveredDevice(
                            device,
                            (String) ReflectiveInvoker.invoke(device, ReflectiveInvoker.GET_NAME, new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0]),
                            -1000,
                            (Integer) ReflectiveInvoker.invoke(device, ReflectiveInvoker.GET_BOND_STATE, new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0]) == 12
                                    ? Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false)) > 0
                                    : Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1,
                            Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1);

                    int addOpcode = ReflectiveInvoker.LIST_ADD;
                    Object[] addArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false)) > 0 ? 1 : 0];
                    addArgs[0] = devInfo;
                    Boolean added = (Boolean) ReflectiveInvoker.invoke(result, addOpcode, addArgs);
                    boolean wasAdded = added;
                }

            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Collects bonded devices whose major class equals deviceClass. For 1024 it also accepts
     * devices that BluetoothClassUtils.matchesDeviceClass approves, and only in that case derives
     * a connected flag from two profile connection states.
     */
    public List getBondedDevicesByClass(int deviceClass) {
        try {
            List result = new ArrayList();

            if (bluetoothAdapter == null) {
                return result;
            } else {
                Object[] devices = new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0];
                Set bondedDeviceList = (Set) ReflectiveCallDispatcher.invokeByCode(bluetoothAdapter, ReflectiveCallDispatcher.GET_BONDED_DEVICES, devices);
                Iterator iterator = (Iterator) ReflectiveInvoker.invoke(bondedDeviceList, ReflectiveInvoker.ITERATOR, new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0]);

                while ((Boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT, new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0])) {
                    BluetoothDevice device = (BluetoothDevice) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT, new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0]);
                    int classOpcode = ReflectiveCallDispatcher.GET_BLUETOOTH_CLASS;
                    BluetoothClass bluetoothClass = (BluetoothClass) ReflectiveCallDispatcher.invokeByCode(device, classOpcode, new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0]);
                    Object classBox = ReflectiveInvoker.invoke(bluetoothClass, ReflectiveInvoker.GET_MAJOR_DEVICE_CLASS, new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0]);
                    int devClass = (Integer) classBox;

                    // the class is fetched again only when the major class does not match
                    if (devClass != deviceClass && (1024 != deviceClass || !BluetoothClassUtils.matchesDeviceClass(
                            (BluetoothClass) ReflectiveCallDispatcher.invokeByCode(device, classOpcode, new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0]),
                            Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0))) {
                        continue;
                    }

                    // Default connected flag for every class other than 1024.
                    boolean connected = Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1;

                    if (1024 == deviceClass) {
                        BluetoothProfileManager profileManager = BluetoothProfileManager.getInstance();
                        int firstProfile = Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false)) > 0 ? 1 : 0;
                        // This local shadows the state field, which is neither read nor changed
                        // here.
                        int state = profileManager.getConnectionState(firstProfile, device);

                        BluetoothProfileManager instance2 = BluetoothProfileManager.getInstance();
                        int connectionState2 = instance2.getConnectionState(2, device);

                        Object addressObj = ReflectiveInvoker.invoke(device, ReflectiveInvoker.GET_ADDRESS, new Object[0]);

                        int valueOfOpcode = ReflectiveInvoker.INTEGER_VALUE_OF;
                        Object stateBox = ReflectiveInvoker.invoke(null, valueOfOpcode, new Object[]{state});
                        Object connectionStateBox2 = ReflectiveInvoker.invoke(null, valueOfOpcode, new Object[]{connectionState2});
                        Object[] args = new Object[]{addressObj, stateBox, connectionStateBox2};

                        String fmt = StringDecoder.decodeString(1981938537, new byte[0], -1131463091, 854037104, 1375582196, false);
                        Locale locale = Locale.US;

                        String message = (String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT_WITH_LOCALE, new Object[]{locale, fmt, args});  // String.format
                        Logger3.error(message);

                        // The device counts as connected when either profile query returns 2. For
                        // example, states 0 and 2 yield true.
                        connected = (state == 2) || (connectionState2 == 2);
                    }

                    DiscoveredDevice devInfo = new DiscoveredDevice(
                            device,
                            (String) ReflectiveInvoker.invoke(device, ReflectiveInvoker.GET_NAME, new Object[0]),
                            -1000,
                            (Integer) ReflectiveInvoker.invoke(device, ReflectiveInvoker.GET_BOND_STATE, new Object[0]) == 12,
                            connected
                    );

                    Object args = result;
                    // Adds through LIST_ADD. The Boolean result does not affect the loop.
                    Boolean addResult = (Boolean) ReflectiveInvoker.invoke(args, ReflectiveInvoker.LIST_ADD, new Object[]{devInfo});
                    boolean wasAdded = addResult;
                }

            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Any deviceType other than the computed value delegates to getBondedDeviceList, including its
     * isIgnoreRepeats gate. The matching type instead filters bonded devices by UUID against
     * UuidUtil.ANY_UUIDS.
     */
    public List getDevicesByType(int deviceType) {
        try {
            if (deviceType != (Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false)) > 0 ? 1 : 0)) {
                return this.getBondedDeviceList();
            } else {
                ParcelUuid[] arrayUuids = UuidUtil.ANY_UUIDS;
                ArrayList results = new ArrayList();

                // A null adapter returns the empty list.
                if (this.bluetoothAdapter != null) {
                    Object[] adapterArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0];
                    Object rawBondedDevices = ReflectiveCallDispatcher.invokeByCode(
                            this.bluetoothAdapter,
                            ReflectiveCallDispatcher.GET_BONDED_DEVICES,
                            adapterArgs
                    );
                    Set bondedDevices = (Set) rawBondedDevices;

                    Object[] iterArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0];
                    Iterator iterator = (Iterator) ReflectiveInvoker.invoke(bondedDevices, ReflectiveInvoker.ITERATOR, iterArgs);

                    while ((Boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT, new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0])) {
                        Object[] nextArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0];
                        BluetoothDevice btDevice = (BluetoothDevice) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT, nextArgs);

                        int uuidsOpcode = ReflectiveCallDispatcher.GET_UUIDS;
                        Object[] uuidsArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0];

                        Object uuidsRaw = ReflectiveCallDispatcher.invokeByCode((Object) btDevice, uuidsOpcode, uuidsArgs);
                        ParcelUuid[] deviceUuids = (ParcelUuid[]) uuidsRaw;

                        // Devices that UuidUtil.matches rejects are skipped before any connection
                        // query is made.
                        boolean matchesUuids = UuidUtil.matches(
                                deviceUuids,
                                arrayUuids
                        );

                        if (!matchesUuids) {
                            continue;
                        }

                        // Active is true as soon as BondHelper.isBonded says so. Otherwise it
                        // falls back to two profile connection states.
                        boolean isActive = BondHelper.isBonded(btDevice);
                        if (!isActive) {
                            BluetoothProfileManager pmA = BluetoothProfileManager.getInstance();
                            int firstProfile = Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false)) > 0 ? 1 : 0;
                            int connectionStateA = pmA.getConnectionState(firstProfile, btDevice);

                            BluetoothProfileManager pmB = BluetoothProfileManager.getInstance();
                            int decodedSelector = Integer.parseInt(StringDecoder.decodeString(-1758640079, -2054943270, -1047327596, -109123999, new byte[0], false));
                            int connectedState = 2;
                            int connectionStateB = pmB.getConnectionState(decodedSelector > 1 ? 2 : 1, btDevice);

                            // connectedState always ends up equal to the same computed value that
                            // connectionStateA is compared with, so both profiles are tested
                            // against one target.
                            if (connectionStateA != (Integer.parseInt(StringDecoder.decodeString(-1758640079, -2054943270, -1047327596, -109123999, new byte[0], false)) > 1 ? 2 : 1)) {
                                if (Integer.parseInt(StringDecoder.decodeString(-1758640079, -2054943270, -1047327596, -109123999, new byte[0], false)) <= 1) {
                                    connectedState = 1;
                                }
                                // The first profile counts as active when it matches the target.
                                // Failing that, the second profile decides.
                                isActive = connectionStateB == connectedState;
                            } else {
                                isActive = true;
                            }
                        }

                        DiscoveredDevice discovered = new DiscoveredDevice(
                                btDevice,
                                (String) ReflectiveInvoker.invoke(btDevice, ReflectiveInvoker.GET_NAME, new Object[0]),
                                -1000,
                                (Integer) ReflectiveInvoker.invoke(btDevice, ReflectiveInvoker.GET_BOND_STATE, new Object[0]) == 12,
                                isActive
                        );

                        // Each matching device is added exactly once, with RSSI -1000 and the
                        // bonded flag set when its bond state is 12.
                        Boolean added = (Boolean) ReflectiveInvoker.invoke(results, ReflectiveInvoker.LIST_ADD, new Object[]{discovered});
                        boolean success = added.booleanValue();
                    }
                }

                return results;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * With a non-empty filter name, checks run in this order: empty device name, exact equality
     * through TextCompare.isEqual, then a STRING_MATCH with the filter as argument when fuzzy
     * matching is on. Anything left over returns false.
     */
    public final boolean matchesNameFilter(BluetoothDevice device) {
        try {
            int nameOpcode = ReflectiveInvoker.GET_NAME;
            boolean matched = true;
            String name = (String) ReflectiveInvoker.invoke(device, nameOpcode, new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0]);
            String filterName = deviceStore.getFilterName();
            int isEmptyOpcode = ReflectiveInvoker.IS_EMPTY;
            Object[] filterArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false)) > 0 ? 1 : 0];
            filterArgs[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0] = filterName;

            // IS_EMPTY is called with a null receiver and the filter as its argument, and an empty
            // filter skips straight to the unnamed-device rule at the end.
            if (!(Boolean) ReflectiveInvoker.invoke(null, isEmptyOpcode, filterArgs)) {
                Object[] nameArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false)) > 0 ? 1 : 0];
                nameArgs[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0] = name;
                if ((Boolean) ReflectiveInvoker.invoke(null, isEmptyOpcode, nameArgs)) {
                    return Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) <= 1 ? false : matched;
                }

                if (TextCompare.isEqual(deviceStore.getFilterName(), name)) {
                    return Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false)) <= 0 ? false : matched;
                }

                if (deviceStore.isFuzzyMatch()) {
                    String filter = deviceStore.getFilterName();
                    int matchOpcode = ReflectiveApiDispatcher.STRING_MATCH;
                    Object[] matchArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false)) > 0 ? 1 : 0];
                    matchArgs[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0] = filter;
                    // The device name is the receiver and the filter is the single argument of the
                    // match operation.
                    if ((Boolean) ReflectiveApiDispatcher.invokeApi(name, matchOpcode, matchArgs)) {
                        return Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false)) <= 0 ? false : matched;
                    }
                }

                // A rejected name is logged only in verbose mode.
                if (verbose) {
                    Object[] args = new Object[]{name};
                    String fmt = StringDecoder.decodeString(-957845784, new byte[0], 398778851, false);
                    Logger3.error((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT, new Object[]{fmt, args}));
                }

                return false;
            }

            // no name filter: devices with a name pass, unnamed ones only when allowed
            return !(Boolean) ReflectiveInvoker.invoke(null, isEmptyOpcode, new Object[]{name}) || deviceStore.isEmptyNameAllowed();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Steps run in this order: time-stamp, state transition, null check, RSSI filter,
     * acceptDevice, build DiscoveredDevice, onScanStarted hook, listener delivery, first-match
     * stop, and finally a log line.
     */
    public final void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord) {
        try {
            Calendar calendar = (Calendar) MethodInvoker.invoke(null, MethodInvoker.CALENDAR_GET_INSTANCE, new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0]);
            Object nowObj = ReflectiveInvoker.invoke(calendar, ReflectiveInvoker.GET_TIME_IN_MILLIS, new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0]);
            // Written before any filtering, so even null or rejected results count as activity for
            // startScan's 30000 ms staleness check.
            lastScanTime = (Long) nowObj;

            int current = state;
            int desiredActive = Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false)) > 0 ? 1 : 0;

            if (current == desiredActive) {
                // The first result moves the state from the first computed active value to the
                // second. startScan also treats both as running.
                setState(Integer.parseInt(StringDecoder.decodeString(-1758640079, -2054943270, -1047327596, -109123999, new byte[0], false)) > 1 ? 2 : 1);
            } else if (current != (Integer.parseInt(StringDecoder.decodeString(-1758640079, -2054943270, -1047327596, -109123999, new byte[0], false)) > 1 ? 2 : 1)) {
                Object[] args = new Object[]{(Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF, new Object[]{current})};
                String fmt = StringDecoder.decodeString(393077434, new byte[0], -1858058838, -1108485626, 84141440, false);

                String message = (String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT, new Object[]{fmt, args});
                Logger3.error(message);

                onScanTimeout();
                return;
            }

            // A null device is dropped only after the state has already advanced.
            if (device == null) {
                String fmt = StringDecoder.decodeString(-1312103830, new byte[0], 470002816, 1461396936, -1884070573, false);
                Logger3.info(fmt);
                return;
            }

            boolean shouldAccept;
            // A threshold at or below -1000 disables the filter. Otherwise the RSSI must be at
            // least the threshold: with -70, a device at -65 goes on to acceptDevice, while one at
            // -80 is dropped.
            if (deviceStore.getRssiThreshold() <= -1000 || deviceStore.getRssiThreshold() <= rssi) {
                Object addr = device;
                shouldAccept = acceptDevice((BluetoothDevice) addr);
            } else {
                boolean verboseFlag = verbose;
                String noAcceptFmt = StringDecoder.decodeString(new byte[0], 762873341, 1096197552, 237992211, false);

                Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false)) > 0 ? 1 : 0];
                appendArgs[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0] = rssi;
                Object appended = ReflectiveInvoker.invoke(
                        new StringBuilder(noAcceptFmt),
                        ReflectiveInvoker.APPEND,
                        appendArgs
                );
                // Appends the RSSI to the message, then uses the result as the format string with
                // the threshold as its argument.
                Object noAcceptMsg1 = ReflectiveInvoker.invoke((StringBuilder) appended, ReflectiveInvoker.TO_STRING, new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0]);

                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false)) > 0 ? 1 : 0];
                int threshold = deviceStore.getRssiThreshold();

                Object[] boxArgs = new Object[Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false)) > 0 ? 1 : 0];
                boxArgs[0] = threshold;
                formatArgs[0] = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF, boxArgs);
                Object noAcceptMsg = ReflectiveInvoker.invoke(
                        null,
                        ReflectiveInvoker.STRING_FORMAT,
                        new Object[]{noAcceptMsg1, formatArgs}
                );
                Logger3.verboseIf(verboseFlag, (String) noAcceptMsg);

                shouldAccept = false;
            }

            if (!shouldAccept) {
                return;
            }

            // Unlike the bonded queries, this record carries the measured RSSI and scanRecord, and
            // its connected flag is always false.
            DiscoveredDevice device1 = new DiscoveredDevice(
                    device,
                    (String) ReflectiveInvoker.invoke(device, ReflectiveInvoker.GET_NAME, new Object[0]),
                    rssi,
                    (Integer) ReflectiveInvoker.invoke(device, ReflectiveInvoker.GET_BOND_STATE, new Object[0]) == 12,
                    false,
                    scanRecord
            );

            // The hook runs once per reported device, before the listener sees it.
            this.onScanStarted();

            if (this.scanListener != null) {
                this.scanListener.accept(device1);
            } else {
                Logger3.errorIf(
                        this.logEnabled,
                        StringDecoder.decodeString(2044988026, new byte[0], 1820681138, 165935595, false)
                );
            }

            // Callback type 1 stops the scan after the first reported device.
            if (this.deviceStore.getCallbackType() == 1) {
                Logger3.info(StringDecoder.decodeString(new byte[0], -1417863872, -376112736, 1884250648, false));
                this.onScanTimeout();
            }

            if (this.logEnabled) {
                // The address is logged through AddressFormatter only when logEnabled is set.
                String addr = AddressFormatter.format(device);
                Object[] a = new Object[]{addr};

                String fmt = StringDecoder.decodeString(357143450, -2040893567, 1501655379, 133590476, new byte[0], false);

                Object msgObj = ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT, new Object[]{fmt, a});
                String message = (String) msgObj;

                Logger3.error(message);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Does nothing when already registered, returning a computed value. Otherwise it prepares the
     * adapter, the store, the handler thread and the receiver registration, and deviceStore and
     * handler are created only when they are missing.
     */
    public boolean initialize() {
        try {
            if (this.receiverRegistered) {
                Logger3.debug(StringDecoder.decodeString(new byte[0], 1773129005, 2127598253, 1506640486, false));
                return Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1;
            } else {
                this.logEnabled = AppConfig.VERBOSE_LOG;
                this.verbose = AppConfig.LOG_ENABLED;
                // May leave bluetoothAdapter null, and later calls handle that case as described
                // at the field.
                this.bluetoothAdapter = AdapterProvider.getAdapter(this.context);

                if (this.deviceStore == null) {
                    Logger3.errorIf(this.logEnabled, StringDecoder.decodeString(100537834, 1808515828, new byte[0], 2134541089, false));
                    // A ScanRequest with default settings is used when the caller supplied none.
                    this.deviceStore = new ScanRequest();
                }

                if (this.handler == null) {
                    HandlerThread thread = new HandlerThread(StringDecoder.decodeString(-1307238122, 1628635405, -1190733214, new byte[0], 140334850, false));
                    this.handlerThread = thread;

                    {
                        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0];
                        int startOpcode = MethodInvoker.START_THREAD;
                        // The thread must be started before getLooper, because a HandlerThread
                        // that has not started returns no looper.
                        MethodInvoker.invoke(thread, startOpcode, args);
                    }

                    int getLooperOpcode = ReflectiveApiDispatcher.GET_LOOPER;
                    Object[] looperArgs = new Object[
                            Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0
                    ];

                    {
                        Object looperObj = ReflectiveApiDispatcher.invokeApi(this.handlerThread, getLooperOpcode, looperArgs);
                        // Binding the handler to this looper is what makes every posted runnable
                        // run on the background thread.
                        this.handler = new Handler((Looper) looperObj);
                    }
                }

                if (this.scanListener == null) {
                    // A missing listener is only logged here. setState and onDeviceFound log again
                    // on each event that cannot be delivered.
                    Logger3.errorIf(this.logEnabled, StringDecoder.decodeString(-1299689860, new byte[0], -1544331247, false));
                }

                // The receiver listens for a single action, given by the string passed to this
                // filter.
                IntentFilter intentFilter = new IntentFilter(
                        StringDecoder.decodeString(678757022, -530367835, -1315037037, 654675760, new byte[0], false)
                );

                Context context = this.context;
                Object argReceiver = this.receiver;

                int registerOpcodeKey = MethodInvoker.REGISTER_RECEIVER;
                int formatDecodeThree = Integer.parseInt(StringDecoder.decodeString(-1758640079, -2054943270, -1047327596, -109123999, new byte[0], false));

                Object[] registerArgs = new Object[2]; // registerReceiver(receiver, filter): both slots are filled below

                int receiverIndex = Integer.parseInt(StringDecoder.decodeString(-1269618612, -1885887227, new byte[0], false)) > 1 ? 1 : 0;
                registerArgs[receiverIndex] = argReceiver;

                int intentIndex = (Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false)) > 0) ? 1 : 0;
                registerArgs[intentIndex] = intentFilter;

                // Calls REGISTER_RECEIVER on the context with the receiver and the filter. The
                // returned Intent is not examined.
                Object registered = MethodInvoker.invoke(context, registerOpcodeKey, registerArgs);
                Intent result = (Intent) registered;

                int registeredFlag = Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false));
                // This flag is what lets startScan proceed and makes a second initialize a no-op.
                this.receiverRegistered = (registeredFlag > 0);

                Logger3.errorIf(this.verbose, StringDecoder.decodeString(58461160, 307200689, -204003631, new byte[0], false));

                int cmp = Integer.parseInt(StringDecoder.decodeString(-1786871521, new byte[0], -838352434, 1787021964, 197377729, false));
                return cmp > 0;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * Hook called by onDeviceFound for each accepted device before listener delivery. The default
     * does nothing.
     */
    public void onScanStarted() {
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked exceptions pass through
        // without a throws clause. The return type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
