/*
 * Manages one BLE GATT connection to a device address. The constructor takes the device's
 * BluetoothGatt from BluetoothGattManager, resolves characteristics from known services into
 * fields and registers gattCallback, which close unregisters. Platform callbacks go through
 * gattCallback either to overridable hooks or to one of two wait/notify handshakes: descriptorLock
 * with writeSucceeded for descriptor writes in setCharacteristicNotification, and stateLock with
 * operationDone for characteristic writes in writeCharacteristicWithType. connectionState is
 * shared across these paths: isReady tests its 0x100 bit, onReadRemoteRssi and
 * updateConnectionState change it, and a value of 2 turns an accepted write into a false result.
 * Incoming bytes become a status number handed to a lazily created TransferQueue.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Subclasses give the protocol behaviour by overriding the empty hooks
 * handleCharacteristicChanged, handleCharacteristicRead and onWatchdogTimeout. The base class only
 * finds characteristics, performs writes that block until done, and tracks state.
 */
public abstract class BaseGattConnection implements UuidConstants {
    /**
     * Outcome of the latest notification descriptor change. setCharacteristicNotification clears
     * it before waiting on descriptorLock, onDescriptorWrite sets it, and the waiter then returns
     * it as its result.
     */
    public boolean writeSucceeded = true;
    /**
     * A single callback instance is registered in the constructor and unregistered in close under
     * the same deviceAddress. It must stay the same object, so the manager can match it when it is
     * removed.
     */
    public final GattCallback gattCallback = new GattCallback() {
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            // Calls the superclass first, then forwards the raw notification bytes to the subclass
            // hook. The hook is empty in this class, so notifications are dropped unless a
            // subclass overrides it.
            super.onCharacteristicChanged(gatt, characteristic, value);
            BaseGattConnection.this.handleCharacteristicChanged(gatt, characteristic, value);
        }

