package unnamed;

import android.bluetooth.BluetoothGattService;
import android.content.Context;

import java.util.Locale;

public class GattConnectionTask
extends BleGattSession {
    public GattConnectionTask(Context context, CaptureSettings captureSettings, StateObserver stateObserver) {
        super(context, captureSettings, stateObserver);
    }

    @Override
    public void run() {
        try {
            int one = 1;
            try {
                setName(StringDecoder.decode(-1430351567, new byte[0], 387280160, 752125210, false));
                Logger3.info(StringDecoder.decode(1977120834, -2101544132, new byte[0], -488869035, false));
                int code = this.checkReady();
                if (code != 0) {
                    this.abort(code);
                    return;
                }
                this.setState(514);
                this.name = this.defaultName;
                this.named = Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1;
                if (this.hasCapability()) {
                    if (!this.paired) {
                        this.setState(523);
                    } else {
                        this.sendSync();
                        this.setState(258);
                    }
                }
                this.connectCharacteristic(this.characteristic);
            }
            catch (Exception exception) {
                Logger3.warn((String) ReflectiveInvoker.invoke(exception, ReflectiveInvoker.getMessageMethod,
                        new Object[Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1 ? 1 : 0]));
                this.abort(Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) <= 1 ? 0 : one);
            }
            Logger3.warnIf(this.verbose, StringDecoder.decode(new byte[0], -917240867, -1282349288, false));
            if (this.state == 525) {
                this.setState(259);
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int processStep() {
        int last = 4;
        int none = 0;
        this.setState(521);
        this.getCursor().clear();
        if (this.verbose) {
            Logger3.error(StringDecoder.decode(new byte[0], -633044208, -618001950, -959585491, -441231572, false));
            Logger3.error(this.getCursor().toString());
        }
        try {
            this.requestPage(this.getCursor().getPage());
        }
        catch (GattException gattException) {
            return Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0 ? 1 : none;
        }
        this.getCursor().advance();
        this.advance();
        this.offset += this.getCursor().getBytesRead();
        if (this.getCursor().isLast()) {
            Logger3.errorIf(this.logErrors, StringDecoder.decode(1298363634, 29187464, -1536384534, new byte[0], false));
            this.getCursor().setOffset(this.offset);
            return Integer.parseInt(StringDecoder.decode(1464823069, 1271308596, -1787448227, new byte[0], 2056523562, false)) <= 4 ? 3 : last;
        }
        Logger3.warnIf(this.verbose, StringDecoder.decode(-816446470, new byte[0], -474812068, 2106098125, 1885124210, false));
        if (this.getParser().getStep() == (Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0 ? 1 : 0)) {
            this.name = this.defaultName;
            this.named = Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1;
            this.offset = Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1 ? 1 : none;
            this.sendSync();
            this.finish();
        } else if (this.getParser().getStep() == (Integer.parseInt(StringDecoder.decode(1464823069, 1271308596, -1787448227, new byte[0], 2056523562, false)) <= 4 ? 3 : last)) {
            PageStream pageStream = this.pageStream;
            if (pageStream != null && this.writePage(pageStream, this.offset, this.getParser().blockIndex * 4096)) {
                Logger3.info(StringDecoder.decode(696836074, -73001245, 236855511, new byte[0], -1671076428, false));
                this.name = null;
                this.named = Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0;
                this.offset = Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1 ? 1 : 0;
                this.sendCommand2(Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0 ? (byte) 1 : (byte) none);
                this.finish();
            }
        }
        return super.processStep();
    }

    public final int checkPrimary() {
        try {
            BluetoothGattService service = this.primaryService;
            int one = 1;
            if (service == null) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(-1821236595, 620227384, new byte[0], 639492944, -1274452017, false);
                int append = ReflectiveInvoker.appendMethod;
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1 ? 1 : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder, append, prefixArgs);
                String uuid = (String) ReflectiveInvoker.invoke(this.primaryServiceUuid, ReflectiveInvoker.convertMethod,
                        new Object[Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1 ? 1 : 0]);
                Object[] uuidArgs = new Object[Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0 ? 1 : 0];
                uuidArgs[Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1 ? 1 : 0] = uuid;
                Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withPrefix, append, uuidArgs), ReflectiveInvoker.builderToStringMethod,
                        new Object[Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) <= 1 ? 0 : one]));
                return 262;
            }
            if (this.primaryCharacteristic == null) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(new byte[0], -1679685389, 418522771, 1930361217, false);
                int append = ReflectiveInvoker.appendMethod;
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1 ? 1 : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder, append, prefixArgs);
                String uuid = (String) ReflectiveInvoker.invoke(GattConstants.uuidFirst, ReflectiveInvoker.convertMethod,
                        new Object[Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1 ? 1 : 0]);
                Object[] uuidArgs = new Object[Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) <= 0 ? 0 : one];
                uuidArgs[0] = uuid;
                Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withPrefix, append, uuidArgs), ReflectiveInvoker.builderToStringMethod,
                        new Object[0]));
                return 263;
            }
            return 0;
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void initSession() {
        boolean enabled = true;
        this.fastPath = Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1;
        this.setState(517);
        this.pause(1500L);
        this.queue = new TransferQueue(16, Integer.parseInt(StringDecoder.decode(1028914741, -2111410506, new byte[0], 733178252, false)) <= 3 ? 2 : 3);
        this.bindCharacteristic();
        this.prepare();
        this.readAllPages();
        this.readSecondaryPages();
        if (this.verbose) {
            Logger3.info(this.getParser().toString());
        }
        this.resetState();
        this.fastPath = Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) <= 0 ? false : enabled;
        Logger3.info(StringDecoder.decode(1687629504, new byte[0], 1496510303, -152327522, -1258691246, false));
    }

    public final boolean processPending() {
        try {
            boolean isNamed = this.named;
            boolean disabled = false;
            if (isNamed) {
                String current = this.name;
                int check = ReflectiveInvoker.isValidNameMethod;
                Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0 ? 1 : 0];
                checkArgs[Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1 ? 1 : 0] = current;
                if ((Boolean) ReflectiveInvoker.invoke(null, check, checkArgs)) {
                    this.startScan();
                }
                this.log(this.name);
                if (!this.fastPath) {
                    this.initSession();
                } else {
                    this.fastStart();
                }
                if (this.characteristic == null) {
                    this.abort(4097);
                    return Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1 ? true : disabled;
                }
            } else {
                this.verbose(this.name);
                int code = this.checkPrimary();
                if (code != 0) {
                    throw new ProtocolException2(StringDecoder.decode(new byte[0], -1674182498, -1868810805, 1626312349, 383477290, false), code);
                }
                if (!this.fastPath) {
                    this.initSession();
                } else {
                    this.fastStart();
                }
                if (this.characteristic == null) {
                    this.abort(4097);
                    return Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1 ? true : disabled;
                }
                if (!this.hasService(GattConstants.uuidFifth)) {
                    this.abort(280);
                    return Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1 ? true : disabled;
                }
                this.startScan();
                this.log(this.name);
            }
            this.checkCharacteristics();
            this.named = Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0;
            return Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0 ? true : disabled;
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean hasCapability() {
        try {
            boolean enabled = true;
            boolean done;
            if (Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1) {
                done = true;
            } else {
                done = false;
            }
            while (true) {
                if (!this.isPending()) {
                    this.notifyResult(4128, Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0);
                    return Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) <= 1 ? false : enabled;
                }
                int result;
                try {
                    if (!this.processPending()) {
                        break;
                    }
                    this.buildSampleBuffer();
                    int status = this.checkStatus();
                    if (status == (Integer.parseInt(StringDecoder.decode(1028914741, -2111410506, new byte[0], 733178252, false)) > 1 ? 2 : 1)) {
                        result = this.processStep();
                        if (result == (Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0 ? 1 : 0)) {
                            Logger3.info(StringDecoder.decode(364074868, new byte[0], -929397670, false));
                            result = this.finishRead();
                        }
                    } else if (status == (Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0 ? 1 : 0)) {
                        result = this.readPageStep();
                        if (result == (Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0 ? 1 : 0)) {
                            Logger3.info(StringDecoder.decode(40530262, new byte[0], -1648706263, 1029766978, 1689851891, false));
                            result = this.finishRead();
                        }
                    } else {
                        int parsed = Integer.parseInt(StringDecoder.decode(1464823069, 1271308596, -1787448227, new byte[0], 2056523562, false));
                        int readStatus = 4;
                        if (parsed <= 4) {
                            readStatus = 3;
                        }
                        if (status == readStatus) {
                            result = this.readPageStep();
                            if (result == (Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0 ? 1 : 0)) {
                                Logger3.info(StringDecoder.decode(1868112382, -720253620, -1427414051, -1920650747, new byte[0], false));
                                result = this.processStep();
                                if (result == 1) {
                                    Logger3.info(StringDecoder.decode(364074868, new byte[0], -929397670, false));
                                    result = this.finishRead();
                                }
                            }
                        } else {
                            result = this.finishRead();
                        }
                    }
                }
                catch (GattException gattException) {
                    StringBuilder builder = new StringBuilder();
                    String description = ErrorFormatter.describe(this.state);
                    int append = ReflectiveInvoker.appendMethod;
                    Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                            append, new Object[]{description}), append,
                            new Object[]{}),
                            append, new Object[]{(String) ReflectiveInvoker.invoke(gattException, ReflectiveInvoker.getMessageMethod, new Object[0])}), ReflectiveInvoker.builderToStringMethod,
                            new Object[0]));
                    int code = gattException.getCode();
                    if (code == 4128) {
                        this.notifyResult(code, true);
                    } else {
                        if (code != 4097 && code != 265 && this.needsRecovery() && this.status == 0) {
                            this.recover();
                        }
                        this.notifyResult(code, false);
                    }
                    return done;
                }
                if (result == 0) {
                    return false;
                }
                if (result == 3) {
                    done = true;
                }
                this.pause(1000L);
                if (done) {
                    return done;
                }
            }
            return Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) <= 1 ? false : enabled;
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean onFinished(boolean success) {
        try {
            boolean finished = super.onFinished(success);
            boolean enabled = true;
            if (!finished) {
                return Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) <= 1 ? false : enabled;
            }
            if (this.pendingCode != 515) {
                boolean logging = this.verbose;
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(new byte[0], -63939398, 716304278, false);
                int append = ReflectiveInvoker.appendMethod;
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1 ? 1 : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) ReflectiveInvoker.invoke(builder, append, prefixArgs);
                int pending = this.pendingCode;
                int appendInt = ReflectiveInvoker.appendIntMethod;
                Object[] pendingArgs = new Object[Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0 ? 1 : 0];
                pendingArgs[Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1 ? 1 : 0] = pending;
                Logger3.warnIf(logging,
                        (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(withPrefix, appendInt, pendingArgs), ReflectiveInvoker.builderToStringMethod,
                        new Object[Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1 ? 1 : 0]));
                int code = this.lookupCode(this.name, this.getSettings().getRetries());
                if (code != 0) {
                    Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(1028914741, -2111410506, new byte[0], 733178252, false)) <= 3 ? 2 : 3];
                    int valueOf = ReflectiveInvoker.integerValueOf;
                    Object[] codeArgs = new Object[Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0 ? 1 : 0];
                    codeArgs[Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1 ? 1 : 0] = code;
                    Integer boxedCode = (Integer) ReflectiveInvoker.invoke(null, valueOf, codeArgs);
                    formatArgs[Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1 ? 1 : 0] = boxedCode;
                    formatArgs[1] = (Integer) ReflectiveInvoker.invoke(null, valueOf, new Object[]{this.state});
                    String format = StringDecoder.decode(-1959007356, new byte[0], 1432825490, false);
                    Logger3.warn((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.formatMethod, new Object[]{format, formatArgs}));
                    this.notifyResult(code, true);
                    return false;
                }
            }
            if (success) {
                try {
                    this.sendSync();
                    this.setState(258);
                }
                catch (GattException gattException) {
                    Logger3.warn((String) ReflectiveInvoker.invoke(gattException, ReflectiveInvoker.getMessageMethod, new Object[0]));
                    this.abort(gattException.getCode());
                }
            } else {
                if (this.needsRecovery()) {
                    this.recover();
                }
                this.notifyResult(274, false);
            }
            return true;
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public int finishRead() {
        boolean read = this.readAll();
        int one = 1;
        if (!read) {
            return Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) <= 1 ? 0 : one;
        }
        this.offset += this.getCursor().getBytesRead();
        boolean last = this.getCursor().isLast();
        int n = 3;
        if (last) {
            Logger3.info(StringDecoder.decode(769583436, new byte[0], -2035127847, -349308232, false));
            this.sendRequest(this.getCursor().getPage(), Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0 ? (byte) 1 : (byte) 0);
            this.getCursor().setOffset(this.offset);
            return Integer.parseInt(StringDecoder.decode(1464823069, 1271308596, -1787448227, new byte[0], 2056523562, false)) <= 2 ? 2 : n;
        }
        Logger3.warnIf(this.verbose, StringDecoder.decode(-816446470, new byte[0], -474812068, 2106098125, 1885124210, false));
        if (this.getParser().getStep() != (Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0 ? 1 : 0)) {
            if (this.getParser().getStep() != (Integer.parseInt(StringDecoder.decode(1464823069, 1271308596, -1787448227, new byte[0], 2056523562, false)) <= 2 ? 2 : n)) {
                this.sendRequest(this.getCursor().getPage(), (byte) 0);
                return 2;
            }
            PageStream pageStream = this.pageStream;
            if (pageStream == null || !this.writePage(pageStream, this.offset, this.getParser().blockIndex * 4096)) {
                this.sendRequest(this.getCursor().getPage(), (byte) 0);
                return 2;
            }
            Logger3.info(StringDecoder.decode(696836074, -73001245, 236855511, new byte[0], -1671076428, false));
            this.sendRequest(this.getCursor().getPage(), Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0 ? (byte) 1 : (byte) 0);
            this.name = null;
            this.named = Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0;
            this.offset = 0;
            this.sendCommand2((byte) 1);
        } else {
            this.sendRequest(this.getCursor().getPage(), Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0 ? (byte) 1 : (byte) 0);
            this.name = this.defaultName;
            this.named = Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1;
            this.offset = Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) <= 1 ? 0 : one;
            this.sendSync();
        }
        this.finish();
        return 2;
    }

    public int readPageStep() {
        try {
            boolean pending = this.isPending();
            int one = 1;
            if (!pending) {
                this.abort(4128);
                return Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) <= 1 ? 0 : one;
            }
            this.setState(521);
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(1028914741, -2111410506, new byte[0], 733178252, false)) > 3 ? 3 : 2];
            int currentStatus = this.status;
            int valueOf = ReflectiveInvoker.integerValueOf;
            Object[] statusArgs = new Object[Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0 ? 1 : 0];
            statusArgs[Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1 ? 1 : 0] = currentStatus;
            Integer boxedStatus = (Integer) ReflectiveInvoker.invoke(null, valueOf, statusArgs);
            formatArgs[Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1 ? 1 : 0] = boxedStatus;
            int step = this.getParser().currentStep;
            Object[] stepArgs = new Object[Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0 ? 1 : 0];
            stepArgs[Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1 ? 1 : 0] = step;
            Integer boxedStep = (Integer) ReflectiveInvoker.invoke(null, valueOf, stepArgs);
            formatArgs[Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0 ? 1 : 0] = boxedStep;
            String string = StringDecoder.decode(new byte[0], 2065120068, -418334319, 176614443, 590329305, false);
            int format = ReflectiveInvoker.formatMethod;
            Object[] formatCallArgs = new Object[Integer.parseInt(StringDecoder.decode(1028914741, -2111410506, new byte[0], 733178252, false)) > 3 ? 3 : 2];
            formatCallArgs[Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1 ? 1 : 0] = string;
            formatCallArgs[1] = formatArgs;
            Logger3.info((String) ReflectiveInvoker.invoke(null, format, formatCallArgs));
            Logger3.error(this.getCursor().toString());
            this.getCursor().clear();
            this.parseStatusPacket(this.getCursor().getPage());
            if (!this.getSettings().isHdr()) {
                this.retryCount = 0;
            }
            boolean logging = this.verbose;
            Object[] countArgs = {(Integer) ReflectiveInvoker.invoke(null, valueOf, new Object[]{this.retryCount}),
                    (Integer) ReflectiveInvoker.invoke(null, valueOf, new Object[]{this.retryCount})};
            String string2 = StringDecoder.decode(new byte[0], -2123178527, 1112928565, false);
            Logger3.errorIf(logging, (String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.formatLocaleMethod, new Object[]{Locale.US, string2, countArgs}));
            if (this.retryCount == 0) {
                this.sendDefaultMode();
            }
            if (this.retryCount >= this.getCursor().getLimit()) {
                Logger3.errorIf(this.logErrors, StringDecoder.decode(-135123180, 981982895, -1906065400, new byte[0], false));
            } else {
                this.setPage(this.getCursor().getPage());
            }
            this.getCursor().advance();
            this.advance();
            this.offset += this.getCursor().getBytesRead();
            if (this.getCursor().isLast()) {
                Logger3.info(StringDecoder.decode(769583436, new byte[0], -2035127847, -349308232, false));
                this.sendRequest(this.getCursor().getPage(), (byte) 1);
                this.getCursor().setOffset(this.offset);
                return 3;
            }
            Logger3.warnIf(this.verbose, StringDecoder.decode(-816446470, new byte[0], -474812068, 2106098125, 1885124210, false));
            if (this.getParser().getStep() != 1) {
                if (this.getParser().getStep() != 3) {
                    this.sendRequest(this.getCursor().getPage(), (byte) 0);
                    return 2;
                }
                PageStream pageStream = this.pageStream;
                if (pageStream == null || !this.writePage(pageStream, this.offset, this.getParser().blockIndex * 4096)) {
                    this.sendRequest(this.getCursor().getPage(), (byte) 0);
                    return 2;
                }
                Logger3.info(StringDecoder.decode(696836074, -73001245, 236855511, new byte[0], -1671076428, false));
                this.sendRequest(this.getCursor().getPage(), (byte) 1);
                this.name = null;
                this.named = true;
                this.offset = 0;
                this.sendCommand2((byte) 1);
            } else {
                this.sendRequest(this.getCursor().getPage(), (byte) 1);
                this.name = this.defaultName;
                this.named = false;
                this.offset = 0;
                this.sendSync();
            }
            this.finish();
            return 2;
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final boolean readAll() {
        try {
            boolean ready = this.checkInit();
            boolean disabled = false;
            if (!ready) {
                return Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1 ? true : disabled;
            }
            this.refreshStatus();
            this.checkCharacteristicsAgain();
            this.getCursor().clear();
            this.parseStatusPacket(this.getCursor().getPage());
            if (!this.getSettings().isHdr()) {
                this.retryCount = Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1 ? 1 : 0;
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(1028914741, -2111410506, new byte[0], 733178252, false)) > 1 ? 2 : 1];
                int first = Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1 ? 1 : 0;
                int valueOf = ReflectiveInvoker.integerValueOf;
                Object[] firstArgs = new Object[Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0 ? 1 : 0];
                firstArgs[Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1 ? 1 : 0] = first;
                Integer boxedFirst = (Integer) ReflectiveInvoker.invoke(null, valueOf, firstArgs);
                formatArgs[Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1 ? 1 : 0] = boxedFirst;
                int count = this.retryCount;
                Object[] countArgs = new Object[Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0 ? 1 : 0];
                countArgs[Integer.parseInt(StringDecoder.decode(-492946322, 415070030, -1750595835, new byte[0], false)) > 1 ? 1 : 0] = count;
                Integer boxedCount = (Integer) ReflectiveInvoker.invoke(null, valueOf, countArgs);
                formatArgs[Integer.parseInt(StringDecoder.decode(351386937, -1936627931, -522276731, 321843990, new byte[0], false)) > 0 ? 1 : 0] = boxedCount;
                String string = StringDecoder.decode(new byte[0], 1816563345, 113141480, false);
                Logger3.info((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.formatLocaleMethod, new Object[]{Locale.US, string, formatArgs}));
            }
            if (this.retryCount == 0) {
                this.sendDefaultMode();
            }
            if (this.retryCount - 12 >= this.getCursor().getLimit()) {
                Logger3.error(StringDecoder.decode(-135123180, 981982895, -1906065400, new byte[0], false));
            } else {
                this.setPage(this.getCursor().getPage());
                if (this.readMode == 1) {
                    this.readStream(this.gatt, this.readCharacteristic, this.characteristic);
                } else {
                    this.readBlocks(this.gatt, this.readCharacteristic, this.characteristic);
                }
            }
            this.getCursor().advance();
            return true;
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
