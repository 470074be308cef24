/*
 * Runs an image transfer to a Bluetooth GATT device on top of GattDeviceConnection: discovery
 * picks up two extra characteristics, commands and small packets go to the control characteristic,
 * and image bytes are streamed in chunks to a data characteristic. readStream checks each chunk
 * with verifyBlock, whose reply updates blockOffset and decides whether the chunk is resent;
 * readBlockInfo and syncOffset also use blockOffset to reposition the shared block. abort sets the
 * inherited aborted flag, which the streaming loops, logStatus and readBlockInfo turn into a
 * ProtocolException2 with code 4128. Most methods rethrow any throwable unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.ParcelUuid;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Methods such as writeToDevice, readCharacteristic, readLastValue, getBlock and getSession are
 * inherited rather than defined here; this class layers the image commands, chunk streaming and
 * reply checks on top of them, and subclasses must supply whatever the base class leaves abstract.
 */
public abstract class DfuImageConnection extends GattDeviceConnection {
    /**
     * Filled by discoverPrimaryService from primaryService under a 16-bit UUID; left null when the
     * service lacks it, and resetTxCharacteristic then only clears the session's tx data without
     * reading anything.
     */
    public BluetoothGattCharacteristic txCharacteristic2;
    /**
     * Looked up the same way during discovery; readRxCharacteristic reads it into the session
     * info, and clears that info to null when this field is null.
     */
    public BluetoothGattCharacteristic rxCharacteristic;
    public int retryCount = 0;

    public DfuImageConnection(Context context, CaptureSettings settings, StateObserver observer) {
        super(context, settings, observer);
    }

