/*
 * Runs one BLE session on top of BaseGattConnection: it finds characteristics on the primary
 * service, drives a fixed sequence of characteristic operations, and routes read results and
 * notifications into the parser returned by getParser(). discoverCharacteristics fills three
 * characteristic fields and two queues: pendingWrites takes hits in 0xFFC0-0xFFCF and pendingReads
 * takes hits in 0xFFE0-0xFFEF. applyConfiguration drains and clears those queues, so discovery has
 * to run before it. Each step of that sequence reports a numbered state through
 * updateConnectionState. Most library calls go through Invoker or GattInvoker with a method id and
 * an argument array instead of direct calls. The two callbacks call signalOperationDone to mark a
 * finished operation.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.UUID;

/**
 * GATT session that looks up three extra data characteristics and the numbered
 * channel characteristics 0xFFC0-0xFFCF and 0xFFE0-0xFFEF, and subscribes to them.
 */
public final class GattSessionDevice extends BaseGattConnection {

    /**
     * Found under GattUuids.quaternaryUuid and written only when the parser mode is 0; a
     * successful read of that UUID sets the parser channel.
     */
    public BluetoothGattCharacteristic secondaryCharacteristic;

    /**
     * Found under GattUuids.tertiaryUuid and written only in parser mode 0; a successful read of
     * that UUID sets the parser mark.
     */
    public BluetoothGattCharacteristic primaryCharacteristic3;

    /**
     * Found under GattUuids.quinaryUuid and written only in parser mode 0; a successful read of
     * that UUID sets the parser level.
     */
    public BluetoothGattCharacteristic tertiaryCharacteristic;

    public boolean initialized = false;

    /**
     * The base class receives every argument, and this subclass then registers its own packet
     * buffers.
     */
    public GattSessionDevice(int deviceType, ConnectConfig config,
            String deviceAddress, BluetoothGatt gatt,
            BluetoothGattService primaryService,
            BluetoothGattService secondaryService,
            ConnectionStateListener stateListener) {
        super(deviceType, config, deviceAddress, gatt,
                primaryService, secondaryService, stateListener);

        // This runs after super() and the field initializers, so the override below sees
        // secondaryService and auxiliaryChannel as the base constructor left them.
        setupNotifications();
    }

    // ==================================================================
    //  Characteristic discovery
    // ==================================================================

