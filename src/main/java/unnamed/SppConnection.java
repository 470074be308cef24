/*
 * Scans for a Bluetooth device, then sends framed commands over an SPP transport layer and waits
 * for acknowledgements and replies. Scanning runs from connect2 through a BluetoothScanner, whose
 * DataListener passes each ScanEvent to onScanEvent; that method records the device, stops
 * scanning and wakes threads waiting on stateLock. Sending runs from sendPacket, sendWithType,
 * sendData or sendLimited into sendCommand, which dispatches through transportLayer and then
 * blocks on lock until setResult signals or 15 seconds pass. awaitResponse collects replies
 * separately by blocking on monitor, and a nonzero errorStatus on either path ends in a
 * ProtocolException2 carrying that code. discover loads records, and selectNext moves through them
 * to configure the buffer.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.realsil.sdk.bbpro.core.transportlayer.Command;
import com.realsil.sdk.bbpro.core.transportlayer.SppTransportLayer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class SppConnection extends BaseGattClient {
    /**
     * Replaced with a new empty HashSet on every prepare call.
     */
    public Set deviceSet;
    /**
     * Replaced with a new empty HashMap on every prepare call.
     */
    public Map deviceMap;
    /**
     * Scanner that drives device discovery. initStateMachine builds it, and connect2 reuses an
     * existing instance by passing it new options through setListener.
     */
    public BluetoothScanner stateMachine;
    /**
     * Volatile because DataListener.accept reads it from scanner callbacks; its value decides
     * whether scan events reach onScanEvent.
     */
    public volatile boolean running;
    /**
     * Read once per send by dispatch. While it is null, no command reaches the transport and
     * dispatch returns a parsed boolean.
     */
    public SppTransportLayer transportLayer;
    /**
     * Created at most once and handed to every scanner that initStateMachine builds, so scan
     * callbacks always land on the same listener.
     */
    public DataListener receiver;
    /**
     * Cleared by sendCommand before each dispatch and returned by awaitResponse. It is volatile so
     * that the thread blocked in awaitResponse sees the value when it wakes.
     */
    public volatile byte[] response = null;
    /**
     * Checked by awaitResponse after its wait. If it is still false and no other error was
     * recorded, errorStatus becomes 767.
     */
    public volatile boolean responseReady = false;

    /**
     * Hands all three arguments to BaseGattClient unchanged. No scanner or collections exist until
     * prepare runs.
     */
    public SppConnection(Context context, CaptureSettings settings, StateObserver stateObserver) {
        super(context, settings, stateObserver);
    }

    /**
     * Updates running from a parsed comparison and halts discovery. The returned boolean also
     * comes from a parsed value, not from the scanner.
     */
    public boolean stopScanning() {
        int check = Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945, false));
        running = check > 1;
        // The null check covers calls made before prepare or connect2 has built a scanner.
        if (stateMachine != null) {
            stateMachine.stopDiscovering();
        }
        return Integer.parseInt(Strings.expand(-1105679355, -1585988768, -234641163, 1019481135, new byte[]{}, false)) > 0;
    }

    @Override
    public void prepare() {
        // The base class prepares first, and then the collections and scanner are rebuilt on top
        // of its state.
        super.prepare();
        this.deviceMap = new HashMap<>();
        deviceSet = new HashSet<>();
        // Builds the scanner with null options. connect2 later supplies real options through
        // setListener instead of rebuilding it.
        initStateMachine(null);
        connected = Integer.parseInt(Strings.expand(-1105679355, -1585988768, -234641163, 1019481135, new byte[]{}, false)) > 0;

        logger.error(Strings.decrypt(-1838601593, new byte[]{}, 658384600, false));
    }

    @Override
    public void restart() {
        // The base class restarts before the scan flag is updated and the scanner is released.
        super.restart();
        logger.errorIf(verbose, Strings.unscramble(393991730, new byte[]{}, 2115098046, -1709501143, false));
        int check = Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945, false));
        running = check > 1;
        // stateMachine keeps pointing at the released scanner afterwards, so the next connect2
        // reuses it through setListener rather than building a new one.
        if (stateMachine != null) {
            stateMachine.release();
        }
    }

    @Override
    public boolean connect2(ScanOptions scanOptions) {
        // Starts a scan and returns whatever startScan reports.
        if (verbose) {
            logger.error(Strings.decode(new byte[]{}, 1482338984, -630079985, false));
        }
        // running is set before the scan starts so that accept already sees the new value for the
        // first events.
        running = Integer.parseInt(Strings.expand(-1105679355, -1585988768, -234641163, 1019481135, new byte[]{}, false)) > 0;
        // The scanner is built only on first use. Otherwise the existing one gets the new options.
        if (stateMachine == null) {
            initStateMachine(scanOptions);
        } else {
            stateMachine.setListener(scanOptions);
        }
        return stateMachine.startScan();
    }

    @Override
    public void discover() {
        try {
            boolean truth = true;
            // Binds the current record before records is replaced below, so the binding uses the
            // record from the previous list.
            bindCurrent(current);
            // ProfileInfo is assembled from settings, the context, rawData and the resolved
            // layout, and recordStore uses it as the query.
            ProfileInfo profileInfo = new ProfileInfo.Builder()
                    .setMode(settings().getMode())
                    .setFrom(settings().getData())
                    .setContext(context)
                    .setData(rawData)
                    .setPriority(settings().getPriority())
                    .setLayout(resolveLayout())
                    .setTitle(settings().getTitle())
                    .setLevel(settings().getLevel())
                    .setCodeAndFlags(settings().getCode(), settings().getExtraFlags())
                    .build();
            List list = recordStore.getRecords(profileInfo);
            // records is assigned even when the query returns null, so a failed load also clears
            // the previous list.
            records = list;
            if (list != null) {
                int sizeId = Reflector.LIST_SIZE;
                // The Integer returned by the Reflector call keyed by LIST_SIZE must be positive
                // before any buffer state is touched.
                if (((Integer) Reflector.invoke(list, sizeId,
                        new Object[Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945,
                        false)) > 1 ? 1 : 0])).intValue() > 0) {
                    // recordSlots is reallocated only when the buffer index is 0, so a pass
                    // resumed at a later index keeps its slots. For example, three records at
                    // index 0 give int[3].
                    if (buffer().getIndex() == 0) {
                        recordSlots = new int[((Integer) Reflector.invoke(records, sizeId,
                                new Object[Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82},
                                2092374945, false)) > 1 ? 1 : 0])).intValue()];
                    }
                    // The buffer size is reset to the record count on every successful load, even
                    // when the index is not 0.
                    buffer().setSize((Integer) Reflector.invoke(records, sizeId,
                            new Object[Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82},
                            2092374945, false)) > 1 ? 1 : 0]));

                    if (verbose) {
                        logger.error(buffer().toString());
                    }
                    // selectNext runs only after the size is set, because it reads the buffer's
                    // count and index to pick the record.
                    selectNext();
                    ready = Integer.parseInt(Strings.expand(-1105679355, -1585988768, -234641163, 1019481135,
                            new byte[]{}, false)) <= 0 ? false : truth;
                    return;
                }
            }
            logger.warnIf(verbose, Strings.unscramble(-1559984491, new byte[]{}, -604639833, -427390234, false));
            // Both a null list and an empty list end here.
            throw new StateException(Strings.reveal(-173921894, 771151796, new byte[]{}, false), 4097);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ScanOptions createScanOptions() {
        // A report delay of 31000 ms means batched results arrive about every 31 seconds.
        ScanOptions scanOptions = new ScanOptions(32);
        scanOptions.setReportDelayMillis(31000L);
        return scanOptions;
    }

    /**
     * Handles a scan result only while status equals 515; for any other status it just logs that
     * status. When targetAddress is set, the device address is compared with it, and a match
     * either breaks out of the match block to record the device or returns, depending on a parsed
     * value. With no target, or no match, the check after the comparison decides between returning
     * and recording the device.
     */
    public void onScanEvent(ScanEvent scanEvent) {
        try {
            BluetoothDevice device = scanEvent.getDevice();
            if (status == 515) {
                String target = targetAddress;
                match: {
                    if (target != null) {
                        String address = (String) Reflector.invoke(device, Reflector.DEVICE_GET_ADDRESS,
                                new Object[Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82},
                                2092374945, false)) > 1 ? 1 : 0]);
                        int equalsId = Reflector.STRING_EQUALS;
                        Object[] args = new Object[Integer.parseInt(Strings.expand(-1105679355, -1585988768, -234641163,
                                1019481135, new byte[]{}, false)) > 0 ? 1 : 0];
                        args[Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945, false))
                                > 1 ? 1 : 0] = address;
                        if ((Boolean) Reflector.invoke(target, equalsId, args)) {
                            if (Integer.parseInt(Strings.expand(-1105679355, -1585988768, -234641163, 1019481135,
                                    new byte[]{}, false)) > 0) {
                                break match;
                            }
                            return;
                        }
                    }
                    if (Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945, false)) <= 1) {
                        return;
                    }
                }
                // lastName and lastAddress are stored before stopScanning, so they are set before
                // any waiter is woken.
                this.lastName = scanEvent.getName();
                this.lastAddress = (String) Reflector.invoke(device, Reflector.DEVICE_GET_ADDRESS,
                        new Object[Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945,
                        false)) > 1 ? 1 : 0]);
                // Only under verbose does this build a debug line of prefix, name and formatted
                // address through chained Reflector append calls.
                if (verbose) {
                    StringBuilder builder = new StringBuilder();
                    String prefix = Strings.decipher(1201699524, 222258244, 1108787794, new byte[]{}, false);
                    int appendId = Reflector.BUILDER_APPEND_STRING;
                    Object[] args = new Object[Integer.parseInt(Strings.expand(-1105679355, -1585988768, -234641163,
                            1019481135, new byte[]{}, false)) > 0 ? 1 : 0];
                    args[Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945, false)) > 1
                            ? 1 : 0] = prefix;
                    StringBuilder withPrefix = (StringBuilder) Reflector.invoke(builder, appendId, args);
                    String name = lastName;
                    Object[] nameArgs = new Object[Integer.parseInt(Strings.expand(-1105679355, -1585988768, -234641163,
                            1019481135, new byte[]{}, false)) > 0 ? 1 : 0];
                    nameArgs[Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945, false)) > 1
                            ? 1 : 0] = name;
                    logger.debug((String) Reflector.invoke((StringBuilder) Reflector.invoke((StringBuilder) Reflector.invoke(
                            (StringBuilder) Reflector.invoke(withPrefix, appendId, nameArgs), appendId,
                            new Object[]{}), appendId, new Object[]{AddressFormatter.format(lastAddress, true)}),
                            Reflector.BUILDER_TO_STRING, new Object[0]));
                }
                // Scanning stops before done is published, so a woken waiter does not receive
                // further results.
                stopScanning();
                // done is written while holding stateLock, so a thread waiting on that lock sees
                // it after waking. notifyAll wakes every waiter, not just one.
                synchronized (stateLock) {
                    done = true;
                    stateLock.notifyAll();
                }
                return;
            }
            // Any status other than 515 only logs that status, and the event is not recorded.
            StringBuilder builder = new StringBuilder();
            String prefix = Strings.restore(551172501, new byte[]{}, 83668317, 67335579, -1687319106, false);
            StringBuilder withPrefix = (StringBuilder) Reflector.invoke(builder, Reflector.BUILDER_APPEND_STRING,
                    new Object[]{prefix});
            int currentStatus = status;
            logger.error((String) Reflector.invoke((StringBuilder) Reflector.invoke(withPrefix, Reflector.BUILDER_APPEND_INT,
                    new Object[]{currentStatus}), Reflector.BUILDER_TO_STRING, new Object[0]));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Logs the packet's message under verbose, then sends its code and payload through
     * sendWithType, so all failures come from sendCommand.
     */
    public boolean sendPacket(Packet packet) {
        try {
            logger.errorIf(verbose, (String) Reflector.invoke(packet, Reflector.GET_MESSAGE,
                    new Object[Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945,
                    false)) <= 1 ? 0 : 1]));
            return sendWithType(packet.getCode(), packet.getPayload());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends with a flag from a parsed comparison. In sendCommand a true flag lets the send go
     * ahead even when connectionClosed is set.
     */
    public boolean sendWithType(short type, byte[] payload) {
        Command command = new Command.Builder()
                .writeType(Integer.parseInt(Strings.unscramble(21397871, new byte[]{}, -1983131753, 726929798, false)) <= 3 ? 2 : 3)
                .packet(type, payload)
                .build();
        return sendCommand(command, Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945, false)) > 1);
    }

    /**
     * Unlike sendWithType, the caller picks the flag. Passing true skips the connectionClosed
     * check in sendCommand.
     */
    public boolean sendData(short type, byte[] payload, boolean flag) {
        Command command = new Command.Builder()
                .writeType(Integer.parseInt(Strings.unscramble(21397871, new byte[]{}, -1983131753, 726929798, false)) > 1 ? 2 : 1)
                .packet(type, payload)
                .build();
        return sendCommand(command, flag);
    }

    /**
     * Sends a payload, moving it into a new array of exactly limit bytes when its length is at
     * least limit. For example, a 20-byte payload with limit 16 gives a 16-byte array, and a
     * 16-byte payload is also copied into a new array. A null payload passes through unchanged.
     */
    public boolean sendLimited(short type, byte[] payload, int limit) {
        try {
            byte[] modifiedPayload = payload;
            boolean truth = true;
            if (payload != null && payload.length >= limit) {
                // A negative limit with a non-null payload passes the length check, and this
                // allocation then throws NegativeArraySizeException, which the catch passes on.
                modifiedPayload = new byte[limit];
                int sourcePosition = Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945,
                        false)) > 1 ? 1 : 0;
                int targetPosition = Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945,
                        false)) > 1 ? 1 : 0;
                int copyId = Reflector.ARRAY_COPY;
                // The five copy arguments (source, source position, target, target position,
                // length) go through the Reflector call keyed by ARRAY_COPY, and the slot indexes
                // and positions come from parsed values.
                Object[] args = new Object[Integer.parseInt(Strings.decode(new byte[]{}, -230899222, 1468115535, false))
                        <= 6 ? 5 : 6];
                args[Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945, false)) > 1 ? 1
                        : 0] = payload;
                args[Integer.parseInt(Strings.expand(-1105679355, -1585988768, -234641163, 1019481135, new byte[]{},
                        false)) > 0 ? 1 : 0] = sourcePosition;
                args[Integer.parseInt(Strings.unscramble(21397871, new byte[]{}, -1983131753, 726929798, false)) > 1 ? 2 : 1]
                        = modifiedPayload;
                args[Integer.parseInt(Strings.decipher(-715746370, -1861793325, 2044515179, new byte[]{}, false)) > 4 ? 4
                        : 3] = targetPosition;
                args[Integer.parseInt(Strings.decode(new byte[]{}, -1135587581, 1831153664, false)) > 3 ? 4 : 3] = limit;
                Reflector.invoke(null, copyId, args);
            }
            Command command = new Command.Builder()
                    .writeType(Integer.parseInt(Strings.unscramble(21397871, new byte[]{}, -1983131753, 726929798, false)) > 1 ? 2 : 1)
                    .packet(type, modifiedPayload)
                    .build();
            return sendCommand(command, Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82},
                    2092374945, false)) <= 1 ? false : truth);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends one command and waits for its acknowledgement, returning true only when dispatch
     * succeeds and no error is recorded. The order is: check whether the connection is closed,
     * reset the reply state, dispatch, wait on lock, then classify the outcome into errorStatus.
     * Codes 261, 267 and 259 are set here, and any nonzero errorStatus ends in ProtocolException2.
     */
    public boolean sendCommand(Command command, boolean flag) {
        try {
            int argCount = 5;
            // When the connection is closed and flag is false, ProtocolException2 with code 4128
            // is thrown before anything is sent.
            if (connectionClosed && !flag) {
                String message = Strings.unwrap(new byte[]{}, -1270557205, -1787103270, 356457458, 407837475, false);
                throw new ProtocolException2(message, 4128);
            }
            // initialStatus is used only in the trace log below.
            int initialStatus = Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945,
                    false)) > 1 ? 1 : 0;
            // The previous reply is cleared so that a later awaitResponse cannot return a reply
            // meant for an earlier command.
            this.response = null;
            // signalled and waiting are reset before dispatch, not after. An acknowledgement that
            // setResult delivers during dispatch would otherwise be overwritten.
            signalled = Integer.parseInt(Strings.expand(-1105679355, -1585988768, -234641163, 1019481135, new byte[]{},
                    false)) > 0;
            waiting = Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945, false)) > 1;
            boolean result = dispatch(command);
            if (result) {
                // The wait happens only when no acknowledgement has arrived and state equals 515.
                // It ends when setResult calls notifyAll or after 15000 ms.
                synchronized (lock) {
                    try {
                        if (!waiting && state == 515) {
                            lock.wait(15000L);
                        }
                    } catch (InterruptedException ex2) {
                        logger.warn(Strings.recover(1147488514, -1661494422, new byte[]{}, -971978214, 1798921563, false)
                                + ex2);
                        // An interrupt sets errorStatus to 259 only if no earlier error was
                        // recorded, so the first cause wins.
                        if (errorStatus == 0) {
                            errorStatus = 259;
                        }
                    }
                }
                // The trace line shows four values, in this order: initial status, waiting, state
                // and signalled.
                if (traceEnabled) {
                    Object[] formatArgs = new Object[Integer.parseInt(Strings.decode(new byte[]{}, -1135587581, 1831153664,
                            false)) <= 5 ? 4 : argCount];
                    int integerValueOfId = Reflector.INTEGER_VALUE_OF;
                    Object[] statusArgs = new Object[Integer.parseInt(Strings.expand(-1105679355, -1585988768, -234641163,
                            1019481135, new byte[]{}, false)) > 0 ? 1 : 0];
                    statusArgs[Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945, false))
                            > 1 ? 1 : 0] = initialStatus;
                    Integer boxedStatus = (Integer) Reflector.invoke(null, integerValueOfId, statusArgs);
                    formatArgs[Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945, false))
                            > 1 ? 1 : 0] = boxedStatus;
                    boolean waitingNow = waiting;
                    int booleanValueOfId = Reflector.BOOLEAN_VALUE_OF;
                    Object[] waitingArgs = new Object[Integer.parseInt(Strings.expand(-1105679355, -1585988768, -234641163,
                            1019481135, new byte[]{}, false)) > 0 ? 1 : 0];
                    waitingArgs[Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945, false))
                            > 1 ? 1 : 0] = waitingNow;
                    Boolean boxedWaiting = (Boolean) Reflector.invoke(null, booleanValueOfId, waitingArgs);
                    formatArgs[Integer.parseInt(Strings.expand(-1105679355, -1585988768, -234641163, 1019481135,
                            new byte[]{}, false)) > 0 ? 1 : 0] = boxedWaiting;
                    formatArgs[2] = (Integer) Reflector.invoke(null, integerValueOfId, new Object[]{state});
                    formatArgs[3] = (Boolean) Reflector.invoke(null, booleanValueOfId, new Object[]{signalled});
                    String format = Strings.expand(1358085441, -1633962897, -1687058563, -255468329, new byte[]{}, false);
                    logger.error((String) Reflector.invoke(null, Reflector.STRING_FORMAT, new Object[]{format, formatArgs}));
                }
                // Outcomes are classified only when no error is recorded yet.
                if (errorStatus == 0) {
                    // If waiting is still false after the wait, errorStatus becomes 261. If it is
                    // set but resultCode is nonzero, the code is logged, errorStatus becomes 267
                    // and the result turns false.
                    if (!waiting) {
                        logger.warnIf(verbose, Strings.decode(new byte[]{}, -725191023, -915036487, false));
                        errorStatus = 261;
                    } else if (resultCode != 0) {
                        int code = resultCode;
                        Object[] formatArgs = {(Integer) Reflector.invoke(null, Reflector.INTEGER_VALUE_OF, new Object[]{code})};
                        String format = Strings.decode(new byte[]{}, 890179214, 1678559170, false);
                        String message = (String) Reflector.invoke(null, Reflector.STRING_FORMAT,
                                new Object[]{format, formatArgs});
                        logger.warn(message);
                        errorStatus = 267;
                        result = false;
                    }
                }
            } else {
                // A failed dispatch records errorStatus 267 without waiting.
                String message = Strings.unmask(new byte[]{}, -1843584772, -1703384046, -435098853, false);
                logger.warn(message);
                errorStatus = 267;
                result = false;
            }
            // errorStatus is not reset inside this method, so a nonzero value left by an earlier
            // call also throws here.
            if (errorStatus != 0) {
                int code = errorStatus;
                String message = Strings.decrypt(858852380, new byte[]{}, -443964808, false);
                throw new ProtocolException2(message, code);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Waits for a reply using the delay from settings as the timeout.
     */
    public byte[] readResponse() {
        long delay = settings().getDelay();
        return awaitResponse(delay);
    }

    /**
     * Blocks on monitor for up to timeout milliseconds and returns the stored response. Java
     * treats a timeout of 0 as waiting until notified, and a negative timeout makes wait throw
     * IllegalArgumentException, which the catch passes on. Both errorStatus and responseReady are
     * reset from parsed values at entry, so errors left by an earlier call do not carry over.
     */
    public byte[] awaitResponse(long timeout) {
        try {
            int one = 1;
            errorStatus = Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945, false)) > 1
                    ? 1 : 0;
            responseReady = Integer.parseInt(Strings.expand(-1105679355, -1585988768, -234641163, 1019481135,
                    new byte[]{}, false)) > 0;
            try {
                synchronized (monitor) {
                    // The wait is skipped when an error exists, a response is already stored, or
                    // state is not 515.
                    if (errorStatus == 0 && response == null && state == 515) {
                        responseReady = Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82},
                                2092374945, false)) > 1;
                        if (traceEnabled) {
                            logger.error(Strings.decrypt(-1283401008, new byte[]{}, 749352652, false) + timeout
                                    + Strings.unwrap(new byte[]{}, 2016309184, 1721774123, -1416295377, -527588366,
                                    false));
                        }
                        monitor.wait(timeout);
                    }
                    // This check runs even when the wait was skipped, so responseReady alone
                    // decides whether code 767 is set.
                    if (errorStatus == 0 && !responseReady) {
                        logger.warn(Strings.reveal(-1734303324, -1938210041, new byte[]{}, false));
                        errorStatus = 767;
                    }
                }
            } catch (InterruptedException ex) {
                StringBuilder builder = new StringBuilder();
                String prefix = Strings.unwrap(new byte[]{}, -1810524020, 617554745, 1662079322, -1091629884, false);
                int appendId = Reflector.BUILDER_APPEND_STRING;
                Object[] args = new Object[Integer.parseInt(Strings.expand(-1105679355, -1585988768, -234641163,
                        1019481135, new byte[]{}, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945, false)) > 1 ? 1
                        : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) Reflector.invoke(builder, appendId, args);
                String detail = (String) Reflector.invoke(ex, Reflector.GET_MESSAGE,
                        new Object[Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945,
                        false)) > 1 ? 1 : 0]);
                Object[] detailArgs = new Object[Integer.parseInt(Strings.expand(-1105679355, -1585988768, -234641163,
                        1019481135, new byte[]{}, false)) > 0 ? 1 : 0];
                detailArgs[Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945, false)) > 1
                        ? 1 : 0] = detail;
                logger.warn((String) Reflector.invoke((StringBuilder) Reflector.invoke(withPrefix, appendId, detailArgs),
                        Reflector.BUILDER_TO_STRING,
                        new Object[Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945,
                        false)) <= 1 ? 0 : one]));
                errorStatus = 259;
            }
            // Any nonzero errorStatus turns into ProtocolException2 instead of a return value.
            if (errorStatus != 0) {
                int code = errorStatus;
                String message = Strings.expand(-1449190460, 764606034, -590884032, 340345362, new byte[]{}, false);
                throw new ProtocolException2(message, code);
            }
            return response;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Records an acknowledgement and wakes sendCommand. It holds lock so that sendCommand's check
     * of waiting and its wait cannot interleave with these writes.
     */
    public void setResult(int result) {
        synchronized (lock) {
            // Both branches evaluate the same parsed comparison, so signalled does not depend on
            // result.
            this.signalled = result == 0
                    ? Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945, false)) > 1
                    : Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945, false)) > 1;
            // sendCommand treats a nonzero resultCode as failure code 267.
            resultCode = result;
            waiting = Integer.parseInt(Strings.expand(-1105679355, -1585988768, -234641163, 1019481135, new byte[]{},
                    false)) > 0;
            lock.notifyAll();
        }
    }

    public final void initStateMachine(ScanOptions options) {
        // The existing receiver is kept, so scanners built later report to the same listener.
        if (receiver == null) {
            receiver = new DataListener();
        }
        // A new scanner is built on every call and replaces any previous one without releasing it
        // here.
        stateMachine = new BluetoothScanner(context, options, receiver);
    }

    /**
     * Sends through transportLayer and returns its result. A null layer is logged and returns a
     * parsed boolean instead of throwing.
     */
    public final boolean dispatch(Command command) {
        boolean true_ = true;
        SppTransportLayer layer = transportLayer;
        if (layer == null) {
            logger.warn(Strings.decipher(-362502731, 2101587467, 1853857254, new byte[]{}, false));
            return Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945, false)) <= 1
                    ? false : true_;
        }
        return layer.sendCommand(command);
    }

    @Override
    public void selectNext() {
        try {
            int idx = buffer().getCount(), position = buffer().getIndex();
            // A negative index, or one at or past the count, is treated as invalid. For example,
            // index 5 with count 3 is logged and reset.
            if (position < 0 || position >= idx) {
                StringBuilder builder = new StringBuilder();
                String prefix = Strings.decode(new byte[]{}, -216523715, 1608777812, false);
                int appendStringId = Reflector.BUILDER_APPEND_STRING;
                Object[] args = new Object[Integer.parseInt(Strings.expand(-1105679355, -1585988768, -234641163,
                        1019481135, new byte[]{}, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945, false)) > 1 ? 1
                        : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) Reflector.invoke(builder, appendStringId, args);
                int appendIntId = Reflector.BUILDER_APPEND_INT;
                Object[] positionArgs = new Object[Integer.parseInt(Strings.expand(-1105679355, -1585988768, -234641163,
                        1019481135, new byte[]{}, false)) > 0 ? 1 : 0];
                positionArgs[Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945, false))
                        > 1 ? 1 : 0] = position;
                StringBuilder withPosition = (StringBuilder) Reflector.invoke(withPrefix, appendIntId, positionArgs);
                String suffix = Strings.decrypt(-1876048797, new byte[]{}, -1591836132, false);
                Object[] suffixArgs = new Object[Integer.parseInt(Strings.expand(-1105679355, -1585988768, -234641163,
                        1019481135, new byte[]{}, false)) > 0 ? 1 : 0];
                suffixArgs[Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945, false))
                        > 1 ? 1 : 0] = suffix;
                logger.error((String) Reflector.invoke((StringBuilder) Reflector.invoke(withPosition, appendStringId,
                        suffixArgs), Reflector.BUILDER_TO_STRING,
                        new Object[Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945,
                        false)) > 1 ? 1 : 0]));
                if (Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945, false)) > 1) {
                    position = 1;
                } else {
                    position = 0;
                }
            }
            // The corrected index is written back before the list lookup, so the buffer and
            // current stay in step.
            buffer().setIndex(position);
            List<ProfileRecord> list = records;
            int listGetId = Reflector.LIST_GET;
            Object[] args = new Object[Integer.parseInt(Strings.expand(-1105679355, -1585988768, -234641163, 1019481135,
                    new byte[]{}, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945, false)) > 1 ? 1 : 0]
                    = position;
            // discover calls this only after confirming the list is non-empty, so the lookup there
            // has a record to fetch.
            ProfileRecord record = (ProfileRecord) Reflector.invoke(list, listGetId, args);
            current = record;
            if (record != null) {
                if (verbose) {
                    int id = record.getId();
                    Object[] formatArgs = {(Integer) Reflector.invoke(null, Reflector.INTEGER_VALUE_OF, new Object[]{id})};
                    String format = Strings.decode(new byte[]{}, -1542907844, 373946026, false);
                    logger.error((String) Reflector.invoke(null, Reflector.STRING_FORMAT, new Object[]{format, formatArgs}));
                }

                // The buffer takes the record's id, width, height and remaining count together
                // with the autofocus setting.
                buffer().configure(current.getId(),
                        current.getWidth(),
                        current.getHeight(),
                        current.getRemaining(),
                        settings().isAutoFocus());
            } else {
                // A null entry leaves current null and only logs under traceEnabled.
                logger.errorIf(traceEnabled, Strings.unmask(new byte[]{}, -459792919, 1999905406, 1117155355, false));
            }
            // The look-ahead stops at the buffer count, and -1 marks that there is no next record.
            int np = position + 1;
            if (np < idx) {
                nextRecord = (ProfileRecord) Reflector.invoke(records, listGetId, new Object[]{np});
                nextIndex = np;
            } else {
                nextRecord = null;
                nextIndex = -1;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rounds value down to a multiple of 16, with 16 as the minimum, then logs the result. For
     * example, 50 gives 48, 33 gives 32, and 16, 10, 0 or any negative value give 16.
     */
    public void setBlockSize(int value) {
        try {
            blockSize = value > 16 ? 16 * (value / 16) : 16;
            StringBuilder builder = new StringBuilder();
            String prefix = Strings.unmask(new byte[]{}, -690225563, -228709366, 1690691355, false);
            int appendStringId = Reflector.BUILDER_APPEND_STRING;
            Object[] args = new Object[Integer.parseInt(Strings.expand(-1105679355, -1585988768, -234641163, 1019481135,
                    new byte[]{}, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945, false)) > 1 ? 1 : 0]
                    = prefix;
            StringBuilder withPrefix = (StringBuilder) Reflector.invoke(builder, appendStringId, args);
            int size = blockSize;
            int appendIntId = Reflector.BUILDER_APPEND_INT;
            Object[] sizeArgs = new Object[Integer.parseInt(Strings.expand(-1105679355, -1585988768, -234641163,
                    1019481135, new byte[]{}, false)) > 0 ? 1 : 0];
            sizeArgs[Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945, false)) > 1 ? 1
                    : 0] = size;
            logger.debug((String) Reflector.invoke((StringBuilder) Reflector.invoke(withPrefix, appendIntId, sizeArgs),
                    Reflector.BUILDER_TO_STRING,
                    new Object[Integer.parseInt(Strings.resolve(1733832699, -463261059, new byte[]{-82}, 2092374945,
                    false)) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any throwable, checked or not, without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and removed at runtime, so the original throwable propagates
        // unchanged. Callers write "throw rethrow(...)" so the compiler sees that control does not
        // continue.
        throw (T) thrown;
    }

    /**
     * Listener for the scanner's callbacks. Being an inner class, it reads running, verbose and
     * traceEnabled from the enclosing connection.
     */
    public class DataListener extends EventHandler {

        @Override
        public void setLevel(int level) {
            try {
                int one = 1;
                super.setLevel(level);
                if (SppConnection.this.traceEnabled) {
                    StringBuilder builder = new StringBuilder();
                    String prefix = Strings.reveal(2074174971, -1174856530, new byte[]{}, false);
                    int appendStringId = Reflector.BUILDER_APPEND_STRING;
                    Object[] args = new Object[Integer.parseInt(Strings.decipher(-404984590, -591777814, -2092988386,
                            new byte[]{}, false)) > 0 ? 1 : 0];
                    args[Integer.parseInt(Strings.decode(new byte[]{}, 489909141, -456691173, false)) > 1 ? 1 : 0] = prefix;
                    StringBuilder withPrefix = (StringBuilder) Reflector.invoke(builder, appendStringId, args);
                    int appendIntId = Reflector.BUILDER_APPEND_INT;
                    Object[] levelArgs = new Object[Integer.parseInt(Strings.decipher(-404984590, -591777814, -2092988386,
                            new byte[]{}, false)) > 0 ? 1 : 0];
                    levelArgs[Integer.parseInt(Strings.decode(new byte[]{}, 489909141, -456691173, false)) > 1 ? 1 : 0]
                            = level;
                    logger.error((String) Reflector.invoke((StringBuilder) Reflector.invoke(withPrefix, appendIntId,
                            levelArgs),
                            Reflector.BUILDER_TO_STRING,
                            new Object[Integer.parseInt(Strings.decode(new byte[]{}, 489909141, -456691173, false))
                            <= 1 ? 0 : one]));
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public void accept(ScanEvent scanEvent) {
            super.accept(scanEvent);
            if (!SppConnection.this.running) {
                if (SppConnection.this.verbose) {
                    logger.debug(Strings.decipher(1105381919, 258503750, 504981197, new byte[]{}, false));
                }
                return;
            }
            if (scanEvent == null) {
                if (SppConnection.this.verbose) {
                    logger.debug(Strings.unwrap(new byte[]{}, 1394230094, -1373865527, 1238223160, 931355784, false));
                }
                return;
            }
            SppConnection.this.onScanEvent(scanEvent);
        }
    }
}
