/*
 * Runs one BLE GATT session on top of BaseGattClient. A BluetoothScanner feeds results through the
 * inner Callback into onScanResult, which matches the target device and wakes awaitScan. The steps
 * after that cover service discovery (directly or through timeoutTask), MTU and
 * connection-priority requests, notification setup, chunked writes, reads and teardown. Most
 * blocking steps follow one handshake: reset status and a completion flag, start the platform
 * call, and wait once on a shared lock (scanLock, valueLock, writeLock or readLock) with a
 * timeout. If status is still 0 and the flag is unset after the wait, an error code is set, and
 * any nonzero status is thrown as ProtocolException2. The state and event codes 513, 515, 519,
 * 1024 and 1280, written by setState, setEventCode and these methods, decide which steps and which
 * matching branch run.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import lombok.SneakyThrows;

/**
 * BleConnection2 — GATT-соединение: поиск устройства, подключение, подписка на уведомления, запись и чтение.
 */
public abstract class BleConnection2 extends BaseGattClient implements UuidConstants {

    /**************************************************************************************************************/
    //
    //                                              ----callback----
    //
    /**************************************************************************************************************/

    /**
     * Получает результаты сканирования и передаёт их в onScanResult(...).
     */
    public class Callback extends CompletionHandler {
        /**
         * The base handler receives the level first through the super call. Only after that, and
         * only when the outer debugEnabled flag is on, is a log line built from a decoded prefix
         * followed by the integer level.
         */
        @Override
        @SneakyThrows
        public void setLevel(int level) {
            super.setLevel(level);
            if (BleConnection2.this.debugEnabled) {
                StringBuilder builder = new StringBuilder();
                // The StringBuilder is not called directly. Each append and toString goes through
                // CoreCallDispatcher with an operation code (APPEND_STRING, APPEND_INT, TO_STRING)
                // and an Object[] of arguments.
                String prefix = StringDecoder.decode(739246451, new byte[]{}, 37795169, false);
                int appendString = CoreCallDispatcher.APPEND_STRING;
                // The argument array's length and the slot the value is stored in both come from
                // decoded numbers compared with a threshold. The same pattern builds every log
                // message in this class, so the array size and the index written must stay
                // consistent for the dispatch to see its argument.
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(-1960801105, -2103291071,
                        -1513489491, -1832321720, new byte[]{}, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2147258804, -151436143, false)) > 1
                        ? 1 : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) CoreCallDispatcher.invoke(builder, appendString,
                        prefixArgs);
                int appendInt = CoreCallDispatcher.APPEND_INT;
                Object[] levelArgs = new Object[Integer.parseInt(StringDecoder.decode(-1960801105, -2103291071,
                        -1513489491, -1832321720, new byte[]{}, false)) > 0 ? 1 : 0];
                levelArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2147258804, -151436143, false)) > 1
                        ? 1 : 0] = level;
                // Printed at error level whatever the level value is; the only gate is the
                // debugEnabled check above.
                Logger3.error((String) CoreCallDispatcher.invoke(
                        (StringBuilder) CoreCallDispatcher.invoke(withPrefix, appendInt, levelArgs),
                        CoreCallDispatcher.TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2147258804, -151436143,
                        false)) <= 1 ? 0 : 1]));
            }
        }

        /**
         * Every scan result delivered by the BluetoothScanner reaches super.accept before any
         * filtering. The base handler therefore sees results that are then dropped here because
         * running is false or the result is null.
         */
        @Override
        public void accept(DiscoveredDevice scanResult) {
            super.accept(scanResult);
            // если running == false - результаты не обрабатываются
            if (!BleConnection2.this.running) {
                // verbose controls only the log line; the result is dropped either way.
                if (BleConnection2.this.verbose) {
                    Logger3.info(StringDecoder.decode(-774186009, -459215779, 360586838,
                            new byte[]{}, false));
                }
                // This early return is how checkQueueState, onTick and connect control result
                // handling. Each of them writes running, and a result that arrives while it is
                // false never reaches onScanResult.
                return;
            }
            // если scanResult == null - игнорируем
            if (scanResult == null) {
                if (BleConnection2.this.verbose) {
                    Logger3.info(StringDecoder.decode(1339531105, 108258687, 1491661145, -1755755786,
                            new byte[]{}, false));
                }
                // A null result is discarded before onScanResult, which reads the device and
                // scan-record bytes from its argument without a null check.
                return;
            }
            // иначе - обрабатываем результат
            BleConnection2.this.onScanResult(scanResult);
        }
    }

    /**************************************************************************************************************/
    //
    //                                              ----members----
    //
    /**************************************************************************************************************/

    /**
     * True, пока принимаются результаты сканирования.
     */
    public volatile boolean running;
    /**
     * Открытое соединение GATT.
     */
    public BluetoothGatt gatt;
    /**
     * Последнее полученное значение, возвращается из awaitValue(...).
     */
    public volatile byte[] value = null;
    /**
     * Filled in onSetup from BleGattManagerImpl.getInstance(). onDisconnected closes the
     * connection through it by device address, and uses a direct RESET on the gatt only when this
     * field is null.
     */
    public BleGattManager bondManager;
    /**
     * Очередь запросов сканирования.
     */
    public BluetoothScanner queue;
    /**
     * Created lazily by createQueue on first use and then handed to every BluetoothScanner created
     * afterwards, so all scanners report into the same Callback instance.
     */
    public Callback callback;
    /**
     * Выставляется после записи дескриптора CCC.
     */
    public volatile boolean descriptorWritten = false;
    /**
     * Written by awaitValue before and during its wait. After the wait, a status still 0 with
     * waiting false is turned into status 767.
     */
    public volatile boolean waiting = false;
    /**
     * Выставляется после смены MTU.
     */
    public volatile boolean ready = false;
    /**
     * Set in onRefresh from configHolder.isEnabled(). writeProtocol calls storeValue only while
     * this is false.
     */
    public volatile boolean closed = false;

    /**
     * Bound to the main looper, so timeoutTask, and the discoverServices call inside it, run on
     * the main thread rather than on the thread that called scheduleTimeout.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted with a 1600 ms delay by scheduleTimeout and removed by onStop. It acts only if state
     * is still 513, the value scheduleTimeout sets, so any state change during the delay makes the
     * run do nothing.
     */
    public final Runnable timeoutTask = new Runnable() {
        @Override
        @SneakyThrows
        public void run() {
            if (state == 513) {
                // получаем индекс устройства
                int index = lookupDevice(deviceAddress);
                // verbose is captured once. The whole message is built regardless, and errorIf
                // decides whether it is printed.
                boolean enabled = verbose;
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(434671877,
                        new byte[]{}, 1497119510,
                        660230595, -1670710541, false);
                int appendString = CoreCallDispatcher.APPEND_STRING;
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1131257568,
                        -364239642, -535444336, 223967028, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(1975040149, -67760501, new byte[]{}, 1347437880,
                        false)) > 1 ? 1 : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) CoreCallDispatcher.invoke(builder, appendString,
                        prefixArgs);
                int appendInt = CoreCallDispatcher.APPEND_INT;
                Object[] indexArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1131257568,
                        -364239642, -535444336, 223967028, false)) > 0 ? 1 : 0];
                indexArgs[Integer.parseInt(StringDecoder.decode(1975040149, -67760501, new byte[]{}, 1347437880,
                        false)) > 1 ? 1 : 0] = index;
                Logger3.errorIf(enabled,
                        (String) CoreCallDispatcher.invoke(
                        (StringBuilder) CoreCallDispatcher.invoke(withPrefix, appendInt, indexArgs),
                        CoreCallDispatcher.TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decode(1975040149, -67760501, new byte[]{},
                        1347437880, false)) > 1 ? 1 : 0]));
                // Discovery starts here without checking the return value. discoverServices
                // reports its own failures by setting status and calling completeWithStatus.
                discoverServices();
            }
        }
    };


    /**************************************************************************************************************/
    //
    //                                              ----constructor----
    //
    /**************************************************************************************************************/

    public BleConnection2(Context context, CaptureSettings settings, StateObserver observer) {
        // Only forwards to BaseGattClient. The queue, callback and bondManager do not exist until
        // onSetup runs.
        super(context, settings, observer);
    }

    /**************************************************************************************************************/
    //
    //                                              ----methods----
    //
    /**************************************************************************************************************/

    /**
     * Меняет параметры соединения в зависимости от индекса из настроек (требуется API 26+ и открытый gatt).
     */
    @SneakyThrows
    public boolean requestConnectionPriority() {
        // если в данный момент соединение находится в разрыве
        if (disconnecting) {
            // Four guards run in this order, and each returns before the gatt is touched:
            // disconnecting, settings index 0, SDK below 26, and no open gatt. The disconnecting
            // and no-gatt cases always warn, while the index and SDK cases log only when
            // debugEnabled.
            Logger3.warn(StringDecoder.decode(546686281, -130797429,
                    new byte[]{}, -453596141, 484144678, false));
            // The early return value is a decoded number compared with 1. The index and SDK guards
            // use a different decoded comparison, so the two kinds of early exit need not return
            // the same boolean.
            return Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                    false)) > 1;
        }
        // проверяем индекс на нулевое значение
        if (getSettings().getIndex() == 0) {
            Logger3.errorIf(debugEnabled,
                    StringDecoder.decode(1438341574,
                    new byte[]{}, -402923333, false));
            return Integer.parseInt(StringDecoder.decode(-821799757, -222645807, new byte[]{}, -876417167, 1316637776,
                    false)) > 0;
        }
        // проверяем версию API
        if (Build.VERSION.SDK_INT < 26) {
            Logger3.errorIf(debugEnabled,
                    StringDecoder.decode(-185853849,
                    new byte[]{},
                    194591395, false));
            return Integer.parseInt(StringDecoder.decode(-821799757, -222645807, new byte[]{}, -876417167, 1316637776,
                    false)) > 0;
        }
        // если объект BluetoothGatt не открыт
        if (gatt == null) {
            Logger3.warn(StringDecoder.decode(-1943106584, -83337671,
                    new byte[]{}, -1159499558, false));
            return Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                    false)) > 1;
        }
        // The message is assembled even when verbose is off; errorIf suppresses the print.
        boolean enabled = verbose;
        StringBuilder builder = new StringBuilder();
        String prefix = StringDecoder.decode(-119732616, -1849140428,
                new byte[]{},
                -970436722, false);
        int appendString = CoreCallDispatcher.APPEND_STRING;
        Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807, new byte[]{},
                -876417167, 1316637776, false)) > 0 ? 1 : 0];
        prefixArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                false)) > 1 ? 1 : 0] = prefix;
        StringBuilder withPrefix = (StringBuilder) CoreCallDispatcher.invoke(builder, appendString, prefixArgs);
        // The index is read from settings here for the log and again for the switch, so the logged
        // value and the chosen branch come from separate reads.
        int index = getSettings().getIndex();
        int appendInt = CoreCallDispatcher.APPEND_INT;
        Object[] indexArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807, new byte[]{},
                -876417167, 1316637776, false)) > 0 ? 1 : 0];
        indexArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                false)) > 1 ? 1 : 0] = index;
        Logger3.errorIf(enabled,
                (String) CoreCallDispatcher.invoke((StringBuilder) CoreCallDispatcher.invoke(withPrefix, appendInt,
                indexArgs), CoreCallDispatcher.TO_STRING,
                new Object[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                363059209, false)) > 1 ? 1 : 0]));
        // Each branch sends three integers through the CONNECTION_PRIORITY dispatch on the open
        // gatt: index 1 sends {2, 2, 0}, index 2 sends {4, 4, 1} and index 3 sends {4, 4, 2}. Any
        // other nonzero index sends {first, 2, 0}, where first is 3 or 2 depending on a decoded
        // comparison.
        switch (getSettings().getIndex()) {
            case 0:
                ReflectiveApiDispatcher.invoke(gatt, ReflectiveApiDispatcher.CONNECTION_PRIORITY,
                        new Object[]{1, 1, 0});
                break;
            case 1:
                ReflectiveApiDispatcher.invoke(gatt, ReflectiveApiDispatcher.CONNECTION_PRIORITY,
                        new Object[]{2, 2, 0});
                break;
            case 2:
                ReflectiveApiDispatcher.invoke(gatt, ReflectiveApiDispatcher.CONNECTION_PRIORITY,
                        new Object[]{4, 4, 1});
                break;
            case 3:
                ReflectiveApiDispatcher.invoke(gatt, ReflectiveApiDispatcher.CONNECTION_PRIORITY,
                        new Object[]{4, 4, 2});
                break;
            default:
                // first is the only value in the default branch that varies: 3 when the decoded
                // number exceeds 3, otherwise 2.
                int first = Integer.parseInt(StringDecoder.decode(1545888790, -1941437917, new byte[]{},
                        -2082783326, false)) > 3 ? 3 : 2;
                ReflectiveApiDispatcher.invoke(gatt, ReflectiveApiDispatcher.CONNECTION_PRIORITY,
                        new Object[]{first, 2, 0});
                break;
        }
        // True only means a dispatch was made; the outcome of the platform call is not checked or
        // returned.
        return true;
    }

    /**
     * Запускает поиск сервисов на открытом соединении GATT.
     */
    @SneakyThrows
    public boolean discoverServices() {
        // The field is copied once for the null check. When it is null, the waiting side learns of
        // the failure through status and completeWithStatus.
        BluetoothGatt currentGatt = gatt;
        // если отсутствует открытое соединение GATT
        if (currentGatt == null) {
            // With no gatt, status 258 is set and completeWithStatus runs, so whatever waits on
            // the connection sees the failure at once instead of at its timeout.
            Logger3.warn(StringDecoder.decode(-1943106584, -83337671,
                    new byte[]{}, -1159499558, false));
            status = 258;
            // завершаем с ошибкой
            completeWithStatus();
            return Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                    false)) > 1;
        }

        // если в данный момент происходит разрыв соединения
        if (disconnecting) {
            // The disconnecting case sets status 4128 but, unlike the no-gatt case, does not call
            // completeWithStatus.
            Logger3.warn(StringDecoder.decode(546686281, -130797429,
                    new byte[]{}, -453596141, 484144678, false));
            status = 4128;
            return Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                    false)) > 1;
        }

        if (verbose) {
            Logger3.info(StringDecoder.decode(1117380996, 291403228, 1280103, -696598028,
                    new byte[]{},
                    false));
        }

        // The DISCOVER_SERVICES result is cast to Boolean and unboxed. The argument array is sized
        // from a decoded comparison, like the other no-argument dispatches in this class.
        boolean result = (Boolean) ReflectiveApiDispatcher.invoke(gatt, ReflectiveApiDispatcher.DISCOVER_SERVICES,
                new Object[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                363059209, false)) > 1 ? 1 : 0]);
        if (debugEnabled) {
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decode(-961713646, -111057688,
                    new byte[]{}, false);
            int appendString = CoreCallDispatcher.APPEND_STRING;
            Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807,
                    new byte[]{}, -876417167, 1316637776, false)) > 0 ? 1 : 0];
            prefixArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                    363059209, false)) > 1 ? 1 : 0] = prefix;
            StringBuilder withPrefix = (StringBuilder) CoreCallDispatcher.invoke(builder, appendString, prefixArgs);
            // This local state holds one of two decoded strings chosen by result, feeds only the
            // log, and hides the state field inside this block.
            String state = result
                    ? StringDecoder.decode(661856656, new byte[]{}, 1756217037, 502008128,
                    false)
                    : StringDecoder.decode(203664078, -1082962606, new byte[]{}, -1679221598,
                    -424231666, false);
            Object[] stateArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807,
                    new byte[]{}, -876417167, 1316637776, false)) > 0 ? 1 : 0];
            stateArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                    363059209, false)) > 1 ? 1 : 0] = state;
            Logger3.info((String) CoreCallDispatcher.invoke((StringBuilder) CoreCallDispatcher.invoke(withPrefix,
                    appendString, stateArgs), CoreCallDispatcher.TO_STRING,
                    new Object[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871,
                    -529907653, 363059209, false)) > 1 ? 1 : 0]));
        }

        // A refused start is reported the same way as a missing gatt, with status 258 plus
        // completeWithStatus, and false is also returned to the caller.
        if (!result) {
            status = 258;
            // завершаем с кодом ошибки
            completeWithStatus();
        }
        return result;
    }

    /**
     * Reports whether the settings metadata holds an active SessionInfo. With no metadata, the
     * result is a decoded comparison rather than a call on the session.
     */
    public boolean hasSession() {
        SessionInfo session = getSettings().getMetadata();
        if (session == null) {
            return Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                    false)) > 1;
        }
        return session.isActive();
    }

    /**
     * Stops result handling and then the scan. running is reassigned first because Callback.accept
     * reads it for every incoming result, and onScanResult calls this method as soon as a match is
     * found.
     */
    public boolean checkQueueState() {
        running = Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                false)) > 1;
        BluetoothScanner currentQueue = queue;
        if (currentQueue != null) {
            // The scanner's stopDiscovering result is returned as is. With no queue, a decoded
            // comparison is returned instead.
            return currentQueue.stopDiscovering();
        }
        return Integer.parseInt(StringDecoder.decode(-821799757, -222645807, new byte[]{}, -876417167, 1316637776,
                false)) > 0;
    }

    /**
     * The base setup runs first. A queue with no request is then created, so a later connect finds
     * it already present and only attaches its request through setListener.
     */
    @Override
    public void onSetup() {
        super.onSetup();
        // получаем экземпляр BluetoothGattManager
        bondManager = BleGattManagerImpl.getInstance();
        // создаём очередь запросов
        createQueue(null);
    }

    /**
     * running is reassigned and the scanner released, but the queue reference is kept. A later
     * connect therefore calls setListener and startScan on this same scanner instead of creating a
     * new one.
     */
    @Override
    public void onTick() {
        super.onTick();
        running = Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                false)) > 1;
        BluetoothScanner currentQueue = queue;
        if (currentQueue != null) {
            currentQueue.release();
        }
    }

    @Override
    @SneakyThrows
    public void onRefresh() {
        // The base refresh runs before closed is recomputed, so configHolder reflects whatever
        // super.onRefresh changed.
        super.onRefresh();
        ConfigHolder holder = configHolder;
        // closed follows configHolder.isEnabled() when a holder exists; with no holder, a decoded
        // comparison supplies it.
        closed = holder != null ? holder.isEnabled()
                : Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                false)) > 1;
        // The new closed value is printed at error level only when debugEnabled is on.
        if (debugEnabled) {
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decode(-910447771, 1543050056, 1421886021, 933389587,
                    new byte[]{}, false);
            int appendString = CoreCallDispatcher.APPEND_STRING;
            Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807,
                    new byte[]{}, -876417167, 1316637776, false)) > 0 ? 1 : 0];
            prefixArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                    363059209, false)) > 1 ? 1 : 0] = prefix;
            StringBuilder withPrefix = (StringBuilder) CoreCallDispatcher.invoke(builder, appendString, prefixArgs);
            boolean isClosed = closed;
            int appendBoolean = CoreCallDispatcher.APPEND_BOOLEAN;
            Object[] closedArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807,
                    new byte[]{}, -876417167, 1316637776, false)) > 0 ? 1 : 0];
            closedArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                    363059209, false)) > 1 ? 1 : 0] = isClosed;
            Logger3.error((String) CoreCallDispatcher.invoke((StringBuilder) CoreCallDispatcher.invoke(withPrefix,
                    appendBoolean, closedArgs), CoreCallDispatcher.TO_STRING,
                    new Object[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871,
                    -529907653, 363059209, false)) > 1 ? 1 : 0]));
        }
    }

    /**
     * Включает приём результатов и передаёт запрос в очередь (или создаёт её).
     */
    @Override
    public boolean connect(ScanRequest request) {
        // This starts a scan, not a GATT connection; the GATT work begins after awaitScan returns.
        if (verbose) {
            Logger3.error(StringDecoder.decode(-273654027,
                    new byte[]{}, 1224584088, -1492290847,
                    -759366030, false));
        }
        // running is assigned before the scanner starts, so the flag Callback.accept checks is in
        // place when the first result arrives.
        running = Integer.parseInt(StringDecoder.decode(-821799757, -222645807, new byte[]{}, -876417167,
                1316637776, false)) > 0;
        BluetoothScanner currentQueue = queue;
        // With no queue, a new scanner is built around the request. Otherwise the existing scanner
        // gets the request through setListener. queue is read again below, so a freshly created
        // scanner is the one started.
        if (currentQueue == null) {
            createQueue(request);
        } else {
            currentQueue.setListener(request);
        }
        // startScan's result is returned unchanged. awaitScan ignores it and relies on scanDone
        // and its timeout instead.
        return queue.startScan();
    }

    /**
     * Проверяет результат сканирования; при совпадении сохраняет rssi и адрес и будит ожидающих на scanLock.
     */
    @SneakyThrows
    public void onScanResult(DiscoveredDevice result) {
        // The device is used only for its address, in the code-515 branch and once a match is
        // accepted.
        BluetoothDevice device = result.getDevice();
        // The raw record bytes are parsed once for all branches. A null parse result is rejected
        // only in the branches that need manufacturer data.
        ScanRecord2 scanRecord = ScanRecord2.parseFromBytes(result.getScanRecordBytes());
        boolean valid;
        // awaitScan sets event code 519 before connect, so results of startScan are matched here
        // against manufacturer data stored under the id from getSettings().getCode().
        if (eventCode == 519) {
            if (scanRecord == null) {
                Logger3.warnIf(verbose,
                        StringDecoder.decode(1132892316,
                        new byte[]{}, -209447254, -1222716247, -1131911092,
                        false));
                return;
            }
            if (debugEnabled) {
                Logger3.error(scanRecord.toString());
            }
            // A record without an entry for the configured id ends the check, with a warning only
            // when verbose.
            byte[] manufacturerData = scanRecord.getManufacturerDataById(getSettings().getCode());
            if (manufacturerData == null) {
                Logger3.warnIf(verbose,
                        StringDecoder.decode(479732017, -1958722508, -404970060, 1392120137,
                        new byte[]{}, false));
                return;
            }
            if (verbose) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(-1536310911,
                        new byte[]{}, 1151952339, false);
                int appendString = CoreCallDispatcher.APPEND_STRING;
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807,
                        new byte[]{}, -876417167, 1316637776, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                        363059209, false)) > 1 ? 1 : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) CoreCallDispatcher.invoke(builder, appendString,
                        prefixArgs);
                String hex = HexUtils.bytesToHexString(manufacturerData);
                Object[] hexArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807,
                        new byte[]{}, -876417167, 1316637776, false)) > 0 ? 1 : 0];
                hexArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                        363059209, false)) > 1 ? 1 : 0] = hex;
                Logger3.error((String) CoreCallDispatcher.invoke((StringBuilder) CoreCallDispatcher.invoke(withPrefix,
                        appendString, hexArgs), CoreCallDispatcher.TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871,
                        -529907653, 363059209, false)) > 1 ? 1 : 0]));
            }
            // если требуется найти по MAC-адресу
            if (!getTarget().isAdvertised()) {
                // When the target is not matched by payload, the manufacturer bytes are converted
                // to an address string and compared with targetAddress. This mirrors startScan,
                // which filters on AddressNormalizer.normalize(targetAddress) in the same case.
                String address = AddressFormatter.fromBytes(manufacturerData);
                if (debugEnabled) {
                    StringBuilder builder = new StringBuilder();
                    String prefix = StringDecoder.decode(806192246, -889027976,
                            new byte[]{}, -2048099155, false);
                    int appendString = CoreCallDispatcher.APPEND_STRING;
                    // Both addresses pass through AddressFormatter.formatAddress(..., true) only
                    // for this debug line; the comparison below uses the unformatted strings.
                    Logger3.error((String) CoreCallDispatcher.invoke((StringBuilder) CoreCallDispatcher.invoke(
                            (StringBuilder) CoreCallDispatcher.invoke((StringBuilder) CoreCallDispatcher.invoke(
                            (StringBuilder) CoreCallDispatcher.invoke(builder,
                            appendString, new Object[]{prefix}), appendString,
                            new Object[]{AddressFormatter.formatAddress(address, true)}), appendString,
                            new Object[]{}), appendString,
                            new Object[]{AddressFormatter.formatAddress(targetAddress, true)}),
                            CoreCallDispatcher.TO_STRING,
                            new Object[0]));
                }
                // A null converted address counts as no match, so the equals dispatch is never
                // made on null.
                if (address != null) {
                    String target = targetAddress;
                    valid = (Boolean) CoreCallDispatcher.invoke(address, CoreCallDispatcher.STRING_EQUALS,
                            new Object[]{target});
                } else {
                    valid = false;
                }
            } else {
                if (debugEnabled) {
                    StringBuilder builder = new StringBuilder();
                    String prefix = StringDecoder.decode(1144271118, 1806407135,
                            new byte[]{}, 2048807357, false);
                    int appendString = CoreCallDispatcher.APPEND_STRING;
                    Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807,
                            new byte[]{}, -876417167, 1316637776, false)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871,
                            -529907653, 363059209, false)) > 1 ? 1 : 0] = prefix;
                    StringBuilder withPrefix = (StringBuilder) CoreCallDispatcher.invoke(builder, appendString,
                            prefixArgs);
                    String hex = HexUtils.bytesToHexString(getTarget().getPayload());
                    Object[] hexArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807,
                            new byte[]{}, -876417167, 1316637776, false)) > 0 ? 1 : 0];
                    hexArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                            363059209, false)) > 1 ? 1 : 0] = hex;
                    Logger3.error((String) CoreCallDispatcher.invoke((StringBuilder) CoreCallDispatcher.invoke(
                            withPrefix, appendString, hexArgs),
                            CoreCallDispatcher.TO_STRING,
                            new Object[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871,
                            -529907653, 363059209, false)) > 1 ? 1 : 0]));
                }
                // In the payload case, the whole manufacturer entry must equal the target payload.
                // The MethodInvoker.BYTES_EQUAL dispatch is made with a null receiver and both
                // arrays as arguments.
                byte[] payload = getTarget().getPayload();
                valid = (Boolean) MethodInvoker.invoke(null, MethodInvoker.BYTES_EQUAL,
                        new Object[]{manufacturerData, payload});
            }
        } else {
            // Apart from 519, only event code 515 is handled. Any other code is logged with its
            // value and the result is dropped.
            if (eventCode != 515) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(-1175634813,
                        new byte[]{}, 1635693100, 1133455559, false);
                StringBuilder withPrefix = (StringBuilder) CoreCallDispatcher.invoke(builder,
                        CoreCallDispatcher.APPEND_STRING, new Object[]{prefix});
                int code = eventCode;
                Logger3.error((String) CoreCallDispatcher.invoke((StringBuilder) CoreCallDispatcher.invoke(withPrefix,
                        CoreCallDispatcher.APPEND_INT, new Object[]{code}), CoreCallDispatcher.TO_STRING,
                        new Object[0]));
                return;
            }
            // For code 515 with a filterType other than 18, the match is the device's own
            // Bluetooth address against targetAddress. A null targetAddress means no match.
            if (filterType != 18) {
                String target = targetAddress;
                if (target != null) {
                    String address = (String) CoreCallDispatcher.invoke(device, CoreCallDispatcher.GET_ADDRESS,
                            new Object[0]);
                    valid = (Boolean) CoreCallDispatcher.invoke(target, CoreCallDispatcher.STRING_EQUALS,
                            new Object[]{address});
                } else {
                    valid = false;
                }
            } else {
                // filterType 18 reads manufacturer data again. Here a null record is logged at
                // info level without a verbose check, and a missing manufacturer entry returns
                // silently.
                if (scanRecord == null) {
                    Logger3.info(StringDecoder.decode(1132892316,
                            new byte[]{}, -209447254, -1222716247,
                            -1131911092, false));
                    return;
                }
                if (verbose) {
                    Logger3.error(scanRecord.toString());
                }
                byte[] manufacturerData = scanRecord.getManufacturerDataById(getSettings().getCode());
                if (manufacturerData == null) {
                    return;
                }
                if (verbose) {
                    StringBuilder builder = new StringBuilder();
                    String prefix = StringDecoder.decode(-1536310911,
                            new byte[]{}, 1151952339, false);
                    int appendString = CoreCallDispatcher.APPEND_STRING;
                    Logger3.error((String) CoreCallDispatcher.invoke((StringBuilder) CoreCallDispatcher.invoke(
                            (StringBuilder) CoreCallDispatcher.invoke(builder,
                            appendString, new Object[]{prefix}), appendString,
                            new Object[]{HexUtils.bytesToHexString(manufacturerData)}), CoreCallDispatcher.TO_STRING,
                            new Object[0]));
                }
                // The address derived from the manufacturer bytes is compared with a decoded
                // constant string, not with targetAddress. The constant is the receiver of the
                // equals dispatch.
                String address = AddressFormatter.fromBytes(manufacturerData);
                if (debugEnabled) {
                    StringBuilder builder = new StringBuilder();
                    String prefix = StringDecoder.decode(806192246, -889027976,
                            new byte[]{}, -2048099155, false);
                    int appendString = CoreCallDispatcher.APPEND_STRING;
                    Logger3.error((String) CoreCallDispatcher.invoke((StringBuilder) CoreCallDispatcher.invoke(
                            (StringBuilder) CoreCallDispatcher.invoke((StringBuilder) CoreCallDispatcher.invoke(
                            (StringBuilder) CoreCallDispatcher.invoke(builder,
                            appendString, new Object[]{prefix}), appendString,
                            new Object[]{AddressFormatter.formatAddress(address, true)}), appendString,
                            new Object[]{}), appendString,
                            new Object[]{AddressFormatter.formatAddress(targetAddress, true)}),
                            CoreCallDispatcher.TO_STRING,
                            new Object[0]));
                }
                valid = (Boolean) CoreCallDispatcher.invoke(StringDecoder.decode(new byte[]{}, -351509339,
                        -445020573, false), CoreCallDispatcher.STRING_EQUALS, new Object[]{address});
            }
        }
        // если результат корректный
        if (valid) {
            // On a match, the RSSI and the device address are saved for later steps; timeoutTask,
            // for example, looks up deviceAddress.
            rssi = result.getRssi();
            deviceAddress = (String) CoreCallDispatcher.invoke(device, CoreCallDispatcher.GET_ADDRESS,
                    new Object[0]);
            if (verbose) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(-944574796, 954541008, -664613151,
                        new byte[]{}, false);
                int appendString = CoreCallDispatcher.APPEND_STRING;
                Logger3.info((String) CoreCallDispatcher.invoke((StringBuilder) CoreCallDispatcher.invoke(
                        (StringBuilder) CoreCallDispatcher.invoke((StringBuilder) CoreCallDispatcher.invoke(
                        (StringBuilder) CoreCallDispatcher.invoke(builder,
                        appendString, new Object[]{prefix}), appendString, new Object[]{rssi}), appendString,
                        new Object[]{}), appendString, new Object[]{deviceAddress}), CoreCallDispatcher.TO_STRING,
                        new Object[0]));
            }
            // checkQueueState runs before scanDone is set, so the scanner is asked to stop before
            // awaitScan is released.
            checkQueueState();
            // scanDone is written under scanLock and followed by notifyAll. awaitScan tests the
            // same flag under the same lock before waiting, so a match that lands before the wait
            // begins is not missed.
            synchronized (scanLock) {
                scanDone = true;
                scanLock.notifyAll();
            }
        }
    }


    /**
     * Передаёт значение, пришедшее от устройства, ожидающему в awaitValue(...).
     */
    public void sendData(byte[] data) {
        // Writing value and notifying under valueLock pairs with awaitValue's value == null test
        // under the same lock. The notifyAll also wakes requestMtu and setNotification, which wait
        // on valueLock too and then test only their own flags.
        synchronized (valueLock) {
            value = data;
            valueLock.notifyAll();
        }
    }

    /**
     * Ждёт значение не дольше timeout мс и возвращает его; при ошибке выбрасывает ProtocolException2.
     */
    @SneakyThrows
    public byte[] awaitValue(long timeout) {
        // выставляем начальное состояние
        status = Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                false)) > 1 ? 1 : 0;
        // status and waiting are set before valueLock is taken. status is reset through a decoded
        // comparison, as are all reset values in this class.
        waiting = Integer.parseInt(StringDecoder.decode(-821799757, -222645807, new byte[]{}, -876417167, 1316637776,
                false)) > 0;
        try {
            synchronized (valueLock) {
                // The wait happens only when status is 0, no value has arrived and state is 515;
                // otherwise the method goes straight to the status check. value is cleared in
                // writeChunked, not here, so data sent by sendData after the last write is
                // returned without waiting.
                if (status == 0 && value == null && state == 515) {
                    // waiting is reassigned just before the wait and read again afterwards. If
                    // status is still 0 and waiting is false at that point, the wait counts as
                    // failed with status 767, while a nonzero status set by another thread is
                    // kept.
                    waiting = Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                            363059209, false)) > 1;
                    if (traceEnabled) {
                        Logger3.error(StringDecoder.decode(20685429,
                                new byte[]{},
                                -1450984236, false) + timeout
                                + StringDecoder.decode(new byte[]{}, 405658559, 646304932, false));
                    }
                    // Object.wait(timeout) with a timeout of 0 waits with no time limit until
                    // notified, and a negative timeout throws IllegalArgumentException.
                    // readLastValue passes the settings delay straight through.
                    valueLock.wait(timeout);
                }
                if (status == 0 && !waiting) {
                    Logger3.warn(StringDecoder.decode(1165267396, 1124153491, -212782745,
                            new byte[]{}, 549191001,
                            false));
                    status = 767;
                }
            }
        } catch (InterruptedException exception) {
            // The exception text is logged only when verbose. Building the text does not depend on
            // that flag.
            boolean enabled = verbose;
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decode(-1519021682, -922746542,
                    new byte[]{}, 1094278801, -1857665744, false);
            int appendString = CoreCallDispatcher.APPEND_STRING;
            Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807,
                    new byte[]{}, -876417167, 1316637776, false)) > 0 ? 1 : 0];
            prefixArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                    363059209, false)) > 1 ? 1 : 0] = prefix;
            StringBuilder withPrefix = (StringBuilder) CoreCallDispatcher.invoke(builder, appendString, prefixArgs);
            String text = (String) CoreCallDispatcher.invoke(exception, CoreCallDispatcher.THROWABLE_TEXT,
                    new Object[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871,
                    -529907653, 363059209, false)) > 1 ? 1 : 0]);
            Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807,
                    new byte[]{}, -876417167, 1316637776, false)) > 0 ? 1 : 0];
            textArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                    363059209, false)) > 1 ? 1 : 0] = text;
            Logger3.debugIf(enabled,
                    (String) CoreCallDispatcher.invoke((StringBuilder) CoreCallDispatcher.invoke(withPrefix,
                    appendString, textArgs), CoreCallDispatcher.TO_STRING,
                    new Object[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871,
                    -529907653, 363059209, false)) <= 1 ? 0 : 1]));
            // An interrupt becomes status 259 and therefore a ProtocolException2 below, never a
            // returned null.
            status = 259;
        }
        // проверяем код статуса
        if (status != 0) {
            // Any nonzero status, including one written by another thread during the wait, is
            // thrown with its code. Status 0 returns value, which can still be null when the wait
            // ended with waiting left true.
            int code = status;
            String message = StringDecoder.decode(-1383490576,
                    new byte[]{}, 2112189860, false);
            throw new ProtocolException2(message, code);
        }
        return value;
    }

    /**
     * Вычисляет размер пакета по MTU с выравниванием к 16 байтам (минимум 16).
     */
    @SneakyThrows
    public void setPacketSize(int mtu) {
        // The size is a multiple of 16 taken from mtu itself. It is used when mtu minus 3 or 4
        // (picked by a decoded comparison) is above 16, and 16 is used otherwise. For mtu 247: 247
        // − 3 = 244 > 16, giving 16 × (247 / 16) = 16 × 15 = 240. For mtu 20 with 4 subtracted, 16
        // is not above 16, so the floor of 16 applies.
        packetSize = mtu - (Integer.parseInt(StringDecoder.decode(-1704266182, -1918899635, new byte[]{},
                -1061065002, false)) <= 4 ? 3 : 4) > 16 ? 16 * (mtu / 16) : 16;
        StringBuilder builder = new StringBuilder();
        String prefix = StringDecoder.decode(-1457466366,
                new byte[]{},
                558186614, false);
        int appendString = CoreCallDispatcher.APPEND_STRING;
        Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807, new byte[]{},
                -876417167, 1316637776, false)) > 0 ? 1 : 0];
        prefixArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                false)) > 1 ? 1 : 0] = prefix;
        StringBuilder withPrefix = (StringBuilder) CoreCallDispatcher.invoke(builder, appendString, prefixArgs);
        // The overhead appears only in the test, not in the rounding, so an mtu that is already a
        // multiple of 16, such as 512, gives a packetSize equal to mtu.
        int size = packetSize;
        int appendInt = CoreCallDispatcher.APPEND_INT;
        Object[] sizeArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807, new byte[]{},
                -876417167, 1316637776, false)) > 0 ? 1 : 0];
        sizeArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                false)) > 1 ? 1 : 0] = size;
        // Printed on every call at error level, with no verbose or debug check.
        Logger3.error((String) CoreCallDispatcher.invoke((StringBuilder) CoreCallDispatcher.invoke(withPrefix,
                appendInt, sizeArgs), CoreCallDispatcher.TO_STRING,
                new Object[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                363059209, false)) <= 1 ? 0 : 1]));
    }

    /**
     * Создаёт новую очередь запросов с callback.
     */
    public final void createQueue(ScanRequest request) {
        // The callback outlives queue replacement, so every scanner created here delivers into the
        // same Callback and its running and null checks.
        if (callback == null) {
            callback = new Callback();
        }
        // The field now refers to the new scanner. connect creates one only when queue is null,
        // and reuses the existing scanner otherwise.
        queue = new BluetoothScanner(context, request, callback);
    }

    /**
     * Ставит состояние 513 и откладывает timeoutTask на 1600 мс; без handler сразу запускает discoverServices().
     */
    @SneakyThrows
    public void scheduleTimeout() {
        // меняем состояние
        setState(513);
        // The log line is formatted with Locale.US from a decoded pattern and the boxed delay
        // 1600, the same number passed to postDelayed below.
        if (mainHandler != null) {
            Locale locale = Locale.US;
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807,
                    new byte[]{}, -876417167, 1316637776, false)) > 0 ? 1 : 0];
            int valueOf = CoreCallDispatcher.INTEGER_VALUE_OF;
            Object[] delayArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807,
                    new byte[]{}, -876417167, 1316637776, false)) > 0 ? 1 : 0];
            delayArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                    363059209, false)) > 1 ? 1 : 0] = 1600;
            Integer delay = (Integer) CoreCallDispatcher.invoke(null, valueOf, delayArgs);
            formatArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                    363059209, false)) > 1 ? 1 : 0] = delay;
            String format = StringDecoder.decode(-1121113874, -757098379,
                    new byte[]{},
                    550143609, false);
            int formatLocale = CoreCallDispatcher.FORMAT_LOCALE;
            // args holds the locale, the pattern and the argument array. Each slot index and the
            // array length are chosen by decoded comparisons.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-1704266182, -1918899635,
                    new byte[]{}, -1061065002, false)) <= 4 ? 3 : 4];
            args[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                    false)) > 1 ? 1 : 0] = locale;
            args[Integer.parseInt(StringDecoder.decode(-821799757, -222645807, new byte[]{}, -876417167, 1316637776,
                    false)) > 0 ? 1 : 0] = format;
            args[Integer.parseInt(StringDecoder.decode(1545888790, -1941437917, new byte[]{}, -2082783326, false))
                    > 3 ? 3 : 2] = formatArgs;
            Logger3.error((String) CoreCallDispatcher.invoke(null, formatLocale, args));
            // добавляем задачу в очередь
            Handler handler = mainHandler;
            // Posting the same Runnable again queues a separate run each time, and each run tests
            // state 513 on its own. onStop's removeCallbacks clears every pending post of it.
            Runnable task = timeoutTask;
            int postDelayed = CoreCallDispatcher.POST_DELAYED;
            Object[] postArgs = new Object[Integer.parseInt(StringDecoder.decode(1545888790, -1941437917,
                    new byte[]{}, -2082783326, false)) <= 3 ? 2 : 3];
            postArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                    363059209, false)) > 1 ? 1 : 0] = task;
            // 1600L is the delay in milliseconds. When it expires, timeoutTask still needs state
            // 513 before it calls discoverServices.
            postArgs[1] = 1600L;
            ((Boolean) CoreCallDispatcher.invoke(handler, postDelayed, postArgs)).booleanValue();
            // если mainHandler не создан - запускаем discoverServices
        } else discoverServices();
    }

    /**
     * Формирует запрос сканирования с фильтром по данным производителя и ждёт результат.
     */
    @SneakyThrows
    public void startScan() {
        // newScanRequest sets a report delay of 31000 ms, the same span passed to awaitScan below
        // as the wait timeout.
        ScanRequest scanRequest = newScanRequest();
        ArrayList<ScanFilter2> filters = new ArrayList<>();
        Object added;
        // Exactly one manufacturer-data filter is built under the id from settings: the target
        // payload when the target is advertised, otherwise the normalized targetAddress.
        // onScanResult's 519 branch makes the same choice when checking each result.
        if (getTarget().isAdvertised()) {
            ScanFilter2 filter = new ScanFilter2.Builder()
                    .setManufacturerData(getSettings().getCode(), getTarget().getPayload())
                    .build();
            int listAdd = CoreCallDispatcher.LIST_ADD;
            Object[] addArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807,
                    new byte[]{}, -876417167, 1316637776, false)) > 0 ? 1 : 0];
            addArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                    363059209, false)) > 1 ? 1 : 0] = filter;
            // The LIST_ADD result is kept only to be unboxed after the branches; a failed add does
            // not stop the scan.
            added = CoreCallDispatcher.invoke(filters, listAdd, addArgs);
        } else {
            ScanFilter2 filter = new ScanFilter2.Builder()
                    .setManufacturerData(getSettings().getCode(), AddressNormalizer.normalize(targetAddress))
                    .build();
            int listAdd = CoreCallDispatcher.LIST_ADD;
            Object[] addArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807,
                    new byte[]{}, -876417167, 1316637776, false)) > 0 ? 1 : 0];
            addArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                    363059209, false)) > 1 ? 1 : 0] = filter;
            added = CoreCallDispatcher.invoke(filters, listAdd, addArgs);
        }
        ((Boolean) added).booleanValue();
        // The single-filter list replaces whatever manufacturer filters the fresh request had.
        scanRequest.setManufacturerData(filters);
        // awaitScan returns normally only when status stayed 0 and scanDone was set. onScanResult
        // sets scanDone only after saving rssi and deviceAddress.
        awaitScan(scanRequest, 31000L);
    }

    /**
     * Разрывает соединение GATT после паузы в 1000 мс.
     */
    @SneakyThrows
    public void disconnect(int reason) {
        // временная задержка
        pause(1000L);
        // After a fixed 1000 ms pause, the reason is only formatted into a verbose warning; it
        // does not change which teardown steps run.
        boolean enabled = verbose;
        Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807, new byte[]{},
                -876417167, 1316637776, false)) > 0 ? 1 : 0];
        int valueOf = CoreCallDispatcher.INTEGER_VALUE_OF;
        Object[] reasonArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807, new byte[]{},
                -876417167, 1316637776, false)) > 0 ? 1 : 0];
        reasonArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                false)) > 1 ? 1 : 0] = reason;
        Integer boxedReason = (Integer) CoreCallDispatcher.invoke(null, valueOf, reasonArgs);
        formatArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                false)) > 1 ? 1 : 0] = boxedReason;
        String format = StringDecoder.decode(-925049098, -1523650957, 455806492, -491089899,
                new byte[]{}, false);
        int formatCode = CoreCallDispatcher.FORMAT;
        Object[] args = new Object[Integer.parseInt(StringDecoder.decode(1545888790, -1941437917, new byte[]{},
                -2082783326, false)) > 1 ? 2 : 1];
        args[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                false)) > 1 ? 1 : 0] = format;
        args[Integer.parseInt(StringDecoder.decode(-821799757, -222645807, new byte[]{}, -876417167, 1316637776,
                false)) > 0 ? 1 : 0] = formatArgs;
        Logger3.warnIf(enabled, (String) CoreCallDispatcher.invoke(null, formatCode, args));
        // Teardown runs in this order: disconnectGatt disconnects and releases, handleBondState
        // may reset the gatt, then onDisconnected closes through bondManager and sets state 1280.
        // With no gatt, none of these run and the state is left as it was.
        BluetoothGatt currentGatt = gatt;
        // проверяем на null
        if (currentGatt != null) {
            // отключаем gatt
            disconnectGatt(currentGatt);
            // The reset flag for handleBondState comes from settings flag 3 or 2 (by a decoded
            // comparison), a different lookup from the flag onDisconnected reads.
            handleBondState(gatt,
                    getSettings()
                    .hasFlag(Integer.parseInt(StringDecoder.decode(1545888790, -1941437917, new byte[]{},
                    -2082783326, false)) > 3 ? 3 : 2));
            // обрабатываем завершение соединения
            onDisconnected(gatt);
        }
    }

    /**
     * Снимает отложенную timeoutTask и передаёт вызов базовому классу.
     */
    @Override
    @SneakyThrows
    public boolean onStop() {
        // Removing timeoutTask stops a pending 1600 ms discovery from firing after the stop; the
        // base class's stop runs afterwards.
        Handler handler = mainHandler;
        if (handler != null) {
            Runnable task = timeoutTask;
            int removeCallbacks = CoreCallDispatcher.REMOVE_CALLBACKS;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807, new byte[]{},
                    -876417167, 1316637776, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                    false)) > 1 ? 1 : 0] = task;
            // удаляем отложенную задачу
            CoreCallDispatcher.invoke(handler, removeCallbacks, args);
        }
        // The base class result is returned unchanged, so removing the task has no effect on the
        // value.
        return super.onStop();
    }

    /**
     * Проверяет состояние подключения устройства по профилю через BluetoothProfileManager.
     */
    public boolean isDeviceBonded(BluetoothDevice device) {
        // A null device gives a decoded constant result without querying the profile manager.
        if (device == null) {
            return Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                    false)) > 1;
        }
        // The profile id (5 or 4) and the expected connection state (3 or 2) are each picked by a
        // decoded comparison. The boolean returned on either side of the comparison is also
        // decoded. The device's bond state is not read here.
        return BluetoothProfileManager.getInstance()
                .getConnectionState(Integer.parseInt(StringDecoder.decode(-519611315, 1140615982, new byte[]{},
                false)) <= 5 ? 4 : 5, device)
                == (Integer.parseInt(StringDecoder.decode(1545888790, -1941437917, new byte[]{}, -2082783326, false))
                <= 3 ? 2 : 3)
                ? Integer.parseInt(StringDecoder.decode(-821799757, -222645807, new byte[]{}, -876417167, 1316637776,
                false)) > 0
                : Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                false)) > 1;
    }

    /**
     * Вызывает отключение BluetoothGatt и освобождает его, если соединение ещё не закрыто (состояния 0 и 1280).
     */
    @SneakyThrows
    public void disconnectGatt(BluetoothGatt gatt) {
        // States 0 and 1280 count as already closed and are only logged. onDisconnected sets 1280,
        // so a later call leaves the gatt alone.
        int current = state;
        if (current != 0 && current != 1280) {
            if (gatt != null) {
                // State 1024 is set before the disconnect dispatch, so code reading state sees it
                // while the platform call runs. releaseGatt follows at once, without waiting for a
                // disconnect callback.
                setState(1024);
                if (verbose) {
                    Logger3.error(StringDecoder.decode(906214429, 197217164, -903553014,
                            new byte[]{}, false));
                }
                // закрываем соединение
                MethodInvoker.invoke(gatt, MethodInvoker.OP_DISCONNECT,
                        new Object[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871,
                        -529907653, 363059209, false)) <= 1 ? 0 : 1]);
                // освобождаем ресурс GATT
                releaseGatt();
            } else {
                if (verbose) {
                    Logger3.error(StringDecoder.decode(1991728807, 1584507089, 13934089, -782728436,
                            new byte[]{}, false));
                }
                // With no gatt object, the state is set to 1 or 0 by a decoded comparison and
                // nothing is dispatched.
                setState(Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                        363059209, false)) <= 1 ? 0 : 1);
            }
            return;
        }
        // соединение уже закрыто
        if (verbose) {
            Logger3.info(StringDecoder.decode(new byte[]{}, 516095729, 7211417, -525209216, 2099456087, false));
        }
    }

    /**
     * Вычисляет размер блока записи по MTU с выравниванием к 16 байтам (минимум 16).
     */
    @SneakyThrows
    public void setMaxWriteSize(int mtu) {
        // Runs only when settings.isRepeat() is true. Otherwise chunkSize keeps its previous value
        // and an info line is logged.
        if (!getSettings().isRepeat()) {
            Logger3.info(StringDecoder.decode(new byte[]{}, -39368781, 1991336769, false));
            return;
        }
        // Same formula as setPacketSize: mtu 185 gives 185 − 3 = 182 > 16, so 16 × (185 / 16) = 16
        // × 11 = 176.
        chunkSize = mtu - (Integer.parseInt(StringDecoder.decode(-1704266182, -1918899635, new byte[]{},
                -1061065002, false)) <= 4 ? 3 : 4) > 16 ? 16 * (mtu / 16) : 16;
        StringBuilder builder = new StringBuilder();
        String prefix = StringDecoder.decode(new byte[]{}, 932772996, 1931931607, -1363986480, 834844492, false);
        int appendString = CoreCallDispatcher.APPEND_STRING;
        Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807, new byte[]{},
                -876417167, 1316637776, false)) > 0 ? 1 : 0];
        prefixArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                false)) > 1 ? 1 : 0] = prefix;
        StringBuilder withPrefix = (StringBuilder) CoreCallDispatcher.invoke(builder, appendString, prefixArgs);
        int size = chunkSize;
        int appendInt = CoreCallDispatcher.APPEND_INT;
        Object[] sizeArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807, new byte[]{},
                -876417167, 1316637776, false)) > 0 ? 1 : 0];
        sizeArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                false)) > 1 ? 1 : 0] = size;
        // Printed at error level on every call that gets past the isRepeat check.
        Logger3.error((String) CoreCallDispatcher.invoke((StringBuilder) CoreCallDispatcher.invoke(withPrefix,
                appendInt, sizeArgs), CoreCallDispatcher.TO_STRING,
                new Object[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                363059209, false)) <= 1 ? 0 : 1]));
    }

    /**
     * Сбрасывает состояние gatt, если задан reset или устройство не связано (bond state 10).
     */
    @SneakyThrows
    public final void handleBondState(BluetoothGatt gatt, boolean reset) {
        // The || short-circuits, so the device and its bond state are read only when reset is
        // false. When reset is true, the reset happens without that lookup.
        if (reset || ((Integer) CoreCallDispatcher.invoke((BluetoothDevice) MethodInvoker.invoke(gatt,
                MethodInvoker.OP_GET_DEVICE,
                new Object[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                363059209, false)) > 1 ? 1 : 0]), CoreCallDispatcher.GET_BOND_STATE,
                new Object[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                363059209, false)) > 1 ? 1 : 0])).intValue() == 10) {
            // GattWriter.resetState is the only action, the same whichever condition selected it.
            GattWriter.resetState(gatt);
        }
    }

    /**
     * Записывает данные целиком (размер = длина данных).
     */
    public final boolean writeCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                             byte[] data, boolean flag) {
        // The data length goes into writeChunked's maxRetries position, which writeChunk receives
        // as the chunk size, so the whole array is written as one chunk. For null data a negative
        // number is passed, and writeChunked's data != null check sends it to the final warning.
        return writeChunked(gatt, characteristic, data,
                data != null ? data.length
                : Integer.parseInt(StringDecoder.decode(-350727151, 1989740875, 70927857, new byte[]{}, false)) > -2
                ? -1 : -2, flag);
    }

    /**
     * Пишет один блок данных в characteristic; если данных больше size, пишутся первые size байт.
     */
    @SneakyThrows
    public final boolean writeChunk(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] data,
                                    int size) {
        // The local value starts as the caller's array and is replaced by a copy only when
        // truncation is needed. It hides the field value used by sendData and awaitValue.
        byte[] value = data;
        // A missing gatt or characteristic gives a warning and a decoded false-side result; status
        // is not touched.
        if (gatt == null) {
            Logger3.warn(StringDecoder.decode(1991728807, 1584507089, 13934089, -782728436,
                    new byte[]{}, false));
            return Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                    false)) > 1;
        }
        if (characteristic == null) {
            Logger3.warn(StringDecoder.decode(-506639704,
                    new byte[]{}, -580986336, -1404484181, false));
            return Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                    false)) > 1;
        }
        // For example, 20 bytes with size 16 produce a new 16-byte array holding data[0] to
        // data[15], and the last 4 bytes are not sent by this call. Data no longer than size is
        // sent as is, without copying.
        if (data.length > size) {
            value = new byte[size];
            int sourcePosition = Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871,
                    -529907653, 363059209, false)) > 1 ? 1 : 0;
            int targetPosition = Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871,
                    -529907653, 363059209, false)) > 1 ? 1 : 0;
            int arrayCopy = CoreCallDispatcher.ARRAY_COPY;
            // The five slots hold the source array, the source offset, the target array, the
            // target offset and the length. Each slot index, and the array length, is picked by a
            // decoded comparison.
            Object[] copyArgs = new Object[Integer.parseInt(StringDecoder.decode(-1716946356, new byte[]{},
                    -936552443, false)) <= 6 ? 5 : 6];
            copyArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                    363059209, false)) > 1 ? 1 : 0] = data;
            copyArgs[Integer.parseInt(StringDecoder.decode(-821799757, -222645807, new byte[]{}, -876417167,
                    1316637776, false)) > 0 ? 1 : 0] = sourcePosition;
            copyArgs[Integer.parseInt(StringDecoder.decode(1545888790, -1941437917, new byte[]{}, -2082783326,
                    false)) > 3 ? 3 : 2] = value;
            copyArgs[Integer.parseInt(StringDecoder.decode(-1704266182, -1918899635, new byte[]{}, -1061065002,
                    false)) > 2 ? 3 : 2] = targetPosition;
            copyArgs[Integer.parseInt(StringDecoder.decode(-519611315, 1140615982, new byte[]{}, false)) > 3
                    ? 4 : 3] = size;
            CoreCallDispatcher.invoke(null, arrayCopy, copyArgs);
        }
        // The verbose log lists properties, permissions, UUID, length and hex of exactly the bytes
        // about to be sent, after any truncation.
        if (verbose) {
            int properties = (Integer) MethodInvoker.invoke(characteristic, MethodInvoker.OP_GET_PROPERTIES,
                    new Object[0]);
            int valueOf = CoreCallDispatcher.INTEGER_VALUE_OF;
            Integer boxedProperties = (Integer) CoreCallDispatcher.invoke(null, valueOf, new Object[]{properties});
            int permissions = (Integer) ReflectiveCallDispatcher.invoke(characteristic,
                    ReflectiveCallDispatcher.GET_PERMISSIONS, new Object[0]);
            Object[] params = {
                    boxedProperties,
                    (Integer) CoreCallDispatcher.invoke(null, valueOf, new Object[]{permissions}),
                    (UUID) MethodInvoker.invoke(characteristic, MethodInvoker.OP_GET_UUID, new Object[0]),
                    (Integer) CoreCallDispatcher.invoke(null, valueOf, new Object[]{value.length}),
                    HexUtils.bytesToHexString(value)
            };
            String message = StringDecoder.decode(-550572430, -414495414,
                    new byte[]{}, false);
            Logger3.error((String) CoreCallDispatcher.invoke(null, CoreCallDispatcher.FORMAT_LOCALE,
                    new Object[]{Locale.US, message, params}));
        }
        // writeChunked treats true as a started write and then waits on writeLock for its
        // completion.
        return GattWriter.writeCharacteristicBytes(gatt, characteristic, value);
    }

    /**
     * Builds the request used by startScan: a ScanRequest constructed with 17 and given a report
     * delay of 31000 ms, equal to the timeout startScan passes to awaitScan.
     */
    public ScanRequest newScanRequest() {
        ScanRequest request = new ScanRequest(17);
        request.setReportDelayMillis(31000L);
        return request;
    }

    /**
     * Запускает сканирование с переданным запросом и ждёт результат не дольше timeout мс.
     */
    @SneakyThrows
    public void awaitScan(ScanRequest request, long timeout) {
        // A disconnecting connection fails at once with 4128, before the event code or flags are
        // changed.
        if (disconnecting) {
            String message = StringDecoder.decode(1247175106, -526879272, 734921396, 1010990191,
                    new byte[]{}, false);
            throw new ProtocolException2(message, 4128);
        }
        // Event code 519 must be in place before connect, so every result of this scan goes
        // through onScanResult's manufacturer-data branch.
        setEventCode(519);
        status = Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                false)) > 1 ? 1 : 0;
        // status and scanDone are reset before the scan starts. Resetting them after connect could
        // erase a match that arrived in between.
        scanDone = Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                false)) > 1;
        connect(request);
        try {
            // There is a single wait with no loop. A notify from onScanResult, a spurious wakeup
            // or the timeout all leave the lock and fall through to the checks below.
            synchronized (scanLock) {
                if (status == 0 && !scanDone) {
                    scanLock.wait(timeout);
                }
            }
        } catch (InterruptedException exception) {
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decode(1133347048, 1025160416, 593237817, 468041659,
                    new byte[]{}, false);
            int appendString = CoreCallDispatcher.APPEND_STRING;
            Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807,
                    new byte[]{}, -876417167, 1316637776, false)) > 0 ? 1 : 0];
            prefixArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                    363059209, false)) > 1 ? 1 : 0] = prefix;
            StringBuilder withPrefix = (StringBuilder) CoreCallDispatcher.invoke(builder, appendString, prefixArgs);
            String text = (String) CoreCallDispatcher.invoke(exception, CoreCallDispatcher.THROWABLE_TEXT,
                    new Object[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871,
                    -529907653, 363059209, false)) > 1 ? 1 : 0]);
            Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807,
                    new byte[]{}, -876417167, 1316637776, false)) > 0 ? 1 : 0];
            textArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                    363059209, false)) > 1 ? 1 : 0] = text;
            Logger3.warn((String) CoreCallDispatcher.invoke((StringBuilder) CoreCallDispatcher.invoke(withPrefix,
                    appendString, textArgs), CoreCallDispatcher.TO_STRING,
                    new Object[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871,
                    -529907653, 363059209, false)) <= 1 ? 0 : 1]));
            // An interrupt is logged as a warning and becomes status 259, which is thrown below.
            status = 259;
        }
        // A wait that ended with no match and no error becomes status 265. The scanner is not
        // stopped on this path.
        if (status == 0 && !scanDone) {
            Logger3.warn(StringDecoder.decode(1199460611,
                    new byte[]{}, -2093382300, false));
            status = 265;
        }
        if (status != 0) {
            // Any nonzero code, including 259, 265 or one set by another thread, is thrown with
            // the same decoded message.
            int code = status;
            String message = StringDecoder.decode(-216632682, -815329845, 943505550,
                    new byte[]{}, 1710557099, false);
            throw new ProtocolException2(message, code);
        }
    }

    /**
     * Закрывает соединение через bondManager (или сбрасывает gatt при reset) и ставит состояние 1280.
     */
    @SneakyThrows
    public void onDisconnected(BluetoothGatt gatt) {
        // State 1280 is set after this block even when gatt is null. disconnectGatt then treats
        // the connection as already closed.
        if (gatt != null) {
            // The device is read from the gatt for its address, which is used in the log line and
            // in closeGatt.
            BluetoothDevice device = (BluetoothDevice) MethodInvoker.invoke(gatt, MethodInvoker.OP_GET_DEVICE,
                    new Object[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871,
                    -529907653, 363059209, false)) > 1 ? 1 : 0]);
            // reset comes from settings flag 4 or 3 (by a decoded comparison) and feeds both the
            // log and the close step.
            boolean reset = getSettings()
                    .hasFlag(Integer.parseInt(StringDecoder.decode(-519611315, 1140615982, new byte[]{}, false)) > 3
                    ? 4 : 3);
            if (verbose) {
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(1545888790, -1941437917,
                        new byte[]{}, -2082783326, false)) > 1 ? 2 : 1];
                String mac = AddressFormatter.formatAddress((String) CoreCallDispatcher.invoke(device,
                        CoreCallDispatcher.GET_ADDRESS,
                        new Object[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871,
                        -529907653, 363059209, false)) > 1 ? 1 : 0]),
                        Integer.parseInt(StringDecoder.decode(-821799757, -222645807, new byte[]{}, -876417167,
                        1316637776, false)) > 0);
                formatArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                        363059209, false)) > 1 ? 1 : 0] = mac;
                int booleanValueOf = CoreCallDispatcher.BOOLEAN_VALUE_OF;
                Object[] resetArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807,
                        new byte[]{}, -876417167, 1316637776, false)) > 0 ? 1 : 0];
                resetArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                        363059209, false)) > 1 ? 1 : 0] = reset;
                Boolean boxedReset = (Boolean) CoreCallDispatcher.invoke(null, booleanValueOf, resetArgs);
                formatArgs[Integer.parseInt(StringDecoder.decode(-821799757, -222645807, new byte[]{}, -876417167,
                        1316637776, false)) > 0 ? 1 : 0] = boxedReset;
                String format = StringDecoder.decode(-776893396, -1770945874, 2054186290,
                        new byte[]{}, false);
                int formatCode = CoreCallDispatcher.FORMAT;
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(1545888790, -1941437917,
                        new byte[]{}, -2082783326, false)) > 1 ? 2 : 1];
                // Unlike the other format calls, the pattern and argument slots here are fixed at
                // 0 and 1, while the array length is still decoded.
                args[0] = format;
                args[1] = formatArgs;
                Logger3.error((String) CoreCallDispatcher.invoke(null, formatCode, args));
            }
            // closeGatt receives the address and the reset flag. The direct RESET dispatch on the
            // gatt is used only when there is no bondManager and reset is set.
            BleGattManager bleGattManager = bondManager;
            if (bleGattManager != null) {
                bleGattManager.closeGatt((String) CoreCallDispatcher.invoke(device, CoreCallDispatcher.GET_ADDRESS,
                        new Object[0]), reset);
            } else if (reset) {
                ReflectiveCallDispatcher.invoke(gatt, ReflectiveCallDispatcher.RESET, new Object[0]);
            }
        }
        // меняем состояние
        setState(1280);
    }

    /**
     * Запрашивает MTU и ждёт подтверждения не дольше 15000 мс.
     */
    @SneakyThrows
    public boolean requestMtu(BluetoothGatt gatt, int mtu) {
        // выставляем начальные значения
        status = Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                false)) > 1 ? 1 : 0;
        // status and ready are reset before the MTU request, so a confirmation that arrives during
        // the request is not lost.
        ready = Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                false)) > 1;
        if (verbose) {
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decode(1037533149, new byte[]{},
                    -1293586916, -1364820678, -1483585649, false);
            int appendString = CoreCallDispatcher.APPEND_STRING;
            Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807,
                    new byte[]{}, -876417167, 1316637776, false)) > 0 ? 1 : 0];
            prefixArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                    363059209, false)) > 1 ? 1 : 0] = prefix;
            StringBuilder withPrefix = (StringBuilder) CoreCallDispatcher.invoke(builder, appendString, prefixArgs);
            int appendInt = CoreCallDispatcher.APPEND_INT;
            Object[] mtuArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807,
                    new byte[]{}, -876417167, 1316637776, false)) > 0 ? 1 : 0];
            mtuArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                    363059209, false)) > 1 ? 1 : 0] = mtu;
            Logger3.info((String) CoreCallDispatcher.invoke((StringBuilder) CoreCallDispatcher.invoke(withPrefix,
                    appendInt, mtuArgs), CoreCallDispatcher.TO_STRING,
                    new Object[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871,
                    -529907653, 363059209, false)) > 1 ? 1 : 0]));
        }
        // выполняем запрос
        int requestMtu = ReflectiveApiDispatcher.REQUEST_MTU;
        Object[] requestArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807, new byte[]{},
                -876417167, 1316637776, false)) > 0 ? 1 : 0];
        requestArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                363059209, false)) > 1 ? 1 : 0] = mtu;
        // A refused request returns a decoded result at once, without waiting.
        if (!(Boolean) ReflectiveApiDispatcher.invoke(gatt, requestMtu, requestArgs)) {
            Logger3.warn(StringDecoder.decode(-16533633,
                    new byte[]{},
                    734977366, -566965821, 1825390627, false));
            return Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                    false)) > 1;
        }
        // флаг, проверяющий готовность
        boolean isReady;
        // ждём готовности
        try {
            // Waits once on valueLock for up to 15000 ms. A sendData notifyAll on the same lock
            // also ends the wait early, after which only the ready and status test decides.
            synchronized (valueLock) {
                if (!ready && status == 0) {
                    if (debugEnabled) {
                        Logger3.error(StringDecoder.decode(215444443, 303526912,
                                new byte[]{}, -2103796186, false));
                    }
                    valueLock.wait(15000L);
                }
            }
        } catch (InterruptedException exception) {
            // An interrupt is logged only when verbose and leaves status unchanged, so it is
            // judged by the same ready test as a timeout.
            boolean enabled = verbose;
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decode(new byte[]{}, -1944690488, 1048114036, -848557924, 444664232,
                    false);
            Logger3.debugIf(enabled,
                    (String) CoreCallDispatcher.invoke((StringBuilder) CoreCallDispatcher.invoke(
                    (StringBuilder) CoreCallDispatcher.invoke(builder,
                    CoreCallDispatcher.APPEND_STRING, new Object[]{prefix}), CoreCallDispatcher.APPEND_OBJECT,
                    new Object[]{exception}), CoreCallDispatcher.TO_STRING, new Object[0]));
        }
        // False comes back only when ready is still false and status is 0. True is returned both
        // when ready was set and when another thread set a nonzero status, so callers that must
        // tell these apart have to read status.
        if (!ready && status == 0) {
            if (verbose) {
                Logger3.info(StringDecoder.decode(new byte[]{}, -1041444106, -1467974998, -1325032581,
                        false));
            }
            isReady = false;
        } else {
            isReady = true;
        }
        // возвращаем результат
        return isReady;
    }

    /**
     * Включает / выключает уведомления для characteristic и записывает дескриптор CCC, дожидаясь подтверждения.
     */
    @SneakyThrows
    public void setNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, boolean enable) {
        // 0x10 is BluetoothGattCharacteristic.PROPERTY_NOTIFY. A characteristic that supports only
        // indications therefore takes the unsupported branch.
        Integer properties = (Integer) ReflectiveCallDispatcher.invoke(characteristic,
                ReflectiveCallDispatcher.GET_PROPERTIES,
                new Object[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                363059209, false)) > 1 ? 1 : 0]);
        String message;
        // если уведомления не поддерживаются
        if ((properties.intValue() & 0x10) == 0) {
            // The unsupported case only builds a message with the properties value. The warning is
            // printed at the end, and the method returns without an exception.
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decode(new byte[]{}, 1178533691, -980096099, 734177430, false);
            int appendString = CoreCallDispatcher.APPEND_STRING;
            Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807,
                    new byte[]{}, -876417167, 1316637776, false)) > 0 ? 1 : 0];
            prefixArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                    363059209, false)) > 1 ? 1 : 0] = prefix;
            StringBuilder withPrefix = (StringBuilder) CoreCallDispatcher.invoke(builder, appendString, prefixArgs);
            int appendInt = CoreCallDispatcher.APPEND_INT;
            Object[] propertiesArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807,
                    new byte[]{}, -876417167, 1316637776, false)) > 0 ? 1 : 0];
            propertiesArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                    363059209, false)) > 1 ? 1 : 0] = properties;
            message = (String) CoreCallDispatcher.invoke((StringBuilder) CoreCallDispatcher.invoke(withPrefix,
                    appendInt, propertiesArgs), CoreCallDispatcher.TO_STRING,
                    new Object[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871,
                    -529907653, 363059209, false)) <= 1 ? 0 : 1]);
        } else {
            // The verbose message includes the characteristic UUID, while the plain one carries
            // only the enable flag; both are printed at error level.
            Object text;
            if (verbose) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(new byte[]{}, -811985030, 1008342742, false);
                int appendString = CoreCallDispatcher.APPEND_STRING;
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807,
                        new byte[]{}, -876417167, 1316637776, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                        363059209, false)) > 1 ? 1 : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) CoreCallDispatcher.invoke(builder, appendString,
                        prefixArgs);
                UUID uuid = (UUID) MethodInvoker.invoke(characteristic, MethodInvoker.OP_GET_UUID,
                        new Object[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871,
                        -529907653, 363059209, false)) > 1 ? 1 : 0]);
                int appendObject = CoreCallDispatcher.APPEND_OBJECT;
                Object[] uuidArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807,
                        new byte[]{}, -876417167, 1316637776, false)) > 0 ? 1 : 0];
                uuidArgs[0] = uuid;
                text = CoreCallDispatcher.invoke((StringBuilder) CoreCallDispatcher.invoke(
                        (StringBuilder) CoreCallDispatcher.invoke((StringBuilder) CoreCallDispatcher.invoke(withPrefix,
                        appendObject, uuidArgs), appendString,
                        new Object[]{}),
                        CoreCallDispatcher.APPEND_BOOLEAN, new Object[]{enable}), CoreCallDispatcher.TO_STRING,
                        new Object[0]);
            } else {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(new byte[]{}, 484763282, -883883100, 888722770, false);
                text = CoreCallDispatcher.invoke((StringBuilder) CoreCallDispatcher.invoke(
                        (StringBuilder) CoreCallDispatcher.invoke(builder,
                        CoreCallDispatcher.APPEND_STRING, new Object[]{prefix}), CoreCallDispatcher.APPEND_BOOLEAN,
                        new Object[]{enable}), CoreCallDispatcher.TO_STRING,
                        new Object[0]);
            }
            Logger3.error((String) text);
            // включить уведомления
            if (!(Boolean) ReflectiveCallDispatcher.invoke(gatt,
                    ReflectiveCallDispatcher.SET_CHARACTERISTIC_NOTIFICATION, new Object[]{characteristic, enable})) {
                // A refused local setCharacteristicNotification is fatal, with status 266 and a
                // ProtocolException2, before any descriptor write.
                status = 266;
                int code = status;
                String error = StringDecoder.decode(-1253571735, -1914776904,
                        new byte[]{}, -1859967828, false);
                throw new ProtocolException2(error, code);
            }
            // дескриптор Client Characteristic Configuration
            BluetoothGattDescriptor descriptor = (BluetoothGattDescriptor) ReflectiveCallDispatcher.invoke(
                    characteristic, ReflectiveCallDispatcher.GET_DESCRIPTOR,
                    new Object[]{UuidConstants.CLIENT_CHARACTERISTIC_CONFIG});
            // A characteristic without the CLIENT_CHARACTERISTIC_CONFIG descriptor also fails with
            // status 266.
            if (descriptor == null) {
                status = 266;
                int code = status;
                String error = StringDecoder.decode(-675698058, 1887824999, 677120764,
                        new byte[]{}, false);
                throw new ProtocolException2(error, code);
            }
            int getValue = ReflectiveCallDispatcher.GET_VALUE;
            boolean enabled;
            // The descriptor's cached value counts as enabled only with exactly two bytes, the
            // first positive and the second 0. {1, 0} (ENABLE_NOTIFICATION_VALUE) and {2, 0} both
            // qualify; {0, 0}, null or any other length do not.
            if ((byte[]) ReflectiveCallDispatcher.invoke(descriptor, getValue, new Object[0]) != null
                    && ((byte[]) ReflectiveCallDispatcher.invoke(descriptor, getValue, new Object[0])).length == 2
                    && ((byte[]) ReflectiveCallDispatcher.invoke(descriptor, getValue, new Object[0]))[0] > 0
                    && ((byte[]) ReflectiveCallDispatcher.invoke(descriptor, getValue, new Object[0]))[1] == 0) {
                enabled = true;
            } else {
                enabled = false;
            }
            boolean logEnabled = verbose;
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decode(1993703622, 588166344, 1798591534, -1622330053,
                    new byte[]{}, false);
            Logger3.errorIf(logEnabled,
                    (String) CoreCallDispatcher.invoke((StringBuilder) CoreCallDispatcher.invoke(
                    (StringBuilder) CoreCallDispatcher.invoke(builder,
                    CoreCallDispatcher.APPEND_STRING, new Object[]{prefix}), CoreCallDispatcher.APPEND_BOOLEAN,
                    new Object[]{enabled}), CoreCallDispatcher.TO_STRING,
                    new Object[0]));
            // There are three outcomes. Enable requested and already enabled gives only a warning,
            // with no write. Neither requested nor enabled gives a different warning. Any other
            // combination writes the descriptor to match enable.
            if (enable && enabled) {
                message = StringDecoder.decode(new byte[]{}, 410950888, 1026209705, false);
            } else {
                if (enable || enabled) {
                    // сбрасываем состояние и ждём подтверждения записи дескриптора
                    status = 0;
                    // status and descriptorWritten are cleared before the write, so a completion
                    // that arrives before the wait is still seen by the check under valueLock.
                    descriptorWritten = false;
                    // enable selects ENABLE_NOTIFICATION_VALUE or DISABLE_NOTIFICATION_VALUE. A
                    // write that GattWriter refuses fails with 266 at once.
                    if (enable
                            ? !GattWriter.writeDescriptorBytes(gatt, descriptor,
                            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                            : !GattWriter.writeDescriptorBytes(gatt, descriptor,
                            BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)) {
                        status = 266;
                        int code = status;
                        String error = StringDecoder.decode(-369144244,
                                new byte[]{}, -220718880, -2095029373, 1644392398, false);
                        throw new ProtocolException2(error, code);
                    }
                    // A single wait of up to 15000 ms. sendData's notifyAll on valueLock also
                    // wakes it, after which only descriptorWritten and status are tested.
                    synchronized (valueLock) {
                        if (status == 0 && !descriptorWritten) {
                            try {
                                if (debugEnabled) {
                                    Logger3.error(StringDecoder.decode(-1258492787, -1056567345, -166320339,
                                            new byte[]{},
                                            1610535965, false));
                                }
                                // An interrupt is only logged and does not set status. Unless
                                // descriptorWritten became true, the check below then turns it
                                // into 266.
                                valueLock.wait(15000L);
                            } catch (InterruptedException exception) {
                                Logger3.warnIf(verbose,
                                        StringDecoder.decode(new byte[]{}, 1197494429, -1962517131,
                                        -1425864091, false) + exception.toString());
                            }
                        }
                    }
                    // No confirmation and no error after the wait means the write is treated as
                    // failed with 266. The warning names the mode that was attempted.
                    if (status == 0 && !descriptorWritten) {
                        StringBuilder failure = new StringBuilder();
                        String mode = enable
                                ? StringDecoder.decode(-196715494, new byte[]{},
                                -312984404, 381178058, 1282524495, false)
                                : StringDecoder.decode(new byte[]{},
                                1197126664, -972225520, 1710464998, 381379681, false);
                        int appendString = CoreCallDispatcher.APPEND_STRING;
                        Logger3.warn((String) CoreCallDispatcher.invoke((StringBuilder) CoreCallDispatcher.invoke(
                                (StringBuilder) CoreCallDispatcher.invoke(failure,
                                appendString, new Object[]{mode}), appendString,
                                new Object[]{}), CoreCallDispatcher.TO_STRING, new Object[0]));
                        status = 266;
                    }
                    // Any nonzero status, including one set by another thread during the wait, is
                    // thrown.
                    if (status != 0) {
                        int code = status;
                        String error = StringDecoder.decode(new byte[]{}, 2123202345, 503135445, -227815727,
                                false);
                        throw new ProtocolException2(error, code);
                    }
                    if (verbose) {
                        StringBuilder done = new StringBuilder();
                        String mode = enable
                                ? StringDecoder.decode(new byte[]{}, -409967371, 717327169,
                                747595396, -1912952611, false)
                                : StringDecoder.decode(new byte[]{}, 1683787063, 519494768,
                                -403213749, -1326663416, false);
                        int appendString = CoreCallDispatcher.APPEND_STRING;
                        Logger3.error((String) CoreCallDispatcher.invoke((StringBuilder) CoreCallDispatcher.invoke(
                                (StringBuilder) CoreCallDispatcher.invoke(done,
                                appendString, new Object[]{mode}), appendString,
                                new Object[]{}), CoreCallDispatcher.TO_STRING, new Object[0]));
                    }
                    // Success returns here, skipping the final warning that the no-write outcomes
                    // reach.
                    return;
                }
                message = StringDecoder.decode(-1043774081, 220789006,
                        new byte[]{}, -2019802771, -2014693048, false);
            }
        }
        // Reached for an unsupported characteristic, for notifications already enabled, and for
        // notifications neither enabled nor requested.
        Logger3.warn(message);
    }


    /**
     * Writes to the current gatt field. useFixedLE becomes writeCharacteristic's flag, which
     * writeChunked uses as responseRequired: when true, a disconnecting connection does not stop
     * the write.
     */
    public boolean writeToDevice(BluetoothGattCharacteristic characteristic, byte[] value, boolean useFixedLE) {
        return writeCharacteristic(gatt, characteristic, value, useFixedLE);
    }

    /**
     * Записывает данные и, если closed == false, сохраняет их через storeValue(...).
     */
    @SneakyThrows
    public void writeProtocol(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] output,
                              int packetSize, boolean responseRequired) {
        // packetSize goes into writeChunked's maxRetries position, which writeChunk uses as the
        // byte count. Output longer than packetSize is therefore cut to its first packetSize
        // bytes.
        writeChunked(gatt, characteristic, output, packetSize, responseRequired);
        // если включен режим трассировки
        if (traceEnabled) {
            // The trace line shows the closed flag and the full output in hex, formatted with
            // Locale.US.
            Locale locale = Locale.US;
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(1545888790, -1941437917,
                    new byte[]{}, -2082783326, false)) > 3 ? 3 : 2];
            boolean isClosed = closed;
            int booleanValueOf = CoreCallDispatcher.BOOLEAN_VALUE_OF;
            Object[] closedArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807,
                    new byte[]{}, -876417167, 1316637776, false)) > 0 ? 1 : 0];
            closedArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                    363059209, false)) > 1 ? 1 : 0] = isClosed;
            Boolean boxedClosed = (Boolean) CoreCallDispatcher.invoke(null, booleanValueOf, closedArgs);
            formatArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                    363059209, false)) > 1 ? 1 : 0] = boxedClosed;
            String data = HexUtils.bytesToHexString(output);
            formatArgs[Integer.parseInt(StringDecoder.decode(-821799757, -222645807, new byte[]{}, -876417167,
                    1316637776, false)) > 0 ? 1 : 0] = data;
            String log = StringDecoder.decode(-1229839952,
                    new byte[]{}, 1741528221, 1726220986,
                    false);
            int formatLocale = CoreCallDispatcher.FORMAT_LOCALE;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-1704266182, -1918899635,
                    new byte[]{}, -1061065002, false)) <= 4 ? 3 : 4];
            args[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                    false)) > 1 ? 1 : 0] = locale;
            args[Integer.parseInt(StringDecoder.decode(-821799757, -222645807, new byte[]{}, -876417167, 1316637776,
                    false)) > 0 ? 1 : 0] = log;
            args[Integer.parseInt(StringDecoder.decode(1545888790, -1941437917, new byte[]{}, -2082783326, false))
                    > 1 ? 2 : 1] = formatArgs;
            Logger3.error((String) CoreCallDispatcher.invoke(null, formatLocale, args));
        }
        // storeValue runs only after writeChunked returned without throwing, and only while closed
        // (set in onRefresh) is false.
        if (!closed) {
            // сохраняем значение
            storeValue(output, packetSize);
        }
    }

    /**
     * Пишет данные и ждёт подтверждения записи; повторяет, пока writing == true, и выбрасывает
     * ProtocolException2 при ошибке или превышении числа попыток.
     */
    @SneakyThrows
    public boolean writeChunked(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] data,
                                int maxRetries, boolean responseRequired) {
        // When responseRequired is false, a disconnecting connection fails at once with 4128. When
        // it is true, the write goes ahead even while disconnecting.
        if (!responseRequired && disconnecting) {
            String message = StringDecoder.decode(1247175106, -526879272, 734921396, 1010990191,
                    new byte[]{}, false);
            throw new ProtocolException2(message, 4128);
        }
        // A null characteristic gives a warning and a decoded result, without touching status or
        // the write flags.
        if (characteristic == null) {
            Logger3.warn(StringDecoder.decode(-506639704,
                    new byte[]{}, -580986336, -1404484181, false));
            return Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                    false)) > 1;
        }
        // Null data or a negative maxRetries skip the loop and end with the warning at the bottom.
        if (data != null && maxRetries >= 0) {
            int attempt = Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                    363059209, false)) > 1 ? 1 : 0;
            boolean result = Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                    363059209, false)) > 1;
            // Clearing the shared value before writing makes a later awaitValue wait for data that
            // sendData delivers after this write.
            value = null;
            // writing is set before the loop and no statement inside the loop changes it. The loop
            // therefore ends only by throwing ProtocolException2, or when writing is changed by
            // another thread.
            writing = Integer.parseInt(StringDecoder.decode(-821799757, -222645807, new byte[]{}, -876417167,
                    1316637776, false)) > 0;

            while (writing) {
                // writePending is reset at the start of each pass, so the completion check below
                // sees only a completion of this pass's write.
                writePending = Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871,
                        -529907653, 363059209, false)) > 1;
                // Every pass after the first waits 1000 ms and re-checks disconnecting before
                // writing again.
                if (attempt > 0) {
                    if (verbose) {
                        Logger3.info(StringDecoder.decode(1910187369, 1962050788, 1568251913, -1418358414,
                                new byte[]{}, false));
                    }
                    pause(1000L);
                    if (!responseRequired && disconnecting) {
                        String message = StringDecoder.decode(1247175106, -526879272, 734921396, 1010990191,
                                new byte[]{}, false);
                        throw new ProtocolException2(message, 4128);
                    }
                }
                // The timeout is 30000 ms when the whole properties value equals 2 or 1 (by a
                // decoded comparison), and 15000 ms otherwise. This is an equality test on the
                // full value, not a bit test.
                long timeout = ((Integer) MethodInvoker.invoke(characteristic, MethodInvoker.OP_GET_PROPERTIES,
                        new Object[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871,
                        -529907653, 363059209, false)) > 1 ? 1 : 0])).intValue()
                        == (Integer.parseInt(StringDecoder.decode(1545888790, -1941437917, new byte[]{}, -2082783326,
                        false)) > 1 ? 2 : 1) ? 30000L : 15000L;
                // maxRetries reaches writeChunk as the byte count, so every pass sends the same
                // leading bytes of data.
                result = writeChunk(gatt, characteristic, data, maxRetries);
                // если запись запущена
                if (result) {
                    synchronized (writeLock) {
                        try {
                            // The wait starts only while writePending is false and state is 515. A
                            // completion already recorded, or any other state, skips it, with a
                            // log line when debugEnabled.
                            if (!writePending && state == 515) {
                                writeLock.wait(timeout);
                            } else if (debugEnabled) {
                                Logger3.error(StringDecoder.decode(-1969333775,
                                        new byte[]{}, -1753841057, -981638415, false));
                            }
                        } catch (InterruptedException exception) {
                            Logger3.debugIf(verbose,
                                    StringDecoder.decode(-1151346700,
                                    new byte[]{}, -1487983988, -1357624311, false) + exception);
                            // An interrupt becomes 259 only if no other status is set, so an
                            // earlier error code is kept.
                            if (status == 0) {
                                status = 259;
                            }
                        }
                    }
                    // A still-zero status with writePending false after the wait is treated as a
                    // timeout, status 261.
                    if (status == 0 && !writePending) {
                        Logger3.warn(StringDecoder.decode(1070592601, -2025624878,
                                new byte[]{}, 192148880, false));
                        status = 261;
                    }
                } else {
                    Logger3.warn(StringDecoder.decode(new byte[]{}, 1196736644, -352915584, 1067009951, false));
                    // A write that writeChunk refused becomes 267, which ends the loop with an
                    // exception below.
                    status = 267;
                    result = Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                            363059209, false)) > 1;
                }
                // проверяем число попыток
                if (status == 0 && attempt > (Integer.parseInt(StringDecoder.decode(-1704266182, -1918899635,
                        new byte[]{}, -1061065002, false)) > 4 ? 4 : 3)) {
                    // The attempt limit is 4 or 3 by a decoded comparison. For example, with
                    // attempt starting at 0 and a limit of 3, passes run with attempt 0, 1, 2, 3
                    // and then 4. On that fifth pass the write is still made, then 4 > 3 sets 268
                    // and the method throws.
                    Logger3.warn(StringDecoder.decode(new byte[]{},
                            -2049310274, -1702976033, -744877909, -283511758, false));
                    status = 268;
                } else attempt++;
                // если произошла какая-то ошибка
                if (status != 0) {
                    // Any nonzero status, whether set in this pass or by another thread during the
                    // wait, is thrown with its code.
                    int code = status;
                    String message = StringDecoder.decode(581119314,
                            new byte[]{}, -1245345322, 1045199216, 2013019259, false);
                    throw new ProtocolException2(message, code);
                }
            }
            // возвращаем статус выполнения метода
            return result;
        }
        // Reached only for null data or a negative maxRetries. The decoded result is returned
        // without any exception.
        Logger3.warn(StringDecoder.decode(new byte[]{}, -1957147517, 45393698, false));
        return Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653, 363059209,
                false)) > 1;
    }

    /**
     * Reads through the current gatt field; the result and exceptions are those of
     * readCharacteristicFrom.
     */
    public byte[] readCharacteristic(BluetoothGattCharacteristic characteristic) {
        return readCharacteristicFrom(gatt, characteristic);
    }

    /**
     * Читает characteristic и ждёт ответа не дольше 15000 мс; возвращает null, если чтение невозможно.
     */
    @SneakyThrows
    public byte[] readCharacteristicFrom(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // A disconnecting connection throws 4128 before any null checks on gatt or characteristic.
        if (disconnecting) {
            String message = StringDecoder.decode(1247175106, -526879272, 734921396, 1010990191,
                    new byte[]{}, false);
            throw new ProtocolException2(message, 4128);
        }
        String message;
        // A missing gatt or characteristic gives a warning and a null return, without an exception
        // and without touching status.
        if (gatt == null) {
            message = StringDecoder.decode(1991728807, 1584507089, 13934089, -782728436,
                    new byte[]{}, false);
        } else if (characteristic == null) {
            message = StringDecoder.decode(-506639704,
                    new byte[]{}, -580986336, -1404484181, false);
        } else {
            int properties = (Integer) ReflectiveCallDispatcher.invoke(characteristic,
                    ReflectiveCallDispatcher.GET_PROPERTIES,
                    new Object[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                    363059209, false)) > 1 ? 1 : 0]);
            // The mask tested against properties is 3 or 2, depending on the decoded readFlag. A
            // characteristic with none of those bits gets a warning and null.
            int readFlag = Integer.parseInt(StringDecoder.decode(1545888790, -1941437917, new byte[]{}, -2082783326,
                    false));
            if ((properties & (readFlag > 3 ? 3 : 2)) != 0) {
                boolean enabled = verbose;
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(1545888790, -1941437917,
                        new byte[]{}, -2082783326, false)) <= 1 ? 1 : 2];
                int permissions = (Integer) ReflectiveCallDispatcher.invoke(characteristic,
                        ReflectiveCallDispatcher.GET_PERMISSIONS,
                        new Object[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871,
                        -529907653, 363059209, false)) > 1 ? 1 : 0]);
                int valueOf = CoreCallDispatcher.INTEGER_VALUE_OF;
                Object[] permissionArgs = new Object[Integer.parseInt(StringDecoder.decode(-821799757, -222645807,
                        new byte[]{}, -876417167, 1316637776, false)) > 0 ? 1 : 0];
                permissionArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871,
                        -529907653, 363059209, false)) > 1 ? 1 : 0] = permissions;
                Integer boxedPermissions = (Integer) CoreCallDispatcher.invoke(null, valueOf, permissionArgs);
                formatArgs[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871, -529907653,
                        363059209, false)) > 1 ? 1 : 0] = boxedPermissions;
                String uuid = (String) CoreCallDispatcher.invoke((UUID) MethodInvoker.invoke(characteristic,
                        MethodInvoker.OP_GET_UUID,
                        new Object[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871,
                        -529907653, 363059209, false)) > 1 ? 1 : 0]), CoreCallDispatcher.UUID_TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decode(-133412291, new byte[]{}, 349741871,
                        -529907653, 363059209, false)) > 1 ? 1 : 0]);
                formatArgs[Integer.parseInt(StringDecoder.decode(-821799757, -222645807, new byte[]{}, -876417167,
                        1316637776, false)) > 0 ? 1 : 0] = uuid;
                String format = StringDecoder.decode(-879097232,
                        new byte[]{}, -1962889370, false);
                Logger3.errorIf(enabled, (String) CoreCallDispatcher.invoke(null, CoreCallDispatcher.FORMAT_LOCALE,
                        new Object[]{Locale.US, format, formatArgs}));
                // сбрасываем в начальное значение
                status = 0;
                // status, readResult and readDone are cleared before the read is issued, so a
                // completion that arrives before the wait is still seen by the readDone test under
                // readLock.
                readResult = null;
                readDone = false;
                if ((Boolean) ReflectiveCallDispatcher.invoke(gatt, ReflectiveCallDispatcher.READ_CHARACTERISTIC,
                        new Object[]{characteristic})) {
                    synchronized (readLock) {
                        try {
                            // A single wait of up to 15000 ms, made only while status is 0,
                            // readDone is false and state is 515.
                            if (status == 0 && !readDone && state == 515) {
                                readLock.wait(15000L);
                            }
                        } catch (InterruptedException exception) {
                            Logger3.warn(StringDecoder.decode(new byte[]{}, 1823498878, -766541827, -713062562,
                                    false) + exception);
                            // An interrupt is logged as a warning and becomes status 259.
                            status = 259;
                        }
                    }
                    // A still-zero status with readDone false after the wait is treated as a
                    // timeout, status 261.
                    if (status == 0 && !readDone) {
                        Logger3.warn(StringDecoder.decode(new byte[]{}, -2011959625,
                                1538052223, -1019290563, false));
                        status = 261;
                    }
                } else {
                    // A read that the READ_CHARACTERISTIC dispatch refused becomes 279 and is
                    // thrown below.
                    Logger3.info(StringDecoder.decode(-417252137, -2120284697, -34602983,
                            new byte[]{}, false));
                    status = 279;
                }
                if (status != 0) {
                    int code = status;
                    String error = StringDecoder.decode(581119314,
                            new byte[]{}, -1245345322, 1045199216, 2013019259, false);
                    throw new ProtocolException2(error, code);
                }
                // This method only clears readResult; its content is whatever the read completion
                // stored before setting readDone.
                return readResult;
            }
            message = StringDecoder.decode(794752532,
                    new byte[]{}, -704541401, 1230957764, false);
        }
        Logger3.warn(message);
        return null;
    }

    /**
     * Ждёт значение с задержкой из настроек.
     */
    public byte[] readLastValue() {
        // The settings delay is used directly as awaitValue's timeout in milliseconds. A delay of
        // 0 waits with no limit until sendData or another notify on valueLock arrives.
        return awaitValue(getSettings().getDelay());
    }
}
