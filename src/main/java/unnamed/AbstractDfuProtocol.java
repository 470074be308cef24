/*
 * Runs a firmware-image exchange with a Bluetooth LE device over GATT. Short commands go to the
 * control characteristic, the device's reply is read back, and a status byte plus little-endian
 * fields in that reply decide success, a resend or a ProtocolException2 with a numeric code.
 * initialize reads settings, image info and the numbered characteristics found by
 * discoverPrimaryService into the parser. start validates and hands control to the subclass's
 * performStep, and transferImage or transferStream push the image in slices whose blocks the
 * device accepts or rejects. offset holds the device-reported position and is compared with
 * window().position() before data is resent, aborted set by finish stops both transfer loops, and
 * onValueChanged stores other notifications in responseData under syncLock.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.realsil.sdk.dfu.utils.AesJni;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * DFU protocol layer: control-point commands, image transfer and response parsing
 * over GATT. Subclasses implement {@link #performStep()}.
 */
public abstract class AbstractDfuProtocol extends GattDeviceConnection {

    /** Image characteristics found during service discovery */
    public List characteristics;

    /**
     * Passes the context, capture settings and state observer straight to GattDeviceConnection;
     * characteristics stays null until discoverPrimaryService fills it, and readAllCharacteristics
     * treats null like an empty list.
     */
    public AbstractDfuProtocol(Context context, CaptureSettings settings, StateObserver observer) {
        super(context, settings, observer);
    }

    // ========================================================================
    // Finalization
    // ========================================================================

