package unnamed;

import android.bluetooth.BluetoothGattService;
import android.content.Context;

import java.util.Locale;

public final class SwpSessionTask extends SwpSessionBase {

    public SwpSessionTask(Context context, CaptureSettings settings, StateObserver observer) {
        super(context, settings, observer);
    }

    @Override
    public void runSession() {
        try {
            super.runSession();
            try {
                int precheck = checkPreconditions();
                if (precheck != 0) { fail(precheck); return; }
                setState(514);
                activeToken = initialToken;
                useCachedToken = Integer.parseInt(ConfigText.configA(-173629784, -1269110251, -667873978, -1567145175, new byte[]{}, false)) > 1;
                runLoop();
                bindStream(currentStream);
            } catch (Exception error) {
                Logger3.error((String) ReflectiveInvoker.invoke(error, ReflectiveInvoker.METHOD_GET_MESSAGE, new Object[Integer.parseInt(ConfigText.configA(-173629784, -1269110251, -667873978, -1567145175, new byte[]{}, false)) > 1 ? 1 : 0]));
                fail(Integer.parseInt(ConfigText.configA(-173629784, -1269110251, -667873978, -1567145175, new byte[]{}, false)) <= 1 ? 0 : 1);
            }
            Logger3.warnIf(verboseLogging, ConfigText.configC(569093010, -551272745, new byte[]{}, -367018974, false));
            if (lastCode == 525) {
                setState(259);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final boolean runLoop() {
        try {
            boolean retryable = Integer.parseInt(ConfigText.configA(-173629784, -1269110251, -667873978, -1567145175, new byte[]{}, false)) > 1;
            while (true) {
                if (!isRunning()) {
                    finishSession(0x1020, Integer.parseInt(ConfigText.configG(new byte[]{}, 708079757, -1895548986, -956512776, false)) > 0);
                    return Integer.parseInt(ConfigText.configA(-173629784, -1269110251, -667873978, -1567145175, new byte[]{}, false)) <= 1 ? false : true;
                }
                try {
                    if (!processStep()) {
                        return Integer.parseInt(ConfigText.configA(-173629784, -1269110251, -667873978, -1567145175, new byte[]{}, false)) <= 1 ? false : true;
                    }
                    if (!exchangeData()) {
                        return Integer.parseInt(ConfigText.configA(-173629784, -1269110251, -667873978, -1567145175, new byte[]{}, false)) <= 1 ? false : true;
                    }
                    int processed = getCursor().consume();
                    offset += processed;
                    if (!getCursor().hasMore()) {
                        Logger3.info(ConfigText.configC(1967070139, -891657784, new byte[]{}, -660805238, false));
                        int finishedStep = getParser().getStep();
                        int targetStep = Integer.parseInt(ConfigText.configG(new byte[]{}, 708079757, -1895548986, -956512776, false)) > 0 ? 1 : 0;
                        if (finishedStep != targetStep) {
                            if (getParser().getStep() != 3) {
                                sendCommandPacket(getCursor().position(), (byte) 0);
                            } else {
                                SwpStream saved = savedStream;
                                if (saved == null || !writeBlock(saved, offset, getParser().blockIndex * 4096)) {
                                    sendCommandPacket(getCursor().position(), (byte) 0);
                                } else {
                                    Logger3.info(ConfigText.configI(205145692, new byte[]{}, -1204691397, -1166609276, false));
                                    sendCommandPacket(getCursor().position(), (byte) 1);
                                    activeToken = null;
                                    useCachedToken = true;
                                    offset = 0;
                                    sendSimpleCommand((byte) 1);
                                    finishStep();
                                }
                            }
                        } else {
                            sendCommandPacket(getCursor().position(),
                                            Integer.parseInt(ConfigText.configG(new byte[]{}, 708079757, -1895548986, -956512776, false)) > 0 ? (byte) 1 : (byte) 0);
                            activeToken = initialToken;
                            useCachedToken = Integer.parseInt(ConfigText.configA(-173629784, -1269110251, -667873978, -1567145175, new byte[]{}, false)) > 1;
                            offset = 0;
                            sendModeCommand();
                            finishStep();
                        }
                    } else {
                        Logger3.info(ConfigText.configF(new byte[]{}, -464313762, 504844873, -319294439, -122776880, false));
                        sendCommandPacket(getCursor().position(), Integer.parseInt(ConfigText.configG(new byte[]{}, 708079757, -1895548986, -956512776, false)) > 0 ? (byte) 1 : (byte) 0);
                        getCursor().setOffset(offset);
                        if (keepAlive) {
                            sendModeCommand();
                            setState(258);
                        } else {
                            setState(523);
                        }
                        retryable = Integer.parseInt(ConfigText.configG(new byte[]{}, 708079757, -1895548986, -956512776, false)) > 0;
                    }
                } catch (GattException err) {
                    String description = ErrorFormatter.describe(lastCode);
                    Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(new StringBuilder(), ReflectiveInvoker.METHOD_APPEND, new Object[]{description}), ReflectiveInvoker.METHOD_APPEND, new Object[]{}), ReflectiveInvoker.METHOD_APPEND, new Object[]{(String) ReflectiveInvoker.invoke(err, ReflectiveInvoker.METHOD_GET_MESSAGE, new Object[0])}), ReflectiveInvoker.METHOD_TO_STRING, new Object[0]));
                    int code = err.getCode();
                    if (code == 0x1020) {
                        finishSession(code, true);
                        return retryable;
                    }
                    if (code != 0x1001 && code != 265 && canRecover() && retries == 0) {
                        recover();
                    }
                    finishSession(code, false);
                    return retryable;
                }
                pause(1000L);
                if (retryable) {
                    return retryable;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final boolean processStep() {
        try {
            if (useCachedToken) {
                Object[] matchArgs = new Object[Integer.parseInt(ConfigText.configG(new byte[]{}, 708079757, -1895548986, -956512776, false)) > 0 ? 1 : 0];
                matchArgs[Integer.parseInt(ConfigText.configA(-173629784, -1269110251, -667873978, -1567145175, new byte[]{}, false)) > 1 ? 1 : 0] = activeToken;
                if ((Boolean) ReflectiveInvoker.invoke(null, ReflectiveInvoker.METHOD_MATCHES, matchArgs)) {
                    startScan();
                }
                bondDevice(activeToken);
                if (!initialized) {
                    initSession();
                } else {
                    resetSession();
                }
                if (currentStream == null) {
                    fail(4097);
                    return Integer.parseInt(ConfigText.configA(-173629784, -1269110251, -667873978, -1567145175, new byte[]{}, false)) > 1 ? true : false;
                }
            } else {
                verbose(activeToken);
                int svcError = validateServices();
                if (svcError != 0) throw new ProtocolException2(ConfigText.configA(1150562631, -525279903, -585087169, -384866510, new byte[]{}, false), svcError);
                if (!initialized) {
                    initSession();
                } else {
                    resetSession();
                }
                if (currentStream == null) {
                    fail(4097);
                    return Integer.parseInt(ConfigText.configA(-173629784, -1269110251, -667873978, -1567145175, new byte[]{}, false)) > 1 ? true : false;
                }
                if (!writeData(BleUuids.enableNotifyValue)) {
                    fail(280);
                    return Integer.parseInt(ConfigText.configA(-173629784, -1269110251, -667873978, -1567145175, new byte[]{}, false)) > 1 ? true : false;
                }
                startScan();
                bondDevice(activeToken);
            }
            checkCharacteristics();
            useCachedToken = Integer.parseInt(ConfigText.configG(new byte[]{}, 708079757, -1895548986, -956512776, false)) > 0;
            return Integer.parseInt(ConfigText.configG(new byte[]{}, 708079757, -1895548986, -956512776, false)) > 0;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void initSession() {
        initialized = Integer.parseInt(ConfigText.configA(-173629784, -1269110251, -667873978, -1567145175, new byte[]{}, false)) > 1;
        setState(517);
        pause(1500L);
        queue = new TransferQueue(21, Integer.parseInt(ConfigText.configE(new byte[]{}, 1799384261, 548408183, false)) > 1 ? 2 : 1);
        readPendingData();
        validateImage();
        resetTxCharacteristic();
        prepareSession();
        if (verboseLogging) {
            Logger3.info(getParser().toString());
        }
        logSessionEnd();
        initialized = Integer.parseInt(ConfigText.configG(new byte[]{}, 708079757, -1895548986, -956512776, false)) > 0;
        Logger3.info(ConfigText.configE(new byte[]{}, -516169115, 1304590539, false));
    }

    public final void requestDisconnect() {
        sendCommand((byte) 7);
    }

    public final boolean exchangeData() {
        try {
            if (!canExchange()) return Integer.parseInt(ConfigText.configA(-173629784, -1269110251, -667873978, -1567145175, new byte[]{}, false)) > 1;
            logStatus();
            requestDisconnect();
            getCursor().reset();
            readBlockInfo(getCursor().position());

            if (!getSettings().isHdr()) {
                stepCount = Integer.parseInt(ConfigText.configA(-173629784, -1269110251, -667873978, -1567145175, new byte[]{}, false)) > 1 ? 1 : 0;
                Object[] args = new Object[Integer.parseInt(ConfigText.configE(new byte[]{}, 1799384261, 548408183, false)) > 3 ? 3 : 2];
                int first = Integer.parseInt(ConfigText.configA(-173629784, -1269110251, -667873978, -1567145175, new byte[]{}, false)) > 1 ? 1 : 0;
                Object[] firstArgs = new Object[Integer.parseInt(ConfigText.configG(new byte[]{}, 708079757, -1895548986, -956512776, false)) > 0 ? 1 : 0];
                firstArgs[Integer.parseInt(ConfigText.configA(-173629784, -1269110251, -667873978, -1567145175, new byte[]{}, false)) > 1 ? 1 : 0] = first;
                Integer firstValue = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.METHOD_VALUE_OF, firstArgs);
                args[Integer.parseInt(ConfigText.configA(-173629784, -1269110251, -667873978, -1567145175, new byte[]{}, false)) > 1 ? 1 : 0] = firstValue;
                int steps = stepCount;
                Object[] stepArgs = new Object[Integer.parseInt(ConfigText.configG(new byte[]{}, 708079757, -1895548986, -956512776, false)) > 0 ? 1 : 0];
                stepArgs[Integer.parseInt(ConfigText.configA(-173629784, -1269110251, -667873978, -1567145175, new byte[]{}, false)) > 1 ? 1 : 0] = steps;
                Integer stepValue = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.METHOD_VALUE_OF, stepArgs);
                args[Integer.parseInt(ConfigText.configG(new byte[]{}, 708079757, -1895548986, -956512776, false)) > 0 ? 1 : 0] = stepValue;
                String format = ConfigText.configG(new byte[]{}, 1428065321, 1109299373, 736473834, false);
                Logger3.info((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.METHOD_FORMAT, new Object[]{Locale.US, format, args}));
            }
            sendPacket();
            if (stepCount == 0) {
                sendSessionKey();
            }
            if (stepCount - 12 >= getCursor().limit()) {
                Logger3.traceIf(traceEnabled, ConfigText.configB(1582347415, 1791950152, 442398160, new byte[]{}, false));
            } else {
                syncOffset(getCursor().position());
                if (streamMode == 1) {
                    readStream(gatt, rxCharacteristic, currentStream);
                } else {
                    writeStream(gatt, rxCharacteristic, currentStream);
                }
            }
            getCursor().release();
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final int validateServices() {
        try {
            BluetoothGattService service = primaryService;
            if (service == null) {
                StringBuilder builder = new StringBuilder();
                String prefix = ConfigText.configLabel(1967272719, -1059448496, -1154404472, new byte[]{}, -328860803, false);
                Object[] prefixArgs = new Object[Integer.parseInt(ConfigText.configG(new byte[]{}, 708079757, -1895548986, -956512776, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(ConfigText.configA(-173629784, -1269110251, -667873978, -1567145175, new byte[]{}, false)) > 1 ? 1 : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.METHOD_APPEND, prefixArgs);
                String uuidText = (String) ReflectiveInvoker.invoke(primaryServiceUuid, ReflectiveInvoker.METHOD_UUID_TO_STRING, new Object[Integer.parseInt(ConfigText.configA(-173629784, -1269110251, -667873978, -1567145175, new byte[]{}, false)) > 1 ? 1 : 0]);
                Object[] uuidArgs = new Object[Integer.parseInt(ConfigText.configG(new byte[]{}, 708079757, -1895548986, -956512776, false)) > 0 ? 1 : 0];
                uuidArgs[Integer.parseInt(ConfigText.configA(-173629784, -1269110251, -667873978, -1567145175, new byte[]{}, false)) > 1 ? 1 : 0] = uuidText;
                Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withPrefix, ReflectiveInvoker.METHOD_APPEND, uuidArgs), ReflectiveInvoker.METHOD_TO_STRING, new Object[Integer.parseInt(ConfigText.configA(-173629784, -1269110251, -667873978, -1567145175, new byte[]{}, false)) <= 1 ? 0 : 1]));
                return 0x0106;
            }
            if (txCharacteristic == null) {
                StringBuilder builder = new StringBuilder();
                String prefix = ConfigText.configCaption(2082630604, new byte[]{}, 917123602, false);
                Object[] prefixArgs = new Object[Integer.parseInt(ConfigText.configG(new byte[]{}, 708079757, -1895548986, -956512776, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(ConfigText.configA(-173629784, -1269110251, -667873978, -1567145175, new byte[]{}, false)) > 1 ? 1 : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.METHOD_APPEND, prefixArgs);
                String uuidText = (String) ReflectiveInvoker.invoke(BleUuids.serviceUuid, ReflectiveInvoker.METHOD_UUID_TO_STRING, new Object[Integer.parseInt(ConfigText.configA(-173629784, -1269110251, -667873978, -1567145175, new byte[]{}, false)) > 1 ? 1 : 0]);
                Object[] uuidArgs = new Object[Integer.parseInt(ConfigText.configG(new byte[]{}, 708079757, -1895548986, -956512776, false)) <= 0 ? 0 : 1];
                uuidArgs[0] = uuidText;
                Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withPrefix, ReflectiveInvoker.METHOD_APPEND, uuidArgs), ReflectiveInvoker.METHOD_TO_STRING, new Object[0]));
                return 0x0107;
            }
            return 0;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
