/*
 * Runs a BLE data transfer over GATT on top of GattDeviceConnection. discoverPrimaryService finds
 * the state, data and control characteristics and a run of consecutive characteristics starting at
 * 0xFFE0, and readCharacteristics turns their values into protocol sizes or one stored byte array.
 * Short command payloads are written to commandCharacteristic, and the reply is then fetched with
 * readLastValue or awaitValue; several handlers treat reply byte 2 equal to 1 as success.
 * readStream sends pagedStream in chunks, splitting each chunk into blocks for the target
 * characteristic and then calling sendPacket to report its size and CRC. pageOffset is shared:
 * sendPacket, readRecords and processTransfer set it from device replies, and readStream uses it
 * to re-seek the stream when it falls out of step with the window.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * BLE transfer session: characteristic discovery, command writes and paged data streaming.
 */
public abstract class GattSession extends GattDeviceConnection {
    /**
     * Set by discoverPrimaryService from GattUuids.dataUuid and left null when the service lacks
     * it; readCharacteristics reads it in mode 0 to call getProtocol().setSize.
     */
    public BluetoothGattCharacteristic dataCharacteristic;
    /**
     * Found through GattUuids.serviceUuid during discovery; in mode 0 its value becomes the
     * protocol read size, taken as a 16-bit or 32-bit little-endian number depending on the
     * protocol state.
     */
    public BluetoothGattCharacteristic stateCharacteristic;
    /**
     * Found through GattUuids.controlUuid; in mode 0 the unsigned little-endian short at offset 0
     * of its value is passed to getProtocol().setChunk.
     */
    public BluetoothGattCharacteristic controlCharacteristic;
    /**
     * Raw list rebuilt on every successful discovery from characteristics 0xFFE0 upward until the
     * first missing UUID; readCharacteristics joins their values in list order when the protocol
     * mode is not 0.
     */
    public List characteristicList;

    /**
     * Only passes the context, settings and observer to the parent connection; the characteristic
     * fields stay null until discoverPrimaryService runs.
     */
    public GattSession(Context context, CaptureSettings settings, StateObserver observer) {
        super(context, settings, observer);
    }

