/*
 * Runs one Bluetooth transfer session on the calling thread. execute checks preconditions, drives
 * runLoop, and, when the parser reports a keyframe, finds the device again by scan and runs a
 * second loop before the stream is finished. runLoop repeats prepareStep and processFrame and
 * picks the command packet to send from the reader and parser state, pausing one second between
 * steps. sendRequests starts a scan and blocks on lock until onScanResult accepts a device, sets
 * responded and notifies. The methods share the base session's fields (state, offset, isReady,
 * initialized, targetAddress, result, responded), so the order in which they run decides what each
 * one sees.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Methods other than prepareStep pass any throwable through rethrow, so checked exceptions escape
 * as they are without being declared.
 */
public final class BluetoothSessionThread extends BluetoothSession {

    public BluetoothSessionThread(Context context, CaptureSettings settings, StateObserver callback) {
        super(context, settings, callback);
    }

    /**
     * Base setup runs first. A nonzero checkPreconditions result then ends the session with that
     * code as the error. Otherwise state moves from 514 through one or two transfer loops to an
     * end state of 258 or 523.
     */
    @Override
    public void execute() {
        try {
            int defaultError = 0;
            super.execute();

            try {
                int validation = checkPreconditions();
                if (validation != 0) {
                    setError(validation);
                    return;
                }

                setState(514);
                // targetAddress is reset to the configured address so that prepareStep in the
                // first loop bonds to it.
                targetAddress = address;

                isReady = Integer.parseInt(Texts.text(-863956562, -2105735300, new byte[]{}, false)) > 0;
                if (runLoop()) {
                    // A keyframe from the parser starts a second phase: a mode command, state 522,
                    // a rescan filtered by the settings' code and the parser's header, and then a
                    // second runLoop.
                    if (getParser().isKeyframe()) {
                        sendModeCommand();
                        setState(522);

                        Logger3.warnIf(debug, Texts.title(-183633028, new byte[]{}, -923067113, false));

                        List<ScanFilter2> filters = new ArrayList<>();
                        // The list holds a single filter. sendRequests blocks until onScanResult
                        // accepts a matching device or the wait ends, and it throws on failure,
                        // which lands in the catch below.
                        filters.add(new ScanFilter2.Builder().setCodeAndHeader(getSettings().getCode(), getParser().getHeader()).build());

                        ScanRequest request = newScanRequest();
                        request.setManufacturerData(filters);
                        sendRequests(request);

                        Logger3.info(Texts.title(758197933, new byte[]{}, 1776422126, false));
                        isReady = Integer.parseInt(Texts.text(-863956562, -2105735300, new byte[]{}, false)) > 0;
                        // initialized is reset from a parsed text value, and that value decides
                        // whether prepareStep in the second loop calls initConnection or
                        // resetConnection.
                        initialized = Integer.parseInt(Texts.text(-2080644032, 1919605167, new byte[]{}, false)) > 1;
                        offset = Integer.parseInt(Texts.text(-2080644032, 1919605167, new byte[]{}, false)) > 1 ? 1 : 0;

                        if (runLoop()) {
                            // modeRequired picks the end state: 258 after a final mode command,
                            // otherwise 523.
                            if (modeRequired) {
                                sendModeCommand();
                                setState(258);
                            } else {
                                setState(523);
                            }
                        }
                    }

                    else if (modeRequired) {
                        sendModeCommand();
                        setState(258);
                    }

                    else {
                        setState(523);
                    }
                }

                // finishStream runs whether runLoop returned true or false, but it is skipped when
                // an exception reaches the catch below.
                finishStream(stream);
            } catch (Exception e) {
                // Any exception from the steps above is logged by its message and turned into an
                // error code, chosen by a parsed value between 1 and defaultError.
                Logger3.error((String) Invoker.invoke(e, Invoker.GET_MESSAGE,
                        new Object[Integer.parseInt(Texts.text(-2080644032, 1919605167, new byte[]{}, false)) > 1 ? 1 : 0]));
                setError(Integer.parseInt(Texts.text(-2080644032, 1919605167, new byte[]{}, false)) > 1 ? 1 : defaultError);
            }

            // These steps run after both success and failure. A session that ends in state 525 is
            // moved to 259.
            Logger3.warnIf(debug, Texts.summary(137145309, 293300170, -1795092879, new byte[]{}, 274159567, false));
            tick();

            if (state == 525) {
                setState(259);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decides from the current state whether a scan result is the wanted device. In state 515 the
     * device address is compared with the configured address, and in 527 the parsed scan record
     * goes through matchesScanRecord. In any other state the state is logged and the result is
     * ignored.
     */
    @Override
    public void onScanResult(BleScanResult result) {
        try {
            BluetoothDevice device = result.getDevice();
            ScanRecord2 record = ScanRecord2.parseFromBytes(result.getScanRecord());
            boolean isMatching;

            if (state == 515) {
                boolean addressMatches = false;
                String expectedAddress = address;
                // With no configured address, addressMatches stays false.
                if (expectedAddress != null) {
                    String deviceAddress = (String) Invoker.invoke(device, Invoker.GET_ADDRESS,
                            new Object[Integer.parseInt(Texts.text(-2080644032, 1919605167, new byte[]{}, false)) > 1 ? 1 : 0]);
                    Object[] args = new Object[Integer.parseInt(Texts.text(-863956562, -2105735300, new byte[]{}, false)) > 0 ? 1 : 0];
                    args[Integer.parseInt(Texts.text(-2080644032, 1919605167, new byte[]{}, false)) > 1 ? 1 : 0] = deviceAddress;
                    addressMatches = (Boolean) Invoker.invoke(expectedAddress, Invoker.EQUALS, args);
                }

                // isMatching comes from a parsed text value in both branches, so addressMatches
                // only selects which value is used.
                if (addressMatches) {
                    isMatching = Integer.parseInt(Texts.text(-863956562, -2105735300, new byte[]{}, false)) > 0;
                } else {
                    isMatching = Integer.parseInt(Texts.text(-2080644032, 1919605167, new byte[]{}, false)) > 1;
                }
            }

            else if (state == 527) {
                isMatching = matchesScanRecord(record);
            }

            else {
                StringBuilder builder = new StringBuilder();
                String text = Texts.phrase(new byte[]{}, 832734557, -1941417742, false);
                StringBuilder withText = (StringBuilder) Invoker.invoke(builder, Invoker.APPEND, new Object[]{text});
                Logger3.info((String) Invoker.invoke((StringBuilder) Invoker.invoke(withText, Invoker.APPEND_INT,
                        new Object[]{state}), Invoker.TO_STRING, new Object[0]));
                return;
            }

            // On a match, the device's name and address become the session target that prepareStep
            // bonds to.
            if (isMatching) {
                name = result.getName();
                targetAddress = (String) Invoker.invoke(device, Invoker.GET_ADDRESS,
                        new Object[Integer.parseInt(Texts.text(-2080644032, 1919605167, new byte[]{}, false)) > 1 ? 1 : 0]);

                boolean logEnabled = debug;
                StringBuilder builder = new StringBuilder();
                String tag = Texts.tag(-1425211218, -1350344794, new byte[]{}, -544926923, -1377081496, false);
                Object[] tagArgs = new Object[Integer.parseInt(Texts.text(-863956562, -2105735300, new byte[]{}, false)) > 0 ? 1 : 0];
                tagArgs[Integer.parseInt(Texts.text(-2080644032, 1919605167, new byte[]{}, false)) > 1 ? 1 : 0] = tag;
                StringBuilder withTag = (StringBuilder) Invoker.invoke(builder, Invoker.APPEND, tagArgs);
                String deviceName = name;
                Object[] nameArgs = new Object[Integer.parseInt(Texts.text(-863956562, -2105735300, new byte[]{}, false)) > 0 ? 1 : 0];
                nameArgs[Integer.parseInt(Texts.text(-2080644032, 1919605167, new byte[]{}, false)) > 1 ? 1 : 0] = deviceName;
                Logger3.warnIf(logEnabled, (String) Invoker.invoke((StringBuilder) Invoker.invoke((StringBuilder) Invoker.invoke(
                        (StringBuilder) Invoker.invoke(withTag, Invoker.APPEND, nameArgs),
                        Invoker.APPEND, new Object[]{}),
                        Invoker.APPEND, new Object[]{targetAddress}),
                        Invoker.TO_STRING, new Object[0]));

                // The scan stops before the waiter is released, so no further results arrive while
                // sendRequests returns.
                stopScan();

                // responded is set and notifyAll is called inside the same monitor that
                // sendRequests waits on. A match that arrives before the wait begins is therefore
                // still seen through responded.
                synchronized (lock) {
                    responded = true;
                    lock.notifyAll();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs one transfer step per iteration until the session stops running, a step fails, the
     * reader reports more data, or the parser step finishes a block. Most exits return a value
     * derived from parsed text. A GattException is logged with the description of the current
     * state, mapped to a timer, and ends the loop with errorResult.
     */
    public final boolean runLoop() {
        try {
            boolean success = true;
            boolean errorResult = Integer.parseInt(Texts.text(-2080644032, 1919605167, new byte[]{}, false)) > 1;

            while (true) {
                // When the session is no longer running, timer 4128 is set with a parsed flag and
                // the loop returns.
                if (!isRunning()) {
                    setTimer(4128, Integer.parseInt(Texts.text(-863956562, -2105735300, new byte[]{}, false)) > 0);
                    return Integer.parseInt(Texts.text(-2080644032, 1919605167, new byte[]{}, false)) <= 1 ? false : success;
                }

                try {
                    // A false result from prepareStep or processFrame breaks the loop and falls
                    // through to the final return.
                    if (!prepareStep()) {
                        break;
                    }

                    if (!processFrame()) {
                        break;
                    }

                    // offset adds up the reader's pending bytes across iterations; for example,
                    // offset 0 with 200 pending bytes becomes 200. It is later passed to tryWrite
                    // or written back into the reader.
                    offset += getReader().pendingBytes();

                    // When the reader has more data, the current index is acknowledged, the
                    // running offset is stored in the reader, and the method returns without the
                    // one-second delay.
                    if (getReader().hasMore()) {
                        Logger3.info(Texts.text(1158597890, 172131477, new byte[]{}, false));
                        sendCommandPacket(getReader().currentIndex(), (byte) (Integer.parseInt(Texts.text(-863956562, -2105735300, new byte[]{}, false)) > 0 ? 1 : 0));
                        getReader().setOffset(offset);
                        return Integer.parseInt(Texts.text(-863956562, -2105735300, new byte[]{}, false)) <= 0 ? false : success;
                    }

                    Logger3.info(Texts.message(1046775471, 1256560034, new byte[]{}, 1227444511, false));

                    // The parser step selects the packet. A step equal to 1 or 0, as a parsed
                    // value decides, finishes the block with a mode command. Step 3 tries to write
                    // the pending chunk, and any other step sends the current index with flag 0.
                    int oldStep = getParser().getStep();
                    if (oldStep != (Integer.parseInt(Texts.text(-863956562, -2105735300, new byte[]{}, false)) > 0 ? 1 : 0)) {
                        if (getParser().getStep() == 3) {
                            PagedChunkStream chunk = pendingChunk;
                            // With no pending chunk, the current index is acknowledged with 1 and
                            // nothing is written.
                            if (chunk == null) {
                                sendCommandPacket(getReader().currentIndex(), (byte) 1);
                            } else if (tryWrite(chunk, offset, getParser().blockIndex * 4096)) {
                                sendCommandPacket(getReader().currentIndex(), (byte) 1);
                                Logger3.info(Texts.status(-1371768685, -337748603, 1500490264, -487015956, new byte[]{}, false));
                                isReady = true;
                                offset = 0;
                                sendSimpleCommand((byte) 1);
                                finishBlock();
                            } else {
                                int index = getReader().currentIndex();
                                sendCommandPacket(index, (byte) 0);
                            }
                        } else {
                            int index = getReader().currentIndex();
                            sendCommandPacket(index, (byte) 0);
                        }
                    } else {
                        sendCommandPacket(getReader().currentIndex(), (byte) (Integer.parseInt(Texts.text(-863956562, -2105735300, new byte[]{}, false)) > 0 ? 1 : 0));

                        // Finishing here resets targetAddress and offset before the mode command
                        // and finishBlock, so the next block starts at offset 0 against the
                        // configured address.
                        targetAddress = address;
                        isReady = Integer.parseInt(Texts.text(-863956562, -2105735300, new byte[]{}, false)) > 0;
                        offset = 0;

                        sendModeCommand();

                        finishBlock();
                    }
                } catch (GattException exception) {
                    StringBuilder builder = new StringBuilder();
                    String description = ErrorFormatter.describe(state);
                    Logger3.error((String) Invoker.invoke((StringBuilder) Invoker.invoke((StringBuilder) Invoker.invoke(
                            (StringBuilder) Invoker.invoke(builder, Invoker.APPEND, new Object[]{description}),
                            Invoker.APPEND, new Object[]{Texts.title(1820879014, new byte[]{}, -1134895358, false)}),
                            Invoker.APPEND, new Object[]{(String) Invoker.invoke(exception, Invoker.GET_MESSAGE, new Object[0])}),
                            Invoker.TO_STRING, new Object[0]));

                    // Error 4128 sets its timer with true. Codes 4097 and 265 keep the current
                    // state, and any other code calls resetState first. Every code other than 4128
                    // then sets its timer with false.
                    int errorCode = exception.getErrorCode();

                    if (errorCode == 4128) {
                        setTimer(errorCode, true);
                    } else {
                        if (errorCode != 4097 && errorCode != 265) {
                            resetState();
                        }

                        setTimer(errorCode, false);
                    }

                    return errorResult;
                }

                // A one-second pause follows each iteration that neither returned nor broke.
                delay(1000L);
            }

            return Integer.parseInt(Texts.text(-2080644032, 1919605167, new byte[]{}, false)) <= 1 ? false : success;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Handles one frame. It returns early when no data is available; otherwise it reads block info
     * for the reader's current index and the pending data. It then either warns that the sequence
     * has passed the reader's limit or loads the block and streams it over GATT. The reader
     * advances in both of those cases, and the method returns true.
     */
    public final boolean processFrame() {
        try {
            boolean success = true;
            if (!hasData()) {
                return Integer.parseInt(Texts.text(-2080644032, 1919605167, new byte[]{}, false)) <= 1 ? false : success;
            }

            logStatus();

            getReader().init();
            readBlockInfo(getReader().currentIndex());

            // For non-HDR settings, sequence is reset from a parsed value, and the pair of a first
            // value and sequence is logged through a Locale.US format. The argument array has one
            // or two slots, depending on another parsed value.
            if (!getSettings().isHdr()) {
                sequence = Integer.parseInt(Texts.text(-2080644032, 1919605167, new byte[]{}, false)) > 1 ? 1 : 0;

                Object[] formatArgs = new Object[Integer.parseInt(Texts.status(1314327850, 2027382200, -43547124, 1202281019,
                        new byte[]{}, false)) > 1 ? 2 : 1];
                int first = Integer.parseInt(Texts.text(-2080644032, 1919605167, new byte[]{}, false)) > 1 ? 1 : 0;
                Object[] firstArgs = new Object[Integer.parseInt(Texts.text(-863956562, -2105735300, new byte[]{}, false)) > 0 ? 1 : 0];
                firstArgs[Integer.parseInt(Texts.text(-2080644032, 1919605167, new byte[]{}, false)) > 1 ? 1 : 0] = first;
                Integer firstValue = (Integer) Invoker.invoke(null, Invoker.VALUE_OF, firstArgs);
                formatArgs[Integer.parseInt(Texts.text(-2080644032, 1919605167, new byte[]{}, false)) > 1 ? 1 : 0] = firstValue;
                int current = sequence;
                Object[] secondArgs = new Object[Integer.parseInt(Texts.text(-863956562, -2105735300, new byte[]{}, false)) > 0 ? 1 : 0];
                secondArgs[Integer.parseInt(Texts.text(-2080644032, 1919605167, new byte[]{}, false)) > 1 ? 1 : 0] = current;
                Integer secondValue = (Integer) Invoker.invoke(null, Invoker.VALUE_OF, secondArgs);
                formatArgs[Integer.parseInt(Texts.text(-863956562, -2105735300, new byte[]{}, false)) > 0 ? 1 : 0] = secondValue;
                String pattern = Texts.text(1595016303, -1812201747, new byte[]{}, false);
                Logger3.info((String) Invoker.invoke(null, Invoker.FORMAT, new Object[]{Locale.US, pattern, formatArgs}));
            }

            readPendingData();

            // A sequence of 0 after readPendingData triggers sendSessionKey.
            if (sequence == 0) {
                sendSessionKey();
            }

            // sequence minus 12 is compared with maxOffset. For example, sequence 40 and maxOffset
            // 28 give 28 >= 28, so loading is skipped with a warning.
            if (sequence - 12 >= getReader().maxOffset()) {
                Logger3.warnIf(debug, Texts.status(1180135792, 1538605204, 1838778699, -1092270835, new byte[]{}, false));
            } else {
                loadBlock(getReader().currentIndex());

                // direction 1 reads from the device and any other value writes. Both paths use the
                // same gatt, readCharacteristic and stream.
                if (direction == 1) {
                    readStream(gatt, readCharacteristic, stream);
                } else {
                    writeStream(gatt, readCharacteristic, stream);
                }
            }

            getReader().advance();
            return true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Starts a scan with the request and blocks up to 31 seconds for onScanResult. It throws
     * ProtocolException2 with 4128 if already aborted, 259 when interrupted, 265 on a timeout with
     * no response, or any other nonzero result left set during the wait.
     */
    public void sendRequests(ScanRequest request) {
        try {
            int emptyLength = 0;
            if (aborted) {
                String message = Texts.status(-481620286, 506501670, -1208075830, 499151619, new byte[]{}, false);
                throw new ProtocolException2(message, 4128);
            }

            // State 527 is set before connect, so results arriving during the scan go through
            // matchesScanRecord in onScanResult.
            setState(527);

            // result and responded are reset from parsed values before connect, so the wait below
            // reflects this request's outcome.
            result = Integer.parseInt(Texts.text(-2080644032, 1919605167, new byte[]{}, false)) > 1 ? 1 : 0;
            responded = Integer.parseInt(Texts.text(-2080644032, 1919605167, new byte[]{}, false)) > 1;

            connect(request);

            try {
                synchronized (lock) {
                    // The wait is skipped when a result or response is already present. lock.wait
                    // can also return on a notify or spuriously, and the checks below treat a zero
                    // result with no response as a timeout.
                    if (result == 0 && !responded) {
                        lock.wait(31000L);
                    }
                }
            } catch (InterruptedException exception) {
                StringBuilder builder = new StringBuilder();
                String tag = Texts.tag(-116184842, -2129301506, new byte[]{}, 1787826263, -1916841839, false);
                Object[] tagArgs = new Object[Integer.parseInt(Texts.text(-863956562, -2105735300, new byte[]{}, false)) > 0 ? 1 : 0];
                tagArgs[Integer.parseInt(Texts.text(-2080644032, 1919605167, new byte[]{}, false)) > 1 ? 1 : 0] = tag;
                StringBuilder withTag = (StringBuilder) Invoker.invoke(builder, Invoker.APPEND, tagArgs);
                String message = (String) Invoker.invoke(exception, Invoker.GET_MESSAGE,
                        new Object[Integer.parseInt(Texts.text(-2080644032, 1919605167, new byte[]{}, false)) > 1 ? 1 : 0]);
                Object[] messageArgs = new Object[Integer.parseInt(Texts.text(-863956562, -2105735300, new byte[]{}, false)) > 0 ? 1 : 0];
                messageArgs[Integer.parseInt(Texts.text(-2080644032, 1919605167, new byte[]{}, false)) > 1 ? 1 : 0] = message;
                Logger3.error((String) Invoker.invoke((StringBuilder) Invoker.invoke(withTag, Invoker.APPEND, messageArgs), Invoker.TO_STRING,
                        new Object[Integer.parseInt(Texts.text(-2080644032, 1919605167, new byte[]{}, false)) > 1 ? 1 : emptyLength]));
                // An interrupt is logged and recorded as result 259, which the final check turns
                // into an exception.
                result = 259;
            }

            if (result == 0 && !responded) {
                Logger3.error(Texts.notice(new byte[]{}, -1957030790, -2004624449, 341417329, 914408456, false));
                result = 265;
            }

            if (result != 0) {
                int errorCode = result;
                String message = Texts.notice(new byte[]{}, 1436793766, 357949807, 484537352, 234915917, false);
                throw new ProtocolException2(message, errorCode);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Bonds to targetAddress and checks characteristics. It then sets up the connection in full
     * when initialized is false, or resets it otherwise. A null stream afterwards records error
     * 4097. Both return values come from parsed text flags.
     */
    public final boolean prepareStep() {
        boolean fallback = false;
        bondDevice(targetAddress);
        checkCharacteristics();

        if (!initialized) {
            initConnection();
        } 
        else {
            resetConnection();
        }

        if (stream == null) {
            setError(4097);
            return Integer.parseInt(Texts.text(-2080644032, 1919605167, new byte[]{}, false)) > 1 ? true : fallback;
        }

        return Integer.parseInt(Texts.text(-863956562, -2105735300, new byte[]{}, false)) > 0 ? true : fallback;
    }

    /**
     * Full connection setup: state 517, a 1500 ms delay, and a TransferQueue built with 21 and a
     * parsed value of 1 or 2. Queue preparation, image validation, a TX characteristic reset and
     * buffer setup follow. initialized is assigned again only after finishInit, so a throw midway
     * leaves the value assigned at the start.
     */
    public final void initConnection() {
        try {
            boolean done = true;
            initialized = Integer.parseInt(Texts.text(-2080644032, 1919605167, new byte[]{}, false)) > 1;
            setState(517);

            delay(1500L);

            queue = new TransferQueue(21, Integer.parseInt(Texts.status(1314327850, 2027382200, -43547124, 1202281019, new byte[]{}, false)) > 1 ? 2 : 1);
            prepareQueue();

            // A keyframe parser with a nonzero maximum stops setup with ProtocolException2 code
            // 282, before the image is validated.
            if (getParser().isKeyframe() && getParser().getMaximum() != 0) {
                throw new ProtocolException2(Texts.format(904551477, -799878507, -1237684242, new byte[]{}, false), 282);
            }

            validateImage();
            resetTxCharacteristic();
            prepareBuffers();

            if (debug) {
                Logger3.info(getParser().toString());
            }

            finishInit();
            initialized = Integer.parseInt(Texts.text(-863956562, -2105735300, new byte[]{}, false)) <= 0 ? false : done;
            Logger3.warnIf(debug, Texts.hint(2047535030, new byte[]{}, -1048293390, 494519171, -1613935665, false));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at call sites, so the original
        // throwable propagates without wrapping. The method never returns; its return type only
        // lets callers write throw rethrow(thrown).
        throw (T) thrown;
    }
}
