/*
 * Runs a command-and-transfer protocol with a GATT peripheral on top of GattDeviceConnection.
 * After discovery it collects characteristics by 16-bit UUID, sends short opcode requests on
 * commandCharacteristic, and streams the chunk either as plain frames or as blocks the device
 * confirms with a CRC acknowledgement. onNotification stores generic replies in lastResponse under
 * responseLock, and the request methods read them back to pick out status bytes and little-endian
 * fields. Shared fields tie the steps together: replies set blockIndex, the write loops reseek
 * from it, and onFailure sets aborted so later requests and loops stop with code 4128.
 */
package unnamed;

import app.core.StringTable;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.ParcelUuid;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Many array sizes, array slots, write flags and return values in this class are chosen by
 * comparing an integer parsed from a StringTable entry with a constant. Both outcomes are written
 * out in the code, and the table entry decides which one holds. Methods that catch Throwable pass
 * it to rethrow, so ProtocolException2 and every other exception leaves them unchanged and
 * unwrapped.
 */
public abstract class BleTransferTask extends GattDeviceConnection {

    public int retryCount = 0;

    // Characteristics whose values are concatenated into the session result
    public List dataCharacteristics;
    // Characteristics whose values are appended one by one to the session payload
    public List notifyCharacteristics;

    /**
     * Passes all three arguments straight to GattDeviceConnection and sets no field of this class,
     * so both characteristic lists stay null until discoverCharacteristics succeeds.
     */
    public BleTransferTask(Context context, CaptureSettings settings, StateObserver observer) {
        super(context, settings, observer);
    }

    @Override
    public void onFailure(int status, boolean hasFailed) {
        try {
            // Once aborted is set, by the end of an earlier call or elsewhere, the status is
            // forced to 4128. That skips the abort notice below, so a second failure report sends
            // nothing more to the device.
            if (aborted) {
                status = 4128;
            }

            // 4128 is the same code the transfer loops throw when they see aborted, so a failure
            // that came from an abort does not lead to another sendAbortCommandIf(260, ...) call.
            // The boolean passed with 260 comes from a table comparison.
            if (status != 4128) {
                sendAbortCommandIf(260,
                        Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675, -1547630902, 1046080187,
                        714527630, false)) > 0);
            }