    @Override
    public boolean discoverCharacteristics() {
        // Each method catches Throwable only to pass it to rethrow, which throws it unchanged, so
        // exceptions reach the caller as they were raised.
        try {
            // When base discovery fails, nothing in this class is looked up, and the result rests
            // on a parsed decoded string compared with 1.
            if (!super.discoverCharacteristics()) {
                return Integer.parseInt(EncodedStrings.decode(-2090509284, new byte[]{}, -1717554161, false)) > 1;
            }

            // All three lookups are optional: a missing characteristic is only logged and leaves
            // its field null, which later makes applyConfiguration skip it.
            UUID primaryUuid = GattUuids.tertiaryUuid;
            int getCharacteristicId = GattInvoker.getCharacteristicId;
            // The length and slot of the one-element argument arrays come from ternaries over
            // parsed decoded strings; each ternary can only yield 0 or 1.
            Object[] primaryArgs = new Object[Integer.parseInt(EncodedStrings.decode(new byte[]{}, -221062435,
                    -1329392701, -653269643, false)) > 0 ? 1 : 0];
            primaryArgs[Integer.parseInt(EncodedStrings.decode(-2090509284, new byte[]{}, -1717554161, false)) > 1
                    ? 1 : 0] = primaryUuid;
            // The lookup runs through GattInvoker with the getCharacteristic method id on
            // primaryService, never on secondaryService.
            primaryCharacteristic3 =
                    (BluetoothGattCharacteristic) GattInvoker.invoke(primaryService, getCharacteristicId, primaryArgs);
            // A null result logs a warning when warnEnabled is set; otherwise the UUID is logged
            // at debug level.
            if (primaryCharacteristic3 == null) {
                if (warnEnabled) {
                    AppLog.warn(EncodedStrings.decode(-1931732209,
                            new byte[]{}, -2041125029, -43759456, -1991874531, false));
                }
            } else if (debugEnabled) {
                // The debug line is a decoded prefix followed by the UUID, built by chaining
                // Invoker append and toString calls on a StringBuilder.
                StringBuilder builder = new StringBuilder();
                String prefix = EncodedStrings.decode(105511891,
                        new byte[]{}, -559154768, 1041795204, false);
                int appendStringId = Invoker.appendStringId;
                Object[] prefixArgs = new Object[Integer.parseInt(EncodedStrings.decode(new byte[]{}, -221062435,
                        -1329392701, -653269643, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(EncodedStrings.decode(-2090509284, new byte[]{}, -1717554161, false)) > 1
                        ? 1 : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) Invoker.invoke(builder, appendStringId, prefixArgs);
                int appendObjectId = Invoker.appendObjectId;
                Object[] uuidArgs = new Object[Integer.parseInt(EncodedStrings.decode(new byte[]{}, -221062435,
                        -1329392701, -653269643, false)) > 0 ? 1 : 0];
                uuidArgs[Integer.parseInt(EncodedStrings.decode(-2090509284, new byte[]{}, -1717554161, false)) > 1
                        ? 1 : 0] = primaryUuid;
                AppLog.debug((String) Invoker.invoke(
                        (StringBuilder) Invoker.invoke(withPrefix, appendObjectId, uuidArgs), Invoker.toStringId,
                        new Object[Integer.parseInt(EncodedStrings.decode(-2090509284, new byte[]{}, -1717554161,
                                false)) > 1 ? 1 : 0]));
            }

            // The same lookup is repeated for the next UUID, reusing the method id fetched above.
            UUID secondaryUuid = GattUuids.quaternaryUuid;
            Object[] secondaryArgs = new Object[Integer.parseInt(EncodedStrings.decode(new byte[]{}, -221062435,
                    -1329392701, -653269643, false)) > 0 ? 1 : 0];
            secondaryArgs[Integer.parseInt(EncodedStrings.decode(-2090509284, new byte[]{}, -1717554161, false)) > 1
                    ? 1 : 0] = secondaryUuid;
            secondaryCharacteristic =
                    (BluetoothGattCharacteristic) GattInvoker.invoke(primaryService, getCharacteristicId, secondaryArgs);
            if (secondaryCharacteristic == null) {
                if (warnEnabled) {
                    AppLog.warn(EncodedStrings.decode(1051549406,
                            new byte[]{}, -1523849152, -336227105, false));
                }
            } else if (debugEnabled) {
                StringBuilder builder = new StringBuilder();
                String prefix = EncodedStrings.decode(-1979660792, -790975762,
                        new byte[]{}, -1058145174, false);
                AppLog.debug((String) Invoker.invoke((StringBuilder) Invoker.invoke((StringBuilder) Invoker.invoke(
                        builder, Invoker.appendStringId, new Object[]{prefix}), Invoker.appendObjectId,
                        new Object[]{secondaryUuid}), Invoker.toStringId, new Object[0]));
            }

            // Unlike the two lookups above, a miss here is logged through infoIf gated by
            // warnEnabled rather than through warn.
            UUID tertiaryUuid = GattUuids.quinaryUuid;
            tertiaryCharacteristic = (BluetoothGattCharacteristic) GattInvoker.invoke(primaryService,
                    getCharacteristicId, new Object[]{tertiaryUuid});
            if (tertiaryCharacteristic == null) {
                // The message is decoded even when warnEnabled is false, because the argument is
                // evaluated before infoIf runs.
                AppLog.infoIf(warnEnabled,
                        EncodedStrings.decode(-58873078, 859768603, -1142593168, -2098999713,
                                new byte[]{}, false));
            } else if (debugEnabled) {
                StringBuilder builder = new StringBuilder();
                String prefix = EncodedStrings.decode(new byte[]{}, -1924615953, 437263104, -1659482636,
                        -2053783276, false);
                AppLog.debug((String) Invoker.invoke((StringBuilder) Invoker.invoke((StringBuilder) Invoker.invoke(
                        builder, Invoker.appendStringId, new Object[]{prefix}), Invoker.appendObjectId,
                        new Object[]{tertiaryUuid}), Invoker.toStringId, new Object[0]));
            }

            // Channel characteristics 0xFFC0-0xFFCF, collected until the first missing one.
            for (int shortCode = 0xffc0; shortCode <= 0xffcf; shortCode++) {
                // Each code is expanded to a full UUID by UuidUtil.fromShortCode before the lookup
                // on primaryService.
                UUID channelUuid = UuidUtil.fromShortCode(shortCode);
                BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) GattInvoker.invoke(
                        primaryService, GattInvoker.getCharacteristicId, new Object[]{channelUuid});
                // Hits in this range are queued on pendingWrites, which applyConfiguration later
                // writes with writeCharacteristicWithType.
                if (characteristic != null) {
                    // The log line is built even when debugEnabled is false, since debugIf only
                    // gates the output.
                    StringBuilder builder = new StringBuilder();
                    String prefix = EncodedStrings.decode(93741326,
                            new byte[]{}, 1111091594, -484819200, 779583412, false);
                    int appendStringId = Invoker.appendStringId;
                    AppLog.debugIf(debugEnabled,
                            (String) Invoker.invoke((StringBuilder) Invoker.invoke((StringBuilder) Invoker.invoke(
                                    builder, appendStringId, new Object[]{prefix}), appendStringId,
                                    new Object[]{(String) Invoker.invoke(channelUuid, Invoker.uuidToStringId,
                                            new Object[0])}), Invoker.toStringId, new Object[0]));
                    ((Boolean) Invoker.invoke(pendingWrites, Invoker.addId, new Object[]{characteristic}))
                            .booleanValue();
                } else {
                    if (debugEnabled) {
                        StringBuilder builder = new StringBuilder();
                        String prefix = EncodedStrings.decode(new byte[]{}, 931112416,
                                -483956192, 704258790, -225586702, false);
                        int appendStringId = Invoker.appendStringId;
                        AppLog.debug((String) Invoker.invoke((StringBuilder) Invoker.invoke(
                                (StringBuilder) Invoker.invoke(builder, appendStringId, new Object[]{prefix}),
                                appendStringId, new Object[]{(String) Invoker.invoke(channelUuid,
                                        Invoker.uuidToStringId, new Object[0])}), Invoker.toStringId, new Object[0]));
                    }
                    // The scan stops at the first gap: if 0xFFC0 and 0xFFC1 exist but 0xFFC2 does
                    // not, only two entries are queued and 0xFFC3 onward is never looked up, even
                    // if present.
                    break;
                }
            }

            // Channel characteristics 0xFFE0-0xFFEF, collected until the first missing one.
            for (int shortCode = 0xffe0; shortCode <= 0xffef; shortCode++) {
                // This second range is scanned independently, so a gap in the first range does not
                // stop this scan.
                UUID channelUuid = UuidUtil.fromShortCode(shortCode);
                BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) GattInvoker.invoke(
                        primaryService, GattInvoker.getCharacteristicId, new Object[]{channelUuid});
                // Hits here go to pendingReads, not pendingWrites, and are logged through infoIf
                // instead of debugIf.
                if (characteristic != null) {
                    StringBuilder builder = new StringBuilder();
                    String prefix = EncodedStrings.decode(-503641675, -793813915,
                            new byte[]{}, 605828606,
                            -72412614, false);
                    int appendStringId = Invoker.appendStringId;
                    AppLog.infoIf(debugEnabled,
                            (String) Invoker.invoke((StringBuilder) Invoker.invoke((StringBuilder) Invoker.invoke(
                                    builder, appendStringId, new Object[]{prefix}), appendStringId,
                                    new Object[]{(String) Invoker.invoke(channelUuid, Invoker.uuidToStringId,
                                            new Object[0])}), Invoker.toStringId, new Object[0]));
                    ((Boolean) Invoker.invoke(pendingReads, Invoker.addId, new Object[]{characteristic}))
                            .booleanValue();
                } else {
                    // The miss message is built on every miss, but infoIf prints it only when
                    // debugEnabled is set.
                    StringBuilder builder = new StringBuilder();
                    String prefix = EncodedStrings.decode(984433735, 279359293, 1438573276, -1137976378,
                            new byte[]{}, false);
                    int appendStringId = Invoker.appendStringId;
                    AppLog.infoIf(debugEnabled,
                            (String) Invoker.invoke((StringBuilder) Invoker.invoke((StringBuilder) Invoker.invoke(
                                    builder, appendStringId, new Object[]{prefix}), appendStringId,
                                    new Object[]{(String) Invoker.invoke(channelUuid, Invoker.uuidToStringId,
                                            new Object[0])}), Invoker.toStringId, new Object[0]));
                    // As in the first range, the first missing code ends the scan.
                    break;
                }
            }

            // Discovery succeeds even if none of the extra or channel characteristics were found,
            // as long as base discovery succeeded.
            return true;
        } catch (Throwable thrown) {
            // The throw statement is never reached normally; it tells the compiler that control
            // ends here.
            throw rethrow(thrown);
        }
    }

