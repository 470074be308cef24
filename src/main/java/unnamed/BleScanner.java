/*
 * Drives Bluetooth LE scanning through the older BluetoothAdapter.startLeScan and stopLeScan
 * calls, using one LegacyScanCallback built with this scanner as its owner. startScan stores the
 * request and updates the scanning flag inherited from BaseScanner, turns the request's
 * DeviceFilter list into an array of service UUIDs and passes it to the adapter. stopScan updates
 * the same flag, reports a new scan state to the listener's controller, and then stops the adapter
 * scan. Both calls pass the single scanCallback field, which is how the adapter matches the stop
 * to the start. Both methods wrap their bodies so that any throwable escapes unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Relies on members inherited from BaseScanner: debug, listener, scanning, scanRequest,
 * bluetoothAdapter and isBluetoothEnabled.
 */
public final class BleScanner
extends BaseScanner {
    /**
     * Created once per scanner and handed to both startLeScan and stopLeScan. If it were replaced
     * between the two calls, the adapter would still hold a callback that stopScan can no longer
     * name.
     */
    public final LegacyScanCallback scanCallback = new LegacyScanCallback(this);

    /**
     * Only forwards the context to BaseScanner and writes a debug-gated log entry; no scan starts
     * here.
     */
    public BleScanner(Context context) {
        super(context);
        AppLogger.errorIf(debug,
                StringObfuscator.decode(new byte[]{}, 1062417793, -1370393628, 1092586699, -1524676118, false));
    }

    /**
     * The listener, when present, learns the new scan state before the adapter is touched. The
     * Bluetooth-off, exception and normal paths each return false or true, depending on a parsed
     * value.
     */
    @Override
    public final boolean stopScan() {
        try {
            int stoppedState = 2;
            boolean success = true;
            // Read once into a local, so the null check and the later use see the same listener
            // even if the field changes.
            ScannerCallbackBridge bridge = listener;
            if (bridge != null) {
                AppLogger.errorIf(bridge.controller.verbose,
                        StringObfuscator.decode(-1257594547, 1924908259,
                        new byte[]{}, -482511133, 1078713202, false));
                // The controller receives either 3 or stoppedState (2), chosen by comparing a
                // parsed value with 2.
                bridge.controller.setScanState(Integer.parseInt(StringObfuscator.decode(-813242727, new byte[]{},
                        -1292002955, -1883453278, false)) > 2 ? 3 : stoppedState);
            } else {
                AppLogger.errorIf(debug,
                        StringObfuscator.decode(541812618, -214835609, -1725488292, 425117520,
                        new byte[]{}, false));
            }
            // The flag is updated before the Bluetooth check, so callbacks that read scanning see
            // the new value even when the method returns early below.
            scanning = Integer.parseInt(StringObfuscator.decode(-1509409451, -1336855884, 1761709699, new byte[]{90},
                    false)) > 1;
            // With Bluetooth off, stopLeScan is never called.
            if (!isBluetoothEnabled()) {
                AppLogger.warn(StringObfuscator.decode(1682250969, 310661754, -585796651, -1681087730,
                        new byte[]{}, false));
                return Integer.parseInt(StringObfuscator.decode(-1509409451, -1336855884, 1761709699, new byte[]{90},
                        false)) <= 1 ? false : success;
            }
            try {
                // Must receive the same callback instance that startLeScan was given.
                bluetoothAdapter.stopLeScan(scanCallback);
            } catch (Exception e) {
                // A failing stop is logged with the exception's message rather than rethrown, so
                // the caller sees only the returned boolean.
                AppLogger.warn((String) MethodInvoker.invoke(e, MethodInvoker.EXCEPTION_MESSAGE,
                        new Object[Integer.parseInt(StringObfuscator.decode(-1509409451, -1336855884, 1761709699,
                        new byte[]{90}, false)) > 1 ? 1 : 0]));
                return Integer.parseInt(StringObfuscator.decode(-1509409451, -1336855884, 1761709699, new byte[]{90},
                        false)) <= 1 ? false : success;
            }
            return Integer.parseInt(StringObfuscator.decode(-370433851, 1981840703, -1884677693, 1389486766,
                    new byte[]{}, false)) <= 0 ? false : success;
        } catch (Throwable t) {
            // Every throwable, checked ones included, leaves the method unchanged.
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns what startLeScan reports. Returns false when that call throws, and false or true
     * from an early check.
     */
    @Override
    public final boolean startScan(ScanRequest request) {
        try {
            boolean enabled = isBluetoothEnabled();
            boolean success = true;
            // With Bluetooth off, the method returns here only when the parsed value is at most 1.
            // Otherwise control continues to the filter handling and the adapter call below.
            if (!enabled) {
                AppLogger.warn(StringObfuscator.decode(1682250969, 310661754, -585796651, -1681087730,
                        new byte[]{}, false));
                if (Integer.parseInt(StringObfuscator.decode(-1509409451, -1336855884, 1761709699, new byte[]{90},
                        false)) <= 1) {
                    return Integer.parseInt(StringObfuscator.decode(-1509409451, -1336855884, 1761709699,
                            new byte[]{90}, false)) <= 1 ? false : success;
                }
            } else {
                AppLogger.errorIf(debug,
                        StringObfuscator.decode(-645445689, 86083707, 180971279,
                        new byte[]{}, -1217917123, false));
                // A missing listener only produces a log entry; the scan setup continues.
                if (listener == null) {
                    AppLogger.errorIf(debug,
                            StringObfuscator.decode(541812618, -214835609, -1725488292, 425117520,
                            new byte[]{}, false));
                }
                // scanning and scanRequest are set before the adapter call, so a result arriving
                // immediately already sees the request. They stay set even if startLeScan later
                // throws.
                scanning = Integer.parseInt(StringObfuscator.decode(-370433851, 1981840703, -1884677693, 1389486766,
                        new byte[]{}, false)) > 0;
                scanRequest = request;
                if (Integer.parseInt(StringObfuscator.decode(-370433851, 1981840703, -1884677693, 1389486766,
                        new byte[]{}, false)) <= 0) {
                    return Integer.parseInt(StringObfuscator.decode(-1509409451, -1336855884, 1761709699,
                            new byte[]{90}, false)) <= 1 ? false : success;
                }
            }
            // Raw list of DeviceFilter. Only each filter's service UUID shapes the scan; the
            // filters are otherwise just logged.
            List filters = request.getFilters();
            UUID[] serviceUuids;
            if (filters != null) {
                int sizeMethod = MethodInvoker.LIST_SIZE;
                // A null list and an empty list both lead to serviceUuids being null.
                if (((Integer) MethodInvoker.invoke(filters, sizeMethod,
                        new Object[Integer.parseInt(StringObfuscator.decode(-1509409451, -1336855884, 1761709699,
                        new byte[]{90}, false)) > 1 ? 1 : 0])).intValue() > 0) {
                    boolean verbose = debug;
                    // Builds a log line from a decoded prefix, the filter count and a decoded
                    // suffix through MethodInvoker calls. The string is built even when debug is
                    // off, because errorIf receives it already evaluated.
                    StringBuilder builder = new StringBuilder(StringObfuscator.decode(-1457576602,
                            new byte[]{}, -1513981112, -24052923, false));
                    Integer count = (Integer) MethodInvoker.invoke(filters, sizeMethod,
                            new Object[Integer.parseInt(StringObfuscator.decode(-1509409451, -1336855884, 1761709699,
                            new byte[]{90}, false)) > 1 ? 1 : 0]);
                    int appendInt = MethodInvoker.STRING_BUILDER_APPEND_INT;
                    Object[] countArgs = new Object[Integer.parseInt(StringObfuscator.decode(-370433851, 1981840703,
                            -1884677693, 1389486766, new byte[]{}, false)) > 0 ? 1 : 0];
                    countArgs[Integer.parseInt(StringObfuscator.decode(-1509409451, -1336855884, 1761709699,
                            new byte[]{90}, false)) > 1 ? 1 : 0] = count;
                    StringBuilder withCount = (StringBuilder) MethodInvoker.invoke(builder, appendInt, countArgs);
                    String suffix = StringObfuscator.decode(new byte[]{}, 1978221742, -1616202456,
                            false);
                    int appendString = MethodInvoker.STRING_BUILDER_APPEND_STRING;
                    Object[] suffixArgs = new Object[Integer.parseInt(StringObfuscator.decode(-370433851, 1981840703,
                            -1884677693, 1389486766, new byte[]{}, false)) > 0 ? 1 : 0];
                    suffixArgs[Integer.parseInt(StringObfuscator.decode(-1509409451, -1336855884, 1761709699,
                            new byte[]{90}, false)) > 1 ? 1 : 0] = suffix;
                    AppLogger.errorIf(verbose,
                            (String) MethodInvoker.invoke((StringBuilder) MethodInvoker.invoke(withCount, appendString,
                            suffixArgs), MethodInvoker.OBJECT_TO_STRING, new Object[0]));
                    // Collects ParcelUuid values in filter order and skips filters without a
                    // service UUID. For example, three filters where the second has none give a
                    // list of two.
                    ArrayList serviceUuidList = new ArrayList<>();
                    Iterator iterator = (Iterator) MethodInvoker.invoke(filters, MethodInvoker.LIST_ITERATOR,
                            new Object[0]);
                    while ((Boolean) MethodInvoker.invoke(iterator, MethodInvoker.ITERATOR_HAS_NEXT, new Object[0])) {
                        DeviceFilter filter = (DeviceFilter) MethodInvoker.invoke(iterator, MethodInvoker.ITERATOR_NEXT,
                                new Object[0]);
                        // Every filter is logged through AppLogger.error, whether or not debug is
                        // set.
                        AppLogger.error(filter.toString());
                        if (filter.getServiceUuid() != null) {
                            ParcelUuid uuid = filter.getServiceUuid();
                            MethodInvoker.invoke(serviceUuidList, MethodInvoker.LIST_ADD, new Object[]{uuid});
                        }
                    }
                    int uuidCount = (Integer) MethodInvoker.invoke(serviceUuidList, MethodInvoker.ARRAY_LIST_SIZE,
                            new Object[0]);
                    // Copies the list into an array of the same length, converting each ParcelUuid
                    // to a UUID. When no UUIDs were collected, the array stays null rather than
                    // empty.
                    if (uuidCount > 0) {
                        serviceUuids = new UUID[uuidCount];
                        for (int i = 0; i < uuidCount; i++) {
                            int getMethod = AuxiliaryMethodInvoker.LIST_GET;
                            // The list is read twice per index: once for the null test and once
                            // for the conversion.
                            if (AuxiliaryMethodInvoker.invoke(serviceUuidList, getMethod, new Object[]{i}) != null) {
                                serviceUuids[i] = (UUID) MethodInvoker.invoke(
                                        (ParcelUuid) AuxiliaryMethodInvoker.invoke(serviceUuidList, getMethod,
                                        new Object[]{i}), MethodInvoker.PARCEL_UUID_GET_UUID, new Object[0]);
                            }
                        }
                    } else {
                        serviceUuids = null;
                    }
                } else {
                    serviceUuids = null;
                }
            } else {
                serviceUuids = null;
            }
            try {
                // A null array lets the adapter scan without a service filter. A non-null array
                // limits results to devices advertising those services.
                return bluetoothAdapter.startLeScan(serviceUuids, scanCallback);
            } catch (Exception e) {
                AppLogger.warn((String) MethodInvoker.invoke(e, MethodInvoker.EXCEPTION_MESSAGE, new Object[0]));
                return false;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Casts to the caller-inferred T. The cast is unchecked and erased, so the throwable
     * propagates as-is without being wrapped. The RuntimeException return type lets callers write
     * throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