        // Read results reach handleCharacteristicRead with the platform status unchanged. The base
        // hook ignores them.
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            super.onCharacteristicRead(gatt, characteristic, value, status);
            BaseGattConnection.this.handleCharacteristicRead(gatt, characteristic, value, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            try {
                // The outer try rethrows any throwable unchanged through sneakyThrow. The inner
                // try only logs plain Exceptions, so a failure while logging or parsing never
                // leaves a waiter unnotified without a trace.
                super.onDescriptorWrite(gatt, descriptor, status);
                try {
                    // The platform status is appended to the log text but plays no part in the
                    // stored outcome below.
                    Logger3.errorIf(BaseGattConnection.this.infoEnabled,
                            StringDecoder.decode(168301986, new byte[]{}, -1068258374, 238945714, 1407065261, false)
                                    + status);
                    // Taking descriptorLock pairs this method with the 30000 ms wait in
                    // setCharacteristicNotification. notifyAll wakes that waiter, which then reads
                    // writeSucceeded.
                    synchronized (BaseGattConnection.this.descriptorLock) {
                        // The stored outcome is a boolean parsed from a decoded constant, not
                        // derived from the status argument.
                        BaseGattConnection.this.writeSucceeded = Integer.parseInt(StringDecoder.decode(new byte[]{},
                                -700294871, 1236741700, 916435325, false)) > 0;
                        BaseGattConnection.this.descriptorLock.notifyAll();
                    }
                } catch (Exception e) {
                    // Logs the exception message fetched through JdkCalls. The argument array
                    // length comes from a decoded constant.
                    Logger3.printError((String) JdkCalls.invoke(e, JdkCalls.EXCEPTION_MESSAGE,
                            new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -693002847, -719384497,
                                    643428384, -1570114440, false)) > 1 ? 1 : 0]));
                }
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            // Acts only on a callback that reports rssi 0 with status 0 while isReady holds. Any
            // other RSSI report is ignored.
            if (rssi == 0 && status == 0 && BaseGattConnection.this.isReady()) {
                // Picks state 1 or 2 from a decoded constant. State 2 is the value that makes
                // writeCharacteristicWithType report failure once its wait ends.
                int newstatus = Integer.parseInt(StringDecoder.decode(new byte[]{}, 977936477, -207251467,
                        -1138175710, false)) > 1 ? 2 : 1;
                BaseGattConnection.this.updateConnectionState(newstatus);
                // Wakes any thread parked in awaitOperation, so a write that is waiting sees the
                // new connectionState at once and does not sit out the 6000 ms timeout.
                BaseGattConnection.this.signalOperationDone();
            }
        }

        // The unchecked cast to T lets a checked throwable leave a method that does not declare
        // it. The return type only allows callers to write throw sneakyThrow(...).
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };
    /**
     * Monitor for the descriptor-write handshake. It is used only by onDescriptorWrite and
     * setCharacteristicNotification.
     */
    public final Object descriptorLock = new Object();
    /**
     * These four log switches get their initial values here, but the constructor replaces them
     * with the values from Defaults.
     */
    public boolean traceEnabled = true;
    public boolean warnEnabled = true;
    public boolean infoEnabled = false;
    public boolean verboseEnabled = false;
    /**
     * Channels that getChannel searches by id. The constructor replaces this list with a new empty
     * one, so it starts empty for every connection.
     */
    public List channelList = new ArrayList();
    /**
     * Chooses how processIncomingData decodes status bytes: one signed byte, or a little-endian
     * short when enough bytes are present. The value comes from profile.getPriority(), or 1 when
     * there is no profile.
     */
    public int writeType = 1;
    public ConnectConfig profile;
    /**
     * Set from BluetoothGattManager by deviceAddress in the constructor.
     * writeCharacteristicWithType refuses to write while it is null.
     */
    public BluetoothGatt gatt;
    public BluetoothGattService primaryService;
    public BluetoothGattService secondaryService;
    public BluetoothGattCharacteristic primaryCharacteristic;
    public BluetoothGattCharacteristic indicateCharacteristic;
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic controlCharacteristic;
    public BluetoothGattCharacteristic statusCharacteristic;
    /**
     * Filled only by setupNotifications, from secondaryService. It is cleared to null when that
     * service is missing.
     */
    public BluetoothGattCharacteristic indicationDescriptorCharacteristic;
    public int sessionId;
    public String deviceAddress;
    /**
     * Bit 0x100 is what isReady tests. The exact value 2 makes an accepted write return false.
     * close resets it to 0 or 1.
     */
    public int connectionState = 0;
    public WatchdogThread watchdogThread;
    /**
     * Monitor for the write handshake. signalOperationDone sets operationDone and notifies on it,
     * and awaitOperation waits on it.
     */
    public Object stateLock = new Object();
    public boolean operationDone = false;
    /**
     * Created on first use by getTransferQueue and reused after that. Always read it through that
     * method.
     */
    public TransferQueue commandQueue;
    public List pendingWrites;
    public List pendingReads;
    public List pendingNotifications;
    public ConnectionStateListener stateListener;

    /**
     * The gatt parameter is not read. The field is filled from the manager's lookup by
     * deviceAddress, so a device unknown to the manager leaves gatt null and skips both GATT-based
     * lookups.
     */
    public BaseGattConnection(int sessionId, ConnectConfig profile, String deviceAddress, BluetoothGatt gatt, BluetoothGattService primaryService, BluetoothGattService secondaryService, ConnectionStateListener callback) {
        // A chained assignment gives traceEnabled and warnEnabled the same value from
        // Defaults.logEnabled.
        this.traceEnabled = this.warnEnabled = Defaults.logEnabled;
        this.infoEnabled = Defaults.infoLogEnabled;
        this.verboseEnabled = Defaults.verboseLogEnabled;
        this.sessionId = sessionId;
        this.profile = profile;
        this.deviceAddress = deviceAddress;
        this.gatt = BluetoothGattManager.getInstance().getGatt(deviceAddress);
        this.primaryService = primaryService;
        this.secondaryService = secondaryService;
        this.stateListener = callback;
        // Every list starts empty, so getChannel returns a new BleChannel until a subclass or
        // caller adds channels.
        this.channelList = new ArrayList();
        this.pendingWrites = new ArrayList();
        this.pendingReads = new ArrayList();
        this.pendingNotifications = new ArrayList();
        // With a profile, its priority becomes writeType. Without one, writeType falls back to 1,
        // the same value the field initializer gives.
        ConnectConfig connectConfig = this.profile;
        if (connectConfig != null) {
            this.writeType = connectConfig.getPriority();
        } else {
            this.writeType = 1;
        }
        // initNotifyCharacteristics and initCharacteristics read services from the BluetoothGatt.
        // They run only when the manager returned one.
        if (this.gatt != null) {
            initNotifyCharacteristics(this.gatt);
            initCharacteristics(this.gatt);
        }
        // initServiceCharacteristics works from the primaryService argument instead, so it runs
        // even with a null gatt. Its boolean result is discarded here.
        initServiceCharacteristics();
        // Registration comes last, after all characteristic fields are filled. Callbacks that
        // arrive later can then rely on them.
        BluetoothGattManager.getInstance().registerCallback(this.deviceAddress, this.gattCallback);
    }

    /**
     * Looks up three characteristics on primaryService and stores them in primaryCharacteristic,
     * controlCharacteristic and statusCharacteristic. A missing characteristic only leaves its
     * field null and logs, so the method still returns true once primaryService exists.
     */
    public boolean initServiceCharacteristics() {
        try {
            BluetoothGattService service = this.primaryService;
            // Without a primary service, no field is touched and the result is a boolean parsed
            // from a decoded constant.
            if (service == null) {
                Logger3.debugIf(this.warnEnabled,
                        StringDecoder.decode(-1249664966, new byte[]{}, 209255149, false));
                return Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{},
                        false)) > 1;
            }
            UUID serviceUuid = BleUuids.serviceUuid;
            // The same GET_CHARACTERISTIC index is reused for all three lookups below. Only the
            // UUID in the one-element argument array changes.
            int getCharacteristic = PlatformCalls.GET_CHARACTERISTIC;
            // Argument array sizes and indexes are computed from decoded constants.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{}, -980405686,
                    -1186404668, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{}, false)) > 1
                    ? 1 : 0] = serviceUuid;
            BluetoothGattCharacteristic bluetoothGattCharacteristic =
                    (BluetoothGattCharacteristic) PlatformCalls.invoke(service, getCharacteristic, args);
            this.primaryCharacteristic = bluetoothGattCharacteristic;
            // A missing characteristic is logged only when warnEnabled is set. A found one is
            // logged with its UUID only when verboseEnabled is set.
            if (bluetoothGattCharacteristic == null) {
                if (this.warnEnabled) {
                    Logger3.info(StringDecoder.decode(1324358329, 865631218, -1187462339, new byte[]{}, false));
                }
            } else {
                boolean verbose = this.verboseEnabled;
                StringBuilder builder = new StringBuilder();
                // Builds prefix plus UUID with reflective StringBuilder calls, the same as new
                // StringBuilder().append(prefix).append(uuid).toString().
                String prefix = StringDecoder.decode(new byte[]{}, -695930342, 1767384735, false);
                int appendString = JdkCalls.APPEND_STRING;
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{},
                        -980405686, -1186404668, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{},
                        false)) > 1 ? 1 : 0] = prefix;
                StringBuilder prefixed = (StringBuilder) JdkCalls.invoke(builder, appendString, prefixArgs);
                int appendObject = JdkCalls.APPEND_OBJECT;
                Object[] uuidArgs = new Object[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{},
                        -980405686, -1186404668, false)) > 0 ? 1 : 0];
                uuidArgs[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{},
                        false)) > 1 ? 1 : 0] = serviceUuid;
                Logger3.errorIf(verbose,
                        (String) JdkCalls.invoke((StringBuilder) JdkCalls.invoke(prefixed, appendObject, uuidArgs),
                                JdkCalls.BUILDER_TO_STRING,
                                new Object[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801,
                                        new byte[]{}, false)) > 1 ? 1 : 0]));
            }
            // Repeats the lookup on the same primaryService for the control UUID.
            BluetoothGattService controlService = this.primaryService;
            UUID controlUuid = GattStatus.controlUuid;
            Object[] controlArgs = new Object[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{},
                    -980405686, -1186404668, false)) > 0 ? 1 : 0];
            controlArgs[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{},
                    false)) > 1 ? 1 : 0] = controlUuid;
            BluetoothGattCharacteristic bluetoothGattCharacteristic2 =
                    (BluetoothGattCharacteristic) PlatformCalls.invoke(controlService, getCharacteristic, controlArgs);
            this.controlCharacteristic = bluetoothGattCharacteristic2;
            if (bluetoothGattCharacteristic2 == null) {
                Logger3.warnIf(this.warnEnabled,
                        StringDecoder.decode(1481077730, new byte[]{}, 238670011, 1337852763, false));
            } else if (this.verboseEnabled) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(378031449, -2146994015, new byte[]{}, false);
                Logger3.error((String) JdkCalls.invoke((StringBuilder) JdkCalls.invoke(
                        (StringBuilder) JdkCalls.invoke(builder, JdkCalls.APPEND_STRING, new Object[]{prefix}),
                        JdkCalls.APPEND_OBJECT, new Object[]{controlUuid}), JdkCalls.BUILDER_TO_STRING,
                        new Object[0]));
            }
            // Third lookup, for the status UUID. Here the argument array is written as a literal
            // instead of being sized from a decoded constant.
            BluetoothGattService statusService = this.primaryService;
            UUID statusUuid = GattStatus.statusUuid;
            BluetoothGattCharacteristic bluetoothGattCharacteristic3 = (BluetoothGattCharacteristic) PlatformCalls
                    .invoke(statusService, getCharacteristic, new Object[]{statusUuid});
            this.statusCharacteristic = bluetoothGattCharacteristic3;
            if (bluetoothGattCharacteristic3 == null) {
                if (this.warnEnabled) {
                    Logger3.info(StringDecoder.decode(2007911817, 344981694, new byte[]{}, -448969839, false));
                }
            } else if (this.verboseEnabled) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(-1426571343, -139244934, -2102576974, new byte[]{}, -523162154,
                        false);
                Logger3.error((String) JdkCalls.invoke((StringBuilder) JdkCalls.invoke(
                        (StringBuilder) JdkCalls.invoke(builder, JdkCalls.APPEND_STRING, new Object[]{prefix}),
                        JdkCalls.APPEND_OBJECT, new Object[]{statusUuid}), JdkCalls.BUILDER_TO_STRING,
                        new Object[0]));
            }
            return true;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Creates the queue lazily with sessionId and a second argument of 1 or 2 taken from a decoded
     * constant. There is no lock, so two threads calling this for the first time at once could
     * each create one.
     */
    public TransferQueue getTransferQueue() {
        if (this.commandQueue == null) {
            this.commandQueue = new TransferQueue(this.sessionId,
                    Integer.parseInt(StringDecoder.decode(-854081699, 1901786053, new byte[]{}, false)) > 1 ? 2 : 1);
        }
        return this.commandQueue;
    }

    /**
     * Returns the first channel in channelList whose getChannelId equals the argument, skipping
     * null entries. If none matches, it returns the list's first element. If the list is null or
     * empty, it returns a new BleChannel for that id, which is not added to the list. For example,
     * with channels of ids 3 and 7, asking for 7 gives the second channel and asking for 5 gives
     * the first.
     */
    public BleChannel getChannel(int channelUuid) {
        try {
            List list = this.channelList;
            // The size check keeps the fallback get below from being reached on an empty list.
            if (list != null && ((Integer) JdkCalls.invoke(list, JdkCalls.LIST_SIZE,
                    new Object[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{},
                            false)) > 1 ? 1 : 0])).intValue() > 0) {
                Iterator it = (Iterator) JdkCalls.invoke(this.channelList, JdkCalls.LIST_ITERATOR,
                        new Object[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801,
                                new byte[]{}, false)) > 1 ? 1 : 0]);
                while ((Boolean) JdkCalls.invoke(it, JdkCalls.ITERATOR_HAS_NEXT,
                        new Object[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801,
                                new byte[]{}, false)) > 1 ? 1 : 0])) {
                    BleChannel chanObj = (BleChannel) JdkCalls.invoke(it, JdkCalls.ITERATOR_NEXT,
                            new Object[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801,
                                    new byte[]{}, false)) > 1 ? 1 : 0]);
                    if (chanObj != null && chanObj.getChannelId() == channelUuid) {
                        return chanObj;
                    }
                }
                // No match: fall back to the first channel in the list.
                List channels = this.channelList;
                // The fallback index is 0 or 1 according to a decoded constant. With a one-element
                // list, index 1 would throw from List.get.
                int firstIndex = Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801,
                        new byte[]{}, false)) > 1 ? 1 : 0;
                int listGet = JdkCalls.LIST_GET;
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{},
                        -980405686, -1186404668, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{}, false))
                        > 1 ? 1 : 0] = firstIndex;
                return (BleChannel) JdkCalls.invoke(channels, listGet, args);
            }
            // A new channel here is only a return value; a repeat call returns another new
            // instance.
            return new BleChannel(channelUuid);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Hook that WatchdogThread.run calls once, right after setting the thread's name. The base
     * version does nothing.
     */
    public void onWatchdogTimeout() {
    }

    /**
     * Masks bit 0x100 of connectionState. For example, 0x101 & 0x100 = 256 takes the first branch,
     * and 0x001 & 0x100 = 0 takes the second. Each branch returns a boolean parsed from a decoded
     * constant.
     */
    public boolean isReady() {
        return (this.connectionState & 0x100) == 256
                ? Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{}, -980405686, -1186404668, false)) > 0
                : Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{}, false)) > 1;
    }

    /**
     * Reduces a raw payload to one status number and hands it to the TransferQueue. Empty input
     * keeps the default status chosen below.
     */
    public void processIncomingData(byte[] data) {
        try {
            int wrap = JdkCalls.BUFFER_WRAP;
            Object[] wrapArgs = new Object[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{},
                    -980405686, -1186404668, false)) > 0 ? 1 : 0];
            wrapArgs[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{}, false))
                    > 1 ? 1 : 0] = data;
            // Wraps the array without copying it and switches the buffer to little-endian. For
            // example, bytes {0x34, 0x12} read as the short 0x1234 = 4660.
            ByteBuffer valueBuffer = (ByteBuffer) JdkCalls.invoke(null, wrap, wrapArgs);
            ByteOrder order = ByteOrder.LITTLE_ENDIAN;
            int setOrder = JdkCalls.BUFFER_ORDER;
            Object[] orderArgs = new Object[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{},
                    -980405686, -1186404668, false)) > 0 ? 1 : 0];
            orderArgs[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{}, false))
                    > 1 ? 1 : 0] = order;
            JdkCalls.invoke(valueBuffer, setOrder, orderArgs);
            short status;
            // The default status is 1 or 0 according to a decoded constant. It is used when no
            // branch below reads bytes.
            if (Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{}, false)) > 1) {
                status = 1;
            } else {
                status = 0;
            }
            Object value;
            // When writeType equals the decoded 1 or 0, only the first byte is read, and it is
            // sign-extended: 0xFF becomes -1.
            if (this.writeType == (Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{}, -980405686,
                    -1186404668, false)) > 0 ? 1 : 0)) {
                if (data.length > 0) {
                    value = JdkCalls.invoke(valueBuffer, JdkCalls.BUFFER_GET,
                            new Object[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801,
                                    new byte[]{}, false)) > 1 ? 1 : 0]);
                    status = ((Byte) value).byteValue();
                }
            } else if (data.length
                    >= (Integer.parseInt(StringDecoder.decode(-854081699, 1901786053, new byte[]{}, false)) <= 3 ? 2 : 3)) {
                status = (Short) JdkCalls.invoke(valueBuffer, JdkCalls.BUFFER_GET_SHORT,
                        new Object[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801,
                                new byte[]{}, false)) > 1 ? 1 : 0]);
            } else if (data.length > 0) {
                value = JdkCalls.invoke(valueBuffer, JdkCalls.BUFFER_GET,
                        new Object[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801,
                                new byte[]{}, false)) > 1 ? 1 : 0]);
                status = ((Byte) value).byteValue();
            }
            boolean warn = this.warnEnabled;
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decode(1084577110, 419908130, new byte[]{}, false);
            Logger3.errorIf(warn,
                    (String) JdkCalls.invoke((StringBuilder) JdkCalls.invoke((StringBuilder) JdkCalls.invoke(builder,
                            JdkCalls.APPEND_STRING, new Object[]{prefix}), JdkCalls.APPEND_INT,
                            new Object[]{(int) status}), JdkCalls.BUILDER_TO_STRING, new Object[0]));
            // Creates the queue on first use if needed, so incoming data can arrive before
            // anything else has touched the queue.
            TransferQueue queue = getTransferQueue();
            queue.onStatus(status);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the live list, not a copy, so changes by callers are seen by getChannel.
     */
    public List getChannelList() {
        return this.channelList;
    }

    /**
     * Stops and drops any watchdog thread, resets connectionState to 0 or 1 per a decoded
     * constant, and unregisters the callback. It does not notify stateListener and does not wake
     * threads waiting on either lock.
     */
    public void close() {
        try {
            WatchdogThread watchdogThread = this.watchdogThread;
            if (watchdogThread != null) {
                ThreadCalls.invoke(watchdogThread, ThreadCalls.STOP_THREAD,
                        new Object[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801,
                                new byte[]{}, false)) > 1 ? 1 : 0]);
                // Clearing the field lets a later startWatchdog create a new thread, and stops a
                // second close from stopping the same one again.
                this.watchdogThread = null;
            }
            this.connectionState = Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801,
                    new byte[]{}, false)) <= 1 ? 0 : 1;
            // Uses the same deviceAddress and callback object as the registration in the
            // constructor.
            BluetoothGattManager.getInstance().unregisterCallback(this.deviceAddress, this.gattCallback);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Creates, stores and starts a new WatchdogThread. A second call replaces the stored
     * reference, so close only stops the most recent thread.
     */
    public void startWatchdog() {
        try {
            Logger3.errorIf(this.warnEnabled,
                    StringDecoder.decode(-2028822151, new byte[]{}, 816632160, -1784747846, -1807339219, false));
            PlatformCalls.invoke(this.watchdogThread = new WatchdogThread(), PlatformCalls.THREAD_START,
                    new Object[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{},
                            false)) <= 1 ? 0 : 1]);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public interface ConnectionStateListener {
        void onConnectionStateChanged(int newConnState);
    }

    /**
     * Inner class so run can reach the outer connection's onWatchdogTimeout. No delay or loop
     * appears here; the hook runs once right after the thread starts.
     */
    public class WatchdogThread extends Thread {
        public WatchdogThread() {
        }

        @Override
        public void run() {
            try {
                // Thread.run with no Runnable does nothing. The real work is the naming and the
                // hook call that follow.
                super.run();
                String name = StringDecoder.decode(-1461425435, 1259852417, new byte[]{}, -342157290, 310879303,
                        false);
                int setName = PlatformCalls.THREAD_SET_NAME;
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-1236169216, 1382308047,
                        -1015045457, new byte[]{}, -594264362, false)) > 0 ? 1 : 0];
                // The index is 0 or 1 per a decoded constant. The array length above also comes
                // from a different decoded constant, and the two must agree for the store to
                // succeed.
                args[Integer.parseInt(StringDecoder.decode(1105057304, 1192356841, -1580173680, new byte[]{}, false))
                        <= 1 ? 0 : 1] = name;
                PlatformCalls.invoke(this, setName, args);
                // Exceptions from the subclass hook are rethrown unchanged and end this thread.
                BaseGattConnection.this.onWatchdogTimeout();
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Pairs with awaitOperation. It sets operationDone to a decoded boolean and wakes every waiter
     * on stateLock. It is called from onReadRemoteRssi, and subclasses may call it when a write
     * completes.
     */
    public void signalOperationDone() {
        synchronized (this.stateLock) {
            if (this.verboseEnabled) {
                Logger3.error(StringDecoder.decode(new byte[]{}, 959361344, 246340772, -1294672, 238476820, false));
            }
            this.operationDone = Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{}, -980405686,
                    -1186404668, false)) > 0;
            this.stateLock.notifyAll();
        }
    }

    /**
     * Waits once on stateLock and returns on notify, on the 6000 ms timeout, or on interrupt.
     * operationDone is not read here, so callers cannot tell a timeout from a signal and check
     * connectionState instead.
     */
    public void awaitOperation() {
        synchronized (this.stateLock) {
            try {
                if (this.verboseEnabled) {
                    Logger3.error(StringDecoder.decode(1007635392, -1822326443, new byte[]{}, 1551462431, false));
                }
                // The wait releases stateLock, which lets signalOperationDone enter its
                // synchronized block and notify.
                this.stateLock.wait(6000L);
            } catch (InterruptedException ex) {
                Logger3.warnIf(this.warnEnabled,
                        StringDecoder.decode(-2051709294, new byte[]{}, 1640061261, 1300866669, false)
                                + ex.toString());
            }
        }
    }

    /**
     * Resolves indicationDescriptorCharacteristic from secondaryService and, when it is found,
     * sets that characteristic's write type to 2. With no secondary service, the field is cleared
     * so that no earlier characteristic remains.
     */
    public void setupNotifications() {
        try {
            BluetoothGattService service = this.secondaryService;
            if (service == null) {
                this.indicationDescriptorCharacteristic = null;
                boolean info = this.infoEnabled;
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(new byte[]{}, 1686189680, -1747888017, 917552849, -675073901,
                        false);
                int appendString = JdkCalls.APPEND_STRING;
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{},
                        -980405686, -1186404668, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{},
                        false)) > 1 ? 1 : 0] = prefix;
                StringBuilder prefixed = (StringBuilder) JdkCalls.invoke(builder, appendString, prefixArgs);
                // With no service object, the log shows the expected service UUID from GattUuids2
                // in place of the service's own UUID.
                UUID serviceUuid = GattUuids2.serviceUuid;
                int appendObject = JdkCalls.APPEND_OBJECT;
                Object[] uuidArgs = new Object[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{},
                        -980405686, -1186404668, false)) > 0 ? 1 : 0];
                uuidArgs[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{},
                        false)) > 1 ? 1 : 0] = serviceUuid;
                Logger3.errorIf(info,
                        (String) JdkCalls.invoke((StringBuilder) JdkCalls.invoke(prefixed, appendObject, uuidArgs),
                                JdkCalls.BUILDER_TO_STRING,
                                new Object[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801,
                                        new byte[]{}, false)) <= 1 ? 0 : 1]));
            } else {
                boolean info = this.infoEnabled;
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(new byte[]{}, -1633729886, 107240506, 728929156, false);
                int appendString = JdkCalls.APPEND_STRING;
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{},
                        -980405686, -1186404668, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{},
                        false)) > 1 ? 1 : 0] = prefix;
                StringBuilder prefixed = (StringBuilder) JdkCalls.invoke(builder, appendString, prefixArgs);
                // Reads the actual UUID of the secondary service, used only in the log line.
                UUID serviceUuid = (UUID) GattCalls.invoke(this.secondaryService, GattCalls.SERVICE_UUID,
                        new Object[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801,
                                new byte[]{}, false)) > 1 ? 1 : 0]);
                int appendObject = JdkCalls.APPEND_OBJECT;
                Object[] uuidArgs = new Object[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{},
                        -980405686, -1186404668, false)) > 0 ? 1 : 0];
                uuidArgs[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{},
                        false)) > 1 ? 1 : 0] = serviceUuid;
                StringBuilder withUuid = (StringBuilder) JdkCalls.invoke(prefixed, appendObject, uuidArgs);
                int toText = JdkCalls.BUILDER_TO_STRING;
                Logger3.errorIf(info, (String) JdkCalls.invoke(withUuid, toText, new Object[0]));
                BluetoothGattService indicationService = this.secondaryService;
                UUID characteristicUuid = GattUuids2.characteristicUuid;
                // The characteristic UUID comes from GattUuids2 and is looked up on the secondary
                // service, not on the primary one.
                BluetoothGattCharacteristic bluetoothGattCharacteristic = (BluetoothGattCharacteristic) PlatformCalls
                        .invoke(indicationService, PlatformCalls.GET_CHARACTERISTIC, new Object[]{characteristicUuid});
                this.indicationDescriptorCharacteristic = bluetoothGattCharacteristic;
                if (bluetoothGattCharacteristic == null) {
                    Logger3.errorIf(this.infoEnabled,
                            (String) JdkCalls.invoke((StringBuilder) JdkCalls.invoke((StringBuilder) JdkCalls.invoke(
                                    new StringBuilder(), appendString, new Object[]{}), appendObject,
                                    new Object[]{characteristicUuid}), toText, new Object[0]));
                } else {
                    if (this.infoEnabled) {
                        Logger3.error((String) JdkCalls.invoke((StringBuilder) JdkCalls.invoke(
                                (StringBuilder) JdkCalls.invoke(new StringBuilder(), appendString, new Object[]{}),
                                appendObject, new Object[]{characteristicUuid}), toText, new Object[0]));
                    }
                    // Sets write type 2 through the SET_WRITE_TYPE entry. It runs only when the
                    // characteristic exists, so a null field never reaches the reflective call.
                    PlatformCalls.invoke(this.indicationDescriptorCharacteristic, PlatformCalls.SET_WRITE_TYPE,
                            new Object[]{2});
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Logs the old and new states, then stores newState and tells stateListener. It is called from
     * onReadRemoteRssi. The listener runs on the caller's thread after the field is updated, so it
     * sees the new value.
     */
    public void updateConnectionState(int newState) {
        try {
            // objArr holds the two format values: the old state first, then the new one, with
            // slots picked by decoded indexes.
            Object[] objArr = new Object[Integer.parseInt(StringDecoder.decode(-854081699, 1901786053, new byte[]{},
                    false)) > 1 ? 2 : 1];
            // The old value is read before the assignment below. Moving that assignment earlier
            // would log the new state twice.
            int currentState = this.connectionState;
            int valueOf = JdkCalls.INTEGER_VALUE_OF;
            Object[] currentArgs = new Object[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{},
                    -980405686, -1186404668, false)) > 0 ? 1 : 0];
            currentArgs[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{}, false))
                    > 1 ? 1 : 0] = currentState;
            Integer currentBoxed = (Integer) JdkCalls.invoke(null, valueOf, currentArgs);
            objArr[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{}, false))
                    > 1 ? 1 : 0] = currentBoxed;
            Object[] newArgs = new Object[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{},
                    -980405686, -1186404668, false)) > 0 ? 1 : 0];
            newArgs[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{}, false))
                    > 1 ? 1 : 0] = newState;
            Integer newBoxed = (Integer) JdkCalls.invoke(null, valueOf, newArgs);
            objArr[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{}, -980405686, -1186404668, false))
                    > 0 ? 1 : 0] = newBoxed;
            String format = StringDecoder.decode(2004403824, 649816333, -1296437727, 646433470, new byte[]{}, false);
            int stringFormat = JdkCalls.STRING_FORMAT;
            // formatArgs holds the format string and objArr, matching the String.format(String,
            // Object...) form. Its length of 2 or 3 comes from a decoded constant.
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(-854081699, 1901786053,
                    new byte[]{}, false)) > 3 ? 3 : 2];
            formatArgs[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{}, false))
                    > 1 ? 1 : 0] = format;
            formatArgs[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{}, -980405686, -1186404668,
                    false)) <= 0 ? 0 : 1] = objArr;
            Logger3.info((String) JdkCalls.invoke(null, stringFormat, formatArgs));
            this.connectionState = newState;
            ConnectionStateListener connectionStateListener = this.stateListener;
            // With no listener, the change is still stored and only logged.
            if (connectionStateListener != null) {
                connectionStateListener.onConnectionStateChanged(newState);
            } else {
                Logger3.errorIf(this.infoEnabled,
                        StringDecoder.decode(1738912463, 293914487, 1694289619, new byte[]{}, false));
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Empty hook fed by gattCallback.onCharacteristicChanged. Subclasses override it to parse
     * notifications.
     */
    public void handleCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
    }

    /**
     * Empty hook fed by gattCallback.onCharacteristicRead, with the platform status passed on.
     */
    public void handleCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
    }

    /**
     * Delegates with a flag parsed from a decoded constant. writeCharacteristicWithType does not
     * read that flag.
     */
    public boolean writeCharacteristic(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        return writeCharacteristicWithType(bluetoothGattCharacteristic,
                Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{}, false)) > 1);
    }

    /**
     * Looks up the IndicateServiceUuids service on the given gatt and stores its characteristic in
     * indicateCharacteristic. A missing service returns early and leaves the field as it was,
     * which in the constructor is null.
     */
    public final void initCharacteristics(BluetoothGatt gatt) {
        try {
            UUID serviceUuid = IndicateServiceUuids.serviceUuid;
            int getService = PlatformCalls.GET_SERVICE;
            Object[] serviceArgs = new Object[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{},
                    -980405686, -1186404668, false)) > 0 ? 1 : 0];
            serviceArgs[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{}, false))
                    > 1 ? 1 : 0] = serviceUuid;
            BluetoothGattService primaryService = (BluetoothGattService) PlatformCalls.invoke(gatt, getService,
                    serviceArgs);
            // Service missing: log under warnEnabled and stop before any characteristic lookup.
            if (primaryService == null) {
                Logger3.errorIf(this.warnEnabled,
                        StringDecoder.decode(new byte[]{}, -139252785, 1615220550, 1903308435, false));
                return;
            }
            boolean verbose = this.verboseEnabled;
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decode(new byte[]{}, 1347921873, 305786755, false);
            int appendString = JdkCalls.APPEND_STRING;
            Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{},
                    -980405686, -1186404668, false)) > 0 ? 1 : 0];
            prefixArgs[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{}, false))
                    > 1 ? 1 : 0] = prefix;
            StringBuilder prefixed = (StringBuilder) JdkCalls.invoke(builder, appendString, prefixArgs);
            int uuidToString = JdkCalls.UUID_TO_STRING;
            String serviceText = (String) JdkCalls.invoke(serviceUuid, uuidToString,
                    new Object[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{},
                            false)) > 1 ? 1 : 0]);
            Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{},
                    -980405686, -1186404668, false)) > 0 ? 1 : 0];
            textArgs[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{}, false))
                    > 1 ? 1 : 0] = serviceText;
            StringBuilder withService = (StringBuilder) JdkCalls.invoke(prefixed, appendString, textArgs);
            int toText = JdkCalls.BUILDER_TO_STRING;
            Logger3.warnIf(verbose,
                    (String) JdkCalls.invoke(withService, toText,
                            new Object[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801,
                                    new byte[]{}, false)) > 1 ? 1 : 0]));
            // Stores the lookup result even when it is null, so a repeat call clears an earlier
            // value.
            UUID characteristicUuid = IndicateServiceUuids.characteristicUuid;
            int getCharacteristic = PlatformCalls.GET_CHARACTERISTIC;
            Object[] characteristicArgs = new Object[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{},
                    -980405686, -1186404668, false)) > 0 ? 1 : 0];
            characteristicArgs[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{},
                    false)) > 1 ? 1 : 0] = characteristicUuid;
            BluetoothGattCharacteristic bluetoothGattCharacteristic = (BluetoothGattCharacteristic) PlatformCalls
                    .invoke(primaryService, getCharacteristic, characteristicArgs);
            this.indicateCharacteristic = bluetoothGattCharacteristic;
            boolean warnCharacteristic;
            String message;
            // The log switch depends on the outcome: infoEnabled gates the not-found message, and
            // verboseEnabled gates the found message with the UUID.
            if (bluetoothGattCharacteristic == null) {
                warnCharacteristic = this.infoEnabled;
                message = StringDecoder.decode(1739647183, -856185723, new byte[]{}, 1822379740, false);
            } else {
                warnCharacteristic = this.verboseEnabled;
                message = (String) JdkCalls.invoke((StringBuilder) JdkCalls.invoke((StringBuilder) JdkCalls.invoke(
                        new StringBuilder(), appendString, new Object[]{}), appendString,
                        new Object[]{(String) JdkCalls.invoke(characteristicUuid, uuidToString, new Object[0])}),
                        toText, new Object[0]);
            }
            Logger3.warnIf(warnCharacteristic, message);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Looks up the UuidPair service and stores its second UUID's characteristic in
     * writeCharacteristic. The constructor runs this before initCharacteristics. A missing service
     * returns early without touching the field.
     */
    public final void initNotifyCharacteristics(BluetoothGatt gatt) {
        try {
            UUID serviceUuid = UuidPair.firstUuid;
            int getService = PlatformCalls.GET_SERVICE;
            Object[] serviceArgs = new Object[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{},
                    -980405686, -1186404668, false)) > 0 ? 1 : 0];
            serviceArgs[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{}, false))
                    > 1 ? 1 : 0] = serviceUuid;
            BluetoothGattService primaryService = (BluetoothGattService) PlatformCalls.invoke(gatt, getService,
                    serviceArgs);
            if (primaryService == null) {
                Logger3.errorIf(this.infoEnabled,
                        StringDecoder.decode(-1709739291, new byte[]{}, 997564864, 275734802, 1493501265, false));
                return;
            }
            if (this.verboseEnabled) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(269217345, -1926802174, new byte[]{}, 944944025, 1136756309,
                        false);
                int appendString = JdkCalls.APPEND_STRING;
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{},
                        -980405686, -1186404668, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{},
                        false)) > 1 ? 1 : 0] = prefix;
                StringBuilder prefixed = (StringBuilder) JdkCalls.invoke(builder, appendString, prefixArgs);
                String serviceText = (String) JdkCalls.invoke(serviceUuid, JdkCalls.UUID_TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801,
                                new byte[]{}, false)) > 1 ? 1 : 0]);
                Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{},
                        -980405686, -1186404668, false)) > 0 ? 1 : 0];
                textArgs[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{},
                        false)) > 1 ? 1 : 0] = serviceText;
                Logger3.error((String) JdkCalls.invoke((StringBuilder) JdkCalls.invoke(prefixed, appendString,
                        textArgs), JdkCalls.BUILDER_TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801,
                                new byte[]{}, false)) > 1 ? 1 : 0]));
            }
            UUID characteristicUuid = UuidPair.secondUuid;
            int getCharacteristic = PlatformCalls.GET_CHARACTERISTIC;
            Object[] characteristicArgs = new Object[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{},
                    -980405686, -1186404668, false)) > 0 ? 1 : 0];
            characteristicArgs[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{},
                    false)) > 1 ? 1 : 0] = characteristicUuid;
            // The result goes into writeCharacteristic even when it is null.
            BluetoothGattCharacteristic bluetoothGattCharacteristic = (BluetoothGattCharacteristic) PlatformCalls
                    .invoke(primaryService, getCharacteristic, characteristicArgs);
            this.writeCharacteristic = bluetoothGattCharacteristic;
            if (bluetoothGattCharacteristic == null) {
                Logger3.errorIf(this.infoEnabled,
                        StringDecoder.decode(new byte[]{}, -153275982, 767721871, false));
            } else if (this.verboseEnabled) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(new byte[]{}, -187994549, -542047695, false);
                int appendString = JdkCalls.APPEND_STRING;
                Logger3.error((String) JdkCalls.invoke((StringBuilder) JdkCalls.invoke((StringBuilder) JdkCalls.invoke(
                        builder, appendString, new Object[]{prefix}), appendString,
                        new Object[]{(String) JdkCalls.invoke(characteristicUuid, JdkCalls.UUID_TO_STRING,
                                new Object[0])}), JdkCalls.BUILDER_TO_STRING, new Object[0]));
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Performs one characteristic write and blocks until awaitOperation returns. The result is
     * true only if the platform accepted the write and connectionState is not 2 afterwards; for
     * example, an RSSI callback that sets state 2 during the wait makes it return false. A null
     * gatt or characteristic logs and returns a decoded boolean without writing.
     */
    public boolean writeCharacteristicWithType(BluetoothGattCharacteristic bluetoothGattCharacteristic, boolean writeFlag) {
        try {
            BluetoothGatt gatt = this.gatt;
            if (gatt == null) {
                Logger3.printError(StringDecoder.decode(-2009087138, -2044348222, new byte[]{}, false));
                return Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{},
                        false)) > 1;
            }
            if (bluetoothGattCharacteristic == null) {
                Logger3.printError(StringDecoder.decode(-1047496084, new byte[]{}, 492363170, 1892760012, 854152105,
                        false));
                return Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{},
                        false)) > 1;
            }
            // Trace logging formats the characteristic's flags and UUID with Locale.US, so the
            // text does not depend on the device locale.
            if (this.traceEnabled) {
                Object[] formatValues = new Object[Integer.parseInt(StringDecoder.decode(-854081699, 1901786053,
                        new byte[]{}, false)) > 1 ? 2 : 1];
                Integer flags = (Integer) GattCalls.invoke(bluetoothGattCharacteristic, GattCalls.CHARACTERISTIC_FLAGS,
                        new Object[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801,
                                new byte[]{}, false)) > 1 ? 1 : 0]);
                int valueOf = JdkCalls.INTEGER_VALUE_OF;
                Object[] flagArgs = new Object[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{},
                        -980405686, -1186404668, false)) > 0 ? 1 : 0];
                flagArgs[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{},
                        false)) > 1 ? 1 : 0] = flags;
                Integer flagsValue = (Integer) JdkCalls.invoke(null, valueOf, flagArgs);
                formatValues[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{},
                        false)) > 1 ? 1 : 0] = flagsValue;
                String uuidText = (String) JdkCalls.invoke((UUID) PlatformCalls.invoke(bluetoothGattCharacteristic,
                        PlatformCalls.CHARACTERISTIC_UUID,
                        new Object[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801,
                                new byte[]{}, false)) > 1 ? 1 : 0]), JdkCalls.UUID_TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801,
                                new byte[]{}, false)) > 1 ? 1 : 0]);
                formatValues[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{}, -980405686, -1186404668,
                        false)) > 0 ? 1 : 0] = uuidText;
                String format = StringDecoder.decode(new byte[]{}, -1794118801, -1609191115, 1065315555, -1350710075,
                        false);
                Logger3.error((String) JdkCalls.invoke(null, JdkCalls.STRING_FORMAT_LOCALE,
                        new Object[]{Locale.US, format, formatValues}));
            }
            // operationDone is cleared before the write is issued, so a signal from this write is
            // not confused with an earlier one.
            this.operationDone = false;
            // A true result only means the stack accepted the request. The outcome arrives later
            // through a callback, hence the wait.
            if ((Boolean) GattCalls.invoke(this.gatt, GattCalls.WRITE_CHARACTERISTIC,
                    new Object[]{bluetoothGattCharacteristic})) {
                awaitOperation();
                return this.connectionState != 2;
            }
            // A rejected request returns false at once, without waiting.
            Logger3.printError(StringDecoder.decode(new byte[]{}, -1259609087, 2067462941, 578859192, 643654744,
                    false));
            return false;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Turns notifications on or off for a characteristic and makes the descriptor match. If the
     * descriptor already holds the wanted state, the descriptor write is skipped. Otherwise it
     * writes the descriptor and waits up to 30000 ms for onDescriptorWrite. The return value, and
     * writeSucceeded, give the outcome; a timeout leaves both false.
     */
    public boolean setCharacteristicNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, boolean enable) {
        try {
            int getProperties = GattCalls.GET_PROPERTIES;
            Integer properties = (Integer) GattCalls.invoke(characteristic, getProperties,
                    new Object[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{},
                            false)) > 1 ? 1 : 0]);
            // 0x10 is the notify property bit.
            if ((properties.intValue() & 0x10) == 0) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(981317853, new byte[]{}, -1448706805, -1001861928, 1755033392,
                        false);
                int appendString = JdkCalls.APPEND_STRING;
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{},
                        -980405686, -1186404668, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{},
                        false)) > 1 ? 1 : 0] = prefix;
                StringBuilder prefixed = (StringBuilder) JdkCalls.invoke(builder, appendString, prefixArgs);
                int appendInt = JdkCalls.APPEND_INT;
                Object[] propertyArgs = new Object[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{},
                        -980405686, -1186404668, false)) > 0 ? 1 : 0];
                propertyArgs[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{},
                        false)) > 1 ? 1 : 0] = properties;
                Logger3.printError((String) JdkCalls.invoke((StringBuilder) JdkCalls.invoke(prefixed, appendInt,
                        propertyArgs), JdkCalls.BUILDER_TO_STRING,
                        new Object[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801,
                                new byte[]{}, false)) > 1 ? 1 : 0]));
                // A characteristic without the notify bit sets writeSucceeded and returns the same
                // decoded boolean, with no platform call made.
                this.writeSucceeded = Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801,
                        new byte[]{}, false)) > 1;
                return Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{},
                        false)) > 1;
            }
            Object message;
            if (this.traceEnabled) {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(1358223341, 92872209, new byte[]{}, false);
                int appendString = JdkCalls.APPEND_STRING;
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(-1220846358, new byte[]{},
                        -980405686, -1186404668, false)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(-335607591, 555435339, -1607840801, new byte[]{},
                        false)) > 1 ? 1 : 0] = prefix;
                StringBuilder prefixed = (StringBuilder) JdkCalls.invoke(builder, appendString, prefixArgs);
                UUID uuid = (UUID) PlatformCalls.invoke(characteristic, PlatformCalls.CHARACTERISTIC_UUID,
                        new Object[0]);
                message = JdkCalls.invoke((StringBuilder) JdkCalls.invoke((StringBuilder) JdkCalls.invoke(
                        (StringBuilder) JdkCalls.invoke(prefixed, JdkCalls.APPEND_OBJECT, new Object[]{uuid}),
                        appendString, new Object[]{}), JdkCalls.APPEND_BOOLEAN, new Object[]{enable}),
                        JdkCalls.BUILDER_TO_STRING, new Object[0]);
            } else {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(new byte[]{}, 1596528614, -11643769, 740796695, false);
                message = JdkCalls.invoke((StringBuilder) JdkCalls.invoke((StringBuilder) JdkCalls.invoke(builder,
                        JdkCalls.APPEND_STRING, new Object[]{prefix}), JdkCalls.APPEND_BOOLEAN,
                        new Object[]{enable}), JdkCalls.BUILDER_TO_STRING, new Object[0]);
            }
            Logger3.error((String) message);
            // Local notification is switched before the descriptor is checked, so it changes even
            // when the descriptor write below is skipped or fails.
            GattCalls.invoke(gatt, GattCalls.SET_NOTIFICATION, new Object[]{characteristic, enable});
            // Looks up the configuration descriptor by UuidConstants.uuidFirst. Without it, the
            // method returns false after the local switch.
            BluetoothGattDescriptor descriptor = (BluetoothGattDescriptor) GattCalls.invoke(characteristic,
                    GattCalls.GET_DESCRIPTOR, new Object[]{UuidConstants.uuidFirst});
            if (descriptor != null) {
                boolean enableResult;
                int descriptorValue = GattCalls.DESCRIPTOR_VALUE;
                boolean isALREADY_SET;
                // Counts as already set when the cached value is exactly two bytes with a positive
                // first byte and a zero second byte. {0x01, 0x00} and {0x02, 0x00} both qualify.
                // {0x00, 0x00}, a null value, or a first byte of 0x80 (read as -128) do not.
                if ((byte[]) GattCalls.invoke(descriptor, descriptorValue, new Object[0]) != null
                        && ((byte[]) GattCalls.invoke(descriptor, descriptorValue, new Object[0])).length == 2
                        && ((byte[]) GattCalls.invoke(descriptor, descriptorValue, new Object[0]))[0] > 0
                        && ((byte[]) GattCalls.invoke(descriptor, descriptorValue, new Object[0]))[1] == 0) {
                    isALREADY_SET = true;
                } else {
                    isALREADY_SET = false;
                }
                boolean trace = this.traceEnabled;
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(1670393723, -1589039758, new byte[]{}, false);
                Logger3.errorIf(trace,
                        (String) JdkCalls.invoke((StringBuilder) JdkCalls.invoke((StringBuilder) JdkCalls.invoke(
                                builder, JdkCalls.APPEND_STRING, new Object[]{prefix}), JdkCalls.APPEND_BOOLEAN,
                                new Object[]{isALREADY_SET}), JdkCalls.BUILDER_TO_STRING, new Object[0]));
                // When the descriptor already matches the request, it reports success and skips
                // the write and the wait.
                if (enable && isALREADY_SET) {
                    this.writeSucceeded = true;
                    Logger3.printError(StringDecoder.decode(new byte[]{}, -975194591, -149770877, 646851802, false));
                    return true;
                } else if (!enable && !isALREADY_SET) {
                    Logger3.printError(StringDecoder.decode(173641885, 1917822944, -1288312741, new byte[]{}, false));
                    this.writeSucceeded = true;
                    return true;
                } else {
                    // The write uses the platform's standard enable or disable notification value
                    // through GattCompat. A request the stack refuses returns false without
                    // touching writeSucceeded.
                    if (enable) {
                        if (GattCompat.writeDescriptor(gatt, descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                            enableResult = true;
                        } else {
                            enableResult = false;
                        }
                    } else if (GattCompat.writeDescriptor(gatt, descriptor, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)) {
                        enableResult = true;
                    } else {
                        enableResult = false;
                    }
                    if (!enableResult) {
                        return false;
                    }
                    // Wait for onDescriptorWrite to report the result.
                    synchronized (this.descriptorLock) {
                        Logger3.warnIf(this.warnEnabled, StringDecoder.decode(635854981, -287894319, -1395846754,
                                -1144409626, new byte[]{}, false));
                        try {
                            // writeSucceeded is cleared inside the lock, before waiting, so only
                            // onDescriptorWrite can set it during the wait. If the wait times out
                            // after 30000 ms, the cleared value is what gets returned.
                            this.writeSucceeded = false;
                            this.descriptorLock.wait(30000L);
                        } catch (InterruptedException e) {
                            Logger3.printError(StringDecoder.decode(1352280491, new byte[]{}, 439517439, -875589130,
                                    -1741576264, false) + e.toString());
                        }
                    }
                }
                // Reached after the wait, or after the interrupt handler logs. In both cases the
                // result is whatever onDescriptorWrite last stored.
                return this.writeSucceeded;
            }
            return false;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable from the reflective calls without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Shared by every reflective call in this class. The throwable leaves unchanged and
        // unwrapped, so callers can see checked exceptions that the methods do not declare.
        throw (T) thrown;
    }
}