    // ==================================================================
    //  applyConfiguration
    // ==================================================================

    @Override
    public void applyConfiguration() {
        try {
            // Base configuration runs first, and each step below then reports its own state number
            // before its operation.
            super.applyConfiguration();

            // State 257 is reported unconditionally, even if every characteristic below turns out
            // to be null.
            updateConnectionState(257);
            // The write, indicate, status and control characteristics come from the base class and
            // are handled in this fixed order, with states 258 to 261.
            if (writeCharacteristic != null) {
                updateConnectionState(258);
                // The result from writeCharacteristic is only logged for this step; a false result
                // does not stop the sequence.
                boolean success = writeCharacteristic(writeCharacteristic);
                StringBuilder builder = new StringBuilder();
                String prefix = EncodedStrings.decode(-771370572,
                        new byte[]{},
                        1706492891, -24048758, -1949634567, false);
                int appendStringId = Invoker.appendStringId;
                Object[] prefixArgs = new Object[Integer.parseInt(EncodedStrings.decode(new byte[]{}, -221062435,
                        -1329392701, -653269643, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(EncodedStrings.decode(-2090509284, new byte[]{}, -1717554161, false)) > 1
                        ? 1 : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) Invoker.invoke(builder, appendStringId, prefixArgs);
                int appendBooleanId = Invoker.appendBooleanId;
                Object[] successArgs = new Object[Integer.parseInt(EncodedStrings.decode(new byte[]{}, -221062435,
                        -1329392701, -653269643, false)) > 0 ? 1 : 0];
                successArgs[Integer.parseInt(EncodedStrings.decode(-2090509284, new byte[]{}, -1717554161, false)) > 1
                        ? 1 : 0] = success;
                AppLog.debugIf(debugEnabled,
                        (String) Invoker.invoke((StringBuilder) Invoker.invoke(withPrefix, appendBooleanId,
                                successArgs), Invoker.toStringId,
                                new Object[Integer.parseInt(EncodedStrings.decode(-2090509284, new byte[]{},
                                        -1717554161, false)) > 1 ? 1 : 0]));
            }

            if (indicateCharacteristic != null) {
                updateConnectionState(259);
                boolean success = writeCharacteristic(indicateCharacteristic);
                StringBuilder builder = new StringBuilder();
                String prefix = EncodedStrings.decode(-6018633, -399777011, 1607902674, -251294881,
                        new byte[]{}, false);
                int appendStringId = Invoker.appendStringId;
                Object[] prefixArgs = new Object[Integer.parseInt(EncodedStrings.decode(new byte[]{}, -221062435,
                        -1329392701, -653269643, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(EncodedStrings.decode(-2090509284, new byte[]{}, -1717554161, false)) > 1
                        ? 1 : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) Invoker.invoke(builder, appendStringId, prefixArgs);
                int appendBooleanId = Invoker.appendBooleanId;
                Object[] successArgs = new Object[Integer.parseInt(EncodedStrings.decode(new byte[]{}, -221062435,
                        -1329392701, -653269643, false)) > 0 ? 1 : 0];
                successArgs[Integer.parseInt(EncodedStrings.decode(-2090509284, new byte[]{}, -1717554161, false)) > 1
                        ? 1 : 0] = success;
                AppLog.debugIf(debugEnabled,
                        (String) Invoker.invoke((StringBuilder) Invoker.invoke(withPrefix, appendBooleanId,
                                successArgs), Invoker.toStringId,
                                new Object[Integer.parseInt(EncodedStrings.decode(-2090509284, new byte[]{},
                                        -1717554161, false)) > 1 ? 1 : 0]));
            }

            // Among the four base characteristics, only this step can end the sequence.
            if (statusCharacteristic != null) {
                updateConnectionState(260);
                boolean success = writeCharacteristic(statusCharacteristic);
                StringBuilder builder = new StringBuilder();
                String prefix = EncodedStrings.decode(new byte[]{}, -400551601, -707438005, -1747275004, false);
                AppLog.debugIf(debugEnabled,
                        (String) Invoker.invoke((StringBuilder) Invoker.invoke((StringBuilder) Invoker.invoke(
                                builder, Invoker.appendStringId, new Object[]{prefix}), Invoker.appendBooleanId,
                                new Object[]{success}), Invoker.toStringId, new Object[0]));
                // When the status write fails, both queues are emptied and state 2 is reported.
                // The control step, the mode-0 step, the queued channel writes and the final state
                // 1 are all skipped.
                if (!success) {
                    int clearId = GattInvoker.clearId;
                    GattInvoker.invoke(pendingWrites, clearId, new Object[0]);
                    GattInvoker.invoke(pendingReads, clearId, new Object[0]);
                    updateConnectionState(2);
                    return;
                }
            }

            // Control runs only after status has succeeded or was absent.
            if (controlCharacteristic != null) {
                updateConnectionState(261);
                boolean success = writeCharacteristic(controlCharacteristic);
                StringBuilder builder = new StringBuilder();
                String prefix = EncodedStrings.decode(437071137, -1943381701, 2067492392, 2031101896,
                        new byte[]{}, false);
                AppLog.debugIf(debugEnabled,
                        (String) Invoker.invoke((StringBuilder) Invoker.invoke((StringBuilder) Invoker.invoke(
                                builder, Invoker.appendStringId, new Object[]{prefix}), Invoker.appendBooleanId,
                                new Object[]{success}), Invoker.toStringId, new Object[0]));
            }

            // Parser mode 0 selects the three extra characteristics; any other mode selects the
            // 0xFFE0 channels in the pendingReads loop below. The two sets never both run in one
            // call.
            if (getParser().mode == 0) {
                if (secondaryCharacteristic != null) {
                    updateConnectionState(262);
                    boolean success = writeCharacteristic(secondaryCharacteristic);
                    StringBuilder builder = new StringBuilder();
                    String prefix = EncodedStrings.decode(1140413934, -1136536025, 1885103666,
                            new byte[]{},
                            -1485965971, false);
                    AppLog.debugIf(debugEnabled,
                            (String) Invoker.invoke((StringBuilder) Invoker.invoke((StringBuilder) Invoker.invoke(
                                    builder, Invoker.appendStringId, new Object[]{prefix}), Invoker.appendBooleanId,
                                    new Object[]{success}), Invoker.toStringId, new Object[0]));
                }

                // The order is secondary, then primary3, then tertiary, with states 262, 263 and
                // 264; each is skipped when its discovery lookup failed.
                if (primaryCharacteristic3 != null) {
                    updateConnectionState(263);
                    boolean success = writeCharacteristic(primaryCharacteristic3);
                    StringBuilder builder = new StringBuilder();
                    String prefix = EncodedStrings.decode(545921806,
                            new byte[]{}, -2145344175, -2051879123,
                            -87561878, false);
                    AppLog.debugIf(debugEnabled,
                            (String) Invoker.invoke((StringBuilder) Invoker.invoke((StringBuilder) Invoker.invoke(
                                    builder, Invoker.appendStringId, new Object[]{prefix}), Invoker.appendBooleanId,
                                    new Object[]{success}), Invoker.toStringId, new Object[0]));
                }

                // A false result from any of these three writes is only logged.
                if (tertiaryCharacteristic != null) {
                    updateConnectionState(264);
                    boolean success = writeCharacteristic(tertiaryCharacteristic);
                    StringBuilder builder = new StringBuilder();
                    String prefix = EncodedStrings.decode(new byte[]{}, 488813416, 2008976888, false);
                    AppLog.debugIf(debugEnabled,
                            (String) Invoker.invoke((StringBuilder) Invoker.invoke((StringBuilder) Invoker.invoke(
                                    builder, Invoker.appendStringId, new Object[]{prefix}), Invoker.appendBooleanId,
                                    new Object[]{success}), Invoker.toStringId, new Object[0]));
                }
            }

            // The iteration runs through Invoker with iterator, hasNext and next ids on
            // pendingWrites, so pendingWrites must not change during the loop.
            for (Iterator<?> it = (Iterator<?>) Invoker.invoke(pendingWrites, Invoker.iteratorId, new Object[0]);
                 (Boolean) Invoker.invoke(it, Invoker.hasNextId, new Object[0]);) {
                BluetoothGattCharacteristic characteristic =
                        (BluetoothGattCharacteristic) Invoker.invoke(it, Invoker.nextId, new Object[0]);
                // The short code is recovered from the UUID so the entry can be range-checked; for
                // example, a UUID built from 0xFFC3 yields 0xFFC3.
                int shortCode = UuidUtil.toShortCode(
                        (UUID) GattInvoker.invoke(characteristic, GattInvoker.getUuidId, new Object[0]));
                // The code is boxed through Invoker's valueOf id so it can be passed as a format
                // argument to the trace line.
                Object[] formatArgs = {(Integer) Invoker.invoke(null, Invoker.valueOfId, new Object[]{shortCode})};
                String format = EncodedStrings.decode(-1185703870, -1095261034,
                        new byte[]{}, 534710010, false);
                AppLog.debugIf(traceEnabled,
                        (String) Invoker.invoke(null, Invoker.formatId, new Object[]{format, formatArgs}));
                // Discovery only queues 0xFFC0-0xFFCF codes here, so those entries are written;
                // any other entry is only trace-logged.
                if (shortCode >= 0xffc0 && shortCode <= 0xffcf) {
                    updateConnectionState(266);
                    // Each queued channel write reports state 266 first; a failed write is only
                    // logged and the loop continues.
                    boolean success = writeCharacteristicWithType(characteristic, true);
                    StringBuilder builder = new StringBuilder();
                    String prefix = EncodedStrings.decode(1776696832,
                            new byte[]{},
                            1743203896, -114187166, false);
                    AppLog.debugIf(debugEnabled,
                            (String) Invoker.invoke((StringBuilder) Invoker.invoke((StringBuilder) Invoker.invoke(
                                    builder, Invoker.appendStringId, new Object[]{prefix}), Invoker.appendBooleanId,
                                    new Object[]{success}), Invoker.toStringId, new Object[0]));
                }
            }

            // The same walk is done over pendingReads, with the same trace format string as above.
            for (Iterator<?> it = (Iterator<?>) Invoker.invoke(pendingReads, Invoker.iteratorId, new Object[0]);
                 (Boolean) Invoker.invoke(it, Invoker.hasNextId, new Object[0]);) {
                BluetoothGattCharacteristic characteristic =
                        (BluetoothGattCharacteristic) Invoker.invoke(it, Invoker.nextId, new Object[0]);
                int shortCode = UuidUtil.toShortCode(
                        (UUID) GattInvoker.invoke(characteristic, GattInvoker.getUuidId, new Object[0]));
                Object[] formatArgs = {(Integer) Invoker.invoke(null, Invoker.valueOfId, new Object[]{shortCode})};
                String format = EncodedStrings.decode(-1185703870, -1095261034,
                        new byte[]{}, 534710010, false);
                AppLog.debugIf(traceEnabled,
                        (String) Invoker.invoke(null, Invoker.formatId, new Object[]{format, formatArgs}));
                // A channel in 0xFFE0-0xFFEF is written only when the parser mode is not 0. In
                // mode 0 these entries are trace-logged and then dropped when the queue is
                // cleared.
                if (shortCode >= 0xffe0 && shortCode <= 0xffef &&
                        getParser().mode != 0) {
                    updateConnectionState(267);
                    boolean success = writeCharacteristicWithType(characteristic, true);
                    StringBuilder builder = new StringBuilder();
                    String prefix = EncodedStrings.decode(new byte[]{}, 1657095085, 316593292, false);
                    AppLog.debugIf(debugEnabled,
                            (String) Invoker.invoke((StringBuilder) Invoker.invoke((StringBuilder) Invoker.invoke(
                                    builder, Invoker.appendStringId, new Object[]{prefix}), Invoker.appendBooleanId,
                                    new Object[]{success}), Invoker.toStringId, new Object[0]));
                }
            }

            // After the queues are processed, the parser's toString output is logged as a summary.
            if (debugEnabled) {
                StringBuilder builder = new StringBuilder();
                String prefix = EncodedStrings.decode(-2030748837, 686130979, -1514680682,
                        new byte[]{}, false);
                int appendStringId = Invoker.appendStringId;
                AppLog.debug((String) Invoker.invoke((StringBuilder) Invoker.invoke((StringBuilder) Invoker.invoke(
                        builder, appendStringId, new Object[]{prefix}), appendStringId,
                        new Object[]{getParser().toString()}), Invoker.toStringId, new Object[0]));
            }

            // Both queues are cleared on success as well, so a second call without new discovery
            // sends no channel writes.
            int clearId = GattInvoker.clearId;
            GattInvoker.invoke(pendingWrites, clearId, new Object[0]);
            GattInvoker.invoke(pendingReads, clearId, new Object[0]);
            // State 1 is reached only on this path, not when the status write fails.
            updateConnectionState(1);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // ==================================================================
    //  setupNotifications
    // ==================================================================

    @Override
    public void setupNotifications() {
        try {
            // Buffers from the base class are registered first, so the ones added here come after
            // them in channelList.
            super.setupNotifications();
            // A present secondary service gets a 16-byte-capacity PacketBuffer.
            if (secondaryService != null) {
                PacketBuffer buffer = new PacketBuffer(16);
                Object[] addArgs = new Object[Integer.parseInt(EncodedStrings.decode(new byte[]{}, -221062435,
                        -1329392701, -653269643, false)) > 0 ? 1 : 0];
                addArgs[Integer.parseInt(EncodedStrings.decode(-2090509284, new byte[]{}, -1717554161, false)) > 1
                        ? 1 : 0] = buffer;
                ((Boolean) Invoker.invoke(channelList, Invoker.addId, addArgs)).booleanValue();
            }
            if (auxiliaryChannel != null) {
                // The size of this buffer comes from the same 0-or-1 ternary used for argument
                // slots.
                PacketBuffer buffer = new PacketBuffer(Integer.parseInt(EncodedStrings.decode(-2090509284,
                        new byte[]{}, -1717554161, false)) > 1 ? 1 : 0);
                Object[] addArgs = new Object[Integer.parseInt(EncodedStrings.decode(new byte[]{}, -221062435,
                        -1329392701, -653269643, false)) > 0 ? 1 : 0];
                // This inverted form, "<= 1 ? 0 : 1", picks the same slot as the "> 1 ? 1 : 0"
                // form used elsewhere.
                addArgs[Integer.parseInt(EncodedStrings.decode(-2090509284, new byte[]{}, -1717554161, false)) <= 1
                        ? 0 : 1] = buffer;
                ((Boolean) Invoker.invoke(channelList, Invoker.addId, addArgs)).booleanValue();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // ==================================================================
    //  onCharacteristicChanged
    // ==================================================================

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt,
            BluetoothGattCharacteristic characteristic, byte[] value) {
        try {
            // The base handler always runs first; the code below only adds handling for the
            // GattUuids2.dataUuid characteristic.
            super.onCharacteristicChanged(gatt, characteristic, value);
            int getUuidId = GattInvoker.getUuidId;
            // This getUuid call's result is discarded; the UUID used below is fetched again by the
            // next call.
            GattInvoker.invoke(characteristic, getUuidId,
                    new Object[Integer.parseInt(EncodedStrings.decode(-2090509284, new byte[]{}, -1717554161,
                            false)) > 1 ? 1 : 0]);
            UUID dataUuid = GattUuids2.dataUuid;
            UUID charUuid = (UUID) GattInvoker.invoke(characteristic, getUuidId,
                    new Object[Integer.parseInt(EncodedStrings.decode(-2090509284, new byte[]{}, -1717554161,
                            false)) > 1 ? 1 : 0]);
            int equalsId = GattInvoker.equalsId;
            Object[] equalsArgs = new Object[Integer.parseInt(EncodedStrings.decode(new byte[]{}, -221062435,
                    -1329392701, -653269643, false)) > 0 ? 1 : 0];
            equalsArgs[Integer.parseInt(EncodedStrings.decode(-2090509284, new byte[]{}, -1717554161, false)) > 1
                    ? 1 : 0] = charUuid;
            // The comparison is dataUuid.equals(charUuid) through GattInvoker, so a null
            // characteristic UUID simply fails the match.
            if ((Boolean) GattInvoker.invoke(dataUuid, equalsId, equalsArgs)) {
                // Packets that are null or not longer than the threshold (2 or 1, picked by the
                // ternary) are logged as errors and dropped without signalOperationDone.
                if (value == null || value.length <= (Integer.parseInt(EncodedStrings.decode(new byte[]{},
                        -138066419, 595230784, -1751715543, -1077689017, false)) > 1 ? 2 : 1)) {
                    AppLog.error(EncodedStrings.decode(930096170, -1084530928, 1505404305,
                            new byte[]{}, 64603435, false));
                    return;
                }

                // Bytes are masked with 0xff so that values such as 0x90 compare as 144 and not as
                // a negative number.
                int fit1 = value[Integer.parseInt(EncodedStrings.decode(-2090509284, new byte[]{}, -1717554161,
                        false)) > 1 ? 1 : 0] & 0xff;
                int fit2 = value[Integer.parseInt(EncodedStrings.decode(new byte[]{}, -221062435, -1329392701,
                        -653269643, false)) > 0 ? 1 : 0] & 0xff;
                // The code byte is left signed, and it is compared only with 0x01 below.
                byte code = value[Integer.parseInt(EncodedStrings.decode(new byte[]{}, -138066419, 595230784,
                        -1751715543, -1077689017, false)) > 3 ? 3 : 2];
                // The two header bytes are formatted into the debug line as boxed integers.
                if (debugEnabled) {
                    Object[] formatArgs = new Object[Integer.parseInt(EncodedStrings.decode(new byte[]{},
                            -138066419, 595230784, -1751715543, -1077689017, false)) > 3 ? 3 : 2];
                    int valueOfId = Invoker.valueOfId;
                    Object[] fit1Args = new Object[Integer.parseInt(EncodedStrings.decode(new byte[]{}, -221062435,
                            -1329392701, -653269643, false)) > 0 ? 1 : 0];
                    fit1Args[0] = fit1;
                    formatArgs[0] = (Integer) Invoker.invoke(null, valueOfId, fit1Args);
                    formatArgs[1] = (Integer) Invoker.invoke(null, valueOfId, new Object[]{fit2});
                    String format = EncodedStrings.decode(1653166873, -2123764797,
                            new byte[]{},
                            false);
                    AppLog.debug((String) Invoker.invoke(null, Invoker.formatId, new Object[]{format, formatArgs}));
                }

                // Only a 0x10 then 0x0D pair counts as a reply; any other pair is ignored and does
                // not signal completion.
                if (fit1 == 0x10 && fit2 == 0x0d) {
                    if (code == 0x01) {
                        // With code 0x01 the parser reads the header from the fixed offset 3,
                        // whatever indices were used for the checks above.
                        getParser().readHeader(value, 3);
                    } else {
                        AppLog.error(EncodedStrings.decode(-1441249159,
                                new byte[]{}, -1369052311, false));
                    }

                    // Completion is signalled for a matching pair whether or not the code was
                    // 0x01, so an error reply still ends the pending operation.
                    signalOperationDone();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // ==================================================================
    //  onCharacteristicRead
    // ==================================================================

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt,
            BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        try {
            // Base read handling runs first, and its result does not stop the routing below.
            super.onCharacteristicRead(gatt, characteristic, value, status);
            int getUuidId = GattInvoker.getUuidId;
            // The boxed 0 is passed as an absolute index to the ByteBuffer getters, so each value
            // is read from byte 0.
            Integer index = 0;
            UUID charUuid = (UUID) GattInvoker.invoke(characteristic, getUuidId,
                    new Object[Integer.parseInt(EncodedStrings.decode(-2090509284, new byte[]{-62}, -1717554161,
                            false)) > 1 ? 1 : 0]);

            // A successful read always ends in signalOperationDone; a failed read signals only for
            // GattUuids.primaryUuid.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // The payload length falls back to the 0-or-1 ternary value when value is null.
                int payloadLength = (value != null ? value.length
                        : (Integer.parseInt(EncodedStrings.decode(-2090509284, new byte[]{}, -1717554161,
                                false)) > 1 ? 1 : 0));

                // The UUID checks run in a fixed order and the first match wins, so a UUID held by
                // two of these fields only reaches the earlier branch.
                UUID rawUuid = UuidPair.secondUuid;
                int equalsId = GattInvoker.equalsId;
                Object[] rawArgs = new Object[Integer.parseInt(EncodedStrings.decode(new byte[]{}, -221062435,
                        -1329392701, -653269643, false)) > 0 ? 1 : 0];
                rawArgs[Integer.parseInt(EncodedStrings.decode(-2090509284, new byte[]{}, -1717554161, false)) > 1
                        ? 1 : 0] = charUuid;
                // A match on UuidPair.secondUuid hands the whole payload to handleRaw, and the
                // parser is not touched.
                if ((Boolean) GattInvoker.invoke(rawUuid, equalsId, rawArgs)) {
                    handleRaw(value);
                } else {
                    // A match on ServiceIds.quinaryUuid logs the payload as hex, then stores it as
                    // the parser bitstream.
                    UUID bitstreamUuid = ServiceIds.quinaryUuid;
                    Object[] bitstreamArgs = new Object[Integer.parseInt(EncodedStrings.decode(new byte[]{},
                            -221062435, -1329392701, -653269643, false)) > 0 ? 1 : 0];
                    bitstreamArgs[Integer.parseInt(EncodedStrings.decode(-2090509284, new byte[]{}, -1717554161,
                            false)) > 1 ? 1 : 0] = charUuid;
                    if ((Boolean) GattInvoker.invoke(bitstreamUuid, equalsId, bitstreamArgs)) {
                        StringBuilder builder = new StringBuilder();
                        String prefix = EncodedStrings.decode(-1748846823, -591424153,
                                new byte[]{}, false);
                        int appendStringId = Invoker.appendStringId;
                        Object[] prefixArgs = new Object[Integer.parseInt(EncodedStrings.decode(new byte[]{},
                                -221062435, -1329392701, -653269643, false)) > 0 ? 1 : 0];
                        prefixArgs[Integer.parseInt(EncodedStrings.decode(-2090509284, new byte[]{}, -1717554161,
                                false)) > 1 ? 1 : 0] = prefix;
                        StringBuilder withPrefix = (StringBuilder) Invoker.invoke(builder, appendStringId, prefixArgs);
                        String hex = HexUtils.bytesToHexString(value);
                        Object[] hexArgs = new Object[Integer.parseInt(EncodedStrings.decode(new byte[]{},
                                -221062435, -1329392701, -653269643, false)) > 0 ? 1 : 0];
                        hexArgs[Integer.parseInt(EncodedStrings.decode(-2090509284, new byte[]{}, -1717554161,
                                false)) <= 1 ? 0 : 1] = hex;
                        AppLog.debug((String) Invoker.invoke((StringBuilder) Invoker.invoke(withPrefix,
                                appendStringId, hexArgs), Invoker.toStringId, new Object[0]));
                        getParser().setBitstream(value);
                    } else if ((Boolean) GattInvoker.invoke(GattUuids.primaryUuid, equalsId,
                            new Object[]{charUuid})) {
                        getParser().processWithFlag(value);
                    } else if ((Boolean) GattInvoker.invoke(GattUuids.secondaryUuid, equalsId,
                            new Object[]{charUuid})) {
                        getParser().readAddress(value);
                    } else if ((Boolean) GattInvoker.invoke(GattUuids.tertiaryUuid, equalsId,
                            new Object[]{charUuid})) {
                        // On tertiaryUuid, a 2-byte payload gives an unsigned little-endian short,
                        // so bytes 34 12 set the mark to 0x1234. A payload of 4 or more bytes
                        // keeps the low 16 bits of the int, so 34 12 00 80 also gives 0x1234. A 1-
                        // or 3-byte payload sets nothing.
                        if (payloadLength > 0) {
                            ByteBuffer payload =
                                    (ByteBuffer) Invoker.invoke(null, Invoker.wrapId, new Object[]{value});
                            Invoker.invoke(payload, Invoker.orderId, new Object[]{ByteOrder.LITTLE_ENDIAN});
                            if (payloadLength == 2) {
                                getParser().setMark(((Short) Invoker.invoke(payload, Invoker.getShortId,
                                        new Object[]{index})).shortValue() & 0xffff);
                            } else if (payloadLength >= 4) {
                                // Masking with 0xffff keeps only the first two bytes of the
                                // little-endian int.
                                int mark = (Integer) Invoker.invoke(payload, Invoker.getIntId, new Object[]{index});
                                getParser().setMark(mark & 0xffff);
                            }
                        }
                    } else if ((Boolean) GattInvoker.invoke(GattUuids.quaternaryUuid, equalsId,
                            new Object[]{charUuid})) {
                        // On quaternaryUuid, a 2-byte payload sets the channel as an unsigned
                        // short. A payload of 4 or more bytes passes the full 32-bit int unmasked,
                        // so bytes 01 00 00 80 give a negative channel.
                        if (payloadLength > 0) {
                            ByteBuffer payload =
                                    (ByteBuffer) Invoker.invoke(null, Invoker.wrapId, new Object[]{value});
                            Invoker.invoke(payload, Invoker.orderId, new Object[]{ByteOrder.LITTLE_ENDIAN});
                            if (payloadLength == 2) {
                                getParser().setChannel(((Short) Invoker.invoke(payload, Invoker.getShortId,
                                        new Object[]{index})).shortValue() & 0xffff);
                            } else if (payloadLength >= 4) {
                                getParser().setChannel(
                                        (Integer) Invoker.invoke(payload, Invoker.getIntId, new Object[]{index}));
                            }
                        }
                    } else if ((Boolean) GattInvoker.invoke(GattUuids.quinaryUuid, equalsId,
                            new Object[]{charUuid})) {
                        // The level branch has no length-zero guard; only lengths 1 and 2 set a
                        // value, and any other length is ignored.
                        ByteBuffer payload = (ByteBuffer) Invoker.invoke(null, Invoker.wrapId, new Object[]{value});
                        Invoker.invoke(payload, Invoker.orderId, new Object[]{ByteOrder.LITTLE_ENDIAN});
                        // A single byte is passed signed, so 0xFF becomes -1. The 2-byte case is
                        // masked, so FF FF becomes 65535.
                        if (payloadLength == 1) {
                            getParser().setLevel(((Byte) Invoker.invoke(payload, Invoker.getByteId,
                                    new Object[]{index})).byteValue());
                        } else if (payloadLength == 2) {
                            getParser().setLevel(((Short) Invoker.invoke(payload, Invoker.getShortId,
                                    new Object[]{index})).shortValue() & 0xffff);
                        }
                    } else {
                        // Any other UUID is routed by its short code: 0xFFE0-0xFFEF payloads go to
                        // handleChannelData, 0xFFC0-0xFFCF payloads go to addRecord with their
                        // code, and other codes are ignored.
                        int shortCode = UuidUtil.toShortCode(charUuid);
                        if (shortCode >= 0xffe0 && shortCode <= 0xffef) {
                            getParser().handleChannelData(value);
                        } else if (shortCode >= 0xffc0 && shortCode <= 0xffcf) {
                            getParser().addRecord(shortCode, value);
                        }
                    }
                }
            } else {
                // The failed status is logged through errorIf gated by traceEnabled, so it is
                // silent unless tracing is on.
                StringBuilder builder = new StringBuilder();
                String prefix = EncodedStrings.decode(new byte[]{}, -101610491, -2025734734,
                        -960845281, -259339558, false);
                AppLog.errorIf(traceEnabled,
                        (String) Invoker.invoke((StringBuilder) Invoker.invoke((StringBuilder) Invoker.invoke(
                                builder, Invoker.appendStringId, new Object[]{prefix}), Invoker.appendIntId,
                                new Object[]{status}), Invoker.toStringId, new Object[0]));
                // A failed read on any characteristic other than GattUuids.primaryUuid only warns
                // and returns, leaving the operation unsignalled.
                if (!(Boolean) GattInvoker.invoke(GattUuids.primaryUuid, GattInvoker.equalsId,
                        new Object[]{charUuid})) {
                    AppLog.warn(EncodedStrings.decode(774499131, 855880257,
                            new byte[]{},
                            -1430568063, -407219858, false));
                    return;
                }
                // A failed read on primaryUuid reports state 2 and then falls through to signal
                // completion.
                updateConnectionState(2);
            }

            // Every successful read reaches this line, whichever branch handled the payload.
            signalOperationDone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Rethrows any throwable unchanged without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked exceptions pass out
        // undeclared; the declared return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
