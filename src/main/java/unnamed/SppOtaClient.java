/*
 * Runs an update session with a device over an SPP transport layer: it connects with retries,
 * queries the device, uploads data from a stream in blocks, then finishes or fails the session.
 * processOta is the entry point. It calls connectWithRetries, which repeats tryConnect
 * (startTransfer, then initialize or selectNext) and prepareTransfer (index request, optional key
 * exchange, block upload, closing setting). Replies arrive on the transport's thread through
 * transportCallback into handleAck and handlePacket. Those store the data in responseData or
 * response and wake the threads blocked in sendAndAwaitResponse or connectDevice. Fields such as
 * lastResult, blockOffset, responseData, deviceSet and deviceMap are shared between the calling
 * thread and these callbacks, so calls must follow this order.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.realsil.sdk.bbpro.core.transportlayer.AckPacket;
import com.realsil.sdk.bbpro.core.transportlayer.SppTransportLayer;
import com.realsil.sdk.bbpro.core.transportlayer.TransportLayerCallback;
import com.realsil.sdk.bbpro.core.transportlayer.TransportLayerPacket;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class SppOtaClient extends SppConnection {

    /**
     * Callback registered with the SPP transport by getTransport and connectDevice, and removed by
     * closeSession and processOta. Acks and data packets go straight to handleAck and handlePacket
     * on the caller's behalf. Connection changes are turned into state codes here, so callback
     * order matters: a disconnect seen during the upload state goes through the reset path before
     * the state code is rewritten.
     */
    public final TransportLayerCallback transportCallback = new TransportLayerCallback() {
        @Override
        public void onAckReceive(AckPacket packet) {
            // The superclass handler runs first, so any base bookkeeping is done before handleAck
            // reads the ack id and status.
            super.onAckReceive(packet);
            // Forwarding through the static helper keeps the ack logic in handleAck, where it can
            // touch the client's pending-response set and ack map.
            SppOtaClient.dispatchAck(SppOtaClient.this, packet);
        }

        @Override
        public void onConnectionStateChanged(BluetoothDevice device, boolean connected, int reason) {
            // Any throwable from the state handling is rethrown unchanged through sneakyThrow, so
            // checked exceptions from the helper calls need no throws clause on this override.
            try {
                int three = 3;
                super.onConnectionStateChanged(device, connected, reason);
                int one = 1;
                // The reason is compared with 2 or 1, whichever the parsed decoded value picks; on
                // a match the state code becomes 515 and onStateUpdated still runs below. Any
                // other nonzero reason returns at once, so neither a state code nor onStateUpdated
                // is issued for it.
                if (reason == (Integer.parseInt(StringDecoder.decodeText(-954162094, -1050240806, new byte[]{}, 1071676141,
                        -43114958, false)) > 1 ? 2 : 1)) {
                    SppOtaClient.this.setStateCode(515);
                } else {
                    if (reason != 0) {
                        return;
                    }
                    // State 521 is set by prepareTransfer as the upload begins. A clean disconnect
                    // (reason 0) in that state records result 2048 and calls onDisconnect through
                    // resetAfterDisconnect, so a thread waiting on the transfer can see the loss.
                    if (SppOtaClient.this.state == 521) {
                        SppOtaClient.this.lastResult = 2048;
                        BaseOtaProcess process = SppOtaClient.this;
                        // Logging only. The one-element argument arrays and the slot indices are
                        // sized and picked from parsed decoded values, and the message is built
                        // through ReflectiveInvoker rather than direct calls.
                        if (process.debugEnabled) {
                            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeText(new byte[]{}, 1752203670,
                                    -267475056, 539483099, -1798569787, false)) > 0 ? 1 : 0];
                            int lastResultValue = process.lastResult;
                            int valueOfMethod = ReflectiveInvoker.INT_VALUE_OF;
                            Object[] valueOfArgs = new Object[Integer.parseInt(StringDecoder.decodeText(new byte[]{}, 1752203670,
                                    -267475056, 539483099, -1798569787, false)) > 0 ? 1 : 0];
                            valueOfArgs[Integer.parseInt(StringDecoder.decodeText(-1980953482, new byte[]{}, -2078540475, 81550193,
                                    32471018, false)) > 1 ? 1 : 0] = lastResultValue;
                            // Boxes lastResult through ReflectiveInvoker with the INT_VALUE_OF
                            // index, so it can be passed as a format argument.
                            Integer boxed = (Integer) ReflectiveInvoker.invoke(null, valueOfMethod, valueOfArgs);
                            formatArgs[Integer.parseInt(StringDecoder.decodeText(-1980953482, new byte[]{}, -2078540475, 81550193,
                                    32471018, false)) > 1 ? 1 : 0] = boxed;
                            String format = StringDecoder.decodeText(40732698, 1816246226, -1212926650,
                                    new byte[]{}, false);
                            int formatMethod = ReflectiveInvoker.STRING_FORMAT;
                            Object[] invokeArgs = new Object[Integer.parseInt(StringDecoder.decodeText(-954162094, -1050240806,
                                    new byte[]{}, 1071676141, -43114958, false)) <= 3 ? 2 : three];
                            invokeArgs[Integer.parseInt(StringDecoder.decodeText(-1980953482, new byte[]{}, -2078540475, 81550193,
                                    32471018, false)) > 1 ? 1 : 0] = format;
                            invokeArgs[Integer.parseInt(StringDecoder.decodeText(new byte[]{}, 1752203670, -267475056, 539483099,
                                    -1798569787, false)) > 0 ? 1 : 0] = formatArgs;
                            // The formatted text is logged as a warning only when debugEnabled is
                            // set; the state changes that follow run in either case.
                            Logger3.warning((String) ReflectiveInvoker.invoke(null, formatMethod, invokeArgs));
                        }
                        // Runs before the state code is overwritten, so onDisconnect still sees
                        // the client in state 521.
                        SppOtaClient.resetAfterDisconnect(SppOtaClient.this);
                    }
                    // After a clean disconnect the state code is set to 0 or 1, picked by the
                    // parsed decoded value, whether or not the upload was in progress.
                    SppOtaClient.this.setStateCode(Integer.parseInt(StringDecoder.decodeText(-1980953482, new byte[]{}, -2078540475,
                            81550193, 32471018, false)) <= 1 ? 0 : one);
                }
                // Reached after both the 515 branch and the reason-0 branch, so observers hear
                // about every state change this handler makes.
                SppOtaClient.this.onStateUpdated();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public void onDataReceive(TransportLayerPacket packet) {
            super.onDataReceive(packet);
            // Data packets go to handlePacket, which either completes a pending request in
            // deviceSet or fills the response monitor.
            SppOtaClient.dispatchPacket(SppOtaClient.this, packet);
        }

        @Override
        public void onError(int error) {
            // Errors are only passed to the superclass; the client sets no result and no state
            // code for them here.
            super.onError(error);
        }

        // Rethrows any throwable without declaring it.
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The unchecked cast to T lets the compiler treat the throw as unchecked, so the
            // original throwable reaches the caller with its type intact. The RuntimeException
            // return type only lets call sites write throw sneakyThrow(...).
            throw (T) thrown;
        }
    };

    /**
     * All three arguments go straight to the SppConnection constructor; the transport layer is
     * fetched lazily later by getTransport.
     */
    public SppOtaClient(Context context, CaptureSettings settings, StateObserver stateObserver) {
        super(context, settings, stateObserver);
    }

    /**
     * Static bridge used by the anonymous callback to reach onDisconnect on the enclosing client.
     */
    public static void resetAfterDisconnect(SppOtaClient client) {
        client.onDisconnect();
    }

    /**
     * Static bridge from the callback to handleAck; it adds no logic of its own.
     */
    public static void dispatchAck(SppOtaClient client, AckPacket packet) {
        client.handleAck(packet);
    }

    /**
     * Static bridge from the callback to handlePacket; it adds no logic of its own.
     */
    public static void dispatchPacket(SppOtaClient client, TransportLayerPacket packet) {
        client.handlePacket(packet);
    }

    /**
     * One connect-and-prepare step. startTransfer throws if the link cannot be made. The first
     * successful pass runs the full initialize handshake, and later passes, with initialized
     * already set, call selectNext instead. A null currentStream afterwards means there is no data
     * to upload, so the session fails with 4097 before any transfer is tried.
     */
    public final boolean tryConnect() {
        startTransfer(address);
        if (!initialized) {
            initialize();
        } else {
            selectNext();
        }
        if (currentStream == null) {
            // fail(4097) reports the missing stream. The boolean that follows comes from a parsed
            // decoded value, so connectWithRetries decides from it whether to break its loop.
            fail(4097);
            return Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1;
        }
        return Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0;
    }

    /**
     * Retry loop around tryConnect and prepareTransfer. retryMode starts from a parsed decoded
     * flag and is returned on the exits that report a result. Each pass adds the progress position
     * to retryCount, then either resets progress when it is at its end or, for the two parser
     * steps handled below, resets the session and continues the transfer. A GattException is
     * routed by its code and ends the loop.
     */
    public boolean connectWithRetries() {
        try {
            boolean retryMode = Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1;
            while (true) {
                // isReady is checked at the top of every pass, so a session stopped between passes
                // ends with 4128 instead of reconnecting.
                if (!isReady()) {
                    fail(4128);
                    return Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1;
                }
                try {
                    if (false) {
                        throw (GattException) null;
                    }
                    // A false result from tryConnect breaks out of the loop, and the method then
                    // returns the parsed flag at the bottom.
                    if (!tryConnect()) {
                        break;
                    }
                    // prepareTransfer returns false only after it has already called fail itself
                    // (4128 or 4113), so this exit just returns without more cleanup.
                    if (!prepareTransfer()) {
                        return Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1;
                    }
                    // Progress positions add up across passes. For example, a pass that ends at
                    // position 4096 after an earlier pass ending at 2048 leaves retryCount at 6144
                    // (if it started at 0), which resetTo then uses as the starting point.
                    retryCount += getProgress().getPosition();
                    if (getProgress().isAtEnd()) {
                        Logger3.info(StringDecoder.decodeText(57074458, -418339254, 881861615, new byte[]{}, false));
                        // At the end of the data, progress is reset to the running total.
                        // retryMode is then set from a parsed value, and the check after the wait
                        // returns it if it is true.
                        getProgress().resetTo(retryCount);
                        retryMode = Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0;
                    } else {
                        Logger3.warnIf(debugEnabled, StringDecoder.decodeText(579817437, -45039539, new byte[]{}, 1750480634, -1713460221, false));
                        // The parser step is compared with 1 or 0, picked by the parsed value. In
                        // that step the target address is restored from pendingAddress, the
                        // connect flag and retry counter are reset, and stopSession ends the
                        // current session before continueTransfer resumes.
                        if (getBlockParser().getStep() == (Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0 ? 1 : 0)) {
                            address = pendingAddress;
                            connectFlag = Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0;
                            retryCount = Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0;
                            stopSession();
                            continueTransfer();
                        } else if (getBlockParser().getStep() == (Integer.parseInt(StringDecoder.decodeText(1481013376, 1860712107, 211326975, new byte[]{}, false)) <= 4 ? 3 : 4)) {
                            PagedChunkStream targetStream = pendingStream;
                            if (targetStream != null && isChunkAvailable(targetStream, retryCount, getBlockParser().blockIndex * 4096)) {
                                Logger3.info(StringDecoder.decodeText(473412494, 1331976359, 104373766, new byte[]{}, -1308278652, false));
                                connectFlag = Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0;
                                retryCount = 0;
                                // Sends a single-byte command with opcode value 1 before resuming.
                                // sendOpcodeCommand may close the current stream and end the
                                // session if the parser is not in keyframe mode.
                                sendOpcodeCommand((byte) 1);
                                continueTransfer();
                            }
                        }
                    }
                } catch (GattException e) {
                    // The log line joins the formatted state text and the exception's string
                    // through ReflectiveInvoker append calls; the middle append call is given an
                    // empty argument array.
                    StringBuilder builder = new StringBuilder();
                    String stateText = ErrorFormatter.formatError(state);
                    int appendMethod = ReflectiveInvoker.APPEND_STRING;
                    Logger3.warning((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                            appendMethod, new Object[]{stateText}), appendMethod,
                            new Object[]{}), appendMethod,
                            new Object[]{(String) ReflectiveInvoker.invoke(e, ReflectiveInvoker.TO_STRING, new Object[0])}),
                            ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
                    int code = e.getCode();
                    // 4128 fails with fromBle set, so handleFailure also sends the reset command.
                    // 4097 fails without it. Any other code sends the reset here and then calls
                    // fail with that code.
                    if (code == 4128) {
                        handleFailure(code, true);
                    } else if (code == 4097) {
                        handleFailure(code, false);
                    } else {
                        sendReset();
                        fail(code);
                    }
                    // Each GattException ends the loop here, returning whatever retryMode holds at
                    // that point instead of retrying.
                    return retryMode;
                }
                // One second passes between passes, which gives the device time to settle before
                // the next connect attempt.
                waitMillis(1000);
                if (retryMode) {
                    return retryMode;
                }
            }
            return Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void handleFailure(int fail, boolean fromBle) {
        try {
            // Abort takes priority over the reported code, so observers see 4128 instead of the
            // error that the abort happened to cause.
            if (aborted) {
                fail = 4128;
            }
            if (fail != 4128) {
                notifyStateChange(260, Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0);
            }
            if (debugEnabled) {
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                        > 0 ? 1 : 0];
                int valueOfMethod = ReflectiveInvoker.INT_VALUE_OF;
                Object[] valueOfArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                        > 0 ? 1 : 0];
                valueOfArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1
                        : 0] = fail;
                Integer boxed = (Integer) ReflectiveInvoker.invoke(null, valueOfMethod, valueOfArgs);
                formatArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1
                        : 0] = boxed;
                String format = StringDecoder.decodeText(1579996261, -500643266,
                        new byte[]{}, -558770007,
                        319927572, false);
                int formatMethod = ReflectiveInvoker.STRING_FORMAT;
                Object[] invokeArgs = new Object[Integer.parseInt(StringDecoder.decodeText(new byte[]{}, 220749214, 1834849948,
                        2146394766, -468692935, false)) <= 3 ? 2 : 3];
                invokeArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1
                        : 0] = format;
                invokeArgs[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0 ? 1 : 0] = formatArgs;
                Logger3.info((String) ReflectiveInvoker.invoke(null, formatMethod, invokeArgs));
            }
            // fromBle selects whether the device gets the reset command (opcode 1541) before the
            // local cleanup.
            if (fromBle) {
                sendReset();
            }
            // The scanner field is read once into a local, so the null check and the call use the
            // same reference.
            BluetoothScanner bluetoothScanner = stateMachine;
            if (bluetoothScanner != null) {
                bluetoothScanner.stopDiscovering();
            }
            // The settings are asked with 1 or 0, picked by the parsed value. Only when they agree
            // is the full teardown in cleanupAndNotify run, which disconnects, unregisters the
            // callback and sets state 1280.
            if (getSettings()
                    .shouldReset(Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0 ? 1 : 0)) {
                cleanupAndNotify(fail);
            }
            // The current stream is closed whether or not the teardown ran; closeStream is trusted
            // to accept whatever currentStream holds.
            closeStream(currentStream);
            StateObserver observer = stateObserver;
            if (observer != null) {
                // The failure code goes to the observer's setCount, so the observer, not a return
                // value, learns the outcome.
                observer.setCount(fail);
            }
            aborted = Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void processOta() {
        try {
            int one = 1;
            try {
                setName(StringDecoder.decodeText(991925343, 1966346105, new byte[]{}, false));
                Logger3.info(StringDecoder.decodeText(550245259, 2092681717, new byte[]{}, false));
                // A nonzero checkState result is passed straight to fail and ends the run before
                // any state change or connection.
                int checkState = checkState();
                if (checkState != 0) {
                    fail(checkState);
                    return;
                }
                changeState(514);
                // Every run starts from pendingAddress, so a retarget made by connectWithRetries
                // in an earlier run does not carry over.
                this.address = pendingAddress;
                this.connectFlag = Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0;
                this.retryCount = Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false))
                        > 1 ? 1 : 0;
                if (connectWithRetries()) {
                    // In keyframe mode the first round only prepares the device. The session is
                    // stopped, state 522 is set, initialized is reset from the parsed value so the
                    // next tryConnect can rerun the handshake, and a second round follows after
                    // the wait.
                    if (getBlockParser().isKeyframe()) {
                        stopSession();
                        changeState(522);
                        this.connectFlag = Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0;
                        this.initialized = Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696,
                                false)) > 1;
                        this.retryCount = Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696,
                                false)) > 1 ? 1 : 0;
                        Logger3.warnIf(debugEnabled,
                                StringDecoder.decodeText(-1331928220, -55295528,
                                new byte[]{}, -127804254, -1275924238, false));
                        // The wait is the settings value times 1000 milliseconds; for example, a
                        // value of 5 waits 5000 ms.
                        waitMillis(getSettings().getTimeoutMs() * 1000L);
                        if (connectWithRetries()) {
                            // restartRequested decides the final state. When set, the session is
                            // stopped, the device may be disconnected from its profiles, and the
                            // state becomes 258; otherwise the state becomes 523.
                            if (restartRequested) {
                                stopSession();
                                // The feature index passed is 1 or 0, picked by the parsed value.
                                // When the feature is on, both the remote device's profile
                                // connection and the headset connection for the same address are
                                // dropped.
                                if (getSettings()
                                        .hasFeature(Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{},
                                        false)) > 0 ? 1 : 0)) {
                                    BluetoothDevice remoteDevice = BluetoothAdapterHolder.getRemoteDevice(address);
                                    BluetoothProfileManager.getInstance().disconnect(remoteDevice);
                                    BluetoothProfileManager.getInstance().disconnectHeadsetAddress(address);
                                }
                                changeState(258);
                            } else {
                                changeState(523);
                            }
                        }
                    } else if (restartRequested) {
                        stopSession();
                        if (getSettings()
                                .hasFeature(Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                                > 0 ? 1 : 0)) {
                            BluetoothDevice remoteDevice = BluetoothAdapterHolder.getRemoteDevice(address);
                            BluetoothProfileManager.getInstance().disconnect(remoteDevice);
                            BluetoothProfileManager.getInstance().disconnectHeadsetAddress(address);
                        }
                        changeState(258);
                    } else {
                        changeState(523);
                    }
                }
                // Reached after the flow finishes without an exception, whatever the result; the
                // exception path skips it and relies on fail.
                closeStream(currentStream);
            } catch (Exception e) {
                // Any Exception is logged by its string form and reported through fail with 0 or
                // 1, picked by the parsed value; Errors go on to the outer sneakyThrow.
                Logger3.warning((String) ReflectiveInvoker.invoke(e, ReflectiveInvoker.TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696,
                        false)) > 1 ? 1 : 0]));
                fail(Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) <= 1
                        ? 0 : one);
            }
            if (debugEnabled) {
                Logger3.info(StringDecoder.decodeText(2097244383, -842704763,
                        new byte[]{},
                        1193744055, false));
            }
            // The callback is removed on every exit that gets this far, so a later session on the
            // shared transport does not deliver packets to this client.
            SppTransportLayer sppTransportLayer = this.transportLayer;
            if (sppTransportLayer != null) {
                sppTransportLayer.unregister(this.transportCallback);
            }
            // A run that ends in state 525 is remapped to 259.
            if (this.state == 525) {
                changeState(259);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends the reset command, opcode 1541, with no payload and returns sendWithType's result. A
     * GattException is logged with its code, lastResult is reset to 0 or 1 from the parsed value,
     * and false is returned instead of throwing, so failure paths can call this freely.
     */
    public final boolean sendReset() {
        try {
            int one = 1;
            try {
                if (false) {
                    throw (GattException) null;
                }
                boolean debug = debugEnabled;
                String format = StringDecoder.decodeText(742165608, -1203699148,
                        new byte[]{}, false);
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0
                        ? 1 : 0];
                int index = Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false))
                        > 1 ? 1 : 0;
                // The opcode value 1541 is logged as a short, matching the value passed to
                // sendWithType below.
                formatArgs[index] = (short) 1541;
                Logger3.warnIf(debug, String.format(format, formatArgs));
                return sendWithType((short) 1541, null);
            } catch (GattException e) {
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0
                        ? 1 : 0];
                int code = e.getCode();
                int valueOfMethod = ReflectiveInvoker.INT_VALUE_OF;
                Object[] valueOfArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                        > 0 ? 1 : 0];
                valueOfArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = code;
                Integer boxed = (Integer) ReflectiveInvoker.invoke(null, valueOfMethod, valueOfArgs);
                formatArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = boxed;
                String format = StringDecoder.decodeText(2092248002, -2068314192,
                        new byte[]{}, -1033071538, 27577400, false);
                int formatMethod = ReflectiveInvoker.STRING_FORMAT;
                Object[] invokeArgs = new Object[Integer.parseInt(StringDecoder.decodeText(new byte[]{}, 220749214, 1834849948, 2146394766,
                        -468692935, false)) > 1 ? 2 : 1];
                invokeArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = format;
                invokeArgs[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0 ? 1 : 0] = formatArgs;
                Logger3.warning((String) ReflectiveInvoker.invoke(null, formatMethod, invokeArgs));
                lastResult = Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) <= 1
                        ? 0 : one;
                return false;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Connects to one target and waits for the outcome. It returns 4112 if no device is found, 259
     * if the wait was interrupted, 260 on timeout, 264 if connected but the pending operation is
     * not 515, 0 on success, or a nonzero lastResult that the callbacks set. On any nonzero result
     * while the pending operation is still 256, the state code goes back to 0.
     */
    public final int connectDevice(String target) {
        try {
            BluetoothDevice findDevice = findDevice(target);
            if (findDevice == null) {
                return 4112;
            }
            // State 256 is set before the connect. lastResult and connected are then reset, so
            // leftovers from an earlier attempt cannot be mistaken for this one.
            setStateCode(256);
            lastResult = Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1
                    ? 1 : 0;
            connected = Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1;
            boolean debug = debugEnabled;
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decodeText(536140943, -1550872117,
                    new byte[]{}, false);
            int appendMethod = ReflectiveInvoker.APPEND_STRING;
            Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0
                    ? 1 : 0];
            prefixArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = prefix;
            StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder, appendMethod, prefixArgs);
            // The address is formatted for the log with a flag from the parsed value; the
            // unformatted target is what findDevice used.
            String formattedAddress = AddressFormatter.formatAddress(target,
                    Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0);
            Object[] addressArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                    > 0 ? 1 : 0];
            addressArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = formattedAddress;
            Logger3.errorIf(debug,
                    (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withPrefix, appendMethod, addressArgs),
                    ReflectiveInvoker.BUILDER_TO_STRING,
                    new Object[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696,
                    false)) > 1 ? 1 : 0]));
            // The callback is registered before connect is called, so a fast connection event
            // cannot arrive before the client listens.
            getTransport().register(transportCallback);
            getTransport().connect(findDevice, null);
            try {
                Object lock = this.connectLock;
                // The wait runs only if neither a connection nor an error has been recorded yet.
                // It is bounded by the settings duration, so a device that never answers ends as a
                // timeout instead of blocking forever.
                synchronized (lock) {
                    if (!connected && lastResult == 0) {
                        Logger3.warnIf(debugEnabled,
                                StringDecoder.decodeText(-1400948377, 277347701, -1075317290,
                                new byte[]{}, false) + getSettings().getDuration()
                                + StringDecoder.decodeText(98551134, new byte[]{}, -1840159076, false));
                        this.connectLock.wait(getSettings().getDuration());
                    }
                }
            } catch (InterruptedException e) {
                StringBuilder errorBuilder = new StringBuilder();
                String errorPrefix = StringDecoder.decodeText(new byte[]{}, 1294748450, -2101342334, 109780925, false);
                int errorAppendMethod = ReflectiveInvoker.APPEND_STRING;
                Object[] errorArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                        > 0 ? 1 : 0];
                errorArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1
                        : 0] = errorPrefix;
                Logger3.warning((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(errorBuilder,
                        errorAppendMethod, errorArgs), errorAppendMethod,
                        new Object[]{(String) ReflectiveInvoker.invoke(e, ReflectiveInvoker.TO_STRING, new Object[0])}),
                        ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
                // An interrupt becomes result 259. The interrupt flag is not restored, so callers
                // learn of it only through this code.
                lastResult = 259;
            }
            if (lastResult == 0) {
                if (!connected) {
                    Logger3.warning(StringDecoder.decodeText(2062850987,
                            new byte[]{}, -1774795793, 1300530682, false));
                    // Reaching here with no error and no connection means the wait timed out;
                    // result 260 marks it.
                    lastResult = 260;
                } else if (pendingOp != 515) {
                    StringBuilder opBuilder = new StringBuilder();
                    String opText = StringDecoder.decodeText(-1520715333, 1931181506,
                            new byte[]{}, 254276367, -1274903720, false);
                    StringBuilder withText = (StringBuilder) ReflectiveInvoker.invoke(opBuilder, ReflectiveInvoker.APPEND_STRING,
                            new Object[]{opText});
                    int op = pendingOp;
                    Logger3.warning((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withText,
                            ReflectiveInvoker.APPEND_INT, new Object[]{op}), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
                    lastResult = 264;
                }
            }
            if (lastResult != 0) {
                // Only when the pending operation is still 256, the value set just before
                // connecting, is the state code returned to 0 on failure.
                if (pendingOp == 256) {
                    setStateCode(0);
                }
            } else {
                Logger3.errorIf(debugEnabled,
                        StringDecoder.decodeText(-1835938085, 232203208,
                        new byte[]{}, -1741669928, 1520646422, false));
            }
            return lastResult;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Repeats connectDevice while isReady holds. On success it returns 0 or 1, picked by the
     * parsed value. Each failure sets state 1280 and waits 1600 ms, and the loop returns the last
     * status once count exceeds attempts. Losing readiness ends with 4128.
     */
    public final int connectWithRetry(String target, int attempts) {
        int one = 1;
        int count = Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0;
        int status;
        while (isReady()) {
            status = connectDevice(target);
            if (status == 0) {
                return Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) <= 1
                        ? 0 : one;
            }
            // The mask clears bit 0x800 before comparing with 133. For example, 133 and 0x885
            // (2181) both match and skip the disconnect, while 4112 does not match and goes
            // through disconnectIfActive before the retry.
            if ((status & ~0x800) != 133) {
                disconnectIfActive();
            } else if (debugEnabled) {
                Logger3.info(StringDecoder.decodeText(-1620917747,
                        new byte[]{}, 1821866660, 1461485144, false));
            }
            setStateCode(1280);
            waitMillis(1600);
            // count grows by 1 or 0 per failure, picked by the parsed value; the comparison
            // against attempts decides when retries stop.
            count += Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0 ? 1 : 0;
            if (count > attempts) {
                return status;
            }
        }
        status = 4128;
        return status;
    }

    /**
     * Makes the link or throws. An aborted session throws 4128 at once. After state 516, a full
     * retry round runs. If it fails with anything but 4128, the state is reapplied and one more
     * full round runs. Its failure throws the 4128 message for 4128 and a second message with the
     * code otherwise.
     */
    public final void startTransfer(String target) {
        try {
            int one = 1;
            if (aborted) {
                throw new ProtocolException2(StringDecoder.decodeText(44884599, -734311200, -704518020,
                        new byte[]{}, -1343817305, false), 4128);
            }
            changeState(516);
            int connectWithRetry = connectWithRetry(target, getSettings().getRetries());
            if (connectWithRetry != 0) {
                // 4128 means readiness was lost, so it fails at once instead of trying the second
                // round.
                if (connectWithRetry == 4128) {
                    throw new ProtocolException2(StringDecoder.decodeText(516332309, -108944027,
                            new byte[]{}, false),
                            connectWithRetry);
                }
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                        > 0 ? 1 : 0];
                int valueOfMethod = ReflectiveInvoker.INT_VALUE_OF;
                Object[] valueOfArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                        > 0 ? 1 : 0];
                valueOfArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1
                        : 0] = connectWithRetry;
                Integer boxed = (Integer) ReflectiveInvoker.invoke(null, valueOfMethod, valueOfArgs);
                formatArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1
                        : 0] = boxed;
                String format = StringDecoder.decodeText(new byte[]{}, -1029870153, 1959938075, 39773009, -1423903248, false);
                int formatMethod = ReflectiveInvoker.STRING_FORMAT;
                Object[] invokeArgs = new Object[Integer.parseInt(StringDecoder.decodeText(new byte[]{}, 220749214, 1834849948,
                        2146394766, -468692935, false)) <= 3 ? 2 : 3];
                invokeArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1
                        : 0] = format;
                invokeArgs[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) <= 0 ? 0 : one] = formatArgs;
                Logger3.info((String) ReflectiveInvoker.invoke(null, formatMethod, invokeArgs));
                // Reapplying the current state before the second round lets anything that reacts
                // to state changes run again before reconnecting.
                applyState(currentState());
                int connectWithRetry2 = connectWithRetry(target, getSettings().getRetries());
                if (connectWithRetry2 != 0) {
                    if (connectWithRetry2 == 4128) {
                        throw new ProtocolException2(StringDecoder.decodeText(516332309, -108944027,
                                new byte[]{}, false), connectWithRetry2);
                    }
                    throw new ProtocolException2(StringDecoder.decodeText(-1689293651,
                            new byte[]{}, -103452954, -1819466456, false), connectWithRetry2);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Disconnects only when the pending operation is neither 0 nor 1280. In those two states there
     * is nothing to close, and the method only logs when debug is on.
     */
    public final void disconnectIfActive() {
        int result = pendingOp;
        if (result != 0 && result != 1280) {
            // Both the shared transport and the base class's transport handling are told to
            // disconnect.
            getTransport().disconnect();
            disconnectTransport();
            return;
        }
        if (debugEnabled) {
            Logger3.info(StringDecoder.decodeText(807719351,
                    new byte[]{},
                    -654117468, 1759290353, -129146273, false));
        }
    }

    /**
     * Asks the device for its info with opcode 1536 and blocks for the reply. A null reply throws
     * 270. Otherwise the bytes go to the block parser, and the parser's block size becomes the
     * packet size, so the parser must be filled before packet sizes are used.
     */
    public final boolean readVersion() {
        try {
            boolean debug = debugEnabled;
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0
                    ? 1 : 0];
            int valueOfMethod = ReflectiveInvoker.SHORT_VALUE_OF;
            Object[] valueOfArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                    > 0 ? 1 : 0];
            valueOfArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = (short) 1536;
            Short boxed = (Short) ReflectiveInvoker.invoke(null, valueOfMethod, valueOfArgs);
            formatArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = boxed;
            String format = StringDecoder.decodeText(-59196611,
                    new byte[]{}, -1380569749, -488100268, false);
            int formatMethod = ReflectiveInvoker.STRING_FORMAT;
            Object[] invokeArgs = new Object[Integer.parseInt(StringDecoder.decodeText(new byte[]{}, 220749214, 1834849948, 2146394766,
                    -468692935, false)) > 1 ? 2 : 1];
            invokeArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = format;
            invokeArgs[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0 ? 1 : 0] = formatArgs;
            Logger3.warnIf(debug, (String) ReflectiveInvoker.invoke(null, formatMethod, invokeArgs));
            // sendAndAwaitResponse throws on an error result or timeout, so the null check here
            // only catches a null payload or a failed send.
            byte[] sendAndAwaitResponse = sendAndAwaitResponse((short) 1536);
            if (sendAndAwaitResponse == null) {
                Logger3.verbose(StringDecoder.decodeText(1668131978, -1867556730,
                        new byte[]{}, 800882965, false));
                throw new ProtocolException2(StringDecoder.decodeText(125800256, -1476424979,
                        new byte[]{}, 1847688380, false), 270);
            }
            // The raw reply is logged as hex at error level whenever this line is reached, with no
            // debug check.
            Logger3.error(HexUtils.bytesToHexString(sendAndAwaitResponse));
            getBlockParser().setBitstream(sendAndAwaitResponse);
            setPacketSize(getBlockParser().blockSize);
            if (debugEnabled) {
                Logger3.info(getBlockParser().toString());
            }
            return Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends opcode 1538 with a 16-byte payload built from 12 bytes of the stream header; the rest
     * of the 16 bytes stay zero. The first status byte of the reply must be 1, and any other value
     * throws 766. prepareTransfer calls this only when blockOffset is 0, meaning the device asked
     * for the start of the data.
     */
    public final void exchangeKeys() {
        try {
            boolean debug = debugEnabled;
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0
                    ? 1 : 0];
            int valueOfMethod = ReflectiveInvoker.SHORT_VALUE_OF;
            Object[] valueOfArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                    > 0 ? 1 : 0];
            valueOfArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = (short) 1538;
            Short boxed = (Short) ReflectiveInvoker.invoke(null, valueOfMethod, valueOfArgs);
            formatArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = boxed;
            String format = StringDecoder.decodeText(1711916281,
                    new byte[]{}, -590938116, -377844423, false);
            int formatMethod = ReflectiveInvoker.STRING_FORMAT;
            Object[] invokeArgs = new Object[Integer.parseInt(StringDecoder.decodeText(new byte[]{}, 220749214, 1834849948, 2146394766,
                    -468692935, false)) > 3 ? 3 : 2];
            invokeArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = format;
            invokeArgs[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0 ? 1 : 0] = formatArgs;
            Logger3.errorIf(debug, (String) ReflectiveInvoker.invoke(null, formatMethod, invokeArgs));
            byte[] bArr = new byte[16];
            byte[] header = currentStream.getHeader();
            // The copy offsets come from parsed decoded values; the copy length is fixed at 12
            // bytes.
            int srcPos = Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1
                    ? 1 : 0;
            int destPos = Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1
                    ? 1 : 0;
            int arraycopyMethod = ReflectiveInvoker.SYSTEM_ARRAYCOPY;
            // The argument array holds five or six slots, picked by the parsed value; only the
            // first five are filled for the copy call.
            Object[] copyArgs = new Object[Integer.parseInt(StringDecoder.decodeText(-902333067, -1740434598, new byte[]{}, false))
                    <= 6 ? 5 : 6];
            copyArgs[0] = header;
            copyArgs[1] = srcPos;
            copyArgs[2] = bArr;
            copyArgs[3] = destPos;
            copyArgs[4] = 12;
            ReflectiveInvoker.invoke(null, arraycopyMethod, copyArgs);
            // When the parser reports finished, a copyOfRange of the buffer is sent instead of the
            // buffer itself.
            if (getBlockParser().isFinished()) {
                sendWithType((short) 1538, ByteArrays.copyOfRange(bArr, 0, 16));
            } else {
                sendWithType((short) 1538, bArr);
            }
            Logger3.errorIf(debugEnabled,
                    StringDecoder.decodeText(-2137463108, -627986953, 1098432354, -231828668,
                    new byte[]{},
                    false));
            // readResponse is expected to return at least one byte; its first byte is the status.
            byte status = readResponse()[0];
            if (status != 1) {
                // The status is boxed, but the verbose log call gets an empty argument array, so
                // its text does not include it.
                Object[] statusArgs = {(Byte) ReflectiveInvoker.invoke(null, ReflectiveInvoker.BYTE_VALUE_OF, new Object[]{status})};
                Logger3.verbose((String) ReflectiveInvoker.invoke(null, formatMethod,
                        new Object[]{}));
                throw new ProtocolException2(StringDecoder.decodeText(1838153534, 965175681, 355302623, 57755245,
                        new byte[]{}, false),
                        766);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Closes one uploaded chunk by sending its length and CRC with opcode 1544, then reads the
     * device's verdict. Status 1 accepts the chunk: the little-endian int at reply offset 1
     * becomes blockOffset, the device's next expected offset, and true is returned. Statuses 5, 6
     * and 7 return false so readBlocks can resend. Status 8 throws with 8|0x200 = 520, and any
     * other status throws 766.
     */
    public final boolean sendBlockHeader(byte[] data, int size) {
        try {
            // The CRC is computed over the first size bytes of data, the same bytes just sent as
            // pages, so the device can check what it received.
            short crc16 = calculateCrc(data, size);
            if (debugEnabled) {
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                        > 0 ? 1 : 0];
                int valueOfMethod = ReflectiveInvoker.SHORT_VALUE_OF;
                Object[] valueOfArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                        > 0 ? 1 : 0];
                valueOfArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1
                        : 0] = (short) 1544;
                Short boxed = (Short) ReflectiveInvoker.invoke(null, valueOfMethod, valueOfArgs);
                formatArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1
                        : 0] = boxed;
                String format = StringDecoder.decodeText(new byte[]{}, -1467845245,
                        1146562475, -833872303, false);
                int formatMethod = ReflectiveInvoker.STRING_FORMAT;
                Object[] invokeArgs = new Object[Integer.parseInt(StringDecoder.decodeText(new byte[]{}, 220749214, 1834849948,
                        2146394766, -468692935, false)) > 3 ? 3 : 2];
                invokeArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1
                        : 0] = format;
                invokeArgs[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0 ? 1 : 0] = formatArgs;
                Logger3.error((String) ReflectiveInvoker.invoke(null, formatMethod, invokeArgs));
            }
            // The header array has four or five bytes, picked by the parsed value. Size goes low
            // byte first at the two indices picked by parsed values.
            byte[] bArr = new byte[Integer.parseInt(StringDecoder.decodeText(1603134628, -894846272, 1680788230, 399142440,
                    new byte[]{}, false)) > 5 ? 5 : 4];
            bArr[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = (byte) (size
                    & 0xff);
            bArr[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0 ? 1 : 0] = (byte) (size
                    >> 8);
            // The CRC is stored low byte first in bytes 2 and 3. For example, CRC 0xABCD gives
            // bArr[2] = 0xCD and bArr[3] = 0xAB.
            bArr[2] = (byte) (crc16 & 0xff);
            bArr[3] = (byte) (crc16 >> 8 & 0xff);
            sendWithType((short) 1544, bArr);
            if (debugEnabled) {
                // The logged opcode value here is 1542, though the command just sent was 1544.
                Object[] formatArgs = {(Short) ReflectiveInvoker.invoke(null, ReflectiveInvoker.SHORT_VALUE_OF, new Object[]{(short) 1542})};
                String format = StringDecoder.decodeText(-2037660216, -676131165,
                        new byte[]{}, -1305298899, -239855559, false);
                Logger3.error((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT, new Object[]{format, formatArgs}));
            }
            byte[] readResponse = readResponse();
            byte b = readResponse[0];
            if (b != 1) {
                // 5, 6 and 7 are soft rejections that return false. 8 keeps the status in the
                // exception code (0x208), and everything else folds into 766.
                if (b != 5 && b != 6 && b != 7) {
                    if (b != 8) {
                        throw new ProtocolException2(StringDecoder.decodeText(new byte[]{}, -1376040001, 398940978, 275402072, false), 766);
                    }
                    throw new ProtocolException2(StringDecoder.decodeText(-1706818835, 1219387440, 1367111808,
                            new byte[]{}, false), b | 0x200);
                }
                return false;
            }
            ByteBuffer buffer = (ByteBuffer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.BYTE_BUFFER_WRAP, new Object[]{readResponse});
            ByteBuffer order = (ByteBuffer) ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.BYTE_ORDER_SET,
                    new Object[]{ByteOrder.LITTLE_ENDIAN});
            // The reply is read little-endian from byte 1, so bytes 00 10 00 00 after the status
            // byte give offset 16.
            Integer offset = (Integer) ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.BUFFER_GET_INT, new Object[]{1});
            blockOffset = offset;
            if (debugEnabled) {
                int valueOfMethod = ReflectiveInvoker.INT_VALUE_OF;
                Object[] formatArgs = {(Integer) ReflectiveInvoker.invoke(null, valueOfMethod, new Object[]{offset}),
                        (Integer) ReflectiveInvoker.invoke(null, valueOfMethod, new Object[]{blockOffset})};
                String format = StringDecoder.decodeText(1940542260,
                        new byte[]{}, 729901052, -388022732, 1008909831, false);
                Logger3.info((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT_LOCALE, new Object[]{Locale.US, format, formatArgs}));
            }
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Full teardown: disconnect the transport, stop receiving its callbacks, and mark state 1280,
     * the same code connectWithRetry uses between attempts.
     */
    public final void closeSession() {
        getTransport().disconnect();
        getTransport().unregister(transportCallback);
        setStateCode(1280);
    }

    /**
     * Sends opcode 1542 with the given payload, which may be null, after setting state 524. When
     * it returns, the result is true; a false send result, or a GattException that leaves the flag
     * false, is turned into a ProtocolException2 carrying the chosen code.
     */
    public final boolean sendCommand(byte[] data) {
        try {
            boolean z = true;
            int code = Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1
                    : 0;
            changeState(524);
            try {
                if (false) {
                    throw (GattException) null;
                }
                if (debugEnabled) {
                    String format = StringDecoder.decodeText(-63538050, 2140107175, -701797119,
                            new byte[]{}, false);
                    Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{},
                            false)) > 0 ? 1 : 0];
                    int index = Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696,
                            false)) > 1 ? 1 : 0;
                    formatArgs[index] = (short) 1542;
                    Logger3.info(String.format(format, formatArgs));
                }
                z = sendWithType((short) 1542, data);
            } catch (GattException e) {
                // For 4128 the code is kept as 4128, and the parsed value decides whether the send
                // is treated as failed.
                if (e.getCode() == 4128) {
                    if (Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false))
                            <= 1) {
                        z = false;
                    }
                    code = 4128;
                } else if (!getSettings().isTerminal()) {
                    Logger3.warnIf(debugEnabled,
                            StringDecoder.decodeText(-2018604195, 1272925764, 1441408654,
                            new byte[]{},
                            -1148617430, false));
                    code = Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1
                            ? 1 : 0;
                    if (Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) <= 0) {
                        z = false;
                    }
                } else {
                    Logger3.warning(StringDecoder.decodeText(1683804185,
                            new byte[]{}, -855495328, -1318307178, -770913824, false));
                    if (Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false))
                            <= 1) {
                        z = false;
                    }
                    code = e.getCode();
                }
            }
            if (!z) {
                throw new ProtocolException2(code);
            }
            Logger3.info(StringDecoder.decodeText(373760513, -1420946366,
                    new byte[]{}, false));
            return z;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends a one-byte command with the given opcode through sendCommand. Outside keyframe mode it
     * disconnects if allowed and runs the full teardown. In both modes the current stream is
     * closed, so the caller must not read it afterwards.
     */
    public final void sendOpcodeCommand(byte opcode) {
        int one = 1;
        // The payload length and the slot written are 1 or 0, picked by parsed decoded values.
        byte[] data = new byte[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0 ? 1 : 0];
        data[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = opcode;
        if (sendCommand(data)) {
            if (getBlockParser().isKeyframe()) {
                Logger3.errorIf(debugEnabled,
                        StringDecoder.decodeText(753383149,
                        new byte[]{}, 978897015, 1441796543,
                        false));
            } else {
                // canDisconnect decides whether disconnectTransport runs; if not, a debug warning
                // is logged and the teardown still follows.
                if (canDisconnect()) {
                    disconnectTransport();
                } else {
                    Logger3.warnIf(debugEnabled,
                            StringDecoder.decodeText(682464341,
                            new byte[]{}, -1553563749, false));
                }
                cleanupAndNotify(Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) <= 1
                        ? 0 : one);
            }
            closeStream(currentStream);
        }
    }

    /**
     * Sends a request opcode and blocks for its reply. The opcode the reply will arrive under is
     * first added to deviceSet: 1536 and 1537 map to themselves, 1546 to 1544 and 1547 to 1545.
     * That entry is what lets handlePacket accept the reply. A failed send returns null. A timeout
     * yields 261, an interrupt 259, and any nonzero lastResult throws. Otherwise responseData is
     * returned.
     */
    public final byte[] sendAndAwaitResponse(short opcode) {
        try {
            int one = 1;
            // lastResult and responseData are cleared before the send, so a late reply from an
            // earlier request cannot satisfy this one.
            lastResult = Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1
                    ? 1 : 0;
            this.responseData = null;
            Object added;
            if (opcode == 1536) {
                Set set = this.deviceSet;
                Short key = (Short) ReflectiveInvoker.invoke(null, ReflectiveInvoker.SHORT_VALUE_OF, new Object[]{(short) 1536});
                added = ReflectiveInvoker.invoke(set, ReflectiveInvoker.SET_ADD, new Object[]{key});
                ((Boolean) added).booleanValue();
            } else if (opcode == 1537) {
                Set set = this.deviceSet;
                int valueOfMethod = ReflectiveInvoker.SHORT_VALUE_OF;
                Object[] valueOfArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{},
                        false)) > 0 ? 1 : 0];
                valueOfArgs[0] = (short) 1537;
                Short key = (Short) ReflectiveInvoker.invoke(null, valueOfMethod, valueOfArgs);
                added = ReflectiveInvoker.invoke(set, ReflectiveInvoker.SET_ADD, new Object[]{key});
                ((Boolean) added).booleanValue();
            } else if (opcode == 1546) {
                Set set = this.deviceSet;
                int valueOfMethod = ReflectiveInvoker.SHORT_VALUE_OF;
                Object[] valueOfArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{},
                        false)) > 0 ? 1 : 0];
                valueOfArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false))
                        > 1 ? 1 : 0] = (short) 1544;
                Short key = (Short) ReflectiveInvoker.invoke(null, valueOfMethod, valueOfArgs);
                int addMethod = ReflectiveInvoker.SET_ADD;
                Object[] addArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203,
                        new byte[]{}, false)) > 0 ? 1 : 0];
                addArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false))
                        <= 1 ? 0 : one] = key;
                added = ReflectiveInvoker.invoke(set, addMethod, addArgs);
                ((Boolean) added).booleanValue();
            } else if (opcode == 1547) {
                Set set = this.deviceSet;
                int valueOfMethod = ReflectiveInvoker.SHORT_VALUE_OF;
                Object[] valueOfArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203,
                        new byte[]{}, false)) > 0 ? 1 : 0];
                valueOfArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696,
                        false)) > 1 ? 1 : 0] = (short) 1545;
                Short key = (Short) ReflectiveInvoker.invoke(null, valueOfMethod, valueOfArgs);
                int addMethod = ReflectiveInvoker.SET_ADD;
                Object[] addArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203,
                        new byte[]{}, false)) > 0 ? 1 : 0];
                addArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696,
                        false)) <= 1 ? 0 : one] = key;
                added = ReflectiveInvoker.invoke(set, addMethod, addArgs);
                ((Boolean) added).booleanValue();
            }
            // responseReceived is cleared after the set entry is added and before the send, so a
            // reply that is handled right away is not lost.
            this.responseReceived = false;
            if (!getTransport().sendCmd(opcode, null)) {
                return null;
            }
            synchronized (this.responseLock) {
                try {
                    // The wait lasts at most 15 s. It is skipped if an error or the reply is
                    // already recorded, or if the pending operation is not 515; in that last case
                    // the missing reply is reported as timeout 261.
                    if (lastResult == 0 && !this.responseReceived && pendingOp == 515) {
                        this.responseLock.wait(15000L);
                    }
                } catch (InterruptedException e) {
                    Logger3.warning(StringDecoder.decodeText(-680150353, 1125989148, -1474629412, -1836121436,
                            new byte[]{}, false) + e);
                    lastResult = 259;
                }
            }
            // Checked after the wait to tell a timeout from a wake-up: no error and still no reply
            // means 261.
            if (lastResult == 0 && !this.responseReceived) {
                Logger3.warnIf(debugEnabled,
                        StringDecoder.decodeText(-529745612,
                        new byte[]{}, 485472859, false));
                lastResult = 261;
            }
            if (lastResult != 0) {
                int code = lastResult;
                String message = StringDecoder.decodeText(1245063879, 20135927,
                        new byte[]{}, -354056, false);
                throw new ProtocolException2(message, code);
            }
            return this.responseData;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reports whether the stream's remaining bytes plus position go past limit. For example, 5000
     * remaining with position 4000 against limit 8192 gives 9000 > 8192, so true. The remaining
     * count is logged first, so it is read twice and the result assumes it did not change in
     * between.
     */
    public boolean isChunkAvailable(PagedChunkStream stream, int position, int limit) {
        try {
            boolean debug = debugEnabled;
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1481013376, 1860712107, 211326975, new byte[]{},
                    false)) > 2 ? 3 : 2];
            int remaining = stream.getRemaining();
            int valueOfMethod = ReflectiveInvoker.INT_VALUE_OF;
            Object[] remainingArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                    > 0 ? 1 : 0];
            remainingArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = remaining;
            Integer boxedRemaining = (Integer) ReflectiveInvoker.invoke(null, valueOfMethod, remainingArgs);
            formatArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = boxedRemaining;
            Object[] positionArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                    > 0 ? 1 : 0];
            positionArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = position;
            Integer boxedPosition = (Integer) ReflectiveInvoker.invoke(null, valueOfMethod, positionArgs);
            formatArgs[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0 ? 1 : 0] = boxedPosition;
            Object[] limitArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                    > 0 ? 1 : 0];
            limitArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = limit;
            Integer boxedLimit = (Integer) ReflectiveInvoker.invoke(null, valueOfMethod, limitArgs);
            formatArgs[Integer.parseInt(StringDecoder.decodeText(new byte[]{}, 220749214, 1834849948, 2146394766, -468692935, false))
                    > 1 ? 2 : 1] = boxedLimit;
            String format = StringDecoder.decodeText(-532226955, -440875160,
                    new byte[]{}, -1394682863, 105773321, false);
            Logger3.errorIf(debug, (String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT_LOCALE, new Object[]{Locale.US, format, formatArgs}));
            return stream.getRemaining() + position > limit;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Paged upload loop used when transferMode is 1. Each chunk of up to chunkSize bytes is read
     * from the stream and sent as opcode 1539 pages of at most pageSize bytes. sendBlockHeader
     * then reports the chunk's CRC. An accepted chunk moves on to the next. A rejected one loops
     * back to resync and resend, and three rejections in a row throw 275. The loop ends when
     * transferDone is set, which nothing in this method does.
     */
    public final void readBlocks(PagedChunkStream stream) {
        try {
            boolean debug = debugEnabled;
            Integer zero = 0;
            if (debug) {
                Logger3.error(StringDecoder.decodeText(2134678326, 1562019801, -1163475487,
                        new byte[]{}, false));
            }
            // Result and done flag are reset from parsed decoded values before the loop, and
            // failures starts at 1 or 0 the same way. A starting value of 1 makes the first chunk
            // take the resync path.
            lastResult = Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1
                    ? 1 : 0;
            transferDone = Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1;
            int failures;
            if (Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1) {
                failures = 1;
            } else {
                failures = 0;
            }
            chunkLoop:
            while (!transferDone) {
                if (aborted) {
                    throw new ProtocolException2(StringDecoder.decodeText(44884599, -734311200, -704518020,
                            new byte[]{}, -1343817305, false),
                            4128);
                }
                // Both buffers are sized from the current chunkSize and pageSize on each outer
                // pass, so a size change between chunks takes effect on the next chunk.
                int chunkLength = chunkSize;
                byte[] bArr = new byte[chunkLength];
                int pageLength = pageSize;
                byte[] bArr2 = new byte[pageLength];
                while (true) {
                    // The offset is logged twice in one format at error level, with no debug
                    // check, before each read attempt.
                    Locale locale = Locale.US;
                    Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeText(new byte[]{}, 220749214, 1834849948,
                            2146394766, -468692935, false)) > 3 ? 3 : 2];
                    int firstOffset = blockOffset;
                    int valueOfMethod = ReflectiveInvoker.INT_VALUE_OF;
                    Object[] firstArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{},
                            false)) > 0 ? 1 : 0];
                    firstArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1
                            ? 1 : 0] = firstOffset;
                    Integer boxedFirst = (Integer) ReflectiveInvoker.invoke(null, valueOfMethod, firstArgs);
                    formatArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1
                            ? 1 : 0] = boxedFirst;
                    int secondOffset = blockOffset;
                    Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{},
                            false)) > 0 ? 1 : 0];
                    secondArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1
                            ? 1 : 0] = secondOffset;
                    Integer boxedSecond = (Integer) ReflectiveInvoker.invoke(null, valueOfMethod, secondArgs);
                    formatArgs[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0 ? 1 : 0] = boxedSecond;
                    String format = StringDecoder.decodeText(1940542260,
                            new byte[]{}, 729901052, -388022732, 1008909831, false);
                    Logger3.error((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT_LOCALE, new Object[]{locale, format, formatArgs}));
                    int readLength;
                    try {
                        // Resync after a rejected block or when the device offset does not match the local position.
                        boolean resync = failures > 0;
                        if (!resync) {
                            int offset = blockOffset;
                            // The device's offset should equal the local position plus the 12
                            // header bytes. For example, position 4096 with offset 4108 reads on,
                            // while offset 8204 makes the progress state jump to the device's
                            // offset. An offset of -1 counts as unknown and never triggers a
                            // resync by itself.
                            resync = offset != -1 && offset != getProgress().getPosition() + 12;
                        }
                        if (resync) {
                            Logger3.info(StringDecoder.decodeText(623829754,
                                    new byte[]{},
                                    1385810917, false));
                            clearBuffers();
                            notifyProgress(blockOffset, true);
                        }
                        int offset = blockOffset;
                        // Offset 0 means start of data: the 12 header bytes lead the chunk, then
                        // up to chunkLength-12 bytes come from the stream. Progress skips 12 so
                        // the header is not counted as stream data.
                        if (offset == 0) {
                            System.arraycopy(currentStream.getHeader(), 0, bArr, 0, 12);
                            int bodyLength = chunkLength - 12;
                            byte[] body = new byte[bodyLength];
                            System.arraycopy(body, 0, bArr, 12, currentStream.readBytes(body, bodyLength));
                            getProgress().skip(12);
                            getProgress().setCursor(0);
                            readLength = chunkLength;
                        } else if (offset == 12) {
                            readLength = currentStream.readBytes(bArr, chunkLength - 12);
                            getProgress().setCursor(0);
                        } else {
                            // At any other offset, at most the stream's remaining bytes are read,
                            // so the last chunk is shorter than chunkSize.
                            int min = Math.min(chunkSize, currentStream.getRemaining());
                            readLength = currentStream.readBytes(bArr, min);
                        }
                        if (debugEnabled) {
                            Logger3.error(String.format(locale,
                                    StringDecoder.decodeText(new byte[]{}, -124170528,
                                    243751733, -1659272538, 2016998556, false), Integer.valueOf(readLength)));
                        }
                        // The read length is capped at what progress still allows, so a stream
                        // longer than the expected length is never sent past that length.
                        if (getProgress().getAvailable() < readLength) {
                            readLength = getProgress().getAvailable();
                            if (debugEnabled) {
                                Logger3.info(StringDecoder.decodeText(-234303665, 222433627, -1622330650,
                                        new byte[]{}, false) + readLength);
                            }
                        }
                        if (readLength != chunkLength && debugEnabled) {
                            Logger3.info(StringDecoder.decodeText(85490705,
                                    new byte[]{}, 145831537,
                                    688250887, false) + readLength);
                        }
                    } catch (IOException e) {
                        // A stream I/O failure becomes protocol code 257, the same code used when
                        // the data ends too early.
                        throw new ProtocolException2(StringDecoder.decodeText(93258381, 1819866658, -1073554014,
                                new byte[]{}, 1643597344, false), 257);
                    }
                    Logger3.error(getProgress().toString());
                    // A non-positive read with nothing left throws 257. With more still expected,
                    // the outer loop starts a new chunk, re-checks abort and transferDone, and
                    // reads again.
                    if (readLength <= 0) {
                        if (!getProgress().hasMore()) {
                            StringBuilder builder = new StringBuilder();
                            String text = StringDecoder.decodeText(new byte[]{}, -1921678839, -142792483,
                                    1864842565, -1328542206, false);
                            Logger3.verbose((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                                    ReflectiveInvoker.APPEND_STRING, new Object[]{text}), ReflectiveInvoker.APPEND_INT, new Object[]{readLength}), ReflectiveInvoker.BUILDER_TO_STRING,
                                    new Object[0]));
                            throw new ProtocolException2(StringDecoder.decodeText(93258381, 1819866658, -1073554014,
                                    new byte[]{}, 1643597344, false), 257);
                        }
                        Logger3.debug(StringDecoder.decodeText(83122607, -263772870,
                                new byte[]{}, -1854847213, false));
                        continue chunkLoop;
                    }
                    int sentLength = 0;
                    // Pages are cut from the chunk in order. For example, a 1000-byte chunk with
                    // pageSize 400 goes out as 400, 400 and 200 bytes.
                    while (sentLength < readLength) {
                        Integer boxedPageBytes = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.MATH_MIN, new Object[]{pageLength, readLength - sentLength});
                        int pageBytes = boxedPageBytes;
                        ReflectiveInvoker.invoke(null, ReflectiveInvoker.SYSTEM_ARRAYCOPY, new Object[]{bArr, sentLength, bArr2, zero, boxedPageBytes});
                        // When the parser reports finished, the page is processed in place in
                        // 16-byte units. The do-while handles the first unit and goes on only
                        // while the parser version is nonzero. A unit shorter than 16 bytes is
                        // left untouched and logged.
                        if (getBlockParser().isFinished()) {
                            int blockStart = 0;
                            do {
                                if (blockStart >= pageBytes) {
                                    break;
                                }
                                Integer blockBytes = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.MATH_MIN,
                                        new Object[]{pageBytes - blockStart, 16});
                                if (blockBytes.intValue() < 16) {
                                    boolean trace = traceEnabled;
                                    StringBuilder builder = new StringBuilder();
                                    String text = StringDecoder.decodeText(-980978209, -1361748986, 1305543134,
                                            new byte[]{}, 1284751123, false);
                                    Logger3.warnIf(trace,
                                            (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                                            ReflectiveInvoker.APPEND_STRING, new Object[]{text}), ReflectiveInvoker.APPEND_INT, new Object[]{blockBytes}),
                                            ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
                                    break;
                                }
                                byte[] block = ByteArrays.copyOfRange(bArr2, blockStart, 16);
                                int arraycopyMethod = ReflectiveInvoker.SYSTEM_ARRAYCOPY;
                                ReflectiveInvoker.invoke(null, arraycopyMethod, new Object[]{block, zero, bArr2, blockStart, 16});
                                // Each processed 16-byte unit is also written back into the chunk
                                // buffer at the matching offset, so the CRC that sendBlockHeader
                                // computes covers the bytes that were actually sent.
                                ReflectiveInvoker.invoke(null, arraycopyMethod, new Object[]{block, zero, bArr, sentLength + blockStart, 16});
                                blockStart += 16;
                            } while (getBlockParser().getVersion() != 0);
                        }
                        sentLength += pageBytes;
                        // Progress moves only for pages sendBlock reports as sent. A page that
                        // fails is still counted in sentLength and not resent within this chunk;
                        // the CRC check at the end catches the gap.
                        if (sendBlock((short) 1539, bArr2, pageBytes)) {
                            getProgress().consume(pageBytes);
                            advanceProgress();
                        }
                        // checkAbort runs after every page, so an abort request takes effect
                        // within one page instead of one chunk.
                        checkAbort();
                    }
                    boolean sendBlockHeader = sendBlockHeader(bArr, readLength);
                    if (!sendBlockHeader) {
                        // Each rejection increases failures, and an accepted chunk resets it to 0.
                        // So the limit of 3 counts rejections in a row, not the total.
                        failures++;
                        StringBuilder builder = new StringBuilder();
                        String text = StringDecoder.decodeText(new byte[]{}, 1085823086, 841446046,
                                -1058484261, false);
                        Logger3.info((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                                ReflectiveInvoker.APPEND_STRING, new Object[]{text}), ReflectiveInvoker.APPEND_INT, new Object[]{failures}), ReflectiveInvoker.BUILDER_TO_STRING,
                                new Object[0]));
                    } else {
                        failures = 0;
                    }
                    if (failures >= 3) {
                        break;
                    }
                    // An accepted chunk goes to the next one. A rejected chunk stays in the inner
                    // loop, where failures > 0 forces the resync and the same region is read
                    // again.
                    if (sendBlockHeader) {
                        continue chunkLoop;
                    }
                }
                StringBuilder builder = new StringBuilder();
                String text = StringDecoder.decodeText(new byte[]{}, -1133881680, -1458088615, false);
                int appendMethod = ReflectiveInvoker.APPEND_STRING;
                StringBuilder withText = (StringBuilder) ReflectiveInvoker.invoke(builder, appendMethod, new Object[]{text});
                int appendIntMethod = ReflectiveInvoker.APPEND_INT;
                Logger3.warning((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withText,
                        appendIntMethod, new Object[]{failures}), appendMethod,
                        new Object[]{}), appendIntMethod,
                        new Object[]{3}), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
                // Reached only by the break at three failures in a row; the session ends with code
                // 275.
                throw new ProtocolException2(StringDecoder.decodeText(1516147295,
                        new byte[]{}, -1339229379, -1126084300, false), 275);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Asks for the status flag with opcode 1547, whose reply arrives as 1545. The first byte,
     * masked with 1 or 0 as the parsed value picks, becomes the parser's maximum. An empty or null
     * reply sets it to 0 or 1. initialize rejects the device with 282 when this value is nonzero.
     */
    public final void readStatusFlag() {
        try {
            boolean debug = debugEnabled;
            int one = 1;
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0
                    ? 1 : 0];
            int valueOfMethod = ReflectiveInvoker.SHORT_VALUE_OF;
            Object[] valueOfArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                    > 0 ? 1 : 0];
            valueOfArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = (short) 1547;
            Short boxed = (Short) ReflectiveInvoker.invoke(null, valueOfMethod, valueOfArgs);
            formatArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = boxed;
            String format = StringDecoder.decodeText(-279901303,
                    new byte[]{}, -254989254, false);
            int formatMethod = ReflectiveInvoker.STRING_FORMAT;
            Object[] invokeArgs = new Object[Integer.parseInt(StringDecoder.decodeText(new byte[]{}, 220749214, 1834849948, 2146394766,
                    -468692935, false)) <= 3 ? 2 : 3];
            invokeArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = format;
            invokeArgs[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0 ? 1 : 0] = formatArgs;
            Logger3.warnIf(debug, (String) ReflectiveInvoker.invoke(null, formatMethod, invokeArgs));
            byte[] sendAndAwaitResponse = sendAndAwaitResponse((short) 1547);
            if (sendAndAwaitResponse != null && sendAndAwaitResponse.length > 0) {
                getBlockParser().setMaximum(sendAndAwaitResponse[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696,
                        false)) > 1 ? 1 : 0]
                        & (Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) <= 0 ? 0 : one));
            } else {
                getBlockParser().setMaximum(Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696,
                        false)) <= 1 ? 0 : one);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Asks for the device config with opcode 1537 and passes the raw reply to the parser's primary
     * data. Any failure in sendAndAwaitResponse propagates as an exception; a null payload is
     * passed through as is.
     */
    public final void readConfig() {
        try {
            boolean debug = debugEnabled;
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0
                    ? 1 : 0];
            int valueOfMethod = ReflectiveInvoker.SHORT_VALUE_OF;
            Object[] valueOfArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                    > 0 ? 1 : 0];
            valueOfArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = (short) 1537;
            Short boxed = (Short) ReflectiveInvoker.invoke(null, valueOfMethod, valueOfArgs);
            formatArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = boxed;
            String format = StringDecoder.decodeText(-1164634558, -1354850202, -450600510, 1519362794,
                    new byte[]{}, false);
            int formatMethod = ReflectiveInvoker.STRING_FORMAT;
            Object[] invokeArgs = new Object[Integer.parseInt(StringDecoder.decodeText(new byte[]{}, 220749214, 1834849948, 2146394766,
                    -468692935, false)) > 1 ? 2 : 1];
            invokeArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = format;
            invokeArgs[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) <= 0 ? 0 : 1] = formatArgs;
            Logger3.warnIf(debug, (String) ReflectiveInvoker.invoke(null, formatMethod, invokeArgs));
            byte[] sendAndAwaitResponse = sendAndAwaitResponse((short) 1537);
            getBlockParser().setPrimary(sendAndAwaitResponse);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends a status packet built from the given progress value, then parses the reply as a block
     * header. A header of the type the parsed value picks gives the device's resume offset, stored
     * in blockOffset. Anything else, including a null parse, throws 766. prepareTransfer decides
     * from this offset whether to exchange keys, skip the upload, or resume.
     */
    public final void sendIndexRequest(int progress) {
        try {
            sendStatus(new StatusPacket.Builder(progress).build());
            Logger3.errorIf(debugEnabled,
                    StringDecoder.decodeText(-1690685959,
                    new byte[]{}, -1204595005, -954662283, false));
            BlockHeader parse = BlockHeader.parse(readResponse());
            int one = 1;
            if (parse != null && parse.getType()
                    == (Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0 ? 1 : 0)) {
                if (debugEnabled) {
                    Logger3.error(parse.toString());
                }
                blockOffset = parse.getSize();
                return;
            }
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0
                    ? 1 : 0];
            int valueOfMethod = ReflectiveInvoker.INT_VALUE_OF;
            Object[] valueOfArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                    > 0 ? 1 : 0];
            valueOfArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = 766;
            Integer boxed = (Integer) ReflectiveInvoker.invoke(null, valueOfMethod, valueOfArgs);
            formatArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = boxed;
            String format = StringDecoder.decodeText(1345311317, 521644851, -1236651436, -121728320,
                    new byte[]{}, false);
            int formatMethod = ReflectiveInvoker.STRING_FORMAT;
            Object[] invokeArgs = new Object[Integer.parseInt(StringDecoder.decodeText(new byte[]{}, 220749214, 1834849948, 2146394766,
                    -468692935, false)) <= 3 ? 2 : 3];
            invokeArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = format;
            invokeArgs[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) <= 0 ? 0 : one] = formatArgs;
            Logger3.warning((String) ReflectiveInvoker.invoke(null, formatMethod, invokeArgs));
            throw new ProtocolException2(StringDecoder.decodeText(1842710369,
                    new byte[]{}, -205008937, -99382097, false), 766);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Tears down the session and logs the code when tracing. disconnectIfActive runs only while
     * the pending operation is neither 0 nor 1280. closeSession then always disconnects,
     * unregisters the callback and sets state 1280.
     */
    public final void cleanupAndNotify(int code) {
        try {
            int zero = 0;
            int op = pendingOp;
            if (op != 0 && op != 1280) {
                disconnectIfActive();
            }
            closeSession();
            if (traceEnabled) {
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                        > 0 ? 1 : 0];
                int valueOfMethod = ReflectiveInvoker.INT_VALUE_OF;
                Object[] valueOfArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                        > 0 ? 1 : 0];
                valueOfArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1
                        : 0] = code;
                Integer boxed = (Integer) ReflectiveInvoker.invoke(null, valueOfMethod, valueOfArgs);
                formatArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1
                        : 0] = boxed;
                String format = StringDecoder.decodeText(-1030426835,
                        new byte[]{},
                        1411687677, false);
                int formatMethod = ReflectiveInvoker.STRING_FORMAT;
                Object[] invokeArgs = new Object[Integer.parseInt(StringDecoder.decodeText(new byte[]{}, 220749214, 1834849948,
                        2146394766, -468692935, false)) <= 3 ? 2 : 3];
                invokeArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1
                        : 0] = format;
                invokeArgs[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0 ? 1 : zero] = formatArgs;
                Logger3.info((String) ReflectiveInvoker.invoke(null, formatMethod, invokeArgs));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Brings local progress in line with the device's offset before uploading. An offset of 0 is
     * moved to 12, since the header counts as sent. If progress position and offset still differ,
     * and the offset is not -1, progress is cleared and told to jump there. For example, position
     * 0 and offset 0 become offset 12, and the mismatch then resyncs progress to 12.
     */
    public final void syncProgress(int nextSize) {
        try {
            int one = 1;
            int previousOffset = blockOffset;
            if (previousOffset == 0) {
                blockOffset = 12;
                boolean debug = debugEnabled;
                Locale locale = Locale.US;
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeText(new byte[]{}, 220749214, 1834849948,
                        2146394766, -468692935, false)) > 1 ? 2 : 1];
                int valueOfMethod = ReflectiveInvoker.INT_VALUE_OF;
                Object[] firstArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                        > 0 ? 1 : 0];
                firstArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1
                        : 0] = 12;
                Integer boxedFirst = (Integer) ReflectiveInvoker.invoke(null, valueOfMethod, firstArgs);
                formatArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1
                        : 0] = boxedFirst;
                int currentOffset = blockOffset;
                Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                        > 0 ? 1 : 0];
                secondArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1
                        : 0] = currentOffset;
                Integer boxedSecond = (Integer) ReflectiveInvoker.invoke(null, valueOfMethod, secondArgs);
                formatArgs[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0 ? 1 : 0] = boxedSecond;
                String format = StringDecoder.decodeText(-2007819015, 1927032938, -1861175521, -1136578881,
                        new byte[]{}, false);
                int formatMethod = ReflectiveInvoker.STRING_FORMAT_LOCALE;
                Object[] invokeArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1481013376, 1860712107, 211326975,
                        new byte[]{}, false)) > 2 ? 3 : 2];
                invokeArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1
                        : 0] = locale;
                invokeArgs[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) <= 0 ? 0 : one] = format;
                invokeArgs[2] = formatArgs;
                Logger3.warnIf(debug, (String) ReflectiveInvoker.invoke(null, formatMethod, invokeArgs));
            } else {
                boolean debug = debugEnabled;
                int valueOfMethod = ReflectiveInvoker.INT_VALUE_OF;
                Object[] formatArgs = {(Integer) ReflectiveInvoker.invoke(null, valueOfMethod, new Object[]{previousOffset}),
                        (Integer) ReflectiveInvoker.invoke(null, valueOfMethod, new Object[]{blockOffset})};
                String format = StringDecoder.decodeText(1940542260,
                        new byte[]{}, 729901052, -388022732, 1008909831, false);
                Logger3.warnIf(debug, (String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT_LOCALE, new Object[]{Locale.US, format, formatArgs}));
            }
            int position = getProgress().getPosition();
            int offset = blockOffset;
            // -1 means unknown, so only a known, different offset marks progress unsynced and
            // moves it.
            if (position != offset && offset != -1) {
                Logger3.errorIf(traceEnabled,
                        StringDecoder.decodeText(-30602989, 1605824822, -2133192105, 481827927,
                        new byte[]{}, false));
                progressSynced = false;
                clearBuffers();
                notifyProgress(blockOffset, false);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends the closing setting, opcode 1540, carrying nextSize little-endian in the two bytes
     * picked by parsed indices. For example, 0x1234 goes out as 0x34 then 0x12. A failed send
     * throws 512. The device then has up to 30 s to answer. Status 1 returns; 5 throws 517; any
     * other status throws 766.
     */
    public final void sendSetting(int nextSize) {
        try {
            int lengthSelector = Integer.parseInt(StringDecoder.decodeText(1481013376, 1860712107, 211326975, new byte[]{}, false));
            int three = 3;
            // The buffer has three or four bytes, picked by the parsed value; only the two size
            // bytes are written, so any others stay zero.
            byte[] bArr = new byte[lengthSelector <= 4 ? 3 : 4];
            bArr[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = (byte) (nextSize
                    & 0xff);
            bArr[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0 ? 1 : 0] = (byte) (nextSize
                    >> 8 & 0xff);
            boolean debug = debugEnabled;
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0
                    ? 1 : 0];
            int valueOfMethod = ReflectiveInvoker.SHORT_VALUE_OF;
            Object[] valueOfArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                    > 0 ? 1 : 0];
            valueOfArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = (short) 1540;
            Short boxed = (Short) ReflectiveInvoker.invoke(null, valueOfMethod, valueOfArgs);
            formatArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = boxed;
            String format = StringDecoder.decodeText(new byte[]{}, -934290718, -1898033690, 1067373097, false);
            int formatMethod = ReflectiveInvoker.STRING_FORMAT;
            Object[] invokeArgs = new Object[Integer.parseInt(StringDecoder.decodeText(new byte[]{}, 220749214, 1834849948, 2146394766,
                    -468692935, false)) <= 3 ? 2 : three];
            invokeArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = format;
            invokeArgs[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0 ? 1 : 0] = formatArgs;
            Logger3.warnIf(debug, (String) ReflectiveInvoker.invoke(null, formatMethod, invokeArgs));
            if (!sendWithType((short) 1540, bArr)) {
                throw new ProtocolException2(StringDecoder.decodeText(new byte[]{}, -239839725, 1562464370, 1499427690, false), 512);
            }
            Logger3.warnIf(debugEnabled,
                    StringDecoder.decodeText(2050634130,
                    new byte[]{}, 1581299118, false));
            // awaitResponse is given 30 000 ms here, much longer than the 1600 ms readVersionInfo
            // allows, so the device has time to handle the data.
            byte b = awaitResponse(30000L)[0];
            if (b == 1) {
                return;
            }
            if (b == 5) {
                Object[] statusArgs = {(Byte) ReflectiveInvoker.invoke(null, ReflectiveInvoker.BYTE_VALUE_OF, new Object[]{b})};
                Logger3.verbose((String) ReflectiveInvoker.invoke(null, formatMethod,
                        new Object[]{}));
                throw new ProtocolException2(StringDecoder.decodeText(new byte[]{}, -239839725, 1562464370, 1499427690, false), 517);
            }
            Object[] statusArgs = {(Byte) ReflectiveInvoker.invoke(null, ReflectiveInvoker.BYTE_VALUE_OF, new Object[]{b})};
            Logger3.verbose((String) ReflectiveInvoker.invoke(null, formatMethod,
                    new Object[]{}));
            throw new ProtocolException2(StringDecoder.decodeText(new byte[]{}, -239839725, 1562464370, 1499427690, false), 766);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean finishConnect(boolean isSuccess) {
        try {
            if (!super.finishConnect(isSuccess)) {
                return Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1;
            }
            if (pendingOp != 515) {
                if (debugEnabled) {
                    StringBuilder builder = new StringBuilder();
                    String text = StringDecoder.decodeText(-349284666,
                            new byte[]{}, 1628469523,
                            false);
                    int appendMethod = ReflectiveInvoker.APPEND_STRING;
                    Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{},
                            false)) > 0 ? 1 : 0];
                    textArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1
                            ? 1 : 0] = text;
                    StringBuilder withText = (StringBuilder) ReflectiveInvoker.invoke(builder, appendMethod, textArgs);
                    int op = pendingOp;
                    int appendIntMethod = ReflectiveInvoker.APPEND_INT;
                    Object[] opArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{},
                            false)) > 0 ? 1 : 0];
                    opArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1
                            ? 1 : 0] = op;
                    Logger3.info((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withText, appendIntMethod, opArgs),
                            ReflectiveInvoker.BUILDER_TO_STRING,
                            new Object[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286,
                            1592360696, false)) > 1 ? 1 : 0]));
                }
                // Reconnecting with the saved address brings the pending operation back to a
                // connected state before the success or failure steps below.
                int connectWithRetry = connectWithRetry(address, getSettings().getRetries());
                if (connectWithRetry != 0) {
                    StringBuilder builder = new StringBuilder();
                    String text = StringDecoder.decodeText(124143223, -1259337049,
                            new byte[]{}, 952418807, false);
                    int appendMethod = ReflectiveInvoker.APPEND_STRING;
                    Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{},
                            false)) > 0 ? 1 : 0];
                    textArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1
                            ? 1 : 0] = text;
                    StringBuilder withText = (StringBuilder) ReflectiveInvoker.invoke(builder, appendMethod, textArgs);
                    int appendIntMethod = ReflectiveInvoker.APPEND_INT;
                    Object[] statusArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{},
                            false)) > 0 ? 1 : 0];
                    statusArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1
                            ? 1 : 0] = connectWithRetry;
                    Logger3.verbose((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withText,
                            appendIntMethod, statusArgs), appendMethod,
                            new Object[]{}), appendIntMethod, new Object[]{state}), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
                    handleFailure(connectWithRetry, true);
                    return false;
                }
            }
            if (isSuccess) {
                try {
                    if (false) {
                        throw (GattException) null;
                    }
                    stopSession();
                    // Unlike processOta, feature index 1 is passed directly here before dropping
                    // the remote device's profile and headset connections.
                    if (getSettings().hasFeature(1)) {
                        BluetoothDevice remoteDevice = BluetoothAdapterHolder.getRemoteDevice(address);
                        BluetoothProfileManager.getInstance().disconnect(remoteDevice);
                        BluetoothProfileManager.getInstance().disconnectHeadsetAddress(address);
                    }
                    changeState(258);
                } catch (GattException e) {
                    // A GattException while stopping is logged and handed to fail with its code,
                    // and the method still returns true.
                    Logger3.warning((String) ReflectiveInvoker.invoke(e, ReflectiveInvoker.TO_STRING, new Object[0]));
                    fail(e.getCode());
                }
            } else {
                sendReset();
                handleFailure(274, true);
            }
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Handles an ack from the device. If the acked id is already a key in deviceMap, its value is
     * replaced by this packet. An ack for 1536 with status 1 or 2 means the info request was
     * refused: result 281 is recorded and the pending reply is dropped. Acks for 1538 and 1540 to
     * 1545 first go to handleStatus. Those and 1539 then mark the transfer failed and call
     * onDisconnect when the status is nonzero.
     */
    public final void handleAck(AckPacket packet) {
        try {
            short toAckId = packet.getToAckId();
            byte status = packet.getStatus();
            Map map = this.deviceMap;
            int valueOfMethod = ReflectiveInvoker.SHORT_VALUE_OF;
            boolean failed = true;
            Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0
                    ? 1 : 0];
            keyArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = toAckId;
            Short key = (Short) ReflectiveInvoker.invoke(null, valueOfMethod, keyArgs);
            int containsKeyMethod = ReflectiveInvoker.MAP_CONTAINS_KEY;
            Object[] containsArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                    > 0 ? 1 : 0];
            containsArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = key;
            // Only ids already in deviceMap are updated; an ack for an unknown id adds no entry.
            if ((Boolean) ReflectiveInvoker.invoke(map, containsKeyMethod, containsArgs)) {
                Map ackMap = this.deviceMap;
                Object[] putKeyArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                        > 0 ? 1 : 0];
                putKeyArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1
                        : 0] = toAckId;
                Short putKey = (Short) ReflectiveInvoker.invoke(null, valueOfMethod, putKeyArgs);
                int putMethod = ReflectiveInvoker.MAP_PUT;
                Object[] putArgs = new Object[Integer.parseInt(StringDecoder.decodeText(new byte[]{}, 220749214, 1834849948,
                        2146394766, -468692935, false)) > 1 ? 2 : 1];
                putArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1
                        : 0] = putKey;
                putArgs[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0 ? 1 : 0] = packet;
                ReflectiveInvoker.invoke(ackMap, putMethod, putArgs);
            }
            switch (toAckId) {
                case 1536:
                    {
                        Logger3.error(StringDecoder.decodeText(-117239374, 1989196534,
                                new byte[]{}, -1778455829, false));
                        // Statuses other than 1 and 2 leave the info request pending, so its reply
                        // can still come through handlePacket.
                        if (status != 2 && status != 1) {
                            break;
                        }
                        Logger3.warning(StringDecoder.decodeText(new byte[]{}, -637848555, 221747378, false));
                        // Result 281 makes sendAndAwaitResponse throw once it wakes; the 1536
                        // entry is removed from deviceSet so a late reply is ignored.
                        lastResult = 281;
                        this.responseData = null;
                        Set set = this.deviceSet;
                        Short pendingKey = (Short) ReflectiveInvoker.invoke(null, valueOfMethod, new Object[]{(short) 1536});
                        ((Boolean) ReflectiveInvoker.invoke(set, ReflectiveInvoker.SET_REMOVE, new Object[]{pendingKey})).booleanValue();
                        onResponse();
                        break;
                    }
                case 1538:
                case 1540:
                case 1541:
                case 1542:
                case 1543:
                case 1544:
                case 1545:
                    // No break here on purpose: after handleStatus, control goes on into the 1539
                    // check, so a nonzero status on any of these acks also ends the transfer.
                    handleStatus(packet.getStatus());
                    // falls through to the failed-status check
                case 1539:
                    // The status is read again from the packet, not from the local copy; both come
                    // from the same getStatus.
                    if (packet.getStatus() != 0) {
                        ackFailed = Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) <= 0
                                ? false : failed;
                        onDisconnect();
                    }
                    break;
                default:
                    break;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Routes incoming data packets by opcode. For 1536, 1537, 1544 and 1545, a packet answers a
     * sendAndAwaitResponse call only if its opcode is in deviceSet. The entry is then removed, so
     * a duplicate reply is logged as unexpected. For 1538 and 1540 to 1543, the parameters go into
     * response under responseMonitor and all waiters are woken. For 1539, the first parameter byte
     * decides ackFailed before onDisconnect.
     */
    public final void handlePacket(TransportLayerPacket packet) {
        try {
            short opcode = packet.getOpcode();
            // The payload is fetched but not used; only the parameters are routed.
            packet.getPayload();
            byte[] parameters = packet.getParameters();
            boolean flag = true;
            switch (opcode) {
                case 1536:
                case 1537:
                case 1544:
                case 1545:
                    {
                        // The opcode is masked to 16 bits and cast back to short, which for a
                        // short opcode gives the same value.
                        short s = (short) (opcode & 0xffff);
                        Set set = this.deviceSet;
                        int valueOfMethod = ReflectiveInvoker.SHORT_VALUE_OF;
                        Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{},
                                false)) > 0 ? 1 : 0];
                        keyArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false))
                                > 1 ? 1 : 0] = s;
                        Short key = (Short) ReflectiveInvoker.invoke(null, valueOfMethod, keyArgs);
                        int containsMethod = ReflectiveInvoker.SET_CONTAINS;
                        Object[] containsArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203,
                                new byte[]{}, false)) > 0 ? 1 : 0];
                        containsArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false))
                                > 1 ? 1 : 0] = key;
                        if ((Boolean) ReflectiveInvoker.invoke(set, containsMethod, containsArgs)) {
                            Set pending = this.deviceSet;
                            Short removeKey = (Short) ReflectiveInvoker.invoke(null, valueOfMethod, new Object[]{s});
                            ((Boolean) ReflectiveInvoker.invoke(pending, ReflectiveInvoker.SET_REMOVE, new Object[]{removeKey})).booleanValue();
                            // The parameters are stored before onResponse runs, so whoever
                            // onResponse wakes finds the data already set.
                            this.responseData = parameters;
                            onResponse();
                            break;
                        }
                        Object[] formatArgs = {(Short) ReflectiveInvoker.invoke(null, valueOfMethod, new Object[]{s})};
                        String format = StringDecoder.decodeText(-110780377, -860136416, 214108600,
                                new byte[]{}, false);
                        Logger3.warning((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT, new Object[]{format, formatArgs}));
                        break;
                    }
                case 1538:
                case 1540:
                case 1541:
                case 1542:
                case 1543:
                    // The parameters and the ready flag are both set inside the monitor before
                    // notifyAll, so a waiter never sees the flag without the data.
                    synchronized (this.responseMonitor) {
                        response = parameters;
                        responseReady = Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) <= 0
                                ? false : flag;
                        this.responseMonitor.notifyAll();
                    }
                    break;
                case 1539:
                    {
                        // An empty or null parameter array uses 1 or 0, picked by the parsed
                        // value, in place of the first byte. That byte's match against the parsed
                        // value then chooses which parsed flag goes into ackFailed.
                        byte fallback = Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0
                                ? (byte) 1 : (byte) 0;
                        ackFailed = ((parameters != null && parameters.length > 0
                                ? parameters[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286,
                                1592360696, false)) > 1 ? 1 : 0] : fallback) == (Integer.parseInt(StringDecoder.decodeText(1865510087,
                                2028980203, new byte[]{}, false)) > 0 ? 1 : 0)
                                ? Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696,
                                false)) <= 1
                                : Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) <= 0)
                                ? false : flag;
                        onDisconnect();
                        break;
                    }
                default:
                    break;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs one upload after connection and handshake. It sets state 521, which the connection
     * callback checks. It picks the transfer mode and makes sure the device can accept data. After
     * the index request returns the device's offset, it may exchange keys, uploads any data still
     * missing, and sends the closing setting. It returns false only after calling fail itself.
     */
    public final boolean prepareTransfer() {
        try {
            if (!isReady()) {
                fail(4128);
                return Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1;
            }
            changeState(521);
            if (debugEnabled) {
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeText(new byte[]{}, 220749214, 1834849948,
                        2146394766, -468692935, false)) > 3 ? 3 : 2];
                int count = pendingCount;
                int valueOfMethod = ReflectiveInvoker.INT_VALUE_OF;
                Object[] countArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                        > 0 ? 1 : 0];
                countArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1
                        : 0] = count;
                Integer boxedCount = (Integer) ReflectiveInvoker.invoke(null, valueOfMethod, countArgs);
                formatArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1
                        : 0] = boxedCount;
                int revision = getBlockParser().revision;
                Object[] revisionArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                        > 0 ? 1 : 0];
                revisionArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1
                        : 0] = revision;
                Integer boxedRevision = (Integer) ReflectiveInvoker.invoke(null, valueOfMethod, revisionArgs);
                formatArgs[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0 ? 1 : 0] = boxedRevision;
                String format = StringDecoder.decodeText(918378883,
                        new byte[]{}, -503940601, false);
                int formatMethod = ReflectiveInvoker.STRING_FORMAT;
                Object[] invokeArgs = new Object[Integer.parseInt(StringDecoder.decodeText(new byte[]{}, 220749214, 1834849948,
                        2146394766, -468692935, false)) > 3 ? 3 : 2];
                invokeArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1
                        : 0] = format;
                invokeArgs[1] = formatArgs;
                Logger3.info((String) ReflectiveInvoker.invoke(null, formatMethod, invokeArgs));
                Object[] offsetArgs = {(Integer) ReflectiveInvoker.invoke(null, valueOfMethod, new Object[]{blockOffset}),
                        (Integer) ReflectiveInvoker.invoke(null, valueOfMethod, new Object[]{blockOffset})};
                String offsetFormat = StringDecoder.decodeText(1940542260,
                        new byte[]{}, 729901052, -388022732, 1008909831, false);
                Logger3.error((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT_LOCALE, new Object[]{Locale.US, offsetFormat, offsetArgs}));
            }
            if (debugEnabled) {
                Logger3.error(getProgress().toString());
            }
            // At revision 3 or below, transferMode keeps whatever it held before, so a mode from
            // an earlier run decides the upload path.
            if (getBlockParser().revision <= 3) {
                if (debugEnabled) {
                    StringBuilder builder = new StringBuilder();
                    String text = StringDecoder.decodeText(-2076148571, -200910298,
                            new byte[]{}, 22934166,
                            false);
                    StringBuilder withText = (StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.APPEND_STRING, new Object[]{text});
                    int revision = getBlockParser().revision;
                    Logger3.info((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withText, ReflectiveInvoker.APPEND_INT,
                            new Object[]{revision}), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
                }
            } else {
                if (debugEnabled) {
                    StringBuilder builder = new StringBuilder();
                    String text = StringDecoder.decodeText(new byte[]{}, 976456502, 532709064, false);
                    StringBuilder withText = (StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.APPEND_STRING, new Object[]{text});
                    boolean compressed = getBlockParser().isCompressed();
                    Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withText, ReflectiveInvoker.APPEND_BOOLEAN,
                            new Object[]{compressed}), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
                }
                // An uncompressed image always uses mode 0 (receiveData). A compressed one uses
                // readVersionInfo's answer, which is 1 for readBlocks or 0 if the device did not
                // agree.
                if (!getBlockParser().isCompressed()) {
                    this.transferMode = 0;
                } else {
                    this.transferMode = readVersionInfo();
                }
                if (debugEnabled) {
                    StringBuilder builder = new StringBuilder();
                    String text = StringDecoder.decodeText(109152510, 1448551234, -903118405,
                            new byte[]{}, 1585155826, false);
                    StringBuilder withText = (StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.APPEND_STRING, new Object[]{text});
                    int mode = this.transferMode;
                    Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withText, ReflectiveInvoker.APPEND_INT,
                            new Object[]{mode}), ReflectiveInvoker.BUILDER_TO_STRING, new Object[0]));
                }
            }
            // Finished mode needs isReadyToSend. Without it the run fails with 4113 before any
            // data or index request is sent.
            if (getBlockParser().isFinished() && !isReadyToSend()) {
                fail(4113);
                return false;
            }
            getProgress().init();
            // sendIndexRequest sets blockOffset to where the device wants to resume; it throws 766
            // if the reply is not a valid header.
            sendIndexRequest(getProgress().getNextSize());
            // Without the HDR setting the device's resume offset is dropped and the upload always
            // restarts from 0.
            if (!getSettings().isHdr()) {
                blockOffset = 0;
            }
            // Keys are exchanged only for an upload that starts at 0, not when resuming.
            if (blockOffset == 0) {
                exchangeKeys();
            }
            // Offsets include the 12 header bytes. For example, with length 100000 an offset of
            // 100012 gives 100000 >= 100000, so nothing is sent and only the closing steps run.
            if (blockOffset - 12 >= getProgress().getLength()) {
                if (debugEnabled) {
                    Logger3.info(StringDecoder.decodeText(-415020849,
                            new byte[]{}, 756714581, 15303664, -1215371476, false));
                }
            } else {
                syncProgress(getProgress().getNextSize());
                if (this.transferMode == 1) {
                    readBlocks(currentStream);
                } else {
                    receiveData(currentStream);
                }
            }
            // finishBlock and sendSetting run on both paths, so the device gets the closing
            // setting even when no data was sent.
            getProgress().finishBlock();
            sendSetting(getProgress().getNextSize());
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Obtains the transport singleton on first use and registers the callback at the same time, so
     * any later call can send without a separate setup step.
     */
    public final SppTransportLayer getTransport() {
        if (this.transportLayer == null) {
            (this.transportLayer = SppTransportLayer.getInstance()).register(this.transportCallback);
        }
        return this.transportLayer;
    }

    /**
     * Device handshake that must precede prepareTransfer. It checks readiness, sets state 517,
     * waits 1.5 s, creates a TransferQueue, then reads info, the status flag (keyframe only) and
     * the config. initialized is set from a parsed value only after every step succeeds. An
     * exception skips it, so tryConnect runs initialize again next time.
     */
    public final void initialize() {
        try {
            int two = 2;
            this.initialized = Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1;
            if (!isReady()) {
                fail(4128);
                return;
            }
            changeState(517);
            // The pause before the first request gives the freshly made link time before opcode
            // 1536 goes out.
            waitMillis(1500);
            transferQueue = new TransferQueue(context,
                    Integer.parseInt(StringDecoder.decodeText(new byte[]{}, 220749214, 1834849948, 2146394766, -468692935,
                    false)) > 3 ? 3 : two);
            readVersion();
            if (getBlockParser().isKeyframe()) {
                readStatusFlag();
                // In keyframe mode a nonzero status flag stops the handshake with 282, before
                // config is read.
                if (getBlockParser().getMaximum() != 0) {
                    throw new ProtocolException2(StringDecoder.decodeText(-1197983566, 377305987,
                            new byte[]{}, -681210672, -660565321, false), 282);
                }
            }
            readConfig();
            if (debugEnabled) {
                Logger3.info(getBlockParser().toString());
            }
            // Buffers are cleared after the handshake so no reply data from it is taken as
            // transfer data.
            clearBuffers();
            this.initialized = Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0;
            Logger3.info(StringDecoder.decodeText(new byte[]{}, -2130364866, -1428737203, 479257830, false));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends the stop command, opcode 1542 with no payload. Outside keyframe mode it disconnects if
     * allowed and runs the full teardown. It always closes the current stream, so callers such as
     * processOta must not use that stream afterwards.
     */
    public final void stopSession() {
        int zero = 0;
        // sendCommand returns true or throws, so the teardown below runs whenever no exception
        // comes out of the send.
        if (sendCommand(null)) {
            if (getBlockParser().isKeyframe()) {
                Logger3.errorIf(debugEnabled,
                        StringDecoder.decodeText(753383149,
                        new byte[]{}, 978897015, 1441796543,
                        false));
            } else {
                if (canDisconnect()) {
                    disconnectTransport();
                } else {
                    Logger3.warnIf(debugEnabled,
                            StringDecoder.decodeText(682464341,
                            new byte[]{}, -1553563749, false));
                }
                cleanupAndNotify(Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1
                        ? 1 : zero);
            }
            closeStream(currentStream);
        }
    }

    /**
     * Upload loop used when transferMode is not 1. Each pass reads up to maxBlockSize bytes,
     * optionally processes them in 16-byte units, and sends them as one opcode 1539 block.
     * Progress moves only on a successful send, and abort is checked after every block. Unlike
     * readBlocks there is no CRC step and no retry count, and running out of data ends the method
     * normally.
     */
    public final void receiveData(PagedChunkStream input) {
        try {
            advanceStart();
            lastResult = Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1
                    ? 1 : 0;
            transferDone = Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1;
            int blockLength = maxBlockSize;
            byte[] bArr = new byte[blockLength];
            while (!transferDone) {
                if (aborted) {
                    throw new ProtocolException2(StringDecoder.decodeText(44884599, -734311200, -704518020,
                            new byte[]{}, -1343817305, false),
                            4128);
                }
                // prepareBlock runs before every read, ahead of any use of blockOffset or progress
                // in this pass.
                prepareBlock();
                Logger3.error(getProgress().toString());
                int readLength;
                try {
                    getProgress().getPosition();
                    // A nonzero offset reads a full block straight from the stream. Offset 0 reads
                    // maxBlockSize-12 bytes into a temp buffer and puts the 12 header bytes in
                    // front, so the block is still maxBlockSize long.
                    if (blockOffset != 0) {
                        readLength = input.readBytes(bArr, blockLength);
                    } else {
                        int length = maxBlockSize;
                        byte[] bArr2 = new byte[length];
                        input.readBytes(bArr2, length - 12);
                        System.arraycopy(input.getHeader(),
                                Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696,
                                false)) > 1 ? 1 : 0, bArr,
                                Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696,
                                false)) > 1 ? 1 : 0, 12);
                        int srcPos = Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696,
                                false)) > 1 ? 1 : 0;
                        System.arraycopy(bArr2, srcPos, bArr, 12, maxBlockSize - 12);
                        readLength = maxBlockSize;
                    }
                    // The cap uses maxBlockSize, not the read length. For example, 300 bytes still
                    // allowed against a 512-byte block sends only 300, even if the stream returned
                    // fewer.
                    if (getProgress().getAvailable() < maxBlockSize) {
                        if (debugEnabled) {
                            Logger3.error(StringDecoder.decodeText(1928663981, -904335555, 283625141,
                                    new byte[]{}, false));
                        }
                        readLength = getProgress().getAvailable();
                    }
                    // With more data expected, a non-positive read returns normally instead of
                    // looping. prepareTransfer then finishes the block and sends the closing
                    // setting.
                    if (readLength <= 0) {
                        if (!getProgress().hasMore()) {
                            Logger3.verbose(StringDecoder.decodeText(new byte[]{}, -1921678839,
                                    -142792483, 1864842565, -1328542206, false) + readLength);
                            throw new ProtocolException2(StringDecoder.decodeText(93258381, 1819866658, -1073554014,
                                    new byte[]{}, 1643597344, false), 257);
                        }
                        Logger3.debug(StringDecoder.decodeText(83122607, -263772870,
                                new byte[]{}, -1854847213, false));
                        return;
                    }
                    if (getBlockParser().isFinished()) {
                        // Steps through the block 16 bytes at a time. A tail under 16 bytes is
                        // skipped, and a zero parser version stops after the first full unit.
                        for (int remaining = readLength; remaining > 0; remaining -= 16) {
                            if (remaining >= 16) {
                                int start = readLength - remaining;
                                System.arraycopy(ByteArrays.copyOfRange(bArr, start, 16),
                                        Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286,
                                        1592360696, false)) > 1 ? 1 : 0, bArr, start, 16);
                                if (getBlockParser().getVersion() == 0) {
                                    break;
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    throw new ProtocolException2(StringDecoder.decodeText(93258381, 1819866658, -1073554014,
                            new byte[]{}, 1643597344, false), 257);
                }
                // A failed send leaves progress unchanged; the loop goes on to the next read
                // without resending this block.
                if (sendBlock((short) 1539, bArr, readLength)) {
                    getProgress().consume(readLength);
                    advanceProgress();
                }
                checkAbort();
                // onBlockDone runs after every block, whether or not the send succeeded.
                onBlockDone();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Asks whether the device accepts the paged mode, opcode 1543, and waits up to 1.6 s. It
     * returns 1 after taking packet and block sizes from the reply, or 0 if the first byte does
     * not match the parsed value or a GattException occurs. The 0 result makes prepareTransfer use
     * receiveData.
     */
    public final int readVersionInfo() {
        try {
            boolean debug = debugEnabled;
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0
                    ? 1 : 0];
            int valueOfMethod = ReflectiveInvoker.SHORT_VALUE_OF;
            Object[] valueOfArgs = new Object[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false))
                    > 0 ? 1 : 0];
            valueOfArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = (short) 1543;
            Short boxed = (Short) ReflectiveInvoker.invoke(null, valueOfMethod, valueOfArgs);
            formatArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = boxed;
            String format = StringDecoder.decodeText(2099844020,
                    new byte[]{}, 1870146172, false);
            int formatMethod = ReflectiveInvoker.STRING_FORMAT;
            Object[] invokeArgs = new Object[Integer.parseInt(StringDecoder.decodeText(new byte[]{}, 220749214, 1834849948, 2146394766,
                    -468692935, false)) > 3 ? 3 : 2];
            invokeArgs[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false)) > 1 ? 1 : 0] = format;
            invokeArgs[Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0 ? 1 : 0] = formatArgs;
            Logger3.warnIf(debug, (String) ReflectiveInvoker.invoke(null, formatMethod, invokeArgs));
            sendWithType((short) 1543, null);
            try {
                if (false) {
                    throw (GattException) null;
                }
                Logger3.warnIf(debugEnabled,
                        StringDecoder.decodeText(new byte[]{}, -254049835, 1365711284, -140098803, false));
                byte[] awaitResponse = awaitResponse(1600L);
                byte b = awaitResponse[Integer.parseInt(StringDecoder.decodeText(-1026284970, new byte[]{}, 1821945286, 1592360696, false))
                        > 1 ? 1 : 0];
                if (b != (Integer.parseInt(StringDecoder.decodeText(1865510087, 2028980203, new byte[]{}, false)) > 0 ? 1 : 0)) {
                    return 0;
                }
                ByteBuffer wrap = ByteBuffer.wrap(awaitResponse);
                wrap.order(ByteOrder.LITTLE_ENDIAN);
                // Both sizes are little-endian 16-bit values. The block size comes from bytes 3
                // and 4, so 0x00 and 0x02 give 0x0200 = 512. The packet size uses byte 1 as the
                // low byte and byte 2 or 1, picked by the parsed value, as the high byte.
                int packetSize = (short) (wrap.get(Integer.parseInt(StringDecoder.decodeText(new byte[]{}, 220749214, 1834849948,
                        2146394766, -468692935, false)) > 1 ? 2 : 1) & 0xff) << 8 | (short) (wrap.get(1) & 0xff);
                int highByte = (short) (wrap.get(4) & 0xff) << 8;
                int blockSize = (short) (wrap.get(3) & 0xff) | highByte;
                Logger3.errorIf(debugEnabled,
                        StringDecoder.decodeText(-1706123933,
                        new byte[]{}, -751645821,
                        -1027236050, 1945640488, false) + packetSize + StringDecoder.decodeText(1163126049, -1845479403,
                        new byte[]{}, 294458672, -532986028, false) + blockSize);
                // The device's sizes replace the ones set from the parser in readVersion, so they
                // decide the page and block sizes used by the upload.
                setPacketSize(packetSize);
                setBlockSize(blockSize);
                return 1;
            } catch (GattException e) {
                Logger3.warning(StringDecoder.decodeText(new byte[]{}, 991965392, -1775583785, 704520612, 1466784209, false));
                // A GattException here clears lastResult before returning 0, so the fallback mode
                // does not carry a stale error into the upload.
                lastResult = 0;
                return 0;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic T is inferred as an unchecked type at each call site, so methods in this class
        // can rethrow checked exceptions without declaring them.
        throw (T) thrown;
    }
}
