/*
 * Runs one transfer session over a Bluetooth GATT connection on top of the base protocol class it
 * extends. performStep loops while the worker is running. In each pass prepareStep opens or
 * resumes the stream for the current target according to mode, and stepTransfer negotiates and
 * then pushes data through one of four send paths. After that the session either completes or
 * resets and loops again. All methods share mutable fields they do not declare here, such as mode,
 * offset, packetSize, stream, useHdr, pendingReset, done and aborted, so call order matters:
 * stepTransfer relies on prepareStep having produced a non-null stream. Failures surface as
 * exception codes, which performStep turns into finish calls.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import java.io.IOException;
import java.util.Locale;

/**
 * Worker with no fields of its own; every piece of transfer state it touches comes from outside
 * this class body.
 */
public class GattTransferWorker extends AbstractDfuProtocol{

    /**
     * Passes the context, capture settings and observer straight to the base class; nothing else
     * is set up here.
     */
    public GattTransferWorker(Context context, CaptureSettings captureSettings, StateObserver observer) {
        super(context, captureSettings, observer);
    }

    /**
     * Main loop of the session. The method returns _success only after the last part has been
     * sent. Every other exit returns either a boolean parsed from StringDecoder output or the
     * current _success.
     */
    @Override
    public boolean performStep() {
        try {
            // Records step 514 before any work; later exits move the step to 523 or 258, or leave
            // it to finish.
            setStep(514);
            // Starts from the pending target; the restart branch restores it the same way, while
            // the reset branch can clear it in mode 0.
            current = pending;
            int _startMode = mode;
            // The initial useHdr depends on whether mode is nonzero, but each branch parses its
            // own StringDecoder value, so neither outcome is fixed by this line alone.
            useHdr = _startMode != 0
                    ? Integer.parseInt(StringDecoder.decodeA(657559935, 1732065647, new byte[]{}, false)) > 0
                    : Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1;
            // _success keeps this parsed starting value until the last-part branch overwrites it.
            boolean _success = Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1;
            // The loop leaves through a return on failure, a return on success after the
            // one-second pause, or by falling out when isRunning turns false.
            while (isRunning()){
                try{
                    // prepareStep records its own error (4097 or 280) before returning false, so
                    // this exit does not call finish.
                    if (!prepareStep()) {
                        return Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1;
                    }
                    // stepTransfer only returns false when canResume fails; its other failures
                    // arrive as exceptions.
                    if (!stepTransfer()){
                        return Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1;
                    }

                    // Adds the state's remaining byte count to the running total; this total
                    // becomes the final position and is also checked by streamReady on the reset
                    // path.
                    sent = sent + state().getBytesLeft();
                    // Last part: store the accumulated position, then end at step 523 if no end
                    // message is needed, or send one and move to step 258.
                    if (state().isLast()){
                        Logger3.info(StringDecoder.decodeB(-1460505326, -1752616770, 614242155, 2020075259, new byte[]{}, false));
                        state().setPosition(sent);

                        if (!needsEnd){
                            setStep(523);
                        }else{
                            // sendEnd runs before setStep(258), so if it throws GattException the
                            // step is not advanced and the catch block finishes with that code
                            // instead.
                            sendEnd();
                            setStep(258);
                        }
                        // Success is only returned after the pause at the bottom of the loop, so
                        // the worker always waits one second before reporting completion.
                        _success = Integer.parseInt(StringDecoder.decodeA(657559935, 1732065647, new byte[]{}, false)) > 0;
                    }else{
                        Logger3.error(StringDecoder.decodeF(-1437332313, new byte[]{}, 978409022, false));
                        // The status decides between an in-place reset (status 3), a full restart
                        // (status equal to the parsed 1-or-0 value) or doing nothing and looping
                        // again.
                        int _currentStatus = progress().status();
                        if (_currentStatus != (Integer.parseInt(StringDecoder.decodeA(657559935, 1732065647, new byte[]{}, false)) > 0 ? 1 : 0)) {
                            // Statuses other than 3 and the parsed value change nothing; the loop
                            // just pauses and runs prepareStep again.
                            if (progress().status() == 3) {
                                PagedChunkStream _stream = currentStream;
                                // The limit passed to streamReady is unitSize times 4096; for
                                // example, unitSize 2 gives 8192. A null stream skips the reset
                                // entirely.
                                if (_stream != null && streamReady(_stream, sent, progress().unitSize * 4096)) {
                                    Logger3.info(StringDecoder.decodeF(-1089557614, new byte[]{}, 591911589, false));
                                    int _mode = mode;
                                    if (_mode == 0){
                                        // In mode 0 the current target is dropped so the next
                                        // prepareStep starts from it cleared.
                                        current = null;
                                    }
                                    // Forcing useHdr sends mode 0 through the header branch of
                                    // prepareStep on the next pass.
                                    useHdr = true;
                                    sent = 0;
                                    // Clearing pendingReset makes prepareStep call initialize
                                    // rather than skipAhead next time.
                                    if (_mode == 18){
                                        pendingReset = false;
                                    }
                                    // Opcode 1 is sent before resetState, so the device is told
                                    // before local state is cleared.
                                    sendOpcode((byte) 1);
                                    resetState();
                                }
                            }
                        } else {
                            // Full restart mirrors the start of the method: restore pending, zero
                            // the counter, send the end message, then reset. The only difference
                            // is that useHdr here needs both a nonzero mode and the parsed flag.
                            current = pending;
                            int _mode = mode;
                            useHdr = _mode != 0
                                    && Integer.parseInt(StringDecoder.decodeA(657559935, 1732065647, new byte[]{}, false)) > 0;
                            sent = 0;
                            if (_mode == 18){
                                pendingReset = false;
                            }
                            sendEnd();
                            resetState();
                        }
                    }
                }catch (GattException ex) {
                    // The reflective invocations amount to chained StringBuilder appends of the
                    // error description, a decoded separator and the exception message, followed
                    // by toString.
                    StringBuilder builder = new StringBuilder();
                    String description = ErrorFormatter.describe(lastError);
                    int appendText = ReflectiveInvoker.APPEND_STRING;
                    Logger3.errorMsg((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                            appendText, new Object[]{description}), appendText,
                            new Object[]{StringDecoder.decodeF(185958515, new byte[]{}, -744052463, false)}),
                            appendText, new Object[]{(String) ReflectiveInvoker.invoke(ex, ReflectiveInvoker.GET_MESSAGE, new Object[0])}),
                            ReflectiveInvoker.TO_STRING, new Object[0]));
                    int errCode = ex.getCode();
                    // Code 4128 finishes with true and skips the activate and cancel messages sent
                    // for other codes.
                    if (errCode == 4128) {
                        finish(errCode, true);
                        return _success;
                    } else {
                        // For every code except 4097 (set when prepareStep finds no stream) and
                        // 265, an activate message is sent first; in mode 0 a cancel follows it.
                        if (errCode != 4097 && errCode != 265){
                            sendActivate();
                            if (mode == 0){
                                sendCancel2();
                            }
                        }
                        finish(errCode, false);
                        return _success;
                    }
                }
                // A fixed one-second wait between passes, applied after both successful and
                // unsuccessful passes.
                pause(1000L);
                if (_success) {
                    return _success;
                }
            }
            // Reached only when isRunning becomes false; the session is finished with code 4128.
            finish(4128, Integer.parseInt(StringDecoder.decodeA(657559935, 1732065647, new byte[]{}, false)) > 0);
            return Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1;
        } catch (Throwable t) {
            // Any throwable, checked or not, is rethrown unchanged; the throw keyword only
            // satisfies the compiler.
            throw sneakyThrow(t);
        }
    }

    /**
     * Completion callback. If super refuses, it returns a parsed flag. Unless lastCode is 515,
     * applyCode validates the current target, and a nonzero code finishes with true and returns
     * false. Otherwise a true callbackResult sends the end message and a false one cancels and
     * finishes with 274. Both of those paths return true.
     */
    @Override
    public boolean onComplete(boolean callbackResult) {
        try {
            if (!super.onComplete(callbackResult)) {
                return Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1;
            }
            if (lastCode != 515) {
                if (logging){
                    StringBuilder builder = new StringBuilder();
                    String text = StringDecoder.decodeC(-1942498836, new byte[]{}, 183421217, 2095135441, false);
                    int appendText = ReflectiveInvoker.APPEND_STRING;
                    // The array length and the index below both come from parsed values; the array
                    // then feeds a reflective StringBuilder append.
                    Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeA(657559935, 1732065647, new byte[]{}, false)) > 0 ? 1 : 0];
                    textArgs[Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0] = text;
                    StringBuilder withText = (StringBuilder) ReflectiveInvoker.invoke(builder, appendText, textArgs);
                    int code = lastCode;
                    int appendInt = ReflectiveInvoker.APPEND_INT;
                    Object[] intArgs = new Object[Integer.parseInt(StringDecoder.decodeA(657559935, 1732065647, new byte[]{}, false)) > 0 ? 1 : 0];
                    intArgs[Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0] = code;
                    Logger3.info((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withText, appendInt, intArgs),
                            ReflectiveInvoker.TO_STRING,
                            new Object[Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0]));
                }
                // applyCode checks the current target against the settings' maximum length; zero
                // means continue and any other value aborts.
                int endCode = applyCode(current, settings().getMaxLength());
                if (endCode != 0) {
                    StringBuilder builder = new StringBuilder();
                    String text = StringDecoder.decodeH(799197093, -1134074053, new byte[]{}, 2144495891, -865042339, false);
                    int appendText = ReflectiveInvoker.APPEND_STRING;
                    Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeA(657559935, 1732065647, new byte[]{}, false)) > 0 ? 1 : 0];
                    textArgs[Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0] = text;
                    StringBuilder withText = (StringBuilder) ReflectiveInvoker.invoke(builder, appendText, textArgs);
                    int appendInt = ReflectiveInvoker.APPEND_INT;
                    Object[] intArgs = new Object[Integer.parseInt(StringDecoder.decodeA(657559935, 1732065647, new byte[]{}, false)) > 0 ? 1 : 0];
                    intArgs[Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0] = endCode;
                    // The message joins the decoded text, endCode, an empty-argument append and
                    // lastError before toString.
                    Logger3.errorMsg((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withText,
                            appendInt, intArgs), appendText,
                            new Object[]{}), appendInt, new Object[]{lastError}), ReflectiveInvoker.TO_STRING, new Object[0]));
                    // Finishing with true here and returning false stops the end message below
                    // from being sent.
                    finish(endCode, true);
                    return false;
                }
            }
            if (callbackResult) {
                // A GattException from sendEnd is logged and kept through setError rather than
                // finished; the method still returns true.
                try {
                    sendEnd();
                    setStep(258);
                } catch (GattException ex) {
                    Logger3.errorMsg((String) ReflectiveInvoker.invoke(ex, ReflectiveInvoker.GET_MESSAGE, new Object[0]));
                    setError(ex.getCode());
                }
            } else {
                // The cancel message goes out only when sendActivate reports success; finish(274)
                // runs either way.
                if (sendActivate()) {
                    sendCancel2();
                }
                finish(274, false);
            }
            return true;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Opens or resumes the stream. Mode 0 with useHdr makes sure a scan runs for an empty target
     * and then opens the stream. Mode 0 without useHdr first checks the service, opens the stream,
     * requires SUCCESS status and then scans. Other modes read the header before opening. Returns
     * false after setError whenever the stream is still null.
     */
    public final boolean prepareStep(){
        try {
            int _mode = mode;
            if (_mode == 0) {
                if (useHdr) {
                    String target = current;
                    int isEmpty = ReflectiveInvoker.IS_EMPTY;
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeA(657559935, 1732065647, new byte[]{}, false)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0] = target;
                    // Static IS_EMPTY call on the target with a null receiver; a scan is started
                    // only when the target is empty.
                    if ((Boolean) ReflectiveInvoker.invoke(null, isEmpty, args)) {
                        startScan();
                    }
                    info(current);
                    // pendingReset selects skipAhead (continue) over initialize (start fresh); the
                    // same choice appears in all three branches.
                    if (!pendingReset) {
                        initialize();
                    } else {
                        skipAhead();
                    }
                    // A null stream after initialize or skipAhead records 4097, which
                    // performStep's error path also treats specially.
                    if (stream == null) {
                        setError(4097);
                        return Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1;
                    }
                } else {
                    verbose(current);
                    int _selfTestCode = checkServiceState();
                    // checkServiceState returns 262 or 263 on failure; that code travels inside
                    // the exception.
                    if (_selfTestCode != 0) {
                        throw new ProtocolException2(StringDecoder.decodeD(new byte[]{}, 1042440155, -1457532015, 820410917, false), _selfTestCode);
                    }
                    if (!pendingReset) {
                        initialize();
                    } else {
                        skipAhead();
                    }
                    if (stream == null) {
                        setError(4097);
                        return Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1;
                    }
                    // Even with a stream, a status other than SUCCESS aborts with error 280 before
                    // any scan is started.
                    if (!isStatusOk(GattStatus.SUCCESS)) {
                        setError(280);
                        return Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1;
                    }
                    // In this branch the scan and the info log happen after the stream exists, the
                    // reverse of the useHdr branch.
                    startScan();
                    info(current);
                }
                // Both mode-0 branches read the header last and then reset useHdr from a parsed
                // flag.
                readHeader();
                useHdr = Integer.parseInt(StringDecoder.decodeA(657559935, 1732065647, new byte[]{}, false)) > 0;
            } else {
                // Non-zero modes read the header before opening the stream, which is the opposite
                // order from mode 0.
                verbose(current);
                readHeader();
                if (!pendingReset) {
                    initialize();
                } else {
                    skipAhead();
                }
                if (stream == null) {
                    setError(4097);
                    return Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1;
                }
            }
            return Integer.parseInt(StringDecoder.decodeA(657559935, 1732065647, new byte[]{}, false)) > 0;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Negotiates one transfer and sends it. It picks result from a version or extended-mode check,
     * resets state, exchanges keys when offset is 0, and then sends unless the offset already
     * passes the total size. The send path depends on level and result. Finally it advances the
     * state and sends the packet size. Returns false only when resuming is not possible.
     */
    public final boolean stepTransfer() {
        try {
            if (!canResume()) {
                return Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1;
            }
            // Authentication runs only when a reset is needed, and always before the version
            // checks.
            if (needsReset()) {
                authenticate();
            }
            // The level threshold is 3 or 4, depending on a parsed number; levels at or below it
            // use checkVersion.
            if (progress().level <= (Integer.parseInt(StringDecoder.decodeA(1624221701, 1920442168, new byte[]{}, false)) <= 4 ? 3 : 4)) {
                result = checkVersion();
                if (logging) {
                    StringBuilder builder = new StringBuilder();
                    String text = StringDecoder.decodeB(1590876863, -1206401148, -391648696, -550368066, new byte[]{}, false);
                    int appendText = ReflectiveInvoker.APPEND_STRING;
                    Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeA(657559935, 1732065647, new byte[]{}, false)) > 0 ? 1 : 0];
                    textArgs[Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0] = text;
                    StringBuilder withText = (StringBuilder) ReflectiveInvoker.invoke(builder, appendText, textArgs);
                    int value = result;
                    int appendInt = ReflectiveInvoker.APPEND_INT;
                    Object[] intArgs = new Object[Integer.parseInt(StringDecoder.decodeA(657559935, 1732065647, new byte[]{}, false)) > 0 ? 1 : 0];
                    intArgs[Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0] = value;
                    Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withText, appendInt, intArgs),
                            ReflectiveInvoker.TO_STRING,
                            new Object[Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0]));
                }
                // result equal to the parsed 1-or-0 value triggers a status request.
                if (result == (Integer.parseInt(StringDecoder.decodeA(657559935, 1732065647, new byte[]{}, false)) > 0 ? 1 : 0)){
                    requestStatus();
                }
            } else {
                if (logging) {
                    StringBuilder builder = new StringBuilder();
                    String text = StringDecoder.decodeA(2082795604, 1312404851, new byte[]{}, false);
                    int appendText = ReflectiveInvoker.APPEND_STRING;
                    Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeA(657559935, 1732065647, new byte[]{}, false)) > 0 ? 1 : 0];
                    textArgs[Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0] = text;
                    StringBuilder withText = (StringBuilder) ReflectiveInvoker.invoke(builder, appendText, textArgs);
                    boolean valid = progress().isValid();
                    Logger3.info((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withText, ReflectiveInvoker.APPEND_BOOLEAN,
                            new Object[]{valid}), ReflectiveInvoker.TO_STRING, new Object[0]));
                }
                // Invalid progress forces result 0, which later selects a chunked send path
                // instead of transferStream or transferImage.
                if (!progress().isValid()) {
                    result = 0;
                } else {
                    result = checkExtendedMode();
                }
                if (logging) {
                    StringBuilder builder = new StringBuilder();
                    String text = StringDecoder.decodeB(1590876863, -1206401148, -391648696, -550368066, new byte[]{}, false);
                    StringBuilder withText = (StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.APPEND_STRING, new Object[]{text});
                    int value = result;
                    Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withText, ReflectiveInvoker.APPEND_INT,
                            new Object[]{value}), ReflectiveInvoker.TO_STRING, new Object[0]));
                }
            }
            // The exchange message is sent only in mode 0.
            if (mode == 0) {
                sendExchange();
            }
            // The state is reset before its value is dispatched and queried, so both see the fresh
            // value.
            state().reset();
            if (isIdle()) {
                dispatchEvent(state().getValue());
            }
            queryProgress(state().getValue());
            // Without the hdr setting the offset is forced to 0 and logged with String.format
            // under Locale.US; exchangeKeys below then always runs.
            if (!settings().isHdr()) {
                offset = 0;
                boolean shouldLog = logging;
                int valueOf = ReflectiveInvoker.INTEGER_VALUE_OF;
                Object[] formatArgs = {(Integer) ReflectiveInvoker.invoke(null, valueOf, new Object[]{0}),
                        (Integer) ReflectiveInvoker.invoke(null, valueOf, new Object[]{offset})};
                String format = StringDecoder.decodeE(new byte[]{}, -173889311, -396151409, 2087127246, -1251906715, false);
                Logger3.infoIf(shouldLog, (String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT, new Object[]{Locale.US, format, formatArgs}));
            }
            if (offset == 0) {
                exchangeKeys();
            }
            // Skips sending when offset minus the 12-byte header reaches the total size; with
            // totalSize 100, offset 112 skips and offset 111 sends.
            if (offset - 12 >= state().totalSize()) {
                Logger3.infoIf(logging, StringDecoder.decodeE(new byte[]{}, 1662768913, 962560164, 889401927, 959392797, false));
            } else if (progress().level <= 3) {
                if (mode == 17){
                    handleResponse(state().getValue());
                } else {
                    setOffset(state().getValue());
                }
                // result 1 selects the streaming transfer; any other value, including the forced
                // 0, selects the chunked loop.
                if (result == 1){
                    transferStream(gatt, readCharacteristic, stream);
                } else {
                    sendChunked(gatt, readCharacteristic, stream);
                }
            } else {
                setPacketSize(state().getValue());
                if (result == 1){
                    transferImage(gatt, readCharacteristic, stream);
                } else {
                    sendChunkedLegacy(gatt, readCharacteristic, stream);
                }
            }
            // Mode 18 stores the stream width at the state's current index, so title must be long
            // enough for that index.
            if (mode == 18) {
                title[state().index()] = stream.getWidth();
            }
            // Advance and clear flags before the packet-size message; mode 17 also waits 30 ms
            // first.
            state().advance();
            clearFlags();
            if (mode == 17) {
                pause(30L);
            }
            sendPacketSize(state().getValue());
            return true;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns 262 when the primary service is missing, 263 when the characteristic is missing
     * (checked in that order), or 0. Each failure is logged with an id string fetched by
     * reflection.
     */
    public final int checkServiceState(){
        try {
            BluetoothGattService service = primaryService;
            int one = 1;
            if (service == null) {
                StringBuilder builder = new StringBuilder();
                String text = StringDecoder.decodeF(1916647284, new byte[]{}, 424865942, false);
                int appendText = ReflectiveInvoker.APPEND_STRING;
                Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeA(657559935, 1732065647, new byte[]{}, false)) > 0 ? 1 : 0];
                textArgs[Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0] = text;
                StringBuilder withText = (StringBuilder) ReflectiveInvoker.invoke(builder, appendText, textArgs);
                String id = (String) ReflectiveInvoker.invoke(primaryServiceUuid, ReflectiveInvoker.ID_TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0]);
                Object[] idArgs = new Object[Integer.parseInt(StringDecoder.decodeA(657559935, 1732065647, new byte[]{}, false)) > 0 ? 1 : 0];
                idArgs[Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0] = id;
                Logger3.errorMsg((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withText, appendText, idArgs), ReflectiveInvoker.TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) <= 1 ? 0 : one]));
                return 262;
            }
            if (characteristicRef == null) {
                StringBuilder builder = new StringBuilder();
                String text = StringDecoder.decodeG(-1572638982, -2120968107, -80109906, new byte[]{}, false);
                int appendText = ReflectiveInvoker.APPEND_STRING;
                Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeA(657559935, 1732065647, new byte[]{}, false)) > 0 ? 1 : 0];
                textArgs[Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0] = text;
                StringBuilder withText = (StringBuilder) ReflectiveInvoker.invoke(builder, appendText, textArgs);
                String id = (String) ReflectiveInvoker.invoke(GattStatus.UNKNOWN, ReflectiveInvoker.ID_TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0]);
                Object[] idArgs = new Object[Integer.parseInt(StringDecoder.decodeA(657559935, 1732065647, new byte[]{}, false)) <= 0 ? 0 : one];
                idArgs[0] = id;
                Logger3.errorMsg((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withText, appendText, idArgs), ReflectiveInvoker.TO_STRING,
                        new Object[0]));
                return 263;
            }
            return 0;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Starts a segment at the current offset. If the state's remaining count disagrees with the
     * offset, the send queue is cleared and refilled from the offset. Then the 12-byte header is
     * skipped when anything remains, and the phase is set to 12. For example, offset 24 with 24
     * left skips 12 and does not requeue.
     */
    public final void handleResponse(int statusCode){
        startSegment(statusCode, offset);
        if (state().getBytesLeft() != offset) {
            Logger3.warnIf(debugLogging, StringDecoder.decodeC(1342283284, new byte[]{}, 1667797896, 534797187, false));
            clearQueue();
            queueSend(offset, Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1);
        }
        if (state().getBytesLeft() != 0) {
            state().skip(12);
        }
        state().setPhase(12);
        if (logging) {
            Logger3.info(state().toString());
        }
    }

    /**
     * Sends packets until done is set. Each pass checks for abort, prepares the stream (except in
     * mode 17), reads a packet, clamps it to what is available, ends when nothing is read,
     * optionally processes 16-byte blocks, then writes, marks sent and calls afterSend.
     */
    public final void sendChunked(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, PagedChunkStream stream){
        try {
            resetTransfer();
            chunkFlag = Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0;
            done = Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1;
            int _size = packetSize;
            // One buffer sized from packetSize at entry is reused for every packet.
            byte[] _bArray = new byte[_size];
            while (!done) {
                if (aborted) {
                    // The abort flag is checked before every packet and raises code 4128.
                    throw new ProtocolException2(StringDecoder.decodeG(795306545, 1368500086, -1482844160, new byte[]{}, false), 4128);
                }
                if (mode != 17) {
                    prepareStream(stream);
                }
                if (logging) {
                    Logger3.error(state().toString());
                }
                beforeSend();
                int _sLen;
                try {
                    if (mode == 17) {
                        int _remain = state().getBytesLeft();
                        if (_remain != 0) {
                            // Remainder mod 256 nonzero and divisible by 240 reads only 16 bytes.
                            // For example, 240 or 496 left reads 16, while 256 or 100 left fills
                            // the buffer.
                            if (_remain % 256 != 0 && _remain % 256 % 240 == 0) {
                                _sLen = stream.readBytes(_bArray, 16);
                            } else {
                                _sLen = stream.readInto(_bArray);
                            }
                        } else {
                            // With nothing left, the packet is the stream's 12-byte header
                            // followed by packetSize-12 bytes read into a temporary buffer; for
                            // packetSize 20, that is 12 header and 8 data bytes. The length is
                            // packetSize whatever the read returned.
                            int _guardSize = packetSize;
                            byte[] _guard = new byte[_guardSize];
                            stream.readBytes(_guard, _guardSize - 12);
                            System.arraycopy(stream.getHeader(),
                                    Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0, _bArray,
                                    Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0, 12);
                            int _start = Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0;
                            System.arraycopy(_guard, _start, _bArray, 12, packetSize - 12);
                            _sLen = packetSize;
                        }
                    }else {
                        _sLen = stream.readBytes(_bArray, _size);
                    }

                    // Near the end the length is cut to what is available; with packetSize 20 and
                    // 7 available, only 7 bytes are written.
                    if (state().available() < packetSize) {
                        if (logging) {
                            Logger3.error(StringDecoder.decodeB(596136838, 776096108, -1155753417, -973073468, new byte[]{}, false));
                        }
                        _sLen = state().available();
                    }
                    // A length of zero or less ends the loop: if the state has no more data it is
                    // error 257, otherwise a normal return.
                    if (_sLen <= 0) {
                        if (!state().hasMore()) {
                            Logger3.verbose(StringDecoder.decodeB(-1346908260, 970144918, 1452404009, -70178687, new byte[]{}, false) + _sLen);
                            throw new ProtocolException2(StringDecoder.decodeH(1132001876, -497531276, new byte[]{}, 1811123823, -183265856, false), 257);
                        }
                        Logger3.debug(StringDecoder.decodeE(new byte[]{}, 619279584, -127854904, 85132988, 850410853, false));
                        return;
                    }
                    if (progress().isFlag()) {
                        // Walks whole 16-byte blocks, copying each block out and back in place,
                        // and stops early when next() returns 0. A trailing partial block is left
                        // alone; for a 40-byte packet, offsets 0 and 16 are processed and the last
                        // 8 bytes are not.
                        for (int _rem = _sLen; _rem > 0; _rem -= 16) {
                            if (_rem >= 16) {
                                int _pos = _sLen - _rem;
                                System.arraycopy(ByteArrays.copyRange(_bArray, _pos, 16),
                                        Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0, _bArray, _pos, 16);
                                if (progress().next() == 0) {
                                    break;
                                }
                            }
                        }
                    }
                }catch (IOException ex){
                    // Any stream read failure becomes protocol error 257, the same code as running
                    // out of data.
                    throw new ProtocolException2(StringDecoder.decodeH(1132001876, -497531276, new byte[]{}, 1811123823, -183265856, false), 257);
                }
                // Writes exactly the computed length from the shared buffer; the trailing boolean
                // is a parsed flag.
                writeCharacteristicLogged(bluetoothGatt, bluetoothGattCharacteristic, _bArray, _sLen,
                        Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1);
                // Bookkeeping runs only after a write succeeds, markSent before afterSend.
                markSent();
                afterSend();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Variant of sendChunked for higher levels. It warns on entry, calls beforeSend before
     * logging, never prepares the stream, and in modes other than 17 builds a header packet
     * whenever offset is 0. The clamp message is logged regardless of the logging flag.
     */
    public final void sendChunkedLegacy(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, PagedChunkStream stream){
        try {
            Logger3.warnIf(logging, StringDecoder.decodeA(1819544145, -1212154078, new byte[]{}, false));
            resetTransfer();
            chunkFlag = Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0;
            done = Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1;
            int _size = packetSize;
            byte[] _bArray = new byte[_size];
            while (!done) {
                if (aborted) {
                    throw new ProtocolException2(StringDecoder.decodeG(795306545, 1368500086, -1482844160, new byte[]{}, false), 4128);
                }
                beforeSend();
                if (logging) {
                    Logger3.error(state().toString());
                }
                int _sLen;
                try {
                    // Mode 17 uses the same rules as sendChunked with the branches swapped: a
                    // header packet when nothing is left, and the 240/256 check otherwise.
                    if (mode == 17) {
                        int _remain = state().getBytesLeft();
                        if (_remain == 0) {
                            int _guardSize = packetSize;
                            byte[] _guard = new byte[_guardSize];
                            stream.readBytes(_guard, _guardSize - 12);
                            System.arraycopy(stream.getHeader(),
                                    Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0, _bArray,
                                    Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0, 12);
                            int _start = Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0;
                            System.arraycopy(_guard, _start, _bArray, 12, packetSize - 12);
                            _sLen = packetSize;
                        } else {
                            if (_remain % 256 != 0 && _remain % 256 % 240 == 0) {
                                _sLen = stream.readBytes(_bArray, 16);
                            } else {
                                _sLen = stream.readInto(_bArray);
                            }
                        }
                    } else {
                        // Outside mode 17 a nonzero offset reads a full packet, while offset 0
                        // builds a header-plus-data packet like the mode-17 case.
                        if (offset != 0){
                            _sLen = stream.readBytes(_bArray, _size);
                        } else {
                            int _guardSize = packetSize;
                            byte[] _guard = new byte[_guardSize];
                            stream.readBytes(_guard, _guardSize - 12);
                            System.arraycopy(stream.getHeader(),
                                    Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0, _bArray,
                                    Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0, 12);
                            int _start = Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0;
                            System.arraycopy(_guard, _start, _bArray, 12, packetSize - 12);
                            _sLen = packetSize;
                        }
                    }

                    // Same clamp as sendChunked; for example, 5 available with packetSize 20 sends
                    // 5 bytes.
                    if (state().available() < packetSize) {
                        Logger3.error(StringDecoder.decodeB(596136838, 776096108, -1155753417, -973073468, new byte[]{}, false));
                        _sLen = state().available();
                    }
                    if (_sLen <= 0) {
                        if (!state().hasMore()) {
                            Logger3.verbose(StringDecoder.decodeB(-1346908260, 970144918, 1452404009, -70178687, new byte[]{}, false) + _sLen);
                            throw new ProtocolException2(StringDecoder.decodeH(1132001876, -497531276, new byte[]{}, 1811123823, -183265856, false), 257);
                        }
                        Logger3.debug(StringDecoder.decodeE(new byte[]{}, 619279584, -127854904, 85132988, 850410853, false));
                        return;
                    }
                    // Same 16-byte block pass as sendChunked, with the same early stop and the
                    // same untouched tail.
                    if (progress().isFlag()) {
                        for (int _rem = _sLen; _rem > 0; _rem -= 16) {
                            if (_rem >= 16) {
                                int _pos = _sLen - _rem;
                                System.arraycopy(ByteArrays.copyRange(_bArray, _pos, 16),
                                        Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1 ? 1 : 0, _bArray, _pos, 16);
                                if (progress().next() == 0) {
                                    break;
                                }
                            }
                        }
                    }
                }catch (IOException ex){
                    throw new ProtocolException2(StringDecoder.decodeH(1132001876, -497531276, new byte[]{}, 1811123823, -183265856, false), 257);
                }
                // Each written packet is followed by markSent and afterSend, which is what the
                // next pass of the loop depends on.
                writeCharacteristicLogged(bluetoothGatt, bluetoothGattCharacteristic, _bArray, _sLen,
                        Integer.parseInt(StringDecoder.decodeE(new byte[]{}, 1220107458, 1647340254, 90784111, -203746942, false)) > 1);
                markSent();
                afterSend();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it is not checked at run time; the RuntimeException return
        // type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
