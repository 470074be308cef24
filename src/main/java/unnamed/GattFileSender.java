/*
 * Runs a file transfer to a Bluetooth LE device over GATT, built on GattSession. execute calls
 * runTransferLoop, which repeats three steps per round: open a session with openSession or
 * openSessionWithKey, chosen by headerMode; send one chunk with sendChunk; then move or reset the
 * shared offset based on the buffer and parser step. sendChunk picks one of four writers from the
 * parser level and the direction field, and each writer pushes PagedChunkStream bytes through
 * writeChunk until finished is set or the stream runs out. Failures travel as exceptions carrying
 * numeric codes, which the loop turns into notifyState calls. Most methods pass any throwable
 * through rethrow, so checked exceptions need no declaration.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import java.io.IOException;
import java.util.Locale;

public class GattFileSender extends GattSession {

    /**
     * Passes the context, capture settings and state observer straight to GattSession; all session
     * state lives in the base class fields used below.
     */
    public GattFileSender(Context context, CaptureSettings settings, StateObserver listener) {
        super(context, settings, listener);
    }

    @Override
    public void execute() {
        try {
            // Error code recorded when the transfer throws, unless the parsed Texts comparison
            // below selects 0 instead.
            int errorValue = 1;
            // The base execute runs first, so the base state is in place before checkStatus
            // inspects it.
            super.execute();
            // A nonzero status is stored through setError and the transfer is skipped entirely.
            int check = checkStatus();
            if (check != 0) {
                setError(check);
                return;
            }
            try {
                // runTransferLoop's boolean result is ignored here, so attachStream runs whenever
                // the loop returns normally, whatever it returned.
                runTransferLoop();
                attachStream(stream);
            } catch (Exception e) {
                Logger3.warn((String) ReflectiveInvoker.invoke(e, ReflectiveInvoker.getMessage,
                        new Object[Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756,
                        false)) > 1 ? 1 : 0]));
                // The stored error is 0 when the parsed Texts value is at most 1, otherwise
                // errorValue (1).
                setError(Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) <= 1 ? 0
                        : errorValue);
            }
            if (debugEnabled) {
                Logger3.info(Texts.numberValue(1694325794, 36112430, new byte[]{}, 674571436, false));
            }
            // Checked after the loop and after any exception handling, so an errorCode of 525 set
            // anywhere during the transfer moves the state to 259.
            if (errorCode == 525) {
                setState(259);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Opens or resumes a session without a key check: bond, verify the service, start or resume,
     * then prepare the write. Returns the opened flag (false) in the failure branches unless the
     * parsed Texts value exceeds 1. Throws ProtocolException2 when checkService reports a problem.
     */
    public final boolean openSession() {
        try {
            boolean opened = false;
            // Bonding uses the current sessionKey, which runTransferLoop sets to defaultKey or
            // null before each round.
            bondDevice(sessionKey);
            // checkService returns 262 when the service is missing, 263 when the characteristic is
            // missing, and 0 otherwise. Any nonzero code is thrown with the exception so the
            // loop's catch can report it.
            int check = checkService();
            if (check != 0) {
                throw new ProtocolException2(Texts.textDone(new byte[]{}, -1208848298, 372112935, -1158746698, -771032359,
                        false), check);
            }
            // started is false until startSession finishes its full setup, so the first call does
            // the complete start and later calls only resume.
            if (!started) {
                startSession();
            } else {
                resume();
            }
            // Without a stream there is nothing to send: error 4097 is recorded and the method
            // reports failure instead of throwing.
            if (stream == null) {
                setError(4097);
                return Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) > 1
                        ? true : opened;
            }
            // The write characteristic must be present before sending. If it is missing, error 280
            // is recorded.
            if (!checkUuid(GattUuids.writeUuid)) {
                setError(280);
                return Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) > 1
                        ? true : opened;
            }
            // Order matters: prepareSend runs before the key is applied and before the
            // characteristics are checked.
            prepareSend();
            useSessionKey(sessionKey);
            checkCharacteristics();
            // headerMode and the return value both come from the same flagValue comparison, so the
            // next round's choice of opener follows from this result.
            headerMode = Integer.parseInt(Texts.flagValue(new byte[]{113}, 1744399345, -833227654, false)) > 0;
            return Integer.parseInt(Texts.flagValue(new byte[]{113}, 1744399345, -833227654, false)) > 0 ? true : opened;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Variant used when headerMode is set. It passes the session key to the reflective
     * checkMethod, applies the key, then starts or resumes. Unlike openSession it does no bonding,
     * no service check and no write-UUID check.
     */
    public final boolean openSessionWithKey() {
        try {
            // Captured before any call so that the key check sees the value runTransferLoop set
            // for this round; null after the step-3 switch.
            String keyToUse = sessionKey;
            int checkMethod = ReflectiveInvoker.checkMethod;
            boolean opened = true;
            Object[] checkArgs = new Object[Integer.parseInt(Texts.flagValue(new byte[]{113}, 1744399345, -833227654, false)) > 0
                    ? 1 : 0];
            checkArgs[Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) > 1 ? 1 : 0] = keyToUse;
            // The static reflective check (target null) decides whether prepareSend runs. Here it
            // runs before the session is started or resumed, the reverse of openSession's order.
            if ((Boolean) ReflectiveInvoker.invoke(null, checkMethod, checkArgs)) {
                prepareSend();
            }
            // The key is applied whether or not the check passed.
            useSessionKey(sessionKey);
            // Same first-start versus resume rule as in openSession, keyed on started.
            if (!started) {
                startSession();
            } else {
                resume();
            }
            // A missing stream records 4097. The return is false unless the parsed Texts value
            // exceeds 1, in which case opened (true) is returned.
            if (stream == null) {
                setError(4097);
                return Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) <= 1
                        ? false : opened;
            }
            // Characteristics are checked only after the stream is known to exist; the result is
            // then built the same way as in openSession.
            checkCharacteristics();
            headerMode = Integer.parseInt(Texts.flagValue(new byte[]{113}, 1744399345, -833227654, false)) > 0;
            return Integer.parseInt(Texts.flagValue(new byte[]{113}, 1744399345, -833227654, false)) <= 0 ? false : opened;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Prepares and sends one chunk. It decides the direction, resets the buffer, optionally sends
     * the encrypted key, and then dispatches to one of four writers. It returns false only when
     * checkDeadline2 says the session is not ready; otherwise it advances the buffer and returns
     * true.
     */
    public final boolean sendChunk() {
        try {
            // When the deadline check fails nothing is reset or sent. The caller's round ends
            // without touching the buffer.
            boolean ready = checkDeadline2();
            boolean sent = true;
            if (!ready) {
                return Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) <= 1
                        ? false : sent;
            }
            // Lower parser levels (threshold 2 or 3, chosen by the parsed textLimit value) let
            // chooseDirection pick the direction. Higher levels derive it from the parser's
            // compression flag.
            if (getParser().level <= (Integer.parseInt(Texts.textLimit(1943180026, 1211728205, -1875019277, new byte[]{},
                    -781140931, false)) > 2 ? 3 : 2)) {
                // direction is a field, so the writer dispatch further down and later rounds both
                // see this choice.
                direction = chooseDirection();
                if (traceEnabled) {
                    StringBuilder builder = new StringBuilder();
                    String label = Texts.textStatus(-160873302, -1818663794, -1007603575, 11719868,
                            new byte[]{}, false);
                    int appendString = ReflectiveInvoker.appendString;
                    Object[] labelArgs = new Object[Integer.parseInt(Texts.flagValue(new byte[]{113}, 1744399345, -833227654,
                            false)) > 0 ? 1 : 0];
                    labelArgs[Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) > 1 ? 1
                            : 0] = label;
                    StringBuilder labelled = (StringBuilder) ReflectiveInvoker.invoke(builder, appendString, labelArgs);
                    int currentDirection = direction;
                    int appendValue = ReflectiveInvoker.appendValue;
                    Object[] valueArgs = new Object[Integer.parseInt(Texts.flagValue(new byte[]{113}, 1744399345, -833227654,
                            false)) > 0 ? 1 : 0];
                    valueArgs[Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) > 1
                            ? 1 : 0] = currentDirection;
                    Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(labelled, appendValue, valueArgs),
                            ReflectiveInvoker.builderToString,
                            new Object[Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756,
                            false)) > 1 ? 1 : 0]));
                }
                // finishCycle runs when the chosen direction equals the flagValue-derived value (1
                // or 0).
                if (direction
                        == (Integer.parseInt(Texts.flagValue(new byte[]{113}, 1744399345, -833227654, false)) > 0 ? 1 : 0)) {
                    finishCycle();
                }
            } else {
                // Uncompressed streams get a fixed direction of 1 or 0 from the numberValue
                // comparison. Compressed streams take whatever initialize() returns, and that call
                // happens only in this case.
                direction = !getParser().isCompressed()
                        ? Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) > 1
                        ? 1 : 0 : initialize();
                if (traceEnabled) {
                    StringBuilder builder = new StringBuilder();
                    String label = Texts.textStatus(-160873302, -1818663794, -1007603575, 11719868,
                            new byte[]{}, false);
                    int appendString = ReflectiveInvoker.appendString;
                    Object[] labelArgs = new Object[Integer.parseInt(Texts.flagValue(new byte[]{113}, 1744399345, -833227654,
                            false)) > 0 ? 1 : 0];
                    labelArgs[0] = label;
                    StringBuilder labelled = (StringBuilder) ReflectiveInvoker.invoke(builder, appendString, labelArgs);
                    int currentDirection = direction;
                    Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(labelled, ReflectiveInvoker.appendValue,
                            new Object[]{currentDirection}), ReflectiveInvoker.builderToString, new Object[0]));
                }
            }
            // State and buffer are reset before beginSend, so beginSend receives the count of the
            // freshly reset buffer.
            resetState();
            getBuffer().reset();
            beginSend(getBuffer().getCount());
            // Without HDR the chunk counter restarts at 0, which makes the key branch below run on
            // every such chunk. The format call logs 0 and the counter, which are equal at this
            // point.
            if (!getSettings().isHdr()) {
                chunkCountValue = 0;
                int valueOf = ReflectiveInvoker.valueOf;
                Object[] formatArgs = {(Integer) ReflectiveInvoker.invoke(null, valueOf, new Object[]{0}),
                        (Integer) ReflectiveInvoker.invoke(null, valueOf, new Object[]{chunkCountValue})};
                String pattern = Texts.textHeader(-632983197,
                        new byte[]{}, -1639233602, 771246270,
                        -1817302014, false);
                Logger3.info((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.format, new Object[]{Locale.US, pattern, formatArgs}));
            }
            // A zero counter marks the start of a sequence, where the encrypted key has to go out
            // before any data.
            if (chunkCountValue == 0) {
                sendEncryptedKey();
            }
            // Nothing is written when the counter minus its 12-byte header allowance reaches the
            // buffer limit. For example, counter 30 and limit 18 gives 18 >= 18, so only a log is
            // written; counter 0 gives -12, so sending goes ahead.
            if (chunkCountValue - 12 >= getBuffer().getLimit()) {
                Logger3.info(Texts.textBrief(971373221, -272856154,
                        new byte[]{}, false));
            } else if (getParser().level <= 3) {
                updateMtu(getBuffer().getCount());
                if (direction == 1) {
                    sendFromStreamFast(gatt, characteristicReceived, stream);
                } else {
                    sendStreamChunks(gatt, characteristicReceived, stream);
                }
            } else {
                // Higher levels call processTransfer first. Then direction 1 reads the stream with
                // readStream and any other value uses the writer that puts the 12-byte header in
                // front of the first chunk.
                processTransfer(getBuffer().getCount());
                if (direction == 1) {
                    readStream(gatt, characteristicReceived, stream);
                } else {
                    sendStreamWithHeader(gatt, characteristicReceived, stream);
                }
            }
            // The buffer advances only after a writer returns without throwing, and setCount then
            // mirrors the new count.
            getBuffer().advance();
            setCount(getBuffer().getCount());
            return true;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Reads the block characteristic and hands its bytes to the parser, which then sets the block
     * size. A missing characteristic returns early. A failed read throws code 270.
     */
    public final boolean readBlockInfo() {
        try {
            BluetoothGattCharacteristic blockCharacteristic = characteristic;
            boolean configured = true;
            // With no characteristic the method returns without configuring anything: false unless
            // the parsed Texts value exceeds 1.
            if (blockCharacteristic == null) {
                return Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) <= 1
                        ? false : configured;
            }
            if (traceEnabled) {
                Logger3.error(Texts.textBrief(925308804, 755305616,
                        new byte[]{}, false));
            }
            // A null result is the only failure checked here; an empty array would be passed on to
            // the parser.
            byte[] data = readCharacteristic(characteristic);
            if (data == null) {
                Logger3.warn(Texts.textInfo(937026561, -472435356,
                        new byte[]{},
                        -313476712, -1919798246, false));
                throw new ProtocolException2(Texts.textLimit(-298780581, -484387420, 1628181332,
                        new byte[]{}, 53665643, false), 270);
            }
            // setBitstream must come first, because blockSize is read from the parser only after
            // it has parsed this data.
            getParser().setBitstream(data);
            applyBlockSize(getParser().blockSize);
            return Integer.parseInt(Texts.flagValue(new byte[]{113}, 1744399345, -833227654, false)) <= 0 ? false : configured;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Finishes a transfer after the base class. It validates the key unless the state is 515, then
     * either requests the next mode on success or disconnects on failure. Returns false when the
     * base fails or validation fails, and true otherwise.
     */
    @Override
    public boolean finishTransfer(boolean success) {
        try {
            // A false result from the base class ends the method before any key check or state
            // change.
            boolean ok = super.finishTransfer(success);
            boolean finished = true;
            if (!ok) {
                return Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) <= 1
                        ? false : finished;
            }
            // State 515 skips key validation entirely. Every other state must pass validateKey
            // before the success or failure handling.
            if (stateCode != 515) {
                if (debugEnabled) {
                    StringBuilder builder = new StringBuilder();
                    String label = Texts.textStart(510232022,
                            new byte[]{}, 162312391, false);
                    int appendString = ReflectiveInvoker.appendString;
                    Object[] labelArgs = new Object[Integer.parseInt(Texts.flagValue(new byte[]{113}, 1744399345, -833227654,
                            false)) > 0 ? 1 : 0];
                    labelArgs[Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) > 1 ? 1
                            : 0] = label;
                    StringBuilder labelled = (StringBuilder) ReflectiveInvoker.invoke(builder, appendString, labelArgs);
                    int state = stateCode;
                    int appendValue = ReflectiveInvoker.appendValue;
                    Object[] valueArgs = new Object[Integer.parseInt(Texts.flagValue(new byte[]{113}, 1744399345, -833227654,
                            false)) > 0 ? 1 : 0];
                    valueArgs[Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) > 1
                            ? 1 : 0] = state;
                    Logger3.info((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(labelled, appendValue, valueArgs),
                            ReflectiveInvoker.builderToString,
                            new Object[Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756,
                            false)) > 1 ? 1 : 0]));
                }
                // Validation uses the current session key and the retry count from the settings.
                // Any nonzero result is treated as an auth failure.
                int authResult = validateKey(sessionKey, getSettings().getRetries());
                if (authResult != 0) {
                    StringBuilder builder = new StringBuilder();
                    String label = Texts.textHeader(16482846,
                            new byte[]{}, 1936774793, 1811251207, -1415224668, false);
                    int appendString = ReflectiveInvoker.appendString;
                    Object[] labelArgs = new Object[Integer.parseInt(Texts.flagValue(new byte[]{113}, 1744399345, -833227654,
                            false)) > 0 ? 1 : 0];
                    labelArgs[Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) > 1 ? 1
                            : 0] = label;
                    StringBuilder labelled = (StringBuilder) ReflectiveInvoker.invoke(builder, appendString, labelArgs);
                    int appendValue = ReflectiveInvoker.appendValue;
                    Object[] valueArgs = new Object[Integer.parseInt(Texts.flagValue(new byte[]{113}, 1744399345, -833227654,
                            false)) > 0 ? 1 : 0];
                    valueArgs[Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) > 1
                            ? 1 : 0] = authResult;
                    Logger3.verbose((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(labelled,
                            appendValue, valueArgs), appendString,
                            new Object[]{}), appendValue, new Object[]{errorCode}), ReflectiveInvoker.builderToString, new Object[0]));
                    // The failure is reported with the validation code and a true flag, and the
                    // method returns false without disconnecting.
                    notifyState(authResult, true);
                    return false;
                }
            }
            // On success the deadline is checked, the mode request is sent and the state becomes
            // 258. A GattException from these steps is stored through setError instead of
            // propagating.
            if (success) {
                try {
                    if (false) {
                        throw (GattException) null;
                    }
                    checkDeadline();
                    sendModeRequest();
                    setState(258);
                } catch (GattException e) {
                    setError(e.getErrorCode());
                }
            } else {
                // On failure the link is cleaned up only if sendDisconnect reports success; state
                // 274 is reported either way.
                if (sendDisconnect()) {
                    cleanup();
                }
                notifyState(274, false);
            }
            // Reached after both branches, including when setError caught a GattException, so true
            // here does not mean the mode request succeeded.
            return true;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Sends chunks until the buffer reports the last one or a step asks to stop; pauses between rounds.
    public final boolean runTransferLoop() {
        try {
            // State 514 is set once before the loop, and every round starts with defaultKey and
            // the headerMode from the numberValue comparison.
            setState(514);
            sessionKey = defaultKey;
            boolean stable = true;
            headerMode = Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) > 1;
            boolean done;
            if (Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) > 1) {
                done = true;
            } else {
                done = false;
            }

            // Each pass is one round: open, send, update the offset, then pause. hasNext decides
            // whether another round runs.
            while (hasNext()) {
                try {
                    // headerMode picks the opener: true uses openSessionWithKey, false uses
                    // openSession. A false result ends the loop with the same numberValue-based
                    // return value as a failed send.
                    if (headerMode ? !openSessionWithKey() : !openSession()) {
                        return Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) <= 1
                                ? false : stable;
                    }

                    if (!sendChunk()) {
                        return Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) <= 1
                                ? false : stable;
                    }

                    // offset accumulates the buffer's chunk size after each successful send and is
                    // handed to the buffer only on the last chunk.
                    offset += getBuffer().getChunkSize();
                    // On the last chunk the buffer receives the accumulated offset. Without retry
                    // the state becomes 523; with retry the same deadline, mode-request and 258
                    // sequence as finishTransfer runs.
                    if (getBuffer().isLast()) {
                        Logger3.error(Texts.textInfo(-297849715, 1771031791,
                                new byte[]{}, -1772950983, 1461772932, false));
                        getBuffer().setOffset(offset);
                        if (!retryEnabled) {
                            setState(523);
                        } else {
                            checkDeadline();
                            sendModeRequest();
                            setState(258);
                        }
                        // done is set from flagValue here and checked only after the pause, so the
                        // loop ends after this round when it is true.
                        if (Integer.parseInt(Texts.flagValue(new byte[]{113}, 1744399345, -833227654, false)) > 0) {
                            done = true;
                        } else {
                            done = false;
                        }
                    } else {
                        Logger3.error(Texts.textDone(new byte[]{}, 714832200, -1434171485, -394449694,
                                -242305377, false));
                        // For non-final chunks the parser step decides whether the session is
                        // reset: the first step (1 or 0 from flagValue) or step 3.
                        int currentStep = getParser().getStep();
                        int firstStep = Integer.parseInt(Texts.flagValue(new byte[]{113}, 1744399345, -833227654, false))
                                > 0 ? 1 : 0;
                        // The first step resets the key, headerMode and offset to their loop-start
                        // values, then sends a mode request before finishStep.
                        if (currentStep == firstStep) {
                            sessionKey = defaultKey;
                            headerMode = Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{},
                                    1748775756, false)) > 1;
                            offset = Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{},
                                    1748775756, false)) > 1 ? 1 : 0;
                            checkDeadline();
                            sendModeRequest();
                            finishStep();
                        } else if (getParser().getStep() == 3) {
                            PagedChunkStream pending = pendingStream;
                            // Step 3 switches modes only if a pending stream exists and checkChunk
                            // accepts it at the current offset against blockIndex * 4096. For
                            // example, blockIndex 2 checks against 8192.
                            if (pending != null && checkChunk(pending, offset, getParser().blockIndex * 4096)) {
                                Logger3.info(Texts.textHeader(1536442757,
                                        new byte[]{}, 594629853, 566300236,
                                        376317898, false));
                                // A null key with headerMode true makes the next round open
                                // through openSessionWithKey, which checks and applies that null
                                // key. offset restarts at 0.
                                sessionKey = null;
                                headerMode = true;
                                offset = 0;
                                checkDeadline();
                                // Command byte 1 is sent after the deadline check and before
                                // finishStep, in place of the mode request used in the other
                                // branches.
                                sendCommandByte((byte) 1);
                                finishStep();
                            }
                        }
                    }
                } catch (GattException e) {
                    StringBuilder builder = new StringBuilder();
                    // The log text uses the errorCode field for the name and the exception for the
                    // message, so the two may describe different errors.
                    String errorName = ErrorFormatter.format(errorCode);
                    int appendString = ReflectiveInvoker.appendString;
                    Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                            appendString, new Object[]{errorName}), appendString,
                            new Object[]{}), appendString,
                            new Object[]{(String) ReflectiveInvoker.invoke(e, ReflectiveInvoker.getMessage, new Object[0])}),
                            ReflectiveInvoker.builderToString, new Object[0]));
                    // 4128 is the code the writers throw when aborted. It is reported with a true
                    // flag and returns without disconnecting.
                    int code = e.getErrorCode();
                    if (code == 4128) {
                        notifyState(code, true);
                        return done;
                    }

                    // Codes 4097 and 265 keep the link open. Any other code disconnects and cleans
                    // up if sendDisconnect succeeds.
                    if (code != 4097 && code != 265) {
                        if (sendDisconnect()) {
                            cleanup();
                        }
                    }

                    // Every error other than 4128 ends the loop here with a false flag and returns
                    // the current done value.
                    notifyState(code, false);
                    return done;
                }

                // The one-second pause runs after every completed round, including the last one,
                // before done is checked.
                pause(1000L);
                if (done) {
                    return done;
                }
            }

            // Running out of rounds reports 4128 with the flagValue-derived flag and returns false
            // unless the parsed numberValue exceeds 1.
            notifyState(4128, Integer.parseInt(Texts.flagValue(new byte[]{113}, 1744399345, -833227654, false)) > 0);
            return Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false))
                    <= 1 ? false : stable;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Performs the one-time session setup used by both openers on their first call. started is
     * cleared first and set again only after every step below, so an exception part way through
     * leaves it unset and the next open runs setup again. There is no rethrow wrapper here, so
     * throwables propagate directly.
     */
    public final void startSession() {
        boolean ready = true;
        started = Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) > 1;
        setState(517);
        // Waits 1.5 seconds after entering state 517 and before any GATT reads.
        pause(1500L);
        // A new TransferQueue replaces the previous one on every setup, sized 2 or 1 from the
        // parsed textBrief value.
        chunkTaskQueue = new TransferQueue(context,
                Integer.parseInt(Texts.textBrief(-1798280933, -1439317308, new byte[]{}, false)) > 1 ? 2 : 1);
        // The block info is read first so that the parser and block size are set before checkReady
        // and readCharacteristics run.
        readBlockInfo();
        checkReady();
        readCharacteristics();
        if (debugEnabled) {
            Logger3.info(getParser().toString());
        }
        // Buffers are flushed after the characteristics are read and before started is set.
        flushBuffers();
        started = Integer.parseInt(Texts.flagValue(new byte[]{113}, 1744399345, -833227654, false)) <= 0 ? false : ready;
        Logger3.info(Texts.textDone(new byte[]{}, 1617857928, -916791205, -1162593257, -901682202, false));
    }

    /**
     * Sends the stream as frames of frameSize bytes, each split into chunkSize writes and then
     * checked by CRC. A frame that fails the check is rewound and resent, and three failures on
     * the same frame throw code 275. An abort throws 4128 and a read failure throws 257.
     */
    public final void sendFromStreamFast(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, PagedChunkStream stream) {
        try {
            // The debug block only logs chunkSize and frameSize through a reflective String.format
            // call. It does not change any state.
            boolean debug = debugEnabled;
            Integer zero = 0;
            if (debug) {
                Locale locale = Locale.US;
                Object[] logData = new Object[Integer.parseInt(Texts.textBrief(-1798280933, -1439317308, new byte[]{},
                        false)) > 3 ? 3 : 2];
                int size = chunkSize;
                int valueOf = ReflectiveInvoker.valueOf;
                Object[] sizeArgs = new Object[Integer.parseInt(Texts.flagValue(new byte[]{113}, 1744399345, -833227654, false))
                        > 0 ? 1 : 0];
                sizeArgs[Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) > 1 ? 1
                        : 0] = size;
                Integer chunkSizeValue = (Integer) ReflectiveInvoker.invoke(null, valueOf, sizeArgs);
                logData[Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) > 1 ? 1 : 0] = chunkSizeValue;
                int frame = frameSize;
                Object[] frameArgs = new Object[Integer.parseInt(Texts.flagValue(new byte[]{113}, 1744399345, -833227654, false))
                        > 0 ? 1 : 0];
                frameArgs[Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) > 1 ? 1
                        : 0] = frame;
                Integer frameSizeValue = (Integer) ReflectiveInvoker.invoke(null, valueOf, frameArgs);
                logData[Integer.parseInt(Texts.flagValue(new byte[]{113}, 1744399345, -833227654, false)) > 0 ? 1 : 0] = frameSizeValue;
                String pattern = Texts.textInfo(-1867764011, -1302452166,
                        new byte[]{},
                        -1805729514, -1008143576, false);
                int format = ReflectiveInvoker.format;
                Object[] formatArgs = new Object[Integer.parseInt(Texts.textLimit(1943180026, 1211728205, -1875019277,
                        new byte[]{}, -781140931, false)) > 4 ? 4 : 3];
                formatArgs[Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) > 1 ? 1
                        : 0] = locale;
                formatArgs[Integer.parseInt(Texts.flagValue(new byte[]{113}, 1744399345, -833227654, false)) > 0 ? 1 : 0] = pattern;
                formatArgs[2] = logData;
                Logger3.info((String) ReflectiveInvoker.invoke(null, format, formatArgs));
            }
            // bytesSent and finished are reset for this send. This method never sets finished to
            // true itself, so the outer loop ends through a change made elsewhere or through an
            // exception.
            bytesSent = 0;
            finished = false;
            int size = chunkSize;
            // buf holds one chunk for writeChunk, and data holds one whole frame read from the
            // stream.
            byte[] buf = new byte[size];
            byte[] data = new byte[frameSize];
            // The label lets a frame that passed the CRC jump from the inner retry loop straight
            // to reading the next frame.
            sendLoop: while (!finished) {
                // Abort is checked once per frame, so a frame already being retried finishes its
                // current pass first.
                if (aborted) {
                    throw new ProtocolException2(Texts.textAbort(new byte[]{},
                            741705755, -1353476784, 2014476272, false), 4128);
                }
                prepareStream(stream);
                if (debugEnabled) {
                    Logger3.error(getBuffer().toString());
                }
                int bytesRead;
                try {
                    // The read is capped by data's length and then clamped to the buffer's free
                    // space. For example, 200 bytes read with 150 available sends 150.
                    bytesRead = stream.read(data);
                    if (getBuffer().available() < bytesRead) {
                        bytesRead = getBuffer().available();
                        if (debugEnabled) {
                            Logger3.info(Texts.textHeader(721234243,
                                    new byte[]{},
                                    -271129994, -308825650, -1890667539, false) + bytesRead);
                        }
                    }
                } catch (IOException e) {
                    throw new ProtocolException2(Texts.textHeader(621006874,
                            new byte[]{}, 1022008121, -1539395254, -1089270044, false), 257);
                }
                // errorCount is declared inside the frame loop, so the limit of three failures
                // applies to each frame separately.
                byte[] sent = new byte[frameSize];
                int errorCount = 0;
                // Each pass of this loop sends the same bytesRead bytes of data again. Only a CRC
                // pass or the third failure leaves it.
                while (true) {
                    int position;
                    int toCopy;
                    for (position = 0; position < bytesRead; position += toCopy) {
                        // Each piece is min(chunkSize, remaining). For example, bytesRead 50 with
                        // chunkSize 20 gives writes of 20, 20 and 10.
                        Integer count = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.min, new Object[]{size, bytesRead - position});
                        toCopy = count;
                        int arraycopy = ReflectiveInvoker.arraycopy;
                        ReflectiveInvoker.invoke(null, arraycopy, new Object[]{data, position, buf, zero, count});
                        // When the parser is finished and the piece has at least 16 bytes, the
                        // first 16 bytes of buf are replaced by what ByteArrays.slice returns for
                        // them. Shorter pieces are sent unchanged.
                        if (getParser().isFinished() && toCopy >= 16) {
                            ReflectiveInvoker.invoke(null, arraycopy, new Object[]{ByteArrays.slice(buf, 0, 16), zero, buf, zero, 16});
                        } else if (toCopy <= 0) {
                            StringBuilder builder = new StringBuilder();
                            String label = Texts.textHeader(-1098695,
                                    new byte[]{}, -310088013, -899441650, -2139145568, false);
                            Logger3.verbose((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                                    ReflectiveInvoker.appendString, new Object[]{label}), ReflectiveInvoker.appendValue, new Object[]{count}),
                                    ReflectiveInvoker.builderToString, new Object[0]));
                            throw new ProtocolException2(Texts.textHeader(621006874,
                                    new byte[]{}, 1022008121, -1539395254, -1089270044,
                                    false), 257);
                        }
                        // A copy of each piece is also placed into sent at its frame position.
                        ReflectiveInvoker.invoke(null, arraycopy, new Object[]{buf, zero, sent, position, count});
                        writeChunk(gatt, characteristic, buf, toCopy, false);
                        updateProgress();
                    }
                    if (traceEnabled) {
                        StringBuilder builder = new StringBuilder();
                        String label = Texts.textBrief(-956602856, -1416774475, new byte[]{}, false);
                        int appendString = ReflectiveInvoker.appendString;
                        StringBuilder labelled = (StringBuilder) ReflectiveInvoker.invoke(builder, appendString, new Object[]{label});
                        int appendValue = ReflectiveInvoker.appendValue;
                        Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(labelled,
                                appendValue, new Object[]{position}), appendString,
                                new Object[]{}), appendValue, new Object[]{bytesRead}), ReflectiveInvoker.builderToString,
                                new Object[0]));
                    }
                    // The CRC covers the whole frame as read from the stream, computed over data,
                    // not over the possibly rewritten buf.
                    boolean ok = verifyCrc(Checksum.compute(data, 0, bytesRead));
                    if (!ok) {
                        // A failed frame moves the buffer back by bytesRead so the resend covers
                        // the same range.
                        getBuffer().rewind(0 - bytesRead);
                        errorCount++;
                        StringBuilder builder = new StringBuilder();
                        String label = Texts.numberValue(-927804804, -1038765294,
                                new byte[]{}, 938504130, false);
                        Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                                ReflectiveInvoker.appendString, new Object[]{label}), ReflectiveInvoker.appendValue, new Object[]{errorCount}),
                                ReflectiveInvoker.builderToString, new Object[0]));
                    }
                    // setFlag receives every CRC result, failed ones included, before the retry
                    // limit is checked.
                    setFlag(ok);
                    if (errorCount >= 3) {
                        break;
                    }
                    // A frame that passed goes on to the next read. A failure with fewer than
                    // three errors falls through and repeats the inner loop.
                    if (ok) {
                        continue sendLoop;
                    }
                }
                StringBuilder builder = new StringBuilder();
                String label = Texts.textBrief(-334822046, 1608951942,
                        new byte[]{}, false);
                int appendString = ReflectiveInvoker.appendString;
                StringBuilder labelled = (StringBuilder) ReflectiveInvoker.invoke(builder, appendString, new Object[]{label});
                int appendValue = ReflectiveInvoker.appendValue;
                Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(labelled,
                        appendValue, new Object[]{errorCount}), appendString,
                        new Object[]{}), appendValue,
                        new Object[]{3}), ReflectiveInvoker.builderToString, new Object[0]));
                // Reached only after three failed CRC checks on one frame. Code 275 reaches the
                // catch in runTransferLoop, which disconnects unless the code is 4097 or 265.
                throw new ProtocolException2(Texts.textKey(-2040636311,
                        new byte[]{}, -1995598843, 1429209543, false), 275);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sets the write range from the total byte count and the chunk counter. A counter of 0 is
     * replaced by 12, so a fresh sequence reserves room for the header. When the buffer's chunk
     * size then differs from the counter, the buffers are flushed and the observer is notified.
     */
    public final void updateMtu(int total) {
        boolean notify = true;
        int count = chunkCountValue;
        writeRange(total, count == 0 ? 12 : count);
        // A mismatch between the buffer's chunk size after writeRange and chunkCountValue triggers
        // the flush. For example, a counter of 0 against any nonzero chunk size always flushes.
        if (getBuffer().getChunkSize() != chunkCountValue) {
            Logger3.errorIf(traceEnabled,
                    Texts.textKey(334169369,
                    new byte[]{}, 191723719,
                    -2092271626, false));
            delayP1 = Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) > 1;
            flushBuffers();
            // The observer receives the counter, not the new chunk size, along with a
            // numberValue-derived flag.
            notifyStatus(chunkCountValue,
                    Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) <= 1
                    ? false : notify);
        }
        if (debugEnabled) {
            Logger3.error(getBuffer().toString());
        }
    }

    /**
     * Sends the stream in chunkSize pieces without any CRC. It stops normally when a read yields
     * nothing while the buffer still has more, throws 257 when both are exhausted, and throws 4128
     * on abort.
     */
    public final void sendStreamChunks(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, PagedChunkStream stream) {
        try {
            // beginTransfer runs before the counters are reset from the numberValue comparison.
            beginTransfer();
            bytesSent = Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) > 1 ? 1
                    : 0;
            finished = Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) > 1;
            int size = chunkSize;
            byte[] buf = new byte[size];
            // Each pass sends one chunk between beginChunk and endChunk, in the order abort check,
            // prepareStream, read, write.
            while (!finished) {
                if (aborted) {
                    throw new ProtocolException2(Texts.textAbort(new byte[]{},
                            741705755, -1353476784, 2014476272, false), 4128);
                }
                prepareStream(stream);
                if (debugEnabled) {
                    Logger3.error(getBuffer().toString());
                }
                beginChunk();
                int bytesRead;
                try {
                    bytesRead = stream.readBytes(buf, size);
                    // Whenever less than a full chunk of space remains, bytesRead is replaced by
                    // the available count, whatever the read returned.
                    if (getBuffer().available() < chunkSize) {
                        if (debugEnabled) {
                            Logger3.error(Texts.textStatus(331637843, -1593618838, -1108506622, -769121386,
                                    new byte[]{}, false));
                        }
                        bytesRead = getBuffer().available();
                    }
                    // A non-positive count ends the send. If the buffer still has more, the method
                    // returns quietly; if not, it throws 257.
                    if (bytesRead <= 0) {
                        if (!getBuffer().hasMore()) {
                            Logger3.verbose(Texts.textStatus(-363774220, 2037401013, -1851025581, 1807920666,
                                    new byte[]{}, false) + bytesRead);
                            throw new ProtocolException2(Texts.textHeader(621006874,
                                    new byte[]{}, 1022008121, -1539395254, -1089270044,
                                    false), 257);
                        }
                        Logger3.info(Texts.numberValue(1479650739, -1217246079,
                                new byte[]{}, -171750374, false));
                        return;
                    }
                    // When the parser is finished, the chunk is walked in 16-byte blocks and each
                    // full block is replaced by ByteArrays.slice's result. For example, 40 bytes
                    // rewrites offsets 0 and 16 and leaves the last 8 bytes untouched. Parser
                    // version 0 stops after the first block.
                    if (getParser().isFinished()) {
                        for (int remaining = bytesRead; remaining > 0; remaining -= 16) {
                            if (remaining >= 16) {
                                int start = bytesRead - remaining;
                                System.arraycopy(ByteArrays.slice(buf, start, 16),
                                        Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{},
                                        1748775756, false)) > 1 ? 1 : 0, buf, start, 16);
                                if (getParser().getVersion() == 0) {
                                    break;
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    throw new ProtocolException2(Texts.textHeader(621006874,
                            new byte[]{}, 1022008121, -1539395254, -1089270044, false), 257);
                }
                // The final writeChunk argument is a numberValue-derived flag, unlike
                // sendFromStreamFast, which passes false.
                writeChunk(gatt, characteristic, buf, bytesRead,
                        Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) > 1);
                updateProgress();
                // endChunk closes each chunk opened by beginChunk. It is skipped when an early
                // return or an exception leaves the loop.
                endChunk();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Works like sendStreamChunks, except that the first chunk, when chunkCountValue is 0, starts
     * with the 12-byte header from divider.getHeader(). This method does not call prepareStream,
     * and it logs the clamp without checking debugEnabled.
     */
    public final void sendStreamWithHeader(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, PagedChunkStream divider) {
        try {
            Logger3.error(Texts.textHeader(558871581,
                    new byte[]{}, 842704301, -384272059,
                    2095536613, false));
            beginTransfer();
            bytesSent = Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) > 1 ? 1
                    : 0;
            finished = Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) > 1;
            int size = chunkSize;
            byte[] buf = new byte[size];
            while (!finished) {
                if (aborted) {
                    throw new ProtocolException2(Texts.textAbort(new byte[]{},
                            741705755, -1353476784, 2014476272, false), 4128);
                }
                beginChunk();
                if (debugEnabled) {
                    Logger3.error(getBuffer().toString());
                }
                int bytesRead;
                try {
                    // A nonzero counter means the header has already gone out, so a plain read
                    // fills the chunk.
                    if (chunkCountValue != 0) {
                        bytesRead = divider.readBytes(buf, size);
                    } else {
                        // The first chunk carries the 12-byte stream header before the data.
                        int firstSize = chunkSize;
                        byte[] firstChunk = new byte[firstSize];
                        // Only chunkSize - 12 data bytes are read. For example, a chunkSize of 20
                        // leaves 8 data bytes after the 12-byte header. The read's return value is
                        // ignored.
                        divider.readBytes(firstChunk, firstSize - 12);
                        // The header is copied to the front of buf (offset 1 or 0 from the
                        // numberValue comparison), and the data is copied after it at offset 12.
                        System.arraycopy(divider.getHeader(),
                                Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756,
                                false)) > 1 ? 1 : 0, buf,
                                Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756,
                                false)) > 1 ? 1 : 0, 12);
                        int sourceStart = Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756,
                                false)) > 1 ? 1 : 0;
                        System.arraycopy(firstChunk, sourceStart, buf, 12, chunkSize - 12);
                        // The first chunk always counts as a full chunkSize, even if the stream
                        // returned fewer bytes, unless the clamp below reduces it.
                        bytesRead = chunkSize;
                    }

                    // The same clamp to available space applies, so even the header chunk can be
                    // cut short.
                    if (getBuffer().available() < chunkSize) {
                        Logger3.error(Texts.textStatus(331637843, -1593618838, -1108506622, -769121386,
                                new byte[]{}, false));
                        bytesRead = getBuffer().available();
                    }

                    // A non-positive count ends the send the same way as in sendStreamChunks:
                    // return if the buffer has more, otherwise throw 257.
                    if (bytesRead <= 0) {
                        if (!getBuffer().hasMore()) {
                            Logger3.verbose(Texts.textStatus(-363774220, 2037401013, -1851025581, 1807920666,
                                    new byte[]{}, false) + bytesRead);
                            throw new ProtocolException2(Texts.textHeader(621006874,
                                    new byte[]{}, 1022008121, -1539395254,
                                    -1089270044, false), 257);
                        }

                        Logger3.debug(Texts.numberValue(1479650739, -1217246079,
                                new byte[]{}, -171750374, false));
                        return;
                    }

                    // The same 16-byte block rewrite runs here, with the header bytes included in
                    // the walk because they sit at the front of buf.
                    if (getParser().isFinished()) {
                        for (int checkOffset = bytesRead; checkOffset > 0; checkOffset -= 16) {
                            if (checkOffset >= 16) {
                                int start = bytesRead - checkOffset;
                                System.arraycopy(ByteArrays.slice(buf, start, 16),
                                        Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{},
                                        1748775756, false)) > 1 ? 1 : 0, buf, start, 16);
                                if (getParser().getVersion() == 0) {
                                    break;
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    throw new ProtocolException2(Texts.textHeader(621006874,
                            new byte[]{}, 1022008121, -1539395254, -1089270044, false), 257);
                }

                // Write, progress update and endChunk follow the same order as in
                // sendStreamChunks.
                writeChunk(gatt, characteristic, buf, bytesRead,
                        Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false))
                        > 1);
                updateProgress();
                endChunk();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Reports the first missing GATT piece as a numeric code, which openSession throws.
     */
    public final int checkService() {
        try {
            BluetoothGattService gattService = service;
            int argCount = 1;
            // A missing service is checked before the characteristic, so both missing yields 262.
            // The warning logs serviceUuid.
            if (gattService == null) {
                StringBuilder builder = new StringBuilder();
                String label = Texts.textLimit(-753179178, -1741972780, 240702202,
                        new byte[]{}, -1991347288, false);
                int appendString = ReflectiveInvoker.appendString;
                Object[] labelArgs = new Object[Integer.parseInt(Texts.flagValue(new byte[]{113}, 1744399345, -833227654, false))
                        > 0 ? 1 : 0];
                labelArgs[Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) > 1 ? 1 : 0] = label;
                StringBuilder labelled = (StringBuilder) ReflectiveInvoker.invoke(builder, appendString, labelArgs);
                String uuidText = (String) ReflectiveInvoker.invoke(serviceUuid, ReflectiveInvoker.uuidToString,
                        new Object[Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756,
                        false)) > 1 ? 1 : 0]);
                Object[] uuidArgs = new Object[Integer.parseInt(Texts.flagValue(new byte[]{113}, 1744399345, -833227654, false))
                        > 0 ? 1 : 0];
                uuidArgs[Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) > 1 ? 1
                        : 0] = uuidText;
                Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(labelled, appendString, uuidArgs), ReflectiveInvoker.builderToString,
                        new Object[Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756,
                        false)) <= 1 ? 0 : argCount]));
                // 262 means no service, and the characteristic reference is not examined.
                return 262;
            }
            // With the service present, a missing characteristicRef yields 263 and the warning
            // logs GattUuids.uuid.
            if (characteristicRef == null) {
                StringBuilder builder = new StringBuilder();
                String label = Texts.numberValue(-589324299, -1516735739,
                        new byte[]{},
                        -1099461305, false);
                int appendString = ReflectiveInvoker.appendString;
                Object[] labelArgs = new Object[Integer.parseInt(Texts.flagValue(new byte[]{113}, 1744399345, -833227654, false))
                        > 0 ? 1 : 0];
                labelArgs[Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756, false)) > 1 ? 1 : 0] = label;
                StringBuilder labelled = (StringBuilder) ReflectiveInvoker.invoke(builder, appendString, labelArgs);
                String uuidText = (String) ReflectiveInvoker.invoke(GattUuids.uuid, ReflectiveInvoker.uuidToString,
                        new Object[Integer.parseInt(Texts.numberValue(145428193, -327765924, new byte[]{}, 1748775756,
                        false)) > 1 ? 1 : 0]);
                Object[] uuidArgs = new Object[Integer.parseInt(Texts.flagValue(new byte[]{113}, 1744399345, -833227654, false))
                        <= 0 ? 0 : argCount];
                uuidArgs[0] = uuidText;
                Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(labelled, appendString, uuidArgs), ReflectiveInvoker.builderToString,
                        new Object[0]));
                return 263;
            }
            // 0 is the only result openSession accepts.
            return 0;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of type erasure the cast to T is not checked at run time, so the original
        // throwable propagates unchanged. The RuntimeException return type exists only so callers
        // can write throw rethrow(...) and the compiler treats that path as ending.
        throw (T) thrown;
    }
}
