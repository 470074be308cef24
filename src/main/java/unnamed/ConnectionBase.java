package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ConnectionBase {
    public static final int STATE_NONE = 0;

    public static final int FLAG_256 = 256;
    public static final int FLAG_512 = 512;
    public static final int FLAG_1024 = 1024;
    public static final int FLAG_2048 = 2048;
    public static final int STATE_ZERO_A = 0;
    public static final int STATE_ZERO_B = STATE_ZERO_A;
    public static final int FLAG_16 = 16;
    public static final int STATE_257 = 257;
    public static final int STATE_258 = 258;
    public static final int STATE_534 = 534;
    public static final int STATE_535 = 535;
    public static final int STATE_536 = 536;
    public static final int STATE_537 = 537;
    public static final int STATE_539 = 539;
    public static final int STATE_540 = 540;
    public static final int STATE_541 = 541;
    public static final int STATE_543 = 543;
    public static final int STATE_542 = 542;
    public static final int STATE_527 = 527;
    public static final int STATE_1025 = 1025;
    public static final int STATE_1026 = 1026;
    public static final int STATE_2065 = 2065;
    public static final int STATE_2071 = 2071;
    public static final int STATE_2074 = 2074;
    public static final int STATE_2063 = 2063;
    public static final int STATE_2077 = 2077;
    public static final int STATE_2061 = 2061;
    public static final int STATE_2062 = 2062;
    public static final int STATE_4096 = 4096;
    public static final int STATE_4097 = 4097;
    public static final int STATE_4098 = 4098;
    public static final int STATE_8192 = 8192;
    public static final int STATE_8193 = 8193;

    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;

    public static class BaseStateCodes {
        public static final int STATE_14 = 14;
        public static final int STATE_17 = 17;
        public static final int STATE_18 = 18;
        public static final int STATE_19 = 19;
        public static final int STATE_20 = 20;
        public static final int STATE_21 = 21;
        public static final int STATE_22 = 22;
        public static final int STATE_23 = 23;
        public static final int STATE_24 = 24;
        public static final int STATE_25 = 25;
        public static final int STATE_26 = 26;
        public static final int STATE_27 = 27;
        public static final int STATE_28 = 28;
        public static final int STATE_29 = 29;
        public static final int STATE_31 = 31;
        public static final int STATE_30 = 30;
        public static final int STATE_15 = 15;
    }

    public static final class ExtendedStateCodes extends BaseStateCodes {
        public static final int STATE_EXT_29 = 29;
        public static final int STATE_EXT_13 = 13;
    }

    public abstract static class StateSink {
        public void setMode(int mode) {
        }

        public void setToken(TransferProgress token) {
        }

        public void setQueue(TransferQueue queue) {
        }

        public void applyVolume(int min, int max) {
        }

        public void dispatchPoint(int mode, TrackPoint tag) {
        }

        public void dispatchMode(int mode) {
            dispatchPoint(mode, null);
        }
    }

    public static class WeakHandler extends Handler {
        public WeakReference<MessageCallback> callbackRef;

        public WeakHandler(MessageCallback callback) {
            this.callbackRef = new WeakReference<>(callback);
        }

        @Override
        public void handleMessage(Message message) {
            try {
                super.handleMessage(message);

                MessageCallback callback = (MessageCallback) ReferenceBridge.invoke(callbackRef, ReferenceBridge.GET,
                        new Object[Integer.parseInt(StringDecoder.decode(1209474994, new byte[] {}, 2032010532, false)) <= 1
                        ? 0 : 1]);
                if (callback != null) {
                    callback.onMessage(message);
                } else {
                    Logger3.error(StringDecoder.decode(-1169801078,
                            new byte[] {}, -1947783641, -1190354846, false));
                }
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static class CallbackHandler extends Handler {
        public MessageCallback callback;

        public CallbackHandler(MessageCallback callback) {
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if(this.callback != null) {
                this.callback.onMessage(message);
            } else {
                Logger3.error(StringDecoder.decode(516009219, -1302255565,
                        new byte[] {}, 1330810205, -91871139, false));
            }
        }
    }

    public interface MessageCallback {
        void onMessage(Message message);
    }


    public boolean verboseLogging = Defaults.DEFAULT_VERBOSE;
    public boolean errorLogging = Defaults.DEFAULT_ERROR_LOGGING;
    public boolean traceLogging = Defaults.DEFAULT_TRACE_LOGGING;

    public Context appContext;
    public DfuServiceConnector session = null;
    public int connectionType = 2;
    public TransferQueue serviceInfo;
    public CaptureSettings networkInfo;
    public ConnectConfig sessionInfo;

    public Object lock = new Object();
    public int previousState = ConnectionBase.STATE_NONE;
    public int state = ConnectionBase.STATE_NONE;
    public StateSink listener;
    public int retryCount = 0;

    public boolean connected = false;

    public Handler handler = new Handler(Looper.myLooper());

    public Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            start();
        }
    };

    public final FrameBase serviceCallback = new FrameBase() {
        @Override
        public void setMode(int mode) {
            super.setMode(mode);

            if ((mode & FLAG_512) == FLAG_512) {
                int stateVal = Integer.parseInt(StringDecoder.decode(355362745, 793343443, new byte[] {}, 801434831, false));
                ConnectionBase.this.connected = stateVal > 0;
            } else {
                int stateVal = Integer.parseInt(StringDecoder.decode(667523964, -1949858848, new byte[] {}, false));
                ConnectionBase.this.connected = stateVal > 1;
            }

            ConnectionBase.this.dispatchMode(mode);
        }

        @Override
        public void setToken(TransferProgress token) {
            super.setToken(token);
            ConnectionBase.this.dispatchMessage(token);
        }

        @Override
        public void setCount(int count) {
            int stateVal = Integer.parseInt(StringDecoder.decode(667523964, -1949858848, new byte[] {}, false));
            ConnectionBase.this.connected = stateVal > 1;
            ConnectionBase.this.setVolumeControl(count);
        }

        @Override
        public void apply(boolean isEnabled, DfuServiceConnector session) {
            if (isEnabled) {
                Logger3.info(StringDecoder.decode(1261203510, new byte[] {}, -953428223, -214963875, false));
                ConnectionBase.this.session = session;
                ConnectionBase.this.setState(ConnectionBase.STATE_258);
            } else {
                Logger3.info(StringDecoder.decode(1840746139, new byte[] {}, -1620942607, false));
                ConnectionBase.this.session = null;
                int stateVal = Integer.parseInt(StringDecoder.decode(667523964, -1949858848, new byte[] {}, false));
                ConnectionBase.this.setState(stateVal <= 1 ? STATE_NONE : 1);
            }
        }
    };

    public static List<EntryLabel> buildLabels(CellSnapshot snapshot) throws Throwable {
        ArrayList<EntryLabel> labels = new ArrayList<>();
        if (snapshot == null) {
            return labels;
        }
        List<SnapshotItem> items = snapshot.items;
        if (items != null && ((Integer) ReflectionBridge.invoke(items, ReflectionBridge.SIZE,
                new Object[Integer.parseInt("0") > 1 ? 1 : 0])).intValue() > 0) {
            Iterator iterator = (Iterator) ReflectionBridge.invoke(items, ReflectionBridge.ITERATOR,
                    new Object[Integer.parseInt("0") > 1 ? 1 : 0]);
            while ((Boolean) ReflectionBridge.invoke(iterator, ReflectionBridge.HAS_NEXT,
                    new Object[Integer.parseInt("0") > 1 ? 1 : 0])) {
                SnapshotItem item = (SnapshotItem) ReflectionBridge.invoke(iterator, ReflectionBridge.NEXT,
                        new Object[Integer.parseInt("0") > 1 ? 1 : 0]);
                int type = item.getType();
                int version = snapshot.version;
                int maxShortVersion = 4;
                if (Integer.parseInt("3") <= 4) {
                    maxShortVersion = 3;
                }
                LabelEntry entry;
                if (version <= maxShortVersion) {
                    entry = LabelEntry.lookup(version, type);
                } else {
                    entry = LabelEntry.lookupWithDetail(version, item.detail, type);
                }
                Object added;
                if (entry != null) {
                    EntryLabel label = new EntryLabel(type, entry.label);
                    Object[] addArgs = new Object[Integer.parseInt("1") > 0 ? 1 : 0];
                    addArgs[Integer.parseInt("0") > 1 ? 1 : 0] = label;
                    added = ReflectionBridge.invoke(labels, ReflectionBridge.ADD, addArgs);
                } else {
                    EntryLabel label = new EntryLabel(type, "");
                    Object[] addArgs = new Object[Integer.parseInt("1") > 0 ? 1 : 0];
                    addArgs[Integer.parseInt("0") > 1 ? 1 : 0] = label;
                    added = ReflectionBridge.invoke(labels, ReflectionBridge.ADD, addArgs);
                }
                ((Boolean) added).booleanValue();
            }
        }
        return labels;
    }

    public boolean start() {
        try {
            if (this.session == null) {
                Logger3.warnIf(this.verboseLogging, StringDecoder.decode(new byte[] {}, 133203686, -444490984, 790822390, false));
                startDefault();
            }

            if (this.sessionInfo == null) {
                Logger3.info(StringDecoder.decode(new byte[] {}, 732647060, 1021481956, false));
                setState(ConnectionBase.STATE_4098);

                int stateVal = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932, false));
                return stateVal > 1;
            }

            boolean logEnabled = this.verboseLogging;
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decode(1127750661, -1496468842, new byte[] {}, false);
            Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518,
                    -1846983262, false)) > 0 ? 1 : 0];
            prefixArgs[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932,
                    false)) > 1 ? 1 : 0] = prefix;
            StringBuilder withPrefix = (StringBuilder) ReflectionBridge.invoke(builder, ReflectionBridge.APPEND_STRING, prefixArgs);
            Object[] typeArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518,
                    -1846983262, false)) > 0 ? 1 : 0];
            typeArgs[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932,
                    false)) > 1 ? 1 : 0] = this.connectionType;
            Logger3.errorIf(logEnabled, (String) ReflectionBridge.invoke(
                    (StringBuilder) ReflectionBridge.invoke(withPrefix, ReflectionBridge.APPEND_INT, typeArgs),
                    ReflectionBridge.TO_STRING,
                    new Object[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943,
                    553988932, false)) > 1 ? 1 : 0]));
            int stateVal = Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518, -1846983262, false));
            return stateVal > 0;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void setRetryCount(int count) {
        this.retryCount = count;
    }

    public boolean startDefault() {
        return attach(this.listener);
    }

    public boolean attach(final StateSink listener) {
        try {
            int one = 1;
            this.listener = listener;

            if (listener == null) {
                Logger3.errorIf(this.errorLogging, StringDecoder.decode(211162534, new byte[] {}, -408375648, -1082122632, false));
            }

            if (this.state == ConnectionBase.STATE_257) {
                Logger3.warn(StringDecoder.decode(new byte[] {}, 1944720849, -802045986, 786158037, false));
                int stateVal = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932, false));
                return stateVal <= 1 ? false : one != 0;
            }

            int stateVal1 = Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518, -1846983262, false));
            boolean isOk = stateVal1 > 0;

            if (this.session == null) {
                setState(ConnectionBase.STATE_257);
                isOk = DfuServiceConnector.start(this.appContext, this.serviceCallback);
                boolean logEnabled = this.errorLogging;
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(979807110, new byte[] {}, 680719615, -1265597468, -1447055094, false);
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518,
                        -1846983262, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932,
                        false)) > 1 ? 1 : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) ReflectionBridge.invoke(builder, ReflectionBridge.APPEND_STRING, prefixArgs);
                Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518,
                        -1846983262, false)) > 0 ? 1 : 0];
                resultArgs[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932,
                        false)) > 1 ? 1 : 0] = isOk;
                Logger3.errorIf(logEnabled, (String) ReflectionBridge.invoke(
                        (StringBuilder) ReflectionBridge.invoke(withPrefix, ReflectionBridge.APPEND_BOOLEAN, resultArgs),
                        ReflectionBridge.TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943,
                        553988932, false)) > 1 ? 1 : 0]));

                if (!isOk) {
                    int stateVal2 = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932, false));
                    setState(stateVal2 <= 1 ? STATE_NONE : one);
                }
            } else {
                Logger3.errorIf(this.verboseLogging, StringDecoder.decode(-816709769, new byte[] {}, -671911196, false));
                setState(ConnectionBase.STATE_258);
            }
            return isOk;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void onStopped() {
    }

    public boolean setSessionInfo(ConnectConfig config) {
        try {
            if (this.session == null) {
                Logger3.logIf(this.verboseLogging, StringDecoder.decode(new byte[] {}, 133203686, -444490984, 790822390, false));
                startDefault();
                int stateVal = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932, false));
                return stateVal > 1;
            } else if (config == null) {
                Logger3.warn(StringDecoder.decode(1159425154, 211447714, new byte[] {}, -334225642, false));
                int stateVal = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932, false));
                return stateVal > 1;
            } else {
                this.sessionInfo = config;
                this.connectionType = config.getConnectionType();
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(new byte[] {}, 275816875, -1182850835, -1350478240, false);
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518,
                        -1846983262, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932,
                        false)) > 1 ? 1 : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) ReflectionBridge.invoke(builder, ReflectionBridge.APPEND_STRING, prefixArgs);
                String info = this.sessionInfo.toString();
                Object[] infoArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518,
                        -1846983262, false)) > 0 ? 1 : 0];
                infoArgs[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932,
                        false)) > 1 ? 1 : 0] = info;
                Logger3.error((String) ReflectionBridge.invoke(
                        (StringBuilder) ReflectionBridge.invoke(withPrefix, ReflectionBridge.APPEND_STRING, infoArgs),
                        ReflectionBridge.TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943,
                        553988932, false)) > 1 ? 1 : 0]));
                int stateVal = Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518, -1846983262, false));
                return stateVal > 0;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void resetHandler() {
        try {
            int one = 1;
            int stateVal = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932, false));
            this.connectionType = stateVal > 1 ? 1 : ConnectionBase.STATE_NONE;

            Handler current = this.handler;
            if (current != null) {
                Object[] removeArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518,
                        -1846983262, false)) > 0 ? 1 : 0];
                removeArgs[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932,
                        false)) <= 1 ? 0 : one] = null;
                ReflectionBridge.invoke(current, ReflectionBridge.HANDLER_REMOVE, removeArgs);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public boolean isConnected() {
        if (this.connected) {
            Logger3.info(StringDecoder.decode(2110520825, -1624455043, 827353411, new byte[] {}, -1944694810, false));
            int stateVal = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932, false));
            return stateVal > 1 ? true : false;
        }
        int stateVal = Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518, -1846983262, false));
        return stateVal > 0 ? true : false;
    }

    public boolean checkServiceInfo(TransferQueue queue) {
        if (this.serviceInfo == null) {
            Logger3.info(StringDecoder.decode(new byte[] {}, -1744210057, 878210235, false));
            int stateVal = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932, false));
            return stateVal > 1;
        } else {
            int stateVal = Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518, -1846983262, false));
            return stateVal > 0;
        }
    }

    public boolean isNetworkAvailable() {
        if (this.networkInfo != null && this.networkInfo.isReady()) {
            int stateVal = Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518, -1846983262, false));
            return stateVal > 0;
        } else {
            int stateVal = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932, false));
            return stateVal > 1;
        }
    }

    public boolean setPaused(boolean paused) {
        if (this.session != null) {
            return this.session.setPaused(paused);
        } else {
            Logger3.warn(StringDecoder.decode(new byte[] {}, 133203686, -444490984, 790822390, false));
            onStopped();
            int stateVal = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932, false));
            return stateVal > 1;
        }
    }

    public boolean isSessionReady() {
        if (this.session != null) {
            return this.session.isServiceReady();
        } else {
            Logger3.warn(StringDecoder.decode(new byte[] {}, 133203686, -444490984, 790822390, false));
            onStopped();
            int stateVal = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932, false));
            return stateVal > 1;
        }
    }

    public void disconnect() {
        this.listener = null;
        resetHandler();
        reset();
    }

    public void reset() {
        try {
            Logger3.errorIf(this.errorLogging, StringDecoder.decode(-420008945, -1699723926, new byte[] {}, 228223293, 408266581, false));
            int one = 1;

            int stateVal = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932, false));
            this.previousState = stateVal > 1 ? 1 : ConnectionBase.STATE_NONE;

            int stateVal2 = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932, false));
            this.state = stateVal2 > 1 ? 1 : ConnectionBase.STATE_NONE;
            this.sessionInfo = null;

            int stateVal3 = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932, false));
            this.connectionType = stateVal3 > 1 ? 1 : ConnectionBase.STATE_NONE;

            Handler current = this.handler;
            if (current != null) {
                Object[] removeArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518,
                        -1846983262, false)) > 0 ? 1 : 0];
                removeArgs[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932,
                        false)) <= 1 ? 0 : one] = null;
                ReflectionBridge.invoke(current, ReflectionBridge.HANDLER_REMOVE_ALL, removeArgs);
            }
            this.listener = null;

            if (this.session != null) {
                this.session.close();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public int getSessionState() {
        if (this.session != null) {
            return this.session.getState();
        } else {
            Logger3.warn(StringDecoder.decode(new byte[] {}, 133203686, -444490984, 790822390, false));
            onStopped();

            int stateVal = Integer.parseInt(StringDecoder.decode(-2088094385, 2112304640, -248845939, new byte[] {}, 441039074, false));
            return stateVal > -2 ? -1 : -2;
        }
    }

    public boolean isConnectedState() {
        if ((getSessionState() & FLAG_256) == FLAG_256) {
            int stateVal = Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518, -1846983262, false));
            return stateVal > 0 ? true : false;
        } else {
            int stateVal = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932, false));
            return stateVal > 1 ? true : false;
        }
    }

    public boolean supportsPlayback(TransferQueue queue, SavedValue config) {
        if (queue != null && config != null) {
            int stateVal = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932, false));
            return stateVal > 1 ? true : false;
        }

        Logger3.info(StringDecoder.decode(1908836164, -1259390365, new byte[] {}, false));
        int stateVal = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932, false));
        return stateVal > 1;
    }

    public boolean shouldReconnect(TransferQueue info, CellSnapshot cache, ExtraBundle extras) {
        int stateVal = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932, false));
        return stateVal > 1;
    }

    public Context getContext() {
        return this.appContext;
    }

    public List<BrowseItem> getBrowseItems() {
        return new ArrayList<>();
    }

    public BrowseItem findItem(int id) {
        try {
            int zero = 0;
            List<BrowseItem> items = getBrowseItems();
            if (items != null && ((Integer) ReflectionBridge.invoke(items, ReflectionBridge.SIZE,
                    new Object[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943,
                    553988932, false)) > 1 ? 1 : 0])).intValue() > 0) {
                Iterator iterator = (Iterator) ReflectionBridge.invoke(items, ReflectionBridge.ITERATOR,
                        new Object[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943,
                        553988932, false)) > 1 ? 1 : 0]);
                while ((Boolean) ReflectionBridge.invoke(iterator, ReflectionBridge.HAS_NEXT,
                        new Object[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943,
                        553988932, false)) > 1 ? 1 : 0])) {
                    BrowseItem item = (BrowseItem) ReflectionBridge.invoke(iterator, ReflectionBridge.NEXT,
                            new Object[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {},
                            260044943, 553988932, false)) > 1 ? 1 : 0]);
                    if (item != null && item.getId() == id) {
                        return item;
                    }
                }
                int index = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932,
                        false)) > 1 ? 1 : 0;
                Object[] getArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518,
                        -1846983262, false)) > 0 ? 1 : 0];
                getArgs[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932,
                        false)) > 1 ? 1 : zero] = index;
                return (BrowseItem) ReflectionBridge.invoke(items, ReflectionBridge.GET, getArgs);
            }
            return new BrowseItem(id);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public BrowseItem findRootItem() {
        return findItem(16);
    }

    public boolean isServiceReady() {
        if (this.state >= ConnectionBase.STATE_258) {
            int stateVal = Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518, -1846983262, false));
            return stateVal > 0;
        } else {
            int stateVal = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932, false));
            return stateVal > 1;
        }
    }

    public StateSink getListener() {
        return this.listener;
    }

    public void setListener(StateSink listener) {
        this.listener = listener;
    }

    public void replaceListener(StateSink listener) {
        this.listener = listener;
    }

    public void clearListener(StateSink listener) {
        this.listener = null;
    }

    public int getState() {
        return this.state;
    }

    public boolean isLoadingState() {
        if ((this.state & FLAG_512) == FLAG_512 && this.state != STATE_527) {
            int stateVal = Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518, -1846983262, false));
            return stateVal > 0;
        } else {
            int stateVal = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932, false));
            return stateVal > 1;
        }
    }

    public boolean isBlocked() {
        if ((this.state & FLAG_2048) == FLAG_2048) {
            int stateVal = Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518, -1846983262, false));
            return stateVal > 0;
        } else {
            int stateVal = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932, false));
            return stateVal > 1;
        }
    }

    public boolean hasFlag(int stateFlag) {
        if ((this.state & stateFlag) == stateFlag) {
            int stateVal = Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518, -1846983262, false));
            return stateVal > 0;
        } else {
            int stateVal = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932, false));
            return stateVal > 1;
        }
    }

    public boolean hasFlagsAndInteractive(int stateFlag) {
        if ((this.state & stateFlag) == stateFlag) {
            if ((this.state & FLAG_16) == FLAG_16) {
                int stateVal = Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518, -1846983262, false));
                return stateVal > 0 ? true : false;
            } else {
                int stateVal = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932, false));
                return stateVal > 1 ? true : false;
            }
        } else {
            int stateVal = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932, false));
            return stateVal > 1 ? true : false;
        }
    }

    public boolean isState(int serviceState, int stateFlag) {
        if (this.state == (serviceState | stateFlag)) {
            int stateVal = Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518, -1846983262, false));
            return stateVal > 0;
        } else {
            int stateVal = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932, false));
            return stateVal > 1;
        }
    }

    public boolean isInteractive() {
        if ((this.state & FLAG_16) == FLAG_16) {
            int stateVal = Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518, -1846983262, false));
            return stateVal > 0;
        } else {
            int stateVal = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932, false));
            return stateVal > 1;
        }
    }

    public void setState(int state) {
        try {
            int one = 1;
            int current = this.state;
            if (state != current) {
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(1613231347, new byte[] {}, -1555944029,
                        false)) <= 3 ? 2 : 3];
                Object[] oldArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518,
                        -1846983262, false)) > 0 ? 1 : 0];
                oldArgs[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932,
                        false)) > 1 ? 1 : 0] = current;
                Integer oldValue = (Integer) ReflectionBridge.invoke(null, ReflectionBridge.INTEGER_VALUE_OF, oldArgs);
                formatArgs[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932,
                        false)) > 1 ? 1 : 0] = oldValue;
                Object[] newArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518,
                        -1846983262, false)) > 0 ? 1 : 0];
                newArgs[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932,
                        false)) > 1 ? 1 : 0] = state;
                Integer newValue = (Integer) ReflectionBridge.invoke(null, ReflectionBridge.INTEGER_VALUE_OF, newArgs);
                formatArgs[Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518, -1846983262,
                        false)) > 0 ? 1 : 0] = newValue;
                String pattern = StringDecoder.decode(-1796421594, new byte[] {}, 1860222835, -1286244692, false);
                Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decode(1613231347, new byte[] {}, -1555944029,
                        false)) > 1 ? 2 : 1];
                callArgs[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932,
                        false)) > 1 ? 1 : 0] = pattern;
                callArgs[Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518, -1846983262,
                        false)) <= 0 ? 0 : one] = formatArgs;
                Logger3.error((String) ReflectionBridge.invoke(null, ReflectionBridge.STRING_FORMAT, callArgs));
            }

            this.state = state;

            if (this.listener != null) {
                this.listener.setMode(state);
            } else {
                Logger3.errorIf(this.errorLogging, StringDecoder.decode(264117791, new byte[] {}, 1671909485, false));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void updateState(int flags, int mask) {
        try {
            int one = 1;
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(1613231347, new byte[] {}, -1555944029,
                    false)) > 1 ? 2 : 1];
            int current = this.state;
            Object[] oldArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518,
                    -1846983262, false)) > 0 ? 1 : 0];
            oldArgs[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932,
                    false)) > 1 ? 1 : 0] = current;
            Integer oldValue = (Integer) ReflectionBridge.invoke(null, ReflectionBridge.INTEGER_VALUE_OF, oldArgs);
            formatArgs[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932,
                    false)) > 1 ? 1 : 0] = oldValue;
            int newState = flags | mask;
            Object[] newArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518,
                    -1846983262, false)) > 0 ? 1 : 0];
            newArgs[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932,
                    false)) > 1 ? 1 : 0] = newState;
            Integer newValue = (Integer) ReflectionBridge.invoke(null, ReflectionBridge.INTEGER_VALUE_OF, newArgs);
            formatArgs[Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518, -1846983262,
                    false)) > 0 ? 1 : 0] = newValue;
            String pattern = StringDecoder.decode(-498966710, new byte[] {}, 1591100293, 1262433474, -520051744, false);
            Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decode(1613231347, new byte[] {}, -1555944029,
                    false)) > 1 ? 2 : 1];
            callArgs[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932,
                    false)) > 1 ? 1 : 0] = pattern;
            callArgs[Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518, -1846983262,
                    false)) <= 0 ? 0 : one] = formatArgs;
            Logger3.error((String) ReflectionBridge.invoke(null, ReflectionBridge.STRING_FORMAT, callArgs));
            this.previousState = flags;
            this.state = newState;

            if (this.listener != null) {
                this.listener.setMode(newState);
            } else {
                Logger3.errorIf(this.errorLogging, StringDecoder.decode(264117791, new byte[] {}, 1671909485, false));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void dispatchMode(int flags) {
        if (this.listener != null) {
            this.listener.dispatchMode(flags);
        } else {
            Logger3.errorIf(this.errorLogging, StringDecoder.decode(264117791, new byte[] {}, 1671909485, false));
        }
    }

    public void dispatchMessage(TransferProgress token) {
        if (this.listener != null) {
            this.listener.setToken(token);
        } else {
            Logger3.errorIf(this.errorLogging, StringDecoder.decode(264117791, new byte[] {}, 1671909485, false));
        }
    }

    public void setVolumeControl(int id) {
        int code = Integer.parseInt(StringDecoder.decode(1818633525, new byte[] {}, 627248364, -1224729968,
                false)) <= 65537 ? 65536 : 65537;
        applyVolume(code, id);
    }

    public void applyVolume(int min, int max) {
        try {
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518,
                    -1846983262, false)) > 0 ? 1 : 0];
            Object[] valueArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518,
                    -1846983262, false)) > 0 ? 1 : 0];
            valueArgs[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932,
                    false)) > 1 ? 1 : 0] = max;
            Integer value = (Integer) ReflectionBridge.invoke(null, ReflectionBridge.INTEGER_VALUE_OF, valueArgs);
            formatArgs[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932,
                    false)) > 1 ? 1 : 0] = value;
            String pattern = StringDecoder.decode(new byte[] {}, -1147656933, -1765866397, 1353237213, 1557708135, false);
            Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decode(1613231347, new byte[] {}, -1555944029,
                    false)) <= 3 ? 2 : 3];
            callArgs[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932,
                    false)) > 1 ? 1 : 0] = pattern;
            callArgs[Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518, -1846983262,
                    false)) <= 0 ? 0 : 1] = formatArgs;
            Logger3.error((String) ReflectionBridge.invoke(null, ReflectionBridge.STRING_FORMAT, callArgs));
            if (this.listener != null) {
                this.listener.applyVolume(min, max);
            } else {
                Logger3.errorIf(this.errorLogging, StringDecoder.decode(264117791, new byte[] {}, 1671909485, false));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void notifyLock() {
        try {
            int one = 1;
            try {
                synchronized (this.lock) {
                    if (this.traceLogging) {
                        Logger3.error(StringDecoder.decode(-1374627007, -702249098, 1466317909, new byte[] {}, false));
                    }
                    this.lock.notifyAll();
                }
            } catch (Exception e) {
                Logger3.warn((String) ReflectionBridge.invoke(e, ReflectionBridge.GET_MESSAGE,
                        new Object[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943,
                        553988932, false)) <= 1 ? 0 : one]));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void waitForLock(long timeout) {
        synchronized (this.lock) {
            try {
                this.lock.wait(timeout);
            } catch (InterruptedException e) {
            }
        }
    }

    public boolean safeEquals(Object first, Object second) {
        try {
            if (first != second) {
                if (first != null) {
                    Object[] equalsArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518,
                            -1846983262, false)) > 0 ? 1 : 0];
                    equalsArgs[Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932,
                            false)) > 1 ? 1 : 0] = second;
                    if ((Boolean) ReflectionBridge.invoke(first, ReflectionBridge.EQUALS, equalsArgs)) {
                        int stateVal = Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518, -1846983262, false));
                        return stateVal > 0;
                    }
                }
                int stateVal = Integer.parseInt(StringDecoder.decode(-328140118, -1173295454, new byte[] {}, 260044943, 553988932, false));
                return stateVal > 1;
            }
            int stateVal = Integer.parseInt(StringDecoder.decode(new byte[] {}, 2129130723, 1315443518, -1846983262, false));
            return stateVal > 0;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows checked throwables from reflective calls without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
