/*
 * Drives a GATT link one characteristic at a time, on top of BaseGattConnection. checkServices
 * scans two short-ID ranges of the primary service: 0xFFC0-0xFFCF goes into pendingWrites and
 * 0xFFE0-0xFFEF into pendingReads. onServicesDiscovered then enables the four inherited
 * characteristics and writes to each collected one, stepping the connection state through numeric
 * codes, and afterwards empties both lists. onCharacteristicRead matches each read UUID against a
 * fixed chain of known UUIDs, hands the bytes to the matching parser method and then calls
 * signalOperationDone. Every method wraps its body in a catch that rethrows through sneakyThrow,
 * so checked exceptions from reflective calls reach the caller unchanged.
 */
package unnamed;

import app.core.StringTable;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.UUID;

/**
 * GattCharacteristicDispatcher handles GATT operations with characteristic-level granularity.
 */
public final class GattCharacteristicDispatcher extends BaseGattConnection {

    // ═══════════════════════════════════════════════════════════════════════════
    // Constructor
    // ═══════════════════════════════════════════════════════════════════════════

    /**
     * Creates a GattCharacteristicDispatcher for per-characteristic operations.
     *
     * @param deviceId Device identifier
     * @param config Connection configuration
     * @param macAddress Device address
     * @param gatt BluetoothGatt connection handle
     * @param primaryService Primary GATT service
     * @param secondaryService Secondary GATT service
     * @param stateListener Connection state callback
     */
    public GattCharacteristicDispatcher(int deviceId,
                                ConnectConfig config,
                                String macAddress,
                                BluetoothGatt gatt,
                                BluetoothGattService primaryService,
                                BluetoothGattService secondaryService,
                                BaseGattConnection.ConnectionStateListener stateListener) {
        // The base constructor runs first, so setupNotifications below sees whatever the base
        // constructor left in the inherited secondaryService and auxCharacteristic.
        super(deviceId, config, macAddress, gatt, primaryService, secondaryService, stateListener);
        // The override below is called while the object is built, so its channel entries are added
        // after the ones the base setupNotifications adds.
        setupNotifications();
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // Override Methods
    // ═══════════════════════════════════════════════════════════════════════════

    /**
     * Collects the characteristics 0xFFC0-0xFFCF and 0xFFE0-0xFFEF of the primary
     * service, stopping each range at the first one that is missing.
     *
     * @return true if the base check passed
     */
    @Override
    public boolean checkServices() {
        // Any Throwable from the base check or from the reflective lookups, checked or not, is
        // rethrown unchanged by sneakyThrow in the catch at the end.
        try {
            if (!super.checkServices()) {
                // When the base check fails, the result comes from a value resolved out of
                // StringTable: true if it parses above 1, false otherwise. A value that is not a
                // number throws NumberFormatException, which leaves through the catch.
                if (Integer.parseInt(StringTable.resolveIndex(-1152437442, -2038792950, new byte[0], 203899345, false)) > 1) {
                    return true;
                }
                return false;
            }
            // Iterate 0xFFC0-0xFFCF range to check for characteristic presence
            int firstShortId = Integer.parseInt(StringTable.resolveCount(-1886783186, new byte[0], -649289524, 1659184120, -308138956, false)) <= 0xFFC1 ? 0xFFC0 : 0xFFC1;
            // The upper bound, 0xFFCE or 0xFFCF, is chosen the same way and is resolved again on
            // every pass, because it sits in the loop condition.
            for (int shortId = firstShortId; shortId <= (Integer.parseInt(StringTable.resolveTag(-1960826990, new byte[0], 1939888403, false)) <= 0xFFCE ? 0xFFCE : 0xFFCF); shortId++) {
                // UuidUtil.fromShortId turns the 16-bit short ID into the UUID object that
                // primaryService is queried with.
                UUID uuid = UuidUtil.fromShortId(shortId);
                // Both the length of this argument array and the slot the UUID is stored in come
                // from resolved StringTable values. The lookup gets the UUID as its one argument
                // only when they give length 1 and slot 0.
                Object[] lookupArgs = new Object[Integer.parseInt(StringTable.resolveCount(-952497192, new byte[0], 946431518, -731986104, 1941631030, false)) > 0 ? 1 : 0];
                lookupArgs[Integer.parseInt(StringTable.resolveIndex(-1152437442, -2038792950, new byte[0], 203899345, false)) > 1 ? 1 : 0] = uuid;
                // MethodInvoker calls getCharacteristic on primaryService by reflection. A null
                // result means the service has no characteristic with this UUID.
                BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) MethodInvoker.invoke(primaryService, MethodInvoker.GET_CHARACTERISTIC, lookupArgs);
                if (characteristic != null) {
                    if (infoEnabled) {
                        Logger3.error((String)ReflectiveInvoker.invoke((StringBuilder)ReflectiveInvoker.invoke((StringBuilder)ReflectiveInvoker.invoke(new StringBuilder(), ReflectiveInvoker.APPEND_STRING, new Object[]{StringTable.resolveTag(502127616, new byte[0], 608664987, false)}), ReflectiveInvoker.APPEND_STRING, new Object[]{(String)ReflectiveInvoker.invoke(uuid, ReflectiveInvoker.UUID_TO_STRING, new Object[0])}), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
                    }
                    // Found characteristics are appended to pendingWrites in ascending short-ID
                    // order, and onServicesDiscovered later writes to them in that order.
                    ReflectiveInvoker.invoke(pendingWrites, ReflectiveInvoker.LIST_ADD, new Object[]{characteristic});
                } else {
                    if (infoEnabled) {
                        StringBuilder builder = new StringBuilder();
                        String prefix = StringTable.resolveName(new byte[0], 1578597005, -1631862943, 1276361705, false);
                        Object[] prefixArgs = new Object[Integer.parseInt(StringTable.resolveCount(-952497192, new byte[0], 946431518, -731986104, 1941631030, false)) > 0 ? 1 : 0];
                        prefixArgs[Integer.parseInt(StringTable.resolveIndex(-1152437442, -2038792950, new byte[0], 203899345, false)) > 1 ? 1 : 0] = prefix;
                        StringBuilder prefixed = (StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.APPEND_STRING, prefixArgs);
                        String uuidString = (String) ReflectiveInvoker.invoke(uuid, ReflectiveInvoker.UUID_TO_STRING, new Object[Integer.parseInt(StringTable.resolveIndex(-1152437442, -2038792950, new byte[0], 203899345, false)) > 1 ? 1 : 0]);
                        Object[] uuidArgs = new Object[Integer.parseInt(StringTable.resolveCount(-952497192, new byte[0], 946431518, -731986104, 1941631030, false)) > 0 ? 1 : 0];
                        uuidArgs[Integer.parseInt(StringTable.resolveIndex(-1152437442, -2038792950, new byte[0], 203899345, false)) > 1 ? 1 : 0] = uuidString;
                        Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(prefixed, ReflectiveInvoker.APPEND_STRING, uuidArgs), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
                    }
                    // The scan stops at the first gap. If 0xFFC0 and 0xFFC1 are present and 0xFFC2
                    // is missing, only those two are collected, and 0xFFC3 onward is never looked
                    // up even if present. The missing UUID is logged first when infoEnabled is
                    // set.
                    break;
                }
            }
            // The second range is fixed at 0xFFE0-0xFFEF and has no resolved bounds; it fills
            // pendingReads under the same stop-at-first-gap rule.
            for (int uuid = 0xFFE0; uuid <= 0xFFEF; uuid++) {
                UUID uuidObj = UuidUtil.fromShortId(uuid);
                BluetoothGattCharacteristic bluetoothGattCharacteristic = (BluetoothGattCharacteristic)MethodInvoker.invoke(primaryService, MethodInvoker.GET_CHARACTERISTIC, new Object[]{uuidObj});
                if (bluetoothGattCharacteristic != null) {
                    Logger3.errorIf(infoEnabled, (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(new StringBuilder(), ReflectiveInvoker.APPEND_STRING, new Object[]{StringTable.resolveCount(-1242596072, new byte[0], 618348653, 1942848498, -1056860448, false)}), ReflectiveInvoker.APPEND_STRING, new Object[]{(String) ReflectiveInvoker.invoke(uuidObj, ReflectiveInvoker.UUID_TO_STRING, new Object[0])}), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
                    ReflectiveInvoker.invoke(pendingReads, ReflectiveInvoker.LIST_ADD, new Object[]{bluetoothGattCharacteristic});
                } else {
                    Logger3.errorIf(infoEnabled, (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(new StringBuilder(), ReflectiveInvoker.APPEND_STRING, new Object[]{StringTable.resolveValue(-2129832582, 1895088254, 169698238, -908720334, new byte[0], false)}), ReflectiveInvoker.APPEND_STRING, new Object[]{(String) ReflectiveInvoker.invoke(uuidObj, ReflectiveInvoker.UUID_TO_STRING, new Object[0])}), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
                    // Same rule: if 0xFFE0 itself is missing, pendingReads gets nothing from this
                    // scan.
                    break;
                }
            }
            // Once the base check has passed, the method returns true whatever the scans found,
            // even nothing. Empty lists only mean the later loops in onServicesDiscovered do no
            // writes.
            return true;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only lets the compiler treat
            // this path as ending the method.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Enables the known characteristics and the collected per-characteristic ones,
     * reporting each step through the connection state.
     */
    @Override
    public void onServicesDiscovered() {
        try {
            // The base discovery handling runs first. The four inherited characteristic fields
            // tested below may be null, and each null one is skipped along with its state code.
            super.onServicesDiscovered();
            // Each code passed to updateConnectionState marks one step: 257 at the start, 258 to
            // 261 before the four inherited characteristics, 266 and 267 before each collected
            // write, and finally 2 on status failure or 1 on completion.
            updateConnectionState(257);
            if (writeCharacteristic != null) {
                updateConnectionState(258);
                // The inherited writeCharacteristic method is called with the field of the same
                // name. Its boolean result is only logged, so false here does not stop the
                // sequence.
                boolean notificationEnabledwriteCharacteristic =  writeCharacteristic(writeCharacteristic);
                StringBuilder builder = new StringBuilder();
                String prefix = StringTable.resolveKey(636827583, 2069087592, new byte[0], false);
                Object[] prefixArgs = new Object[Integer.parseInt(StringTable.resolveCount(-952497192, new byte[0], 946431518, -731986104, 1941631030, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringTable.resolveIndex(-1152437442, -2038792950, new byte[0], 203899345, false)) > 1 ? 1 : 0] = prefix;
                StringBuilder prefixed = (StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.APPEND_STRING, prefixArgs);
                Object[] resultArgs = new Object[Integer.parseInt(StringTable.resolveCount(-952497192, new byte[0], 946431518, -731986104, 1941631030, false)) > 0 ? 1 : 0];
                resultArgs[Integer.parseInt(StringTable.resolveIndex(-1152437442, -2038792950, new byte[0], 203899345, false)) > 1 ? 1 : 0] = notificationEnabledwriteCharacteristic;
                Logger3.errorIf(warnEnabled, (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(prefixed, ReflectiveInvoker.APPEND_BOOLEAN, resultArgs), ReflectiveInvoker.BUILDER_TO_STRING, new Object[Integer.parseInt(StringTable.resolveIndex(-1152437442, -2038792950, new byte[0], 203899345, false)) > 1 ? 1 : 0]));
            }
            if (indicateCharacteristic != null) {
                updateConnectionState(259);
                // As in the step before, a false result from this call is only logged.
                boolean notificationEnabledindicateCharacteristic = writeCharacteristic(indicateCharacteristic);
                StringBuilder builder = new StringBuilder();
                String prefix = StringTable.resolveLabel(-297605456, new byte[0], 117907725, -1697478729, false);
                Object[] prefixArgs = new Object[Integer.parseInt(StringTable.resolveCount(-952497192, new byte[0], 946431518, -731986104, 1941631030, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringTable.resolveIndex(-1152437442, -2038792950, new byte[0], 203899345, false)) > 1 ? 1 : 0] = prefix;
                StringBuilder prefixed = (StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.APPEND_STRING, prefixArgs);
                Object[] resultArgs = new Object[Integer.parseInt(StringTable.resolveCount(-952497192, new byte[0], 946431518, -731986104, 1941631030, false)) > 0 ? 1 : 0];
                resultArgs[Integer.parseInt(StringTable.resolveIndex(-1152437442, -2038792950, new byte[0], 203899345, false)) > 1 ? 1 : 0] = notificationEnabledindicateCharacteristic;
                Logger3.errorIf(warnEnabled, (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(prefixed, ReflectiveInvoker.APPEND_BOOLEAN, resultArgs), ReflectiveInvoker.BUILDER_TO_STRING, new Object[Integer.parseInt(StringTable.resolveIndex(-1152437442, -2038792950, new byte[0], 203899345, false)) > 1 ? 1 : 0]));
            }
            if (statusCharacteristic != null) {
                updateConnectionState(260);
                boolean notificationEnabledstatusCharacteristic = writeCharacteristic(statusCharacteristic);
                Logger3.errorIf(warnEnabled, (String)ReflectiveInvoker.invoke((StringBuilder)ReflectiveInvoker.invoke((StringBuilder)ReflectiveInvoker.invoke(new StringBuilder(), ReflectiveInvoker.APPEND_STRING, new Object[]{StringTable.resolveTag(-1617528377, new byte[0], 142437901, false)}), ReflectiveInvoker.APPEND_BOOLEAN, new Object[]{notificationEnabledstatusCharacteristic}), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
                // The status characteristic is the only one whose failure aborts. Both collected
                // lists are cleared, state 2 is reported and the method returns, so neither the
                // control characteristic nor any collected characteristic is written.
                if (!notificationEnabledstatusCharacteristic) {
                    // Clearing here keeps these entries from being written by a later call; in
                    // this class the lists are filled only by checkServices.
                    MethodInvoker.invoke(pendingWrites, MethodInvoker.LIST_CLEAR, new Object[0]);
                    MethodInvoker.invoke(pendingReads, MethodInvoker.LIST_CLEAR, new Object[0]);
                    updateConnectionState(2);
                    return;
                }
            }
            // The control characteristic's result is only logged, like those before the status
            // check.
            if (controlCharacteristic != null) {
                updateConnectionState(261);
                boolean notificationEnabledcontrolCharacteristic = writeCharacteristic(controlCharacteristic);
                Logger3.errorIf(warnEnabled, (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder)ReflectiveInvoker.invoke(new StringBuilder(), ReflectiveInvoker.APPEND_STRING, new Object[]{StringTable.resolveCode(-99349884, 1117260086, 1274867487, new byte[0], 1606096056, false)}), ReflectiveInvoker.APPEND_BOOLEAN, new Object[]{notificationEnabledcontrolCharacteristic}), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
            }
            // pendingWrites is walked with reflective iterator, hasNext and next calls, in the
            // order checkServices added the entries.
            Iterator pendingWritesIterator = (Iterator) ReflectiveInvoker.invoke(pendingWrites, ReflectiveInvoker.ITERATOR, new Object[0]);
            while ((Boolean) ReflectiveInvoker.invoke(pendingWritesIterator, ReflectiveInvoker.HAS_NEXT_METHOD, new Object[0])) {
                BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) ReflectiveInvoker.invoke(pendingWritesIterator, ReflectiveInvoker.NEXT_METHOD, new Object[0]);
                // The UUID is reduced to its short ID so the range test below can select the
                // characteristic. The ID is also logged through a format string.
                int toShortId2 = UuidUtil.toShortId((UUID) MethodInvoker.invoke(characteristic, MethodInvoker.GET_UUID, new Object[0]));
                Logger3.errorIf(infoEnabled, (String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT, new Object[]{StringTable.resolveValue(-1356155363, 1636960487, -1375480700, -1880071093, new byte[0], false), new Object[]{(Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF, new Object[]{toShortId2})}}));
                // Only short IDs 0xFFC0-0xFFCF get state 266 and a write. Any other entry is
                // passed over after the log line.
                if (toShortId2 >= 0xFFC0) {
                    if (toShortId2 <= 0xFFCF) {
                        updateConnectionState(266);
                        // writeCharacteristicWithType is called with true for each entry. Its
                        // result is only logged, and false does not end the loop.
                        boolean written = writeCharacteristicWithType(characteristic, true);
                        Logger3.errorIf(infoEnabled, (String) ReflectiveInvoker.invoke((StringBuilder)ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(new StringBuilder(), ReflectiveInvoker.APPEND_STRING, new Object[]{StringTable.resolveCode(774188827, -2095936603, -1224607419, new byte[0], 1425045601, false)}), ReflectiveInvoker.APPEND_BOOLEAN, new Object[]{written}), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
                    }
                }
            }
            // The same walk over pendingReads accepts only short IDs 0xFFE0-0xFFEF and reports
            // state 267 before each write.
            Iterator pendingReadsIterator = (Iterator) ReflectiveInvoker.invoke(pendingReads, ReflectiveInvoker.ITERATOR, new Object[0]);
            while ((Boolean) ReflectiveInvoker.invoke(pendingReadsIterator, ReflectiveInvoker.HAS_NEXT_METHOD, new Object[0])) {
                BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) ReflectiveInvoker.invoke(pendingReadsIterator, ReflectiveInvoker.NEXT_METHOD, new Object[0]);
                int toShortId3 = UuidUtil.toShortId((UUID) MethodInvoker.invoke(characteristic, MethodInvoker.GET_UUID, new Object[0]));
                Logger3.errorIf(infoEnabled, (String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT, new Object[]{StringTable.resolveValue(-1356155363, 1636960487, -1375480700, -1880071093, new byte[0], false), new Object[]{(Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF, new Object[]{toShortId3})}}));
                if (toShortId3 >= 0xFFE0) {
                    if (toShortId3 <= 0xFFEF) {
                        updateConnectionState(267);
                        boolean written = writeCharacteristicWithType(characteristic, true);
                        Logger3.warnIf(warnEnabled, (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(new StringBuilder(), ReflectiveInvoker.APPEND_STRING, new Object[]{StringTable.resolveText(1133633512, 1314311414, -1641943685, new byte[0], false)}), ReflectiveInvoker.APPEND_BOOLEAN, new Object[]{written}), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
                    }
                }
            }
            // The parser's toString output is built into the message only when infoEnabled is set,
            // and before the lists are cleared.
            if (infoEnabled) {
                Logger3.info((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(new StringBuilder(), ReflectiveInvoker.APPEND_STRING, new Object[]{StringTable.resolveCode(638371824, -506992552, 1936409100, new byte[0], -196605418, false)}), ReflectiveInvoker.APPEND_STRING, new Object[]{getParser().toString()}), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
            }
            // Both lists are emptied after use, so a repeated discovery writes these
            // characteristics again only if checkServices collects them again.
            MethodInvoker.invoke(pendingWrites, MethodInvoker.LIST_CLEAR, new Object[0]);
            MethodInvoker.invoke(pendingReads, MethodInvoker.LIST_CLEAR, new Object[0]);
            // State 1 is reached only when no status failure stopped the sequence and no exception
            // was thrown.
            updateConnectionState(1);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Adds channel entries for the secondary service and the auxiliary characteristic.
     */
    @Override
    public void setupNotifications() {
        try {
            // The base channel entries are added first, so the entries below follow them in
            // channelList.
            super.setupNotifications();

            if (secondaryService != null) {
                // A present secondary service contributes one ChannelEntry built with 16.
                ChannelEntry entry = new ChannelEntry(16);
                Object[] addArgs = new Object[Integer.parseInt(StringTable.resolveCount(-952497192, new byte[0], 946431518, -731986104, 1941631030, false)) > 0 ? 1 : 0];
                addArgs[Integer.parseInt(StringTable.resolveIndex(-1152437442, -2038792950, new byte[0], 203899345, false)) > 1 ? 1 : 0] = entry;
                ReflectiveInvoker.invoke(channelList, ReflectiveInvoker.LIST_ADD, addArgs);
            }
            if (auxCharacteristic != null) {
                // The auxiliary characteristic contributes one ChannelEntry whose argument, 1 or
                // 0, comes from a resolved StringTable value. When both are present it is added
                // after the secondary-service entry.
                ChannelEntry entry = new ChannelEntry(Integer.parseInt(StringTable.resolveIndex(-1152437442, -2038792950, new byte[0], 203899345, false)) > 1 ? 1 : 0);
                Object[] addArgs = new Object[Integer.parseInt(StringTable.resolveCount(-952497192, new byte[0], 946431518, -731986104, 1941631030, false)) > 0 ? 1 : 0];
                addArgs[Integer.parseInt(StringTable.resolveIndex(-1152437442, -2038792950, new byte[0], 203899345, false)) > 1 ? 1 : 0] = entry;
                ReflectiveInvoker.invoke(channelList, ReflectiveInvoker.LIST_ADD, addArgs);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Routes the data of a read characteristic by its UUID.
     *
     * @param gatt BluetoothGatt connection handle
     * @param characteristic The GATT characteristic that was read
     * @param data Raw data from the characteristic
     * @param status GATT status of the read
     */
    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] data, int status) {
        try {
            // The base read handling runs before any routing here.
            super.onCharacteristicRead(gatt, characteristic, data, status);
            // The characteristic's UUID, read by reflection, drives every branch below. The size
            // of the argument array comes from a resolved StringTable value.
            UUID uuid = (UUID) MethodInvoker.invoke(characteristic, MethodInvoker.GET_UUID, new Object[Integer.parseInt(StringTable.resolveIndex(-1152437442, -2038792950, new byte[]{-4}, 203899345, false)) > 1 ? 1 : 0]);
            Logger3.errorIf(warnEnabled, StringTable.resolveValue(-911014154, 974570569, 1007719889, -30854062, new byte[0], false));
            // A failed read is logged with its status code. What happens next depends on which
            // characteristic failed.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Logger3.verboseIf(warnEnabled, (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(new StringBuilder(), ReflectiveInvoker.APPEND_STRING, new Object[]{StringTable.resolveName(new byte[0], -1589500492, 179560573, -1089011833, false)}), ReflectiveInvoker.APPEND_INT, new Object[]{status}), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
                // A failed read of GattStatus.FIRST sets state 2 and calls signalOperationDone.
                // For any other UUID the method logs and returns here without calling
                // signalOperationDone.
                if (!(Boolean) MethodInvoker.invoke(GattStatus.FIRST, MethodInvoker.EQUALS, new Object[]{uuid})) {
                    Logger3.info(StringTable.resolveIndex(1205960839, 1998964531, new byte[0], 1531198860, false));
                    return;
                }
                updateConnectionState(2);
                signalOperationDone();
                return;
            }
            // length copies data.length so the decoders below can test sizes without touching
            // data.
            int length;
            if (data != null) {
                length = data.length;
            } else if (Integer.parseInt(StringTable.resolveIndex(-1152437442, -2038792950, new byte[0], 203899345, false)) > 1) {
                length = 1;
            } else {
                length = 0;
            }
            Object[] pairArgs = new Object[Integer.parseInt(StringTable.resolveCount(-952497192, new byte[0], 946431518, -731986104, 1941631030, false)) > 0 ? 1 : 0];
            pairArgs[Integer.parseInt(StringTable.resolveIndex(-1152437442, -2038792950, new byte[0], 203899345, false)) > 1 ? 1 : 0] = uuid;
            // UUIDs are matched by calling equals on each known constant with the read UUID as
            // argument, in a fixed order. The first match wins and later constants are not tested.
            if ((Boolean) MethodInvoker.invoke(UuidPair.secondUuid, MethodInvoker.EQUALS, pairArgs)) {
                // Data from UuidPair.secondUuid goes to the inherited processData, not to the
                // parser.
                processData(data);
            } else {
                // Characteristic-specific routing logic handles per-characteristic data
                Object[] serviceArgs = new Object[Integer.parseInt(StringTable.resolveCount(-952497192, new byte[0], 946431518, -731986104, 1941631030, false)) > 0 ? 1 : 0];
                serviceArgs[Integer.parseInt(StringTable.resolveIndex(-1152437442, -2038792950, new byte[0], 203899345, false)) > 1 ? 1 : 0] = uuid;
                // A read of ServiceIds.quinaryUuid is logged as a hex string and then passed to
                // the parser's processWithFlag.
                if ((Boolean) MethodInvoker.invoke(ServiceIds.quinaryUuid, MethodInvoker.EQUALS, serviceArgs)) {
                    StringBuilder builder = new StringBuilder();
                    String prefix = StringTable.resolveTag(1026883451, new byte[0], 726197579, false);
                    Object[] prefixArgs = new Object[Integer.parseInt(StringTable.resolveCount(-952497192, new byte[0], 946431518, -731986104, 1941631030, false)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringTable.resolveIndex(-1152437442, -2038792950, new byte[0], 203899345, false)) > 1 ? 1 : 0] = prefix;
                    StringBuilder prefixed = (StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.APPEND_STRING, prefixArgs);
                    String hex = HexUtils.bytesToHexString(data);
                    Object[] hexArgs = new Object[Integer.parseInt(StringTable.resolveCount(-952497192, new byte[0], 946431518, -731986104, 1941631030, false)) > 0 ? 1 : 0];
                    hexArgs[Integer.parseInt(StringTable.resolveIndex(-1152437442, -2038792950, new byte[0], 203899345, false)) > 1 ? 1 : 0] = hex;
                    Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(prefixed, ReflectiveInvoker.APPEND_STRING, hexArgs), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
                    getParser().processWithFlag(data);
                } else {
                    // GattStatus.FIRST, the same UUID whose failed read sets state 2 above, feeds
                    // loadSettingsB when the read succeeds.
                    boolean characteristicread = (boolean)MethodInvoker.invoke(GattStatus.FIRST, MethodInvoker.EQUALS, new Object[]{uuid});
                    if (characteristicread) {
                        Logger3.errorIf(infoEnabled, StringTable.resolveLabel(-519505940, new byte[0], 842977062, 1151883295, false));
                        getParser().loadSettingsB(data);
                    } else {
                        // Chain of UUID checks for routing
                        characteristicread = (boolean)MethodInvoker.invoke(GattStatus.SECOND, MethodInvoker.EQUALS, new Object[]{uuid});
                        if (characteristicread) {
                            // GattStatus.SECOND hands its bytes unchanged to readAddress.
                            getParser().readAddress(data);
                        } else {
                            boolean mark = (boolean)MethodInvoker.invoke(GattStatus.THIRD, MethodInvoker.EQUALS, new Object[]{uuid});
                            if (mark) {
                                if (length > 0) {
                                    // The bytes are wrapped and read little-endian from offset 0.
                                    // An empty array is skipped by the length test above.
                                    ByteBuffer byteBuffer = (ByteBuffer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.BYTE_BUFFER_WRAP, new Object[]{data});
                                    byteBuffer = (ByteBuffer) ReflectiveInvoker.invoke(byteBuffer, ReflectiveInvoker.BYTE_ORDER, new Object[]{ByteOrder.LITTLE_ENDIAN});
                                    if (length == 2) {
                                        // Two bytes are read as an unsigned 16-bit value. Bytes
                                        // 0x34, 0x12 give 0x1234, which is 4660, and 0xFF, 0xFF
                                        // give 65535 rather than -1.
                                        getParser().setMark(Short.valueOf((short)ReflectiveInvoker.invoke(byteBuffer, ReflectiveInvoker.GET_SHORT, new Object[]{0})).intValue() & 0xFFFF);
                                    } else if (length >= 4) {
                                        // Four or more bytes are read as an int and masked to the
                                        // low 16 bits, so 0x78, 0x56, 0x34, 0x12 give 0x12345678
                                        // masked to 0x5678. Lengths 1 and 3 set no mark.
                                        getParser().setMark(((Integer) ReflectiveInvoker.invoke(byteBuffer, ReflectiveInvoker.GET_INT, new Object[]{0})).intValue() & 0xFFFF);
                                    }
                                }
                            } else {
                                mark = (boolean)MethodInvoker.invoke(GattStatus.FOURTH, MethodInvoker.EQUALS, new Object[]{uuid});
                                if (mark) {
                                    if (length > 0) {
                                        ByteBuffer byteBuffer = (ByteBuffer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.BYTE_BUFFER_WRAP, new Object[]{data});
                                        byteBuffer = (ByteBuffer) ReflectiveInvoker.invoke(byteBuffer, ReflectiveInvoker.BYTE_ORDER, new Object[]{ByteOrder.LITTLE_ENDIAN});
                                        if (length == 2) {
                                            getParser().setChannel(Short.valueOf((short) ReflectiveInvoker.invoke(byteBuffer, ReflectiveInvoker.GET_SHORT, new Object[]{0})).intValue() & 0xFFFF);
                                        } else if (length >= 4) {
                                            // Unlike the mark, four or more bytes go to setChannel
                                            // as the full signed int with no mask, so four 0xFF
                                            // bytes give -1. Two bytes are still read unsigned.
                                            getParser().setChannel(((Integer) ReflectiveInvoker.invoke(byteBuffer, ReflectiveInvoker.GET_INT, new Object[]{0})).intValue());
                                        }
                                    }
                                } else {
                                    mark = (boolean)MethodInvoker.invoke(GattStatus.FIFTH, MethodInvoker.EQUALS, new Object[]{uuid});
                                    if (mark) {
                                        if (length > 0) {
                                            ByteBuffer byteBuffer = (ByteBuffer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.BYTE_BUFFER_WRAP, new Object[]{data});
                                            byteBuffer = (ByteBuffer) ReflectiveInvoker.invoke(byteBuffer, ReflectiveInvoker.BYTE_ORDER, new Object[]{ByteOrder.LITTLE_ENDIAN});
                                            if (length == 1) {
                                                // A single byte is passed signed, so 0xFF gives -1,
                                                // while two bytes are passed unsigned, 0xFF, 0xFF
                                                // giving 65535. Three or more bytes set no level.
                                                getParser().setLevel(Byte.valueOf((byte) ReflectiveInvoker.invoke(byteBuffer, ReflectiveInvoker.GET_BYTE, new Object[]{0})).intValue());
                                            } else if (length == 2) {
                                                getParser().setLevel(Short.valueOf((short) ReflectiveInvoker.invoke(byteBuffer, ReflectiveInvoker.GET_SHORT, new Object[]{0})).intValue()& 0xFFFF);
                                            }
                                        }
                                    } else {
                                        // UUIDs matching none of the named constants are routed by
                                        // short-ID range, and IDs outside both ranges are ignored.
                                        int shortId = UuidUtil.toShortId(uuid);
                                        if (shortId >= 0xFFE0 && shortId <= 0xFFEF) {
                                            Logger3.errorIf(warnEnabled, StringTable.resolveCode(-2075949040, 857931885, 26565578, new byte[0], -806322247, false));
                                            // Reads from the 0xFFE0-0xFFEF range go to
                                            // processBulkData after a log line.
                                            getParser().processBulkData(data);
                                        } else if (shortId >= 0xFFC0 && shortId <= 0xFFCF) {
                                            // Reads from the 0xFFC0-0xFFCF range are stored
                                            // through addRecord together with their short ID, so a
                                            // read of 0xFFC3 is recorded under 0xFFC3.
                                            getParser().addRecord(shortId, data);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every successful read, matched or not, ends here with signalOperationDone. An
            // exception thrown earlier skips this call.
            signalOperationDone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown as
        // is, and a checked exception escapes without a throws clause at the call site.
        throw (T) thrown;
    }

}