    /**
     * Stops a transfer in a fixed order: log the code, optionally send the disconnect command,
     * cancel queued requests, reapply pagedStream's mode, call disconnect when timer flag 1 is
     * set, report the code to the observer, and only then set aborted. Any exception on the way is
     * rethrown unchanged and leaves aborted as it was.
     */
    @Override
    public void abort(int errorCode, boolean disconnect) {
        try {
            // A repeated abort always reports 4128, whatever code the caller passes, so the status
            // report just below is skipped for it and the observer receives 4128.
            if (aborted) {
                errorCode = 4128;
            }
            // reportStatus(260, …) runs only for a first-time or non-4128 abort; its boolean
            // argument comes from comparing a parsed string value with 0.
            if (errorCode != 4128) {
                reportStatus(260, Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501,
                        false)) > 0);
            }
            int parsed = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1208341938, -290932999, -760381355,
                    797102691, false));
            // The next lines build the argument array for a debug message through
            // ReflectiveInvoker: the error code and disconnect flag are boxed, slotted in at
            // indices chosen by parsed string comparisons, then handed to a format operation with
            // a decoded pattern.
            Object[] formatArgs = new Object[parsed > 1 ? 2 : 1];
            int boxIntOp = ReflectiveInvoker.opBoxInt;
            Object[] boxIntArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732,
                    -1118862501, false)) > 0 ? 1 : 0];
            boxIntArgs[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1 ? 1 : 0] = errorCode;
            Integer boxedCode = (Integer) ReflectiveInvoker.invoke(null, boxIntOp, boxIntArgs);
            formatArgs[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1 ? 1 : 0] = boxedCode;
            int boxBoolOp = ReflectiveInvoker.opBoxBool;
            Object[] boxBoolArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732,
                    -1118862501, false)) > 0 ? 1 : 0];
            boxBoolArgs[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1 ? 1 : 0] = disconnect;
            Boolean boxedDisconnect = (Boolean) ReflectiveInvoker.invoke(null, boxBoolOp, boxBoolArgs);
            formatArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501, false)) > 0
                    ? 1 : 0] = boxedDisconnect;
            String format = StringDecoder.decode(-732284886, 836503231,
                    new byte[]{}, -5285517, -1484119530, false);
            int formatOp = ReflectiveInvoker.opFormat;
            Object[] formatCall = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1208341938,
                    -290932999, -760381355, 797102691, false)) <= 1 ? 1 : 2];
            formatCall[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1 ? 1 : 0] = format;
            formatCall[1] = formatArgs;
            Logger.debug((String) ReflectiveInvoker.invoke(null, formatOp, formatCall));
            // The disconnect command goes out before the request queue is cancelled;
            // sendDisconnect catches its own GattException and returns false, so a failed write
            // does not stop the rest of the abort.
            if (disconnect) {
                sendDisconnect();
            }
            // The field is copied to a local first so the null check and the cancelAll call act on
            // the same object even if the field changes meanwhile.
            RequestQueue requestQueue = queue;
            if (requestQueue != null) {
                requestQueue.cancelAll();
            }
            applyMode(pagedStream);
            // disconnect(errorCode) runs only when the timer reports flag 1; otherwise the
            // connection is left to the caller.
            if (getTimer().hasFlag(1)) {
                disconnect(errorCode);
            }
            // Same local-copy pattern as the queue: an observer that is null at this point is
            // skipped and receives no count.
            StateObserver stateObserver = observer;
            if (stateObserver != null) {
                stateObserver.setCount(errorCode);
            }
            // Set last, so a later call sees aborted as true and switches to the 4128 path;
            // readStream also checks this field at the top of each chunk and throws 4128.
            aborted = true;
        } catch (Throwable thrown) {
            // rethrowUnchecked lets any Throwable, checked ones included, leave this method
            // unchanged without a throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sends the one-byte query 11 and compares the device's 16-bit value against expectedValue.
     * Returns true only when the reply status byte is 1 and the value matches; a mismatch or a
     * non-1 status is logged as an error and gives false rather than an exception.
     */
    public boolean checkValue(int expectedValue) {
        try {
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732,
                    -1118862501, false)) > 0 ? 1 : 0];
            int boxIntOp = ReflectiveInvoker.opBoxInt;
            Object[] boxArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732,
                    -1118862501, false)) > 0 ? 1 : 0];
            boxArgs[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1 ? 1 : 0] = expectedValue;
            Integer boxedExpected = (Integer) ReflectiveInvoker.invoke(null, boxIntOp, boxArgs);
            formatArgs[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1 ? 1 : 0] = boxedExpected;
            String format = StringDecoder.decode(260823985, -1938096949,
                    new byte[]{},
                    1977924416, 1608826863, false);
            int formatOp = ReflectiveInvoker.opFormat;
            Object[] formatCall = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1208341938,
                    -290932999, -760381355, 797102691, false)) > 3 ? 3 : 2];
            formatCall[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1 ? 1 : 0] = format;
            formatCall[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501, false)) > 0
                    ? 1 : 0] = formatArgs;
            Logger.info((String) ReflectiveInvoker.invoke(null, formatOp, formatCall));
            // The query goes to commandCharacteristic; a null field here is passed straight to
            // writeToDevice.
            BluetoothGattCharacteristic characteristic = commandCharacteristic;
            byte[] queryPayload = new byte[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732,
                    -1118862501, false)) > 0 ? 1 : 0];
            queryPayload[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1 ? 1 : 0] = 11;
            writeToDevice(characteristic, queryPayload,
                    Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1);
            if (logEnabled) {
                Logger.info(StringDecoder.decode(-1146086461,
                        new byte[]{}, 1519921578, 383147906, false));
            }
            // readLastValue supplies the reply after the write; its contents decide the result
            // alone, with no retry.
            byte[] responseBuffer = readLastValue();
            // Status is fixed at byte 2; a reply of three bytes or fewer fails at this index or
            // the value bytes below with ArrayIndexOutOfBoundsException, rethrown unchecked.
            byte status = responseBuffer[2];
            Object message;
            if (status == 1) {
                // Bytes 3 and 4 form an unsigned little-endian value; the 0xff00 mask drops the
                // sign bits the shift keeps for negative bytes. Example: byte 3 = 0x34 and byte 4
                // = 0x12 give 0x1234 = 4660, so expectedValue 4660 returns true.
                int responseValue = responseBuffer[3] & 0xff | responseBuffer[4] << 8 & 0xff00;
                if (responseValue == expectedValue) {
                    return true;
                }
                // On mismatch the message is built as prefix, expected value, an empty string
                // append, then the device value, each step a reflective StringBuilder call.
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(-1802891922,
                        new byte[]{}, -1300057698, 777609648, 765074648, false);
                int appendStrOp = ReflectiveInvoker.opAppendStr;
                StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder, appendStrOp,
                        new Object[]{prefix});
                int appendIntOp = ReflectiveInvoker.opAppendVal;
                message = ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                        (StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withPrefix,
                        appendIntOp, new Object[]{expectedValue}), appendStrOp,
                        new Object[]{}), appendIntOp,
                        new Object[]{responseValue}), ReflectiveInvoker.opToString, new Object[0]);
            } else {
                // Non-1 status: the message is the prefix followed by the status widened to int,
                // so a byte 0xFE appears as -2.
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(new byte[]{}, -55155935, -895642759, -531415990, 1938530240,
                        false);
                message = ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                        (StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.opAppendStr,
                        new Object[]{prefix}), ReflectiveInvoker.opAppendVal, new Object[]{(int) status}),
                        ReflectiveInvoker.opToString, new Object[0]);
            }
            // Both failure paths share this error log and the false return.
            Logger.error((String) message);
            return false;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Announces the transfer length and waits for the device to accept it. Only the low 16 bits of
     * totalLength are sent, so 70000 (0x11170) goes out as 0x1170. Returns normally on status 1,
     * and throws TransferException with code 517 for status 5 and 766 for any other status.
     */
    public void sendLength(int totalLength) {
        try {
            // Payload length and the command byte in its first slot both come from parsed string
            // comparisons, so their exact values are not fixed here.
            byte[] payload = new byte[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1222127169, -1380907815,
                    1494354421, 921231508, false)) > 4 ? 4 : 3];
            payload[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1 ? 1 : 0] = Integer.parseInt(StringDecoder.decode(new byte[]{},
                    -1222127169, -1380907815, 1494354421, 921231508, false)) > 4 ? (byte) 4 : (byte) 3;
            // Length bytes go in little-endian order: 300 (0x012C) is written as 0x2C then 0x01.
            payload[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501, false)) > 0
                    ? 1 : 0] = (byte) (totalLength & 0xff);
            payload[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1208341938, -290932999, -760381355,
                    797102691, false)) > 1 ? 2 : 1] = (byte) (totalLength >> 8 & 0xff);
            Logger.info(StringDecoder.decode(1296780054, 684722495, -43190277,
                    new byte[]{}, -1708799293, false));
            writeToDevice(commandCharacteristic, payload,
                    Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1);
            // The acknowledgement timeout starts at 10000 ms and grows only for a large window
            // while the protocol state is largeState, 9 or 12.
            int state = getProtocol().state;
            int largeState = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1212406034, -705335299,
                    -466591490, -1713808082, false)) > 4 ? 5 : 4;
            int timeoutMs = 10000;
            // large images in these protocol states get a longer acknowledgement timeout
            if ((state == largeState || getProtocol().state == 9 || getProtocol().state == 12)
                    && getWindow().size() > (Integer.parseInt(StringDecoder.decode(-1550623129, -757413715,
                    428289734, new byte[]{}, 1591011823, false)) <= 2097153 ? 2097152 : 2097153)) {
                // The scaled timeout is (window size / divisor + increment) * 4000 ms. With
                // divisor 1048576 and increment 1, a 5,000,000-byte window gives (4 + 1) * 4000 =
                // 20000 ms. The threshold, divisor and increment all come from parsed string
                // comparisons.
                int scaledTimeout = (getWindow().size() / (Integer.parseInt(StringDecoder.decode(-80447782,
                        -411987027, 456382190, new byte[]{}, false)) > 1048575 ? 1048576 : 1048575)
                        + (Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501, false)) > 0
                        ? 1 : 0)) * 4000;
                // MathInvoker's max keeps the result at least 10000 ms, so a small quotient never
                // shortens the default timeout.
                timeoutMs = (Integer) MathInvoker.invoke(null, MathInvoker.opMax,
                        new Object[]{scaledTimeout, 10000});
            }
            if (logEnabled) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(-888303095, 1039272844, -1455898284,
                        new byte[]{}, 150324024, false);
                Logger.info((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                        (StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.opAppendStr,
                        new Object[]{prefix}), ReflectiveInvoker.opAppendVal, new Object[]{timeoutMs}),
                        ReflectiveInvoker.opToString, new Object[0]));
            }
            // awaitValue waits at most timeoutMs for the reply, and byte 2 of that reply is the
            // status; a reply shorter than three bytes throws here.
            byte status = awaitValue(timeoutMs)[2];
            if (status == 1) {
                return;
            }
            // The two failure branches differ only in the logged pattern and the exception code,
            // 517 for status 5 against 766 for the rest.
            int boxByteOp = ReflectiveInvoker.opBoxByte;
            if (status == 5) {
                Object[] formatArgs = {(Byte) ReflectiveInvoker.invoke(null, boxByteOp, new Object[]{status})};
                String format = StringDecoder.decode(587981946, -1725925743, -760540341, -1521247282,
                        new byte[]{}, false);
                Logger.warn((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.opFormat,
                        new Object[]{format, formatArgs}));
                throw new TransferException(StringDecoder.decode(1257046419, 1879007943,
                        new byte[]{}, false), 517);
            }
            // Any status other than 1 and 5, including negative bytes, falls through to this
            // generic rejection.
            Object[] formatArgs = {(Byte) ReflectiveInvoker.invoke(null, boxByteOp, new Object[]{status})};
            String format = StringDecoder.decode(new byte[]{}, 194185506, -1496187558, -2044608649, false);
            Logger.warn((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.opFormat,
                    new Object[]{format, formatArgs}));
            throw new TransferException(StringDecoder.decode(1257046419, 1879007943,
                    new byte[]{},
                    false), 766);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sends the one-byte command 10, checks the reply status and passes a little-endian int from
     * the reply to setOffset. A bad status throws TransferException whose code is the status ORed
     * with 0x200, so status 3 gives 0x203 = 515; a negative status byte sign-extends, so -1 stays
     * -1.
     */
    public void readStatus() {
        try {
            Logger.infoIf(logEnabled,
                    StringDecoder.decode(95965682,
                    new byte[]{}, -737071003, 1650250252, false));
            // The command byte and payload size are set below; writeToDevice's last argument is a
            // parsed boolean, as in the other command writers.
            BluetoothGattCharacteristic characteristic = commandCharacteristic;
            byte[] payload = new byte[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501,
                    false)) > 0 ? 1 : 0];
            payload[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1 ? 1 : 0] = 10;
            writeToDevice(characteristic, payload,
                    Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1);
            if (traceEnabled) {
                Logger.info(StringDecoder.decode(new byte[]{}, -2024914346, -921214197, 1015103341, 2020885,
                        false));
            }
            // The reply buffer is reused for both the status check and the offset read, so it must
            // be long enough for both.
            byte[] responseBuffer = readLastValue();
            int parsed = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1208341938, -290932999, -760381355,
                    797102691, false));
            // The status position depends on a parsed value, 2 or 3, unlike the fixed byte 2 used
            // in checkValue and sendPacket.
            byte status = responseBuffer[parsed > 3 ? 3 : 2];
            // The expected status is 1 or 0 depending on a parsed value; any other byte leads to
            // the error log and exception below.
            if (status != (Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501, false)) > 0
                    ? 1 : 0)) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(176759383, -1813273797, 982687538,
                        new byte[]{}, 113738553, false);
                Logger.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                        (StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.opAppendStr,
                        new Object[]{prefix}), ReflectiveInvoker.opAppendVal, new Object[]{(int) status}),
                        ReflectiveInvoker.opToString, new Object[0]));
                // status | 0x200 keeps the raw status in the low bits of the exception code.
                throw new TransferException(StringDecoder.decode(-1989667449,
                        new byte[]{}, -1978982221, false), status | 0x200);
            }
            // Wrap and order are applied through ReflectiveInvoker; setting LITTLE_ENDIAN before
            // the getInt matters because a fresh ByteBuffer reads big-endian.
            int wrapOp = ReflectiveInvoker.opWrap;
            Object[] wrapArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732,
                    -1118862501, false)) > 0 ? 1 : 0];
            wrapArgs[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1 ? 1 : 0] = responseBuffer;
            ByteBuffer buffer = (ByteBuffer) ReflectiveInvoker.invoke(null, wrapOp, wrapArgs);
            ByteOrder order = ByteOrder.LITTLE_ENDIAN;
            int orderOp = ReflectiveInvoker.opOrder;
            Object[] orderArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732,
                    -1118862501, false)) > 0 ? 1 : 0];
            orderArgs[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1 ? 1 : 0] = order;
            ReflectiveInvoker.invoke(buffer, orderOp, orderArgs);
            // The offset is read as a signed 32-bit int at index 2 or 3, so a reply with fewer
            // than valueIndex + 4 bytes throws IndexOutOfBoundsException.
            int valueIndex = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1222127169, -1380907815,
                    1494354421, 921231508, false)) <= 2 ? 2 : 3;
            Integer value = (Integer) ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.opGetInt,
                    new Object[]{valueIndex});
            int offset = value;
            int boxIntOp = ReflectiveInvoker.opBoxInt;
            Object[] formatArgs = {(Integer) ReflectiveInvoker.invoke(null, boxIntOp, new Object[]{value}),
                    (Integer) ReflectiveInvoker.invoke(null, boxIntOp, new Object[]{value})};
            String format = StringDecoder.decode(1837826974, -1966309285,
                    new byte[]{}, 1483251458, -1220840849, false);
            Logger.debug((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.opFormatLocale,
                    new Object[]{Locale.US, format, formatArgs}));
            // The same value is logged twice and then becomes the session offset; no range check
            // is made, so a negative int passes through.
            setOffset(offset);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Reads device-provided parameters into getProtocol(). In mode 0 the state, data and control
     * characteristics are each read if present, and their values become read size, size and chunk.
     * In any other mode every characteristic in characteristicList is read and the non-null values
     * are joined in list order into one array for storeBytes.
     */
    public void readCharacteristics() {
        try {
            // Mode is read once; the branches below do not re-check it, so a mode change during
            // the reads does not switch paths.
            int mode = getProtocol().mode;
            // Each of the three characteristics is optional: a null field or a null read leaves
            // the matching protocol value unchanged.
            if (mode == 0) {
                if (stateCharacteristic != null) {
                    Logger.debug(StringDecoder.decode(1633897040,
                            new byte[]{}, -2005769578, 1798724474, -1021815648, false));
                    // readCharacteristic's null result skips the parse entirely instead of storing
                    // zero.
                    byte[] data = readCharacteristic(stateCharacteristic);
                    if (data != null) {
                        try {
                            ByteBuffer buffer = ByteBuffer.wrap(data);
                            buffer.order(ByteOrder.LITTLE_ENDIAN);
                            int state = getProtocol().state;
                            // States up to shortStateLimit always use a 16-bit size; above it only
                            // the wide states use 32 bits.
                            int shortStateLimit = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1222127169,
                                    -1380907815, 1494354421, 921231508, false)) > 2 ? 3 : 2;
                            int readSize;
                            // getShort returns a signed short, and masking with 0xffff restores
                            // the unsigned value: bytes 0xFF 0xFF give 65535 rather than -1.
                            if (state <= shortStateLimit) {
                                readSize = buffer.getShort(Integer.parseInt(StringDecoder.decode(673175568,
                                        1475846603, new byte[]{}, 904970698, -1312293485, false)) > 1 ? 1 : 0)
                                        & 0xffff;
                            } else {
                                int currentState = getProtocol().state;
                                int wideState = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1212406034,
                                        -705335299, -466591490, -1713808082, false)) <= 6 ? 5 : 6;
                                // States 9 and 12 always take the 32-bit path, alongside the state
                                // computed just above.
                                if (currentState == wideState || getProtocol().state == 9
                                        || getProtocol().state == 12) {
                                    // getInt is signed, so a stored value of 0x80000000 or more
                                    // reaches setReadSize as a negative number.
                                    readSize = buffer.getInt(Integer.parseInt(StringDecoder.decode(673175568,
                                            1475846603, new byte[]{}, 904970698, -1312293485, false)) > 1 ? 1 : 0);
                                } else {
                                    readSize = buffer.getShort(Integer.parseInt(StringDecoder.decode(673175568,
                                            1475846603, new byte[]{}, 904970698, -1312293485, false)) > 1 ? 1 : 0)
                                            & 0xffff;
                                }
                            }
                            // Reached only when parsing succeeded; parse failures are caught below
                            // and never reach the protocol.
                            getProtocol().setReadSize(readSize);
                        } catch (Exception e) {
                            Logger.error((String) ReflectiveInvoker.invoke(e, ReflectiveInvoker.opGetMessage,
                                    new Object[Integer.parseInt(StringDecoder.decode(673175568, 1475846603,
                                    new byte[]{}, 904970698, -1312293485, false)) > 1 ? 1 : 0]));
                        }
                    }
                }
                if (dataCharacteristic != null) {
                    Logger.debug(StringDecoder.decode(-1823187004,
                            new byte[]{},
                            771788934, 1451896027, -736715726, false));
                    byte[] data = readCharacteristic(dataCharacteristic);
                    if (data != null) {
                        try {
                            ByteBuffer buffer = ByteBuffer.wrap(data);
                            buffer.order(ByteOrder.LITTLE_ENDIAN);
                            int state = getProtocol().state;
                            int shortStateLimit = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1222127169,
                                    -1380907815, 1494354421, 921231508, false)) > 2 ? 3 : 2;
                            int size;
                            // Same width choice as the state read, but the 32-bit case reads from
                            // index 0 directly.
                            if (state <= shortStateLimit) {
                                size = buffer.getShort(Integer.parseInt(StringDecoder.decode(673175568, 1475846603,
                                        new byte[]{}, 904970698, -1312293485, false)) > 1 ? 1 : 0) & 0xffff;
                            } else {
                                int currentState = getProtocol().state;
                                int wideState = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1212406034,
                                        -705335299, -466591490, -1713808082, false)) > 4 ? 5 : 4;
                                if (currentState == wideState || getProtocol().state == 9
                                        || getProtocol().state == 12) {
                                    size = buffer.getInt(0);
                                } else {
                                    size = buffer.getShort(Integer.parseInt(StringDecoder.decode(673175568,
                                            1475846603, new byte[]{}, 904970698, -1312293485, false)) > 1 ? 1 : 0)
                                            & 0xffff;
                                }
                            }
                            // The size ends up in getProtocol().setSize; failures go to the
                            // warning log below instead.
                            getProtocol().setSize(size);
                        } catch (Exception e) {
                            Logger.warn((String) ReflectiveInvoker.invoke(e, ReflectiveInvoker.opGetMessage,
                                    new Object[0]));
                        }
                    }
                }
                // Unlike the two reads above, this parse sits outside a local try, so a value
                // shorter than two bytes makes the whole method throw.
                if (controlCharacteristic != null) {
                    Logger.debug(StringDecoder.decode(1260989333, 1862789465, -789505323, 496531966,
                            new byte[]{}, false));
                    byte[] data = readCharacteristic(controlCharacteristic);
                    if (data != null) {
                        ByteBuffer buffer = (ByteBuffer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.opWrap,
                                new Object[]{data});
                        ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.opOrder,
                                new Object[]{ByteOrder.LITTLE_ENDIAN});
                        // Unsigned little-endian short at offset 0: bytes 0xF4 0x01 give chunk
                        // 500.
                        int chunk = ((Short) ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.opGetShort,
                                new Object[]{0})).shortValue() & 0xffff;
                        getProtocol().setChunk(chunk);
                    }
                }
            } else {
                // A null or empty list takes the else branch and stores null, with an optional
                // debug note.
                List list = characteristicList;
                if (list != null && ((Integer) ReflectiveInvoker.invoke(list, ReflectiveInvoker.opSize,
                        new Object[0])).intValue() > 0) {
                    Iterator iterator = (Iterator) ReflectiveInvoker.invoke(characteristicList,
                            ReflectiveInvoker.opIterator, new Object[0]);
                    // allData grows by concatenation: a 20-byte value followed by an 8-byte value
                    // gives a 28-byte array with the second copied from index 20. Values that read
                    // as null are skipped without a gap.
                    byte[] allData = null;
                    while ((Boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT_METHOD,
                            new Object[0])) {
                        BluetoothGattCharacteristic characteristic =
                                (BluetoothGattCharacteristic) ReflectiveInvoker.invoke(iterator,
                                ReflectiveInvoker.NEXT_METHOD, new Object[0]);
                        String message;
                        if (traceEnabled) {
                            StringBuilder builder = new StringBuilder();
                            String prefix = StringDecoder.decode(-1537025074, 938561605, 723812102,
                                    new byte[]{}, -1362514438, false);
                            int appendStrOp = ReflectiveInvoker.opAppendStr;
                            message = (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                                    (StringBuilder) ReflectiveInvoker.invoke(builder, appendStrOp,
                                    new Object[]{prefix}), appendStrOp,
                                    new Object[]{(String) ReflectiveInvoker.invoke((UUID) MethodInvoker.invoke(
                                    characteristic, MethodInvoker.opGetUuid, new Object[0]),
                                    ReflectiveInvoker.opUuidToString, new Object[0])}), ReflectiveInvoker.opToString,
                                    new Object[0]);
                        } else {
                            message = StringDecoder.decode(-228701798,
                                    new byte[]{}, -1590725564, 252094690, 1822707091, false);
                        }
                        Logger.debug(message);
                        // Each read result is logged first with the characteristic's UUID when
                        // trace logging is on, or a fixed message otherwise.
                        byte[] partialData = readCharacteristic(characteristic);
                        if (partialData != null) {
                            // The first non-null value is kept as the same array reference, not
                            // copied; only later values trigger a new combined array.
                            if (allData == null) {
                                allData = partialData;
                                continue;
                            }
                            // Each join allocates a fresh array and copies both parts with
                            // System.arraycopy through ReflectiveInvoker, so cost grows with the
                            // total length for every extra value.
                            byte[] combined = new byte[allData.length + partialData.length];
                            int length = allData.length;
                            int copyOp = ReflectiveInvoker.opArrayCopy;
                            ReflectiveInvoker.invoke(null, copyOp, new Object[]{allData, 0, combined, 0, length});
                            ReflectiveInvoker.invoke(null, copyOp,
                                    new Object[]{partialData, 0, combined, allData.length, partialData.length});
                            allData = combined;
                        }
                    }
                    // If every read returned null, allData is still null and storeBytes receives
                    // null, as in the empty-list case.
                    getProtocol().storeBytes(allData);
                } else {
                    // Stores null explicitly so a value from an earlier call does not linger when
                    // no extra characteristics were found.
                    getProtocol().storeBytes(null);
                    Logger.debugIf(logEnabled,
                            StringDecoder.decode(new byte[]{}, 1411275546, -299366114, -625541962, -2118537207,
                            false));
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Reports one sent chunk to the device as command 10 with a little-endian 16-bit size and CRC,
     * and returns whether it was accepted. Status 1 gives true; 5, 6 and 7 give false, which
     * readStream treats as retryable; 8 throws with code 0x208 = 520; any other status throws 766.
     * pageOffset is updated from the reply before any of these outcomes.
     */
    public boolean sendPacket(byte[] data, int size) {
        try {
            // Null data is logged and answered with a boolean from a parsed comparison; no packet
            // is written and pageOffset is left alone.
            if (data == null) {
                Logger.error(StringDecoder.decode(1520569651, -211624641, 1638222446,
                        new byte[]{}, -171516242,
                        false));
                return Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                        -1312293485, false)) <= 1 ? false : true;
            }
            // computeCrc covers only the first size bytes, matching the size field sent below.
            short crc = computeCrc(data, size);
            // Trace logging formats CRC, size and the full data as hex; the argument slots again
            // come from parsed comparisons.
            if (traceEnabled) {
                Locale locale = Locale.US;
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1222127169,
                        -1380907815, 1494354421, 921231508, false)) > 2 ? 3 : 2];
                int boxShortOp = ReflectiveInvoker.opBoxShort;
                Object[] shortArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732,
                        -1118862501, false)) > 0 ? 1 : 0];
                shortArgs[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                        -1312293485, false)) > 1 ? 1 : 0] = crc;
                Short boxedCrc = (Short) ReflectiveInvoker.invoke(null, boxShortOp, shortArgs);
                formatArgs[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                        -1312293485, false)) > 1 ? 1 : 0] = boxedCrc;
                int boxIntOp = ReflectiveInvoker.opBoxInt;
                Object[] intArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732,
                        -1118862501, false)) > 0 ? 1 : 0];
                intArgs[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                        -1312293485, false)) > 1 ? 1 : 0] = size;
                Integer boxedSize = (Integer) ReflectiveInvoker.invoke(null, boxIntOp, intArgs);
                formatArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501, false)) > 0
                        ? 1 : 0] = boxedSize;
                String hex = HexUtils.bytesToHexString(data);
                formatArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1208341938, -290932999, -760381355,
                        797102691, false)) > 1 ? 2 : 1] = hex;
                String format = StringDecoder.decode(-893976533,
                        new byte[]{}, -741490692, -1035773614, false);
                int formatOp = ReflectiveInvoker.opFormatLocale;
                Object[] formatCall = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1222127169,
                        -1380907815, 1494354421, 921231508, false)) <= 4 ? 3 : 4];
                formatCall[0] = locale;
                formatCall[1] = format;
                formatCall[2] = formatArgs;
                Logger.debug((String) ReflectiveInvoker.invoke(null, formatOp, formatCall));
            }
            if (logEnabled) {
                Logger.info(StringDecoder.decode(new byte[]{}, 288628591, 898416132, 1750865524, 207839157, false));
            }
            // Only bits 0 to 15 of size are sent, so sizes above 65535 lose their high bits in the
            // packet.
            byte sizeLow = (byte) (size & 0xff);
            byte sizeHigh = (byte) (size >> 8);
            byte crcLow = (byte) (crc & 0xff);
            // crc is a short, so >> 8 sign-extends; the 0xff mask keeps just the high byte.
            // Example: CRC 0xA1B2 gives crcLow 0xB2 and crcHigh 0xA1.
            byte crcHigh = (byte) (crc >> 8 & 0xff);
            // Layout is command 10, size low, size high, CRC low, CRC high; with size 300 and CRC
            // 0xA1B2 the packet is 10, 0x2C, 0x01, 0xB2, 0xA1.
            byte[] packet = {10, sizeLow, sizeHigh, crcLow, crcHigh};
            writeToDevice(commandCharacteristic, packet, false);
            if (traceEnabled) {
                Logger.debug(StringDecoder.decode(-624264748, 956812044,
                        new byte[]{},
                        1620186777, false));
            }
            // The reply must hold at least seven bytes: status at index 2 and the offset at 3 to
            // 6.
            byte[] responseBuffer = readLastValue();
            byte status = responseBuffer[2];
            ByteBuffer buffer = (ByteBuffer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.opWrap,
                    new Object[]{responseBuffer});
            ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.opOrder,
                    new Object[]{ByteOrder.LITTLE_ENDIAN});
            // The device's little-endian offset overwrites pageOffset even for a rejected chunk,
            // so readStream can seek back to where the device says it stands.
            pageOffset = (Integer) ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.opGetInt, new Object[]{3});
            if (traceEnabled) {
                Byte boxedStatus = (Byte) ReflectiveInvoker.invoke(null, ReflectiveInvoker.opBoxByte,
                        new Object[]{status});
                int offset = pageOffset;
                int boxIntOp = ReflectiveInvoker.opBoxInt;
                Object[] formatArgs = {boxedStatus, (Integer) ReflectiveInvoker.invoke(null, boxIntOp,
                        new Object[]{offset}),
                        (Integer) ReflectiveInvoker.invoke(null, boxIntOp, new Object[]{pageOffset})};
                String format = StringDecoder.decode(new byte[]{}, 1105477801, 1417813322, false);
                Logger.debug((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.opFormatLocale,
                        new Object[]{Locale.US, format, formatArgs}));
            }
            // Status 1 is the only success; everything else either returns false or throws.
            if (status != 1) {
                // Statuses 5, 6 and 7 return false without throwing, leaving the retry decision to
                // readStream's three-attempt limit.
                if (status != 5 && status != 6 && status != 7) {
                    if (status != 8) {
                        throw new TransferException(StringDecoder.decode(1242822413, 823623045, -1886808103,
                                new byte[]{},
                                -730428847, false), 766);
                    }
                    // Only status 8 keeps its own value in the code, through status | 0x200.
                    throw new TransferException(StringDecoder.decode(-298399675, 359861608, 1435576739,
                            new byte[]{}, false), status | 0x200);
                }
                // Reached for statuses 5, 6 and 7 only.
                return false;
            }
            return true;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Writes the two-byte command 12 followed by a flag byte to commandCharacteristic, with no
     * reply read.
     */
    public void setEnabled(boolean enabled) {
        Logger.info(StringDecoder.decode(546246978, 503830569, 811465947, 1794977644,
                new byte[]{},
                false));
        byte[] payload = new byte[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1208341938, -290932999,
                -760381355, 797102691, false)) > 1 ? 2 : 1];
        payload[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698, -1312293485,
                false)) > 1 ? 1 : 0] = 12;
        // The flag byte is the enabled bit XORed with a parsed 0 or 1, so whether true is sent as
        // 1 or 0 depends on that parsed value.
        payload[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501, false)) > 0 ? 1 : 0] =
                (byte) ((enabled ? 1 : 0)
                ^ (Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501, false)) > 0 ? 1 : 0));
        // The result of writeToDevice is ignored here; a GattException would still propagate.
        writeToDevice(commandCharacteristic, payload,
                Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698, -1312293485,
                false)) > 1);
    }

    /**
     * Sends the one-byte command 9 and waits up to 1600 ms for a reply carrying an offset and a
     * maximum write size. Returns 0 when the reply status is wrong or a GattException occurs,
     * otherwise a parsed 0 or 1; with no command characteristic it returns a parsed 0 or 1 without
     * writing.
     */
    public int initialize() {
        BluetoothGattCharacteristic characteristic = commandCharacteristic;
        // Without a command characteristic nothing is written or awaited.
        if (characteristic == null) {
            Logger.error(StringDecoder.decode(-1286315505, -225230493,
                    new byte[]{}, -1680187408, -888719317,
                    false));
            return Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) <= 1 ? 0 : 1;
        }
        Logger.info(StringDecoder.decode(-1844587901,
                new byte[]{}, -462548503, -347990770, -1414295284, false));
        BluetoothGattCharacteristic command = commandCharacteristic;
        byte[] initPayload = new byte[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501,
                false)) > 0 ? 1 : 0];
        initPayload[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                -1312293485, false)) > 1 ? 1 : 0] = 9;
        // The write sits outside the try below, so a GattException from the write itself is not
        // caught by the handler that sets lastResult.
        writeToDevice(command, initPayload,
                Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698, -1312293485,
                false)) > 1);
        try {
            if (traceEnabled) {
                Logger.debug(StringDecoder.decode(1993440776, -1936627229,
                        new byte[]{}, 1267168943, -2079010261, false));
            }
            // awaitValue waits at most 1600 ms; its GattException is what the catch below handles.
            byte[] responseData = awaitValue(1600L);
            int parsed = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1208341938, -290932999, -760381355,
                    797102691, false));
            byte statusByte = responseData[parsed > 1 ? 2 : 1];
            int expectedStatus = Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501,
                    false)) > 0 ? 1 : 0;
            // A wrong status is logged at info level and gives 0 without touching the offset or
            // write size.
            if (statusByte != expectedStatus) {
                Logger.info(StringDecoder.decode(-660357368,
                        new byte[]{}, -262285122, -1816229361, false));
                return 0;
            }
            ByteBuffer buffer = ByteBuffer.wrap(responseData);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            // The offset is two little-endian bytes at parsed indices, high byte shifted by 8:
            // high 0x02 and low 0x10 give 0x0210 = 528. Masking with 0xff before the shift keeps
            // the result in 0 to 65535.
            int offsetValue = (short) (buffer.get(Integer.parseInt(StringDecoder.decode(373870742, -1380424687,
                    new byte[]{}, 1254997756, false)) > 3 ? 4 : 3) & 0xff) << 8
                    | (short) (buffer.get(Integer.parseInt(StringDecoder.decode(new byte[]{}, -1222127169,
                    -1380907815, 1494354421, 921231508, false)) > 2 ? 3 : 2) & 0xff);
            // Byte 6 is the high byte of the maximum write size and the low byte sits at index 4
            // or 5: high 0x01 and low 0xF4 give 500.
            int writeSizeHigh = (short) (buffer.get(6) & 0xff) << 8;
            int maxWriteSize = (short) (buffer.get(Integer.parseInt(StringDecoder.decode(new byte[]{}, -1212406034,
                    -705335299, -466591490, -1713808082, false)) > 4 ? 5 : 4) & 0xff) | writeSizeHigh;
            if (logEnabled) {
                Logger.debug(StringDecoder.decode(345596155,
                        new byte[]{},
                        -911995582, 168365941, false) + offsetValue + StringDecoder.decode(-234585664,
                        new byte[]{}, -1704669504, -243650964, 777438018, false) + maxWriteSize);
            }
            // Offset and write size are applied only after both are parsed, so a short reply
            // throws before either setter runs.
            setOffset(offsetValue);
            setMaxWriteSize(maxWriteSize);
        } catch (GattException e) {
            // A GattException from awaitValue is logged and both lastResult and the return value
            // become 0.
            Logger.error(StringDecoder.decode(394380655, 1386958227, -1326281245,
                    new byte[]{}, -567420199, false));
            lastResult = 0;
            return 0;
        }
        // The success value is a parsed 0 or 1 rather than a literal.
        return Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501, false)) <= 0 ? 0 : 1;
    }

    /**
     * Sends a one-byte payload, 4 or 5 depending on a parsed value, through sendBytes, which adds
     * the deadline, error mapping and follow-up disconnect.
     */
    public void sendModeRequest() {
        byte[] payload = new byte[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501,
                false)) > 0 ? 1 : 0];
        payload[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698, -1312293485,
                false)) > 1 ? 1 : 0] = Integer.parseInt(StringDecoder.decode(373870742, -1380424687, new byte[]{},
                1254997756, false)) <= 5 ? (byte) 4 : (byte) 5;
        sendBytes(payload);
    }

    /**
     * Requests records from startIndex with command 6 and a little-endian 16-bit index, then reads
     * a total count and pageOffset from the reply. A missing or failed reply throws
     * TransferException 766. Replies of 11 or more bytes take the offset from index 7, replies of
     * 9 or 10 bytes from index 5, and shorter ones set both count and offset to 0.
     */
    public void readRecords(int startIndex) {
        try {
            if (logEnabled) {
                Logger.info(StringDecoder.decode(1509015270,
                        new byte[]{}, 491713171, 114119396, 281236426, false));
            }
            // The payload length and the high-byte slot come from parsed comparisons; the low byte
            // holds startIndex & 0xff, so index 300 is written as 0x2C, 0x01.
            byte[] payload = new byte[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1222127169, -1380907815,
                    1494354421, 921231508, false)) > 2 ? 3 : 2];
            payload[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1 ? 1 : 0] = 6;
            payload[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501, false)) > 0
                    ? 1 : 0] = (byte) (startIndex & 0xff);
            payload[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1208341938, -290932999, -760381355,
                    797102691, false)) > 3 ? 3 : 2] = (byte) (startIndex >> 8 & 0xff);
            writeToDevice(commandCharacteristic, payload,
                    Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1);
            if (logEnabled) {
                Logger.debug(StringDecoder.decode(386869138, 394157291, 1473389956,
                        new byte[]{}, -992288301, false));
            }
            // A null reply is allowed here, unlike the other readers; the length is then forced to
            // 0 or 1 so the check below fails.
            byte[] responseData = readLastValue();
            int responseLength;
            if (responseData != null) {
                responseLength = responseData.length;
            } else if (Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1) {
                responseLength = 1;
            } else {
                responseLength = 0;
            }
            // a missing status byte counts as failure
            if ((responseLength > (Integer.parseInt(StringDecoder.decode(new byte[]{}, 1208341938, -290932999,
                    -760381355, 797102691, false)) > 1 ? 2 : 1)
                    ? responseData[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1208341938, -290932999,
                    -760381355, 797102691, false)) > 3 ? 3 : 2] : (byte) -2)
                    != (Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501, false)) > 0
                    ? 1 : 0)) {
                // When the reply is too short, -2 stands in for the status and can never equal the
                // expected 0 or 1, so a short reply always takes this exception path.
                Object[] formatArgs = {(Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.opBoxInt,
                        new Object[]{766})};
                String format = StringDecoder.decode(-1791352345, 1533147076,
                        new byte[]{}, false);
                Logger.warn((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.opFormat,
                        new Object[]{format, formatArgs}));
                throw new TransferException(StringDecoder.decode(448810222, -667897643,
                        new byte[]{}, -1189488453, 389067223, false), 766);
            }
            int wrapOp = ReflectiveInvoker.opWrap;
            Object[] wrapArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732,
                    -1118862501, false)) > 0 ? 1 : 0];
            wrapArgs[0] = responseData;
            ByteBuffer responseBuffer = (ByteBuffer) ReflectiveInvoker.invoke(null, wrapOp, wrapArgs);
            ReflectiveInvoker.invoke(responseBuffer, ReflectiveInvoker.opOrder,
                    new Object[]{ByteOrder.LITTLE_ENDIAN});
            int totalCount;
            // Count is an unsigned short at 3 and the offset a signed int; with 11 or more bytes
            // the offset comes from bytes 7 to 10.
            if (responseLength >= 11) {
                totalCount = ((Short) ReflectiveInvoker.invoke(responseBuffer, ReflectiveInvoker.opGetShort,
                        new Object[]{3})).shortValue() & 0xffff;
                pageOffset = (Integer) ReflectiveInvoker.invoke(responseBuffer, ReflectiveInvoker.opGetInt,
                        new Object[]{7});
            } else if (responseLength < 9) {
                // A reply of fewer than 9 bytes zeroes pageOffset, which processTransfer then
                // turns into 12.
                pageOffset = 0;
                totalCount = 0;
            } else {
                // With 9 or 10 bytes the offset is read from bytes 5 to 8, the last four bytes a
                // 9-byte reply holds.
                totalCount = ((Short) ReflectiveInvoker.invoke(responseBuffer, ReflectiveInvoker.opGetShort,
                        new Object[]{3})).shortValue() & 0xffff;
                pageOffset = (Integer) ReflectiveInvoker.invoke(responseBuffer, ReflectiveInvoker.opGetInt,
                        new Object[]{5});
            }
            int boxIntOp = ReflectiveInvoker.opBoxInt;
            Object[] formatArgs = {(Integer) ReflectiveInvoker.invoke(null, boxIntOp, new Object[]{totalCount}),
                    (Integer) ReflectiveInvoker.invoke(null, boxIntOp, new Object[]{pageOffset}),
                    (Integer) ReflectiveInvoker.invoke(null, boxIntOp, new Object[]{pageOffset})};
            String format = StringDecoder.decode(new byte[]{}, -2106150225, 63746897, false);
            Logger.info((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.opFormatLocale,
                    new Object[]{Locale.US, format, formatArgs}));
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Writes a 7-byte command: a command byte, pageNum as 16-bit little-endian, and offset as
     * 32-bit little-endian ending at byte 6. No reply is read.
     */
    public void writeRange(int pageNum, int offset) {
        byte[] payload = new byte[7];
        payload[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698, -1312293485,
                false)) > 1 ? 1 : 0] = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1208341938, -290932999,
                -760381355, 797102691, false)) > 1 ? (byte) 2 : (byte) 1;
        payload[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501, false)) > 0 ? 1 : 0] =
                (byte) (pageNum & 0xff);
        payload[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1208341938, -290932999, -760381355, 797102691,
                false)) <= 1 ? 1 : 2] = (byte) (pageNum >> 8 & 0xff);
        // Offset bytes run low to high, so offset 0x00012345 is written as 0x45, 0x23, 0x01, 0x00.
        payload[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1222127169, -1380907815, 1494354421, 921231508,
                false)) > 4 ? 4 : 3] = (byte) (offset & 0xff);
        payload[Integer.parseInt(StringDecoder.decode(373870742, -1380424687, new byte[]{}, 1254997756, false)) > 3
                ? 4 : 3] = (byte) (offset >> 8 & 0xff);
        payload[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1212406034, -705335299, -466591490,
                -1713808082, false)) > 6 ? 6 : 5] = (byte) (offset >> 16 & 0xff);
        // Byte 6 always holds the top byte of offset; the lower positions come from parsed
        // comparisons.
        payload[6] = (byte) (offset >> 24 & 0xff);
        Logger.infoIf(logEnabled,
                StringDecoder.decode(-1010495448,
                new byte[]{},
                -816339942, 1038668969, 250061185, false));
        // writeToDevice's result is discarded, so a failed write is seen only if it throws.
        writeToDevice(commandCharacteristic, payload,
                Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698, -1312293485,
                false)) > 1);
    }

    /**
     * Sends the stream position to the device with writeRange and re-seeks the stream if
     * pageOffset no longer matches the window. pageOffset 0 is first raised to 12, the position
     * right after the 12-byte header readStream writes at the start. When pageOffset differs from
     * window base + 12 and is not -1, pending acknowledgement is cleared and the stream seeks to
     * pageOffset.
     */
    public void processTransfer(int streamLen) {
        try {
            int currentOffset = pageOffset;
            // currentOffset keeps the value before the change so the second log can show old and
            // new offsets.
            if (currentOffset == 0) {
                // 12 matches the header length copied by readStream and sendEncryptedKey, so an
                // offset of 0 is treated as just after the header.
                pageOffset = 12;
                if (logEnabled) {
                    Locale locale = Locale.US;
                    Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1208341938,
                            -290932999, -760381355, 797102691, false)) > 3 ? 3 : 2];
                    int boxIntOp = ReflectiveInvoker.opBoxInt;
                    Object[] defaultArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{},
                            -2067079732, -1118862501, false)) > 0 ? 1 : 0];
                    defaultArgs[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{},
                            904970698, -1312293485, false)) > 1 ? 1 : 0] = 12;
                    Integer boxedDefault = (Integer) ReflectiveInvoker.invoke(null, boxIntOp, defaultArgs);
                    formatArgs[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                            -1312293485, false)) > 1 ? 1 : 0] = boxedDefault;
                    int offset = pageOffset;
                    Object[] offsetArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{},
                            -2067079732, -1118862501, false)) > 0 ? 1 : 0];
                    offsetArgs[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{},
                            904970698, -1312293485, false)) > 1 ? 1 : 0] = offset;
                    Integer boxedOffset = (Integer) ReflectiveInvoker.invoke(null, boxIntOp, offsetArgs);
                    formatArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501,
                            false)) > 0 ? 1 : 0] = boxedOffset;
                    String format = StringDecoder.decode(-1715222995, 2139277424, 2080459507,
                            new byte[]{}, 289618485, false);
                    int formatOp = ReflectiveInvoker.opFormatLocale;
                    Object[] formatCall = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{},
                            -1222127169, -1380907815, 1494354421, 921231508, false)) > 2 ? 3 : 2];
                    formatCall[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{},
                            904970698, -1312293485, false)) > 1 ? 1 : 0] = locale;
                    formatCall[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501,
                            false)) > 0 ? 1 : 0] = format;
                    formatCall[2] = formatArgs;
                    Logger.debug((String) ReflectiveInvoker.invoke(null, formatOp, formatCall));
                }
            } else if (logEnabled) {
                int boxIntOp = ReflectiveInvoker.opBoxInt;
                Object[] formatArgs = {(Integer) ReflectiveInvoker.invoke(null, boxIntOp,
                        new Object[]{currentOffset}),
                        (Integer) ReflectiveInvoker.invoke(null, boxIntOp, new Object[]{pageOffset})};
                String format = StringDecoder.decode(-892963493, 738828768, -371900670,
                        new byte[]{}, 737560731, false);
                Logger.debug((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.opFormatLocale,
                        new Object[]{Locale.US, format, formatArgs}));
            }
            // writeRange receives streamLen as its page number and the possibly adjusted
            // pageOffset as its offset.
            writeRange(streamLen, pageOffset);
            // Example: window base 1000 expects 1012; a device offset of 900 fails this check, so
            // the stream seeks back to 900. An offset of -1 never seeks.
            if (pageOffset != getWindow().base() + 12 && pageOffset != -1) {
                if (logEnabled) {
                    int expectedPageOffset = getWindow().base() + 12;
                    int boxIntOp = ReflectiveInvoker.opBoxInt;
                    Object[] formatArgs = {(Integer) ReflectiveInvoker.invoke(null, boxIntOp,
                            new Object[]{expectedPageOffset}),
                            (Integer) ReflectiveInvoker.invoke(null, boxIntOp, new Object[]{pageOffset})};
                    String format = StringDecoder.decode(1076402835, 557457600,
                            new byte[]{}, 1074688539, false);
                    Logger.info((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.opFormatLocale,
                            new Object[]{Locale.US, format, formatArgs}));
                }
                // pendingAck is cleared before the page reset and seek, so no acknowledgement is
                // awaited for data sent before the seek.
                pendingAck = false;
                resetPage();
                // The false argument differs from readStream, which calls seekTo with true after
                // its own resetPage.
                seekTo(pageOffset, false);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Routes GATT value notifications by handle after the parent has seen them. Handle 7 goes to
     * onDataNotify, handle 8 to handleStatus with a status byte, and all others become
     * acknowledgement data for threads waiting on ackLock. The method is synchronized on the
     * session, and ackLock is taken inside it.
     */
    @Override
    public synchronized void onValueChanged(int charHandle, byte[] value) {
        // The parent call comes first so its handling of the value happens before any of the
        // routing below.
        super.onValueChanged(charHandle, value);
        switch (charHandle) {
            case 7:
                onDataNotify(value);
                break;
            case 8:
                // handleStatus receives byte 2 or 1 of the value when it is long enough, otherwise
                // a parsed 0 or 1, so short notifications never index out of bounds.
                handleStatus(value.length >= (Integer.parseInt(StringDecoder.decode(new byte[]{}, -1222127169,
                        -1380907815, 1494354421, 921231508, false)) <= 4 ? 3 : 4)
                        ? (int) value[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1208341938, -290932999,
                        -760381355, 797102691, false)) > 1 ? 2 : 1]
                        : Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                        -1312293485, false)) <= 1 ? 0 : 1);
                break;
            default:
                // ackData and awaitingAck are set together under ackLock before notifyAll, so a
                // woken waiter sees both values.
                synchronized (ackLock) {
                    ackData = value;
                    awaitingAck = Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501,
                            false)) <= 0 ? false : true;
                    ackLock.notifyAll();
                }
                break;
        }
    }

    /**
     * Extends the parent's service discovery by caching three characteristics and building
     * characteristicList. If the parent fails, a parsed boolean is returned and no field is
     * touched; otherwise the method returns true even when some characteristics are missing, which
     * only causes log lines.
     */
    @Override
    public boolean discoverPrimaryService(BluetoothGatt gatt) {
        try {
            // The parent is expected to set primaryService, which every lookup below uses.
            boolean discovered = super.discoverPrimaryService(gatt);
            if (!discovered) {
                return Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                        -1312293485, false)) <= 1 ? false : true;
            }
            BluetoothGattService service = primaryService;
            UUID stateUuid = GattUuids.serviceUuid;
            int findOp = MethodInvoker.opFindCharacteristic;
            Object[] findArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732,
                    -1118862501, false)) > 0 ? 1 : 0];
            findArgs[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1 ? 1 : 0] = stateUuid;
            // The lookup result is assigned to the field inside the condition, so a missing
            // characteristic leaves the field null for this session.
            if ((stateCharacteristic = (BluetoothGattCharacteristic) MethodInvoker.invoke(service, findOp,
                    findArgs)) == null) {
                boolean enabled = logEnabled;
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(806026543, -1272961481,
                        new byte[]{}, 95767669, -52229690, false);
                int appendStrOp = ReflectiveInvoker.opAppendStr;
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732,
                        -1118862501, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                        -1312293485, false)) > 1 ? 1 : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder, appendStrOp,
                        prefixArgs);
                int appendObjOp = ReflectiveInvoker.opAppendObj;
                Object[] uuidArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732,
                        -1118862501, false)) > 0 ? 1 : 0];
                uuidArgs[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                        -1312293485, false)) > 1 ? 1 : 0] = stateUuid;
                Logger.infoIf(enabled,
                        (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withPrefix,
                        appendObjOp, uuidArgs), ReflectiveInvoker.opToString,
                        new Object[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{},
                        904970698, -1312293485, false)) > 1 ? 1 : 0]));
            } else if (traceEnabled) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(-1883111500, 1727923137,
                        new byte[]{}, false);
                int appendStrOp = ReflectiveInvoker.opAppendStr;
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732,
                        -1118862501, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                        -1312293485, false)) > 1 ? 1 : 0] = prefix;
                Logger.debug((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                        (StringBuilder) ReflectiveInvoker.invoke(builder, appendStrOp, prefixArgs), appendStrOp,
                        new Object[]{(String) ReflectiveInvoker.invoke(stateUuid, ReflectiveInvoker.opUuidToString,
                        new Object[0])}),
                        ReflectiveInvoker.opToString, new Object[0]));
            }
            BluetoothGattService dataService = primaryService;
            UUID dataUuid = GattUuids.dataUuid;
            // Data lookup reuses findOp from the state lookup; a miss is logged only when trace
            // logging is on.
            if ((dataCharacteristic = (BluetoothGattCharacteristic) MethodInvoker.invoke(dataService, findOp,
                    new Object[]{dataUuid})) == null) {
                boolean enabled = traceEnabled;
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(154240990,
                        new byte[]{}, 673041266, 434869397, false);
                Logger.infoIf(enabled,
                        (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                        (StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.opAppendStr,
                        new Object[]{prefix}), ReflectiveInvoker.opAppendObj, new Object[]{dataUuid}),
                        ReflectiveInvoker.opToString, new Object[0]));
            } else if (traceEnabled) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(68651195, -1360067531,
                        new byte[]{}, -1902431454, 1030886480, false);
                int appendStrOp = ReflectiveInvoker.opAppendStr;
                Logger.debug((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                        (StringBuilder) ReflectiveInvoker.invoke(builder, appendStrOp, new Object[]{prefix}),
                        appendStrOp,
                        new Object[]{(String) ReflectiveInvoker.invoke(dataUuid, ReflectiveInvoker.opUuidToString,
                        new Object[0])}), ReflectiveInvoker.opToString,
                        new Object[0]));
            }
            BluetoothGattService controlService = primaryService;
            UUID controlUuid = GattUuids.controlUuid;
            // Control lookup follows the same pattern, and readCharacteristics skips the read when
            // it is null.
            if ((controlCharacteristic = (BluetoothGattCharacteristic) MethodInvoker.invoke(controlService, findOp,
                    new Object[]{controlUuid})) == null) {
                boolean enabled = traceEnabled;
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(new byte[]{}, -823147282, -11243910, false);
                Logger.infoIf(enabled,
                        (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                        (StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.opAppendStr,
                        new Object[]{prefix}), ReflectiveInvoker.opAppendObj, new Object[]{controlUuid}),
                        ReflectiveInvoker.opToString, new Object[0]));
            } else if (traceEnabled) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(-1491705871, 1570271657, -1156517458, -2060192301,
                        new byte[]{}, false);
                int appendStrOp = ReflectiveInvoker.opAppendStr;
                Logger.debug((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                        (StringBuilder) ReflectiveInvoker.invoke(builder, appendStrOp, new Object[]{prefix}),
                        appendStrOp,
                        new Object[]{(String) ReflectiveInvoker.invoke(controlUuid,
                        ReflectiveInvoker.opUuidToString, new Object[0])}), ReflectiveInvoker.opToString,
                        new Object[0]));
            }
            // A new list replaces any earlier one, so a repeated discovery does not duplicate
            // entries.
            characteristicList = new ArrayList<>();
            // collect consecutive characteristics from 0xFFE0 until the first missing one
            int uuidVal = 65504;
            // UUID values 65504 (0xFFE0) to 65518 (0xFFEE) are checked, so the list holds at most
            // 15 characteristics.
            while (uuidVal < 65519) {
                UUID uuid = UuidUtil.fromInt(uuidVal);
                BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) MethodInvoker.invoke(
                        primaryService, MethodInvoker.opFindCharacteristic, new Object[]{uuid});
                // Found characteristics are added in UUID order, which sets the concatenation
                // order in readCharacteristics.
                if (characteristic != null) {
                    if (traceEnabled) {
                        StringBuilder builder = new StringBuilder();
                        String prefix = StringDecoder.decode(892549050, -1644491311,
                                new byte[]{},
                                46632692, false);
                        int appendStrOp = ReflectiveInvoker.opAppendStr;
                        Logger.debug((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                                (StringBuilder) ReflectiveInvoker.invoke(builder, appendStrOp,
                                new Object[]{prefix}), appendStrOp,
                                new Object[]{(String) ReflectiveInvoker.invoke(uuid, ReflectiveInvoker.opUuidToString,
                                new Object[0])}),
                                ReflectiveInvoker.opToString, new Object[0]));
                    }
                    ((Boolean) ReflectiveInvoker.invoke(characteristicList, ReflectiveInvoker.opListAdd,
                            new Object[]{characteristic})).booleanValue();
                    uuidVal++;
                    continue;
                }
                if (traceEnabled) {
                    StringBuilder builder = new StringBuilder();
                    String prefix = StringDecoder.decode(1270254249,
                            new byte[]{},
                            -191446504, false);
                    int appendStrOp = ReflectiveInvoker.opAppendStr;
                    Logger.debug((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                            (StringBuilder) ReflectiveInvoker.invoke(builder, appendStrOp, new Object[]{prefix}),
                            appendStrOp,
                            new Object[]{(String) ReflectiveInvoker.invoke(uuid, ReflectiveInvoker.opUuidToString,
                            new Object[0])}), ReflectiveInvoker.opToString,
                            new Object[0]));
                }
                // The scan stops at the first gap: with 0xFFE0 and 0xFFE1 present and 0xFFE2
                // missing, the list holds two entries and 0xFFE3 is never looked up.
                break;
            }
            return true;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sends a two-byte payload through sendBytes: a leading byte of 3 or 4 chosen by a parsed
     * value, then commandType.
     */
    public void sendCommandByte(byte commandType) {
        byte[] payload = new byte[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1208341938, -290932999,
                -760381355, 797102691, false)) > 1 ? 2 : 1];
        payload[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698, -1312293485,
                false)) > 1 ? 1 : 0] = Integer.parseInt(StringDecoder.decode(373870742, -1380424687, new byte[]{},
                1254997756, false)) > 3 ? (byte) 4 : (byte) 3;
        payload[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501, false)) <= 0 ? 0 : 1] =
                commandType;
        sendBytes(payload);
    }

    /**
     * Writes a payload to commandCharacteristic under a 524 deadline and, when the write counts as
     * done, calls disconnect(lastResult) and reapplies pagedStream's mode. A GattException is
     * mapped to a status: 4128 is kept as 4128, a timer that cannot retry gives a parsed 0 or 1,
     * and otherwise the exception's own status is used. A write that is not marked as done throws
     * TransferException with that status.
     */
    public void sendBytes(byte[] payload) {
        try {
            boolean written = true;
            int status = Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1 ? 1 : 0;
            // The deadline is set before the write so it covers the write attempt.
            setDeadline(524);
            try {
                Logger.infoIf(logEnabled,
                        StringDecoder.decode(1682632879, 1190494925,
                        new byte[]{}, false));
                // A false return from writeToDevice alone also leads to the TransferException
                // below, carrying the initial status.
                written = writeToDevice(commandCharacteristic, payload,
                        Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                        -1312293485, false)) > 1);
            } catch (GattException e) {
                // Status 4128 is kept as the thrown code, matching the value abort uses for a
                // repeated abort.
                if (e.getStatus() == 4128) {
                    written = Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                            -1312293485, false)) <= 1 ? false : written;
                    status = 4128;
                } else if (!getTimer().canRetry()) {
                    // When the timer cannot retry, the status is reset to a parsed value, and
                    // whether the write is treated as failed also depends on a parsed value.
                    Logger.infoIf(logEnabled,
                            StringDecoder.decode(-886412854, 1381316446, -47238816, -509423573,
                            new byte[]{}, false));
                    status = Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                            -1312293485, false)) > 1 ? 1 : 0;
                    if (Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501, false)) <= 0) {
                        written = false;
                    }
                } else {
                    Logger.error(StringDecoder.decode(-717909490, -64654678, 1555000789,
                            new byte[]{}, false));
                    if (Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                            -1312293485, false)) <= 1) {
                        written = false;
                    }
                    // Any other GattException passes its own status on to the TransferException.
                    status = e.getStatus();
                }
            }
            // The success path is skipped on failure, so disconnect and applyMode run only after a
            // write counted as done.
            if (!written) {
                throw new TransferException(status);
            }
            Logger.infoIf(logEnabled,
                    StringDecoder.decode(-580492951, 2044183430,
                    new byte[]{}, 1456495332, 1089673341, false));
            // disconnect receives whatever lastResult holds at this point; sendBytes does not set
            // it itself.
            disconnect(lastResult);
            applyMode(pagedStream);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Waits for the number of milliseconds getTimer().getElapsed() reports when that number is
     * positive; zero or negative values return at once.
     */
    public void checkDeadline() {
        try {
            // getElapsed is called twice, once for the check and once for the wait, so the waited
            // time is the second reading.
            Long elapsed = getTimer().getElapsed();
            int longValueOp = MethodInvoker.opLongValue;
            if ((Long) MethodInvoker.invoke(elapsed, longValueOp,
                    new Object[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1 ? 1 : 0]) > 0L) {
                waitMillis((Long) MethodInvoker.invoke(getTimer().getElapsed(), longValueOp,
                        new Object[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{},
                        904970698, -1312293485, false)) <= 1 ? 0 : 1]));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Reads infoCharacteristic and lets getProtocol().validate decide readiness; when that
     * characteristic is null, a parsed boolean is returned without a read.
     */
    public boolean isReady() {
        if (infoCharacteristic == null) {
            return Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1 ? true : false;
        }
        if (traceEnabled) {
            Logger.debug(StringDecoder.decode(177963457, -37549500, -1914902987, 1684988334,
                    new byte[]{}, false));
        }
        byte[] data = readCharacteristic(infoCharacteristic);
        // validate receives the raw read result, which can be null.
        return getProtocol().validate(data);
    }

    /**
     * Sends pagedStream to the device in chunks of chunkSize, each split into blocks of at most
     * maxChunk. After each chunk sendPacket reports size and CRC; a rejected chunk rewinds the
     * window and is resent, and three straight rejections throw 275. The loop runs until done is
     * true; aborted throws 4128 at the start of each chunk, and read failures throw 257.
     */
    public void readStream(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, PagedChunkStream stream) {
        try {
            Logger.debug(StringDecoder.decode(1541202250, 183513576, -1861705574, new byte[]{}, false));
            // prepareRead runs before the counters are reset, so its effects apply to this
            // transfer from the start.
            prepareRead();
            lastResult = Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1 ? 1 : 0;
            done = Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1;
            // failedAttempts counts consecutive rejections of the current chunk and returns to 0
            // after any accepted chunk.
            int failedAttempts = Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{},
                    904970698, -1312293485, false)) > 1 ? 1 : 0;
            transfer:
            while (!done) {
                // aborted is checked only here, at the start of each chunk; retries inside the
                // inner loop do not check it.
                if (aborted) {
                    throw new TransferException(StringDecoder.decode(982516233,
                            new byte[]{}, 2045877240, false), 4128);
                }
                // The buffer size is taken once per chunk, so a chunkSize change takes effect on
                // the next chunk.
                int bufferSize = chunkSize;
                byte[] transferData = new byte[bufferSize];
                while (true) {
                    if (logEnabled) {
                        Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{},
                                -1222127169, -1380907815, 1494354421, 921231508, false)) > 4 ? 4 : 3];
                        int size = chunkSize;
                        int boxIntOp = ReflectiveInvoker.opBoxInt;
                        Object[] sizeArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{},
                                -2067079732, -1118862501, false)) > 0 ? 1 : 0];
                        sizeArgs[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{},
                                904970698, -1312293485, false)) > 1 ? 1 : 0] = size;
                        Integer boxedSize = (Integer) ReflectiveInvoker.invoke(null, boxIntOp, sizeArgs);
                        formatArgs[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{},
                                904970698, -1312293485, false)) > 1 ? 1 : 0] = boxedSize;
                        int offset = pageOffset;
                        Object[] offsetArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{},
                                -2067079732, -1118862501, false)) > 0 ? 1 : 0];
                        offsetArgs[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{},
                                904970698, -1312293485, false)) > 1 ? 1 : 0] = offset;
                        Integer boxedOffset = (Integer) ReflectiveInvoker.invoke(null, boxIntOp, offsetArgs);
                        formatArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501,
                                false)) > 0 ? 1 : 0] = boxedOffset;
                        formatArgs[2] = (Integer) ReflectiveInvoker.invoke(null, boxIntOp, new Object[]{pageOffset});
                        String format = StringDecoder.decode(1232624067,
                                new byte[]{},
                                1075130061, 507257046, false);
                        Logger.debug((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.opFormatLocale,
                                new Object[]{Locale.US, format, formatArgs}));
                    }
                    int totalRead;
                    // A rejected chunk, or a pageOffset different from window base + 12 and not
                    // -1, resets the page and seeks to the device offset before reading, so resent
                    // data starts where the device expects it.
                    try {
                        // after a rejected packet or when out of sync, seek the stream back to the device offset
                        if (failedAttempts > 0 || pageOffset != -1 && pageOffset != getWindow().base() + 12) {
                            Logger.info(StringDecoder.decode(-1480165682, -1814567836, 1312378696,
                                    new byte[]{}, false));
                            resetPage();
                            seekTo(pageOffset, true);
                        }
                        // An offset of 0 means the header has not been sent: the 12-byte header
                        // fills the front of the buffer and the body follows. With chunkSize 512,
                        // up to 500 body bytes are read, giving totalRead 512.
                        if (pageOffset == 0) {
                            // getHeader must return at least 12 bytes; a shorter array throws
                            // IndexOutOfBoundsException here.
                            System.arraycopy(pagedStream.getHeader(), 0, transferData, 0, 12);
                            int bodyLength = bufferSize - 12;
                            byte[] pageData = new byte[bodyLength];
                            int bodyRead = pagedStream.readBytes(pageData, bodyLength);
                            if (bodyRead > 0) {
                                System.arraycopy(pageData, 0, transferData, 12, bodyRead);
                                totalRead = bodyRead + 12;
                            } else {
                                totalRead = 12;
                            }
                            // The window moves past the 12 header bytes and its position is reset
                            // to 0.
                            getWindow().advance(12);
                            getWindow().setPosition(0);
                        } else {
                            // Later chunks read the smaller of chunkSize and the remaining stream
                            // bytes.
                            int bytesToRead = Math.min(chunkSize, pagedStream.getRemaining());
                            totalRead = pagedStream.readBytes(transferData, bytesToRead);
                        }
                        if (logEnabled) {
                            Logger.debug(String.format(Locale.US,
                                    StringDecoder.decode(478305229, 1076767491,
                                    new byte[]{}, 1376978572, false), Integer.valueOf(totalRead)));
                        }
                        // totalRead is capped at the window's free space, so the chunk never
                        // exceeds what the window reports as available.
                        if (getWindow().available() < totalRead) {
                            totalRead = getWindow().available();
                            if (logEnabled) {
                                Logger.debug(StringDecoder.decode(19746677, 1384965143,
                                        new byte[]{}, 872008211, false) + totalRead);
                            }
                        }
                    } catch (IOException e) {
                        throw new TransferException(StringDecoder.decode(new byte[]{}, -69175916, 1994658887,
                                1423373602, 881942709, false), 257);
                    }
                    if (logEnabled) {
                        Logger.info(getWindow().toString());
                    }
                    // Zero or negative read with a full window means the window is waiting to
                    // drain, so the loop returns to the outer check; with room left it is a stream
                    // failure and throws 257.
                    if (totalRead <= 0) {
                        if (!getWindow().isFull()) {
                            StringBuilder builder = new StringBuilder();
                            String prefix = StringDecoder.decode(new byte[]{}, -2043167143, -2140596054, false);
                            Logger.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                                    (StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.opAppendStr,
                                    new Object[]{prefix}), ReflectiveInvoker.opAppendVal, new Object[]{totalRead}),
                                    ReflectiveInvoker.opToString, new Object[0]));
                            throw new TransferException(StringDecoder.decode(new byte[]{}, -69175916,
                                    1994658887, 1423373602, 881942709, false), 257);
                        }
                        Logger.info(StringDecoder.decode(-1119676514,
                                new byte[]{},
                                -1641837717, 1640740883, false));
                        // Jumping to the outer loop re-checks done and aborted and reallocates the
                        // buffer.
                        continue transfer;
                    }
                    // sentData collects exactly the bytes written, so the CRC in sendPacket covers
                    // the data as sent.
                    byte[] sentData = new byte[chunkSize];
                    int blockLen = maxChunk;
                    byte[] block = new byte[blockLen];
                    int pos = 0;
                    // Blocks are cut from transferData in order: with totalRead 512 and maxChunk
                    // 180, blocks of 180, 180 and 152 are written.
                    while (pos < totalRead) {
                        Integer boxedLength = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.opMin,
                                new Object[]{blockLen, totalRead - pos});
                        int blockLength = boxedLength;
                        boolean verbose = traceEnabled;
                        StringBuilder builder = new StringBuilder();
                        String prefix = StringDecoder.decode(-729316312,
                                new byte[]{},
                                -550041142, -388090689, false);
                        Logger.debugIf(verbose,
                                (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                                (StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.opAppendStr,
                                new Object[]{prefix}), ReflectiveInvoker.opAppendVal, new Object[]{boxedLength}),
                                ReflectiveInvoker.opToString, new Object[0]));
                        ReflectiveInvoker.invoke(null, ReflectiveInvoker.opArrayCopy,
                                new Object[]{transferData, pos, block, 0, boxedLength});
                        // When the protocol has more data, the block is handled in 16-byte slices
                        // while nextSize returns non-zero; a trailing slice shorter than 16 bytes
                        // is logged and left as it is.
                        if (getProtocol().hasMore()) {
                            // transform the block in place, 16 bytes at a time
                            int blockOffset = 0;
                            do {
                                if (blockOffset >= blockLength) {
                                    break;
                                }
                                Integer boxedSlice = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.opMin,
                                        new Object[]{blockLength - blockOffset, 16});
                                if (boxedSlice.intValue() < 16) {
                                    boolean sliceVerbose = traceEnabled;
                                    StringBuilder sliceBuilder = new StringBuilder();
                                    String slicePrefix = StringDecoder.decode(2061175730, -1766446714, 1078742197,
                                            new byte[]{}, false);
                                    Logger.debugIf(sliceVerbose,
                                            (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                                            (StringBuilder) ReflectiveInvoker.invoke(sliceBuilder,
                                            ReflectiveInvoker.opAppendStr, new Object[]{slicePrefix}),
                                            ReflectiveInvoker.opAppendVal, new Object[]{boxedSlice}),
                                            ReflectiveInvoker.opToString, new Object[0]));
                                    break;
                                }
                                // Each slice is produced by ByteArrays.copyRange and copied back
                                // into the block at the same position.
                                byte[] slice = ByteArrays.copyRange(block, blockOffset, 16);
                                ReflectiveInvoker.invoke(null, ReflectiveInvoker.opArrayCopy,
                                        new Object[]{slice, 0, block, blockOffset, 16});
                                blockOffset += 16;
                            } while (getProtocol().nextSize() != 0);
                        }
                        // pacingGate and pacingRelease wrap the write, the block copy and
                        // updateProgress, so the pacing covers each block.
                        pacingGate();
                        // Only the first blockLength bytes of block are written, so bytes left
                        // over from a longer earlier block are not sent.
                        writeToDevice(gatt, characteristic, block, blockLength, false);
                        ReflectiveInvoker.invoke(null, ReflectiveInvoker.opArrayCopy,
                                new Object[]{block, 0, sentData, pos, boxedLength});
                        pos += blockLength;
                        updateProgress();
                        pacingRelease();
                    }
                    // The whole chunk is confirmed once, after all its blocks have been written.
                    boolean isValid = sendPacket(sentData, totalRead);
                    if (!isValid) {
                        // Rewinding by totalRead moves the window back to the chunk start so the
                        // same data is read again on the retry.
                        getWindow().rewind(0 - totalRead);
                        failedAttempts++;
                        StringBuilder builder = new StringBuilder();
                        String prefix = StringDecoder.decode(1679453603, 1463573416,
                                new byte[]{}, 347176897, false);
                        Logger.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                                (StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.opAppendStr,
                                new Object[]{prefix}), ReflectiveInvoker.opAppendVal, new Object[]{failedAttempts}),
                                ReflectiveInvoker.opToString, new Object[0]));
                    } else {
                        failedAttempts = 0;
                    }
                    // Three consecutive rejections leave the inner loop for the error log and
                    // exception 275; fewer retry within the inner loop.
                    if (failedAttempts >= 3) {
                        break;
                    }
                    // Acceptance moves on to the next chunk through the outer loop, where done and
                    // aborted are checked again.
                    if (isValid) {
                        continue transfer;
                    }
                }
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(44429593, 379636410,
                        new byte[]{}, 671192007, false);
                int appendStrOp = ReflectiveInvoker.opAppendStr;
                StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder, appendStrOp,
                        new Object[]{prefix});
                int appendIntOp = ReflectiveInvoker.opAppendVal;
                Logger.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                        (StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withPrefix,
                        appendIntOp, new Object[]{failedAttempts}), appendStrOp,
                        new Object[]{}), appendIntOp,
                        new Object[]{3}), ReflectiveInvoker.opToString, new Object[0]));
                // The message lists the failure count against the limit of 3 before the exception.
                throw new TransferException(StringDecoder.decode(1022868405, -510572659,
                        new byte[]{}, 152186917, -1249012845, false), 275);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sets connectionState to 7 for the duration of sendCommand(7), then to -1 or -2 by a parsed
     * comparison.
     */
    public void resetState() {
        Logger.info(StringDecoder.decode(-1076676133,
                new byte[]{}, 1473540991, 1923969163, -1435039898, false));
        connectionState = 7;
        sendCommand((byte) 7);
        connectionState = Integer.parseInt(StringDecoder.decode(1089517237, -1607235672, new byte[]{}, false)) > -2
                ? (byte) -1 : (byte) -2;
    }

    /**
     * Writes the one-byte disconnect command, 4 or 5 by a parsed value, and returns
     * writeToDevice's result. A GattException is logged with its status, sets lastResult to 0 and
     * returns false instead of propagating.
     */
    public boolean sendDisconnect() {
        try {
            try {
                Logger.infoIf(logEnabled,
                        StringDecoder.decode(new byte[]{}, -996675108, -1351710834,
                        645097321, false));
                BluetoothGattCharacteristic characteristic = commandCharacteristic;
                byte[] payload = new byte[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732,
                        -1118862501, false)) > 0 ? 1 : 0];
                payload[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                        -1312293485, false)) > 1 ? 1 : 0] = Integer.parseInt(StringDecoder.decode(new byte[]{},
                        -1212406034, -705335299, -466591490, -1713808082, false)) > 4 ? (byte) 5 : (byte) 4;
                return writeToDevice(characteristic, payload,
                        Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501, false)) > 0);
            } catch (GattException e) {
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732,
                        -1118862501, false)) > 0 ? 1 : 0];
                // The exception's status is boxed and formatted into the error log through
                // ReflectiveInvoker.
                int status = e.getStatus();
                int boxIntOp = ReflectiveInvoker.opBoxInt;
                Object[] boxArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732,
                        -1118862501, false)) > 0 ? 1 : 0];
                boxArgs[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                        -1312293485, false)) > 1 ? 1 : 0] = status;
                Integer boxedStatus = (Integer) ReflectiveInvoker.invoke(null, boxIntOp, boxArgs);
                formatArgs[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                        -1312293485, false)) > 1 ? 1 : 0] = boxedStatus;
                String format = StringDecoder.decode(new byte[]{}, 1567325992, -1755541352, false);
                int formatOp = ReflectiveInvoker.opFormat;
                Object[] formatCall = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1208341938,
                        -290932999, -760381355, 797102691, false)) > 1 ? 2 : 1];
                formatCall[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                        -1312293485, false)) > 1 ? 1 : 0] = format;
                formatCall[1] = formatArgs;
                Logger.error((String) ReflectiveInvoker.invoke(null, formatOp, formatCall));
                // lastResult 0 is what a later sendBytes passes to disconnect.
                lastResult = 0;
                return false;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sends command 9 and waits up to 1600 ms like initialize, but only checks the reply status
     * and sets neither offset nor write size. Returns a parsed 0 or 1 in each case: no command
     * characteristic, wrong status, GattException, or success.
     */
    public int verifyInit() {
        BluetoothGattCharacteristic characteristic = commandCharacteristic;
        if (characteristic == null) {
            Logger.error(StringDecoder.decode(-1286315505, -225230493,
                    new byte[]{}, -1680187408, -888719317,
                    false));
            return Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1 ? 1 : 0;
        }
        Logger.debug(StringDecoder.decode(1777744865, -914188194,
                new byte[]{}, -640400330, 1742412152, false));
        BluetoothGattCharacteristic command = commandCharacteristic;
        byte[] payload = new byte[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501,
                false)) > 0 ? 1 : 0];
        payload[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698, -1312293485,
                false)) > 1 ? 1 : 0] = 9;
        // The write is outside the try, so only the await can reach the GattException handler.
        writeToDevice(command, payload,
                Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698, -1312293485,
                false)) > 1);
        try {
            if (logEnabled) {
                Logger.info(StringDecoder.decode(-799932863, -1421547728, 1092480303,
                        new byte[]{}, false));
            }
            // Byte 1 or 2 of the reply is the status, chosen by a parsed value.
            byte[] responseData = awaitValue(1600L);
            byte statusByte = responseData[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1208341938,
                    -290932999, -760381355, 797102691, false)) <= 1 ? 1 : 2];
            int expectedStatus = Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501,
                    false)) > 0 ? 1 : 0;
            // A wrong status is logged as an error with the status appended as an int.
            if (statusByte != expectedStatus) {
                Logger.error(StringDecoder.decode(-1417841092,
                        new byte[]{}, 509265955, 887922983, -867031208,
                        false) + (int) statusByte);
                return Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                        -1312293485, false)) > 1 ? 1 : 0;
            }
            ByteBuffer.wrap(responseData).order(ByteOrder.LITTLE_ENDIAN);
        } catch (GattException e) {
            Logger.error(StringDecoder.decode(535807303, -174380542,
                    new byte[]{}, 725306361, false));
            // The GattException path also stores a parsed 0 or 1 in lastResult.
            lastResult = Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1 ? 1 : 0;
            return Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1 ? 1 : 0;
        }
        return Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501, false)) > 0 ? 1 : 0;
    }

    /**
     * Builds a 17-byte key command from the stream header and writes it to commandCharacteristic,
     * then requires reply status 1 or throws TransferException 766. Bytes 1 to 16 hold a 16-byte
     * key, passed through ByteArrays.copyRange first when the protocol has more data.
     */
    public void sendEncryptedKey() {
        try {
            Logger.debug(StringDecoder.decode(-1248842514, new byte[]{}, -1667336061, false));
            // 12 header bytes are copied into this 16-byte array, so at least four key bytes stay
            // zero.
            byte[] key = new byte[16];
            byte[] header = pagedStream.getHeader();
            // Source and target starts and the argument slots come from parsed comparisons, and
            // the length is fixed at 12.
            int sourceStart = Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1 ? 1 : 0;
            int targetStart = Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1 ? 1 : 0;
            int copyOp = ReflectiveInvoker.opArrayCopy;
            Object[] copyArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1212406034,
                    -705335299, -466591490, -1713808082, false)) > 4 ? 5 : 4];
            copyArgs[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1 ? 1 : 0] = header;
            copyArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2067079732, -1118862501, false)) > 0
                    ? 1 : 0] = sourceStart;
            copyArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1208341938, -290932999, -760381355,
                    797102691, false)) > 1 ? 2 : 1] = key;
            copyArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1222127169, -1380907815, 1494354421,
                    921231508, false)) > 2 ? 3 : 2] = targetStart;
            copyArgs[Integer.parseInt(StringDecoder.decode(373870742, -1380424687, new byte[]{}, 1254997756,
                    false)) > 5 ? 5 : 4] = 12;
            ReflectiveInvoker.invoke(null, copyOp, copyArgs);
            // Byte 0 is a leading 1 or 0 by a parsed value; bytes 1 to 16 are filled with the key
            // below.
            byte[] keyBuffer = new byte[17];
            keyBuffer[Integer.parseInt(StringDecoder.decode(673175568, 1475846603, new byte[]{}, 904970698,
                    -1312293485, false)) > 1 ? 1 : 0] = Integer.parseInt(StringDecoder.decode(new byte[]{},
                    -2067079732, -1118862501, false)) > 0 ? (byte) 1 : (byte) 0;
            // Both branches copy 16 bytes to offset 1; only the hasMore branch takes them from
            // copyRange instead of the key directly.
            if (getProtocol().hasMore()) {
                ReflectiveInvoker.invoke(null, copyOp,
                        new Object[]{ByteArrays.copyRange(key, 0, 16), 0, keyBuffer, 1, 16});
            } else {
                ReflectiveInvoker.invoke(null, copyOp, new Object[]{key, 0, keyBuffer, 1, 16});
            }
            // false is passed as writeToDevice's last argument, as in sendPacket.
            writeToDevice(commandCharacteristic, keyBuffer, false);
            if (logEnabled) {
                Logger.debug(StringDecoder.decode(726819748,
                        new byte[]{}, -1168919219, -1050816500, false));
            }
            // Reply byte 2 is the status; a reply shorter than three bytes throws here.
            byte status = readLastValue()[2];
            if (status != 1) {
                Object[] formatArgs = {(Byte) ReflectiveInvoker.invoke(null, ReflectiveInvoker.opBoxByte,
                        new Object[]{status})};
                String format = StringDecoder.decode(-1289187380, 1615786408, -1700862932,
                        new byte[]{},
                        529046873, false);
                Logger.warn((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.opFormat,
                        new Object[]{format, formatArgs}));
                // Every non-1 status, including negative ones, gives code 766.
                throw new TransferException(StringDecoder.decode(new byte[]{}, -1088045956, 802158022, 1945780180,
                        -579553870, false), 766);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Throws the given Throwable without wrapping. T is inferred as RuntimeException at each call
     * site, so checked exceptions pass the compiler without a throws clause; the RuntimeException
     * return type only lets callers write throw rethrowUnchecked(t) so the compiler sees the path
     * end. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original exception object is
        // thrown with its own type and stack trace.
        throw (T) thrown;
    }
}