    /**
     * Logs the code, optionally tells the device to abort, paces, reattaches the stream, may
     * disconnect, reports the code to the observer and finally sets aborted. After the first
     * completed call, any later call reports 4128 instead of its own code and skips notifyStep:
     * abort(274, false) reports 274, and a second abort(275, true) reports 4128.
     */
    @Override
    public void abort(int code, boolean countdown) {
        try {
            int zero = 0;
            if (this.aborted) {
                // A repeated abort is folded into the single code 4128, so observers see one fixed
                // value after the first report.
                code = 4128;
            }
            // notifyStep(260, …) runs only for codes other than 4128, whether 4128 was passed in
            // or forced just above.
            if (code != 4128) {
                this.notifyStep(260,
                        Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821, false)) > 0);
            }
            // The log line is built by boxing code and countdown and calling String.format through
            // JavaCalls.invoke with call ids; array sizes and slot indices come from comparisons
            // on StringEncoder.decode results rather than from literals.
            Object[] formatArgs = new Object[Integer.parseInt(StringEncoder.decode(618500813, -2067909807, new byte[]{}, 1145104320,
                    false)) <= 3 ? 2 : 3];
            int integerValueOfId = JavaCalls.INTEGER_VALUE_OF;
            Object[] codeArgs = new Object[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821,
                    false)) > 0 ? 1 : 0];
            codeArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1 : 0] = code;
            Integer boxedCode = (Integer) JavaCalls.invoke(null, integerValueOfId, codeArgs);
            formatArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1 : 0] = boxedCode;
            int booleanValueOfId = JavaCalls.BOOLEAN_VALUE_OF;
            Object[] countdownArgs = new Object[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821,
                    false)) > 0 ? 1 : 0];
            countdownArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1 : 0] = countdown;
            Boolean boxedCountdown = (Boolean) JavaCalls.invoke(null, booleanValueOfId, countdownArgs);
            formatArgs[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821, false)) > 0 ? 1 : 0] = boxedCountdown;
            String format = StringEncoder.decode(-1127633513, -860831520, -1232906741,
                    new byte[]{}, false);
            int formatId = JavaCalls.STRING_FORMAT;
            Object[] callArgs = new Object[Integer.parseInt(StringEncoder.decode(618500813, -2067909807, new byte[]{}, 1145104320,
                    false)) > 1 ? 2 : 1];
            callArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1 : zero] = format;
            callArgs[1] = formatArgs;
            Logger3.error((String) JavaCalls.invoke(null, formatId, callArgs));
            // Only a countdown abort sends the device command; sendAbort catches GattException
            // itself, and its boolean result is not used here.
            if (countdown) {
                this.sendAbort();
            }
            // The pacer runs after the optional abort write and before the stream is reattached,
            // so that order holds for every abort.
            this.commandPacer.pace();
            this.attachStream(this.stream);
            // Disconnect happens only when settings flag 1 is set, and it receives the same code
            // the observer gets below.
            if (this.getSettings().hasFlag(1)) {
                this.disconnect(code);
            }
            // The observer is read once into a local so the null check and the call use the same
            // reference.
            StateObserver observer = this.stateObserver;
            if (observer != null) {
                observer.setCount(code);
            }
            // Set last: if any earlier step throws, aborted stays false and a later abort still
            // reports its own code and runs notifyStep.
            this.aborted = true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes a single command byte on the control characteristic and returns writeToDevice's
     * result. A GattException does not propagate: its status is logged, pendingRetry is reset to 0
     * and false is returned, which initialize uses to skip finishTransfer. Any other throwable is
     * rethrown unchanged by the outer handler.
     */
    public boolean sendAbort() {
        try {
            try {
                Logger3.warnIf(this.debug,
                        StringEncoder.decode(-222255610,
                        new byte[]{}, -1700591280, false));
                BluetoothGattCharacteristic characteristic = this.controlCharacteristic;
                // Array length, slot and byte value (4 or 5) are each picked by comparing a
                // decoded integer with a constant.
                byte[] command = new byte[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821,
                        false)) > 0 ? 1 : 0];
                command[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1
                        : 0] = Integer.parseInt(StringEncoder.decode(-666779873, new byte[]{}, 65845199, -2049357517,
                        1946606416, false)) > 4 ? (byte) 5 : (byte) 4;
                return this.writeToDevice(characteristic, command,
                        Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821, false)) > 0);
            } catch (GattException ex) {
                Object[] formatArgs = new Object[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672,
                        -643855821, false)) > 0 ? 1 : 0];
                int errStatus = ex.getStatus();
                int integerValueOfId = JavaCalls.INTEGER_VALUE_OF;
                Object[] statusArgs = new Object[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672,
                        -643855821, false)) > 0 ? 1 : 0];
                statusArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1
                        : 0] = errStatus;
                Integer boxedStatus = (Integer) JavaCalls.invoke(null, integerValueOfId, statusArgs);
                formatArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1
                        : 0] = boxedStatus;
                String format = StringEncoder.decode(1014021648, 1738652589,
                        new byte[]{}, 886072641, 1557503377, false);
                int formatId = JavaCalls.STRING_FORMAT;
                Object[] callArgs = new Object[Integer.parseInt(StringEncoder.decode(618500813, -2067909807, new byte[]{},
                        1145104320, false)) > 3 ? 3 : 2];
                callArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1
                        : 0] = format;
                callArgs[1] = formatArgs;
                Logger3.warn((String) JavaCalls.invoke(null, formatId, callArgs));
                // pendingRetry is what writeWithRetry later passes to disconnect, so a failed
                // abort write leaves it at 0 for that call.
                this.pendingRetry = 0;
                return false;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Asks the device for its image header and applies it: command byte 9 goes out on the control
     * characteristic, then the reply is awaited and parsed with both session seeds. A valid header
     * sets the height and, if compressed, the max write size from its stride; a null or invalid
     * header changes nothing. logStatus calls this only when the session is ready and folds the
     * result into status.
     */
    public boolean readImageHeader() {
        BluetoothGattCharacteristic characteristic = this.controlCharacteristic;
        boolean result = true;
        // Without a control characteristic nothing is written, and the early return skips the
        // header read entirely.
        if (characteristic == null) {
            Logger3.notice(this.debug,
                    StringEncoder.decode(-276964883, -1028856916,
                    new byte[]{}, 2011668571, false));
            return Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) <= 1
                    ? false : result;
        }
        Logger3.warnIf(this.debug,
                StringEncoder.decode(new byte[]{}, 566277637, -44921609, 1839238030, 843171004, false));
        BluetoothGattCharacteristic control = this.controlCharacteristic;
        byte[] command = new byte[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821, false))
                > 0 ? 1 : 0];
        command[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1 : 0] = 9;
        this.writeToDevice(control, command,
                Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1);
        try {
            Logger3.errorIf(this.verbose,
                    StringEncoder.decode(new byte[]{}, 1423230229, -920708809, 1154333029, 1767087627, false));
            // awaitValue is given 1600L; its GattException is handled below, while the write above
            // lies outside this try.
            final byte[] response = this.awaitValue(1600L);
            final ImageHeader header = ImageHeader.parse(this.getSession().seedA, this.getSession().seedB, response);
            // The null check comes first because parse may return null; isValid is only asked of a
            // real header.
            if (header != null && header.isValid()) {
                this.setHeight(header.height);
                // stride becomes the max write size only for compressed headers; other valid
                // headers change the height alone.
                if (header.compressed) {
                    this.setMaxWriteSize(header.stride);
                }
            }
        } catch (GattException ex) {
            Logger3.warn(StringEncoder.decode(1185152006, -1710635482,
                    new byte[]{},
                    938263342, false));
            // On a failed wait pendingRetry is set from a decoded comparison and the method
            // returns early, leaving height and write size as they were.
            this.pendingRetry = Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1
                    : 0;
            return Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) <= 1
                    ? false : result;
        }
        return Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821, false)) <= 0 ? false
                : result;
    }

    /**
     * Refreshes the session info from rxCharacteristic. A missing characteristic clears the info
     * to null; a read that returns null leaves the previous info in place, so earlier info
     * survives a failed read.
     */
    public void readRxCharacteristic() {
        try {
            int one = 1;
            if (this.rxCharacteristic == null) {
                Logger3.warnIf(this.debug,
                        StringEncoder.decode(new byte[]{}, -1748458053, -732358434, -594478970, 796436853, false));
                this.getSession().setInfo(null);
                return;
            }
            // The UUID is fetched and logged only when verbose is on; the read below does not
            // depend on it.
            if (this.verbose) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringEncoder.decode(new byte[]{}, -1426961963, -778726498, false);
                int appendStringId = JavaCalls.STRING_BUILDER_APPEND_STRING;
                Object[] prefixArgs = new Object[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672,
                        -643855821, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1
                        : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) JavaCalls.invoke(builder, appendStringId, prefixArgs);
                String uuidText = (String) JavaCalls.invoke((UUID) AndroidCalls.invoke(this.rxCharacteristic, AndroidCalls.CHARACTERISTIC_GET_UUID,
                        new Object[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888,
                        false)) > 1 ? 1 : 0]), JavaCalls.UUID_TO_STRING,
                        new Object[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888,
                        false)) > 1 ? 1 : 0]);
                Object[] uuidArgs = new Object[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672,
                        -643855821, false)) > 0 ? 1 : 0];
                uuidArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1
                        : 0] = uuidText;
                Logger3.error((String) JavaCalls.invoke((StringBuilder) JavaCalls.invoke(withPrefix, appendStringId, uuidArgs), JavaCalls.TO_STRING,
                        new Object[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888,
                        false)) <= 1 ? 0 : one]));
            }
            final byte[] resp = this.readCharacteristic(this.rxCharacteristic);
            if (resp != null) {
                this.getSession().setInfo(resp);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Refreshes status from the session and the image header: it throws ProtocolException2 with
     * 4128 once aborted, logs the session readiness, then stores status as 1 or 0 and logs it in
     * verbose mode.
     */
    public void logStatus() {
        try {
            // Checked before any logging, so an aborted connection never reaches readImageHeader
            // from here.
            if (this.aborted) {
                throw new ProtocolException2(StringEncoder.decode(new byte[]{},
                        -1932393232, 1251553573, -161266886, false), 4128);
            }
            boolean debugEnabled = this.debug;
            StringBuilder builder = new StringBuilder();
            String prefix = StringEncoder.decode(-1893709943,
                    new byte[]{}, -734629874, 1028413480, false);
            int appendStringId = JavaCalls.STRING_BUILDER_APPEND_STRING;
            Object[] prefixArgs = new Object[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821,
                    false)) > 0 ? 1 : 0];
            prefixArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1 : 0] = prefix;
            StringBuilder withPrefix = (StringBuilder) JavaCalls.invoke(builder, appendStringId, prefixArgs);
            boolean ready = this.getSession().isReady();
            int appendBooleanId = JavaCalls.STRING_BUILDER_APPEND_BOOLEAN;
            Object[] readyArgs = new Object[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821,
                    false)) > 0 ? 1 : 0];
            readyArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1 : 0] = ready;
            StringBuilder withReady = (StringBuilder) JavaCalls.invoke(withPrefix, appendBooleanId, readyArgs);
            int toStringId = JavaCalls.TO_STRING;
            Logger3.warnIf(debugEnabled,
                    (String) JavaCalls.invoke(withReady, toStringId,
                    new Object[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false))
                    > 1 ? 1 : 0]));
            // readImageHeader is called only when the session is ready; its result picks between
            // two decoded comparisons, and a not-ready session takes the second comparison without
            // touching the device. The chosen boolean is then stored as 1 or 0.
            this.status = (this.getSession().isReady()
                    ? this.readImageHeader()
                    ? Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821, false)) > 0
                    : Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1
                    : Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1)
                    ? 1 : 0;
            boolean verboseEnabled = this.verbose;
            StringBuilder statusBuilder = new StringBuilder();
            String statusPrefix = StringEncoder.decode(new byte[]{}, 579520597, -1442996178, 1245235760, -1616446839, false);
            Object[] statusPrefixArgs = new Object[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821,
                    false)) > 0 ? 1 : 0];
            statusPrefixArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1 : 0] = statusPrefix;
            StringBuilder withStatusPrefix = (StringBuilder) JavaCalls.invoke(statusBuilder, appendStringId, statusPrefixArgs);
            int currentStatus = this.status;
            Logger3.errorIf(verboseEnabled,
                    (String) JavaCalls.invoke((StringBuilder) JavaCalls.invoke(withStatusPrefix, JavaCalls.STRING_BUILDER_APPEND_INT, new Object[]{currentStatus}), toStringId,
                    new Object[0]));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends the current block's range: a TripletPacket keyed by seedB carries the block id as
     * prefix, the block offset adjusted by 0 or 1 through a decoded comparison as start, and the
     * block length. The packet is logged in debug mode before the write on the control
     * characteristic.
     */
    public void sendPacket() {
        final TripletPacket.Builder builder = new TripletPacket.Builder(this.getSession().seedB).setPrefix(this.getBlock().getBlockId());
        int offset = this.getBlock().getOffset();
        boolean flag = true;
        final TripletPacket packet = builder.setRange(offset + (Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821,
                false)) > 0 ? 1 : 0), this.getBlock().getLength()).build();
        if (this.debug) {
            Logger3.debug(packet.toString());
        }
        this.writeToDevice(this.controlCharacteristic, packet.toBytes(),
                Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) <= 1 ? false
                : flag);
    }

    /**
     * Checks a sent chunk with the device. It sends command 10 with the 16-bit length and
     * checksum, reads the reply, stores the reply's offset in blockOffset and maps the reply's
     * result byte: 1 returns true, 5, 6 or 7 return false so readStream rewinds and resends, 8
     * throws with code 0x208, and anything else throws with 766.
     */
    public boolean verifyBlock(final byte[] data, final int dataLen) {
        try {
            boolean result = true;
            // A null chunk gets no command at all; the return value then comes from a decoded
            // comparison rather than from a device reply.
            if (data == null) {
                Logger3.warn(StringEncoder.decode(-1440696700, 415612078,
                        new byte[]{}, 617836788, false));
                return Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) <= 1
                        ? false : result;
            }
            if (this.debug) {
                Locale locale = Locale.US;
                Object[] formatArgs = new Object[Integer.parseInt(StringEncoder.decode(-1727932729, new byte[]{}, -1780842150,
                        false)) <= 4 ? 3 : 4];
                int integerValueOfId = JavaCalls.INTEGER_VALUE_OF;
                Object[] lengthArgs = new Object[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672,
                        -643855821, false)) > 0 ? 1 : 0];
                lengthArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1
                        : 0] = dataLen;
                Integer boxedLength = (Integer) JavaCalls.invoke(null, integerValueOfId, lengthArgs);
                formatArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1
                        : 0] = boxedLength;
                int size = data.length;
                Object[] sizeArgs = new Object[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672,
                        -643855821, false)) > 0 ? 1 : 0];
                sizeArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1
                        : 0] = size;
                Integer boxedSize = (Integer) JavaCalls.invoke(null, integerValueOfId, sizeArgs);
                formatArgs[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821, false)) > 0 ? 1 : 0] = boxedSize;
                String hex = HexUtils.bytesToHexString(data);
                formatArgs[Integer.parseInt(StringEncoder.decode(618500813, -2067909807, new byte[]{}, 1145104320, false)) > 3 ? 3
                        : 2] = hex;
                String format = StringEncoder.decode(1126892829,
                        new byte[]{}, 1308924414, false);
                int formatId = JavaCalls.STRING_FORMAT_LOCALE;
                Object[] callArgs = new Object[Integer.parseInt(StringEncoder.decode(-1727932729, new byte[]{}, -1780842150,
                        false)) > 2 ? 3 : 2];
                callArgs[0] = locale;
                callArgs[1] = format;
                callArgs[2] = formatArgs;
                Logger3.error((String) JavaCalls.invoke(null, formatId, callArgs));
            }
            // The checksum covers only the first dataLen bytes, which matters because readStream
            // passes a payload array sized to bufferSize but filled only up to bytesRead.
            final short cs = this.computeChecksum(data, dataLen);
            if (this.debug) {
                Logger3.debug(StringEncoder.decode(new byte[]{}, -853307778, -143783544, -669034486, false));
            }
            // Little-endian layout: for dataLen 300 (0x012C) and cs 0xBEEF the command is 10,
            // 0x2C, 0x01, 0xEF, 0xBE. The byte casts keep only bits 0 to 15 of dataLen, so a
            // length above 65535 is sent modulo 65536.
            final byte[] verifyCmd = { 10, (byte)(dataLen & 0xFF), (byte)(dataLen >> 8), (byte)(cs & 0xFF), (byte)(cs >> 8 & 0xFF) };
            this.writeToDevice(this.controlCharacteristic, verifyCmd, false);
            if (this.debug) {
                Logger3.debug(StringEncoder.decode(new byte[]{},
                        1519542940, 1758314178, false));
            }
            // The reply must hold at least 7 bytes: the result type sits at index 2 and a
            // little-endian int at index 3.
            final byte[] resp2 = this.readLastValue();
            final byte type = resp2[2];
            ByteBuffer buffer = (ByteBuffer) JavaCalls.invoke(null, JavaCalls.BYTE_BUFFER_WRAP, new Object[]{resp2});
            JavaCalls.invoke(buffer, JavaCalls.BYTE_BUFFER_ORDER, new Object[]{ByteOrder.LITTLE_ENDIAN});
            // blockOffset is updated before the result is judged, so even a failed check moves it;
            // readStream then seeks to this offset on its retry.
            this.blockOffset = (Integer) JavaCalls.invoke(buffer, JavaCalls.BYTE_BUFFER_GET_INT, new Object[]{3});
            if (this.debug) {
                Byte boxedType = (Byte) JavaCalls.invoke(null, JavaCalls.BYTE_VALUE_OF, new Object[]{type});
                int offset = this.blockOffset;
                int integerValueOfId = JavaCalls.INTEGER_VALUE_OF;
                Object[] formatArgs = {boxedType, (Integer) JavaCalls.invoke(null, integerValueOfId, new Object[]{offset}),
                        (Integer) JavaCalls.invoke(null, integerValueOfId, new Object[]{this.blockOffset})};
                String format = StringEncoder.decode(new byte[]{}, 1567188626, -1021824272, -76606213, -1578036538,
                        false);
                Logger3.debug((String) JavaCalls.invoke(null, JavaCalls.STRING_FORMAT_LOCALE, new Object[]{Locale.US, format, formatArgs}));
            }
            switch (type) {
                case 1: {
                    // Result 1 is the only accepted reply; readStream then clears its error count
                    // and moves to the next chunk.
                    return true;
                }
                // These three results are the retryable ones: readStream rewinds the chunk and
                // sends it again from the new blockOffset.
                case 5:
                case 6:
                case 7: {
                    return false;
                }
                // type | 0x200 with type 8 gives 0x208 (520), so the exception code carries the
                // device's result byte in its low bits.
                case 8: {
                    throw new ProtocolException2(StringEncoder.decode(-1326064514, -1279506426,
                            new byte[]{}, false), type | 0x200);
                }
                // Any unlisted result, including 0, ends the transfer with 766 instead of being
                // retried.
                default: {
                    throw new ProtocolException2(StringEncoder.decode(-316660629, -274543295, -1191231779,
                            new byte[]{}, -638944246, false), 766);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends a CountPacket built from both seeds, the value and the flag, then checks one status
     * byte of the last received value. There are three outcomes: the success value returns
     * normally, one specific failure value throws with 517, and any other byte throws with 766.
     * Both failures log the byte first.
     */
    public void sendCommandPacket(final int value, final byte flag) {
        try {
            final CountPacket commandPacket = new CountPacket.Builder(this.getSession().seedA, this.getSession().seedB).withValue(value).withFlag(flag).build();
            if (this.debug) {
                Logger3.debug(commandPacket.toString());
            }
            this.writeToDevice(this.controlCharacteristic, commandPacket.toBytes(),
                    Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1);
            if (this.debug) {
                Logger3.error(StringEncoder.decode(new byte[]{}, 1366403462, -1729066588, 1949881478,
                        false));
            }
            // The index into the reply and the success and failure values below are each picked by
            // decoded comparisons.
            final byte rslt = this.readLastValue()[Integer.parseInt(StringEncoder.decode(618500813, -2067909807, new byte[]{}, 1145104320, false))
                    > 3 ? 3 : 2];
            if (rslt == (Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821, false)) > 0 ? 1
                    : 0)) {
                return;
            }
            // Any byte that is neither the success value nor this specific value counts as an
            // unexpected reply and ends with code 766.
            if (rslt != (Integer.parseInt(StringEncoder.decode(-666779873, new byte[]{}, 65845199, -2049357517, 1946606416,
                    false)) > 4 ? 5 : 4)) {
                Object[] formatArgs = {(Byte) JavaCalls.invoke(null, JavaCalls.BYTE_VALUE_OF, new Object[]{rslt})};
                String format = StringEncoder.decode(-780771845, 206470420, 1841390324,
                        new byte[]{}, false);
                Logger3.warn((String) JavaCalls.invoke(null, JavaCalls.STRING_FORMAT, new Object[]{format, formatArgs}));
                throw new ProtocolException2(StringEncoder.decode(2013210537, -1199852372, -1292984911,
                        new byte[]{}, false),
                        766);
            }
            // Reached only when the byte equals the specific value tested above; it is reported
            // separately with code 517.
            Object[] formatArgs = new Object[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821,
                    false)) > 0 ? 1 : 0];
            int byteValueOfId = JavaCalls.BYTE_VALUE_OF;
            Object[] resultArgs = new Object[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821,
                    false)) > 0 ? 1 : 0];
            resultArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1 : 0] = rslt;
            Byte boxedResult = (Byte) JavaCalls.invoke(null, byteValueOfId, resultArgs);
            formatArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1 : 0] = boxedResult;
            String format = StringEncoder.decode(145353146, 653048614,
                    new byte[]{}, -287193263, -627415354, false);
            int formatId = JavaCalls.STRING_FORMAT;
            Object[] callArgs = new Object[Integer.parseInt(StringEncoder.decode(618500813, -2067909807, new byte[]{}, 1145104320,
                    false)) <= 3 ? 2 : 3];
            callArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1 : 0] = format;
            callArgs[1] = formatArgs;
            Logger3.warn((String) JavaCalls.invoke(null, formatId, callArgs));
            throw new ProtocolException2(StringEncoder.decode(2013210537, -1199852372, -1292984911,
                    new byte[]{}, false), 517);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads txCharacteristic (the inherited field, not txCharacteristic2), stores the reply as the
     * session value and sets the height from session.pageCount. A missing characteristic returns
     * early without reading; a null read throws ProtocolException2 with 270.
     */
    public boolean readPendingData() {
        try {
            BluetoothGattCharacteristic characteristic = this.txCharacteristic;
            boolean result = true;
            if (characteristic == null) {
                return Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) <= 1
                        ? false : result;
            }
            if (this.debug) {
                Logger3.error(StringEncoder.decode(1942518748, -466724274,
                        new byte[]{}, -2113761491, false));
            }
            final byte[] resp = this.readCharacteristic(this.txCharacteristic);
            if (resp == null) {
                if (this.debug) {
                    Logger3.error(StringEncoder.decode(-294137844, 122083722,
                            new byte[]{}, false));
                }
                throw new ProtocolException2(StringEncoder.decode(537125498,
                        new byte[]{}, 932383193, false), 270);
            }
            // setValue runs before pageCount is read, so the height reflects whatever the session
            // holds after storing the new reply.
            this.getSession().setValue(resp);
            this.setHeight(this.getSession().pageCount);
            return Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821, false)) <= 0
                    ? false : result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a short command whose length and bytes are all chosen by decoded comparisons and
     * sends it through writeWithRetry, so a successful write is followed by
     * disconnect(pendingRetry) and attachStream. initialize calls this when proceed is true.
     */
    public void sendModeCommand() {
        byte[] command = new byte[Integer.parseInt(StringEncoder.decode(618500813, -2067909807, new byte[]{}, 1145104320, false))
                > 1 ? 2 : 1];
        command[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1 : 0] = Integer.parseInt(StringEncoder.decode(1432098533,
                377384144, -1136858015, new byte[]{}, 1784057168, false)) > 3 ? (byte) 4 : (byte) 3;
        command[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821, false)) > 0 ? 1 : 0] = Integer.parseInt(StringEncoder.decode(-54803552,
                1932175643, new byte[]{}, 1694576888, false)) <= 1 ? (byte) 0 : (byte) 1;
        this.writeWithRetry(command);
    }

    /**
     * Tells the device the received and expected offsets, then moves the local block to
     * blockOffset when the two disagree. Example: cursor 4096 and blockOffset 2048 trigger
     * clearBlock and seekBlock(2048, …); a blockOffset equal to the cursor or equal to the
     * sentinel (-1 or -2) leaves the block untouched.
     */
    public void syncOffset(final int receivedOffset) {
        boolean flag = true;
        // The range request goes out before the comparison, so the device is informed even when no
        // local repositioning follows.
        this.sendRangeRequest(receivedOffset, this.blockOffset);
        int cursor = this.getBlock().getCursor();
        int offset = this.blockOffset;
        if (cursor != offset && offset
                != (Integer.parseInt(StringEncoder.decode(new byte[]{}, 1986961917, 1320595209, false)) > -2 ? -1 : -2)) {
            Logger3.errorIf(this.verbose,
                    StringEncoder.decode(-972390988, 194229307, 1647258681, 1226594809,
                    new byte[]{}, false));
            this.resuming = Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1;
            // clearBlock runs before seekBlock so the seek starts from an empty block.
            this.clearBlock();
            this.seekBlock(this.blockOffset,
                    Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) <= 1
                    ? false : flag);
        }
    }

    /**
     * Asks the device where a given image stands. Command 6 is sent with imageId split into bytes,
     * the reply's status byte must equal the success value, and then image id and offset are
     * parsed from the little-endian reply. Only blockOffset is kept; the parsed image id is just
     * logged.
     */
    public void readBlockInfo(final int imageId) {
        try {
            // An aborted connection fails here with 4128 before anything is written.
            if (this.aborted) {
                throw new ProtocolException2(StringEncoder.decode(new byte[]{},
                        -1932393232, 1251553573, -161266886, false), 4128);
            }
            Logger3.warnIf(this.debug,
                    StringEncoder.decode(463729350, 1315375639, -643123793,
                    new byte[]{}, false));
            byte[] command = new byte[Integer.parseInt(StringEncoder.decode(-1727932729, new byte[]{}, -1780842150, false)) <= 4
                    ? 3 : 4];
            command[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1 : 0] = 6;
            // The id bytes are imageId & 0xff and (imageId >> 8) & 0xff: for imageId 515 (0x0203)
            // they are 0x03 and 0x02; bits above 15 are dropped.
            command[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821, false)) > 0 ? 1 : 0] = (byte) (imageId
                    & 0xff);
            command[Integer.parseInt(StringEncoder.decode(618500813, -2067909807, new byte[]{}, 1145104320, false)) > 3 ? 3 : 2] = (byte) (imageId
                    >> 8 & 0xff);
            this.writeToDevice(this.controlCharacteristic, command,
                    Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1);
            Logger3.warnIf(this.debug,
                    StringEncoder.decode(408287710, -477520676, -1359589509,
                    new byte[]{},
                    false));
            final byte[] resp = this.readLastValue();
            int msgLen;
            // For a null reply msgLen is set from a decoded comparison instead of from an array
            // length.
            if (resp != null) {
                msgLen = resp.length;
            } else if (Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1) {
                msgLen = 1;
            } else {
                msgLen = 0;
            }
            // A reply too short for the status byte is judged as -2, which never equals the
            // success value 1 or 0, so that case always throws with 766.
            if ((msgLen > (Integer.parseInt(StringEncoder.decode(618500813, -2067909807, new byte[]{}, 1145104320, false))
                    > 1 ? 2 : 1)
                    ? resp[Integer.parseInt(StringEncoder.decode(618500813, -2067909807, new byte[]{}, 1145104320, false)) > 3
                    ? 3 : 2] : (byte) -2) != (Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672,
                    -643855821, false)) > 0 ? 1 : 0)) {
                Object[] formatArgs = {(Integer) JavaCalls.invoke(null, JavaCalls.INTEGER_VALUE_OF, new Object[]{766})};
                String format = StringEncoder.decode(528685634, -1429002872, 423461889, -1057951633,
                        new byte[]{}, false);
                Logger3.warn((String) JavaCalls.invoke(null, JavaCalls.STRING_FORMAT, new Object[]{format, formatArgs}));
                throw new ProtocolException2(StringEncoder.decode(885256062, -125704254,
                        new byte[]{}, 2080788792, -298357798, false), 766);
            }
            int wrapId = JavaCalls.BYTE_BUFFER_WRAP;
            Object[] wrapArgs = new Object[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821,
                    false)) > 0 ? 1 : 0];
            wrapArgs[0] = resp;
            final ByteBuffer buf = (ByteBuffer) JavaCalls.invoke(null, wrapId, wrapArgs);
            JavaCalls.invoke(buf, JavaCalls.BYTE_BUFFER_ORDER, new Object[]{ByteOrder.LITTLE_ENDIAN});
            int recvImageId;
            // Three layouts by length: 11 or more bytes read the id at 3 and the offset at 7; 9 or
            // 10 bytes read the id at 3 and the offset at 5; under 9 bytes both become 0. For
            // example an 11-byte reply with bytes 3 and 4 equal to 0x03 0x02 gives image id 515.
            if (msgLen >= 11) {
                // & 0xffff turns the signed short into 0 to 65535, so 0xFFFF reads as 65535 rather
                // than -1.
                recvImageId = ((Short) JavaCalls.invoke(buf, JavaCalls.BYTE_BUFFER_GET_SHORT, new Object[]{3})).shortValue() & 0xffff;
                this.blockOffset = (Integer) JavaCalls.invoke(buf, JavaCalls.BYTE_BUFFER_GET_INT, new Object[]{7});
            } else if (msgLen < 9) {
                this.blockOffset = 0;
                recvImageId = 0;
            } else {
                recvImageId = ((Short) JavaCalls.invoke(buf, JavaCalls.BYTE_BUFFER_GET_SHORT, new Object[]{3})).shortValue() & 0xffff;
                this.blockOffset = (Integer) JavaCalls.invoke(buf, JavaCalls.BYTE_BUFFER_GET_INT, new Object[]{5});
            }
            int integerValueOfId = JavaCalls.INTEGER_VALUE_OF;
            Object[] formatArgs = {(Integer) JavaCalls.invoke(null, integerValueOfId, new Object[]{recvImageId}),
                    (Integer) JavaCalls.invoke(null, integerValueOfId, new Object[]{this.blockOffset}),
                    (Integer) JavaCalls.invoke(null, integerValueOfId, new Object[]{this.blockOffset})};
            String format = StringEncoder.decode(-1311809500, -800320040, 109729950, -425117541,
                    new byte[]{}, false);
            Logger3.debug((String) JavaCalls.invoke(null, JavaCalls.STRING_FORMAT_LOCALE, new Object[]{Locale.US, format, formatArgs}));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends an IndexPacket keyed by seedB with readOffset as index and writeOffset as length;
     * syncOffset passes the received offset and blockOffset here.
     */
    public void sendRangeRequest(final int readOffset, final int writeOffset) {
        boolean flag = false;
        final IndexPacket rangePacket = new IndexPacket.Builder(this.getSession().seedB).setIndex(readOffset).setLength(writeOffset).build();
        if (this.debug) {
            Logger3.debug(rangePacket.toString());
        }
        this.writeToDevice(this.controlCharacteristic, rangePacket.toBytes(),
                Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? true
                : flag);
    }

    /**
     * Extends base initialization with a retry limit and the first command. If super.initialize
     * fails, that early result is returned. Unless lastError is 515, checkAttempts(attempt,
     * retries) may return a non-zero code, which is logged with maxAttempts and passed to
     * abort(code, true), returning false. Otherwise proceed chooses between sending the mode
     * command with state 258, or aborting with 274.
     */
    @Override
    public boolean initialize(final boolean proceed) {
        try {
            boolean initialized = super.initialize(proceed);
            boolean result = true;
            if (!initialized) {
                return Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) <= 1
                        ? false : result;
            }
            // lastError 515 skips the attempt check here, so that error does not trigger the
            // retry-limit abort.
            if (this.lastError != 515) {
                boolean debugEnabled = this.debug;
                StringBuilder builder = new StringBuilder();
                String prefix = StringEncoder.decode(-490063738, -1149655551,
                        new byte[]{}, -602610709, false);
                int appendStringId = JavaCalls.STRING_BUILDER_APPEND_STRING;
                Object[] prefixArgs = new Object[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672,
                        -643855821, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1
                        : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) JavaCalls.invoke(builder, appendStringId, prefixArgs);
                int error = this.lastError;
                int appendIntId = JavaCalls.STRING_BUILDER_APPEND_INT;
                Object[] errorArgs = new Object[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672,
                        -643855821, false)) > 0 ? 1 : 0];
                errorArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1
                        : 0] = error;
                Logger3.warnIf(debugEnabled,
                        (String) JavaCalls.invoke((StringBuilder) JavaCalls.invoke(withPrefix, appendIntId, errorArgs), JavaCalls.TO_STRING,
                        new Object[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888,
                        false)) > 1 ? 1 : 0]));
                final int retryResult = this.checkAttempts(this.attempt, this.getSettings().getRetries());
                if (retryResult != 0) {
                    Object[] formatArgs = new Object[Integer.parseInt(StringEncoder.decode(618500813, -2067909807, new byte[]{},
                            1145104320, false)) <= 3 ? 2 : 3];
                    int integerValueOfId = JavaCalls.INTEGER_VALUE_OF;
                    Object[] resultArgs = new Object[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672,
                            -643855821, false)) > 0 ? 1 : 0];
                    resultArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1
                            ? 1 : 0] = retryResult;
                    Integer boxedResult = (Integer) JavaCalls.invoke(null, integerValueOfId, resultArgs);
                    formatArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1
                            ? 1 : 0] = boxedResult;
                    formatArgs[1] = (Integer) JavaCalls.invoke(null, integerValueOfId, new Object[]{this.maxAttempts});
                    String format = StringEncoder.decode(-1470095978, 1714605482,
                            new byte[]{}, 1417320794, false);
                    Logger3.warn((String) JavaCalls.invoke(null, JavaCalls.STRING_FORMAT, new Object[]{format, formatArgs}));
                    this.abort(retryResult, true);
                    return false;
                }
            }
            // Both branches return true, including the one where sendModeCommand fails and onError
            // receives the status; callers learn of that failure only through onError.
            if (proceed) {
                try {
                    // lets the checked GattException be caught here
                    if (false) {
                        throw (GattException) null;
                    }
                    this.sendModeCommand();
                    // updateState(258) runs only if sendModeCommand completed, which includes its
                    // disconnect and stream reattach.
                    this.updateState(258);
                }
                catch (GattException ex) {
                    Logger3.warn((String) JavaCalls.invoke(ex, JavaCalls.THROWABLE_TO_STRING, new Object[0]));
                    this.onError(ex.getStatus());
                }
            } else {
                // finishTransfer runs only if the abort write succeeded; abort(274, false) follows
                // either way, and with countdown false it sends no second abort command.
                if (this.sendAbort()) {
                    this.finishTransfer();
                }
                this.abort(274, false);
            }
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Dispatches GATT notifications by id while holding this object's monitor. Id 7 goes to
     * onDataNotify, id 8 to onStatusCode, and any other id is treated as the reply to a pending
     * request and handed to waiters on lock.
     */
    @Override
    public synchronized void onValueChanged(final int notificationId, final byte[] value) {
        int zero = 0;
        int one = 1;
        switch (notificationId) {
            case 7: {
                this.onDataNotify(value);
                break;
            }
            case 8: {
                // The status is the reply byte at a decoded index when the array is long enough,
                // else a fallback from a decoded comparison; the byte is sign-extended, so 0xFF
                // becomes -1.
                this.onStatusCode(value.length >= (Integer.parseInt(StringEncoder.decode(-1727932729, new byte[]{}, -1780842150, false))
                        > 2 ? 3 : 2)
                        ? (int) value[Integer.parseInt(StringEncoder.decode(618500813, -2067909807, new byte[]{}, 1145104320,
                        false)) > 1 ? 2 : one]
                        : Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1
                        ? 1 : zero);
                break;
            }
            default: {
                // responseBytes and responseReady are set under lock and notifyAll wakes every
                // thread waiting on lock, so a waiter that holds lock sees both fields updated
                // together.
                synchronized (this.lock) {
                    this.responseBytes = value;
                    this.responseReady = Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821, false))
                            > 0 ? true : zero != 0;
                    this.lock.notifyAll();
                }
                break;
            }
        }
    }

    /**
     * After base discovery succeeds, looks up two characteristics in primaryService by 16-bit
     * UUIDs. A missing characteristic is only logged and its field left null; discovery still
     * reports the same result, and readRxCharacteristic and resetTxCharacteristic handle null
     * themselves.
     */
    @Override
    public boolean discoverPrimaryService(final BluetoothGatt gatt) {
        try {
            // A failed base discovery returns before either field is assigned, so both keep any
            // earlier value.
            boolean discovered = super.discoverPrimaryService(gatt);
            boolean result = true;
            if (!discovered) {
                return Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) <= 1
                        ? false : result;
            }
            BluetoothGattService service = this.primaryService;
            // Each 16-bit value is picked by a decoded comparison and expanded to a full UUID by
            // UuidUtil.fromShortUuid.
            UUID txUuid = UuidUtil.fromShortUuid(Integer.parseInt(StringEncoder.decode(-374332045, 789272948,
                    new byte[]{}, 50473135, 1465221483, false)) > 65503 ? 65504 : 65503);
            int getCharacteristicId = AndroidCalls.SERVICE_GET_CHARACTERISTIC;
            Object[] txArgs = new Object[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821,
                    false)) > 0 ? 1 : 0];
            txArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1 : 0] = txUuid;
            if ((this.txCharacteristic2 = (BluetoothGattCharacteristic) AndroidCalls.invoke(service, getCharacteristicId, txArgs)) == null) {
                if (this.verbose) {
                    Logger3.error(StringEncoder.decode(-876972375, -1007936637, -2090033738,
                            new byte[]{}, -1060480651, false));
                }
            }
            else if (this.verbose) {
                Logger3.error(StringEncoder.decode(new byte[]{}, -983990975, 501639030, 1940340128, 489138512, false));
            }
            UUID rxUuid = UuidUtil.fromShortUuid(Integer.parseInt(StringEncoder.decode(new byte[]{}, 1235930690,
                    57786320, -1587085105, 588143793, false)) > 65523 ? 65524 : 65523);
            BluetoothGattService rxService = this.primaryService;
            Object[] rxArgs = new Object[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821,
                    false)) > 0 ? 1 : 0];
            rxArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1 : 0] = rxUuid;
            if ((this.rxCharacteristic = (BluetoothGattCharacteristic) AndroidCalls.invoke(rxService, getCharacteristicId, rxArgs)) == null) {
                if (this.debug) {
                    Logger3.debug(StringEncoder.decode(-656586122, 1777522367,
                            new byte[]{}, 687595945, 2113310781, false));
                }
            }
            else if (this.debug) {
                Logger3.debug(StringEncoder.decode(1751910013, 842251944, -1161927379, -441938466,
                        new byte[]{}, false));
            }
            return Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821, false)) <= 0
                    ? false : result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends a short packet holding a comparison-chosen opcode and the given command byte through
     * writeWithRetry, so success is followed by disconnect and stream reattach just as for
     * sendModeCommand.
     */
    public void sendSimpleCommand(final byte command) {
        byte[] packet = new byte[Integer.parseInt(StringEncoder.decode(618500813, -2067909807, new byte[]{}, 1145104320, false))
                <= 3 ? 2 : 3];
        packet[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1 : 0] = Integer.parseInt(StringEncoder.decode(1432098533,
                377384144, -1136858015, new byte[]{}, 1784057168, false)) <= 5 ? (byte) 4 : (byte) 5;
        packet[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821, false)) <= 0 ? 0 : 1] = command;
        this.writeWithRetry(packet);
    }

    /**
     * Writes a command once on the control characteristic after updateState(524); there is no
     * loop. On failure it throws ProtocolException2 with a code chosen by the kind of failure; on
     * success it logs, disconnects with pendingRetry and reattaches the stream.
     */
    public void writeWithRetry(final byte[] command) {
        try {
            boolean success = true;
            int errCode = Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1
                    : 0;
            this.updateState(524);
            try {
                Logger3.debug(StringEncoder.decode(-1053960124, -21679522, 1619059475,
                        new byte[]{}, 1214758049, false));
                success = this.writeToDevice(this.controlCharacteristic, command,
                        Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1);
            }
            catch (GattException e1) {
                // Three failure kinds: status 4128 keeps 4128; a failure when settings cannot
                // recover uses a decoded fallback code; a recoverable failure keeps the GATT
                // status as errCode. Whether success turns false in the last two depends on
                // decoded comparisons.
                if (e1.getStatus() == 4128) {
                    success = Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) <= 1
                            ? false : success;
                    errCode = 4128;
                }
                else if (!this.getSettings().canRecover()) {
                    Logger3.warnIf(this.debug,
                            StringEncoder.decode(1558489887, -688259818,
                            new byte[]{},
                            1534206351, false));
                    errCode = Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1
                            ? 1 : 0;
                    if (Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821, false)) <= 0) {
                        success = false;
                    }
                }
                else {
                    Logger3.warn(StringEncoder.decode(184379469, 544760152,
                            new byte[]{},
                            -147474985, false));
                    if (Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) <= 1) {
                        success = false;
                    }
                    errCode = e1.getStatus();
                }
            }
            // success also carries writeToDevice's own return value, so a write that returns false
            // without throwing still throws here with the initial errCode.
            if (!success) {
                throw new ProtocolException2(errCode);
            }
            Logger3.info(StringEncoder.decode(-1683771098, 852052382,
                    new byte[]{}, false));
            // sendAbort and readImageHeader set pendingRetry, and both streaming methods reset it
            // before their loops, so the value passed here depends on which of them ran last.
            this.disconnect(this.pendingRetry);
            this.attachStream(this.stream);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Streams image chunks to characteristic with verification per chunk. Each pass reads up to
     * bufferSize bytes, putting the 12-byte stream header first at offset 0, splits them into
     * packetSize writes, optionally processes each full 16-byte run, then asks verifyBlock about
     * the chunk. A verified chunk moves on; a failed one is rewound and resent from blockOffset;
     * three failures in a row throw with 275. Apart from its initial assignment, finished is not
     * changed here.
     */
    public void readStream(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final PagedChunkStream pagedStream) {
        try {
            Integer zero = 0;
            Logger3.error(StringEncoder.decode(-1505994723, new byte[]{}, -878707604, false));
            this.pendingRetry = Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1
                    : 0;
            this.finished = Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1;
            int errCount = Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1
                    : 0;
            // Each outer pass re-checks finished and aborted; the inner loop below repeats only a
            // failed chunk and does not check aborted itself.
            chunks: while (!this.finished) {
                if (this.aborted) {
                    throw new ProtocolException2(StringEncoder.decode(new byte[]{}, -1932393232, 1251553573, -161266886, false), 4128);
                }
                int size = this.bufferSize;
                final byte[] chunkBuffer = new byte[size];
                while (true) {
                    boolean debugEnabled = this.debug;
                    Locale locale = Locale.US;
                    Object[] formatArgs = new Object[Integer.parseInt(StringEncoder.decode(-1727932729, new byte[]{}, -1780842150,
                            false)) > 4 ? 4 : 3];
                    int currentSize = this.bufferSize;
                    int integerValueOfId = JavaCalls.INTEGER_VALUE_OF;
                    Object[] sizeArgs = new Object[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672,
                            -643855821, false)) > 0 ? 1 : 0];
                    sizeArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1
                            ? 1 : 0] = currentSize;
                    Integer boxedSize = (Integer) JavaCalls.invoke(null, integerValueOfId, sizeArgs);
                    formatArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1
                            ? 1 : 0] = boxedSize;
                    int offset = this.blockOffset;
                    Object[] offsetArgs = new Object[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672,
                            -643855821, false)) > 0 ? 1 : 0];
                    offsetArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1
                            ? 1 : 0] = offset;
                    Integer boxedOffset = (Integer) JavaCalls.invoke(null, integerValueOfId, offsetArgs);
                    formatArgs[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821, false)) > 0 ? 1
                            : 0] = boxedOffset;
                    formatArgs[2] = (Integer) JavaCalls.invoke(null, integerValueOfId, new Object[]{this.blockOffset});
                    String format = StringEncoder.decode(1754708023, -849505904,
                            new byte[]{},
                            -460446819, false);
                    Logger3.errorIf(debugEnabled, (String) JavaCalls.invoke(null, JavaCalls.STRING_FORMAT_LOCALE, new Object[]{locale, format, formatArgs}));
                    int bytesRead;
                    try {
                        seek: {
                            // The block is repositioned when a previous attempt failed, or when
                            // blockOffset is neither -1 nor exactly 12 past the cursor. Example:
                            // cursor 100 and blockOffset 112 skip the seek; after a failed verify
                            // any offset forces clearBlock and seekBlock(blockOffset, true).
                            if (errCount <= 0) {
                                int expected = this.blockOffset;
                                if (expected == -1 || expected == this.getBlock().getCursor() + 12) {
                                    break seek;
                                }
                            }
                            Logger3.debug(StringEncoder.decode(476146861, 1185154738, -1238924536,
                                    new byte[]{}, false));
                            this.clearBlock();
                            this.seekBlock(this.blockOffset, true);
                        }
                        int currentOffset = this.blockOffset;
                        // At offset 0 the chunk starts with the 12-byte stream header and the rest
                        // takes file data: with size 244, up to 232 bytes are read after the
                        // header, giving bytesRead 244, or 12 if nothing was read. The block then
                        // advances by 12 and its cursor is set to 0.
                        if (currentOffset == 0) {
                            System.arraycopy(this.stream.getHeader(), 0, chunkBuffer, 0, 12);
                            int restSize = size - 12;
                            final byte[] buffer = new byte[restSize];
                            // readBytes may return fewer than restSize; only bytesRead bytes are
                            // copied in after the header.
                            bytesRead = this.stream.readBytes(buffer, restSize);
                            if (bytesRead > 0) {
                                System.arraycopy(buffer, 0, chunkBuffer, 12, bytesRead);
                                bytesRead += 12;
                            }
                            else {
                                bytesRead = 12;
                            }
                            this.getBlock().advance(12);
                            this.getBlock().setCursor(0);
                        }
                        else if (currentOffset != 12) {
                            int maxBytes = Math.min(this.bufferSize, this.stream.getRemaining());
                            bytesRead = this.stream.readBytes(chunkBuffer, maxBytes);
                        }
                        else {
                            // At offset 12 the header has already gone out, so size - 12 data
                            // bytes are read into the start of the buffer and the cursor reset to
                            // 0.
                            bytesRead = this.stream.readBytes(chunkBuffer, size - 12);
                            this.getBlock().setCursor(0);
                        }
                        Logger3.warnIf(this.debug, String.format(locale, StringEncoder.decode(1278662302, -1841763736,
                                new byte[]{}, false), Integer.valueOf(bytesRead)));
                        // bytesRead is capped by the block's available space: 244 read with 100
                        // available sends only 100.
                        if (this.getBlock().getAvailable() < bytesRead) {
                            bytesRead = this.getBlock().getAvailable();
                            Logger3.errorIf(this.debug,
                                    StringEncoder.decode(new byte[]{}, -1326389224, -704506996, -944345940, false) + bytesRead);
                        }
                    }
                    catch (IOException ex) {
                        throw new ProtocolException2(StringEncoder.decode(new byte[]{}, 1420528852, 1546484751,
                                -1665056606, false), 257);
                    }
                    if (this.debug) {
                        Logger3.debug(this.getBlock().toString());
                    }
                    // No data: if the block has nothing more this is a read error (257); otherwise
                    // the outer loop starts again and rechecks finished and aborted.
                    if (bytesRead <= 0) {
                        if (!this.getBlock().hasMore()) {
                            StringBuilder builder = new StringBuilder();
                            String prefix = StringEncoder.decode(new byte[]{}, 75973475, 861936320, 1860077573, false);
                            Logger3.warn((String) JavaCalls.invoke((StringBuilder) JavaCalls.invoke((StringBuilder) JavaCalls.invoke(builder,
                                    JavaCalls.STRING_BUILDER_APPEND_STRING, new Object[]{prefix}), JavaCalls.STRING_BUILDER_APPEND_INT, new Object[]{bytesRead}), JavaCalls.TO_STRING,
                                    new Object[0]));
                            throw new ProtocolException2(StringEncoder.decode(new byte[]{}, 1420528852,
                                    1546484751, -1665056606, false), 257);
                        }
                        Logger3.info(StringEncoder.decode(343273812,
                                new byte[]{}, 964657003, 165817544, -1191354939, false));
                        continue chunks;
                    }
                    // payload keeps the bytes as written, after any 16-byte processing, so
                    // verifyBlock checksums exactly what went to the device.
                    final byte[] payload = new byte[this.bufferSize];
                    int packetLen = this.packetSize;
                    final byte[] packet = new byte[packetLen];
                    int written;
                    // Example: bytesRead 244 and packetSize 20 give twelve 20-byte writes and a
                    // final 4-byte write. packet is reused, so bytes past written may remain from
                    // a longer earlier piece, but only written bytes are passed on.
                    for (int sent = 0; sent < bytesRead; sent += written) {
                        Integer boxedWritten = (Integer) JavaCalls.invoke(null, JavaCalls.MATH_MIN, new Object[]{packetLen, bytesRead - sent});
                        written = boxedWritten;
                        JavaCalls.invoke(null, JavaCalls.ARRAY_COPY, new Object[]{chunkBuffer, sent, packet, zero, boxedWritten});
                        // Within one packet, each full 16-byte run is replaced in place by
                        // copyRange's result; the loop stops at a trailing run shorter than 16
                        // bytes, logged in verbose mode, or when advanceSeed returns 0.
                        if (this.getSession().needsEncryption()) {
                            int pos = 0;
                            do {
                                if (pos >= written) {
                                    break;
                                }
                                Integer checkLen = (Integer) JavaCalls.invoke(null, JavaCalls.MATH_MIN,
                                        new Object[]{written - pos, 16});
                                if (checkLen.intValue() < 16) {
                                    boolean verboseEnabled = this.verbose;
                                    StringBuilder builder = new StringBuilder();
                                    String prefix = StringEncoder.decode(2043981978,
                                            new byte[]{}, -663025770, false);
                                    Logger3.warnIf(verboseEnabled,
                                            (String) JavaCalls.invoke((StringBuilder) JavaCalls.invoke((StringBuilder) JavaCalls.invoke(builder,
                                            JavaCalls.STRING_BUILDER_APPEND_STRING, new Object[]{prefix}), JavaCalls.STRING_BUILDER_APPEND_INT, new Object[]{checkLen}),
                                            JavaCalls.TO_STRING, new Object[0]));
                                    break;
                                }
                                final byte[] chunk = ByteArrays.copyRange(packet, pos, 16);
                                JavaCalls.invoke(null, JavaCalls.ARRAY_COPY, new Object[]{chunk, zero, packet, pos, 16});
                                pos += 16;
                            } while (this.getSession().advanceSeed() != 0);
                        }
                        this.writeCharacteristicLogged(gatt, characteristic, packet, written, false);
                        JavaCalls.invoke(null, JavaCalls.ARRAY_COPY, new Object[]{packet, zero, payload, sent, boxedWritten});
                        this.yieldChunk();
                    }
                    // verifyBlock may itself throw for result 8 or an unknown reply; false means
                    // rewind by bytesRead and retry, true resets errCount.
                    final boolean verified = this.verifyBlock(payload, bytesRead);
                    if (!verified) {
                        // rewind gets the negated length, undoing this chunk's progress on the
                        // block before the retry.
                        this.getBlock().rewind(0 - bytesRead);
                        ++errCount;
                        StringBuilder builder = new StringBuilder();
                        String prefix = StringEncoder.decode(599882715, 1600503441,
                                new byte[]{}, 1333284049, false);
                        Logger3.warn((String) JavaCalls.invoke((StringBuilder) JavaCalls.invoke((StringBuilder) JavaCalls.invoke(builder,
                                JavaCalls.STRING_BUILDER_APPEND_STRING, new Object[]{prefix}), JavaCalls.STRING_BUILDER_APPEND_INT, new Object[]{errCount}), JavaCalls.TO_STRING,
                                new Object[0]));
                    }
                    else {
                        errCount = 0;
                    }
                    // Three consecutive failures end the inner loop and fall through to the 275
                    // error below; a verified chunk never gets there because errCount was just
                    // reset.
                    if (errCount >= 3) {
                        break;
                    }
                    if (verified) {
                        continue chunks;
                    }
                }
                // Reached only through the break above, with errCount at 3.
                StringBuilder builder = new StringBuilder();
                String prefix = StringEncoder.decode(1241395367,
                        new byte[]{}, -786937509, false);
                int appendStringId = JavaCalls.STRING_BUILDER_APPEND_STRING;
                StringBuilder withPrefix = (StringBuilder) JavaCalls.invoke(builder, appendStringId, new Object[]{prefix});
                int appendIntId = JavaCalls.STRING_BUILDER_APPEND_INT;
                Logger3.warn((String) JavaCalls.invoke((StringBuilder) JavaCalls.invoke((StringBuilder) JavaCalls.invoke((StringBuilder) JavaCalls.invoke(withPrefix,
                        appendIntId, new Object[]{errCount}), appendStringId,
                        new Object[]{}), appendIntId,
                        new Object[]{3}), JavaCalls.TO_STRING, new Object[0]));
                throw new ProtocolException2(StringEncoder.decode(570665298, 1597360050,
                        new byte[]{}, false), 275);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Checks the session signature against the seenImage characteristic. Without seenImage the
     * result comes from a decoded comparison and nothing is read; otherwise the characteristic is
     * read and the bytes returned go straight to session.verifySignature.
     */
    public boolean validateImage() {
        boolean result = false;
        if (this.seenImage == null) {
            return Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? true
                    : result;
        }
        if (this.debug) {
            Logger3.error(StringEncoder.decode(-1750522173, -670495226, -1020376762,
                    new byte[]{},
                    2064115332, false));
        }
        final byte[] signature = this.readCharacteristic(this.seenImage);
        return this.getSession().verifySignature(signature);
    }

    /**
     * Streams image chunks without asking the device to verify them. Each pass advances the block,
     * fills chunkData (header first when the cursor is 0), optionally processes full 16-byte runs,
     * writes readLen bytes, yields and finishes the block. It returns when no data is read but the
     * block has more, throws 257 when neither data nor block remains, and otherwise loops until
     * finished.
     */
    public void writeStream(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final PagedChunkStream currentStream) {
        try {
            this.prepareBlock();
            this.pendingRetry = Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1
                    : 0;
            this.finished = Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1;
            int size = this.chunkSize;
            final byte[] chunkData = new byte[size];
            while (!this.finished) {
                if (this.aborted) {
                    throw new ProtocolException2(StringEncoder.decode(new byte[]{}, -1932393232, 1251553573, -161266886, false), 4128);
                }
                this.advanceBlock();
                if (this.debug) {
                    Logger3.error(this.getBlock().toString());
                }
                int readLen;
                try {
                    // At cursor 0 the chunk is the 12-byte header followed by chunkSize - 12
                    // buffer bytes; readLen is chunkSize no matter how many bytes readBytes
                    // returned.
                    if (this.getBlock().getCursor() == 0) {
                        int bufferLen = this.chunkSize;
                        final byte[] buffer = new byte[bufferLen];
                        currentStream.readBytes(buffer, bufferLen - 12);
                        System.arraycopy(currentStream.getHeader(),
                                Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888,
                                false)) > 1 ? 1 : 0, chunkData,
                                Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888,
                                false)) > 1 ? 1 : 0, 12);
                        System.arraycopy(buffer, Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888,
                                false)) > 1 ? 1 : 0, chunkData, 12, this.chunkSize - 12);
                        readLen = this.chunkSize;
                    }
                    else {
                        readLen = currentStream.readBytes(chunkData, size);
                    }
                    // readLen becomes the block's available space whenever that is below
                    // chunkSize; for example chunkSize 244 with 100 available gives readLen 100.
                    if (this.getBlock().getAvailable() < this.chunkSize) {
                        Logger3.error(StringEncoder.decode(-668116463,
                                new byte[]{}, -1689952530, false));
                        readLen = this.getBlock().getAvailable();
                    }
                    if (readLen <= 0) {
                        if (!this.getBlock().hasMore()) {
                            Logger3.warn(StringEncoder.decode(new byte[]{}, 75973475, 861936320,
                                    1860077573, false) + readLen);
                            throw new ProtocolException2(StringEncoder.decode(new byte[]{},
                                    1420528852, 1546484751, -1665056606, false), 257);
                        }
                        Logger3.debug(StringEncoder.decode(343273812,
                                new byte[]{}, 964657003, 165817544, -1191354939, false));
                        return;
                    }
                    if (this.getSession().needsEncryption()) {
                        // Runs from the front in 16-byte steps: readLen 40 processes offsets 0 and
                        // 16 and leaves the last 8 bytes untouched; advanceSeed returning 0 stops
                        // earlier.
                        for (int i = readLen; i > 0; i -= 16) {
                            if (i < 16) {
                                break;
                            }
                            final int off = readLen - i;
                            System.arraycopy(ByteArrays.copyRange(chunkData, off, 16),
                                    Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{},
                                    1694576888, false)) > 1 ? 1 : 0, chunkData, off, 16);
                            if (this.getSession().advanceSeed() == 0) {
                                break;
                            }
                        }
                    }
                }
                catch (IOException ex) {
                    throw new ProtocolException2(StringEncoder.decode(new byte[]{}, 1420528852, 1546484751, -1665056606, false),
                            257);
                }
                // Unlike readStream there is no verifyBlock call; the chunk is written once, then
                // yieldChunk and finishBlock close it.
                this.writeCharacteristicLogged(gatt, characteristic, chunkData, readLen,
                        Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false))
                        > 1);
                this.yieldChunk();
                this.finishBlock();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Clears the session tx data, then stores a fresh read of txCharacteristic2 as the session rx
     * data. With no characteristic only the clear happens; a null read leaves rx data unchanged
     * while tx data is already cleared.
     */
    public void resetTxCharacteristic() {
        try {
            int zero = 0;
            if (this.txCharacteristic2 == null) {
                Logger3.warnIf(this.debug,
                        StringEncoder.decode(-1954592232,
                        new byte[]{},
                        -1773449862, -285347961, 270272167, false));
                this.getSession().setTxData(null);
                return;
            }
            // Cleared before the read, so tx data is null even if the read below throws.
            this.getSession().setTxData(null);
            if (this.verbose) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringEncoder.decode(2008865475,
                        new byte[]{}, 1059665234, -2019317255, 998431782, false);
                int appendStringId = JavaCalls.STRING_BUILDER_APPEND_STRING;
                Object[] prefixArgs = new Object[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672,
                        -643855821, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1
                        : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) JavaCalls.invoke(builder, appendStringId, prefixArgs);
                String uuidText = (String) JavaCalls.invoke((UUID) AndroidCalls.invoke(this.txCharacteristic2, AndroidCalls.CHARACTERISTIC_GET_UUID,
                        new Object[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888,
                        false)) > 1 ? 1 : 0]), JavaCalls.UUID_TO_STRING,
                        new Object[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888,
                        false)) > 1 ? 1 : 0]);
                Object[] uuidArgs = new Object[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672,
                        -643855821, false)) > 0 ? 1 : 0];
                uuidArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1
                        : 0] = uuidText;
                Logger3.error((String) JavaCalls.invoke((StringBuilder) JavaCalls.invoke(withPrefix, appendStringId, uuidArgs), JavaCalls.TO_STRING,
                        new Object[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888,
                        false)) > 1 ? 1 : zero]));
            }
            final byte[] resp = this.readCharacteristic(this.txCharacteristic2);
            if (resp != null) {
                this.getSession().setRxData(resp);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends 12 bytes from the stream trailer in a BlobPacket keyed by seedB and expects byte 2 of
     * the last received value to be 1; any other reply byte is logged and throws with 766.
     */
    public void sendSessionKey() {
        try {
            // aes is a new array, so the four positions the 12-byte copy does not reach stay zero.
            final byte[] aes = new byte[16];
            final byte[] trailer = this.stream.getTrailer();
            int sourceOffset = Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1
                    : 0;
            int targetOffset = Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1
                    : 0;
            int arrayCopyId = JavaCalls.ARRAY_COPY;
            Object[] copyArgs = new Object[Integer.parseInt(StringEncoder.decode(-666779873, new byte[]{}, 65845199, -2049357517,
                    1946606416, false)) > 4 ? 5 : 4];
            copyArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1 : 0] = trailer;
            copyArgs[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821, false)) > 0 ? 1 : 0] = sourceOffset;
            copyArgs[Integer.parseInt(StringEncoder.decode(618500813, -2067909807, new byte[]{}, 1145104320, false)) > 1 ? 2 : 1] = aes;
            copyArgs[Integer.parseInt(StringEncoder.decode(-1727932729, new byte[]{}, -1780842150, false)) > 2 ? 3 : 2] = targetOffset;
            copyArgs[Integer.parseInt(StringEncoder.decode(1432098533, 377384144, -1136858015, new byte[]{}, 1784057168, false))
                    > 3 ? 4 : 3] = 12;
            JavaCalls.invoke(null, arrayCopyId, copyArgs);
            final BlobPacket.Builder builder = new BlobPacket.Builder(this.getSession().seedB);
            // With encryption the packet gets a 16-byte copyRange starting at a comparison-chosen
            // offset; otherwise it gets the array itself.
            if (this.getSession().needsEncryption()) {
                builder.setData(ByteArrays.copyRange(aes,
                        Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1
                        ? 1 : 0, 16));
            }
            else {
                builder.setData(aes);
            }
            final BlobPacket packet = builder.build();
            if (this.debug) {
                Logger3.debug(packet.toString());
            }
            this.writeToDevice(this.controlCharacteristic, packet.toBytes(),
                    Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1);
            if (this.debug) {
                Logger3.error(StringEncoder.decode(-232867210, -1684824904, 1684521066,
                        new byte[]{}, 1826247351, false));
            }
            // Index 2 is read directly, so the reply must hold at least 3 bytes.
            final byte reply = this.readLastValue()[2];
            if (reply != 1) {
                Object[] formatArgs = {(Byte) JavaCalls.invoke(null, JavaCalls.BYTE_VALUE_OF, new Object[]{reply})};
                String format = StringEncoder.decode(-530361145, 1619348423, -1204271805, -191872655,
                        new byte[]{}, false);
                Logger3.warn((String) JavaCalls.invoke(null, JavaCalls.STRING_FORMAT, new Object[]{format, formatArgs}));
                throw new ProtocolException2(StringEncoder.decode(1473025319, 684248954, 345134688, -1996182066,
                        new byte[]{}, false), 766);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decides whether a scan result belongs to this session. The manufacturer data under the
     * settings code must match the session signature per BYTES_MATCH; if the record also lists
     * service UUIDs, the result becomes whether that list contains one fixed UUID. A null record
     * or missing manufacturer data returns early without matching.
     */
    public boolean matchesScanRecord(final ScanRecord2 scanRecord) {
        try {
            boolean result = true;
            if (scanRecord == null) {
                Logger3.warnIf(this.debug,
                        StringEncoder.decode(841281755, -208244223, -1826682051,
                        new byte[]{}, false));
                return Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) <= 1
                        ? false : result;
            }
            Logger3.error(scanRecord.toString());
            // The code from settings selects which manufacturer-specific entry is compared with
            // the signature.
            final byte[] mfg = scanRecord.getManufacturerDataById(this.getSettings().getCode());
            if (mfg == null) {
                return Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) <= 1
                        ? false : result;
            }
            boolean verboseEnabled = this.verbose;
            StringBuilder builder = new StringBuilder();
            String prefix = StringEncoder.decode(-157505378, 2109989304,
                    new byte[]{}, false);
            int appendStringId = JavaCalls.STRING_BUILDER_APPEND_STRING;
            Object[] prefixArgs = new Object[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821,
                    false)) > 0 ? 1 : 0];
            prefixArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1 : 0] = prefix;
            StringBuilder withPrefix = (StringBuilder) JavaCalls.invoke(builder, appendStringId, prefixArgs);
            String mfgHex = HexUtils.bytesToHexString(mfg);
            Object[] mfgArgs = new Object[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821,
                    false)) > 0 ? 1 : 0];
            mfgArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1 : 0] = mfgHex;
            StringBuilder withMfg = (StringBuilder) JavaCalls.invoke(withPrefix, appendStringId, mfgArgs);
            int toStringId = JavaCalls.TO_STRING;
            Logger3.errorIf(verboseEnabled,
                    (String) JavaCalls.invoke(withMfg, toStringId,
                    new Object[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false))
                    > 1 ? 1 : 0]));
            boolean verboseAgain = this.verbose;
            StringBuilder signatureBuilder = new StringBuilder();
            String signaturePrefix = StringEncoder.decode(74323356, 110033743, 70225738,
                    new byte[]{}, false);
            Object[] signaturePrefixArgs = new Object[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821,
                    false)) > 0 ? 1 : 0];
            signaturePrefixArgs[Integer.parseInt(StringEncoder.decode(-54803552, 1932175643, new byte[]{}, 1694576888, false)) > 1 ? 1 : 0] = signaturePrefix;
            StringBuilder withSignaturePrefix = (StringBuilder) JavaCalls.invoke(signatureBuilder, appendStringId, signaturePrefixArgs);
            String signatureHex = HexUtils.bytesToHexString(this.getSession().getSignature());
            Object[] signatureArgs = new Object[Integer.parseInt(StringEncoder.decode(-268731322, new byte[]{}, 88023672, -643855821,
                    false)) > 0 ? 1 : 0];
            signatureArgs[0] = signatureHex;
            Logger3.errorIf(verboseAgain,
                    (String) JavaCalls.invoke((StringBuilder) JavaCalls.invoke(withSignaturePrefix, appendStringId, signatureArgs), toStringId, new Object[0]));
            byte[] signature = this.getSession().getSignature();
            boolean matches = (Boolean) AndroidCalls.invoke(null, AndroidCalls.BYTES_MATCH, new Object[]{mfg, signature});
            if (!matches) {
                Logger3.errorIf(this.verbose,
                        StringEncoder.decode(new byte[]{}, 394551702, 1865726043, -569936451, -1632155072, false));
                return false;
            }
            // A record without a service UUID list is accepted on the byte match alone; with a
            // list, containment alone decides, since matches is already true here.
            List serviceUuids = scanRecord.getServiceUuids();
            if (serviceUuids != null) {
                String uuidText = StringEncoder.decode(new byte[]{}, -1155291086, 762164510, 591687077, 550778557, false);
                ParcelUuid uuid = (ParcelUuid) AndroidCalls.invoke(null, AndroidCalls.PARCEL_UUID_FROM_STRING, new Object[]{uuidText});
                matches = (Boolean) JavaCalls.invoke(serviceUuids, JavaCalls.LIST_CONTAINS, new Object[]{uuid});
            }
            return matches;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is; declaring a
        // RuntimeException return lets callers write throw sneakyThrow(...) so the compiler treats
        // the path as ending.
        throw (T) thrown;
    }
}