            // Everything from here to the ErrorLog.error call only builds a log line. status and
            // hasFailed are boxed through ReflectiveInvoker handles and handed with a StringTable
            // format string to the string-format handle. The array sizes and slots come from table
            // comparisons.
            int argCount = Integer.parseInt(StringTable.decode(1782083570, new byte[]{}, -844689981, -382870484,
                    -1233681161, false));
            Object[] formatArgs = new Object[argCount <= 3 ? 2 : 3];
            // The ReflectiveInvoker constants such as INTEGER_VALUE_OF and STRING_FORMAT are
            // handles passed to ReflectiveInvoker.invoke together with a target (null for static
            // calls) and an argument array; the result is cast to the expected type at each call.
            int valueOfInt = ReflectiveInvoker.INTEGER_VALUE_OF;
            Object[] statusArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675,
                    -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0];
            statusArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                    false)) > 1 ? 1 : 0] = status;
            Integer boxedStatus = (Integer) ReflectiveInvoker.invoke(null, valueOfInt, statusArgs);
            formatArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                    false)) > 1 ? 1 : 0] = boxedStatus;
            int valueOfBoolean = ReflectiveInvoker.BOOLEAN_VALUE_OF;
            Object[] flagArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675,
                    -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0];
            flagArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                    false)) > 1 ? 1 : 0] = hasFailed;
            Boolean boxedFlag = (Boolean) ReflectiveInvoker.invoke(null, valueOfBoolean, flagArgs);
            formatArgs[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675, -1547630902, 1046080187,
                    714527630, false)) > 0 ? 1 : 0] = boxedFlag;
            String format = StringTable.decode(-1672531555, 976705333, new byte[]{}, 1523883264, 1340206274, false);
            int stringFormat = ReflectiveInvoker.STRING_FORMAT;
            Object[] callArgs = new Object[Integer.parseInt(StringTable.decode(1782083570, new byte[]{}, -844689981,
                    -382870484, -1233681161, false)) <= 1 ? 1 : 2];
            callArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                    false)) > 1 ? 1 : 0] = format;
            callArgs[1] = formatArgs;
            ErrorLog.error((String) ReflectiveInvoker.invoke(null, stringFormat, callArgs));

            // hasFailed decides whether an abort opcode is also written. abortCommand turns a
            // GattException into a false return, and that return is ignored here, so the cleanup
            // below runs either way.
            if (hasFailed) {
                abortCommand();
            }

            // Pacing state is reset and the current chunk is passed back to setChunk before any
            // disconnect, whichever branch follows.
            CommandPacer.reset();
            setChunk(chunk);

            // The connection is closed with the status as rewritten above only when
            // settings().shouldRetry(1) is true; otherwise it stays open.
            if (settings().shouldRetry(1)) {
                this.disconnect(status);
            }

            // The observer is read into a local once, so the null check and the call use the same
            // reference. It receives the final status, which is 4128 when the task had already
            // been aborted.
            StateObserver stateObserver = this.observer;
            if (stateObserver != null) {
                stateObserver.setCount(status);
            }

            // Set last, after all cleanup. From here on readBlockHeader, updateStatus and both
            // write loops throw ProtocolException2 with code 4128, and a repeated onFailure uses
            // that code.
            aborted = true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Looks at the first queued page only: status 517 or 519 counts as a match
    public final boolean hasMatchingPage() {
        // A null pages list, an empty one, or a first page with any other status code all reach
        // the final return. matched is never changed, so the answer on every path is just the
        // outcome of that path's table comparison.
        try {
            List pageList = this.pages;
            boolean matched = true;
            if (pageList != null) {
                // The list is walked through ReflectiveInvoker handles whose results are cast to
                // Iterator, Boolean and PagedChunkStream. Only one next call is made, so pages
                // after the first never affect the answer.
                Iterator iterator = (Iterator) ReflectiveInvoker.invoke(pageList, ReflectiveInvoker.ITERATOR,
                        new Object[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{},
                        1349951406, false)) > 1 ? 1 : 0]);
                if ((Boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT_METHOD,
                        new Object[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{},
                        1349951406, false)) > 1 ? 1 : 0])) {
                    int statusCode = ((PagedChunkStream) ReflectiveInvoker.invoke(iterator,
                            ReflectiveInvoker.NEXT_METHOD,
                            new Object[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{},
                            1349951406, false)) > 1 ? 1 : 0])).getStatusCode();
                    if (statusCode == 517 || statusCode == 519) {
                        return Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675, -1547630902,
                                1046080187, 714527630, false)) <= 0 ? false : matched;
                    }
                }
            }
            return Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false))
                    <= 1 ? false : matched;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends opcode 9 on the command characteristic and waits for a reply it can parse as an
     * ImageHeader. Without a command characteristic it logs and returns early without writing. The
     * write sits before the try, so a GattException from writeToDevice propagates; only one thrown
     * while waiting for the reply is caught here. updateStatus calls this only when the session
     * has a pending transfer.
     */
    public boolean tryEnableNotify() {
        BluetoothGattCharacteristic characteristic = commandCharacteristic;
        boolean success = true;
        if (characteristic == null) {
            ErrorLog.infoIf(logEnabled,
                    StringTable.decode(-368422077, new byte[]{}, -1863266541, -1879656463, 372572681, false));
            return Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false))
                    <= 1 ? false : success;
        }

        ErrorLog.warnIf(logEnabled, StringTable.decode(-1758870711, -46450612, new byte[]{}, 1057543439, false));
        BluetoothGattCharacteristic command = commandCharacteristic;
        // The request is a single opcode byte 9, with its array size and slot picked by table
        // comparisons; the third writeToDevice argument is also table-chosen.
        byte[] request = new byte[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675, -1547630902,
                1046080187, 714527630, false)) > 0 ? 1 : 0];
        request[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false)) > 1
                ? 1 : 0] = 9;
        writeToDevice(command, request,
                Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false)) > 1);

        try {
            ErrorLog.errorIf(traceEnabled,
                    StringTable.decode(507483995, 1229872421, -74553275, new byte[]{}, -77951417, false));
            // awaitValue is given 1600 as its limit. ImageHeader.parse receives the session's
            // block size and MTU with the raw reply. A null header or one failing isValid leaves
            // height and write size as they were, and the method still reaches its success return.
            byte[] response = awaitValue(1600L);
            ImageHeader header = ImageHeader.parse(getSession().blockSize, getSession().mtu, response);
            if (header != null && header.isValid()) {
                this.setHeight(header.height);
                // The stride becomes the maximum write size only for compressed headers; an
                // uncompressed header updates the height alone.
                if (header.compressed) {
                    this.setMaxWriteSize(header.stride);
                }
            }
        } catch (GattException e) {
            // A GattException while waiting sets lastStatus to a table-chosen 0 or 1 and returns
            // the failure result instead of rethrowing, so callers such as updateStatus see it
            // only through the return value.
            ErrorLog.warn(StringTable.decode(new byte[]{}, -1519273388, -656501806, false));
            this.lastStatus = Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                    false)) > 1 ? 1 : 0;
            return Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false))
                    <= 1 ? false : success;
        }
        return Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675, -1547630902, 1046080187, 714527630,
                false)) <= 0 ? false : success;
    }

    /**
     * Builds a TripletPacket sized by the session MTU from the current record. The record's tag
     * goes into the second field, and the range runs from the record offset, plus a table-chosen 0
     * or 1, to the record limit. Only the write is done; no reply is read here.
     */
    public void sendRequestPacket() {
        TripletPacket.Builder builder = new TripletPacket.Builder(this.getSession().mtu)
                .setSecond(this.getRecord().getTag());
        int offset = this.getRecord().getOffset();
        boolean enabled = true;
        TripletPacket packet = builder.setRange(offset + (Integer.parseInt(StringTable.decode(new byte[]{},
                -1737699675, -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0),
                this.getRecord().getLimit()).build();
        if (logEnabled) {
            ErrorLog.debug(packet.toString());
        }

        writeToDevice(commandCharacteristic, packet.toBytes(),
                Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false)) <= 1
                ? false : enabled);
    }

    /**
     * Rebuilds the session payload from notifyCharacteristics in list order, which is ascending
     * UUID order as discoverCharacteristics fills it. The payload is set to null first on both
     * paths, so bytes from an earlier call never remain. A characteristic whose read returns null
     * adds nothing.
     */
    public void readCharacteristicData() {
        try {
            List characteristics = this.notifyCharacteristics;
            // A null list and an empty list are treated alike and take the warning branch at the
            // end. The size call goes through ReflectiveInvoker and is cast to Integer before the
            // comparison.
            if (characteristics != null && ((Integer) ReflectiveInvoker.invoke(characteristics,
                    ReflectiveInvoker.SIZE,
                    new Object[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                    false)) > 1 ? 1 : 0])).intValue() > 0) {
                this.getSession().setPayload(null);
                Iterator iterator = (Iterator) ReflectiveInvoker.invoke(this.notifyCharacteristics,
                        ReflectiveInvoker.ITERATOR,
                        new Object[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{},
                        1349951406, false)) > 1 ? 1 : 0]);
                while ((Boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT_METHOD,
                        new Object[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{},
                        1349951406, false)) > 1 ? 1 : 0])) {
                    BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) ReflectiveInvoker
                            .invoke(iterator, ReflectiveInvoker.NEXT_METHOD,
                            new Object[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{},
                            1349951406, false)) > 1 ? 1 : 0]);
                    // With tracing on, logs a table prefix followed by the characteristic's UUID
                    // text, built from StringBuilder append and toString calls made through
                    // ReflectiveInvoker. The logging does not touch the payload.
                    if (this.traceEnabled) {
                        StringBuilder builder = new StringBuilder();
                        String prefix = StringTable.decode(1065874197, -2106155218, new byte[]{}, 1412856815, false);
                        int append = ReflectiveInvoker.SB_APPEND;
                        Object[] prefixArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{},
                                -1737699675, -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0];
                        prefixArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{},
                                1349951406, false)) > 1 ? 1 : 0] = prefix;
                        StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder, append,
                                prefixArgs);
                        String uuid = (String) ReflectiveInvoker.invoke((UUID) MethodInvoker.invoke(characteristic,
                                MethodInvoker.GET_UUID,
                                new Object[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{},
                                1349951406, false)) > 1 ? 1 : 0]), ReflectiveInvoker.UUID_TO_STRING,
                                new Object[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{},
                                1349951406, false)) > 1 ? 1 : 0]);
                        Object[] uuidArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{},
                                -1737699675, -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0];
                        uuidArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{},
                                1349951406, false)) > 1 ? 1 : 0] = uuid;
                        ErrorLog.error((String) ReflectiveInvoker.invoke(
                                (StringBuilder) ReflectiveInvoker.invoke(withPrefix, append, uuidArgs),
                                ReflectiveInvoker.SB_TO_STRING, new Object[0]));
                    }
                    // readLastValueFrom is called once per characteristic in turn, so the order of
                    // the list sets the order of the bytes in the payload.
                    byte[] value = readLastValueFrom(characteristic);
                    if (value != null) {
                        this.getSession().appendPayload(value);
                    }
                }
                return;
            }
            ErrorLog.warnIf(this.logEnabled,
                    StringTable.decode(-2104021946, 781245986, new byte[]{}, 596173039, false));
            this.getSession().setPayload(null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Joins the values of dataCharacteristics, which discoverCharacteristics fills with at most
     * two entries, into one array stored as the session result. Unlike readCharacteristicData it
     * builds the array itself and calls setResult once at the end. A missing or empty list, or a
     * list where every read returns null, gives a null result.
     */
    public void readConcatenatedData() {
        try {
            List characteristics = this.dataCharacteristics;
            if (characteristics != null && ((Integer) ReflectiveInvoker.invoke(characteristics,
                    ReflectiveInvoker.SIZE,
                    new Object[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                    false)) > 1 ? 1 : 0])).intValue() > 0) {
                Iterator iterator = (Iterator) ReflectiveInvoker.invoke(this.dataCharacteristics,
                        ReflectiveInvoker.ITERATOR,
                        new Object[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{},
                        1349951406, false)) > 1 ? 1 : 0]);
                // result stays null until the first non-null value. That first array is kept as it
                // is, and each later value produces a new combined array.
                byte[] result = null;
                while ((Boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT_METHOD,
                        new Object[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{},
                        1349951406, false)) > 1 ? 1 : 0])) {
                    BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) ReflectiveInvoker
                            .invoke(iterator, ReflectiveInvoker.NEXT_METHOD,
                            new Object[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{},
                            1349951406, false)) > 1 ? 1 : 0]);
                    if (this.traceEnabled) {
                        StringBuilder builder = new StringBuilder();
                        String prefix = StringTable.decode(-651830684, new byte[]{}, 1921340672, -432124647, false);
                        int append = ReflectiveInvoker.SB_APPEND;
                        Object[] prefixArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{},
                                -1737699675, -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0];
                        prefixArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{},
                                1349951406, false)) > 1 ? 1 : 0] = prefix;
                        StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder, append,
                                prefixArgs);
                        String uuid = (String) ReflectiveInvoker.invoke((UUID) MethodInvoker.invoke(characteristic,
                                MethodInvoker.GET_UUID,
                                new Object[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{},
                                1349951406, false)) > 1 ? 1 : 0]), ReflectiveInvoker.UUID_TO_STRING,
                                new Object[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{},
                                1349951406, false)) > 1 ? 1 : 0]);
                        Object[] uuidArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{},
                                -1737699675, -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0];
                        uuidArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{},
                                1349951406, false)) > 1 ? 1 : 0] = uuid;
                        ErrorLog.error((String) ReflectiveInvoker.invoke(
                                (StringBuilder) ReflectiveInvoker.invoke(withPrefix, append, uuidArgs),
                                ReflectiveInvoker.SB_TO_STRING, new Object[0]));
                    }

                    byte[] value = readLastValueFrom(characteristic);
                    if (value != null) {
                        if (result == null) {
                            result = value;
                        } else {
                            // Joins the arrays by copying the old result to offset 0 and the new
                            // value right after it. Example: a 4-byte result and a 6-byte value
                            // give a 10-byte array with the value at offset 4; a third, 2-byte
                            // value then gives 12 bytes with it at offset 10.
                            byte[] combined = new byte[result.length + value.length];
                            int resultLength = result.length;
                            int arraycopy = ReflectiveInvoker.ARRAYCOPY;
                            ReflectiveInvoker.invoke(null, arraycopy,
                                    new Object[]{result, 0, combined, 0, resultLength});
                            int valueOffset = result.length;
                            int valueLength = value.length;
                            ReflectiveInvoker.invoke(null, arraycopy,
                                    new Object[]{value, 0, combined, valueOffset, valueLength});
                            result = combined;
                        }
                    }
                }

                // setResult gets null only when no read produced bytes; a zero-length array from a
                // read is kept and adds no bytes.
                this.getSession().setResult(result);
                return;
            }
            ErrorLog.warnIf(this.logEnabled, StringTable.decode(new byte[]{}, -1476609841, -1230668775, 148040008,
                    -2138168267, false));
            this.getSession().setResult(null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Acknowledges one block the device has just received: it computes a CRC over the block,
     * writes opcode 10 with length and CRC, reads the reply and returns whether the device
     * accepted the block. The device's next block index is stored in blockIndex before the status
     * is judged, so writeBlocksWithAck can reseek from it even after a rejection. A null block
     * returns early and writes nothing.
     */
    public boolean verifyBlockResponse(byte[] block, int length) {
        try {
            boolean verified = true;
            if (block == null) {
                ErrorLog.warn(StringTable.decode(new byte[]{}, 1239796794, 496412037, false));
                return Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false))
                        <= 1 ? false : verified;
            }

            // Logging only: the requested length, the array length and a hex dump of the block go
            // through a US-locale format. length can be less than block.length, since
            // writeBlocksWithAck passes a blockLength-sized buffer with only readLength bytes
            // filled.
            if (this.logEnabled) {
                Locale locale = Locale.US;
                Object[] formatArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{}, 810539775,
                        -438744973, false)) > 2 ? 3 : 2];
                int valueOfInt = ReflectiveInvoker.INTEGER_VALUE_OF;
                Object[] lengthArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675,
                        -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0];
                lengthArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                        false)) > 1 ? 1 : 0] = length;
                Integer boxedLength = (Integer) ReflectiveInvoker.invoke(null, valueOfInt, lengthArgs);
                formatArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                        false)) > 1 ? 1 : 0] = boxedLength;
                int blockLength = block.length;
                Object[] sizeArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675,
                        -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0];
                sizeArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                        false)) > 1 ? 1 : 0] = blockLength;
                Integer boxedSize = (Integer) ReflectiveInvoker.invoke(null, valueOfInt, sizeArgs);
                formatArgs[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675, -1547630902, 1046080187,
                        714527630, false)) > 0 ? 1 : 0] = boxedSize;
                String hex = HexUtils.bytesToHexString(block);
                formatArgs[Integer.parseInt(StringTable.decode(1782083570, new byte[]{}, -844689981, -382870484,
                        -1233681161, false)) > 3 ? 3 : 2] = hex;
                String format = StringTable.decode(-2059143881, new byte[]{}, 1295799429, 319226607, false);
                int stringFormat = ReflectiveInvoker.STRING_FORMAT_LOCALE;
                Object[] callArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{}, 810539775,
                        -438744973, false)) <= 4 ? 3 : 4];
                callArgs[0] = locale;
                callArgs[1] = format;
                callArgs[2] = formatArgs;
                ErrorLog.error((String) ReflectiveInvoker.invoke(null, stringFormat, callArgs));
            }

            // computeCrc receives both the block and length; its 16-bit result is split into two
            // bytes for the acknowledgement.
            short crc = computeCrc(block, length);
            if (this.logEnabled) {
                ErrorLog.debug(StringTable.decode(-1350200084, -1530803807, new byte[]{}, -2059275141, false));
            }

            // ACK: opcode 10, block length and CRC, both little endian
            byte lengthLow = (byte) (length & 255);
            // The shift keeps bits 8 to 15 of length and the byte cast drops anything higher, so
            // only lengths up to 65535 fit the two bytes. Example: length 300 gives a low byte of
            // 44 and a high byte of 1.
            byte lengthHigh = (byte) (length >> 8);
            byte crcLow = (byte) (crc & 255);
            // crc is a short, so the right shift extends its sign; the mask with 255 keeps only
            // the high byte. Example: crc 0x1234 gives a low byte of 0x34 and a high byte of 0x12.
            byte crcHigh = (byte) ((crc >> 8) & 255);
            byte[] ack = new byte[]{10, lengthLow, lengthHigh, crcLow, crcHigh};
            // This write passes false as its third argument, unlike the table-chosen flags of the
            // other writes, and it must happen before readLastValue is called for the reply.
            writeToDevice(commandCharacteristic, ack, false);
            if (traceEnabled) {
                ErrorLog.error(StringTable.decode(new byte[]{}, 98835580, -609552842, 1959470509, -783154113,
                        false));
            }

            // The reply needs at least 7 bytes: byte 2 is the status and bytes 3 to 6 are read as
            // a little-endian int. A shorter reply makes the indexing or getInt throw, as does a
            // null reply, and both surface through rethrow.
            byte[] response = readLastValue();
            byte result = response[2];
            ByteBuffer buffer = (ByteBuffer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.BYTE_BUFFER_WRAP,
                    new Object[]{response});
            ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.BYTE_ORDER, new Object[]{ByteOrder.LITTLE_ENDIAN});

            // blockIndex is overwritten from every reply, accepted or not. Example: reply bytes 3
            // to 6 of 0x00, 0x02, 0x00, 0x00 read little endian as 512.
            this.blockIndex = (Integer) ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.GET_INT,
                    new Object[]{3});
            // The debug line shows the status byte and the new blockIndex, the latter twice.
            if (logEnabled) {
                Byte boxedResult = (Byte) ReflectiveInvoker.invoke(null, ReflectiveInvoker.BYTE_VALUE_OF,
                        new Object[]{result});
                int index = this.blockIndex;
                int valueOfInt = ReflectiveInvoker.INTEGER_VALUE_OF;
                Object[] formatArgs = {boxedResult,
                        (Integer) ReflectiveInvoker.invoke(null, valueOfInt, new Object[]{index}),
                        (Integer) ReflectiveInvoker.invoke(null, valueOfInt, new Object[]{this.blockIndex})};
                String format = StringTable.decode(-278830224, -1740354709, new byte[]{}, false);
                ErrorLog.debug((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT_LOCALE,
                        new Object[]{Locale.US, format, formatArgs}));
            }

            // 1 = accepted, 5..7 = rejected, 8 and anything else fail the transfer
            if (result != 1) {
                // Status 8 raises code 8 | 0x200, which is 520; any status other than 1 and 5 to 8
                // raises code 766.
                if (result != 5 && result != 6 && result != 7) {
                    if (result != 8) {
                        throw new ProtocolException2(StringTable.decode(-1171806259, new byte[]{}, -2033125906,
                                false), 766);
                    }
                    throw new ProtocolException2(StringTable.decode(1452652028, new byte[]{}, -762671647, false),
                            result | 0x200);
                }
                // A false return is not an exception: writeBlocksWithAck rewinds the record by the
                // block length, counts a failure and resends from the reported blockIndex.
                return false;
            }
            return true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends the chunk's 12 prefix bytes, padded with four zero bytes to one 16-byte block, as a
     * HeaderPacket sized by the session MTU, then expects status 1 at byte 2 of the reply. Any
     * other status is logged and raised as code 766.
     */
    public void sendStreamHeader() {
        try {
            byte[] block = new byte[16];
            byte[] prefix = chunk.getPrefixBytes();
            int sourceOffset = Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                    false)) > 1 ? 1 : 0;
            int targetOffset = Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                    false)) > 1 ? 1 : 0;
            int arraycopy = ReflectiveInvoker.ARRAYCOPY;
            // The copy arguments are laid out for the array-copy handle: the prefix as source, a
            // source offset, block as destination, a destination offset and 12 as the count. The
            // slots, the array size and both offsets come from table comparisons.
            Object[] copyArgs = new Object[Integer.parseInt(StringTable.decode(-1418114912, new byte[]{},
                    -603782287, false)) <= 6 ? 5 : 6];
            copyArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false))
                    > 1 ? 1 : 0] = prefix;
            copyArgs[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675, -1547630902, 1046080187,
                    714527630, false)) > 0 ? 1 : 0] = sourceOffset;
            copyArgs[Integer.parseInt(StringTable.decode(1782083570, new byte[]{}, -844689981, -382870484,
                    -1233681161, false)) > 3 ? 3 : 2] = block;
            copyArgs[Integer.parseInt(StringTable.decode(new byte[]{}, 810539775, -438744973, false)) > 4 ? 4 : 3]
                    = targetOffset;
            copyArgs[Integer.parseInt(StringTable.decode(-1957780367, 1990388656, -1574491224, -18047554,
                    new byte[]{}, false)) <= 5 ? 4 : 5] = 12;
            ReflectiveInvoker.invoke(null, arraycopy, copyArgs);
            HeaderPacket.Builder builder = new HeaderPacket.Builder(getSession().mtu);
            // For an encrypted session, encryptBlock is given the block, an offset and 16, so the
            // padded header is encrypted as one 16-byte unit; otherwise the plain block is sent.
            if (getSession().isEncrypted()) {
                builder.setData(CryptoUtil.encryptBlock(block,
                        Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                        false)) > 1 ? 1 : 0, 16));
            } else {
                builder.setData(block);
            }
            HeaderPacket packet = builder.build();
            if (logEnabled) {
                ErrorLog.debug(packet.toString());
            }
            writeToDevice(commandCharacteristic, packet.toBytes(),
                    Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false)) > 1);
            if (logEnabled) {
                ErrorLog.error(StringTable.decode(new byte[]{}, 377486311, 1268387292, -1261630873, 114816239,
                        false));
            }
            // Only byte 2 of the reply is checked; a reply shorter than three bytes throws from
            // the indexing, and a null reply throws as well.
            byte result = readLastValue()[2];
            if (result != 1) {
                Object[] formatArgs = {(Byte) ReflectiveInvoker.invoke(null, ReflectiveInvoker.BYTE_VALUE_OF,
                        new Object[]{result})};
                String format = StringTable.decode(1066816077, 1951695125, -284395435, -1517965198, new byte[]{},
                        false);
                ErrorLog.warn((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT,
                        new Object[]{format, formatArgs}));
                throw new ProtocolException2(StringTable.decode(-678056215, new byte[]{}, -207526795, 813442408,
                        false), 766);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Writes a CommandPacket carrying index and type, built with the session block size and MTU,
     * and reads one status byte of the reply at offset 2 or 3 by table. One table-chosen status
     * returns normally; a second table-chosen status is logged and raised as code 517, one of the
     * two page status codes hasMatchingPage looks for; every other status is raised as code 766.
     */
    public void sendTypedCommand(int index, byte type) {
        try {
            CommandPacket packet = new CommandPacket.Builder(getSession().blockSize, getSession().mtu)
                    .setIndex(index).setType(type).build();
            if (logEnabled) {
                ErrorLog.debug(packet.toString());
            }
            writeToDevice(commandCharacteristic, packet.toBytes(),
                    Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false)) > 1);
            if (logEnabled) {
                ErrorLog.error(StringTable.decode(-257419093, new byte[]{}, 795231144, 661730750, 428181266, false));
            }
            byte result = readLastValue()[Integer.parseInt(StringTable.decode(1782083570, new byte[]{}, -844689981,
                    -382870484, -1233681161, false)) > 3 ? 3 : 2];
            if (result == (Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675, -1547630902, 1046080187,
                    714527630, false)) > 0 ? 1 : 0)) {
                return;
            }
            if (result != (Integer.parseInt(StringTable.decode(-1418114912, new byte[]{}, -603782287, false)) <= 6
                    ? 5 : 6)) {
                Object[] formatArgs = {(Byte) ReflectiveInvoker.invoke(null, ReflectiveInvoker.BYTE_VALUE_OF,
                        new Object[]{result})};
                String format = StringTable.decode(1331489017, -122458117, 1511434551, 437669701, new byte[]{},
                        false);
                ErrorLog.warn((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT,
                        new Object[]{format, formatArgs}));
                throw new ProtocolException2(StringTable.decode(1419752244, new byte[]{}, 1223702656, false), 766);
            }
            Object[] formatArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675,
                    -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0];
            int valueOfByte = ReflectiveInvoker.BYTE_VALUE_OF;
            Object[] resultArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675,
                    -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0];
            resultArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                    false)) > 1 ? 1 : 0] = result;
            Byte boxedResult = (Byte) ReflectiveInvoker.invoke(null, valueOfByte, resultArgs);
            formatArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                    false)) > 1 ? 1 : 0] = boxedResult;
            String format = StringTable.decode(new byte[]{}, -355066767, 1066871777, false);
            int stringFormat = ReflectiveInvoker.STRING_FORMAT;
            Object[] callArgs = new Object[Integer.parseInt(StringTable.decode(1782083570, new byte[]{}, -844689981,
                    -382870484, -1233681161, false)) <= 3 ? 2 : 3];
            callArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                    false)) > 1 ? 1 : 0] = format;
            callArgs[1] = formatArgs;
            ErrorLog.warn((String) ReflectiveInvoker.invoke(null, stringFormat, callArgs));
            throw new ProtocolException2(StringTable.decode(1419752244, new byte[]{}, 1223702656, false), 517);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Writes a single opcode byte, 4 or 5 by table, to the command characteristic and returns what
     * writeToDevice returns. A GattException is logged with its error code, sets lastStatus to 0
     * and returns false, so it never cuts short the cleanup in onFailure; other throwables go to
     * rethrow.
     */
    public boolean abortCommand() {
        try {
            try {
                ErrorLog.warnIf(logEnabled, StringTable.decode(new byte[]{}, -694870416, 1998309403, -1515385183,
                        false));
                BluetoothGattCharacteristic characteristic = commandCharacteristic;
                byte[] request = new byte[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675,
                        -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0];
                request[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                        false)) > 1 ? 1 : 0] = Integer.parseInt(StringTable.decode(-1418114912, new byte[]{},
                        -603782287, false)) > 4 ? (byte) 5 : (byte) 4;
                return writeToDevice(characteristic, request,
                        Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675, -1547630902, 1046080187,
                        714527630, false)) > 0);
            } catch (GattException e) {
                Object[] formatArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675,
                        -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0];
                int errorCode = e.getErrorCode();
                int valueOfInt = ReflectiveInvoker.INTEGER_VALUE_OF;
                Object[] codeArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675,
                        -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0];
                codeArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                        false)) > 1 ? 1 : 0] = errorCode;
                Integer boxedCode = (Integer) ReflectiveInvoker.invoke(null, valueOfInt, codeArgs);
                formatArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                        false)) > 1 ? 1 : 0] = boxedCode;
                String format = StringTable.decode(335026225, 1905337045, -617197180, new byte[]{}, false);
                int stringFormat = ReflectiveInvoker.STRING_FORMAT;
                Object[] callArgs = new Object[Integer.parseInt(StringTable.decode(1782083570, new byte[]{},
                        -844689981, -382870484, -1233681161, false)) > 1 ? 2 : 1];
                callArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                        false)) > 1 ? 1 : 0] = format;
                callArgs[1] = formatArgs;
                ErrorLog.warn((String) ReflectiveInvoker.invoke(null, stringFormat, callArgs));
                this.lastStatus = 0;
                return false;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Without a status characteristic the method returns at once, true or false by table
     * comparison, and reads nothing. Otherwise the characteristic's last value, which may be null,
     * goes to the session's verifyStatus, whose answer is returned as it is.
     */
    public boolean readStatusCharacteristic() {
        boolean valid = false;
        if (statusCharacteristic == null) {
            return Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false)) > 1
                    ? true : valid;
        }
        if (logEnabled) {
            ErrorLog.error(StringTable.decode(150663046, -1523565827, new byte[]{}, -1104747290, 2017484056,
                    false));
        }
        byte[] value = readLastValueFrom(statusCharacteristic);
        return getSession().verifyStatus(value);
    }

    /**
     * Builds a two- or three-byte command whose first byte is 3 or 4 and second byte 0 or 1, all
     * chosen by table, and leaves the write, the error mapping and the disconnect to
     * sendTerminatingCommand.
     */
    public void sendCommitCommand() {
        byte[] command = new byte[Integer.parseInt(StringTable.decode(1782083570, new byte[]{}, -844689981,
                -382870484, -1233681161, false)) > 3 ? 3 : 2];
        command[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false)) > 1
                ? 1 : 0] = Integer.parseInt(StringTable.decode(-1957780367, 1990388656, -1574491224, -18047554,
                new byte[]{}, false)) > 3 ? (byte) 4 : (byte) 3;
        command[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675, -1547630902, 1046080187, 714527630,
                false)) > 0 ? 1 : 0] = Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{},
                1349951406, false)) <= 1 ? (byte) 0 : (byte) 1;
        sendTerminatingCommand(command);
    }

    /**
     * Tells the device the range that starts at index with the current blockIndex as length, then
     * compares the record's position with blockIndex. If they differ and blockIndex is not the
     * no-index value, -1 or -2 by table, it sets isRecovering to a table-chosen flag, resets the
     * stream and seeks to blockIndex. When they agree the stream is left alone.
     */
    public void syncBlockIndex(int index) {
        boolean seekImmediately = true;
        // blockIndex is read at this moment, before the position check, so the range request
        // carries the index from the last reply that set it.
        this.sendRangeRequest(index, this.blockIndex);

        int position = this.getRecord().getPosition();
        int currentIndex = this.blockIndex;

        if (position != currentIndex && currentIndex != (Integer.parseInt(StringTable.decode(2057151300, 711249335,
                472837969, new byte[]{}, -534388767, false)) > -2 ? -1 : -2)) {
            ErrorLog.errorIf(traceEnabled, StringTable.decode(1855901814, -758647166, new byte[]{}, false));
            this.isRecovering = Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{},
                    1349951406, false)) > 1;
            this.resetStream();
            this.seekTo(this.blockIndex,
                    Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false))
                    <= 1 ? false : seekImmediately);
        }
    }

    /**
     * Asks the device for the header of the given block, sending opcode 6 and then the block
     * number as two little-endian bytes, and reads back a size and the device's block index.
     * Example: block 515 is sent as 6, 3, 2. Only the low 16 bits of block are sent. A status byte
     * other than the table's 0 or 1 is logged and raised as code 766.
     */
    public void readBlockHeader(int block) {
        try {
            // Checked before any write, so an aborted task never sends the request; 4128 matches
            // the code onFailure uses for aborts.
            if (aborted) {
                throw new ProtocolException2(StringTable.decode(914472179, 909356780, -935014092, -81091533,
                        new byte[]{}, false), 4128);
            }

            ErrorLog.warnIf(logEnabled, StringTable.decode(-1174001204, 833775179, new byte[]{}, false));
            byte[] request = new byte[Integer.parseInt(StringTable.decode(new byte[]{}, 810539775, -438744973,
                    false)) > 2 ? 3 : 2];
            request[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false))
                    > 1 ? 1 : 0] = 6;
            request[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675, -1547630902, 1046080187,
                    714527630, false)) > 0 ? 1 : 0] = (byte) (block & 0xff);
            request[Integer.parseInt(StringTable.decode(1782083570, new byte[]{}, -844689981, -382870484,
                    -1233681161, false)) > 1 ? 2 : 1] = (byte) ((block >> 8) & 0xff);
            writeToDevice(this.commandCharacteristic, request,
                    Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false)) > 1);
            ErrorLog.warnIf(logEnabled, StringTable.decode(-834934351, -989641561, -2086905823, new byte[]{},
                    false));

            // A null reply gets a length of 0 or 1 by table. Either way it is below the threshold
            // of the check that follows, so the comparison uses -2, which never equals 0 or 1, and
            // the method throws before the null array is touched.
            byte[] response = readLastValue();
            int length;
            if (response != null) {
                length = response.length;
            } else if (Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false))
                    > 1) {
                length = 1;
            } else {
                length = 0;
            }

            if ((length > (Integer.parseInt(StringTable.decode(1782083570, new byte[]{}, -844689981, -382870484,
                    -1233681161, false)) > 1 ? 2 : 1)
                    ? response[Integer.parseInt(StringTable.decode(1782083570, new byte[]{}, -844689981, -382870484,
                    -1233681161, false)) > 3 ? 3 : 2] : (byte) -2) != (Integer.parseInt(StringTable.decode(
                    new byte[]{}, -1737699675, -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0)) {
                Object[] formatArgs = {(Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF,
                        new Object[]{766})};
                String format = StringTable.decode(215899721, -1411262583, -76667342, new byte[]{}, 197827196,
                        false);
                ErrorLog.warn((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT,
                        new Object[]{format, formatArgs}));
                throw new ProtocolException2(StringTable.decode(435976661, -1323287671, new byte[]{}, -286719475,
                        324020085, false), 766);
            }

            int wrap = ReflectiveInvoker.BYTE_BUFFER_WRAP;
            Object[] wrapArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675,
                    -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0];
            wrapArgs[0] = response;
            ByteBuffer buffer = (ByteBuffer) ReflectiveInvoker.invoke(null, wrap, wrapArgs);
            ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.BYTE_ORDER, new Object[]{ByteOrder.LITTLE_ENDIAN});
            int size;
            // Longer responses carry the block index at offset 7 instead of 5
            if (length >= 11) {
                // From 11 bytes up, the size is the unsigned 16-bit value at offsets 3 and 4 and
                // blockIndex is the int at 7 to 10, the last byte an 11-byte reply has. Example:
                // size bytes 0xFF, 0xFF give 65535, not -1, because of the 0xffff mask.
                size = ((Short) ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.GET_SHORT, new Object[]{3}))
                        .shortValue() & 0xffff;
                this.blockIndex = (Integer) ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.GET_INT,
                        new Object[]{7});
            } else if (length < 9) {
                // Replies of fewer than 9 bytes carry no size or index, so both are set to 0
                // rather than kept from an earlier reply.
                this.blockIndex = 0;
                size = 0;
            } else {
                // Replies of 9 or 10 bytes read the size at 3 and 4 and the index at 5 to 8; 9
                // bytes are exactly enough for that int.
                size = ((Short) ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.GET_SHORT, new Object[]{3}))
                        .shortValue() & 0xffff;
                this.blockIndex = (Integer) ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.GET_INT,
                        new Object[]{5});
            }
            // The closing debug line shows the size and the new blockIndex twice; the size is only
            // logged, so blockIndex is the one value this method keeps.
            int valueOfInt = ReflectiveInvoker.INTEGER_VALUE_OF;
            Object[] formatArgs = {(Integer) ReflectiveInvoker.invoke(null, valueOfInt, new Object[]{size}),
                    (Integer) ReflectiveInvoker.invoke(null, valueOfInt, new Object[]{this.blockIndex}),
                    (Integer) ReflectiveInvoker.invoke(null, valueOfInt, new Object[]{this.blockIndex})};
            String format = StringTable.decode(-1055985007, 1146068641, new byte[]{}, -1179928891, 247211695,
                    false);
            ErrorLog.debug((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT_LOCALE,
                    new Object[]{Locale.US, format, formatArgs}));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Writes an IndexPacket sized by the session MTU with the given index and length; no reply is
     * read. The last writeToDevice argument is true or false by table comparison.
     */
    public void sendRangeRequest(int index, int length) {
        boolean immediate = false;
        IndexPacket packet = new IndexPacket.Builder(this.getSession().mtu).setIndex(index).setLength(length).build();
        if (this.logEnabled) {
            ErrorLog.debug(packet.toString());
        }

        this.writeToDevice(this.commandCharacteristic, packet.toBytes(),
                Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false)) > 1
                ? true : immediate);
    }

    /**
     * Routes notifications by type: 7 goes to handleStatusData, 8 to onStateChanged, and every
     * other type is stored as the reply to the last request. The method is synchronized on this
     * object, and the reply path also holds responseLock so the stored bytes and the received flag
     * change together before waiting threads are woken.
     */
    @Override
    public synchronized void onNotification(int type, byte[] data) {
        if (type != 7) {
            if (type != 8) {
                synchronized (responseLock) {
                    // Only the latest reply is kept; a second reply that arrives before the first
                    // is read replaces it. notifyAll wakes every thread waiting on responseLock,
                    // which can then see responseReceived set.
                    lastResponse = data;
                    responseReceived = Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675, -1547630902,
                            1046080187, 714527630, false)) > 0;
                    responseLock.notifyAll();
                }
            } else {
                // Type 8 passes the byte at offset 2 or 3, chosen by table, to onStateChanged as a
                // signed int, so values above 127 arrive negative. A payload too short to hold
                // that byte passes 0 or 1 instead, and a null data array throws here.
                onStateChanged(data.length
                        >= (Integer.parseInt(StringTable.decode(new byte[]{}, 810539775, -438744973, false)) <= 4
                        ? 3 : 4)
                        ? (int) data[Integer.parseInt(StringTable.decode(1782083570, new byte[]{}, -844689981,
                        -382870484, -1233681161, false)) <= 3 ? 2 : 3]
                        : Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                        false)) > 1 ? 1 : 0);
            }
        } else {
            handleStatusData(data);
        }
    }

    /**
     * Runs the superclass discovery first and returns its failure without touching the lists, so
     * they keep whatever they held before. On success both lists are rebuilt from new ArrayLists
     * by looking up 16-bit UUIDs, converted with UuidUtil.fromShortUuid, in gattService, and the
     * method returns true.
     */
    @Override
    public boolean discoverCharacteristics(BluetoothGatt gatt) {
        try {
            boolean discovered = super.discoverCharacteristics(gatt);
            boolean found = true;
            if (!discovered) {
                return Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false))
                        <= 1 ? false : found;
            }

            // Output characteristics use consecutive 16-bit UUIDs and end at the first missing one
            notifyCharacteristics = new ArrayList<>();
            // The scan starts at 65503, or 65504 when the table number exceeds 65503, and its
            // exclusive end is 65518 or 65519, read again on every pass; so between 14 and 16
            // characteristics can be collected.
            int startLimit = Integer.parseInt(StringTable.decode(-522167546, 998444715, 1027907054, -1674844168,
                    new byte[]{}, false));
            int shortUuid = 65503;
            if (startLimit > 65503) {
                shortUuid = 65504;
            }
            while (true) {
                int endLimit = Integer.parseInt(StringTable.decode(-1067822531, new byte[]{}, 1272145699, -159751677,
                        -1730077443, false));
                int end = 65518;
                if (endLimit > 65518) {
                    end = 65519;
                }
                if (shortUuid >= end) {
                    break;
                }
                // The service lookup goes through MethodInvoker's characteristic handle, and a
                // null result means the device has no characteristic with that UUID.
                UUID uuid = UuidUtil.fromShortUuid(shortUuid);
                BluetoothGattService service = gattService;
                int getCharacteristic = MethodInvoker.GET_CHARACTERISTIC;
                Object[] lookupArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675,
                        -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0];
                lookupArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                        false)) > 1 ? 1 : 0] = uuid;
                BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) MethodInvoker.invoke(
                        service, getCharacteristic, lookupArgs);
                // A characteristic that is found is appended and the next UUID tried. The first
                // missing one is logged when tracing is on and ends the scan, so characteristics
                // after a gap are never collected.
                if (characteristic != null) {
                    if (traceEnabled) {
                        StringBuilder builder = new StringBuilder();
                        String prefix = StringTable.decode(1286601175, 1342116542, -1378229759, new byte[]{},
                                -154111648, false);
                        int append = ReflectiveInvoker.SB_APPEND;
                        ErrorLog.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                                (StringBuilder) ReflectiveInvoker.invoke(builder, append, new Object[]{prefix}),
                                append, new Object[]{(String) ReflectiveInvoker.invoke(uuid,
                                ReflectiveInvoker.UUID_TO_STRING, new Object[0])}),
                                ReflectiveInvoker.SB_TO_STRING, new Object[0]));
                    }
                    ReflectiveInvoker.invoke(notifyCharacteristics, ReflectiveInvoker.LIST_ADD,
                            new Object[]{characteristic});
                    shortUuid++;
                    continue;
                }
                if (traceEnabled) {
                    StringBuilder builder = new StringBuilder();
                    String prefix = StringTable.decode(503803339, -150657287, -693687646, 1776654428, new byte[]{},
                            false);
                    int append = ReflectiveInvoker.SB_APPEND;
                    Object[] prefixArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675,
                            -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{},
                            1349951406, false)) > 1 ? 1 : 0] = prefix;
                    StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder, append, prefixArgs);
                    String uuidText = (String) ReflectiveInvoker.invoke(uuid, ReflectiveInvoker.UUID_TO_STRING,
                            new Object[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{},
                            1349951406, false)) > 1 ? 1 : 0]);
                    Object[] uuidArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675,
                            -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0];
                    uuidArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                            false)) > 1 ? 1 : 0] = uuidText;
                    ErrorLog.error((String) ReflectiveInvoker.invoke(
                            (StringBuilder) ReflectiveInvoker.invoke(withPrefix, append, uuidArgs),
                            ReflectiveInvoker.SB_TO_STRING, new Object[0]));
                }
                break;
            }

            // Data characteristics are looked up at 65524 and 65525 only, stopping at the first
            // missing one. If 65524 is absent the list stays empty even when 65525 exists, and
            // readConcatenatedData then stores a null result.
            dataCharacteristics = new ArrayList<>();
            int dataUuid = 65524;
            while (dataUuid < 65526) {
                UUID uuid = UuidUtil.fromShortUuid(dataUuid);
                BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) MethodInvoker.invoke(
                        gattService, MethodInvoker.GET_CHARACTERISTIC, new Object[]{uuid});
                if (characteristic != null) {
                    if (traceEnabled) {
                        StringBuilder builder = new StringBuilder();
                        String prefix = StringTable.decode(-943501345, new byte[]{}, -2026997076, -610972262, false);
                        int append = ReflectiveInvoker.SB_APPEND;
                        ErrorLog.debug((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                                (StringBuilder) ReflectiveInvoker.invoke(builder, append, new Object[]{prefix}),
                                append, new Object[]{(String) ReflectiveInvoker.invoke(uuid,
                                ReflectiveInvoker.UUID_TO_STRING, new Object[0])}),
                                ReflectiveInvoker.SB_TO_STRING, new Object[0]));
                    }
                    ReflectiveInvoker.invoke(dataCharacteristics, ReflectiveInvoker.LIST_ADD,
                            new Object[]{characteristic});
                    dataUuid++;
                    continue;
                }
                if (logEnabled) {
                    StringBuilder builder = new StringBuilder();
                    String prefix = StringTable.decode(-1404391939, -172682755, -1932125746, new byte[]{},
                            -420856597, false);
                    int append = ReflectiveInvoker.SB_APPEND;
                    ErrorLog.debug((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                            (StringBuilder) ReflectiveInvoker.invoke(builder, append, new Object[]{prefix}),
                            append, new Object[]{(String) ReflectiveInvoker.invoke(uuid,
                            ReflectiveInvoker.UUID_TO_STRING, new Object[0])}),
                            ReflectiveInvoker.SB_TO_STRING, new Object[0]));
                }
                break;
            }
            return true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Works like sendCommitCommand except that the second byte is the caller's status; the first
     * byte is 4 or 5 and the array two or three bytes long, both by table.
     */
    public void sendStatusCommand(byte status) {
        byte[] command = new byte[Integer.parseInt(StringTable.decode(1782083570, new byte[]{}, -844689981,
                -382870484, -1233681161, false)) <= 3 ? 2 : 3];
        command[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false)) > 1
                ? 1 : 0] = Integer.parseInt(StringTable.decode(-1957780367, 1990388656, -1574491224, -18047554,
                new byte[]{}, false)) <= 5 ? (byte) 4 : (byte) 5;
        command[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675, -1547630902, 1046080187, 714527630,
                false)) <= 0 ? 0 : 1] = status;
        sendTerminatingCommand(command);
    }

    /**
     * Writes a final command and then disconnects. It reports status 524 first, writes the
     * command, decides from any GattException whether that counts as failure, and on success logs,
     * disconnects with lastStatus and passes the chunk back to setChunk. A failed write ends in
     * ProtocolException2 carrying errorCode instead of a disconnect.
     */
    public void sendTerminatingCommand(byte[] command) {
        try {
            boolean written = true;
            // errorCode starts as 0 or 1 by table, and that is the code thrown when writeToDevice
            // returns false without throwing.
            int errorCode = Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                    false)) > 1 ? 1 : 0;
            reportStatus(524);
            try {
                ErrorLog.debug(StringTable.decode(-2135667931, new byte[]{}, -1989710971, 1376688287, -1661308560,
                        false));
                written = writeToDevice(commandCharacteristic, command,
                        Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                        false)) > 1);
            } catch (GattException e) {
                // Code 4128, the abort code, is kept as the code to throw; written becomes false
                // or keeps its value, by table.
                if (e.getErrorCode() == 4128) {
                    written = Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                            false)) <= 1 ? false : written;
                    errorCode = 4128;
                } else if (!settings().isStrictCompletion()) {
                    // When completion is not strict, a write error is logged and errorCode set to
                    // 0 or 1. written is cleared only on one table outcome, so on the other the
                    // command counts as delivered and the method goes on to disconnect.
                    ErrorLog.warnIf(logEnabled, StringTable.decode(-370439301, new byte[]{}, 1397918779, 1250841431,
                            -1582142912, false));
                    errorCode = Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{},
                            1349951406, false)) > 1 ? 1 : 0;
                    if (Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675, -1547630902, 1046080187,
                            714527630, false)) <= 0) {
                        written = false;
                    }
                } else {
                    // In strict mode the device's own error code is kept for the exception;
                    // written is cleared on one table outcome.
                    ErrorLog.warn(StringTable.decode(2112253194, -72784071, 1721902505, -1011593600, new byte[]{},
                            false));
                    if (Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                            false)) <= 1) {
                        written = false;
                    }
                    errorCode = e.getErrorCode();
                }
            }
            if (!written) {
                throw new ProtocolException2(errorCode);
            }
            ErrorLog.info(StringTable.decode(1494431756, 41288811, new byte[]{}, 1820088074, 539606025, false));
            // The disconnect uses lastStatus, which abortCommand, tryEnableNotify and the write
            // loops set, not the 524 reported at the start.
            this.disconnect(lastStatus);
            setChunk(chunk);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends the chunk block by block: each block is split into writes of at most packetLength
     * bytes and then confirmed by verifyBlockResponse. Before each attempt the device's blockIndex
     * is compared with the record position and the stream is reseeked when they disagree or a
     * failure was just counted. The loop runs until finished is true; aborted, a read error, data
     * ending early and three rejections in a row raise codes 4128, 257, 257 and 275.
     */
    public void writeBlocksWithAck(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                   PagedChunkStream stream) {
        try {
            int argCount = Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675, -1547630902, 1046080187,
                    714527630, false));
            Integer zero = 0;
            Object[] formatArgs = new Object[argCount > 0 ? 1 : 0];
            int packetSize = packetLength;
            int valueOfInt = ReflectiveInvoker.INTEGER_VALUE_OF;
            Object[] sizeArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675,
                    -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0];
            sizeArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false))
                    > 1 ? 1 : 0] = packetSize;
            Integer boxedSize = (Integer) ReflectiveInvoker.invoke(null, valueOfInt, sizeArgs);
            formatArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false))
                    > 1 ? 1 : 0] = boxedSize;
            String format = StringTable.decode(482758756, -468737243, 2060936907, 192958878, new byte[]{}, false);
            int stringFormat = ReflectiveInvoker.STRING_FORMAT;
            Object[] callArgs = new Object[Integer.parseInt(StringTable.decode(1782083570, new byte[]{}, -844689981,
                    -382870484, -1233681161, false)) > 3 ? 3 : 2];
            callArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false))
                    > 1 ? 1 : 0] = format;
            callArgs[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675, -1547630902, 1046080187,
                    714527630, false)) > 0 ? 1 : 0] = formatArgs;
            ErrorLog.error((String) ReflectiveInvoker.invoke(null, stringFormat, callArgs));
            // lastStatus and finished are reset at the start so values from an earlier transfer do
            // not end this loop at once; failures counts rejections of the current block.
            lastStatus = Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                    false)) > 1 ? 1 : 0;
            finished = Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                    false)) > 1;
            int failures = Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                    false)) > 1 ? 1 : 0;
            nextBlock:
            while (!finished) {
                if (aborted) {
                    throw new ProtocolException2(StringTable.decode(914472179, 909356780, -935014092, -81091533,
                            new byte[]{}, false), 4128);
                }
                // block holds blockLength bytes and is allocated once per outer pass, then reused
                // across the retries of that block.
                int blockSize = blockLength;
                byte[] block = new byte[blockSize];
                // Resends the same block until it is accepted or three attempts in a row fail
                while (true) {
                    boolean logging = logEnabled;
                    Locale locale = Locale.US;
                    int currentBlockLength = blockLength;
                    int valueOf = ReflectiveInvoker.INTEGER_VALUE_OF;
                    Object[] stateArgs = {(Integer) ReflectiveInvoker.invoke(null, valueOf,
                            new Object[]{currentBlockLength}),
                            (Integer) ReflectiveInvoker.invoke(null, valueOf, new Object[]{blockIndex}),
                            (Integer) ReflectiveInvoker.invoke(null, valueOf, new Object[]{blockIndex})};
                    String stateFormat = StringTable.decode(-604233780, 969297053, new byte[]{}, false);
                    ErrorLog.errorIf(logging, (String) ReflectiveInvoker.invoke(null,
                            ReflectiveInvoker.STRING_FORMAT_LOCALE, new Object[]{locale, stateFormat, stateArgs}));
                    int readLength;
                    try {
                        int index = blockIndex;
                        // Reseeks when the last attempt failed, or when the device reports a known
                        // index (not -1) that differs from the record position plus 12, the header
                        // length set in the index-0 branch. Example: position 100 with device
                        // index 112 needs no seek, while index 100 leads to resetStream and
                        // seekTo(100, true).
                        if (failures > 0 || index != -1 && index != getRecord().getPosition() + 12) {
                            ErrorLog.debug(StringTable.decode(-2090083217, -2133277477, -2054748178, -478215479,
                                    new byte[]{}, false));
                            resetStream();
                            seekTo(blockIndex, true);
                        }
                        int currentIndex = blockIndex;
                        // The read depends on the device index: 0 sends the header plus body, 12
                        // reads a block of blockSize - 12 bytes, and any other index reads up to
                        // blockLength bytes, limited by what the chunk has left.
                        if (currentIndex == 0) {
                            // The first block starts with the 12-byte stream header
                            System.arraycopy(chunk.getHeader(), 0, block, 0, 12);
                            // The body fills the block after the 12 header bytes. If the chunk
                            // yields nothing, the block carries the header alone and readLength is
                            // 12. Either way the record is told the header length is 12 and no
                            // bytes are pending.
                            int bodyLength = blockSize - 12;
                            byte[] body = new byte[bodyLength];
                            int bodyRead = chunk.read(body, bodyLength);
                            if (bodyRead > 0) {
                                System.arraycopy(body, 0, block, 12, bodyRead);
                                readLength = bodyRead + 12;
                            } else {
                                readLength = 12;
                            }
                            getRecord().setHeaderLength(12);
                            getRecord().setPendingBytes(0);
                        } else if (currentIndex != 12) {
                            int maxLength = Math.min(blockLength, chunk.getRemaining());
                            readLength = chunk.read(block, maxLength);
                        } else {
                            // At device index 12 the read is blockSize - 12 bytes long, placed at
                            // the start of block, and pending bytes are cleared.
                            readLength = chunk.read(block, blockSize - 12);
                            getRecord().setPendingBytes(0);
                        }
                        ErrorLog.warnIf(logEnabled, String.format(locale,
                                StringTable.decode(-891869496, new byte[]{}, -278588577, false),
                                Integer.valueOf(readLength)));
                        // readLength is cut to the record's bytes left so nothing past its end is
                        // sent. Example: 200 bytes read with 150 left sends only 150.
                        if (getRecord().getBytesLeft() < readLength) {
                            readLength = getRecord().getBytesLeft();
                            ErrorLog.errorIf(logEnabled, StringTable.decode(-1515092223, new byte[]{}, -337089189,
                                    -557427215, false) + readLength);
                        }
                    } catch (IOException e) {
                        // An IOException from the chunk becomes ProtocolException2 with code 257,
                        // the same code used below when data ends before the record is finished.
                        throw new ProtocolException2(StringTable.decode(new byte[]{}, 360087191, 2139722723,
                                -305953912, 825782224, false), 257);
                    }
                    if (traceEnabled) {
                        ErrorLog.debug(getRecord().toString());
                    }
                    // A read of zero or fewer bytes is an error unless the record is finished; a
                    // finished record jumps back to the outer loop's test of finished.
                    if (readLength <= 0) {
                        if (!getRecord().isFinished()) {
                            StringBuilder builder = new StringBuilder();
                            String message = StringTable.decode(new byte[]{}, 782830234, 1967368653, false);
                            ErrorLog.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                                    (StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.SB_APPEND,
                                    new Object[]{message}), ReflectiveInvoker.SB_APPEND_INT,
                                    new Object[]{readLength}), ReflectiveInvoker.SB_TO_STRING, new Object[0]));
                            throw new ProtocolException2(StringTable.decode(new byte[]{}, 360087191, 2139722723,
                                    -305953912, 825782224, false), 257);
                        }
                        ErrorLog.warnIf(logEnabled, StringTable.decode(-1749343410, 1067306167, 1747468727,
                                new byte[]{}, 478927491, false));
                        continue nextBlock;
                    }
                    // sent collects the bytes as written for the acknowledgement; it is a fresh
                    // blockLength-sized array on every attempt.
                    byte[] sent = new byte[blockLength];
                    int maxPacket = packetLength;
                    byte[] packet = new byte[maxPacket];
                    int sendLength;
                    // Splits readLength into packets of at most packetLength bytes. Example:
                    // readLength 500 with packetLength 180 gives writes of 180, 180 and 140 bytes
                    // at offsets 0, 180 and 360.
                    for (int offset = 0; offset < readLength; offset += sendLength) {
                        Integer boxedLength = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.MATH_MIN,
                                new Object[]{maxPacket, readLength - offset});
                        sendLength = boxedLength;
                        ReflectiveInvoker.invoke(null, ReflectiveInvoker.ARRAYCOPY,
                                new Object[]{block, offset, packet, zero, boxedLength});
                        // Encrypted sessions encrypt each packet in place, 16 bytes at a time from
                        // its start. A tail shorter than 16 is logged when tracing is on and left
                        // as read, and because the mode is tested after each group, mode 0
                        // encrypts only the first 16 bytes. Example: a 40-byte packet in a nonzero
                        // mode has bytes 0 to 31 encrypted and 32 to 39 left as read.
                        if (getSession().isEncrypted()) {
                            int position = 0;
                            do {
                                if (position >= sendLength) {
                                    break;
                                }
                                Integer remaining = (Integer) ReflectiveInvoker.invoke(null,
                                        ReflectiveInvoker.MATH_MIN, new Object[]{sendLength - position, 16});
                                if (remaining.intValue() < 16) {
                                    boolean trace = traceEnabled;
                                    StringBuilder builder = new StringBuilder();
                                    String message = StringTable.decode(-71899564, -1643510034, 680519524,
                                            new byte[]{}, 1479556508, false);
                                    ErrorLog.warnIf(trace, (String) ReflectiveInvoker.invoke(
                                            (StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker
                                            .invoke(builder, ReflectiveInvoker.SB_APPEND, new Object[]{message}),
                                            ReflectiveInvoker.SB_APPEND_INT, new Object[]{remaining}),
                                            ReflectiveInvoker.SB_TO_STRING, new Object[0]));
                                    break;
                                }
                                byte[] encrypted = CryptoUtil.encryptBlock(packet, position, 16);
                                ReflectiveInvoker.invoke(null, ReflectiveInvoker.ARRAYCOPY,
                                        new Object[]{encrypted, zero, packet, position, 16});
                                position += 16;
                            } while (getSession().getEncryptionMode() != 0);
                        }
                        // The bytes as written, encrypted or not, are copied into sent at the same
                        // offset, so the acknowledgement CRC covers what was sent; throttle runs
                        // after every packet.
                        writePacket(gatt, characteristic, packet, sendLength, false);
                        ReflectiveInvoker.invoke(null, ReflectiveInvoker.ARRAYCOPY,
                                new Object[]{packet, zero, sent, offset, boxedLength});
                        throttle();
                    }
                    // The whole block is acknowledged once, after all its packets. A rejection
                    // rewinds the record by readLength so the same bytes are read again, and the
                    // next pass reseeks because failures is above 0; acceptance clears failures
                    // and moves on to the next block.
                    boolean accepted = verifyBlockResponse(sent, readLength);
                    if (!accepted) {
                        getRecord().movePosition(0 - readLength);
                        failures++;
                        StringBuilder builder = new StringBuilder();
                        String message = StringTable.decode(new byte[]{}, 826466920, 1142116711, false);
                        ErrorLog.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                                (StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.SB_APPEND,
                                new Object[]{message}), ReflectiveInvoker.SB_APPEND_INT, new Object[]{failures}),
                                ReflectiveInvoker.SB_TO_STRING, new Object[0]));
                    } else {
                        failures = 0;
                    }
                    // Three rejections in a row leave the inner loop for the throw with code 275;
                    // an accepted block in between starts the count again.
                    if (failures >= 3) {
                        break;
                    }
                    if (accepted) {
                        continue nextBlock;
                    }
                }
                // The message is built from the failure count and the limit 3 before code 275 is
                // raised.
                StringBuilder builder = new StringBuilder();
                String message = StringTable.decode(new byte[]{}, 1273911945, 481850805, false);
                int append = ReflectiveInvoker.SB_APPEND;
                StringBuilder withMessage = (StringBuilder) ReflectiveInvoker.invoke(builder, append,
                        new Object[]{message});
                int appendInt = ReflectiveInvoker.SB_APPEND_INT;
                ErrorLog.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                        (StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withMessage,
                        appendInt, new Object[]{failures}), append, new Object[]{}), appendInt, new Object[]{3}),
                        ReflectiveInvoker.SB_TO_STRING, new Object[0]));
                throw new ProtocolException2(StringTable.decode(2076546640, -1254243341, new byte[]{}, -2040785414,
                        676998647, false), 275);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads the info characteristic into the session and copies the session's height into this
     * task. A missing characteristic returns the table's failure result without reading, and a
     * null value is raised as code 270.
     */
    public boolean readDeviceInfo() {
        try {
            BluetoothGattCharacteristic characteristic = infoCharacteristic;
            boolean read = true;
            if (characteristic == null) {
                return Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false))
                        <= 1 ? false : read;
            }
            if (logEnabled) {
                ErrorLog.error(StringTable.decode(new byte[]{}, -769062615, -1217877010, 1626750021, 1686184331,
                        false));
            }
            byte[] value = readLastValueFrom(infoCharacteristic);
            if (value == null) {
                if (logEnabled) {
                    ErrorLog.error(StringTable.decode(514596987, -543982465, new byte[]{}, -379775171, false));
                }
                throw new ProtocolException2(StringTable.decode(new byte[]{}, 1259517782, 1006509705, false), 270);
            }
            getSession().setDeviceInfo(value);
            // The height is read from the session after setDeviceInfo, so it reflects whatever
            // that call leaves in the session.
            setHeight(getSession().height);
            return Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675, -1547630902, 1046080187, 714527630,
                    false)) <= 0 ? false : read;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Streams the given PagedChunkStream frame by frame with no acknowledgement per frame, unlike
     * writeBlocksWithAck. Each pass checks aborted, brackets the frame with onFrameStart and
     * onFrameEnd, reads up to frameSize bytes, encrypts whole 16-byte groups when the session is
     * encrypted, writes the frame and throttles. A read of zero or fewer bytes ends the method
     * when the record is finished and otherwise raises code 257.
     */
    public void writeStream(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                            PagedChunkStream stream) {
        try {
            onTransferStart();
            lastStatus = Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                    false)) > 1 ? 1 : 0;
            finished = Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                    false)) > 1;
            int size = frameSize;
            // One frame buffer of frameSize bytes is reused for every frame, so a short read
            // leaves older bytes beyond frameLength in it.
            byte[] frame = new byte[size];
            while (!finished) {
                if (aborted) {
                    throw new ProtocolException2(StringTable.decode(914472179, 909356780, -935014092, -81091533,
                            new byte[]{}, false), 4128);
                }
                onFrameStart();
                if (logEnabled) {
                    ErrorLog.error(getRecord().toString());
                }
                int frameLength;
                try {
                    // At record position 0 the frame is the 12-byte header followed by frameSize -
                    // 12 body bytes. frameLength is set to frameSize whatever the body read
                    // returned, so a short body leaves zeros from the new body array in the frame.
                    if (getRecord().getPosition() != 0) {
                        frameLength = stream.read(frame, size);
                    } else {
                        // The first frame starts with the 12-byte stream header
                        int firstSize = frameSize;
                        byte[] body = new byte[firstSize];
                        stream.read(body, firstSize - 12);
                        System.arraycopy(stream.getHeader(),
                                Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                                false)) > 1 ? 1 : 0, frame,
                                Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                                false)) > 1 ? 1 : 0, 12);
                        int bodyOffset = Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{},
                                1349951406, false)) > 1 ? 1 : 0;
                        System.arraycopy(body, bodyOffset, frame, 12, frameSize - 12);
                        frameLength = frameSize;
                    }
                    // When fewer than frameSize bytes are left, frameLength becomes the bytes
                    // left, whatever the read returned. Example: 64-byte frames with 20 bytes left
                    // send 20.
                    if (getRecord().getBytesLeft() < frameSize) {
                        ErrorLog.error(StringTable.decode(1195471024, new byte[]{}, -232156803, false));
                        frameLength = getRecord().getBytesLeft();
                    }
                    if (frameLength <= 0) {
                        if (!getRecord().isFinished()) {
                            ErrorLog.warn(StringTable.decode(new byte[]{}, 782830234, 1967368653, false)
                                    + frameLength);
                            throw new ProtocolException2(StringTable.decode(new byte[]{}, 360087191, 2139722723,
                                    -305953912, 825782224, false), 257);
                        }
                        ErrorLog.debug(StringTable.decode(-1749343410, 1067306167, 1747468727, new byte[]{},
                                478927491, false));
                        return;
                    }
                    // Encryption works in place on whole 16-byte groups from the frame start; a
                    // tail under 16 bytes stays as read, and mode 0 stops after the first group.
                    // Example: frameLength 40 encrypts the groups at offsets 0 and 16 and leaves
                    // bytes 32 to 39.
                    if (getSession().isEncrypted()) {
                        for (int remaining = frameLength; remaining > 0; remaining -= 16) {
                            if (remaining >= 16) {
                                int offset = frameLength - remaining;
                                System.arraycopy(CryptoUtil.encryptBlock(frame, offset, 16),
                                        Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{},
                                        1349951406, false)) > 1 ? 1 : 0, frame, offset, 16);
                                if (getSession().getEncryptionMode() == 0) {
                                    break;
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    throw new ProtocolException2(StringTable.decode(new byte[]{}, 360087191, 2139722723, -305953912,
                            825782224, false), 257);
                }
                // Each frame is written with a table-chosen flag, and throttle then paces the next
                // write.
                writePacket(gatt, characteristic, frame, frameLength,
                        Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false))
                        > 1);
                throttle();
                onFrameEnd();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decides whether an advertisement matches this session: the manufacturer data under
     * settings().getCode() must equal the session key byte for byte, and when the record lists
     * service UUIDs, one of them must be the UUID parsed from a table string. A null record or
     * missing manufacturer data returns the table's failure result; a record with no service UUID
     * list matches on the key alone.
     */
    public boolean matchScanResult(ScanRecord2 scanRecord) {
        try {
            boolean matched = true;
            if (scanRecord == null) {
                ErrorLog.warnIf(logEnabled, StringTable.decode(291064881, 1240168786, -2053389052, 770552880,
                        new byte[]{}, false));
                return Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false))
                        <= 1 ? false : matched;
            }

            // The record is always logged; with tracing on, the manufacturer data and the session
            // key are also logged in hex before the comparison.
            ErrorLog.error(scanRecord.toString());
            byte[] manufacturerData = scanRecord.getManufacturerDataById(this.settings().getCode());
            if (manufacturerData == null) {
                return Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false))
                        <= 1 ? false : matched;
            }

            boolean traceData = traceEnabled;
            StringBuilder builder = new StringBuilder();
            String dataPrefix = StringTable.decode(105744908, 294666392, new byte[]{}, false);
            int append = ReflectiveInvoker.SB_APPEND;
            Object[] prefixArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675,
                    -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0];
            prefixArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                    false)) > 1 ? 1 : 0] = dataPrefix;
            StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder, append, prefixArgs);
            String dataHex = HexUtils.bytesToHexString(manufacturerData);
            Object[] dataArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675,
                    -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0];
            dataArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                    false)) > 1 ? 1 : 0] = dataHex;
            StringBuilder withData = (StringBuilder) ReflectiveInvoker.invoke(withPrefix, append, dataArgs);
            int toString = ReflectiveInvoker.SB_TO_STRING;
            ErrorLog.errorIf(traceData, (String) ReflectiveInvoker.invoke(withData, toString,
                    new Object[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                    false)) > 1 ? 1 : 0]));
            boolean traceKey = traceEnabled;
            StringBuilder keyBuilder = new StringBuilder();
            String keyPrefix = StringTable.decode(1481908122, 834571513, -512244425, new byte[]{}, false);
            Object[] keyPrefixArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675,
                    -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0];
            keyPrefixArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                    false)) > 1 ? 1 : 0] = keyPrefix;
            StringBuilder withKeyPrefix = (StringBuilder) ReflectiveInvoker.invoke(keyBuilder, append, keyPrefixArgs);
            String keyHex = HexUtils.bytesToHexString(this.getSession().getSessionKey());
            Object[] keyArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675,
                    -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0];
            keyArgs[0] = keyHex;
            ErrorLog.errorIf(traceKey, (String) ReflectiveInvoker.invoke(
                    (StringBuilder) ReflectiveInvoker.invoke(withKeyPrefix, append, keyArgs), toString,
                    new Object[0]));

            byte[] sessionKey = this.getSession().getSessionKey();
            // The comparison goes through MethodInvoker's array-equals handle; a mismatch returns
            // false at once without looking at the service UUIDs.
            boolean result = (Boolean) MethodInvoker.invoke(null, MethodInvoker.ARRAYS_EQUALS,
                    new Object[]{manufacturerData, sessionKey});
            if (!result) {
                ErrorLog.errorIf(traceEnabled, StringTable.decode(new byte[]{}, -639613374, 907987566, -43888060,
                        false));
                return false;
            }

            // A present list replaces the key result with the contains test, so an empty list
            // yields false even when the key matched.
            List serviceUuids = scanRecord.getServiceUuids();
            if (serviceUuids != null) {
                String serviceUuid = StringTable.decode(932557821, 330615600, new byte[]{}, 850794196, false);
                ParcelUuid parcelUuid = (ParcelUuid) MethodInvoker.invoke(null, MethodInvoker.PARCEL_UUID_FROM_STRING,
                        new Object[]{serviceUuid});
                result = (Boolean) ReflectiveInvoker.invoke(serviceUuids, ReflectiveInvoker.LIST_CONTAINS,
                        new Object[]{parcelUuid});
            }

            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets progress from the session's pending-transfer flag. Only when a transfer is pending is
     * tryEnableNotify called, and its result picks between two table-chosen outcomes; with nothing
     * pending a third table outcome applies. Each outcome maps to 1 or 0. An aborted task throws
     * code 4128 before touching the device.
     */
    public void updateStatus() {
        try {
            if (aborted) {
                throw new ProtocolException2(StringTable.decode(914472179, 909356780, -935014092, -81091533,
                        new byte[]{}, false), 4128);
            }

            boolean logging = logEnabled;
            StringBuilder builder = new StringBuilder();
            String prefix = StringTable.decode(1209516413, new byte[]{}, -84533926, -1984675272, -480208582, false);
            int append = ReflectiveInvoker.SB_APPEND;
            Object[] prefixArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675,
                    -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0];
            prefixArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                    false)) > 1 ? 1 : 0] = prefix;
            StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder, append, prefixArgs);
            // hasPendingTransfer is called twice, once for this log line and once for the decision
            // below, so the logged flag and the branch taken come from separate calls.
            boolean pending = getSession().hasPendingTransfer();
            int appendBoolean = ReflectiveInvoker.SB_APPEND_BOOLEAN;
            Object[] pendingArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675,
                    -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0];
            pendingArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                    false)) > 1 ? 1 : 0] = pending;
            StringBuilder withPending = (StringBuilder) ReflectiveInvoker.invoke(withPrefix, appendBoolean,
                    pendingArgs);
            int toString = ReflectiveInvoker.SB_TO_STRING;
            ErrorLog.warnIf(logging, (String) ReflectiveInvoker.invoke(withPending, toString,
                    new Object[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                    false)) > 1 ? 1 : 0]));

            // tryEnableNotify writes to the device and waits for a reply, so this assignment can
            // block and can throw a GattException from its write.
            this.progress = (this.getSession().hasPendingTransfer()
                    ? this.tryEnableNotify()
                    ? Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675, -1547630902, 1046080187,
                    714527630, false)) > 0
                    : Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false)) > 1
                    : Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false)) > 1)
                    ? 1 : 0;

            boolean trace = traceEnabled;
            StringBuilder progressBuilder = new StringBuilder();
            String progressPrefix = StringTable.decode(-59942430, new byte[]{}, 1234754172, 2056225411, -1872670133,
                    false);
            Object[] progressPrefixArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675,
                    -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0];
            progressPrefixArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                    false)) > 1 ? 1 : 0] = progressPrefix;
            StringBuilder withProgressPrefix = (StringBuilder) ReflectiveInvoker.invoke(progressBuilder, append,
                    progressPrefixArgs);
            int currentProgress = this.progress;
            ErrorLog.errorIf(trace, (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                    withProgressPrefix, ReflectiveInvoker.SB_APPEND_INT, new Object[]{currentProgress}), toString,
                    new Object[0]));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Adds up the bytes remaining for the record's type and reports true when that total plus
     * reportSize exceeds actual, false otherwise. A record of type 0 returns at once instead: one
     * table result when stream is non-null with another type, a second one otherwise.
     */
    public boolean isSegmentComplete(PagedChunkStream stream, PagedChunkStream record, int position, int reportSize,
                                     int actual) {
        try {
            int type = record.type;
            boolean complete = true;
            if (type == 0) {
                if (stream != null && stream.type != type) {
                    return Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675, -1547630902, 1046080187,
                            714527630, false)) <= 0 ? false : complete;
                }
                return Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false))
                        <= 1 ? false : complete;
            }

            int total;
            // total starts at 0 or 1 by table. It becomes record.getRemaining() when the record's
            // type equals the table's 0 or 1 or hasMatchingPage is false; the page sum is taken
            // only when position is a valid index into pages, and otherwise total keeps its
            // starting value.
            if (Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406, false)) > 1) {
                total = 1;
            } else {
                total = 0;
            }
            // Consecutive pages of the same type are counted together
            if (type == (Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675, -1547630902, 1046080187,
                    714527630, false)) > 0 ? 1 : 0) || !this.hasMatchingPage()) {
                total = record.getRemaining();
            } else if (position >= 0 && position < ((Integer) ReflectiveInvoker.invoke(pages, ReflectiveInvoker.SIZE,
                    new Object[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                    false)) > 1 ? 1 : 0])).intValue()) {
                // Summing starts at position and stops at the first page of another type or at the
                // end of the list. Example: pages of types 2, 2, 3 from position 0 with 50 and 30
                // remaining add 80 to the starting value.
                for (; position < ((Integer) ReflectiveInvoker.invoke(pages, ReflectiveInvoker.SIZE,
                        new Object[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{},
                        1349951406, false)) > 1 ? 1 : 0])).intValue(); position++) {
                    List<PagedChunkStream> pageList = pages;
                    int get = ReflectiveInvoker.LIST_GET;
                    Object[] getArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675,
                            -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0];
                    getArgs[Integer.parseInt(StringTable.decode(-1520842806, -189226707, new byte[]{}, 1349951406,
                            false)) > 1 ? 1 : 0] = position;
                    PagedChunkStream page = (PagedChunkStream) ReflectiveInvoker.invoke(pageList, get, getArgs);
                    if (page.type != record.type) {
                        break;
                    }
                    total += page.getRemaining();
                }
            }

            boolean logging = logEnabled;
            Object[] formatArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{}, 810539775, -438744973,
                    false)) > 2 ? 3 : 2];
            int valueOfInt = ReflectiveInvoker.INTEGER_VALUE_OF;
            Object[] totalArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{}, -1737699675,
                    -1547630902, 1046080187, 714527630, false)) > 0 ? 1 : 0];
            totalArgs[0] = total;
            formatArgs[0] = (Integer) ReflectiveInvoker.invoke(null, valueOfInt, totalArgs);
            formatArgs[1] = (Integer) ReflectiveInvoker.invoke(null, valueOfInt, new Object[]{reportSize});
            formatArgs[2] = (Integer) ReflectiveInvoker.invoke(null, valueOfInt, new Object[]{actual});
            String format = StringTable.decode(1380779600, -183488663, new byte[]{}, 227433441, false);
            ErrorLog.errorIf(logging, (String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT_LOCALE,
                    new Object[]{Locale.US, format, formatArgs}));
            // Example: total 100 and reportSize 20 against actual 150 give 120, which is at most
            // 150, so false; against actual 110 the result is true.
            return total + reportSize <= actual ? false : complete;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so callers need no throws clause. The
        // cast is unchecked and erased, so the original Throwable is thrown unchanged, and the
        // RuntimeException return type lets callers write throw rethrow(thrown) to end the branch.
        throw (T) thrown;
    }
}
