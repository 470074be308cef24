/*
 * Builds a Bluetooth device scanner on top of BluetoothDeviceScanner by pairing adapter discovery
 * with a broadcast receiver and a per-device filter. The constructors store the application
 * context, an optional Handler, a ScanRequest (kept in deviceStore) and a CompletionHandler, then
 * call initialize, which registers eventReceiver for four intent actions once the parent setup
 * succeeds. startDiscovering and onScanTimeout start and stop discovery through AdapterInvoker,
 * and release unregisters the receiver before the parent release runs. acceptDevice checks each
 * found device against the ScanRequest: bond state, name filter, address, device class and service
 * UUIDs. Library calls go through invoker helpers keyed by integer op codes, and every method
 * passes any Throwable out unchanged through rethrow.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.ParcelUuid;

import com.realsil.sdk.core.receiver.DeviceEventReceiver;

import java.util.Locale;

public abstract class AbstractBluetoothScanner extends BluetoothDeviceScanner {
    /**
     * Created before any other field is set and handed this scanner, so the receiver can report
     * back to it; the same instance is registered in initialize and unregistered in release.
     */
    public final DeviceEventReceiver eventReceiver;

    public AbstractBluetoothScanner(Context context) {
        this(context, null, null, null);
    }

    public AbstractBluetoothScanner(Context context, ScanRequest scanRequest, CompletionHandler callback) {
        this(context, null, scanRequest, callback);
    }

    /**
     * Only the application context is kept, so the scanner does not hold on to an Activity.
     * handler may be null; later code checks it before use.
     */
    public AbstractBluetoothScanner(Context context, Handler handler, ScanRequest scanRequest, CompletionHandler callback) {
        this.eventReceiver = new DeviceEventReceiver(this);
        this.context = context.getApplicationContext();
        this.handler = handler;
        this.deviceStore = scanRequest;
        this.scanListener = callback;
        // Runs last, after context and deviceStore are assigned, because initialize registers the
        // receiver on context and the parent setup may read these fields.
        initialize();
    }

    /**
     * Unregistering comes first. If it throws, for example because initialize returned early and
     * never registered the receiver, the exception's message is only logged, so the parent release
     * still runs.
     */
    @Override
    public void release() {
        try {
            Context context = this.context;
            if (context != null) {
                try {
                    context.unregisterReceiver(this.eventReceiver);
                } catch (Exception e) {
                    Logger3.debugIf(logEnabled,
                            (String) ReflectiveInvoker.invoke(e, ReflectiveInvoker.getMessageOp,
                            new Object[Integer.parseInt(StringCipher.decipher(1070973498, new byte[]{}, 53787423, false)) > 1
                            ? 1 : 0]));
                }
            }
            // Parent cleanup runs whether or not unregistering succeeded.
            super.release();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Stops a running scan. If the adapter check selected by isEnabledOp passes but the
     * cancelDiscoveryOp call returns false, it warns and returns early without calling setState.
     * Otherwise it calls setState and returns a computed flag.
     */
    @Override
    public final boolean onScanTimeout() {
        try {
            BluetoothAdapter adapter = bluetoothAdapter;
            if ((Boolean) AdapterInvoker.invoke(adapter, AdapterInvoker.isEnabledOp,
                    new Object[Integer.parseInt(StringCipher.decipher(1070973498, new byte[]{}, 53787423, false)) > 1 ? 1 : 0])) {
                Logger3.errorIf(logEnabled,
                        StringCipher.unwrap(1454341174, -1928922485, new byte[]{}, -549886882, false));
                // A refused cancel leaves the state unchanged, so the caller can tell that
                // discovery may still be running.
                if (!(Boolean) AdapterInvoker.invoke(bluetoothAdapter, AdapterInvoker.cancelDiscoveryOp,
                        new Object[Integer.parseInt(StringCipher.decipher(1070973498, new byte[]{}, 53787423, false)) > 1 ? 1
                        : 0])) {
                    Logger3.warn(StringCipher.decipher(1777426366, new byte[]{}, -877669763, false));
                    return Integer.parseInt(StringCipher.decipher(1070973498, new byte[]{}, 53787423, false)) > 1;
                }
            }
            // Reached both when the adapter check fails and when the cancel succeeded.
            setState(Integer.parseInt(StringCipher.decipher(1070973498, new byte[]{}, 53787423, false)) > 1 ? 1 : 0);
            return Integer.parseInt(StringCipher.resolve(-125123111, -1788896986, -312343902, new byte[]{}, -16079566, false))
                    > 0;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Cancels any discovery in progress before starting a new one. The cancel result is discarded,
     * so a failed cancel does not stop the start attempt. The result is the value the
     * startDiscoveryOp call returns.
     */
    @Override
    public boolean startDiscovering() {
        try {
            BluetoothAdapter adapter = bluetoothAdapter;
            if ((Boolean) AdapterInvoker.invoke(adapter, AdapterInvoker.isEnabledOp,
                    new Object[Integer.parseInt(StringCipher.decipher(1070973498, new byte[]{}, 53787423, false)) > 1 ? 1 : 0])) {
                ((Boolean) AdapterInvoker.invoke(bluetoothAdapter, AdapterInvoker.cancelDiscoveryOp,
                        new Object[Integer.parseInt(StringCipher.decipher(1070973498, new byte[]{}, 53787423, false)) > 1 ? 1
                        : 0])).booleanValue();
            }
            // Runs even when the adapter check fails, so the start call itself reports failure in
            // that case.
            return (Boolean) AdapterInvoker.invoke(bluetoothAdapter, AdapterInvoker.startDiscoveryOp,
                    new Object[Integer.parseInt(StringCipher.decipher(1070973498, new byte[]{}, 53787423, false)) > 1 ? 1 : 0]);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sets up the receiver. If the parent setup fails, it returns at once and the receiver is
     * never registered. Otherwise it adds four actions to one IntentFilter and registers
     * eventReceiver for them.
     */
    @Override
    public final boolean initialize() {
        try {
            // An early return here leaves eventReceiver unregistered, which release tolerates by
            // catching the unregister exception.
            if (!super.initialize()) {
                return Integer.parseInt(StringCipher.decipher(1070973498, new byte[]{}, 53787423, false)) > 1;
            }
            // Each action is added through its own single-element argument array passed to the
            // addActionOp call; the four blocks differ only in the action string.
            IntentFilter intentFilter = new IntentFilter();
            int addAction = ReflectiveInvoker.addActionOp;
            String firstAction = StringCipher.restore(-1276703118, new byte[]{}, -1986470422, -2143139042,
                    2131645665, false);
            Object[] firstArgs = new Object[Integer.parseInt(StringCipher.resolve(-125123111, -1788896986, -312343902,
                    new byte[]{}, -16079566, false)) > 0 ? 1 : 0];
            firstArgs[Integer.parseInt(StringCipher.decipher(1070973498, new byte[]{}, 53787423, false)) > 1 ? 1 : 0] = firstAction;
            ReflectiveInvoker.invoke(intentFilter, addAction, firstArgs);
            String secondAction = StringCipher.unmask(1124105087, new byte[]{}, -1744831177, -1402425110, false);
            Object[] secondArgs = new Object[Integer.parseInt(StringCipher.resolve(-125123111, -1788896986, -312343902,
                    new byte[]{}, -16079566, false)) > 0 ? 1 : 0];
            secondArgs[Integer.parseInt(StringCipher.decipher(1070973498, new byte[]{}, 53787423, false)) > 1 ? 1 : 0] = secondAction;
            ReflectiveInvoker.invoke(intentFilter, addAction, secondArgs);
            String thirdAction = StringCipher.decipher(1770395595, new byte[]{}, 2032135924, false);
            Object[] thirdArgs = new Object[Integer.parseInt(StringCipher.resolve(-125123111, -1788896986, -312343902,
                    new byte[]{}, -16079566, false)) > 0 ? 1 : 0];
            thirdArgs[Integer.parseInt(StringCipher.decipher(1070973498, new byte[]{}, 53787423, false)) > 1 ? 1 : 0] = thirdAction;
            ReflectiveInvoker.invoke(intentFilter, addAction, thirdArgs);
            String fourthAction = StringCipher.decode(new byte[]{}, -1612676629, -901498573, false);
            Object[] fourthArgs = new Object[Integer.parseInt(StringCipher.resolve(-125123111, -1788896986, -312343902,
                    new byte[]{}, -16079566, false)) > 0 ? 1 : 0];
            fourthArgs[Integer.parseInt(StringCipher.decipher(1070973498, new byte[]{}, 53787423, false)) > 1 ? 1 : 0] = fourthAction;
            ReflectiveInvoker.invoke(intentFilter, addAction, fourthArgs);
            Object[] registerArgs = new Object[2]; // registerReceiver(receiver, filter): both slots are filled below
            registerArgs[0] = this.eventReceiver;
            registerArgs[1] = intentFilter;
            // Registration happens after all four actions are added, so no broadcast is delivered
            // for a partly built filter.
            MethodInvoker.invoke(this.context, MethodInvoker.registerReceiverOp, registerArgs);
            Logger3.errorIf(logEnabled,
                    StringCipher.restore(-890058674, new byte[]{}, 110950327, 1074666441, 729862036, false));
            // Only reached after registration, so true means the receiver is active.
            return true;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns false at the first check a device fails, in this order: bond state when the scan
     * mode is 33, the inherited name filter, the stored address, then device class and UUID checks
     * when getDataLength is 1, and finally the service UUID check.
     */
    @Override
    public final boolean acceptDevice(BluetoothDevice bluetoothDevice) {
        try {
            Integer bondStateBoxed = (Integer) ReflectiveInvoker.invoke(bluetoothDevice, ReflectiveInvoker.getBondStateOp,
                    new Object[Integer.parseInt(StringCipher.decipher(1070973498, new byte[]{}, 53787423, false)) > 1 ? 1 : 0]);
            int bondState = bondStateBoxed;
            // The bond check applies only in scan mode 33. When logging is enabled, the device's
            // bond value and the expected value are both boxed into formatArgs and formatted with
            // Locale.US, so the output does not depend on the device's locale.
            if (deviceStore.getScanMode() == 33 && bondState != (Integer.parseInt(StringCipher.resolve(-125123111,
                    -1788896986, -312343902, new byte[]{}, -16079566, false)) > 0 ? 1 : 0)) {
                if (logEnabled) {
                    Object[] formatArgs = new Object[2] /* two slots are filled below */;
                    int integerValueOf = ReflectiveInvoker.integerValueOfOp;
                    Object[] bondArgs = new Object[Integer.parseInt(StringCipher.resolve(-125123111, -1788896986, -312343902,
                            new byte[]{}, -16079566, false)) > 0 ? 1 : 0];
                    bondArgs[Integer.parseInt(StringCipher.decipher(1070973498, new byte[]{}, 53787423, false)) > 1 ? 1 : 0] = bondStateBoxed;
                    Integer bondValue = (Integer) ReflectiveInvoker.invoke(null, integerValueOf, bondArgs);
                    formatArgs[Integer.parseInt(StringCipher.decipher(1070973498, new byte[]{}, 53787423, false)) > 1 ? 1 : 0] = bondValue;
                    int expectedBond = Integer.parseInt(StringCipher.resolve(-125123111, -1788896986, -312343902,
                            new byte[]{}, -16079566, false)) > 0 ? 1 : 0;
                    Object[] expectedArgs = new Object[Integer.parseInt(StringCipher.resolve(-125123111, -1788896986,
                            -312343902, new byte[]{}, -16079566, false)) > 0 ? 1 : 0];
                    expectedArgs[Integer.parseInt(StringCipher.decipher(1070973498, new byte[]{}, 53787423, false)) > 1 ? 1 : 0] = expectedBond;
                    Integer expectedValue = (Integer) ReflectiveInvoker.invoke(null, integerValueOf, expectedArgs);
                    formatArgs[Integer.parseInt(StringCipher.resolve(-125123111, -1788896986, -312343902, new byte[]{},
                            -16079566, false)) > 0 ? 1 : 0] = expectedValue;
                    String format = StringCipher.resolve(-218911746, 1261930497, 123797899, new byte[]{},
                            -1754667003, false);
                    Logger3.error((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.formatLocaleOp,
                            new Object[]{Locale.US, format, formatArgs}));
                }
                return false;
            }
            // Inherited filter, applied before the address check so name mismatches are rejected
            // without further calls.
            if (!matchesNameFilter(bluetoothDevice)) {
                return false;
            }
            // An empty address in the ScanRequest turns this check off; any non-empty value must
            // match the string returned by the getNameOp call for the device.
            String address = deviceStore.getAddress();
            if (!(Boolean) ReflectiveInvoker.invoke(null, ReflectiveInvoker.isEmptyOp, new Object[]{address})) {
                String expectedAddress = deviceStore.getAddress();
                int nameOp = ReflectiveInvoker.getNameOp;
                // Comparison uses HexUtils.isEqual rather than equals; on mismatch the device's
                // value is formatted for the log before it is rejected.
                if (!HexUtils.isEqual(expectedAddress, (String) ReflectiveInvoker.invoke(bluetoothDevice, nameOp, new Object[0]))) {
                    if (logEnabled) {
                        StringBuilder builder = new StringBuilder(StringCipher.reveal(955597231, -1628394108, 1701140149,
                                new byte[]{}, false));
                        String formattedAddress = AddressFormatter.formatAddress(
                                (String) ReflectiveInvoker.invoke(bluetoothDevice, nameOp, new Object[0]), true);
                        Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                                ReflectiveInvoker.appendOp, new Object[]{formattedAddress}), ReflectiveInvoker.toStringOp,
                                new Object[0]));
                    }
                    return false;
                }
            }
            // Fetched once and reused by both UUID checks below; the device may return null here,
            // and the UuidUtil helpers receive it as is.
            ParcelUuid[] uuids = (ParcelUuid[]) ReflectiveCallDispatcher.invokeByCode(bluetoothDevice,
                    ReflectiveCallDispatcher.getUuidsOp, new Object[0]);
            // The extra class and UUID checks apply only when the ScanRequest's data length is
            // exactly 1.
            if (1 == deviceStore.getDataLength()) {
                BluetoothClass bluetoothClass = (BluetoothClass) ReflectiveCallDispatcher.invokeByCode(bluetoothDevice,
                        ReflectiveCallDispatcher.getBluetoothClassOp, new Object[0]);
                // Rejects a device whose major class matches 0 or 1 unless its device class is
                // exactly 1024. For example, class 1024 passes even if the major-class test
                // matches.
                if (((Integer) ReflectiveInvoker.invoke(bluetoothClass, ReflectiveInvoker.getDeviceClassOp, new Object[0])).intValue() != 1024
                        && (BluetoothClassUtils.hasMajorClass(bluetoothClass, 0)
                        || BluetoothClassUtils.hasMajorClass(bluetoothClass, 1))) {
                    if (logEnabled) {
                        Logger3.error(StringCipher.unveil(-1632901772, 1885288445, 1007771473, 1501714614,
                                new byte[]{}, false));
                    }
                    return false;
                }
                // A device whose getTypeOp result is 12 must also advertise UuidUtil.targetUuid;
                // devices of other types skip this check.
                if (((Integer) ReflectiveInvoker.invoke(bluetoothDevice, ReflectiveInvoker.getTypeOp, new Object[0])).intValue() == 12
                        && !UuidUtil.containsUuid(uuids, UuidUtil.targetUuid)) {
                    if (logEnabled) {
                        Logger3.error(StringCipher.resolve(-1518564235, -990465710, -1708520759,
                                new byte[]{}, 440261173, false));
                    }
                    return false;
                }
            }
            // Applies in every mode: a type-12 device must carry at least one of the ScanRequest's
            // service UUIDs. Devices of other types pass unchecked.
            if (((Integer) ReflectiveInvoker.invoke(bluetoothDevice, ReflectiveInvoker.getTypeOp, new Object[0])).intValue() == 12
                    && !UuidUtil.containsAnyUuid(uuids, deviceStore.getServiceUuids())) {
                if (logEnabled) {
                    Logger3.error(StringCipher.unmask(492423429, new byte[]{}, -1563252899, 1330436717, false));
                }
                return false;
            }
            // Reached only when no check rejected the device.
            return true;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked exception leaves unchanged. The
        // RuntimeException return type lets callers write throw rethrow(t), which ends the method
        // for the compiler even though this method never returns.
        throw (T) thrown;
    }
}
