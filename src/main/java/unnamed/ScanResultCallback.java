/*
 * Receives results from the platform ScanCallback API on behalf of a BaseScanner owner and
 * forwards each accepted device to the owner's listener controller. onScanResult first checks the
 * owner's scanning flag and, when it is off, stops the scan through the owner. It then drops
 * non-connectable results when the stored ScanRequest asks for connectable devices only. With
 * debug on, it builds one log line describing the result, and it finally passes the device, RSSI
 * and raw advertising bytes to controller.onDeviceFound. onScanFailed only logs the error code,
 * and batch results go no further than the superclass.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Build;

import java.util.List;
import java.util.Locale;

/**
 * Holds no state besides owner. scanning, scanRequest, debug, errorLogging and listener are all
 * read from the owner at callback time, so changes made by startScan or stopScan apply to the next
 * callback.
 */
public final class ScanResultCallback
extends ScanCallback {
    /**
     * Scanner whose flags and listener decide what happens to each result. Its stopScan is also
     * what gets called when results arrive after scanning has ended.
     */
    public final BaseScanner owner;

    public ScanResultCallback(BaseScanner owner) {
        this.owner = owner;
    }

    /**
     * Batch results go only to the superclass; nothing reaches the owner or its listener, so
     * batch-delivered devices are not reported through this class.
     */
    @Override
    public final void onBatchScanResults(List list) {
        super.onBatchScanResults(list);
    }

    /**
     * Reports a failed scan only by logging errorCode: once under errorLogging, and once more
     * under the controller's verbose flag when a listener exists. The scanning flag and scan state
     * are left as they are.
     */
    @Override
    public final void onScanFailed(int errorCode) {
        try {
            super.onScanFailed(errorCode);
            boolean verbose = owner.errorLogging;
            int zero = 0;
            // The first message is a decoded prefix followed by the numeric error code, appended
            // through MethodInvoker.
            StringBuilder builder = new StringBuilder(StringObfuscator.decode(-1740701111, 1849693911,
                    new byte[]{},
                    -1953352407, false));
            int appendInt = MethodInvoker.STRING_BUILDER_APPEND_INT;
            // The argument array and the slot that receives errorCode are sized and indexed from
            // parsed values, like the other one-argument calls in this class.
            Object[] codeArgs = new Object[Integer.parseInt(StringObfuscator.decode(27639633, new byte[]{62},
                    -979729338, -998774859, -1222317914, false)) > 0 ? 1 : 0];
            codeArgs[Integer.parseInt(StringObfuscator.decode(new byte[]{108}, -655449122, 471390820, false)) > 1
                    ? 1 : 0] = errorCode;
            StringBuilder withCode = (StringBuilder) MethodInvoker.invoke(builder, appendInt, codeArgs);
            int toStringMethod = MethodInvoker.OBJECT_TO_STRING;
            // Written as a warning only when errorLogging is set, but the message is built before
            // the flag is checked.
            Logger3.warnIf(verbose,
                    (String) MethodInvoker.invoke(withCode, toStringMethod,
                    new Object[Integer.parseInt(StringObfuscator.decode(new byte[]{108}, -655449122, 471390820,
                    false)) > 1 ? 1 : 0]));
            BaseScanner scanner = owner;
            // Listener read once into a local, so the null test and its use agree.
            ScannerCallbackBridge bridge = scanner.listener;
            if (bridge != null) {
                boolean controllerVerbose = bridge.controller.verbose;
                StringBuilder bridgeBuilder = new StringBuilder(StringObfuscator.decode(new byte[]{}, -1578954789,
                        -195785133, -361851842, false));
                Object[] bridgeCodeArgs = new Object[Integer.parseInt(StringObfuscator.decode(27639633,
                        new byte[]{62}, -979729338, -998774859, -1222317914, false)) > 0 ? 1 : 0];
                bridgeCodeArgs[Integer.parseInt(StringObfuscator.decode(new byte[]{108}, -655449122, 471390820,
                        false)) > 1 ? 1 : 0] = errorCode;
                // Same error code with a different decoded prefix, gated by the controller's
                // verbose flag instead of the owner's.
                Logger3.errorIf(controllerVerbose,
                        (String) MethodInvoker.invoke((StringBuilder) MethodInvoker.invoke(bridgeBuilder, appendInt,
                        bridgeCodeArgs), toStringMethod,
                        new Object[Integer.parseInt(StringObfuscator.decode(new byte[]{108}, -655449122, 471390820,
                        false)) > 1 ? 1 : zero]));
            } else {
                // Without a listener, the failure is only noted under the owner's debug flag.
                Logger3.errorIf(scanner.debug,
                        StringObfuscator.decode(-1115616633, 2090430507,
                        new byte[]{}, false));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Filters, optionally describes, and forwards one advertising result. The order of the checks
     * matters, because a result rejected early is neither described nor forwarded.
     */
    @Override
    public final void onScanResult(int callbackType, ScanResult result) {
        try {
            super.onScanResult(callbackType, result);
            BaseScanner scanner = owner;
            // Results can still arrive after the scanning flag changes. Each such result logs and
            // calls stopScan again, so a burst of late results leads to repeated stop calls.
            if (!scanner.scanning) {
                Logger3.error(StringObfuscator.decode(-654450629,
                        new byte[]{}, 51958491, false));
                owner.stopScan();
                return;
            }
            ScanRequest request = scanner.scanRequest;
            // Connectable filtering applies only on API 26 and above, where
            // ScanResult.isConnectable exists. On older versions, or with a null request, every
            // result passes.
            if (request != null && request.isConnectableOnly() && Build.VERSION.SDK_INT >= 26
                    && !(Boolean) MethodInvoker.invoke(result,
                    MethodInvoker.SCAN_RESULT_IS_CONNECTABLE,
                    new Object[Integer.parseInt(StringObfuscator.decode(new byte[]{108}, -655449122, 471390820,
                    false)) > 1 ? 1 : 0])) {
                return;
            }
            // The description is built only when debug is set, so none of these reads run
            // otherwise.
            if (owner.debug) {
                StringBuilder builder = new StringBuilder(StringObfuscator.decode(-1399940296, 1767448666,
                        1758059885, new byte[]{}, 1288002028, false));
                // The device part is added only for a non-null device. AddressFormatter's text is
                // placed into a decoded format string through String.format.
                BluetoothDevice device = (BluetoothDevice) MethodInvoker.invoke(result,
                        MethodInvoker.SCAN_RESULT_GET_DEVICE,
                        new Object[Integer.parseInt(StringObfuscator.decode(new byte[]{108}, -655449122, 471390820,
                        false)) > 1 ? 1 : 0]);
                if (device != null) {
                    Object[] formatArgs = new Object[Integer.parseInt(StringObfuscator.decode(27639633,
                            new byte[]{62}, -979729338, -998774859, -1222317914, false)) > 0 ? 1 : 0];
                    String deviceText = AddressFormatter.format(device);
                    formatArgs[Integer.parseInt(StringObfuscator.decode(new byte[]{108}, -655449122, 471390820,
                            false)) > 1 ? 1 : 0] = deviceText;
                    String format = StringObfuscator.decode(new byte[]{}, 1794214025, -940685993, -279143277,
                            false);
                    int formatMethod = MethodInvoker.STRING_FORMAT;
                    // Holds the format string and its argument array, the shape String.format's
                    // varargs parameter expects when called through MethodInvoker.
                    Object[] formatCall = new Object[Integer.parseInt(StringObfuscator.decode(-1591968820,
                            new byte[]{}, 141160267, false)) > 3 ? 3 : 2];
                    formatCall[Integer.parseInt(StringObfuscator.decode(new byte[]{108}, -655449122, 471390820,
                            false)) > 1 ? 1 : 0] = format;
                    formatCall[Integer.parseInt(StringObfuscator.decode(27639633, new byte[]{62}, -979729338,
                            -998774859, -1222317914, false)) > 0 ? 1 : 0] = formatArgs;
                    String formatted = (String) MethodInvoker.invoke(null, formatMethod, formatCall);
                    int appendString = MethodInvoker.STRING_BUILDER_APPEND_STRING;
                    Object[] formattedArgs = new Object[Integer.parseInt(StringObfuscator.decode(27639633,
                            new byte[]{62}, -979729338, -998774859, -1222317914, false)) > 0 ? 1 : 0];
                    formattedArgs[Integer.parseInt(StringObfuscator.decode(new byte[]{108}, -655449122, 471390820,
                            false)) > 1 ? 1 : 0] = formatted;
                    MethodInvoker.invoke(builder, appendString, formattedArgs);
                }
                // The record part, a decoded separator plus ScanRecordFormatter output, is added
                // only when the result has a scan record. The record is fetched a second time for
                // formatting.
                int getScanRecord = BluetoothMethodInvoker.SCAN_RESULT_GET_SCAN_RECORD;
                if ((ScanRecord) BluetoothMethodInvoker.invoke(result, getScanRecord,
                        new Object[Integer.parseInt(StringObfuscator.decode(new byte[]{108}, -655449122, 471390820,
                        false)) > 1 ? 1 : 0]) != null) {
                    String separator = StringObfuscator.decode(new byte[]{-125, 85}, -801045601, 19612214, false);
                    int appendString = MethodInvoker.STRING_BUILDER_APPEND_STRING;
                    MethodInvoker.invoke((StringBuilder) MethodInvoker.invoke(builder, appendString,
                            new Object[]{separator}), appendString,
                            new Object[]{ScanRecordFormatter.format((ScanRecord) BluetoothMethodInvoker.invoke(result,
                            getScanRecord, new Object[0]))});
                }
                String rssiLabel = StringObfuscator.decode(1621400384, new byte[]{}, -472738264, false);
                int appendString = MethodInvoker.STRING_BUILDER_APPEND_STRING;
                StringBuilder withRssiLabel = (StringBuilder) MethodInvoker.invoke(builder, appendString,
                        new Object[]{rssiLabel});
                // RSSI and the timestamp in nanoseconds are appended for every result; the fields
                // after them need API 26.
                Integer rssi = (Integer) BluetoothMethodInvoker.invoke(result,
                        BluetoothMethodInvoker.SCAN_RESULT_GET_RSSI, new Object[0]);
                int appendInt = MethodInvoker.STRING_BUILDER_APPEND_INT;
                MethodInvoker.invoke(withRssiLabel, appendInt, new Object[]{rssi});
                StringBuilder withTimestampLabel = (StringBuilder) MethodInvoker.invoke(builder, appendString,
                        new Object[]{});
                Long timestamp = (Long) BluetoothMethodInvoker.invoke(result,
                        BluetoothMethodInvoker.SCAN_RESULT_GET_TIMESTAMP_NANOS, new Object[0]);
                AuxiliaryMethodInvoker.invoke(withTimestampLabel, AuxiliaryMethodInvoker.STRING_BUILDER_APPEND_LONG,
                        new Object[]{timestamp});
                // Connectable, legacy, primary and secondary PHY, advertising SID, TX power and
                // periodic advertising interval come from ScanResult getters added in API 26,
                // hence the version check.
                if (Build.VERSION.SDK_INT >= 26) {
                    Boolean connectable = (Boolean) MethodInvoker.invoke(result,
                            MethodInvoker.SCAN_RESULT_IS_CONNECTABLE, new Object[0]);
                    Object[] connectableArgs = {(Boolean) MethodInvoker.invoke(null, MethodInvoker.BOOLEAN_VALUE_OF,
                            new Object[]{connectable})};
                    String connectableFormat = StringObfuscator.decode(1709584855, 1076350754, -846535196,
                            new byte[]{},
                            -1640003181, false);
                    MethodInvoker.invoke(builder, appendString,
                            new Object[]{(String) MethodInvoker.invoke(null, MethodInvoker.STRING_FORMAT,
                            new Object[]{connectableFormat, connectableArgs})});
                    StringBuilder withLegacyLabel = (StringBuilder) MethodInvoker.invoke(builder, appendString,
                            new Object[]{});
                    Boolean legacy = (Boolean) BluetoothMethodInvoker.invoke(result,
                            BluetoothMethodInvoker.SCAN_RESULT_IS_LEGACY, new Object[0]);
                    MethodInvoker.invoke(withLegacyLabel, MethodInvoker.STRING_BUILDER_APPEND_BOOLEAN,
                            new Object[]{legacy});
                    Integer primaryPhy = (Integer) BluetoothMethodInvoker.invoke(result,
                            BluetoothMethodInvoker.SCAN_RESULT_GET_PRIMARY_PHY, new Object[0]);
                    int integerValueOf = MethodInvoker.INTEGER_VALUE_OF;
                    Integer boxedPrimaryPhy = (Integer) MethodInvoker.invoke(null, integerValueOf,
                            new Object[]{primaryPhy});
                    Integer secondaryPhy = (Integer) BluetoothMethodInvoker.invoke(result,
                            BluetoothMethodInvoker.SCAN_RESULT_GET_SECONDARY_PHY, new Object[0]);
                    Object[] phyArgs = {boxedPrimaryPhy, (Integer) MethodInvoker.invoke(null, integerValueOf,
                            new Object[]{secondaryPhy})};
                    String phyFormat = StringObfuscator.decode(-1100161929, -1194612208, -1604181436, -1847254159,
                            new byte[]{}, false);
                    // Locale.US keeps the PHY numbers formatted the same way whatever the device's
                    // locale.
                    MethodInvoker.invoke(builder, appendString,
                            new Object[]{(String) MethodInvoker.invoke(null, MethodInvoker.STRING_FORMAT_LOCALE,
                            new Object[]{Locale.US, phyFormat, phyArgs})});
                    StringBuilder withSidLabel = (StringBuilder) MethodInvoker.invoke(builder, appendString,
                            new Object[]{});
                    Integer advertisingSid = (Integer) BluetoothMethodInvoker.invoke(result,
                            BluetoothMethodInvoker.SCAN_RESULT_GET_ADVERTISING_SID, new Object[0]);
                    MethodInvoker.invoke(withSidLabel, appendInt, new Object[]{advertisingSid});
                    StringBuilder withTxPowerLabel = (StringBuilder) MethodInvoker.invoke(builder, appendString,
                            new Object[]{});
                    Integer txPower = (Integer) BluetoothMethodInvoker.invoke(result,
                            BluetoothMethodInvoker.SCAN_RESULT_GET_TX_POWER, new Object[0]);
                    MethodInvoker.invoke(withTxPowerLabel, appendInt, new Object[]{txPower});
                    StringBuilder withIntervalLabel = (StringBuilder) MethodInvoker.invoke(builder, appendString,
                            new Object[]{});
                    Integer interval = (Integer) BluetoothMethodInvoker.invoke(result,
                            BluetoothMethodInvoker.SCAN_RESULT_GET_PERIODIC_ADVERTISING_INTERVAL, new Object[0]);
                    MethodInvoker.invoke(withIntervalLabel, appendInt, new Object[]{interval});
                }
                MethodInvoker.invoke(builder, appendString,
                        new Object[]{});
                // The finished description goes out through Logger3.error, once per described
                // result.
                Logger3.error((String) MethodInvoker.invoke(builder, MethodInvoker.OBJECT_TO_STRING, new Object[0]));
            }
            // Forwarding makes fresh reads of the record, device and RSSI, independent of whether
            // the debug block ran.
            ScanRecord record = (ScanRecord) BluetoothMethodInvoker.invoke(result,
                    BluetoothMethodInvoker.SCAN_RESULT_GET_SCAN_RECORD, new Object[0]);
            BaseScanner target = owner;
            BluetoothDevice device = (BluetoothDevice) MethodInvoker.invoke(result, MethodInvoker.SCAN_RESULT_GET_DEVICE,
                    new Object[0]);
            int rssi = (Integer) BluetoothMethodInvoker.invoke(result, BluetoothMethodInvoker.SCAN_RESULT_GET_RSSI,
                    new Object[0]);
            // When the result has no scan record, a zero-length array is passed in place of the
            // bytes.
            byte[] recordBytes = record != null
                    ? (byte[]) BluetoothMethodInvoker.invoke(record, BluetoothMethodInvoker.SCAN_RECORD_GET_BYTES,
                    new Object[0]) : new byte[0];
            ScannerCallbackBridge bridge = target.listener;
            if (bridge != null) {
                // The only point where a result reaches the rest of the program. For example, a
                // device seen at -60 with a 31-byte record arrives as (device, -60, array of
                // length 31).
                bridge.controller.onDeviceFound(device, rssi, recordBytes);
            } else {
                // With no listener, the result is dropped after a debug-gated log entry.
                Logger3.errorIf(target.debug,
                        StringObfuscator.decode(-1115616633, 2090430507,
                        new byte[]{}, false));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Same rethrow helper as the scanner's: the unchecked, erased cast lets any throwable leave a
     * callback without wrapping or a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