    /**
     * Ends the DFU operation: logs the result, optionally sends the activate command,
     * releases the image and notifies the observer.
     *
     * @param errorCode     the result code (replaced by 4128 once aborted)
     * @param trySleepCheck whether the activate command is sent
     */
    @Override
    public void finish(int errorCode, boolean trySleepCheck) {
        // Teardown runs in a fixed order: force the abort code, log, optionally write the activate
        // command, clear queued requests, re-apply the chunk, disconnect if the policy calls error
        // 1 fatal, report to the observer, and finally set aborted.
        try {
            int firstIndex = 0;
            // An earlier abort wins over the code passed in; 4128 is also the code both transfer
            // loops throw when they find aborted set.
            if (aborted) {
                errorCode = 4128;
            }
            // updateState(260, ...) is skipped for the abort code, so an aborted run does not
            // report that state; its flag argument comes from comparing a parsed
            // StringDecoder.decode result.
            if (errorCode != 4128) {
                updateState(260,
                        Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625,
                        false)) > 0);
            }
            // Array sizes and slots in this log setup are chosen by comparisons on
            // StringDecoder.decode results parsed with Integer.parseInt; a result that is not a
            // number throws NumberFormatException, which leaves through sneakyThrow like any other
            // failure here.
            Object[] logArgs = new Object[Integer.parseInt(StringDecoder.decode(132111913, -539785794, -673681078, new byte[]{},
                    false)) <= 3 ? 2 : 3];
            int integerValueOf = ReflectiveInvoker.INTEGER_VALUE_OF;
            Object[] errorArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{},
                    479314625, false)) > 0 ? 1 : 0];
            errorArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = errorCode;
            Integer boxedError = (Integer) ReflectiveInvoker.invoke(null, integerValueOf, errorArgs);
            logArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = boxedError;
            int booleanValueOf = ReflectiveInvoker.BOOLEAN_VALUE_OF;
            Object[] flagArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{},
                    479314625, false)) > 0 ? 1 : 0];
            flagArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = trySleepCheck;
            Boolean boxedFlag = (Boolean) ReflectiveInvoker.invoke(null, booleanValueOf, flagArgs);
            logArgs[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625, false)) > 0
                    ? 1 : 0] = boxedFlag;
            String pattern = StringDecoder.decode(877809095, -1997814316, 1673291025,
                    new byte[]{}, false);
            int format = ReflectiveInvoker.FORMAT;
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(132111913, -539785794, -673681078, new byte[]{},
                    false)) > 1 ? 2 : 1];
            formatArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : firstIndex] = pattern;
            formatArgs[1] = logArgs;
            // The formatted line carries the error code and the trySleepCheck flag and is logged
            // at error level whatever the outcome.
            Logger3.error((String) ReflectiveInvoker.invoke(null, format, formatArgs));
            // The activate write comes before the disconnect further down; sendActivate catches
            // its own GattException and returns false, so a failed write does not stop the rest of
            // the teardown.
            if (trySleepCheck) {
                sendActivate();
            }
            // Pending requests are dropped; the field is copied to a local and null-checked
            // because a queue may not exist yet.
            RequestQueue queue = requestQueue;
            if (queue != null) {
                queue.clear();
            }
            // setChunk is given the current chunk again, as start and sendCommand also do after
            // their work.
            setChunk(chunk);
            // Disconnect is only requested when policy() reports 1 as fatal, and it receives the
            // final error code, possibly 4128.
            if (policy().isFatal(1)) {
                disconnect(errorCode);
            }
            // The observer learns the final code through setCount; a null observer is skipped.
            StateObserver currentObserver = observer;
            if (currentObserver != null) {
                currentObserver.setCount(errorCode);
            }
            // Setting aborted last means a transfer loop still running throws 4128 on its next
            // pass, and a later finish call replaces its own code with 4128.
            aborted = true;
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original Throwable without wrapping, so checked exceptions
            // such as IOException leave this method undeclared; the same catch ends most methods
            // here.
            throw sneakyThrow(throwable);
        }
    }

    // ========================================================================
    // Start
    // ========================================================================

    /**
     * Validates the prerequisites and runs the protocol step.
     */
    @Override
    public void start() {
        // super.start() runs first; then validate() decides whether performStep() runs at all.
        try {
            int one = 1;
            super.start();
            try {
                // validate returns 0 for success; a nonzero code goes to handleError and returns
                // at once, which also skips the debug log and the lastOpCode check at the end.
                int errorCode = validate();
                if (errorCode != 0) {
                    handleError(errorCode);
                    return;
                }
                // performStep is the subclass hook; its boolean result is not examined here, only
                // an exception thrown from it routes to handleError.
                performStep();
                // setChunk(chunk) runs only when validation and the step finished without an
                // exception.
                setChunk(chunk);
            } catch (Exception exception) {
                // Any Exception from validate, performStep or setChunk is logged with its message
                // and turned into a handleError call; a Throwable that is not an Exception reaches
                // the outer catch instead.
                Logger3.warn((String) ReflectiveInvoker.invoke(exception, ReflectiveInvoker.EXCEPTION_MESSAGE,
                        new Object[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1
                        ? 1 : 0]));
                // The code passed to handleError is 0 or one, picked by a comparison on a parsed
                // StringDecoder.decode result.
                handleError(Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) <= 1 ? 0 : one);
            }
            if (debug) {
                Logger3.info(StringDecoder.decode(610785772, 1062965235,
                        new byte[]{}, false));
            }
            // lastOpCode 525 moves the state to 259; this check runs after both the success path
            // and the exception path, but not after a failed validate.
            if (lastOpCode == 525) {
                setState(259);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // ========================================================================
    // Offset validation
    // ========================================================================

    /**
     * Sends a value to the device and compares it with the value the device reports back.
     *
     * @param localOffset the locally computed value
     * @return {@code true} if the values match
     */
    public boolean checkOffset(int localOffset) {
        // The command written below carries byte 11 and no part of localOffset; the argument is
        // only logged here and compared with the reply afterwards.
        try {
            Object[] logArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{},
                    479314625, false)) > 0 ? 1 : 0];
            int integerValueOf = ReflectiveInvoker.INTEGER_VALUE_OF;
            Object[] offsetArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{},
                    479314625, false)) > 0 ? 1 : 0];
            offsetArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = localOffset;
            Integer boxedOffset = (Integer) ReflectiveInvoker.invoke(null, integerValueOf, offsetArgs);
            logArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = boxedOffset;
            String pattern = StringDecoder.decode(new byte[]{},
                    1096625193, -1158125064, -1965188798, -1285300560, false);
            int format = ReflectiveInvoker.FORMAT;
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(132111913, -539785794, -673681078, new byte[]{},
                    false)) > 3 ? 3 : 2];
            formatArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = pattern;
            formatArgs[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625, false)) > 0
                    ? 1 : 0] = logArgs;
            Logger3.info((String) ReflectiveInvoker.invoke(null, format, formatArgs));
            BluetoothGattCharacteristic characteristic = controlCharacteristic;
            byte[] command = new byte[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{},
                    479314625, false)) > 0 ? 1 : 0];
            command[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = 11;
            writeToDevice(characteristic, command,
                    Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1);
            if (debug) {
                Logger3.info(StringDecoder.decode(-1419323557, 910717072,
                        new byte[]{}, false));
            }
            // The reply must hold at least five bytes when its status is 1 and at least three
            // otherwise; a shorter array throws ArrayIndexOutOfBoundsException and a null one
            // NullPointerException, both rethrown.
            byte[] value = readLastValue();
            // Byte 2 is the status; only the value 1 leads to the offset comparison.
            byte status = value[2];
            Object message;
            if (status == 1) {
                // Bytes 3 and 4 form an unsigned 16-bit little-endian value: 0x34 followed by 0x12
                // gives 0x1234 = 4660.
                int low = value[3] & 0xff;
                // Because currentOffset lies in 0..65535, a localOffset outside that range,
                // negative or above 65535, never matches and the method returns false.
                int currentOffset = value[4] << 8 & 0xff00 | low;
                // Equality is the only success path; transferStream passes a checksum here and
                // then reports the verdict with sendToggle.
                if (currentOffset == localOffset) {
                    return true;
                }
                // On a mismatch both numbers go into the warning so the log shows the local and
                // the reported value side by side.
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(-710712438, -71537694,
                        new byte[]{}, -1961490225, -1247243433, false);
                int stringAppend = ReflectiveInvoker.STRING_APPEND;
                StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder, stringAppend, new Object[]{prefix});
                int valueAppend = ReflectiveInvoker.VALUE_APPEND;
                message = ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withPrefix,
                        valueAppend, new Object[]{localOffset}), stringAppend,
                        new Object[]{}), valueAppend, new Object[]{currentOffset}),
                        ReflectiveInvoker.STRING_BUILDER_TO_STRING, new Object[0]);
            } else {
                // A status other than 1 is logged with its value and also returns false, so the
                // caller treats it like a mismatch and resends.
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(-121249611,
                        new byte[]{}, 1115500863, 1016847557, false);
                message = ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.STRING_APPEND,
                        new Object[]{prefix}), ReflectiveInvoker.VALUE_APPEND, new Object[]{(int) status}), ReflectiveInvoker.STRING_BUILDER_TO_STRING, new Object[0]);
            }
            Logger3.warn((String) message);
            return false;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // ========================================================================
    // Utilities
    // ========================================================================

    /**
     * @return {@code true} if the parser is enabled
     */
    public boolean isReady() {
        // Reads only the parser's enabled flag; no bytes are exchanged with the device.
        return parser().isEnabled();
    }

    /**
     * Reads the settings characteristic and applies the block size it reports.
     *
     * @return {@code true} if the settings were read
     */
    public boolean loadSettings() {
        try {
            // A missing txCharacteristic returns a boolean chosen by a StringDecoder.decode
            // comparison without reading anything.
            BluetoothGattCharacteristic characteristic = txCharacteristic;
            boolean result = true;
            if (characteristic == null) {
                return Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) <= 1 ? false : result;
            }
            if (debug) {
                Logger3.error(StringDecoder.decode(1609903940, -221175521, 648929206,
                        new byte[]{}, -1400917318, false));
            }
            // A null read is treated as fatal: it is logged and raises ProtocolException2 with
            // code 270.
            byte[] data = readCharacteristic(txCharacteristic);
            if (data == null) {
                Logger3.warn(StringDecoder.decode(-888805576,
                        new byte[]{}, 2147444661, -1359845619, false));
                throw new ProtocolException2(StringDecoder.decode(1333021902,
                        new byte[]{}, 1250324820, false), 270);
            }
            // The parser takes the bytes before parser().blockSize is passed to setBlockSize on
            // the next line, so the block size is read after the parser has seen this read.
            parser().loadSettingsB(data);
            setBlockSize(parser().blockSize);
            return Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625, false))
                    <= 0 ? false : result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Sends the range command for the given value, starting at offset 12 in packet mode.
     *
     * @param newOffset the range start sent to the device
     */
    public void setRange(int newOffset) {
        try {
            int one = 1;
            // When no offset is known yet (offset 0) and supportsPacketMode holds, offset is moved
            // to 12 before the range is sent; 12 is the header length transferImage copies at
            // offset 0. With offset 0 in packet mode the call becomes commitRange(newOffset, 12);
            // with offset 500 it is commitRange(newOffset, 500).
            if (offset == 0 && supportsPacketMode()) {
                // offset is shared state, so this write also changes how transferImage fills its
                // next buffer: 12 selects the branch that reads size minus 12 bytes and restarts
                // the window position.
                offset = 12;
                if (verbose) {
                    Locale locale = Locale.US;
                    Object[] logArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234,
                            new byte[]{}, 479314625, false)) > 0 ? 1 : 0];
                    int integerValueOf = ReflectiveInvoker.INTEGER_VALUE_OF;
                    Object[] valueArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234,
                            new byte[]{}, 479314625, false)) > 0 ? 1 : 0];
                    valueArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = 12;
                    Integer boxedValue = (Integer) ReflectiveInvoker.invoke(null, integerValueOf, valueArgs);
                    logArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = boxedValue;
                    String pattern = StringDecoder.decode(-1286902080, -341871205,
                            new byte[]{}, false);
                    int localeFormat = ReflectiveInvoker.LOCALE_FORMAT;
                    Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(1970414906, -1960709013, -2067357577,
                            new byte[]{}, false)) <= 4 ? 3 : 4];
                    formatArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = locale;
                    formatArgs[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625,
                            false)) > 0 ? 1 : 0] = pattern;
                    formatArgs[Integer.parseInt(StringDecoder.decode(132111913, -539785794, -673681078, new byte[]{}, false)) > 1
                            ? 2 : one] = logArgs;
                    Logger3.error((String) ReflectiveInvoker.invoke(null, localeFormat, formatArgs));
                }
            }
            // commitRange sends the range and then re-seeks the stream when the window position
            // differs from offset.
            commitRange(newOffset, offset);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads all discovered characteristics and hands their concatenated values to the parser.
     */
    public void readAllCharacteristics() {
        try {
            // Each discovered characteristic is read in list order and every non-null value is
            // appended, so reads of 4 and 6 bytes give one 10-byte array with the first value at
            // 0..3 and the second at 4..9.
            List list = characteristics;
            Integer zero = 0;
            // A null or empty list skips reading and passes null to routeFrame, with a warning
            // when verbose.
            if (list != null && ((Integer) ReflectiveInvoker.invoke(list, ReflectiveInvoker.LIST_SIZE,
                    new Object[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1
                    : 0])).intValue() > 0) {
                Iterator iterator = (Iterator) ReflectiveInvoker.invoke(characteristics, ReflectiveInvoker.LIST_ITERATOR,
                        new Object[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1
                        ? 1 : 0]);
                // response stays null until the first successful read; if every read returns null,
                // routeFrame also gets null.
                byte[] response = null;
                while ((Boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.ITERATOR_HAS_NEXT,
                        new Object[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1
                        ? 1 : 0])) {
                    BluetoothGattCharacteristic currentCharacteristic = (BluetoothGattCharacteristic) ReflectiveInvoker.invoke(iterator,
                            ReflectiveInvoker.ITERATOR_NEXT,
                            new Object[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false))
                            > 1 ? 1 : 0]);
                    if (debug) {
                        StringBuilder builder = new StringBuilder();
                        String prefix = StringDecoder.decode(-935461642, -1763220697, -2091297114,
                                new byte[]{}, 741404527, false);
                        int stringAppend = ReflectiveInvoker.STRING_APPEND;
                        Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234,
                                new byte[]{}, 479314625, false)) > 0 ? 1 : 0];
                        prefixArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = prefix;
                        StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder, stringAppend, prefixArgs);
                        String uuidText = (String) ReflectiveInvoker.invoke((UUID) PlatformInvoker.invoke(currentCharacteristic, PlatformInvoker.GET_UUID,
                                new Object[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884,
                                false)) > 1 ? 1 : 0]), ReflectiveInvoker.UUID_TO_STRING,
                                new Object[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884,
                                false)) > 1 ? 1 : 0]);
                        Object[] uuidArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234,
                                new byte[]{}, 479314625, false)) > 0 ? 1 : 0];
                        uuidArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = uuidText;
                        Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withPrefix, stringAppend, uuidArgs),
                                ReflectiveInvoker.STRING_BUILDER_TO_STRING, new Object[0]));
                    } else {
                        Logger3.error(StringDecoder.decode(132427775, -668861763,
                                new byte[]{},
                                280116608, -1284626511, false));
                    }
                    // A null read is skipped without error, so one failing characteristic only
                    // drops its own bytes from the frame.
                    byte[] data = readCharacteristic(currentCharacteristic);
                    if (data != null) {
                        // The first non-null value is taken as is, without a copy, and continue
                        // skips the concatenation for it.
                        if (response == null) {
                            response = data;
                            continue;
                        }
                        // Each further value makes a new array of the summed length; the old
                        // contents are copied to the front and the new read right after them,
                        // starting at response.length.
                        byte[] combined = new byte[response.length + data.length];
                        int responseLength = response.length;
                        int arrayCopy = ReflectiveInvoker.ARRAY_COPY;
                        ReflectiveInvoker.invoke(null, arrayCopy, new Object[]{response, zero, combined, zero, responseLength});
                        int copyOffset = response.length;
                        int dataLength = data.length;
                        ReflectiveInvoker.invoke(null, arrayCopy, new Object[]{data, zero, combined, copyOffset, dataLength});
                        response = combined;
                    }
                }
                // The parser receives the whole concatenation once, after the loop, not one value
                // per characteristic.
                parser().routeFrame(response);
            } else {
                parser().routeFrame(null);
                Logger3.errorIf(verbose,
                        StringDecoder.decode(-1779796661, 1669080409,
                        new byte[]{}, -766418846, false));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // ========================================================================
    // Transfer methods
    // ========================================================================

    /**
     * Prepares a transfer: sets up the queue and reads the device settings and image info.
     */
    public void initialize() {
        boolean result = true;
        // busy is set from a StringDecoder.decode comparison for the duration and cleared the same
        // way at the end; the state becomes 517 and the timeout 1500 ms before any read.
        busy = Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1;
        setState(517);
        setTimeout(1500L);
        // A new TransferQueue replaces any previous one; its second argument is 1 or 2 depending
        // on a parsed StringDecoder.decode value.
        transferQueue = new TransferQueue(context,
                Integer.parseInt(StringDecoder.decode(132111913, -539785794, -673681078, new byte[]{}, false)) <= 1 ? 1 : 2);
        // The reads run in a fixed order: settings, which can set the block size or throw 270,
        // then image info, then the characteristics gathered by discoverPrimaryService; only
        // exceptions stop the sequence, as the boolean results are not checked.
        loadSettings();
        verifyImage();
        readAllCharacteristics();
        if (debug) {
            Logger3.info(parser().toString());
        }
        reset();
        busy = Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625, false))
                <= 0 ? false : result;
        Logger3.info(StringDecoder.decode(-2101721744,
                new byte[]{}, 1166969544, 2120796017, 93279859, false));
    }

    /**
     * Sends one block header and evaluates the device's response.
     *
     * @param blockData   the block payload
     * @param packetCount the value sent with the block
     * @return {@code true} if accepted, {@code false} if the block has to be resent
     */
    public boolean sendBlock(byte[] blockData, int packetCount) {
        try {
            boolean result = true;
            // A null block is refused before anything is written; the returned boolean comes from
            // a StringDecoder.decode comparison.
            if (blockData == null) {
                Logger3.warn(StringDecoder.decode(-125030643, -692604049,
                        new byte[]{}, false));
                return Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) <= 1 ? false : result;
            }
            // In verbose mode the count, the length and a hex dump of the whole block are logged,
            // so large blocks give long lines.
            if (verbose) {
                Locale locale = Locale.US;
                Object[] logArgs = new Object[Integer.parseInt(StringDecoder.decode(1970414906, -1960709013, -2067357577,
                        new byte[]{}, false)) > 4 ? 4 : 3];
                int integerValueOf = ReflectiveInvoker.INTEGER_VALUE_OF;
                Object[] countArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234,
                        new byte[]{}, 479314625, false)) > 0 ? 1 : 0];
                countArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = packetCount;
                Integer boxedCount = (Integer) ReflectiveInvoker.invoke(null, integerValueOf, countArgs);
                logArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = boxedCount;
                int length = blockData.length;
                Object[] lengthArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234,
                        new byte[]{}, 479314625, false)) > 0 ? 1 : 0];
                lengthArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = length;
                Integer boxedLength = (Integer) ReflectiveInvoker.invoke(null, integerValueOf, lengthArgs);
                logArgs[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625, false))
                        > 0 ? 1 : 0] = boxedLength;
                String hex = HexUtils.bytesToHexString(blockData);
                logArgs[Integer.parseInt(StringDecoder.decode(132111913, -539785794, -673681078, new byte[]{}, false)) > 3 ? 3
                        : 2] = hex;
                String pattern = StringDecoder.decode(-474855049, -1293150899,
                        new byte[]{}, false);
                int localeFormat = ReflectiveInvoker.LOCALE_FORMAT;
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(1970414906, -1960709013, -2067357577,
                        new byte[]{}, false)) <= 4 ? 3 : 4];
                formatArgs[0] = locale;
                formatArgs[1] = pattern;
                formatArgs[2] = logArgs;
                Logger3.error((String) ReflectiveInvoker.invoke(null, localeFormat, formatArgs));
            }
            // The header is built from the payload and packetCount; only the header bytes are
            // written to the control characteristic, and when called from transferImage the
            // payload has already gone out through writeCharacteristicLogged.
            Header header = new Header.Builder().withData(blockData, packetCount).build();
            if (debug) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(-1718686389, new byte[]{}, -989954613, -65257591, false);
                int stringAppend = ReflectiveInvoker.STRING_APPEND;
                Logger3.info((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                        stringAppend, new Object[]{prefix}), stringAppend, new Object[]{header.toString()}), ReflectiveInvoker.STRING_BUILDER_TO_STRING, new Object[0]));
            }
            writeToDevice(controlCharacteristic, header.toBytes(), false);
            if (verbose) {
                Logger3.info(StringDecoder.decode(new byte[]{},
                        1753728855, -1823973573, -1207644314, false));
            }
            // A reply that ExtendedPacket.parse turns into null returns false, which transferImage
            // treats as a rejected block and resends.
            ExtendedPacket response = ExtendedPacket.parse(readLastValue());
            if (response != null) {
                byte code = response.getFlag();
                byte[] payload = response.payload;
                // The first four payload bytes are a little-endian int stored in offset before the
                // flag is looked at, so a rejected block still updates the position the retry
                // resumes from; payload bytes 10 00 00 00 give offset 16. A payload shorter than
                // four bytes throws IndexOutOfBoundsException.
                ByteBuffer buffer = (ByteBuffer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.BYTE_BUFFER_WRAP, new Object[]{payload});
                ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.BYTE_ORDER_SET,
                        new Object[]{ByteOrder.LITTLE_ENDIAN});
                offset = (Integer) ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.GET_INT, new Object[]{0});
                if (debug) {
                    Byte boxedCode = (Byte) ReflectiveInvoker.invoke(null, ReflectiveInvoker.BYTE_VALUE_OF, new Object[]{code});
                    int currentOffset = offset;
                    int integerValueOf = ReflectiveInvoker.INTEGER_VALUE_OF;
                    Object[] logArgs = {boxedCode, (Integer) ReflectiveInvoker.invoke(null, integerValueOf, new Object[]{currentOffset}),
                            (Integer) ReflectiveInvoker.invoke(null, integerValueOf, new Object[]{offset})};
                    String pattern = StringDecoder.decode(873459897, -1741234710, -404790925,
                            new byte[]{}, 167126830, false);
                    Logger3.info((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.LOCALE_FORMAT, new Object[]{Locale.US, pattern, logArgs}));
                }
                // Flag 1 accepts the block.
                if (code != 1) {
                    // Flags 5, 6 and 7 return false so the caller resends; flag 8 throws
                    // ProtocolException2 with 8 | 0x200 = 520; any other flag throws 766.
                    if (code != 5 && code != 6 && code != 7) {
                        if (code != 8) {
                            throw new ProtocolException2(StringDecoder.decode(-124867937, 2146347406, -1319286938, -71628912,
                                    new byte[]{}, false), 766);
                        }
                        throw new ProtocolException2(StringDecoder.decode(417919365,
                                new byte[]{}, 1906670526, 1315554125,
                                -1105626179, false), code | 0x200);
                    }
                    return false;
                }
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reports the check result of the last block to the device.
     *
     * @param accepted whether the block was accepted
     */
    public void sendToggle(boolean accepted) {
        // The two-byte command carries byte 12 and the accepted flag as 1 or 0, XORed with a bit
        // from a StringDecoder.decode comparison; no reply is read back here.
        Logger3.info(StringDecoder.decode(-750421627,
                new byte[]{}, -845759264,
                false));
        byte[] command = new byte[Integer.parseInt(StringDecoder.decode(132111913, -539785794, -673681078, new byte[]{}, false))
                > 1 ? 2 : 1];
        command[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = 12;
        command[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625, false)) > 0 ? 1
                : 0] = (byte) ((accepted ? 1 : 0) ^ (Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234,
                new byte[]{}, 479314625, false)) > 0 ? 1 : 0));
        writeToDevice(controlCharacteristic, command, Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1);
    }

    /**
     * Requests the block size from the device and applies it.
     */
    public void requestBlockSize() {
        try {
            // Command byte 10 asks for the size; the reply's status sits at index 1 or 2 and must
            // equal 1 or 0 as chosen by comparisons.
            Logger3.info(StringDecoder.decode(new byte[]{}, -1778345553, 1742073273, 1753277792,
                    false));
            BluetoothGattCharacteristic characteristic = controlCharacteristic;
            byte[] command = new byte[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{},
                    479314625, false)) > 0 ? 1 : 0];
            command[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = 10;
            writeToDevice(characteristic, command,
                    Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1);
            if (debug) {
                Logger3.info(StringDecoder.decode(1732086721, 1651009515, -575303390,
                        new byte[]{}, false));
            }
            byte[] response = readLastValue();
            byte status = response[Integer.parseInt(StringDecoder.decode(132111913, -539785794, -673681078, new byte[]{}, false)) > 1
                    ? 2 : 1];
            // A wrong status is logged and thrown as ProtocolException2 with status | 0x200, so
            // status 3 gives 0x203 = 515.
            if (status != (Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625,
                    false)) > 0 ? 1 : 0)) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(-354089208, -1764494770, -529824730, 638598064,
                        new byte[]{}, false);
                Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                        ReflectiveInvoker.STRING_APPEND, new Object[]{prefix}), ReflectiveInvoker.VALUE_APPEND, new Object[]{(int) status}), ReflectiveInvoker.STRING_BUILDER_TO_STRING,
                        new Object[0]));
                throw new ProtocolException2(StringDecoder.decode(1924918666,
                        new byte[]{}, -856315382, -237974509,
                        672312071, false), status | 0x200);
            }
            // The reply is read little-endian and the size is the int starting at index 3 or 4, so
            // the reply must reach four bytes past that index; bytes 00 02 00 00 there give 512.
            int byteBufferWrap = ReflectiveInvoker.BYTE_BUFFER_WRAP;
            Object[] wrapArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{},
                    479314625, false)) > 0 ? 1 : 0];
            wrapArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = response;
            ByteBuffer buffer = (ByteBuffer) ReflectiveInvoker.invoke(null, byteBufferWrap, wrapArgs);
            ByteOrder order = ByteOrder.LITTLE_ENDIAN;
            int byteOrderSet = ReflectiveInvoker.BYTE_ORDER_SET;
            Object[] orderArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{},
                    479314625, false)) > 0 ? 1 : 0];
            orderArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = order;
            ReflectiveInvoker.invoke(buffer, byteOrderSet, orderArgs);
            int sizeIndex = Integer.parseInt(StringDecoder.decode(1970414906, -1960709013, -2067357577, new byte[]{}, false)) <= 4
                    ? 3 : 4;
            Integer boxedSize = (Integer) ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.GET_INT, new Object[]{sizeIndex});
            int size = boxedSize;
            int integerValueOf = ReflectiveInvoker.INTEGER_VALUE_OF;
            Object[] logArgs = {(Integer) ReflectiveInvoker.invoke(null, integerValueOf, new Object[]{boxedSize}),
                    (Integer) ReflectiveInvoker.invoke(null, integerValueOf, new Object[]{boxedSize})};
            String pattern = StringDecoder.decode(-680489700, 463816481,
                    new byte[]{}, 1771755632, 945907004, false);
            Logger3.error((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.LOCALE_FORMAT, new Object[]{Locale.US, pattern, logArgs}));
            // setBlockSize gets the reported int as is; zero or negative values reach it
            // unchanged.
            setBlockSize(size);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads the image info characteristic and hands it to the parser.
     *
     * @return the parser's result, or {@code false} if the characteristic is missing
     */
    public boolean verifyImage() {
        boolean result = true;
        // A missing image info characteristic returns a boolean from a StringDecoder.decode
        // comparison without a read.
        if (imageInfoCharacteristic == null) {
            return Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) <= 1 ? false : result;
        }
        if (debug) {
            Logger3.error(StringDecoder.decode(-2108165810, 34838656,
                    new byte[]{}, 1531237654, false));
        }
        // The read result goes to parseImageInfo even when it is null, and the parser's answer is
        // returned unchanged.
        byte[] data = readCharacteristic(imageInfoCharacteristic);
        return parser().parseImageInfo(data);
    }

    /**
     * Asks the device to validate the image with the given id and waits for the result.
     * Large images get a longer timeout.
     *
     * @param imageId the image id
     */
    public void requestValidation(int imageId) {
        try {
            // The command is three or four bytes with 3 or 4 in its first slot; the low byte of
            // imageId goes into one slot and bits 8 to 15 into the next, so bits above 15 are
            // dropped.
            byte[] command = new byte[Integer.parseInt(StringDecoder.decode(1970414906, -1960709013, -2067357577, new byte[]{},
                    false)) > 4 ? 4 : 3];
            command[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = Integer.parseInt(StringDecoder.decode(1970414906,
                    -1960709013, -2067357577, new byte[]{}, false)) > 4 ? (byte) 4 : (byte) 3;
            command[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625, false)) > 0
                    ? 1 : 0] = (byte) (imageId & 0xff);
            command[Integer.parseInt(StringDecoder.decode(132111913, -539785794, -673681078, new byte[]{}, false)) > 1 ? 2 : 1] = (byte) (imageId
                    >> 8 & 0xff);
            Logger3.info(StringDecoder.decode(-547713508, 1861992945,
                    new byte[]{}, 2111544211, false));
            writeToDevice(controlCharacteristic, command, Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1);
            // The default wait is 10000 ms; it grows only when the parser's mode is 9, 12 or
            // expectedMode (5 or 6) and the image is larger than 2097151 or 2097152 bytes.
            int mode = parser().mode;
            int expectedMode = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1721644982, 1423512137, -1854910513, 1395605016,
                    false)) > 6 ? 6 : 5;
            int timeout = 10000;
            if ((mode == expectedMode || parser().mode == 9 || parser().mode == 12) && window().totalSize()
                    > (Integer.parseInt(StringDecoder.decode(new byte[]{}, 858035426,
                    1184769942, 1269719156, false)) > 2097151 ? 2097152 : 2097151)) {
                // estimate is 4000 ms per divisor-sized unit plus an addend: with divisor 1048576
                // and addend 1, a 5,000,000-byte image gives (4 + 1) × 4000 = 20000 ms, and
                // Math.max keeps at least 10000.
                int estimate = (window().totalSize() / (Integer.parseInt(StringDecoder.decode(-315461067,
                        new byte[]{}, 1269958917, 1600301347, -1494099897, false)) > 1048575
                        ? 1048576 : 1048575) + (Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234,
                        new byte[]{}, 479314625, false)) > 0 ? 1 : 0)) * 4000;
                timeout = (Integer) MathInvoker.invoke(null, MathInvoker.MATH_MAX, new Object[]{estimate, 10000});
            }
            if (debug) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(new byte[]{}, 2102988152, 318041123, false);
                Logger3.info((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                        ReflectiveInvoker.STRING_APPEND, new Object[]{prefix}), ReflectiveInvoker.VALUE_APPEND, new Object[]{timeout}), ReflectiveInvoker.STRING_BUILDER_TO_STRING, new Object[0]));
            }
            // The reply is awaited with that timeout and byte 2 is its status, so it must be at
            // least three bytes long.
            byte status = awaitValue(timeout)[2];
            // Status 1 means validation passed and the method returns normally.
            if (status == 1) {
                return;
            }
            // Status 5 throws 517 and any other status 766; the exception text is the same for
            // both, only the code differs.
            if (status == 5) {
                Object[] statusArgs = {(Byte) ReflectiveInvoker.invoke(null, ReflectiveInvoker.BYTE_VALUE_OF, new Object[]{status})};
                String pattern = StringDecoder.decode(112450459, 1732818636, -1330624156, -1044529894,
                        new byte[]{}, false);
                Logger3.warn((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT, new Object[]{pattern, statusArgs}));
                throw new ProtocolException2(StringDecoder.decode(new byte[]{}, 1998978954, 1054370299, 2075970888, false), 517);
            }
            Object[] statusArgs = {(Byte) ReflectiveInvoker.invoke(null, ReflectiveInvoker.BYTE_VALUE_OF, new Object[]{status})};
            String pattern = StringDecoder.decode(-1410443996, 786769685, -1431283522, 520592708,
                    new byte[]{}, false);
            Logger3.warn((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT, new Object[]{pattern, statusArgs}));
            throw new ProtocolException2(StringDecoder.decode(new byte[]{}, 1998978954, 1054370299, 2075970888, false), 766);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs the version-specific protocol step.
     *
     * @return the step's result
     */
    public abstract boolean performStep();

    /**
     * @return {@code true} if the parser reports one of the two expected phases
     */
    public boolean isPhaseReady() {
        // The parser phase is compared against two values, 2 or 3 and 4 or 5, each chosen from a
        // parsed StringDecoder.decode result; one boolean comes back when the phase equals
        // neither, another when it equals either, and both are themselves comparison results.
        return parser().phase != (Integer.parseInt(StringDecoder.decode(132111913, -539785794, -673681078, new byte[]{},
                false)) <= 3 ? 2 : 3) && parser().phase != (Integer.parseInt(StringDecoder.decode(1112443124, -184728083,
                new byte[]{}, -1643738524, -1719767776, false)) <= 5 ? 4 : 5)
                ? Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1
                : Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625, false))
                > 0;
    }

    // ========================================================================
    // Command helpers
    // ========================================================================

    /**
     * Sends the end command.
     */
    public void sendEnd() {
        // The one-byte command holds 3 or 4 and goes through sendCommand, which sets state 524 and
        // disconnects once the write succeeds.
        byte[] command = new byte[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{},
                479314625, false)) > 0 ? 1 : 0];
        command[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = Integer.parseInt(StringDecoder.decode(1112443124,
                -184728083, new byte[]{}, -1643738524, -1719767776, false)) > 3 ? (byte) 4 : (byte) 3;
        sendCommand(command);
    }

    /**
     * Sends the id and length of the page with the given id, if there is one.
     *
     * @param eventId the page id
     */
    public void dispatchEvent(int eventId) {
        try {
            // pages is searched linearly for the first record whose getWidth() equals eventId;
            // with duplicates only the first is sent, and a null list or no match returns without
            // writing.
            List list = pages;
            if (list == null) {
                return;
            }
            Iterator iterator = (Iterator) ReflectiveInvoker.invoke(list, ReflectiveInvoker.LIST_ITERATOR,
                    new Object[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1
                    : 0]);
            PagedChunkStream record;
            // The do-while fetches a record before testing it, so record is null only when the
            // iterator ran out, and that case breaks out before getWidth is called.
            do {
                if (!(Boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.ITERATOR_HAS_NEXT,
                        new Object[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1
                        ? 1 : 0])) {
                    record = null;
                    break;
                }
                record = (PagedChunkStream) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.ITERATOR_NEXT,
                        new Object[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1
                        ? 1 : 0]);
            } while (record.getWidth() != eventId);
            if (record == null) {
                return;
            }
            // The record's width and length go to sendRecordInfo, which also checks the device's
            // status.
            sendRecordInfo(record.getWidth(), record.length);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Sends a 7-byte record command: opcode 13, 2-byte id and 4-byte value, little endian.
     *
     * @param id   the record id
     * @param data the record value
     */
    public final void sendRecordInfo(int id, int data) {
        try {
            // Only the opcode 13 is logged, not the id or the data.
            Object[] logArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{},
                    479314625, false)) > 0 ? 1 : 0];
            int byteValueOf = ReflectiveInvoker.BYTE_VALUE_OF;
            Object[] opcodeArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{},
                    479314625, false)) > 0 ? 1 : 0];
            opcodeArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = (byte) 13;
            Byte boxedOpcode = (Byte) ReflectiveInvoker.invoke(null, byteValueOf, opcodeArgs);
            logArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = boxedOpcode;
            String pattern = StringDecoder.decode(-310185161, -1309180143,
                    new byte[]{}, -867360698, -172103319,
                    false);
            int format = ReflectiveInvoker.FORMAT;
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(132111913, -539785794, -673681078, new byte[]{},
                    false)) > 1 ? 2 : 1];
            formatArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = pattern;
            formatArgs[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625, false)) > 0
                    ? 1 : 0] = logArgs;
            Logger3.error((String) ReflectiveInvoker.invoke(null, format, formatArgs));
            // Bytes 3 to 6 hold data in little-endian order at fixed positions: data 4096 (0x1000)
            // gives 00 10 00 00; the opcode and the two id bytes fill the slots before them.
            byte[] message = new byte[7];
            message[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = 13;
            message[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625, false)) > 0
                    ? 1 : 0] = (byte) (id & 0xff);
            message[Integer.parseInt(StringDecoder.decode(132111913, -539785794, -673681078, new byte[]{}, false)) > 3 ? 3 : 2] = (byte) (id
                    >> 8 & 0xff);
            message[3] = (byte) (data & 0xff);
            message[4] = (byte) (data >> 8 & 0xff);
            message[5] = (byte) (data >> 16 & 0xff);
            message[6] = (byte) (data >> 24 & 0xff);
            writeToDevice(controlCharacteristic, message, false);
            if (debug) {
                Logger3.error(StringDecoder.decode(1444561412, -1929401259,
                        new byte[]{}, false));
            }
            // Byte 2 of the reply is the status; anything but 1 logs a warning and throws 766.
            byte status = readLastValue()[2];
            if (status != 1) {
                Object[] statusArgs = {(Byte) ReflectiveInvoker.invoke(null, byteValueOf, new Object[]{status})};
                Logger3.warn((String) ReflectiveInvoker.invoke(null, format,
                        new Object[]{}));
                throw new ProtocolException2(StringDecoder.decode(-246544093, 1444119249,
                        new byte[]{},
                        1210207402, false), 766);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // ========================================================================
    // Progress
    // ========================================================================

    /**
     * Queries the device's progress for the given block and stores the reported offset.
     *
     * @param blockNumber block number to query
     */
    public void queryProgress(int blockNumber) {
        try {
            if (debug) {
                Logger3.info(StringDecoder.decode(-1766424691, 889163191,
                        new byte[]{}, -112835167, false));
            }
            // Command byte 6 carries the block number's low and high bytes; bits above 15 are
            // dropped, so block 65536 goes out like block 0.
            byte[] command = new byte[Integer.parseInt(StringDecoder.decode(1970414906, -1960709013, -2067357577, new byte[]{},
                    false)) > 2 ? 3 : 2];
            command[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = 6;
            command[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625, false)) > 0
                    ? 1 : 0] = (byte) (blockNumber & 0xff);
            command[Integer.parseInt(StringDecoder.decode(132111913, -539785794, -673681078, new byte[]{}, false)) > 3 ? 3 : 2] = (byte) (blockNumber
                    >> 8 & 0xff);
            writeToDevice(controlCharacteristic, command, Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1);
            if (debug) {
                Logger3.info(StringDecoder.decode(-563018278, 558571407,
                        new byte[]{}, -2077883110, -1522708545, false));
            }
            byte[] rawResponse = readLastValue();
            int responseLength;
            // A null reply counts as length 1 or 0, which never passes the length test below, so
            // it always ends in ProtocolException2 766 without rawResponse being read.
            if (rawResponse != null) {
                responseLength = rawResponse.length;
            } else if (Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1) {
                responseLength = 1;
            } else {
                responseLength = 0;
            }
            // The status byte is read only when the reply is longer than 1 or 2 bytes; otherwise
            // -2 stands in, which equals neither possible expected value 1 nor 0, so the check
            // fails.
            if ((responseLength > (Integer.parseInt(StringDecoder.decode(132111913, -539785794, -673681078, new byte[]{}, false))
                    > 1 ? 2 : 1)
                    ? rawResponse[Integer.parseInt(StringDecoder.decode(132111913, -539785794, -673681078, new byte[]{}, false)) > 3
                    ? 3 : 2] : (byte) -2) != (Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234,
                    new byte[]{}, 479314625, false)) > 0 ? 1 : 0)) {
                Object[] errorArgs = {(Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF, new Object[]{766})};
                String pattern = StringDecoder.decode(-1590549270, 401604410,
                        new byte[]{}, -296274654, -1958735377, false);
                Logger3.warn((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT, new Object[]{pattern, errorArgs}));
                throw new ProtocolException2(StringDecoder.decode(-312083400, -1637367851, 184728498, -117742936,
                        new byte[]{}, false), 766);
            }
            int byteBufferWrap = ReflectiveInvoker.BYTE_BUFFER_WRAP;
            Object[] wrapArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{},
                    479314625, false)) > 0 ? 1 : 0];
            wrapArgs[0] = rawResponse;
            ByteBuffer buf = (ByteBuffer) ReflectiveInvoker.invoke(null, byteBufferWrap, wrapArgs);
            ReflectiveInvoker.invoke(buf, ReflectiveInvoker.BYTE_ORDER_SET,
                    new Object[]{ByteOrder.LITTLE_ENDIAN});
            int start;
            // Reply length picks the layout: 11 or more bytes read the start as an unsigned short
            // at 3 and offset as an int at 7, 9 or 10 bytes read offset at 5, and shorter replies
            // set both to 0. An 11-byte reply with bytes 3-4 = 05 00 and 7-10 = 00 02 00 00 gives
            // start 5 and offset 512.
            if (responseLength >= 11) {
                // Masking with 0xffff turns the signed short into 0..65535, so FF FF reads as
                // 65535 rather than -1.
                start = ((Short) ReflectiveInvoker.invoke(buf, ReflectiveInvoker.GET_SHORT, new Object[]{3})).shortValue() & 0xffff;
                offset = (Integer) ReflectiveInvoker.invoke(buf, ReflectiveInvoker.GET_INT, new Object[]{7});
            } else if (responseLength < 9) {
                // offset 0 sends the next transferImage pass into its header branch.
                offset = 0;
                start = 0;
            } else {
                start = ((Short) ReflectiveInvoker.invoke(buf, ReflectiveInvoker.GET_SHORT, new Object[]{3})).shortValue() & 0xffff;
                offset = (Integer) ReflectiveInvoker.invoke(buf, ReflectiveInvoker.GET_INT, new Object[]{5});
            }
            int integerValueOf = ReflectiveInvoker.INTEGER_VALUE_OF;
            Object[] logArgs = {(Integer) ReflectiveInvoker.invoke(null, integerValueOf, new Object[]{start}),
                    (Integer) ReflectiveInvoker.invoke(null, integerValueOf, new Object[]{offset}),
                    (Integer) ReflectiveInvoker.invoke(null, integerValueOf, new Object[]{offset})};
            String name = StringDecoder.decode(new byte[]{}, 735242254, -1098813828,
                    -210869283, 560099387, false);
            Logger3.info((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.LOCALE_FORMAT, new Object[]{Locale.US, name, logArgs}));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // ========================================================================
    // GATT callbacks
    // ========================================================================

    @Override
    public synchronized void onValueChanged(int charIndex, byte[] value) {
        int one = 1;
        // Notifications are routed by charIndex: 7 goes to onDataNotify, 8 to onStatus, and any
        // other index is stored as the pending reply.
        if (charIndex != 7) {
            if (charIndex != 8) {
                synchronized (syncLock) {
                    // responseData is written before hasResponse and both before notifyAll, all
                    // under syncLock, so a thread woken on syncLock finds the value already set
                    // when it sees the flag.
                    responseData = value;
                    hasResponse = Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625,
                            false)) <= 0 ? false : one != 0;
                    syncLock.notifyAll();
                }
            } else {
                // onStatus gets the byte at index 1 or 2 when the value is long enough (2 or 3
                // bytes), otherwise a default of 0 or one, so a short status value does not throw.
                onStatus(value.length >= (Integer.parseInt(StringDecoder.decode(1970414906, -1960709013, -2067357577,
                        new byte[]{}, false)) > 2 ? 3 : 2)
                        ? (int) value[Integer.parseInt(StringDecoder.decode(132111913, -539785794, -673681078, new byte[]{},
                        false)) > 1 ? 2 : one]
                        : Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) <= 1 ? 0 : one);
            }
        } else {
            onDataNotify(value);
        }
    }

    /**
     * Discovers the service and collects its consecutively numbered image characteristics,
     * stopping at the first one that is missing.
     */
    @Override
    public boolean discoverPrimaryService(BluetoothGatt gatt) {
        try {
            boolean discovered = super.discoverPrimaryService(gatt);
            boolean result = true;
            // When the base discovery fails, a boolean from a StringDecoder.decode comparison is
            // returned and characteristics keeps its earlier value.
            if (!discovered) {
                return Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) <= 1 ? false
                        : result;
            }
            // A fresh list replaces the earlier one, so repeated discovery does not accumulate
            // characteristics from a previous pass.
            characteristics = new ArrayList<>();
            // Numbering starts at 65504 or 65505 depending on a parsed value and stops before
            // 65518 or 65519, so at most 15 characteristics are collected.
            int firstBound = Integer.parseInt(StringDecoder.decode(-420045032, 1260956877, new byte[]{},
                    false));
            int baseIndex = 65505;
            if (firstBound <= 65505) {
                baseIndex = 65504;
            }
            UUID uuid;
            while (true) {
                // The upper bound is recomputed from StringDecoder.decode on every pass of the
                // loop.
                int lastBound = Integer.parseInt(StringDecoder.decode(-1195356459, new byte[]{},
                        204852599, 670026221, false));
                int maxIndex = 65518;
                if (lastBound > 65518) {
                    maxIndex = 65519;
                }
                // Reaching the bound returns true directly and skips the summary log after the
                // loop; that log runs only when a number is missing, and then it names the missing
                // UUID.
                if (baseIndex >= maxIndex) {
                    return true;
                }
                // UuidUtil.fromInt maps the running number to the UUID looked up in
                // primaryService.
                uuid = UuidUtil.fromInt(baseIndex);
                BluetoothGattService service = primaryService;
                int findCharacteristic = PlatformInvoker.FIND_CHARACTERISTIC;
                Object[] uuidArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234,
                        new byte[]{}, 479314625, false)) > 0 ? 1 : 0];
                uuidArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = uuid;
                BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) PlatformInvoker.invoke(service, findCharacteristic,
                        uuidArgs);
                // The first gap ends the search: with 65504 and 65505 present but 65506 missing,
                // only two characteristics are kept even if later numbers exist.
                if (characteristic == null) {
                    break;
                }
                if (verbose) {
                    StringBuilder builder = new StringBuilder();
                    String prefix = StringDecoder.decode(-806399504, -1405410223,
                            new byte[]{},
                            1996085575, false);
                    int stringAppend = ReflectiveInvoker.STRING_APPEND;
                    Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                            stringAppend, new Object[]{prefix}), stringAppend,
                            new Object[]{(String) ReflectiveInvoker.invoke(uuid, ReflectiveInvoker.UUID_TO_STRING, new Object[0])}), ReflectiveInvoker.STRING_BUILDER_TO_STRING,
                            new Object[0]));
                }
                ((Boolean) ReflectiveInvoker.invoke(characteristics, ReflectiveInvoker.LIST_ADD, new Object[]{characteristic})).booleanValue();
                baseIndex++;
            }
            if (verbose) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(-220014078, -1568128223, -2071101791, 525367091,
                        new byte[]{}, false);
                int stringAppend = ReflectiveInvoker.STRING_APPEND;
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234,
                        new byte[]{}, 479314625, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder, stringAppend, prefixArgs);
                String uuidText = (String) ReflectiveInvoker.invoke(uuid, ReflectiveInvoker.UUID_TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1
                        ? 1 : 0]);
                Object[] uuidArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234,
                        new byte[]{}, 479314625, false)) > 0 ? 1 : 0];
                uuidArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = uuidText;
                Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withPrefix, stringAppend, uuidArgs), ReflectiveInvoker.STRING_BUILDER_TO_STRING,
                        new Object[0]));
            }
            return true;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Sends the cancel opcode.
     */
    public void sendCancel() {
        sendOpcodeRequest((byte) 7);
    }

    /**
     * Sends the activate command.
     *
     * @return {@code true} if the command was written
     */
    public boolean sendActivate() {
        try {
            int three = 3;
            try {
                // A one-byte command holding 5 or 4 is written to the control characteristic, and
                // writeToDevice's result is returned as is.
                Logger3.warnIf(debug,
                        StringDecoder.decode(new byte[]{}, 1227470026,
                        -2111778264, 1400376022, false));
                BluetoothGattCharacteristic characteristic = controlCharacteristic;
                byte[] command = new byte[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{},
                        479314625, false)) > 0 ? 1 : 0];
                command[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = Integer.parseInt(StringDecoder.decode(new byte[]{},
                        1721644982, 1423512137, -1854910513, 1395605016, false)) > 4 ? (byte) 5 : (byte) 4;
                return writeToDevice(characteristic, command,
                        Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625,
                        false)) > 0);
            } catch (GattException gattException) {
                // A GattException is absorbed: its status is logged, lastError is reset to 0 and
                // false is returned, so finish can carry on after a failed activate.
                Object[] logArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234,
                        new byte[]{}, 479314625, false)) > 0 ? 1 : 0];
                int status = gattException.getStatus();
                int integerValueOf = ReflectiveInvoker.INTEGER_VALUE_OF;
                Object[] statusArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234,
                        new byte[]{}, 479314625, false)) > 0 ? 1 : 0];
                statusArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = status;
                Integer boxedStatus = (Integer) ReflectiveInvoker.invoke(null, integerValueOf, statusArgs);
                logArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = boxedStatus;
                String pattern = StringDecoder.decode(456111080, 702294548, 1128959579,
                        new byte[]{}, -156533455, false);
                int format = ReflectiveInvoker.FORMAT;
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(132111913, -539785794, -673681078,
                        new byte[]{}, false)) <= 3 ? 2 : three];
                formatArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = pattern;
                formatArgs[1] = logArgs;
                Logger3.warn((String) ReflectiveInvoker.invoke(null, format, formatArgs));
                lastError = 0;
                return false;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // ========================================================================
    // Validation
    // ========================================================================

    /**
     * Sends the version request and checks the device's answer.
     *
     * @return 1 if the device answered as expected, otherwise 0
     */
    public int checkVersion() {
        BluetoothGattCharacteristic characteristic = controlCharacteristic;
        int one = 1;
        // Without a control characteristic nothing is written and 0 or one is returned, from a
        // comparison, after a warning.
        if (characteristic == null) {
            Logger3.warn(StringDecoder.decode(-695772857, -1872158209,
                    new byte[]{}, false));
            return Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) <= 1 ? 0 : one;
        }
        Logger3.errorIf(debug,
                StringDecoder.decode(new byte[]{}, -977136049, 862113872, -249357010, false));
        BluetoothGattCharacteristic control = controlCharacteristic;
        byte[] command = new byte[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{},
                479314625, false)) > 0 ? 1 : 0];
        command[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = 9;
        // The write sits outside the try, so a GattException from writing reaches the caller; only
        // the wait below is guarded.
        writeToDevice(control, command,
                Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1);
        try {
            if (debug) {
                Logger3.info(StringDecoder.decode(-1002966591, 769560715, 1251302836, 1384426707,
                        new byte[]{},
                        false));
            }
            // The reply is awaited for 1600 ms; its status is at index 2 or 3 and is compared with
            // 1 or 0 chosen the same way, a mismatch logging the status and returning the failure
            // value.
            byte[] legacyVersionPayload = awaitValue(1600L);
            byte status = legacyVersionPayload[Integer.parseInt(StringDecoder.decode(132111913, -539785794, -673681078, new byte[]{}, false))
                    <= 3 ? 2 : 3];
            int expected = Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625,
                    false)) > 0 ? 1 : 0;
            if (status != expected) {
                Logger3.warn(StringDecoder.decode(new byte[]{}, -1533677700, 1458006099,
                        -1238859252, false) + (int) status);
                return Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) <= 1 ? 0 : one;
            }
            ByteBuffer.wrap(legacyVersionPayload).order(ByteOrder.LITTLE_ENDIAN);
            return Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625,
                    false)) <= 0 ? 0 : one;
        } catch (GattException exception) {
            // A GattException during the wait sets lastError from a comparison and returns the
            // failure value instead of throwing.
            Logger3.warn(StringDecoder.decode(1101993506, -398246899, -1110527925,
                    new byte[]{}, 1317804498,
                    false));
            lastError = Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0;
            return Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) <= 1 ? 0 : one;
        }
    }

    /**
     * Reads the block size and maximum write size from the device.
     *
     * @return 1 if both values were read, otherwise 0
     */
    public int readHeader() {
        // Sends the same byte-9 command as checkVersion and checks a status byte the same way, but
        // then takes two 16-bit fields from the reply.
        BluetoothGattCharacteristic versionCharacteristic = controlCharacteristic;
        int one = 1;
        if (versionCharacteristic == null) {
            Logger3.warn(StringDecoder.decode(-695772857, -1872158209,
                    new byte[]{}, false));
            return Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) <= 1 ? 0 : one;
        }
        Logger3.info(StringDecoder.decode(new byte[]{}, 1817324793, -1880302035, false));
        BluetoothGattCharacteristic control = controlCharacteristic;
        byte[] command = new byte[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{},
                479314625, false)) > 0 ? 1 : 0];
        command[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = 9;
        // As in checkVersion, the write is outside the try and its GattException reaches the
        // caller.
        writeToDevice(control, command,
                Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1);
        try {
            if (debug) {
                Logger3.info(StringDecoder.decode(1367007264, 623646810,
                        new byte[]{}, -1932842913, false));
            }
            byte[] headerPayload = awaitValue(1600L);
            // The status is at index 2 or 3; any value other than the expected 1 or 0 returns 0
            // without logging.
            byte status = headerPayload[Integer.parseInt(StringDecoder.decode(132111913, -539785794, -673681078, new byte[]{}, false)) > 3
                    ? 3 : 2];
            if (status != (Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625,
                    false)) > 0 ? 1 : 0)) {
                return 0;
            }
            ByteBuffer buffer = ByteBuffer.wrap(headerPayload);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            // packetCount is built from two single bytes with the one at 4 or 3 as the high byte
            // and the one at 3 or 2 as the low byte, so 02 and 00 give 512; the little-endian
            // order set on the buffer does not affect single-byte get calls.
            int packetCount = (short) (buffer.get(Integer.parseInt(StringDecoder.decode(1112443124, -184728083, new byte[]{},
                    -1643738524, -1719767776, false)) > 3 ? 4 : 3) & 0xff);
            packetCount <<= 8;
            packetCount |= (short) (buffer.get(Integer.parseInt(StringDecoder.decode(1970414906, -1960709013, -2067357577,
                    new byte[]{}, false)) > 2 ? 3 : 2) & 0xff);
            // available takes byte 6 as its high byte and byte 6 or 5 as its low byte in the same
            // way, so the reply must hold at least seven bytes.
            int available = (short) (buffer.get(6) & 0xff);
            available <<= 8;
            available |= (short) (buffer.get(Integer.parseInt(StringDecoder.decode(new byte[]{}, 1721644982, 1423512137,
                    -1854910513, 1395605016, false)) > 6 ? 6 : 5) & 0xff);
            if (debug) {
                Logger3.error(StringDecoder.decode(957909633, 13275029, -1808128769,
                        new byte[]{}, false) + packetCount
                        + StringDecoder.decode(new byte[]{}, -831488051, 1694929001, false) + available);
            }
            // Both values are applied unchecked: packetCount as the block size and available as
            // the maximum write size.
            setBlockSize(packetCount);
            setMaxWriteSize(available);
            return Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625,
                    false)) <= 0 ? 0 : one;
        } catch (GattException exception) {
            // A GattException while waiting resets lastError to 0 and returns 0.
            Logger3.warn(StringDecoder.decode(-1087508970, 2110514557,
                    new byte[]{}, -446496778, -330546694, false));
            lastError = 0;
            return 0;
        }
    }

    /**
     * Sends the 17-byte key command built from the image trailer, encrypted when the
     * parser requires it, and checks the device's status.
     */
    public void exchangeKeys() {
        try {
            Logger3.error(StringDecoder.decode(1871046914, -1293426909, 1226802891, -1662768857,
                    new byte[]{}, false));
            // The 16-byte key starts zeroed and receives 12 bytes from the image trailer, so at
            // least four of its bytes stay zero; the trailer must hold the source offset plus 12
            // bytes or the copy throws.
            Integer keyLength = 16;
            byte[] key = new byte[16];
            byte[] trailer = chunk.getTrailer();
            byte[] marker = {126};
            Integer zero = 0;
            // marker is passed to StringDecoder.decode in place of the usual empty array, and the
            // parsed result picks the source offset into the trailer.
            int parsed = Integer.parseInt(StringDecoder.decode(-674339412, marker, -1519484884, false));
            Integer one = 1;
            int sourceOffset = parsed > 1 ? 1 : 0;
            int destinationOffset = Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0;
            int arrayCopy = ReflectiveInvoker.ARRAY_COPY;
            Object[] copyArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1721644982, 1423512137, -1854910513,
                    1395605016, false)) > 4 ? 5 : 4];
            copyArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = trailer;
            copyArgs[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625, false)) > 0
                    ? 1 : 0] = sourceOffset;
            copyArgs[Integer.parseInt(StringDecoder.decode(132111913, -539785794, -673681078, new byte[]{}, false)) > 3 ? 3 : 2] = key;
            copyArgs[Integer.parseInt(StringDecoder.decode(1970414906, -1960709013, -2067357577, new byte[]{}, false)) > 2 ? 3 : 2] = destinationOffset;
            copyArgs[Integer.parseInt(StringDecoder.decode(1112443124, -184728083, new byte[]{}, -1643738524, -1719767776, false))
                    > 5 ? 5 : 4] = 12;
            ReflectiveInvoker.invoke(null, arrayCopy, copyArgs);
            // command is 17 bytes: one leading byte set to 1 or 0 and the 16 key bytes copied in
            // from index 1.
            byte[] command = new byte[17];
            command[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = Integer.parseInt(StringDecoder.decode(1475332902,
                    -424712225, 692704234, new byte[]{}, 479314625, false)) > 0 ? (byte) 1 : (byte) 0;
            // When parser().isFinished() holds, the 16 bytes sent are what aes.STLlwk returns for
            // the key; otherwise the key bytes go out as copied.
            if (parser().isFinished()) {
                ReflectiveInvoker.invoke(null, arrayCopy, new Object[]{aes.STLlwk(key, 0, 16), zero, command, one, keyLength});
            } else {
                ReflectiveInvoker.invoke(null, arrayCopy, new Object[]{key, zero, command, one, keyLength});
            }
            writeToDevice(controlCharacteristic, command, false);
            if (debug) {
                Logger3.error(StringDecoder.decode(-2100334358,
                        new byte[]{},
                        -203969336, 1150557513, false));
            }
            // Status at byte 2 must be 1; any other value warns and throws 766.
            byte status = readLastValue()[2];
            if (status != 1) {
                Object[] statusArgs = {(Byte) ReflectiveInvoker.invoke(null, ReflectiveInvoker.BYTE_VALUE_OF, new Object[]{status})};
                String pattern = StringDecoder.decode(582347061,
                        new byte[]{},
                        -1026037818, 339104762, -442256530, false);
                Logger3.warn((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.FORMAT, new Object[]{pattern, statusArgs}));
                throw new ProtocolException2(StringDecoder.decode(199561584, -1583298402, -1240408643, 1180828659,
                        new byte[]{}, false), 766);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Sends a range command (7 bytes) to the device.
     *
     * @param low  the 2-byte range value
     * @param high the 4-byte range value
     */
    public void sendRange(int low, int high) {
        // Byte 6 always carries bits 24 to 31 of high; the other slots, chosen by comparisons,
        // hold the opcode 2 or 1, the two bytes of low and the lower three bytes of high. high =
        // 12 puts 0C, 00, 00, 00 into its four bytes, and bits of low above 15 are dropped.
        byte[] cmd = new byte[7];
        cmd[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = Integer.parseInt(StringDecoder.decode(132111913,
                -539785794, -673681078, new byte[]{}, false)) > 1 ? (byte) 2 : (byte) 1;
        cmd[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625, false)) > 0 ? 1
                : 0] = (byte) (low & 0xff);
        cmd[Integer.parseInt(StringDecoder.decode(132111913, -539785794, -673681078, new byte[]{}, false)) > 3 ? 3 : 2] = (byte) (low
                >> 8 & 0xff);
        cmd[Integer.parseInt(StringDecoder.decode(1970414906, -1960709013, -2067357577, new byte[]{}, false)) > 4 ? 4 : 3] = (byte) (high
                & 0xff);
        cmd[Integer.parseInt(StringDecoder.decode(1112443124, -184728083, new byte[]{}, -1643738524, -1719767776, false)) > 5
                ? 5 : 4] = (byte) (high >> 8 & 0xff);
        cmd[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1721644982, 1423512137, -1854910513, 1395605016, false)) > 6
                ? 6 : 5] = (byte) (high >> 16 & 0xff);
        cmd[6] = (byte) (high >> 24 & 0xff);
        Logger3.info(StringDecoder.decode(new byte[]{}, -1070304284, 1357267260, 1512932793, -1295875847, false));
        // No reply is read here; commitRange and setOffset check the stream position right after
        // this write.
        writeToDevice(controlCharacteristic, cmd, Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1);
    }

    /**
     * Sends a 1-byte opcode command.
     *
     * @param opcode the opcode
     */
    public void sendOpcode(byte opcode) {
        // A two- or three-byte command with 4 or 3 first and the opcode next goes out through
        // sendCommand, which disconnects after a successful write.
        byte[] cmd = new byte[Integer.parseInt(StringDecoder.decode(132111913, -539785794, -673681078, new byte[]{}, false))
                > 3 ? 3 : 2];
        cmd[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = Integer.parseInt(StringDecoder.decode(1112443124,
                -184728083, new byte[]{}, -1643738524, -1719767776, false)) > 3 ? (byte) 4 : (byte) 3;
        cmd[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625, false)) <= 0 ? 0
                : 1] = opcode;
        sendCommand(cmd);
    }

    /**
     * Writes a command to the control characteristic and disconnects afterwards.
     * A failed write raises a {@link ProtocolException2} with the matching error code.
     *
     * @param cmd the command bytes
     */
    public void sendCommand(byte[] cmd) {
        try {
            // writeSuccess starts true and gattError at 1 or 0 from a comparison; state 524 is set
            // before the write is attempted.
            boolean writeSuccess = true;
            int gattError = Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0;
            setState(524);
            try {
                Logger3.info(StringDecoder.decode(1772305171, -1317944956,
                        new byte[]{},
                        -1805422129, -1324618267, false));
                // A false return from writeToDevice without an exception leaves gattError at its
                // initial value for the exception thrown below.
                writeSuccess = writeToDevice(controlCharacteristic, cmd,
                        Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1);
            } catch (GattException gattException) {
                // Status 4128 is kept as the code, the same value finish and the transfer loops
                // use for an abort.
                if (gattException.getStatus() == 4128) {
                    writeSuccess = Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) <= 1 ? false
                            : writeSuccess;
                    gattError = 4128;
                } else if (!policy().canRecover()) {
                    Logger3.warnIf(debug,
                            StringDecoder.decode(1206571850, 1598505705,
                            new byte[]{},
                            -736503634, false));
                    gattError = Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0;
                    if (Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625,
                            false)) <= 0) {
                        writeSuccess = false;
                    }
                } else {
                    Logger3.warn(StringDecoder.decode(-2075284933, -865765624,
                            new byte[]{}, -622083424, false));
                    if (Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) <= 1) {
                        writeSuccess = false;
                    }
                    gattError = gattException.getStatus();
                }
            }
            // A failed write throws ProtocolException2 with gattError and skips the disconnect
            // below.
            if (!writeSuccess) {
                throw new ProtocolException2(gattError);
            }
            Logger3.info(StringDecoder.decode(-188026115,
                    new byte[]{},
                    734163061, 799439674, false));
            // After a successful write the link is dropped with lastError as the code, and
            // setChunk then gets the current chunk.
            disconnect(lastError);
            setChunk(chunk);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Sends the image block by block, each block prefixed by the header and encrypted
     * when the parser requires it; a rejected block is resent up to three times.
     */
    public void transferImage(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                              PagedChunkStream chunks) {
        try {
            byte[] empty = {};
            Integer zero = 0;
            Logger3.error(StringDecoder.decode(empty, -1264882122, 316884834, false));
            // lastError and done are reset and failureCount starts from a comparison result; this
            // method never sets done to true, so the loop ends by an exception or by done being
            // changed outside it.
            lastError = Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0;
            done = Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1;
            int failureCount = Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0;
            nextBlock:
            while (!done) {
                // The abort flag set by finish is checked once per block and ends the transfer
                // with 4128.
                if (aborted) {
                    throw new ProtocolException2(StringDecoder.decode(-922158400,
                            new byte[]{}, 604714380, -602680680,
                            1650043531, false), 4128);
                }
                // size is read from bufferSize once per block, so a change to bufferSize takes
                // effect at the next block.
                int size = bufferSize;
                byte[] buffer = new byte[size];
                while (true) {
                    if (debug) {
                        int parsed = Integer.parseInt(StringDecoder.decode(1112443124, -184728083, new byte[]{},
                                -1643738524, -1719767776, false));
                        int statsLength = 5;
                        if (parsed <= 5) {
                            statsLength = 4;
                        }
                        Object[] stats = new Object[statsLength];
                        int integerValueOf = ReflectiveInvoker.INTEGER_VALUE_OF;
                        Object[] failureArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234,
                                new byte[]{}, 479314625, false)) > 0 ? 1 : 0];
                        failureArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = failureCount;
                        Integer boxedFailures = (Integer) ReflectiveInvoker.invoke(null, integerValueOf, failureArgs);
                        stats[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = boxedFailures;
                        int currentBufferSize = bufferSize;
                        Object[] sizeArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234,
                                new byte[]{}, 479314625, false)) > 0 ? 1 : 0];
                        sizeArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = currentBufferSize;
                        Integer boxedSize = (Integer) ReflectiveInvoker.invoke(null, integerValueOf, sizeArgs);
                        stats[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625,
                                false)) > 0 ? 1 : 0] = boxedSize;
                        stats[2] = (Integer) ReflectiveInvoker.invoke(null, integerValueOf, new Object[]{offset});
                        stats[3] = (Integer) ReflectiveInvoker.invoke(null, integerValueOf, new Object[]{offset});
                        String pattern = StringDecoder.decode(new byte[]{}, 879059154, -1878989727, -1117875075,
                                -1530125029, false);
                        Logger3.error((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.LOCALE_FORMAT, new Object[]{Locale.US, pattern, stats}));
                    }
                    int length;
                    try {
                        positionCheck:
                        {
                            // the stream is repositioned after a failure or when it is out of step with the device
                            if (failureCount <= 0) {
                                // Without failures the stream stays where it is when offset is -1
                                // or equals the window position plus 12, for example position 88
                                // with offset 100; any retry forces the reset and seek.
                                int expectedOffset = offset;
                                if (expectedOffset == -1 || expectedOffset == window().position() + 12) {
                                    break positionCheck;
                                }
                            }
                            Logger3.warnIf(debug,
                                    String.format(StringDecoder.decode(-2062163158, -1658059415,
                                    new byte[]{}, 1871688105, 581924205, false),
                                    Integer.valueOf(window().position())));
                            // reset followed by seek moves the stream to offset, the value last
                            // stored by sendBlock, queryProgress or setRange, so resent data
                            // starts where the device reported it stopped.
                            reset();
                            seek(offset, true);
                        }
                        int currentOffset = offset;
                        // offset 0 means nothing has been taken yet: the buffer starts with the 12
                        // header bytes from chunk.getHeader() and is topped up with up to size
                        // minus 12 payload bytes. With size 200 and 188 bytes read, length is 200;
                        // with nothing read it is 12.
                        if (currentOffset == 0) {
                            System.arraycopy(chunk.getHeader(), 0, buffer, 0, 12);
                            int remaining = size - 12;
                            byte[] headerData = new byte[remaining];
                            int bytesRead = chunk.readBytes(headerData, remaining);
                            if (bytesRead > 0) {
                                System.arraycopy(headerData, 0, buffer, 12, bytesRead);
                                length = bytesRead + 12;
                            } else {
                                length = 12;
                            }
                            // advance(12) accounts for the header bytes before setPosition(0)
                            // restarts the position count.
                            window().advance(12);
                            window().setPosition(0);
                        } else if (currentOffset != 12) {
                            int readLength = Math.min(bufferSize, chunk.getRemaining());
                            length = chunk.readBytes(buffer, readLength);
                        } else {
                            // Offset 12 means the header is done: only size minus 12 bytes are
                            // read and the window position restarts at 0.
                            length = chunk.readBytes(buffer, size - 12);
                            window().setPosition(0);
                        }
                        if (debug) {
                            Logger3.info(String.format(Locale.US,
                                    StringDecoder.decode(new byte[]{}, -950670000, 301084756, 457240087, false),
                                    Integer.valueOf(length)));
                        }
                        // length is capped at window().available(): with 200 bytes read and 150
                        // available, only 150 are sent.
                        if (window().available() < length) {
                            length = window().available();
                            if (verbose) {
                                Logger3.error(StringDecoder.decode(1823045770,
                                        new byte[]{}, -1970235046, -341100790,
                                        false) + length);
                            }
                        }
                    } catch (IOException e) {
                        // An IOException from the chunk becomes ProtocolException2 257.
                        throw new ProtocolException2(StringDecoder.decode(-1118697743, 1033943920, -813529667,
                                new byte[]{}, false), 257);
                    }
                    if (debug) {
                        Logger3.info(window().toString());
                    }
                    // A read of zero or less is fatal (257) only when the window has no more data;
                    // otherwise the outer loop simply tries again, without counting a failure.
                    if (length <= 0) {
                        if (!window().hasMore()) {
                            StringBuilder builder = new StringBuilder();
                            String prefix = StringDecoder.decode(1188793268, -1816968311,
                                    new byte[]{}, false);
                            Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                                    ReflectiveInvoker.STRING_APPEND, new Object[]{prefix}), ReflectiveInvoker.VALUE_APPEND, new Object[]{length}), ReflectiveInvoker.STRING_BUILDER_TO_STRING,
                                    new Object[0]));
                            throw new ProtocolException2(StringDecoder.decode(-1118697743, 1033943920, -813529667,
                                    new byte[]{}, false), 257);
                        }
                        Logger3.notice(StringDecoder.decode(-1982420193,
                                new byte[]{}, 1667306631, false));
                        continue nextBlock;
                    }
                    // result collects the bytes exactly as written, after any aes.STLlwk step, and
                    // is what sendBlock receives; positions past length stay zero.
                    byte[] result = new byte[bufferSize];
                    int packetLength = maxChunk;
                    byte[] block = new byte[packetLength];
                    int sent = 0;
                    // The buffer goes out in slices of maxChunk bytes: 200 bytes with maxChunk 20
                    // make ten writes, with maxChunk 64 they make writes of 64, 64, 64 and 8.
                    while (sent < length) {
                        Integer boxedSlice = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.MATH_MIN, new Object[]{packetLength, length - sent});
                        int sliceLength = boxedSlice;
                        ReflectiveInvoker.invoke(null, ReflectiveInvoker.ARRAY_COPY, new Object[]{buffer, sent, block, zero, boxedSlice});
                        // When parser().isFinished() holds, the slice is processed in 16-byte
                        // groups through aes.STLlwk; the do-while repeats only while getAesMode()
                        // is nonzero, so with mode 0 only the first 16 bytes of each slice are
                        // replaced.
                        if (parser().isFinished()) {
                            int position = 0;
                            do {
                                if (position >= sliceLength) {
                                    break;
                                }
                                Integer blockLength = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.MATH_MIN,
                                        new Object[]{sliceLength - position, 16});
                                // A remaining group shorter than 16 bytes is left as it is, with a
                                // warning when verbose; a 20-byte slice in a nonzero mode has
                                // bytes 0..15 replaced and sends 16..19 unchanged.
                                if (blockLength.intValue() < 16) {
                                    boolean logEnabled = verbose;
                                    StringBuilder builder = new StringBuilder();
                                    String prefix = StringDecoder.decode(-1888228467,
                                            new byte[]{}, -17680427, false);
                                    Logger3.warnIf(logEnabled,
                                            (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                                            ReflectiveInvoker.STRING_APPEND, new Object[]{prefix}), ReflectiveInvoker.VALUE_APPEND, new Object[]{blockLength}),
                                            ReflectiveInvoker.STRING_BUILDER_TO_STRING, new Object[0]));
                                    break;
                                }
                                byte[] encrypted = aes.STLlwk(block, position, 16);
                                ReflectiveInvoker.invoke(null, ReflectiveInvoker.ARRAY_COPY, new Object[]{encrypted, zero, block, position, 16});
                                position += 16;
                            } while (parser().getAesMode() != 0);
                        }
                        // The reused block array is written together with sliceLength, then copied
                        // into result at the same position it came from in buffer.
                        writeCharacteristicLogged(gatt, characteristic, block, sliceLength, false);
                        ReflectiveInvoker.invoke(null, ReflectiveInvoker.ARRAY_COPY, new Object[]{block, zero, result, sent, boxedSlice});
                        sent += sliceLength;
                        // pace() runs after each slice write, before the next one starts.
                        pace();
                    }
                    // sendBlock writes the header and returns the device's verdict; the block
                    // length is passed as its packetCount argument.
                    boolean ok = sendBlock(result, length);
                    if (!ok) {
                        // A rejected block moves the window back by length and counts a failure;
                        // the inner loop then repeats, and since failureCount is now above 0 the
                        // stream is reset and seeked to offset before rereading.
                        window().adjust(-length);
                        failureCount++;
                        StringBuilder builder = new StringBuilder();
                        String prefix = StringDecoder.decode(1876920147, 1132583757, 770496914,
                                new byte[]{}, false);
                        Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                                ReflectiveInvoker.STRING_APPEND, new Object[]{prefix}), ReflectiveInvoker.VALUE_APPEND, new Object[]{failureCount}), ReflectiveInvoker.STRING_BUILDER_TO_STRING,
                                new Object[0]));
                    } else {
                        // An accepted block clears the count, so the limit of three applies to
                        // consecutive rejections only.
                        failureCount = 0;
                    }
                    // The third consecutive rejection leaves the inner loop for the error log and
                    // ProtocolException2 275 below.
                    if (failureCount >= 3) {
                        break;
                    }
                    if (ok) {
                        continue nextBlock;
                    }
                }
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(new byte[]{}, -845791479, -1737711105, -948712506,
                        -205480193, false);
                int stringAppend = ReflectiveInvoker.STRING_APPEND;
                StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder, stringAppend, new Object[]{prefix});
                int valueAppend = ReflectiveInvoker.VALUE_APPEND;
                Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withPrefix,
                        valueAppend, new Object[]{failureCount}), stringAppend,
                        new Object[]{}), valueAppend, new Object[]{3}), ReflectiveInvoker.STRING_BUILDER_TO_STRING,
                        new Object[0]));
                throw new ProtocolException2(StringDecoder.decode(-1982957455, -1124409779, -1155262240,
                        new byte[]{}, false), 275);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs the key handshake: sends a key block and checks that the device echoes the
     * encrypted derived value.
     */
    public void authenticate() {
        try {
            // A fresh 16-byte random value from RandomUtils.generate and HexUtils.toBytes is
            // passed through aes.STLlwk, as is its increment from ByteArrays2.incrementBytes; all
            // four arrays go into the KeyBlock.
            byte[] key = HexUtils.toBytes(RandomUtils.generate(16));
            AesJni keyCipher = aes;
            int keyLength = key.length;
            byte[] encryptedKey = keyCipher.STLlwk(key,
                    Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0,
                    keyLength);
            byte[] nonce = ByteArrays2.incrementBytes(key);
            AesJni nonceCipher = aes;
            int nonceLength = nonce.length;
            byte[] encryptedNonce = nonceCipher.STLlwk(nonce,
                    Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0,
                    nonceLength);
            KeyBlock keyBlock = new KeyBlock.Builder().withPayloadAndSalt(key, encryptedKey).withNonceAndTag(nonce, encryptedNonce).build();
            if (verbose) {
                // key material is logged by length only
                StringBuilder builder = new StringBuilder();
                String keyLabel = StringDecoder.decode(-19781364, -1705990193, -1890195405,
                        new byte[]{}, 1791398228, false);
                int stringAppend = ReflectiveInvoker.STRING_APPEND;
                Object[] keyLabelArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234,
                        new byte[]{}, 479314625, false)) > 0 ? 1 : 0];
                keyLabelArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = keyLabel;
                StringBuilder withKeyLabel = (StringBuilder) ReflectiveInvoker.invoke(builder, stringAppend, keyLabelArgs);
                String keyText = String.valueOf(key.length);
                Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234,
                        new byte[]{}, 479314625, false)) > 0 ? 1 : 0];
                keyArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = keyText;
                StringBuilder withKey = (StringBuilder) ReflectiveInvoker.invoke(withKeyLabel, stringAppend, keyArgs);
                int toStringId = ReflectiveInvoker.STRING_BUILDER_TO_STRING;
                Logger3.error((String) ReflectiveInvoker.invoke(withKey, toStringId,
                        new Object[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1
                        ? 1 : 0]));
                StringBuilder nonceBuilder = new StringBuilder();
                String nonceLabel = StringDecoder.decode(1372314738, 1491705998,
                        new byte[]{}, -399061995, false);
                Object[] nonceLabelArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234,
                        new byte[]{}, 479314625, false)) > 0 ? 1 : 0];
                nonceLabelArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = nonceLabel;
                StringBuilder withNonceLabel = (StringBuilder) ReflectiveInvoker.invoke(nonceBuilder, stringAppend, nonceLabelArgs);
                String nonceText = String.valueOf(nonce.length);
                Object[] nonceArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234,
                        new byte[]{}, 479314625, false)) > 0 ? 1 : 0];
                nonceArgs[0] = nonceText;
                Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withNonceLabel, stringAppend, nonceArgs), toStringId, new Object[0]));
            }
            // The whole KeyBlock is written in one control-characteristic write and the reply is
            // parsed as an ExtendedPacket.
            writeToDevice(controlCharacteristic, keyBlock.toBytes(), false);
            if (debug) {
                Logger3.error(StringDecoder.decode(-1341599983, -1873435202, -2052667402, 988220407,
                        new byte[]{}, false));
            }
            ExtendedPacket ack = ExtendedPacket.parse(readLastValue());
            // The handshake fails with 286 in three cases: no parsable reply or a flag other than
            // 1, a null or empty payload, or a payload that differs from encryptedNonce.
            if (ack == null || ack.getFlag() != 1) {
                Logger3.warn(StringDecoder.decode(337559908, -1303051668,
                        new byte[]{}, -468517709,
                        false));
                throw new ProtocolException2(StringDecoder.decode(337559908, -1303051668,
                        new byte[]{}, -468517709,
                        false), 286);
            }
            byte[] responsePayload = ack.payload;
            if (responsePayload == null || responsePayload.length <= 0) {
                Logger3.warn(StringDecoder.decode(-973831542,
                        new byte[]{},
                        191304448, -1063281203, false));
                throw new ProtocolException2(StringDecoder.decode(337559908, -1303051668,
                        new byte[]{}, -468517709,
                        false), 286);
            }
            // The payload must equal encryptedNonce byte for byte through
            // PlatformInvoker.ARRAYS_EQUALS; encryptedKey is sent but not compared.
            if (!(Boolean) PlatformInvoker.invoke(null, PlatformInvoker.ARRAYS_EQUALS, new Object[]{responsePayload, encryptedNonce})) {
                Logger3.warn(StringDecoder.decode(new byte[]{}, 465032114,
                        -1275285150, -1867685995, false));
                throw new ProtocolException2(StringDecoder.decode(337559908, -1303051668,
                        new byte[]{}, -468517709,
                        false), 286);
            }
            Logger3.warnIf(debug,
                    StringDecoder.decode(new byte[]{}, -1604168889,
                    -614044126, 1085190123, -187557509, false));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * @return {@code true} while the parser phase is below the packet-mode threshold
     */
    public boolean supportsPacketMode() {
        // Phases at or above 3 or 4 give one boolean and lower phases another, each from a parsed
        // StringDecoder.decode result; setRange uses this to decide whether offset 0 becomes 12.
        int phase = parser().phase;
        boolean result = true;
        if (phase >= (Integer.parseInt(StringDecoder.decode(1112443124, -184728083, new byte[]{}, -1643738524, -1719767776,
                false)) > 3 ? 4 : 3)) {
            return Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) <= 1 ? false : result;
        }
        return Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625, false)) <= 0
                ? false : result;
    }

    /**
     * Sends the range for the current offset and repositions the stream if it is out of step.
     *
     * @param targetOffset the range start sent to the device
     */
    public void setOffset(int targetOffset) {
        boolean reposition = true;
        // An offset of 0 is sent as 12 and any other offset as is; the position check below still
        // compares against offset itself, so with offset 0 a window at position 0 needs no seek.
        int currentOffset = offset;
        if (currentOffset == 0) {
            sendRange(targetOffset, 12);
        } else {
            sendRange(targetOffset, currentOffset);
        }
        // Unlike commitRange, an offset of -1 is not exempt here, and both dirty and the seek flag
        // come from comparisons.
        if (window().position() != offset) {
            Logger3.errorIf(verbose,
                    StringDecoder.decode(new byte[]{}, -272773808, -1276707497, false));
            dirty = Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1;
            reset();
            seek(offset,
                    Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) <= 1 ? false : reposition);
        }
        if (verbose) {
            Logger3.error(window().toString());
        }
    }

    /**
     * Sends the stream packet by packet (encrypting the first 16 bytes when required),
     * then lets the device check a checksum of the block; a rejected block is resent
     * up to three times.
     *
     * @param gatt           the GATT client
     * @param characteristic the characteristic the data is written to
     * @param chunks         the input stream
     */
    public void transferStream(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                               PagedChunkStream chunks) {
        try {
            // packet and buffer are allocated once for the whole transfer from packetSize and
            // bufferSize as they are at the start, so later changes to those fields do not resize
            // them.
            boolean logEnabled = debug;
            Integer zero = 0;
            if (logEnabled) {
                Locale locale = Locale.US;
                Object[] logArgs = new Object[Integer.parseInt(StringDecoder.decode(132111913, -539785794, -673681078,
                        new byte[]{}, false)) > 3 ? 3 : 2];
                int currentPacketSize = packetSize;
                int integerValueOf = ReflectiveInvoker.INTEGER_VALUE_OF;
                Object[] packetArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234,
                        new byte[]{}, 479314625, false)) > 0 ? 1 : 0];
                packetArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = currentPacketSize;
                Integer boxedPacketSize = (Integer) ReflectiveInvoker.invoke(null, integerValueOf, packetArgs);
                logArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = boxedPacketSize;
                int currentBufferSize = bufferSize;
                Object[] bufferArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234,
                        new byte[]{}, 479314625, false)) > 0 ? 1 : 0];
                bufferArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = currentBufferSize;
                Integer boxedBufferSize = (Integer) ReflectiveInvoker.invoke(null, integerValueOf, bufferArgs);
                logArgs[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625, false))
                        > 0 ? 1 : 0] = boxedBufferSize;
                String pattern = StringDecoder.decode(new byte[]{}, -43146102, -694270832, 504105319, false);
                int localeFormat = ReflectiveInvoker.LOCALE_FORMAT;
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(1970414906, -1960709013, -2067357577,
                        new byte[]{}, false)) <= 4 ? 3 : 4];
                formatArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = locale;
                formatArgs[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625, false))
                        > 0 ? 1 : 0] = pattern;
                formatArgs[2] = logArgs;
                Logger3.info((String) ReflectiveInvoker.invoke(null, localeFormat, formatArgs));
            }
            // lastError and done are reset; nothing in this method sets done to true, so the loop
            // ends by an exception or by done being changed outside it.
            lastError = 0;
            done = false;
            int packetLength = packetSize;
            byte[] packet = new byte[packetLength];
            byte[] buffer = new byte[bufferSize];
            nextBlock:
            while (!done) {
                // The abort flag set by finish is checked once per block and ends the transfer
                // with 4128.
                if (aborted) {
                    throw new ProtocolException2(StringDecoder.decode(-922158400,
                            new byte[]{}, 604714380, -602680680,
                            1650043531, false), 4128);
                }
                // prepareChunk runs before each block except when lastOp is 17.
                if (lastOp != 17) {
                    prepareChunk(chunks);
                }
                if (debug) {
                    Logger3.error(window().toString());
                }
                int length;
                try {
                    // chunks.read fills buffer, and the count is then capped at
                    // window().available().
                    length = chunks.read(buffer);
                    if (window().available() < length) {
                        length = window().available();
                        if (debug) {
                            Logger3.info(StringDecoder.decode(new byte[]{}, 1152823840, 152768644,
                                    2054354445, false) + length);
                        }
                    }
                } catch (IOException e) {
                    // An IOException while reading becomes ProtocolException2 257.
                    throw new ProtocolException2(StringDecoder.decode(-1118697743, 1033943920, -813529667,
                            new byte[]{}, false), 257);
                }
                byte[] sentData = new byte[bufferSize];
                int failureCount = 0;
                // A retry sends the same buffer again without rereading it, so a resend repeats
                // identical bytes.
                while (true) {
                    int sent;
                    int sliceLength;
                    // Slices are min(packetSize, remaining) bytes long: 50 bytes with packetSize
                    // 20 go out as 20, 20 and 10.
                    for (sent = 0; sent < length; sent += sliceLength) {
                        Integer boxedSlice = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.MATH_MIN, new Object[]{packetLength, length - sent});
                        sliceLength = boxedSlice;
                        int arrayCopy = ReflectiveInvoker.ARRAY_COPY;
                        ReflectiveInvoker.invoke(null, arrayCopy, new Object[]{buffer, sent, packet, zero, boxedSlice});
                        // With parser().isFinished(), only the first 16 bytes of a slice of at
                        // least 16 bytes are replaced by aes.STLlwk output; shorter slices go out
                        // as read.
                        if (parser().isFinished() && sliceLength >= 16) {
                            ReflectiveInvoker.invoke(null, arrayCopy, new Object[]{aes.STLlwk(packet, 0, 16), zero, packet, zero, 16});
                        } else if (sliceLength <= 0) {
                            StringBuilder builder = new StringBuilder();
                            String prefix = StringDecoder.decode(407181061,
                                    new byte[]{}, 1459993172, 173137533, false);
                            Logger3.severe((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                                    ReflectiveInvoker.STRING_APPEND, new Object[]{prefix}), ReflectiveInvoker.VALUE_APPEND, new Object[]{boxedSlice}),
                                    ReflectiveInvoker.STRING_BUILDER_TO_STRING, new Object[0]));
                            throw new ProtocolException2(StringDecoder.decode(-1118697743, 1033943920, -813529667,
                                    new byte[]{}, false), 257);
                        }
                        ReflectiveInvoker.invoke(null, arrayCopy, new Object[]{packet, zero, sentData, sent, boxedSlice});
                        // Each slice is written and pace() runs before the next.
                        writeCharacteristicLogged(gatt, characteristic, packet, sliceLength, false);
                        pace();
                    }
                    if (verbose) {
                        StringBuilder builder = new StringBuilder();
                        String prefix = StringDecoder.decode(-1566083737, new byte[]{}, 461417054, -112686097,
                                false);
                        int stringAppend = ReflectiveInvoker.STRING_APPEND;
                        StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder, stringAppend, new Object[]{prefix});
                        int valueAppend = ReflectiveInvoker.VALUE_APPEND;
                        Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withPrefix,
                                valueAppend, new Object[]{sent}), stringAppend,
                                new Object[]{}), valueAppend, new Object[]{length}),
                                ReflectiveInvoker.STRING_BUILDER_TO_STRING, new Object[0]));
                    }
                    // The checksum is computed over buffer, the bytes before any aes.STLlwk step,
                    // and checkOffset compares it with the 16-bit value the device reports.
                    boolean ok = checkOffset(ChecksumUtils.compute(buffer, 0, length));
                    if (!ok) {
                        // On a mismatch the window moves back by length and a failure is counted.
                        window().adjust(0 - length);
                        failureCount++;
                        StringBuilder builder = new StringBuilder();
                        String prefix = StringDecoder.decode(-454182040, 1984602914,
                                new byte[]{}, -334992397, 1012181026, false);
                        Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                                ReflectiveInvoker.STRING_APPEND, new Object[]{prefix}), ReflectiveInvoker.VALUE_APPEND, new Object[]{failureCount}), ReflectiveInvoker.STRING_BUILDER_TO_STRING,
                                new Object[0]));
                    }
                    // The verdict goes to the device after every check, pass or fail, before the
                    // loop decides to resend, continue or give up.
                    sendToggle(ok);
                    // Three consecutive failures end in ProtocolException2 275; a pass moves on to
                    // the next block and starts a fresh count.
                    if (failureCount >= 3) {
                        break;
                    }
                    if (ok) {
                        continue nextBlock;
                    }
                }
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(new byte[]{}, -845791479, -1737711105, -948712506,
                        -205480193, false);
                int stringAppend = ReflectiveInvoker.STRING_APPEND;
                StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder, stringAppend, new Object[]{prefix});
                int valueAppend = ReflectiveInvoker.VALUE_APPEND;
                Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withPrefix,
                        valueAppend, new Object[]{failureCount}), stringAppend,
                        new Object[]{}), valueAppend, new Object[]{3}), ReflectiveInvoker.STRING_BUILDER_TO_STRING,
                        new Object[0]));
                throw new ProtocolException2(StringDecoder.decode(-1982957455, -1124409779, -1155262240,
                        new byte[]{}, false), 275);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Sends the range and repositions the stream if it differs from the device's offset.
     *
     * @param low  the 2-byte range value
     * @param high the 4-byte range value
     */
    public void commitRange(int low, int high) {
        try {
            // The range is sent first; the position check after it uses offset as it stands, and
            // an offset of -1 is never repositioned.
            sendRange(low, high);
            if (debug) {
                Object[] logArgs = new Object[Integer.parseInt(StringDecoder.decode(1970414906, -1960709013, -2067357577,
                        new byte[]{}, false)) > 2 ? 3 : 2];
                int currentOffset = offset;
                int integerValueOf = ReflectiveInvoker.INTEGER_VALUE_OF;
                Object[] offsetArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234,
                        new byte[]{}, 479314625, false)) > 0 ? 1 : 0];
                offsetArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = currentOffset;
                Integer boxedOffset = (Integer) ReflectiveInvoker.invoke(null, integerValueOf, offsetArgs);
                logArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = boxedOffset;
                int repeatedOffset = offset;
                Object[] repeatedArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234,
                        new byte[]{}, 479314625, false)) > 0 ? 1 : 0];
                repeatedArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = repeatedOffset;
                Integer boxedRepeated = (Integer) ReflectiveInvoker.invoke(null, integerValueOf, repeatedArgs);
                logArgs[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234, new byte[]{}, 479314625, false))
                        > 0 ? 1 : 0] = boxedRepeated;
                int position = window().position();
                Object[] positionArgs = new Object[Integer.parseInt(StringDecoder.decode(1475332902, -424712225, 692704234,
                        new byte[]{}, 479314625, false)) > 0 ? 1 : 0];
                positionArgs[Integer.parseInt(StringDecoder.decode(-674339412, new byte[]{}, -1519484884, false)) > 1 ? 1 : 0] = position;
                Integer boxedPosition = (Integer) ReflectiveInvoker.invoke(null, integerValueOf, positionArgs);
                logArgs[Integer.parseInt(StringDecoder.decode(132111913, -539785794, -673681078, new byte[]{}, false)) > 3 ? 3
                        : 2] = boxedPosition;
                String pattern = StringDecoder.decode(-582435237, 1321454344, 1771281910,
                        new byte[]{},
                        -1091540998, false);
                Logger3.error((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.LOCALE_FORMAT, new Object[]{Locale.US, pattern, logArgs}));
            }
            int position = window().position();
            int currentOffset = offset;
            // A window position that differs from a known offset triggers reset and seek(offset,
            // false), with dirty cleared beforehand.
            if (position != currentOffset && currentOffset != -1) {
                Logger3.errorIf(verbose,
                        StringDecoder.decode(new byte[]{}, -272773808,
                        -1276707497, false));
                dirty = false;
                reset();
                seek(offset, false);
            }
            if (verbose) {
                Logger3.error(window().toString());
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t) so the
        // language accepts that the method ends there.
        throw (T) thrown;
    }
}
