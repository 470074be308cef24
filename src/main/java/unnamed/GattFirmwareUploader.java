/*
 * Drives a paged data transfer to a BLE device over GATT, building on GattSession. start()
 * validates state and hands off to runTransferLoop(), which walks pages. For each page,
 * prepareTransfer() selects the page and, when the session is not resumable, initTransfer() loads
 * the control characteristic into the parser. transferStep() then picks a mode and dispatches to
 * one of the chunk-streaming methods, which write chunks to the data characteristic and move the
 * shared session buffer forward. Inherited fields such as pageIndex, bytesDone, mode, rangeEnd,
 * finished and aborted carry progress between these methods. Failures are thrown as
 * ProtocolException2 or caught as GattException, and their status codes are handed to finish() or
 * failWith().
 */
package unnamed;

import app.core.StringTable;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import java.io.IOException;
import java.util.Locale;

public class GattFirmwareUploader extends GattSession {

    /**
     * Passes every dependency straight to GattSession; this class declares no fields of its own
     * and works only on inherited state.
     */
    public GattFirmwareUploader(Context context, CaptureSettings captureSettings, StateObserver observer) {
        super(context, captureSettings, observer);
    }

    @Override
    public void start() {
        // The outer Throwable catch rethrows through sneakyThrow, so checked exceptions from the
        // session escape even though start() declares none.
        try {
            // fallbackError is used by the catch below only when the StringTable comparison there
            // selects it instead of 0.
            int fallbackError = 1;
            super.start();
            try {
                // A nonzero code from validateState stops before any transfer. Because the return
                // leaves the whole method, the debug log and the 525 check below are skipped as
                // well.
                int error = validateState();
                if (error != 0) { failWith(error); return; }
                // The boolean returned by the loop is ignored; startStream is called with
                // currentStream whatever the loop returned.
                runTransferLoop();
                startStream(currentStream);
            } catch (Exception e) {
                // The message is read through ReflectiveInvoker; the argument array has length 0
                // or 1 depending on the lookup comparison.
                String msg = (String) ReflectiveInvoker.invoke(e, ReflectiveInvoker.ID_GET_MESSAGE,
                        new Object[Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false)) > 1 ? 1 : 0]);
                Logger3.warn(msg);
                // The failure status is either 0 or fallbackError (1), chosen by the same lookup
                // comparison used above.
                failWith(Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false)) <= 1 ? 0 : fallbackError);
            }

            if (this.debug) {
                Logger3.info(StringTable.lookupLabel(new byte[]{}, -1454017098, 1053081862, 2032141078, 1851868660, false));
            }
            // This check runs after both the normal and the exception path: a recorded errorCode
            // of 525 moves the session to state 259.
            if (this.errorCode == 525) {
                setState(259);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Repeats transferStep page by page until no page remains, a step is refused, prepareTransfer
     * fails, or a GattException ends the session. Most exits return a flag taken from a
     * StringTable comparison. The GattException path and the post-pause exit instead return the
     * current value of the local `compressed`.
     */
    public final boolean runTransferLoop() {
        try {
            // State 514 marks the loop as running, and pageIndex restarts from nextPageIndex
            // rather than from where an earlier call stopped.
            setState(514);
            this.pageIndex = this.nextPageIndex;
            this.retrying = (Integer.parseInt(StringTable.lookupCount(new byte[]{}, 474855313, -2011924085, 30864861, false))) > 0;
            boolean compressed = (Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false))) > 1;

            while (true) {
                // Running out of pages is the normal exit: the session is finished with status
                // 4128 and a lookup-derived flag.
                if (!hasNextPage()) {
                    finish(4128, (Integer.parseInt(StringTable.lookupCount(new byte[]{}, 474855313, -2011924085, 30864861, false))) > 0);
                    return (Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false))) > 1;
                }
                try {
                    // A false result here means no stream was available; prepareTransfer has
                    // already reported status 4097, and the break goes to the final return.
                    if (!prepareTransfer()) break;
                    // transferStep returns false only on its checkState path; the loop then ends
                    // without finishing the session.
                    if (!transferStep()) {
                        return (Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false))) > 1;
                    }
                    // bytesDone sums what each step left available in the buffer. For example,
                    // steps of 4096 and 1024 give 5120, which becomes the buffer count once the
                    // end is reached.
                    this.bytesDone += getBuffer().getAvailable();
                    if (getBuffer().isEnd()) {
                        Logger3.info(StringTable.lookupText(1261408263, new byte[]{}, 1121520955, false));
                        getBuffer().setCount(this.bytesDone);
                        // Outside write mode the state becomes 523. In write mode the deadline is
                        // checked and a mode request is sent before state 258.
                        if (!this.writeMode) {
                            setState(523);
                        } else {
                            checkDeadline();
                            sendModeRequest();
                            setState(258);
                        }
                        // `compressed` is reassigned only when the buffer reached its end, and the
                        // check after the pause uses it to decide whether another iteration
                        // follows.
                        compressed = (Integer.parseInt(StringTable.lookupCount(new byte[]{}, 474855313, -2011924085, 30864861, false))) > 0;
                    } else {
                        Logger3.error(StringTable.lookupMessage(-1324958395, 1850795588, -110581112, new byte[]{}, false));
                        // The parser step selects the recovery. One value (1 or 0 by lookup)
                        // restarts from nextPageIndex with bytesDone reset. Step 3 with a pending
                        // stream tries to resume instead.
                        int step = getParser().getStep();
                        if (step == ((Integer.parseInt(StringTable.lookupCount(new byte[]{}, 474855313, -2011924085, 30864861, false))) > 0 ? 1 : 0)) {
                            this.pageIndex = this.nextPageIndex;
                            this.retrying = (Integer.parseInt(StringTable.lookupCount(new byte[]{}, 474855313, -2011924085, 30864861, false))) > 0;
                            this.bytesDone = (Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false))) > 1 ? 1 : 0;
                            checkDeadline();
                            sendModeRequest();
                            commit();
                        } else if (getParser().getStep() == 3 && this.pendingStream != null && canResume(this.pendingStream, this.bytesDone, getParser().blockIndex * 4096)) {
                            Logger3.info(StringTable.lookupText(-1632091451, new byte[]{}, -473245162, false));
                            this.retrying = true;
                            this.bytesDone = 0;
                            checkDeadline();
                            sendCommandByte((byte) 1);
                            commit();
                        }
                    }
                } catch (GattException ge) {
                    // The warning joins the text for errorCode, a separator from StringTable and
                    // the exception message, through chained reflective StringBuilder calls.
                    StringBuilder sb = new StringBuilder();
                    String errMsg = ErrorFormatter.describe(this.errorCode);
                    int appendId = ReflectiveInvoker.ID_APPEND;
                    Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(sb,
                            appendId, new Object[]{errMsg}), appendId,
                            new Object[]{StringTable.lookupText(1792784130, new byte[]{}, 2065733031, false)}), appendId,
                            new Object[]{(String) ReflectiveInvoker.invoke(ge, ReflectiveInvoker.ID_GET_MESSAGE, new Object[0])}),
                            ReflectiveInvoker.ID_TO_STRING, new Object[0]));
                    int status = ge.getStatus();
                    // Status 4128 finishes the session with the true flag and skips the
                    // disconnect.
                    if (status == 4128) {
                        finish(status, true);
                        return compressed;
                    }
                    // Any other status except 4097 and 265 disconnects before finishing with
                    // false.
                    if (status != 4097 && status != 265) {
                        sendDisconnect();
                    }
                    finish(status, false);
                    return compressed;
                }
                // A pause of 1000 separates iterations; the loop repeats only while `compressed`
                // is false.
                pause(1000L);
                if (!compressed) {
                    continue;
                }
                return compressed;
            }
            // Reached only through the break taken when prepareTransfer returns false.
            return (Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false))) > 1;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean completeTransfer(boolean commit) {
        try {
            boolean result = super.completeTransfer(commit);
            if (!result) {
                return (Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false))) > 1;
            }
            if (!(this.pendingCode == 515)) {
                if (this.debug) {
                    StringBuilder sb = new StringBuilder();
                    String conPrefix = StringTable.lookupText(475698647, new byte[]{}, -2047860982, false);
                    int appendId = ReflectiveInvoker.ID_APPEND;
                    Object[] prefixArgs = new Object[Integer.parseInt(StringTable.lookupCount(new byte[]{}, 474855313, -2011924085, 30864861, false)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false)) > 1 ? 1 : 0] = conPrefix;
                    StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(sb, appendId, prefixArgs);
                    int code = this.pendingCode;
                    int appendIntId = ReflectiveInvoker.ID_APPEND_INT;
                    Object[] codeArgs = new Object[Integer.parseInt(StringTable.lookupCount(new byte[]{}, 474855313, -2011924085, 30864861, false)) > 0 ? 1 : 0];
                    codeArgs[Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false)) > 1 ? 1 : 0] = code;
                    Logger3.info((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withPrefix, appendIntId, codeArgs),
                            ReflectiveInvoker.ID_TO_STRING,
                            new Object[Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false)) > 1 ? 1 : 0]));
                }
                // validatePage gets the configured retry count. A nonzero result is logged
                // together with errorCode and becomes the finish status with the true flag, so the
                // commit step below is skipped.
                int validationResult = validatePage(this.pageIndex, getSettings().getRetries());
                if (!(validationResult == 0)) {
                    StringBuilder sb2 = new StringBuilder();
                    String probeErrorPrefix = StringTable.lookupError(-1134999607, -860501762, 2107247009, 1061086510, new byte[]{}, false);
                    int appendId = ReflectiveInvoker.ID_APPEND;
                    Object[] prefixArgs = new Object[Integer.parseInt(StringTable.lookupCount(new byte[]{}, 474855313, -2011924085, 30864861, false)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false)) > 1 ? 1 : 0] = probeErrorPrefix;
                    StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(sb2, appendId, prefixArgs);
                    int appendIntId = ReflectiveInvoker.ID_APPEND_INT;
                    Object[] resultArgs = new Object[Integer.parseInt(StringTable.lookupCount(new byte[]{}, 474855313, -2011924085, 30864861, false)) > 0 ? 1 : 0];
                    resultArgs[Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false)) > 1 ? 1 : 0] = validationResult;
                    Logger3.verbose((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withPrefix,
                            appendIntId, resultArgs), appendId,
                            new Object[]{}), appendIntId, new Object[]{this.errorCode}),
                            ReflectiveInvoker.ID_TO_STRING, new Object[0]));
                    finish(validationResult, true);
                    return false;
                }
            }
            // A GattException from the mode request is logged and passed to failWith, but the
            // method still returns true afterwards.
            if (commit) {
                try {
                    if (false) {
                        throw (GattException) null;
                    }
                    checkDeadline();
                    sendModeRequest();
                    setState(258);
                } catch (GattException ge) {
                    Logger3.warn((String) ReflectiveInvoker.invoke(ge, ReflectiveInvoker.ID_GET_MESSAGE, new Object[0]));
                    failWith(ge.getStatus());
                }
            } else {
                // Without commit the link is disconnected and the session finished with status 274
                // and false.
                sendDisconnect();
                finish(274, false);
            }
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the transmit characteristic and feeds its bytes to the parser, which then supplies the
     * block size used for later chunking. initTransfer calls this before readCharacteristics.
     */
    public final boolean loadCharacteristic() {
        try {
            // A missing txCharacteristic is not treated as an error: the lookup-derived flag is
            // returned and the parser is left untouched.
            if (this.txCharacteristic == null) {
                return (Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false))) > 1;
            }
            if (this.debug) {
                Logger3.error(StringTable.lookupValue(-1541177209, -929043036, new byte[]{}, false));
            }
            byte[] blockData = readCharacteristic(this.txCharacteristic);
            // A null read result is fatal and raises ProtocolException2 with status 270.
            if (blockData == null) {
                Logger3.verbose(StringTable.lookupMessage(381250534, 773511778, 739411832, new byte[]{}, false));
                throw new ProtocolException2(StringTable.lookupError(-1010327377, 1429614959, -2035695199, 1784099070, new byte[]{}, false), 270);
            }
            getParser().setBitstream(blockData);
            // setBlockSize has to follow setBitstream, because blockSize is read from the parser
            // after it has taken the new data.
            setBlockSize(getParser().blockSize);
            return (Integer.parseInt(StringTable.lookupCount(new byte[]{}, 474855313, -2011924085, 30864861, false))) > 0;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends the stream in buffers of up to bufferLen bytes, each split into writes of at most
     * chunkSize bytes. After each buffer, acceptChunk is asked to confirm a checksum of the bytes
     * sent. A rejected buffer is rolled back in the session buffer and resent, and three
     * rejections of the same buffer abort with status 275. The loop runs until the `finished`
     * field becomes true; this method only clears it.
     */
    public final void streamWriteChunks(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, PagedChunkStream stream) {
        try {
            boolean debugEnabled = this.debug;
            Integer zero = 0;
            if (debugEnabled) {
                Locale locale = Locale.US;
                // The debug line formats chunkSize and bufferLen with Locale.US, so the numbers
                // are not localized.
                Object[] formatArgs = new Object[Integer.parseInt(StringTable.lookupValue(942394445, 1769360125, new byte[]{}, false)) > 3 ? 3 : 2];
                int chunk = this.chunkSize;
                int valueOfId = ReflectiveInvoker.ID_VALUE_OF;
                Object[] chunkArgs = new Object[Integer.parseInt(StringTable.lookupCount(new byte[]{}, 474855313, -2011924085, 30864861, false)) > 0 ? 1 : 0];
                chunkArgs[Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false)) > 1 ? 1 : 0] = chunk;
                Integer boxedChunk = (Integer) ReflectiveInvoker.invoke(null, valueOfId, chunkArgs);
                formatArgs[Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false)) > 1 ? 1 : 0] = boxedChunk;
                int bufferLength = this.bufferLen;
                Object[] bufferArgs = new Object[Integer.parseInt(StringTable.lookupCount(new byte[]{}, 474855313, -2011924085, 30864861, false)) > 0 ? 1 : 0];
                bufferArgs[Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false)) > 1 ? 1 : 0] = bufferLength;
                Integer boxedBuffer = (Integer) ReflectiveInvoker.invoke(null, valueOfId, bufferArgs);
                formatArgs[Integer.parseInt(StringTable.lookupCount(new byte[]{}, 474855313, -2011924085, 30864861, false)) > 0 ? 1 : 0] = boxedBuffer;
                String format = StringTable.lookupDetail(122037773, -898463977, new byte[]{}, 1932788997, 950302849, false);
                int formatId = ReflectiveInvoker.ID_FORMAT;
                Object[] invokeArgs = new Object[Integer.parseInt(StringTable.lookupText(-956793412, new byte[]{}, -511670505, false)) > 4 ? 4 : 3];
                invokeArgs[Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false)) > 1 ? 1 : 0] = locale;
                invokeArgs[Integer.parseInt(StringTable.lookupCount(new byte[]{}, 474855313, -2011924085, 30864861, false)) > 0 ? 1 : 0] = format;
                invokeArgs[2] = formatArgs;
                Logger3.info((String) ReflectiveInvoker.invoke(null, formatId, invokeArgs));
            }
            // Clearing finished first matters: the loop condition reads it, and a value left from
            // an earlier stream would skip all sending.
            this.lastStatus = 0;
            this.finished = false;
            int chunkLen = this.chunkSize;
            // chunkBuf is reused for every write, so each write is given the trimmed length rather
            // than the array length.
            byte[] chunkBuf = new byte[chunkLen];
            byte[] bufSnapshot = new byte[this.bufferLen];
            readLoop:
            while (!this.finished) {
                // Abort is checked once per buffer, not per chunk, and reports status 4128.
                if (this.aborted) {
                    throw new ProtocolException2(StringTable.lookupAbort(-1564388726, -1024018522, new byte[]{}, -30477307, false), 4128);
                }
                if (this.debug) {
                    Logger3.error(getBuffer().toString());
                }
                int available;
                try {
                    // The read is clamped to the room left in the session buffer; for example, 512
                    // bytes read with 300 remaining sends only 300.
                    available = stream.read(bufSnapshot);
                    if (getBuffer().remaining() < available) {
                        available = getBuffer().remaining();
                        if (this.debug) {
                            Logger3.info(StringTable.lookupNote(1161154210, new byte[]{}, 1599875299, 614433212, false) + available);
                        }
                    }
                } catch (IOException e) {
                    // An IOException from the stream becomes status 257, the same status used for
                    // other bad reads.
                    throw new ProtocolException2(StringTable.lookupError(1452566136, -1868413981, 933434726, -266571587, new byte[]{}, false), 257);
                }
                byte[] reassembled = new byte[this.bufferLen];
                int sendFail = 0;
                // Resend the whole block until it is accepted or too many attempts failed
                while (true) {
                    int offset;
                    int trimmed;
                    // Splits the buffer into chunks of at most chunkLen bytes: with available 50
                    // and chunkLen 20, the writes are 20, 20 and 10 bytes at offsets 0, 20 and 40.
                    for (offset = 0; offset < available; offset += trimmed) {
                        Integer boxedLen = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.ID_MIN, new Object[]{chunkLen, available - offset});
                        trimmed = boxedLen;
                        int arraycopyId = ReflectiveInvoker.ID_ARRAYCOPY;
                        ReflectiveInvoker.invoke(null, arraycopyId, new Object[]{bufSnapshot, offset, chunkBuf, zero, boxedLen});
                        // Once the parser reports finished, the first 16 bytes of any chunk at
                        // least that long are replaced by ByteArrays.copyRange of those bytes
                        // before sending.
                        if (getParser().isFinished() && trimmed >= 16) {
                            ReflectiveInvoker.invoke(null, arraycopyId, new Object[]{ByteArrays.copyRange(chunkBuf, 0, 16), zero, chunkBuf, zero, 16});
                        } else if (trimmed <= 0) {
                            StringBuilder sb = new StringBuilder();
                            String lengthPrefix = StringTable.lookupText(-1194629577, new byte[]{}, 1078798243, false);
                            Logger3.verbose((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(sb,
                                    ReflectiveInvoker.ID_APPEND, new Object[]{lengthPrefix}), ReflectiveInvoker.ID_APPEND_INT, new Object[]{boxedLen}),
                                    ReflectiveInvoker.ID_TO_STRING, new Object[0]));
                            throw new ProtocolException2(StringTable.lookupError(1452566136, -1868413981, 933434726, -266571587, new byte[]{}, false), 257);
                        }
                        ReflectiveInvoker.invoke(null, arraycopyId, new Object[]{chunkBuf, zero, reassembled, offset, boxedLen});
                        // Each chunk write is followed by one tick().
                        writeCharacteristicLogged(gatt, characteristic, chunkBuf, trimmed, false);
                        tick();
                    }
                    if (this.verboseLog) {
                        StringBuilder sb = new StringBuilder();
                        String sentPrefix = StringTable.lookupText(-999700911, new byte[]{}, -893628107, false);
                        int appendId = ReflectiveInvoker.ID_APPEND;
                        StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(sb, appendId, new Object[]{sentPrefix});
                        int appendIntId = ReflectiveInvoker.ID_APPEND_INT;
                        Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withPrefix,
                                appendIntId, new Object[]{offset}), appendId,
                                new Object[]{}), appendIntId, new Object[]{available}), ReflectiveInvoker.ID_TO_STRING,
                                new Object[0]));
                    }
                    // The checksum covers the whole buffer as read, bytes 0 to available, not
                    // individual chunks.
                    boolean accepted = acceptChunk(Checksums.compute(bufSnapshot, 0, available));
                    if (!accepted) {
                        // Moving the buffer back by available undoes the progress of the rejected
                        // pass before the same bytes are resent.
                        getBuffer().adjust(0 - available);
                        sendFail++;
                        StringBuilder sb = new StringBuilder();
                        String failPrefix = StringTable.lookupLabel(new byte[]{}, 1510100200, -2101289331, 193840919, -1073237461, false);
                        Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(sb,
                                ReflectiveInvoker.ID_APPEND, new Object[]{failPrefix}), ReflectiveInvoker.ID_APPEND_INT, new Object[]{sendFail}),
                                ReflectiveInvoker.ID_TO_STRING, new Object[0]));
                    }
                    setEnabled(accepted);
                    // Three rejections end the retry loop. An acceptance jumps straight to the
                    // next buffer, where sendFail starts again at 0.
                    if (sendFail >= 3) {
                        break;
                    }
                    if (accepted) {
                        continue readLoop;
                    }
                }
                // Reached only after three rejections: the count is logged against the limit 3,
                // then status 275 is thrown.
                StringBuilder sb = new StringBuilder();
                String abortPrefix = StringTable.lookupDetail(133806106, -74706950, new byte[]{}, 2076070157, 1213990775, false);
                int appendId = ReflectiveInvoker.ID_APPEND;
                StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(sb, appendId, new Object[]{abortPrefix});
                int appendIntId = ReflectiveInvoker.ID_APPEND_INT;
                Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withPrefix,
                        appendIntId, new Object[]{sendFail}), appendId,
                        new Object[]{}), appendIntId,
                        new Object[]{3}), ReflectiveInvoker.ID_TO_STRING, new Object[0]));
                throw new ProtocolException2(StringTable.lookupLabel(new byte[]{}, 86773572, -1181811001, 191683502, -1484447818, false), 275);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes the range from startOffset to rangeEnd. If the buffer does not then hold exactly
     * rangeEnd bytes, state is resynced and rangeEnd committed. Afterwards a nonempty buffer is
     * moved by 12 and the offset is set to 12, the same size as the header streamReadChunks puts
     * at the front of a fresh chunk.
     */
    public final void adjustOffset(int startOffset) {
        writeRange(startOffset, this.rangeEnd);
        if (getBuffer().getAvailable() != this.rangeEnd) {
            Logger3.errorIf(this.verboseLog, StringTable.lookupMessage(-130907707, -124593075, 703341324, new byte[]{}, false));
            syncState();
            commitRange(this.rangeEnd, (Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false))) > 1);
        }
        if (getBuffer().getAvailable() != 0) {
            getBuffer().adjust(12);
        }
        getBuffer().setOffset(12);
        if (this.debug) {
            Logger3.info(getBuffer().toString());
        }
    }

    /**
     * Fills chunkBuf from the stream each iteration, by an amount chosen from what the session
     * buffer reports available. It then writes the chunk and calls tick() and advanceBlock(). It
     * stops when finished becomes true and returns early when nothing is left but the buffer
     * hasMore. A failed read raises status 257, and an abort raises 4128.
     */
    public final void streamReadChunks(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, PagedChunkStream stream) {
        try {
            beginRead();
            // lastStatus and finished are set from the StringTable comparison before the loop
            // condition reads finished.
            this.lastStatus = Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false)) > 1 ? 1 : 0;
            this.finished = Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false)) > 1;
            byte[] chunkBuf = new byte[this.chunkSize];
            while (!this.finished) {
                if (this.aborted) {
                    throw new ProtocolException2(StringTable.lookupAbort(-1564388726, -1024018522, new byte[]{}, -30477307, false), 4128);
                }
                if (this.debug) {
                    Logger3.error(getBuffer().toString());
                }
                // prepareRead runs before the buffer is inspected; streamReadChunksLogged calls it
                // only after its debug dump.
                prepareRead();
                int available;
                try {
                    available = getBuffer().getAvailable();
                    // With nothing available a fresh chunk is built: the stream's 12-byte header
                    // goes first and chunkSize - 12 body bytes follow. A chunkSize of 244 gives 12
                    // + 232 bytes, and available becomes 244.
                    if (available == 0) {
                        int chunkLen = this.chunkSize;
                        byte[] body = new byte[chunkLen];
                        stream.readBytes(body, chunkLen - 12);
                        System.arraycopy(stream.getHeader(), Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false)) > 1 ? 1 : 0, chunkBuf, Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false)) > 1 ? 1 : 0, 12);
                        int bodyOffset = Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false)) > 1 ? 1 : 0;
                        System.arraycopy(body, bodyOffset, chunkBuf, 12, this.chunkSize - 12);
                        available = this.chunkSize;
                    } else if (!(available % 256 == 0 || !(available % 256 % 240 == 0))) {
                        available = stream.readBytes(chunkBuf, 16);
                    } else {
                        available = stream.readInto(chunkBuf);
                    }
                    // With room for less than a full chunk, available is replaced by the remaining
                    // room even if less was read: chunkSize 244 with 100 remaining sends 100
                    // bytes.
                    if (getBuffer().remaining() < this.chunkSize) {
                        if (this.debug) {
                            Logger3.error(StringTable.lookupDetail(-1258080808, 1410671254, new byte[]{}, -687355997, -633088429, false));
                        }
                        available = getBuffer().remaining();
                    }
                    // Nothing to send while the buffer still hasMore ends the method without
                    // error; otherwise it is a failure with status 257.
                    if (available <= 0) {
                        if (getBuffer().hasMore()) {
                            Logger3.detail(StringTable.lookupMessage(-2076229765, -1704715443, 1326836250, new byte[]{}, false));
                            return;
                        }
                        Logger3.verbose(StringTable.lookupPrefix(-1912967600, -783299517, 727231404, new byte[]{}, -280845737, false) + available);
                        throw new ProtocolException2(StringTable.lookupError(1452566136, -1868413981, 933434726, -266571587, new byte[]{}, false), 257);
                    }
                    if (getParser().isFinished()) {
                        // Transform each full 16-byte block in place
                        for (int remaining = available; remaining > 0; remaining -= 16) {
                            // Only whole 16-byte blocks are touched. With available 40, the blocks
                            // at offsets 0 and 16 are processed and the last 8 bytes are left
                            // alone. A parser version of 0 stops after the first block.
                            if (remaining >= 16) {
                                int blockOff = available - remaining;
                                System.arraycopy(ByteArrays.copyRange(chunkBuf, blockOff, 16), Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false)) > 1 ? 1 : 0, chunkBuf, blockOff, 16);
                                if (getParser().getVersion() == 0) {
                                    break;
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    throw new ProtocolException2(StringTable.lookupError(1452566136, -1868413981, 933434726, -266571587, new byte[]{}, false), 257);
                }
                // Each chunk is written with the lookup-derived flag, then tick() and
                // advanceBlock() record one chunk of progress.
                writeCharacteristicLogged(gatt, characteristic, chunkBuf, available, (Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false))) > 1);
                tick();
                advanceBlock();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs the same chunk loop as streamReadChunks and is used by transferStep when busLevel is
     * above 3 and the mode is not 1. It differs by logging on entry when debug is set, by dumping
     * the buffer after prepareRead, and by logging the short-buffer case whether or not debug is
     * set.
     */
    public final void streamReadChunksLogged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, PagedChunkStream stream) {
        try {
            Logger3.warnIf(this.debug, StringTable.lookupPrefix(-2094979275, 999477866, -1719184462, new byte[]{}, -267538199, false));
            beginRead();
            this.lastStatus = Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false)) > 1 ? 1 : 0;
            this.finished = Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false)) > 1;
            byte[] chunkBuf = new byte[this.chunkSize];
            while (!this.finished) {
                if (this.aborted) {
                    throw new ProtocolException2(StringTable.lookupAbort(-1564388726, -1024018522, new byte[]{}, -30477307, false), 4128);
                }
                prepareRead();
                if (this.debug) {
                    Logger3.error(getBuffer().toString());
                }
                int available;
                try {
                    available = getBuffer().getAvailable();
                    // A fresh chunk takes 12 header bytes from stream.getHeader() followed by
                    // chunkSize - 12 body bytes.
                    if (available == 0) {
                        int chunkLen = this.chunkSize;
                        byte[] body = new byte[chunkLen];
                        stream.readBytes(body, chunkLen - 12);
                        System.arraycopy(stream.getHeader(), Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false)) > 1 ? 1 : 0, chunkBuf, Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false)) > 1 ? 1 : 0, 12);
                        int bodyOffset = Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false)) > 1 ? 1 : 0;
                        System.arraycopy(body, bodyOffset, chunkBuf, 12, this.chunkSize - 12);
                        available = this.chunkSize;
                    } else if (!(available % 256 == 0 || !(available % 256 % 240 == 0))) {
                        available = stream.readBytes(chunkBuf, 16);
                    } else {
                        available = stream.readInto(chunkBuf);
                    }
                    // The amount is cut to the buffer's remaining room whenever less than a full
                    // chunk fits.
                    if (getBuffer().remaining() < this.chunkSize) {
                        Logger3.error(StringTable.lookupDetail(-1258080808, 1410671254, new byte[]{}, -687355997, -633088429, false));
                        available = getBuffer().remaining();
                    }
                    // As in streamReadChunks, hasMore turns an empty read into a quiet return
                    // instead of status 257.
                    if (available <= 0) {
                        if (getBuffer().hasMore()) {
                            Logger3.detail(StringTable.lookupMessage(-2076229765, -1704715443, 1326836250, new byte[]{}, false));
                            return;
                        }
                        Logger3.verbose(StringTable.lookupPrefix(-1912967600, -783299517, 727231404, new byte[]{}, -280845737, false) + available);
                        throw new ProtocolException2(StringTable.lookupError(1452566136, -1868413981, 933434726, -266571587, new byte[]{}, false), 257);
                    }
                    if (getParser().isFinished()) {
                        // Transform each full 16-byte block in place
                        for (int remaining = available; remaining > 0; remaining -= 16) {
                            // Blocks shorter than 16 bytes at the tail are skipped, and version 0
                            // stops after the first block.
                            if (remaining >= 16) {
                                int blockOff = available - remaining;
                                System.arraycopy(ByteArrays.copyRange(chunkBuf, blockOff, 16), Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false)) > 1 ? 1 : 0, chunkBuf, blockOff, 16);
                                if (getParser().getVersion() == 0) {
                                    break;
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    throw new ProtocolException2(StringTable.lookupError(1452566136, -1868413981, 933434726, -266571587, new byte[]{}, false), 257);
                }
                writeCharacteristicLogged(gatt, characteristic, chunkBuf, available, (Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false))) > 1);
                tick();
                advanceBlock();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Positions on pageIndex and checks the characteristics. It then runs the full initTransfer
     * when resumable is not set, or only skips the preamble when it is. The return value comes
     * from StringTable comparisons.
     */
    public final boolean prepareTransfer() {
        selectPage(this.pageIndex);
        checkCharacteristics();
        if (!this.resumable) {
            initTransfer();
        } else {
            skipPreamble();
        }
        // Without a current stream nothing can be sent, so status 4097 is reported and
        // runTransferLoop breaks out.
        if (this.currentStream == null) {
            failWith(4097);
            return (Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false))) > 1;
        }
        return (Integer.parseInt(StringTable.lookupCount(new byte[]{}, 474855313, -2011924085, 30864861, false))) > 0;
    }

    /**
     * Sets up a new transfer. It enters state 517, waits 1500 ms, creates a TransferQueue whose
     * second argument is 1 or 2 by lookup, loads the control characteristic into the parser, reads
     * the remaining characteristics and syncs state. resumable is set from a lookup at both the
     * start and the end, and it decides whether a later prepareTransfer takes the skipPreamble
     * path.
     */
    public final void initTransfer() {
        this.resumable = (Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false))) > 1;
        setState(517);
        pause(1500);
        this.queue = new TransferQueue(this.sessionContext, (Integer.parseInt(StringTable.lookupValue(942394445, 1769360125, new byte[]{}, false))) <= 1 ? 1 : 2);
        loadCharacteristic();
        readCharacteristics();
        if (this.debug) {
            Logger3.info(getParser().toString());
        }
        syncState();
        this.resumable = (Integer.parseInt(StringTable.lookupCount(new byte[]{}, 474855313, -2011924085, 30864861, false))) > 0;
        Logger3.info(StringTable.lookupCount(new byte[]{}, 1235915646, 1087258953, 6347703, false));
    }

    /**
     * Runs one page transfer. It settles the mode, resets the buffer and reads records, and sends
     * the key when rangeEnd is 0. It then dispatches to a write or read chunk loop chosen by
     * busLevel and mode, and finally advances the buffer and reports progress. It returns a
     * lookup-derived flag when checkState fails and true after a completed step; other failures
     * are thrown.
     */
    public final boolean transferStep() {
        try {
            if (!checkState()) {
                return (Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false))) > 1;
            }
            // The busLevel threshold is 3 or 4 depending on a lookup. At or below it, an enabled
            // timeout is slept first (seconds * 1000, so 2 becomes 2000), and chooseMode then
            // decides the mode.
            if (getParser().busLevel <= ((Integer.parseInt(StringTable.lookupText(-956793412, new byte[]{}, -511670505, false))) <= 4 ? 3 : 4)) {
                if (getSettings().isTimeoutEnabled()) {
                    pause(getSettings().getTimeoutSeconds() * 1000L);
                }
                this.mode = chooseMode();
                if (this.debug) {
                    StringBuilder sb = new StringBuilder();
                    String modePrefix = StringTable.lookupSuffix(new byte[]{}, 1997291790, -1740172733, false);
                    int appendId = ReflectiveInvoker.ID_APPEND;
                    Object[] prefixArgs = new Object[Integer.parseInt(StringTable.lookupCount(new byte[]{}, 474855313, -2011924085, 30864861, false)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false)) > 1 ? 1 : 0] = modePrefix;
                    StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(sb, appendId, prefixArgs);
                    int currentMode = this.mode;
                    int appendIntId = ReflectiveInvoker.ID_APPEND_INT;
                    Object[] modeArgs = new Object[Integer.parseInt(StringTable.lookupCount(new byte[]{}, 474855313, -2011924085, 30864861, false)) > 0 ? 1 : 0];
                    modeArgs[Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false)) > 1 ? 1 : 0] = currentMode;
                    Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withPrefix, appendIntId, modeArgs),
                            ReflectiveInvoker.ID_TO_STRING,
                            new Object[Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false)) > 1 ? 1 : 0]));
                }
                // switchMode runs when chooseMode returns the lookup-derived 1 or 0.
                if (this.mode == ((Integer.parseInt(StringTable.lookupCount(new byte[]{}, 474855313, -2011924085, 30864861, false))) > 0 ? 1 : 0)) {
                    switchMode();
                }
            } else {
                if (this.debug) {
                    StringBuilder sb = new StringBuilder();
                    String compressedPrefix = StringTable.lookupDetail(1591899256, -423990193, new byte[]{}, 1184983650, -56839741, false);
                    int appendId = ReflectiveInvoker.ID_APPEND;
                    Object[] prefixArgs = new Object[Integer.parseInt(StringTable.lookupCount(new byte[]{}, 474855313, -2011924085, 30864861, false)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringTable.lookupInt(1867882610, new byte[]{}, -2024440255, -1197026314, -33860167, false)) > 1 ? 1 : 0] = compressedPrefix;
                    StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(sb, appendId, prefixArgs);
                    boolean compressed = getParser().isCompressed();
                    Logger3.info((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withPrefix, ReflectiveInvoker.ID_APPEND_BOOLEAN,
                            new Object[]{compressed}), ReflectiveInvoker.ID_TO_STRING, new Object[0]));
                }
                // Above the threshold the mode follows compression: 0 for uncompressed data,
                // otherwise whatever initialize() returns.
                if (!getParser().isCompressed()) {
                    this.mode = 0;
                } else {
                    this.mode = initialize();
                }
                if (this.debug) {
                    StringBuilder sb = new StringBuilder();
                    String modePrefix = StringTable.lookupSuffix(new byte[]{}, 1997291790, -1740172733, false);
                    StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(sb, ReflectiveInvoker.ID_APPEND, new Object[]{modePrefix});
                    int currentMode = this.mode;
                    Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withPrefix, ReflectiveInvoker.ID_APPEND_INT,
                            new Object[]{currentMode}), ReflectiveInvoker.ID_TO_STRING, new Object[0]));
                }
            }
            // The buffer is reset first, so readRecords receives the position as it stands after
            // the reset.
            getBuffer().reset();
            readRecords(getBuffer().position());
            // Without the HDR setting, rangeEnd is forced to 0 and logged, which in turn triggers
            // sendEncryptedKey below.
            if (!getSettings().isHdr()) {
                this.rangeEnd = 0;
                int valueOfId = ReflectiveInvoker.ID_VALUE_OF;
                Object[] formatArgs = {(Integer) ReflectiveInvoker.invoke(null, valueOfId, new Object[]{0}),
                        (Integer) ReflectiveInvoker.invoke(null, valueOfId, new Object[]{this.rangeEnd})};
                String format = StringTable.lookupSuffix(new byte[]{}, -1729852772, -965358276, false);
                Logger3.info((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.ID_FORMAT, new Object[]{Locale.US, format, formatArgs}));
            }
            if (this.rangeEnd == 0) {
                sendEncryptedKey();
            }
            // If rangeEnd minus the 12-byte header already reaches the buffer limit, nothing is
            // streamed this step; for example, rangeEnd 4108 with limit 4096.
            if (this.rangeEnd - 12 >= getBuffer().getLimit()) {
                Logger3.info(StringTable.lookupInt(1206823925, new byte[]{}, -387670374, -1120817184, 1287255476, false));
            } else if (getParser().busLevel <= 3) {
                adjustOffset(getBuffer().position());
                if (this.mode == 1) {
                    streamWriteChunks(this.gatt, this.dataCharacteristic, this.currentStream);
                } else {
                    streamReadChunks(this.gatt, this.dataCharacteristic, this.currentStream);
                }
            } else {
                // For higher busLevel, processTransfer prepares the position, then readStream
                // handles mode 1 and streamReadChunksLogged handles the rest.
                processTransfer(getBuffer().position());
                if (this.mode == 1) {
                    readStream(this.gatt, this.dataCharacteristic, this.currentStream);
                } else {
                    streamReadChunksLogged(this.gatt, this.dataCharacteristic, this.currentStream);
                }
            }
            // After streaming, the buffer advances, a pause of 30 follows, and progress is
            // reported with the new position.
            getBuffer().advance();
            pause(30);
            reportProgress(getBuffer().position());
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(...) so the
        // compiler treats the path as ending.
        throw (T) thrown;
    }
}
