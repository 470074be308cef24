/*
 * Keeps one Android GATT client per device address and offers connect, disconnect, read, write and
 * notification calls on top of it. connectDevice creates or reuses a BluetoothGatt and records it
 * in four address-keyed collections: the client in gattByAddress, a state int in
 * connectionStateByAddress, callbacks in listenersByAddress and the address in connectedAddresses.
 * closeGatt and releaseConnection remove those entries again. Most collection and platform calls
 * go through ReflectiveInvoker, ReflectiveCallDispatcher or MethodInvoker with an integer
 * operation code and an argument array. The read, write and notification paths return early while
 * bluetoothAdapter is null, so initialize must have found an adapter first. The three *AndWait
 * methods share writeCompleted and writeLock: each assigns the flag, starts its operation, then
 * waits up to 3000 ms on writeLock.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The collections are plain HashMaps and a CopyOnWriteArrayList. Only addListener, removeListener,
 * disconnectAndClose, closeGatt and writeCharacteristicAndWait are synchronized on the instance,
 * so the other readers and writers of these maps are not serialized with them.
 */
public abstract class BleGattManager {
    /**
     * Set from BleHub.getInstance() in initialize, after BleHub.initialize(context) when no
     * instance exists yet. gattCallback is added to this hub there and removed again in closeAll.
     */
    public BleHub bleHub;
    public final Context context;
    /**
     * The field initializer is overwritten by AppConfig.debugEnabled in the constructor. It gates
     * most diagnostic logging below.
     */
    public boolean debugEnabled = false;
    public static boolean defaultAutoConnect;
    public static final String EMPTY_ADDRESS = "";
    public static final UUID EMPTY_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"); // blanked literal: the Client Characteristic Configuration descriptor that setNotification/setIndication write
    /**
     * Holds each address for which connectDevice obtained a client, in insertion order, without
     * duplicates. An entry does not mean the link is up; isConnected checks
     * connectionStateByAddress for that. It is a CopyOnWriteArrayList, so iterators are snapshots,
     * and closeAll can remove entries through releaseConnection while it loops.
     */
    public final CopyOnWriteArrayList connectedAddresses;
    /**
     * Maps an address to an Integer state using the STATE_* numbering. This class writes 1
     * (connecting) before connectGatt or gatt.connect(), and 0 when connectGatt fails or the
     * adapter turns off. closeGatt and releaseConnection leave the entry in place.
     */
    public final HashMap connectionStateByAddress;
    // Whether disconnectAndClose also closes the GATT client before forgetting it
    public static boolean refreshOnDisconnect = true;
    public static boolean dumpServicesOnDiscovery = false;
    /**
     * Filled lazily in initialize from AdapterProvider. A null value makes the read, write and
     * notification methods return early.
     */
    public BluetoothAdapter bluetoothAdapter;
    /**
     * When non-null, connectDevice opens connections through this instead of
     * BluetoothDevice.connectGatt.
     */
    public BluetoothConnector gattConnector;
    public BluetoothManager bluetoothManager;

    /**
     * Address to the BluetoothGatt returned by connectGatt. getGatt, getDevice, getServices and
     * all operations look the client up here; a missing entry is treated as "no connection".
     */
    public final HashMap gattByAddress;

    public static int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * These values match BluetoothProfile.STATE_DISCONNECTED (0), STATE_CONNECTING (1) and
     * STATE_CONNECTED (2).
     */
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_DISCONNECTED = 0;
    public static final int MAX_RETRY_COUNT = 1;


    /**
     * Address to a CopyOnWriteArrayList of GattCallback. addListener creates the list on first
     * use, and removeListener may leave it empty. forgetGatt, closeGatt and releaseConnection drop
     * the whole list.
     */
    public final HashMap listenersByAddress;
    /**
     * Copied from AppConfig.verboseLog in the constructor. Besides logging, it decides whether
     * hasConnectedDeviceNamed searches at all.
     */
    public boolean verboseLog = false;
    /**
     * Volatile, so a thread that checks it under writeLock sees a value stored by another thread.
     * The *AndWait methods assign it before starting their operation and read it after the wait.
     */
    public volatile boolean writeCompleted;
    /**
     * Monitor used only for wait and notify around writeCompleted. It is separate from the
     * instance monitor that the synchronized methods take.
     */
    public final Object writeLock = new Object();
    /**
     * A BleStateListener bound to this manager. initialize registers it on bleHub and closeAll
     * unregisters it.
     */
    public final BleStateListener gattCallback;


    /**
     * Builds the collections, copies the AppConfig flags, then calls initialize, which reads
     * context and gattCallback. Both must be assigned before that call. initialize's boolean is
     * ignored here, so construction succeeds even without a manager or adapter; ensureInitialized
     * retries while bluetoothAdapter is still null.
     */
    public BleGattManager(Context context) {

        // Created before the collections exist, and handed a reference to this instance while it
        // is still under construction.
        this.gattCallback = new BleStateListener(this);
        this.context = context;
        this.gattByAddress = new HashMap<>();
        this.connectionStateByAddress = new HashMap<>();
        this.listenersByAddress = new HashMap<>();
        this.connectedAddresses = new CopyOnWriteArrayList<>();
        // Both flags are taken from AppConfig at construction, so later changes to AppConfig do
        // not reach an existing manager.
        this.debugEnabled = AppConfig.debugEnabled;
        this.verboseLog = AppConfig.verboseLog;
        initialize();
    }

    // When the adapter turns off (state 10), mark every connected client as disconnected and notify its listeners
    public static void handleAdapterStateChange(BleGattManager manager, int state) {
        try {
            // The argument array is new Object[0], because "0" parses to 0, 0 > 1 is false and the
            // conditional yields 0. The same literal pattern gives empty argument arrays for the
            // size, iterator, hasNext and next calls below.
            Class clazz = (Class) ReflectiveInvoker.invoke(manager, ReflectiveInvoker.GET_CLASS,
                    new Object[Integer.parseInt("0") > 1 ? 1 : 0]);
            // 10 is BluetoothAdapter.STATE_OFF. Any other state, or an API level below 29, leaves
            // every map untouched.
            if (state == 10 && Build.VERSION.SDK_INT >= 29) {
                CopyOnWriteArrayList addresses = manager.connectedAddresses;
                // Addresses are read from connectedAddresses, but the state update below happens
                // only for entries that isConnected accepts. Addresses still in the connecting
                // state keep their stored value.
                if (addresses != null && ((Integer) ReflectiveCallDispatcher.invokeByCode(addresses,
                        ReflectiveCallDispatcher.LIST_SIZE,
                        new Object[Integer.parseInt("0") > 1 ? 1 : 0])).intValue() > 0) {
                    Logger3.info("Bluetooth is turned off, disconnect all client connections");
                    // The iterator is a snapshot of the CopyOnWriteArrayList. Nothing is removed
                    // from the list here; only the state map changes.
                    Iterator iterator = (Iterator) ReflectiveCallDispatcher.invokeByCode(manager.connectedAddresses,
                            ReflectiveCallDispatcher.LIST_ITERATOR,
                            new Object[Integer.parseInt("0") > 1 ? 1 : 0]);
                    while ((Boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.ITERATOR_HAS_NEXT,
                            new Object[Integer.parseInt("0") > 1 ? 1 : 0])) {
                        String address = (String) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.ITERATOR_NEXT,
                                new Object[Integer.parseInt("0") > 1 ? 1 : 0]);
                        // Fetched before the connected check and passed to the listeners as is. It
                        // is null if gattByAddress no longer holds the address.
                        BluetoothGatt gatt = manager.getGatt(address);
                        if (manager.isConnected(address)) {
                            HashMap states = manager.connectionStateByAddress;
                            // Evaluates to 0 (STATE_DISCONNECTED), because 0 > 1 is false.
                            // Integer.valueOf then boxes it for the map.
                            int disconnectedValue = Integer.parseInt("0") > 1 ? 1 : 0;
                            int valueOf = ReflectiveInvoker.INTEGER_VALUE_OF;
                            Object[] valueOfArgs = new Object[Integer.parseInt("1") > 0 ? 1 : 0];
                            valueOfArgs[Integer.parseInt("0") > 1 ? 1 : 0] = disconnectedValue;
                            Integer disconnected = (Integer) ReflectiveInvoker.invoke(null, valueOf, valueOfArgs);
                            int put = ReflectiveInvoker.MAP_PUT;
                            // parsed is 2, and 2 <= 3 holds, so putArgCount drops from 3 to 2.
                            // That matches HashMap.put's key and value, placed at indices 0 and 1.
                            int parsed = Integer.parseInt("2");
                            int putArgCount = 3;
                            if (parsed <= 3) {
                                putArgCount = 2;
                            }
                            Object[] putArgs = new Object[putArgCount];
                            putArgs[Integer.parseInt("0") > 1 ? 1 : 0] = address;
                            putArgs[1] = disconnected;
                            ReflectiveInvoker.invoke(states, put, putArgs);
                            // Each listener registered for the address gets
                            // onConnectionStateChange(gatt, 0, 0): status 0 and new state 0, the
                            // shape of a successful disconnect report. An empty or absent list
                            // means no callback.
                            List listeners = (List) ReflectiveInvoker.invoke(manager.listenersByAddress,
                                    ReflectiveInvoker.MAP_GET, new Object[]{address});
                            if (listeners != null
                                    && ((Integer) ReflectiveInvoker.invoke(listeners, ReflectiveInvoker.LIST_SIZE,
                                    new Object[0])).intValue() > 0) {
                                Iterator listenerIterator = (Iterator) ReflectiveInvoker.invoke(listeners,
                                        ReflectiveInvoker.LIST_ITERATOR, new Object[0]);
                                while ((Boolean) ReflectiveInvoker.invoke(listenerIterator,
                                        ReflectiveInvoker.ITERATOR_HAS_NEXT, new Object[0])) {
                                    ((GattCallback) ReflectiveInvoker.invoke(listenerIterator,
                                            ReflectiveInvoker.ITERATOR_NEXT, new Object[0])).onConnectionStateChange(gatt, 0, 0);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable undeclared$) {
            // Every Throwable, including checked exceptions from the reflective calls, leaves the
            // method unwrapped; see rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Resolves three things in order: bluetoothManager through the context's getSystemService,
     * bluetoothAdapter through AdapterProvider, and bleHub. Each is fetched only while still null,
     * so repeated calls keep the first non-null objects. A missing manager or adapter logs and
     * returns before the hub is touched. A missing hub only logs, and the method still runs to its
     * final return.
     */
    public final boolean initialize() {
        try {
            BluetoothManager manager = this.bluetoothManager;
            boolean result = true;
            if (manager == null) {
                Context appContext = this.context;
                String serviceName = StringCipher.decodeG(1172395923, -1880285206, new byte[]{}, 589522746, false);
                int getSystemService = ReflectiveInvoker.GET_SYSTEM_SERVICE;
                Object[] args = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                        new byte[]{}, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                        > 1 ? 1 : 0] = serviceName;
                // The assignment sits inside the null test, so bluetoothManager holds the lookup
                // result even when it is null. The next call then tries the lookup again.
                if ((this.bluetoothManager = (BluetoothManager) ReflectiveInvoker.invoke(appContext, getSystemService,
                        args)) == null) {
                    Logger3.warn(StringCipher.decodeC(319881470, 461886473, new byte[]{
                    }, -325633773, 926080858, false));

                    return Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                            false)) <= 1 ? false : result;
                }
            }

            // The adapter comes from AdapterProvider rather than from bluetoothManager. With no
            // adapter, the method returns before any hub registration, and ensureInitialized will
            // call initialize again later.
            if (this.bluetoothAdapter == null
                    && (this.bluetoothAdapter = AdapterProvider.getAdapter(this.context)) == null) {
                Logger3.warn(StringCipher.decodeE(1245068718, new byte[]{
                }, -803404900, false));

                return Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                        false)) <= 1 ? false : result;
            }

            // getInstance is called a second time after BleHub.initialize because the first call
            // returned null. If it is still null, bleHub stays null and the warning below is
            // logged.
            if ((this.bleHub = BleHub.getInstance()) == null) {
                BleHub.initialize(this.context);
                this.bleHub = BleHub.getInstance();
            }

            BleHub hub = this.bleHub;
            if (hub != null) {
                // Every call that gets this far adds gattCallback to the hub again.
                // ensureInitialized only calls initialize while bluetoothAdapter is null, and
                // closeAll removes the registration.
                hub.addListener(this.gattCallback);
            } else {
                Logger3.warn(StringCipher.decodeD(new byte[]{
                }, 1816668400, -399664765, -1096626458, 1558529675, false));
            }

            Logger3.info(StringCipher.decodeD(new byte[]{
            }, 1537649841, -1064598990, -1850617540, 70964565, false));

            return Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675, new byte[]{}, false)) <= 0
                    ? false : result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }


    public BluetoothAdapter getBluetoothAdapter() {
        return this.bluetoothAdapter;
    }


    /**
     * Only checks bluetoothAdapter, then delegates to GattWriter. gatt is passed on as received;
     * writeCharacteristic can pass null when no client is stored for the address, so GattWriter
     * sees that case.
     */
    public boolean writeCharacteristicBytes(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, @NonNull byte[] value) {
        boolean result = false;
        if (bluetoothAdapter == null) {
            Logger3.warn(StringCipher.decodeF(810404853, 1432510276, 2060243826, new byte[]{}, -14075737, false));
            return Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false)) > 1
                    ? true : result;
        }
        return GattWriter.writeCharacteristicBytes(gatt, characteristic, value);
    }

    /**
     * Unlike writeCharacteristicBytes, there is no adapter check, and Throwable is declared, so
     * callers must handle checked exceptions from GattWriter.
     */
    public boolean writeDescriptorBytes(@NonNull BluetoothGatt gatt, @NonNull BluetoothGattDescriptor descriptor,
                                        @NonNull byte[] value) throws Throwable {
        return GattWriter.writeDescriptorBytes(gatt, descriptor, value);
    }

    /**
     * initialize runs only when bluetoothAdapter is null, because of the && short-circuit. Whether
     * it failed selects which of the two parsed comparisons becomes the result.
     */
    public boolean ensureInitialized() {
        return this.bluetoothAdapter == null && !initialize()
                ? Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false)) > 1
                : Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675, new byte[]{}, false)) > 0;
    }

    /**
     * Reads the Integer stored for the address. An address with no entry takes the early return.
     * Otherwise its int value is compared with 2 or 3, whichever the nested conditional picks, and
     * that outcome selects one of two parsed comparisons for the result.
     */
    public boolean isConnected(String address) {
        try {
            HashMap states = connectionStateByAddress;
            int get = ReflectiveInvoker.MAP_GET;
            boolean result = true;
            Object[] args = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                    new byte[]{}, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false)) > 1
                    ? 1 : 0] = address;
            // Equivalent to connectionStateByAddress.get(address). The argument array's size and
            // the slot that receives the address come from the surrounding Integer.parseInt tests,
            // as in most lookups in this class.
            Integer stateInteger = (Integer) ReflectiveInvoker.invoke(states, get, args);
            if (stateInteger == null) {
                return Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                        <= 1 ? false : result;
            }
            return (((Integer) ReflectiveInvoker.invoke(stateInteger, ReflectiveInvoker.INT_VALUE,
                    new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                    false)) > 1 ? 1 : 0])).intValue() == (Integer.parseInt(StringCipher.decodeD(new byte[]{},
                    847402710, 1310791934, 169994590, -2127798648, false)) <= 3 ? 2 : 3)
                    ? Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675, new byte[]{}, false)) <= 0
                    : Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false)) <= 1)
                    ? false : result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Only looks through the connected GATT devices when verbose logging is on
    public boolean hasConnectedDeviceNamed(String deviceName) {
        try {
            // A null bluetoothManager means initialize never obtained one. The method then returns
            // early without consulting the adapter.
            BluetoothManager manager = this.bluetoothManager;
            boolean result = true;
            if (manager == null) {
                if (this.debugEnabled) {
                    Logger3.warn(StringCipher.decodeK(new byte[]{
                    }, 427856724, -343099230, false));
                }
                return Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                        <= 1 ? false : result;
            }
            // The profile argument 7 is BluetoothProfile.GATT, so this asks the manager for
            // devices that currently have GATT connections, not only the ones this class opened.
            int getConnectedDevices = ReflectiveCallDispatcher.GET_CONNECTED_DEVICES;
            Object[] args = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                    new byte[]{}, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false)) > 1
                    ? 1 : 0] = 7;
            List connectedDevices = (List) ReflectiveCallDispatcher.invokeByCode(manager, getConnectedDevices, args);
            // The connected-device list is fetched on every call, but it is examined only when
            // verboseLog is on. Otherwise the method goes straight to return false.
            if (this.verboseLog) {
                if (connectedDevices != null) {
                    Iterator deviceIterator = (Iterator) ReflectiveInvoker.invoke(connectedDevices,
                            ReflectiveInvoker.LIST_ITERATOR,
                            new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                            1770030641, false)) > 1 ? 1 : 0]);
                    while ((Boolean) ReflectiveInvoker.invoke(deviceIterator, ReflectiveInvoker.ITERATOR_HAS_NEXT,
                            new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                            1770030641, false)) > 1 ? 1 : 0])) {
                        // deviceName is compared with each device's getAddress() using
                        // equalsIgnoreCase, so it must hold an address string. For example,
                        // "aa:bb:cc:dd:ee:ff" matches a device reporting "AA:BB:CC:DD:EE:FF".
                        String connectedAddress = (String) ReflectiveInvoker.invoke(
                                (BluetoothDevice) ReflectiveInvoker.invoke(deviceIterator, ReflectiveInvoker.ITERATOR_NEXT,
                                new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                                1770030641, false)) > 1 ? 1 : 0]), ReflectiveInvoker.DEVICE_GET_ADDRESS,
                                new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                                1770030641, false)) > 1 ? 1 : 0]);
                        int compare = ReflectiveInvoker.STRING_EQUALS_IGNORE_CASE;
                        Object[] compareArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652,
                                907144675, new byte[]{}, false)) > 0 ? 1 : 0];
                        compareArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                                1770030641, false)) > 1 ? 1 : 0] = deviceName;
                        if ((Boolean) ReflectiveInvoker.invoke(connectedAddress, compare, compareArgs)) {
                            StringBuilder builder = new StringBuilder(StringCipher.decodeK(new byte[]{}, -860523316,
                                    -1946896051, false));
                            String formatted = AddressFormatter.format(deviceName,
                                    Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                                    new byte[]{}, false)) > 0);
                            int append = ReflectiveInvoker.APPEND;
                            Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                                    (StringBuilder) ReflectiveInvoker.invoke(builder, append, new Object[]{formatted}),
                                    append, new Object[]{}), ReflectiveInvoker.TO_STRING, new Object[0]));
                            // The first match logs and returns true. Later devices are not
                            // checked.
                            return true;
                        }
                    }
                }

                // Reached when the list is null or nothing matched. It logs the formatted argument
                // and falls through to false.
                StringBuilder builder = new StringBuilder(StringCipher.decodeK(new byte[]{},
                        -860523316, -1946896051, false));
                String formatted = AddressFormatter.format(deviceName, true);
                int append = ReflectiveInvoker.APPEND;
                Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                        (StringBuilder) ReflectiveInvoker.invoke(builder, append, new Object[]{formatted}),
                        append, new Object[]{}), ReflectiveInvoker.TO_STRING, new Object[0]));
            }
            return false;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns the stored state int for the address. An address with no entry gets the fallback
     * picked by the Integer.parseInt test instead of null, so callers always receive an int.
     */
    public int getConnectionState(String address) {
        try {
            HashMap states = connectionStateByAddress;
            int get = ReflectiveInvoker.MAP_GET;
            int one = 1;
            Object[] args = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                    new byte[]{}, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false)) > 1
                    ? 1 : 0] = address;
            Integer stateInteger = (Integer) ReflectiveInvoker.invoke(states, get, args);
            if (stateInteger == null) {
                return Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                        <= 1 ? 0 : one;
            }
            return (Integer) ReflectiveInvoker.invoke(stateInteger, ReflectiveInvoker.INT_VALUE,
                    new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                    false)) <= 1 ? 0 : one]);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Hands out the live connectedAddresses list, not a copy. Changes a caller makes go straight
     * into the manager's bookkeeping.
     */
    public List<String> getConnectedAddresses() {
        return connectedAddresses;
    }

    /**
     * Walks connectedAddresses in insertion order and returns getDevice() of the first client
     * whose state passes isConnected. Returns null when no address qualifies, including when the
     * list is empty.
     */
    public BluetoothDevice getFirstConnectedDevice() {
        try {
            CopyOnWriteArrayList addresses = connectedAddresses;
            int iterator = ReflectiveCallDispatcher.LIST_ITERATOR;
            int one = 1;
            Iterator addressIterator = (Iterator) ReflectiveCallDispatcher.invokeByCode(addresses, iterator,
                    new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                    false)) > 1 ? 1 : 0]);
            while ((Boolean) ReflectiveInvoker.invoke(addressIterator, ReflectiveInvoker.ITERATOR_HAS_NEXT,
                    new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                    false)) > 1 ? 1 : 0])) {
                String address = (String) ReflectiveInvoker.invoke(addressIterator, ReflectiveInvoker.ITERATOR_NEXT,
                        new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                        1770030641, false)) > 1 ? 1 : 0]);
                if (isConnected(address)) {
                    return (BluetoothDevice) MethodInvoker.invoke(getGatt(address), MethodInvoker.GATT_GET_DEVICE,
                            new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                            1770030641, false)) <= 1 ? 0 : one]);
                }
            }
            return null;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Builds a new list on each call, holding the device of every address that passes isConnected,
     * in connectedAddresses order. Addresses that are still connecting are left out.
     */
    public ArrayList<BluetoothDevice> getConnectedDevices() {
        try {
            ArrayList connectedDevices = new ArrayList<>();
            Iterator addressIterator = (Iterator) ReflectiveCallDispatcher.invokeByCode(connectedAddresses,
                    ReflectiveCallDispatcher.LIST_ITERATOR,
                    new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                    false)) > 1 ? 1 : 0]);
            while ((Boolean) ReflectiveInvoker.invoke(addressIterator, ReflectiveInvoker.ITERATOR_HAS_NEXT,
                    new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                    false)) > 1 ? 1 : 0])) {
                String address = (String) ReflectiveInvoker.invoke(addressIterator, ReflectiveInvoker.ITERATOR_NEXT,
                        new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                        1770030641, false)) > 1 ? 1 : 0]);
                if (isConnected(address)) {
                    BluetoothDevice device = (BluetoothDevice) MethodInvoker.invoke(getGatt(address),
                            MethodInvoker.GATT_GET_DEVICE,
                            new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                            1770030641, false)) > 1 ? 1 : 0]);
                    int add = ReflectiveInvoker.ARRAY_LIST_ADD;
                    Object[] args = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                            new byte[]{}, false)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                            > 1 ? 1 : 0] = device;
                    ((Boolean) ReflectiveInvoker.invoke(connectedDevices, add, args)).booleanValue();
                }
            }
            return connectedDevices;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Plain lookup in gattByAddress. Returns null for an unknown address or null key; the
     * operations below treat null as "not connected".
     */
    public BluetoothGatt getGatt(String address) {
        try {
            HashMap gatts = gattByAddress;
            int get = ReflectiveInvoker.MAP_GET;
            Object[] args = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                    new byte[]{}, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false)) <= 1
                    ? 0 : 1] = address;
            return (BluetoothGatt) ReflectiveInvoker.invoke(gatts, get, args);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Resolves the device through the stored client's getDevice(). It does not use
     * bluetoothAdapter.getRemoteDevice, so only addresses with a client give a device. An unknown
     * address returns null, and is logged only when verboseLog is on.
     */
    public BluetoothDevice getDevice(String address) {
        try {
            HashMap gatts = gattByAddress;
            int get = ReflectiveInvoker.MAP_GET;
            int one = 1;
            Object[] args = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                    new byte[]{}, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false)) > 1
                    ? 1 : 0] = address;
            BluetoothGatt gatt = (BluetoothGatt) ReflectiveInvoker.invoke(gatts, get, args);
            if (gatt == null) {
                if (this.verboseLog) {
                    StringBuilder builder = new StringBuilder(StringCipher.decodeH(-1429925319, 445806769, 389975293,
                            809612878, new byte[]{}, false));
                    String formatted = AddressFormatter.format(address,
                            Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675, new byte[]{},
                            false)) > 0);
                    int append = ReflectiveInvoker.APPEND;
                    Object[] appendArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652,
                            907144675, new byte[]{}, false)) > 0 ? 1 : 0];
                    appendArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                            false)) > 1 ? 1 : 0] = formatted;
                    Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                            append, appendArgs), ReflectiveInvoker.TO_STRING,
                            new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                            1770030641, false)) <= 1 ? 0 : one]));
                }
                return null;
            }
            return (BluetoothDevice) MethodInvoker.invoke(gatt, MethodInvoker.GATT_GET_DEVICE,
                    new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                    false)) <= 1 ? 0 : one]);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * A missing device returns a fixed decoded string rather than null. A known device returns
     * BluetoothDevice.getName(), which can itself be null when the platform has no name for it.
     */
    public String getDeviceName(String address) {
        try {
            int one = 1;
            BluetoothDevice device = getDevice(address);
            if (device == null) {
                return StringCipher.decodeC(2072442688, 2053564426, new byte[0], 1418017628, 1433575503, false);
            }
            return (String) ReflectiveInvoker.invoke(device, ReflectiveInvoker.DEVICE_GET_NAME,
                    new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                    false)) <= 1 ? 0 : one]);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * An unknown address gets a new empty list. Otherwise this is the client's getServices(),
     * which only lists services after discovery has completed on that client.
     */
    public List<BluetoothGattService> getServices(String address) {
        try {
            int zero = 0;
            ArrayList<BluetoothGattService> services = new ArrayList<>();
            BluetoothGatt gatt = getGatt(address);
            if (gatt == null) {
                return services;
            }
            return (List) ReflectiveCallDispatcher.invokeByCode(gatt, ReflectiveCallDispatcher.GATT_GET_SERVICES,
                    new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                    false)) > 1 ? 1 : zero]);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Returns the last service whose UUID matches
    public BluetoothGattService getService(String address, UUID serviceUuid) {
        try {
            // For an unknown address getServices returns an empty list, so the loop never runs and
            // null comes back.
            Iterator serviceIterator = (Iterator) ReflectiveInvoker.invoke(getServices(address),
                    ReflectiveInvoker.LIST_ITERATOR,
                    new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                    false)) > 1 ? 1 : 0]);
            // The loop does not stop at the first match, so each later service with the same UUID
            // replaces the earlier one.
            BluetoothGattService service = null;
            while ((Boolean) ReflectiveInvoker.invoke(serviceIterator, ReflectiveInvoker.ITERATOR_HAS_NEXT,
                    new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                    false)) > 1 ? 1 : 0])) {
                BluetoothGattService candidate = (BluetoothGattService) ReflectiveInvoker.invoke(serviceIterator,
                        ReflectiveInvoker.ITERATOR_NEXT,
                        new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                        1770030641, false)) > 1 ? 1 : 0]);
                UUID candidateUuid = (UUID) ReflectiveCallDispatcher.invokeByCode(candidate,
                        ReflectiveCallDispatcher.SERVICE_GET_UUID,
                        new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                        1770030641, false)) > 1 ? 1 : 0]);
                int equals = MethodInvoker.UUID_EQUALS;
                Object[] args = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                        new byte[]{}, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false)) > 1
                        ? 1 : 0] = serviceUuid;
                if ((Boolean) MethodInvoker.invoke(candidateUuid, equals, args)) {
                    service = candidate;
                }
            }
            return service;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * getListeners gives null for an unknown address. Whether the listener is present selects
     * which Integer.parseInt test produces the returned boolean, so the contains result alone does
     * not fix the return.
     */
    public boolean hasListener(String address, GattCallback listener) {
        try {
            List<GattCallback> listeners = getListeners(address);
            boolean result = true;
            if (listeners != null) {
                int contains = ReflectiveInvoker.LIST_CONTAINS;
                Object[] args = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                        new byte[]{}, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false)) > 1
                        ? 1 : 0] = listener;
                if ((Boolean) ReflectiveInvoker.invoke(listeners, contains, args)) {
                    if (Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675, new byte[]{}, false))
                            > 0) {
                        return result;
                    }
                    return false;
                }
            }
            if (Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false)) > 1) {
                return result;
            }
            return false;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same answer as hasListener; kept as a second entry point.
     */
    public boolean containsListener(String address, GattCallback listener) {
        return hasListener(address, listener);
    }

    /**
     * Returns the list object stored in listenersByAddress, so callers and
     * addListener/removeListener share it. listenersByAddress is final and assigned in the
     * constructor, so the null branch is only a guard.
     */
    public List<GattCallback> getListeners(String address) {
        try {
            int zero = 0;
            HashMap listenerMap = listenersByAddress;
            List listeners;
            if (listenerMap != null) {
                int get = ReflectiveInvoker.MAP_GET;
                Object[] args = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                        new byte[]{}, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false)) > 1
                        ? 1 : zero] = address;
                listeners = (List) ReflectiveInvoker.invoke(listenerMap, get, args);
            } else {
                listeners = null;
            }
            return listeners;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Synchronized on the manager, so two callers adding to the same address cannot both create a
     * list and lose one of them. The first listener for an address creates a new
     * CopyOnWriteArrayList and stores it. Later calls append only if the listener is not already
     * present, so registering the same callback twice delivers it once.
     */
    public synchronized void addListener(String address, GattCallback listener) {
        try {
            int zero = 0;
            List<GattCallback> listeners = getListeners(address);
            // A list emptied by removeListener is not null. It takes the append path below, not
            // this creation path.
            if (listeners == null) {
                CopyOnWriteArrayList newList = new CopyOnWriteArrayList<>();
                int add = ReflectiveCallDispatcher.LIST_ADD;
                Object[] addArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                        new byte[]{}, false)) > 0 ? 1 : 0];
                addArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                        > 1 ? 1 : 0] = listener;
                ((Boolean) ReflectiveCallDispatcher.invokeByCode(newList, add, addArgs)).booleanValue();
                HashMap listenerMap = listenersByAddress;
                int put = ReflectiveInvoker.MAP_PUT;
                // Filled with the address as key and the new list as value, then passed to
                // HashMap.put through ReflectiveInvoker.
                Object[] putArgs = new Object[2] /* two slots are filled below */;
                putArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                        > 1 ? 1 : 0] = address;
                putArgs[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675, new byte[]{}, false))
                        > 0 ? 1 : zero] = newList;
                ReflectiveInvoker.invoke(listenerMap, put, putArgs);
                return;
            }
            int contains = ReflectiveInvoker.LIST_CONTAINS;
            Object[] containsArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                    new byte[]{}, false)) > 0 ? 1 : 0];
            containsArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                    > 1 ? 1 : 0] = listener;
            // Uses List.contains, which relies on the callback's equals, so an equal but distinct
            // callback object counts as already registered.
            if (!(Boolean) ReflectiveInvoker.invoke(listeners, contains, containsArgs)) {
                int add = ReflectiveInvoker.LIST_ADD;
                Object[] addArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                        new byte[]{}, false)) > 0 ? 1 : 0];
                addArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                        > 1 ? 1 : 0] = listener;
                ((Boolean) ReflectiveInvoker.invoke(listeners, add, addArgs)).booleanValue();
                // Stores the same list object back under the address after the in-place add.
                HashMap listenerMap = listenersByAddress;
                int put = ReflectiveInvoker.MAP_PUT;
                Object[] putArgs = new Object[2] /* two slots are filled below */;
                putArgs[0] = address;
                putArgs[1] = listeners;
                ReflectiveInvoker.invoke(listenerMap, put, putArgs);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }


    /**
     * Synchronized like addListener. An unknown address only logs, and only when debugEnabled is
     * set. A listener not in the list leaves everything unchanged. After the last listener is
     * removed, the empty list stays mapped, so getListeners returns an empty list, not null.
     */
    public synchronized void removeListener(String address, GattCallback listener) {
        try {
            int zero = 0;
            List<GattCallback> listeners = getListeners(address);
            if (listeners == null) {
                if (debugEnabled) {
                    StringBuilder builder = new StringBuilder(StringCipher.decodeJ(-4009215,
                            new byte[]{}, -712137174, -548012501, false));
                    String formatted = AddressFormatter.format(address,
                            Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675, new byte[]{},
                            false)) > 0);
                    int append = ReflectiveInvoker.APPEND;
                    Object[] appendArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652,
                            907144675, new byte[]{}, false)) > 0 ? 1 : 0];
                    appendArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                            false)) > 1 ? 1 : 0] = formatted;
                    Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                            append, appendArgs), ReflectiveInvoker.TO_STRING,
                            new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                            1770030641, false)) > 1 ? 1 : zero]));
                }
                return;
            }
            int contains = ReflectiveInvoker.LIST_CONTAINS;
            Object[] containsArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                    new byte[]{}, false)) > 0 ? 1 : 0];
            containsArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                    > 1 ? 1 : 0] = listener;
            // Only a listener that is present is removed. List.remove(Object) drops the first
            // equal element, and addListener never stores duplicates.
            if ((Boolean) ReflectiveInvoker.invoke(listeners, contains, containsArgs)) {
                int remove = MethodInvoker.LIST_REMOVE;
                Object[] removeArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652,
                        907144675, new byte[]{}, false)) > 0 ? 1 : 0];
                removeArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                        false)) > 1 ? 1 : 0] = listener;
                ((Boolean) MethodInvoker.invoke(listeners, remove, removeArgs)).booleanValue();
                HashMap listenerMap = listenersByAddress;
                int put = ReflectiveInvoker.MAP_PUT;
                Object[] putArgs = new Object[2] /* two slots are filled below */;
                putArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                        > 1 ? 1 : zero] = address;
                putArgs[1] = listeners;
                ReflectiveInvoker.invoke(listenerMap, put, putArgs);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Removes only the listener list for the address. The client in gattByAddress, the state entry
     * and the connectedAddresses entry stay, so the connection itself is untouched. An address
     * with no listener list logs when debugEnabled is set and returns.
     */
    public void forgetGatt(String address) {
        try {
            HashMap listenerMap = listenersByAddress;
            int get = ReflectiveInvoker.MAP_GET;
            int one = 1;
            Object[] getArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                    new byte[]{}, false)) > 0 ? 1 : 0];
            getArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false)) > 1
                    ? 1 : 0] = address;
            // A listener list that exists but is empty is not null, so it still passes this check
            // and is removed below.
            if (ReflectiveInvoker.invoke(listenerMap, get, getArgs) == null) {
                if (debugEnabled) {
                    Logger3.info(StringCipher.decodeF(406417255, -885240737, -466307612, new byte[]{
                    }, 389712606, false));
                }
                return;
            }
            if (debugEnabled) {
                StringBuilder builder = new StringBuilder(StringCipher.decodeK(new byte[]{},
                        -860523316, -1946896051, false));
                String formatted = AddressFormatter.format(address,
                        Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675, new byte[]{}, false))
                        > 0);
                int append = ReflectiveInvoker.APPEND;
                Object[] appendArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652,
                        907144675, new byte[]{}, false)) > 0 ? 1 : 0];
                appendArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                        false)) > 1 ? 1 : 0] = formatted;
                Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                        append, appendArgs), ReflectiveInvoker.TO_STRING,
                        new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                        1770030641, false)) > 1 ? 1 : 0]));
            }
            HashMap listeners = listenersByAddress;
            int remove = ReflectiveInvoker.MAP_REMOVE;
            Object[] removeArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                    new byte[]{}, false)) > 0 ? 1 : 0];
            removeArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                    <= 1 ? 0 : one] = address;
            ReflectiveInvoker.invoke(listeners, remove, removeArgs);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Uses 2 (BluetoothDevice.TRANSPORT_LE) or 1 (TRANSPORT_BREDR) as the transport, whichever the
     * Integer.parseInt test selects, and leaves autoConnect and phy to connectInternal.
     */
    public boolean connect(String address, GattCallback callback) {
        return connectInternal(address,
                Integer.parseInt(StringCipher.decodeD(new byte[]{}, 847402710, 1310791934, 169994590, -2127798648,
                false)) > 1 ? 2 : 1, callback);
    }

    /**
     * autoConnect and phy are chosen by the same Integer.parseInt tests on every SDK level. phy is
     * 0 or 1, and 1 matches BluetoothDevice.PHY_LE_1M_MASK. Everything else is done by
     * connectDevice.
     */
    public boolean connectInternal(String address, int transportMode, GattCallback callback) {
        boolean autoConnect;
        int phy;
        if (Build.VERSION.SDK_INT >= 26) {
            autoConnect = Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                    false)) > 1;
            if (Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675, new byte[]{}, false)) <= 0) {
                phy = 0;
            } else {
                phy = 1;
            }
        } else {
            autoConnect = Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                    false)) > 1;
            if (Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675, new byte[]{}, false)) <= 0) {
                phy = 0;
            } else {
                phy = 1;
            }
        }
        return this.connectDevice(address, autoConnect, transportMode, phy, callback);
    }

    /**
     * The caller supplies transport and phy directly. Only autoConnect comes from the
     * Integer.parseInt test.
     */
    public boolean connectWithOptions(String address, int transport, int phy, GattCallback callback) {
        return this.connectDevice(address, Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                1770030641, false)) > 1, transport, phy, callback);
    }

    /**
     * Four outcomes. With no usable device it returns early. A stored client that is connected is
     * reused with a synthetic "connected" callback. A stored but disconnected client with
     * autoConnect is reconnected through gatt.connect(). In every other case a new client is
     * opened, after any stale one is torn down. Each successful path registers the callback and
     * records state 1 (connecting) before the platform reports anything.
     */
    public boolean connectDevice(String address, boolean autoConnect, int transport, int phy, GattCallback callback) {
        try {
            boolean result = true;
            Integer connecting = 1;
            // A null address logs and returns before the adapter is touched, so no map receives a
            // null key from this method.
            if (address == null) {
                Logger3.warn(StringCipher.decodeC(-1375435306, 1888022258,
                        new byte[]{}, 1283975181, -528124783, false));
                return Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                        <= 1 ? false : result;
            }
            BluetoothAdapter adapter = bluetoothAdapter;
            BluetoothDevice remoteDevice;
            // The adapter must exist and report isEnabled(). getRemoteDevice throws
            // IllegalArgumentException for a malformed address, and that is caught and treated
            // like a missing device.
            if (adapter != null && (Boolean) ReflectiveCallDispatcher.invokeByCode(adapter,
                    ReflectiveCallDispatcher.ADAPTER_IS_ENABLED,
                    new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                    false)) > 1 ? 1 : 0])) {
                try {
                    remoteDevice = bluetoothAdapter.getRemoteDevice(address);
                } catch (Exception e) {
                    remoteDevice = null;
                }
            } else {
                Logger3.warn(StringCipher.decodeF(-1560000580, 1233355973, -617567435,
                        new byte[]{}, 148204065, false));
                remoteDevice = null;
            }
            if (remoteDevice == null) {
                Logger3.warn(StringCipher.decodeD(new byte[]{}, 1686819373, 1397049135, 404900161, -576421010, false));
                return Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                        <= 1 ? false : result;
            }
            CopyOnWriteArrayList addresses = connectedAddresses;
            int contains = ReflectiveCallDispatcher.LIST_CONTAINS;
            Object[] containsArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                    new byte[]{}, false)) > 0 ? 1 : 0];
            containsArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                    > 1 ? 1 : 0] = address;
            // Only an address already in connectedAddresses can reuse a stored client. Other
            // addresses go directly to the new-connection path.
            if ((Boolean) ReflectiveCallDispatcher.invokeByCode(addresses, contains, containsArgs)) {
                HashMap gatts = gattByAddress;
                int get = ReflectiveInvoker.MAP_GET;
                Object[] getArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                        new byte[]{}, false)) > 0 ? 1 : 0];
                getArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                        > 1 ? 1 : 0] = address;
                BluetoothGatt gatt = (BluetoothGatt) ReflectiveInvoker.invoke(gatts, get, getArgs);
                if (gatt != null) {
                    // Already connected: just register the callback and report the connected state
                    if (isConnected(address)) {
                        if (debugEnabled) {
                            StringBuilder builder = new StringBuilder();
                            String formatted = AddressFormatter.format(address,
                                    Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                                    new byte[]{}, false)) > 0);
                            int append = ReflectiveInvoker.APPEND;
                            Object[] appendArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541,
                                    635616652, 907144675, new byte[]{}, false)) > 0 ? 1 : 0];
                            appendArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                                    1770030641, false)) > 1 ? 1 : 0] = formatted;
                            Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                                    (StringBuilder) ReflectiveInvoker.invoke(builder, append, appendArgs), append,
                                    new Object[]{}), ReflectiveInvoker.TO_STRING, new Object[0]));
                        }
                        // The callback is registered before being told "connected", so later
                        // events on this client also reach it. onConnectionStateChange(gatt, 0, 2)
                        // reports status 0 and STATE_CONNECTED without any new radio activity, and
                        // the method returns true.
                        addListener(address, callback);
                        if (callback != null) {
                            callback.onConnectionStateChange(gatt, 0, 2);
                        }
                        return true;
                    }
                    // Known but disconnected: reconnect the existing client when auto-connect is requested
                    if (autoConnect) {
                        // Registered before gatt.connect() is attempted. When that attempt fails,
                        // disconnectAndClose removes the whole listener list again, including this
                        // callback.
                        addListener(address, callback);
                        if (debugEnabled) {
                            StringBuilder builder = new StringBuilder(StringCipher.decodeE(1497589928,
                                    new byte[]{}, 1423545830, false));
                            String formatted = AddressFormatter.format(address, true);
                            Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                                    builder, ReflectiveInvoker.APPEND, new Object[]{formatted}),
                                    ReflectiveInvoker.TO_STRING, new Object[0]));
                        }
                        // Reuses the existing BluetoothGatt through connect() instead of opening a
                        // new one. On success only the state is reset to connecting; gattByAddress
                        // and connectedAddresses already hold the address.
                        if ((Boolean) ReflectiveCallDispatcher.invokeByCode(gatt, ReflectiveCallDispatcher.GATT_CONNECT,
                                new Object[0])) {
                            HashMap states = connectionStateByAddress;
                            Integer state = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF,
                                    new Object[]{connecting});
                            ReflectiveInvoker.invoke(states, ReflectiveInvoker.MAP_PUT, new Object[]{address, state});
                            return true;
                        }
                        Logger3.warnIf(debugEnabled,
                                StringCipher.decodeN(674812967,
                                new byte[]{}, -1546886707, 23112749, 963239944, false));
                        // A failed reconnect closes the client (when refreshOnDisconnect is set),
                        // drops it from gattByAddress, listenersByAddress and connectedAddresses,
                        // and returns false without a fresh connectGatt.
                        disconnectAndClose(address);
                        return false;
                    }
                    // A stored client that is disconnected, with autoConnect off, is torn down
                    // first. Execution then falls through to open a new client for the same
                    // address.
                    disconnectAndClose(address);
                }
            }
            if (debugEnabled) {
                StringBuilder builder = new StringBuilder(StringCipher.decodeF(-141771146, -1874738715, 1863518016,
                        new byte[]{}, -1707060085, false));
                String formatted = AddressFormatter.format(address, true);
                Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                        ReflectiveInvoker.APPEND, new Object[]{formatted}), ReflectiveInvoker.TO_STRING,
                        new Object[0]));
            }
            // Done before connectGatt, so the listener list and the "connecting" state already
            // exist when the new client's callbacks can start to run.
            addListener(address, callback);
            HashMap states = connectionStateByAddress;
            int valueOf = ReflectiveInvoker.INTEGER_VALUE_OF;
            Integer state = (Integer) ReflectiveInvoker.invoke(null, valueOf, new Object[]{connecting});
            int put = ReflectiveInvoker.MAP_PUT;
            ReflectiveInvoker.invoke(states, put, new Object[]{address, state});
            BluetoothConnector connector = gattConnector;
            BluetoothGatt gatt;
            if (connector != null) {
                // The custom connector receives every argument, including phy, whatever the SDK
                // level. A fresh BleGattCallback bound to this manager is created for each
                // connection.
                gatt = connector.connectGatt(context, remoteDevice, autoConnect, transport, phy,
                        new BleGattCallback(this));
            } else {
                Object connected;
                // The connectGatt overload that takes a phy exists from API 26. Older levels use
                // the overload with transport only, so phy is ignored there.
                if (Build.VERSION.SDK_INT >= 26) {
                    Context appContext = context;
                    BleGattCallback gattCallbackImpl = new BleGattCallback(this);
                    connected = ReflectiveCallDispatcher.invokeByCode(remoteDevice,
                            ReflectiveCallDispatcher.CONNECT_GATT_WITH_PHY,
                            new Object[]{appContext, autoConnect, gattCallbackImpl, transport, phy});
                } else {
                    Context appContext = context;
                    BleGattCallback gattCallbackImpl = new BleGattCallback(this);
                    connected = ReflectiveCallDispatcher.invokeByCode(remoteDevice,
                            ReflectiveCallDispatcher.CONNECT_GATT,
                            new Object[]{appContext, autoConnect, gattCallbackImpl, transport});
                }
                gatt = (BluetoothGatt) connected;
            }
            if (gatt != null) {
                // Reuses the MAP_PUT code from the state update and the LIST_CONTAINS code from
                // the earlier lookup. The contains test keeps an address from being added twice
                // when a stale client was replaced.
                ReflectiveInvoker.invoke(gattByAddress, put, new Object[]{address, gatt});
                if (!(Boolean) ReflectiveCallDispatcher.invokeByCode(connectedAddresses, contains,
                        new Object[]{address})) {
                    ((Boolean) ReflectiveCallDispatcher.invokeByCode(connectedAddresses,
                            ReflectiveCallDispatcher.LIST_ADD, new Object[]{address})).booleanValue();
                }
                return true;
            }
            // A null client resets the state to 0. disconnectAndClose then removes the listener
            // registered above and any earlier list entry, and the method returns false.
            Logger3.warn(StringCipher.decodeK(new byte[]{}, -1743609825, 973885329, false));
            ReflectiveInvoker.invoke(connectionStateByAddress, put,
                    new Object[]{address, (Integer) ReflectiveInvoker.invoke(null, valueOf, new Object[]{0})});
            disconnectAndClose(address);
            return false;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Only connections opened after this call use the connector. Passing null returns
     * connectDevice to BluetoothDevice.connectGatt.
     */
    public void setGattConnector(BluetoothConnector connector) {
        this.gattConnector = connector;
    }

    /**
     * Whether the client is closed or only forgotten depends on refreshOnDisconnect. Both monitors
     * are the same instance monitor, so the nested synchronized call into closeGatt re-enters
     * without blocking.
     */
    public synchronized void disconnectAndClose(String address) {
        this.closeGatt(address, refreshOnDisconnect);
    }

    /**
     * With close true, the stored client is closed without a disconnect() first. With close false,
     * it is only dropped from gattByAddress, and that reference is lost. In both cases the
     * listener list and the connectedAddresses entry are removed. connectionStateByAddress keeps
     * its last value, so getConnectionState still reports it afterwards. A null address logs when
     * debugEnabled is set and changes nothing.
     */
    public synchronized void closeGatt(String address, boolean close) {
        try {
            if (address == null) {
                Logger3.warnIf(this.debugEnabled, StringCipher.decodeI(-1536622009, 13289084, new byte[]{
                }, false));
                return;
            }
            HashMap gatts = this.gattByAddress;
            if (gatts != null) {
                if (close) {
                    int get = ReflectiveInvoker.MAP_GET;
                    Object[] getArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652,
                            907144675, new byte[]{}, false)) > 0 ? 1 : 0];
                    getArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                            false)) > 1 ? 1 : 0] = address;
                    BluetoothGatt gatt = (BluetoothGatt) ReflectiveInvoker.invoke(gatts, get, getArgs);
                    if (gatt != null) {
                        if (this.verboseLog) {
                            StringBuilder builder = new StringBuilder(StringCipher.decodeB(-742356532, 868692605,
                                    631520956, new byte[]{}, false));
                            String formatted = AddressFormatter.format(address,
                                    Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                                    new byte[]{}, false)) > 0);
                            int append = ReflectiveInvoker.APPEND;
                            Object[] appendArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541,
                                    635616652, 907144675, new byte[]{}, false)) > 0 ? 1 : 0];
                            appendArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                                    1770030641, false)) > 1 ? 1 : 0] = formatted;
                            Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                                    builder, append, appendArgs), ReflectiveInvoker.TO_STRING,
                                    new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125,
                                    new byte[]{}, 1770030641, false)) > 1 ? 1 : 0]));
                        }
                        ReflectiveCallDispatcher.invokeByCode(gatt, ReflectiveCallDispatcher.GATT_CLOSE,
                                new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                                1770030641, false)) > 1 ? 1 : 0]);
                    }
                }
                // The map entry is removed whether or not a client was found or closed, so a later
                // connectDevice always opens a new client.
                HashMap gattMap = this.gattByAddress;
                int remove = ReflectiveInvoker.MAP_REMOVE;
                Object[] removeArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652,
                        907144675, new byte[]{}, false)) > 0 ? 1 : 0];
                removeArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                        false)) > 1 ? 1 : 0] = address;
                ReflectiveInvoker.invoke(gattMap, remove, removeArgs);
            }
            HashMap listenerMap = this.listenersByAddress;
            if (listenerMap != null) {
                int remove = ReflectiveInvoker.MAP_REMOVE;
                Object[] removeArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652,
                        907144675, new byte[]{}, false)) > 0 ? 1 : 0];
                removeArgs[0] = address;
                ReflectiveInvoker.invoke(listenerMap, remove, removeArgs);
            }
            // List.remove(Object) drops the address if present and does nothing otherwise, so
            // calling this twice is harmless.
            CopyOnWriteArrayList addresses = this.connectedAddresses;
            if (addresses != null) {
                ((Boolean) ReflectiveCallDispatcher.invokeByCode(addresses, ReflectiveCallDispatcher.LIST_REMOVE,
                        new Object[]{address})).booleanValue();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same result as disconnectGatt.
     */
    public boolean disconnect(String address) {
        return this.disconnectGatt(address);
    }

    /**
     * Returns false only when no client is stored. A connected client gets disconnect() followed
     * by a 500 ms sleep on the calling thread. A stored but not connected client only has its
     * listeners notified. Neither path closes the client or changes any map, so the entries stay
     * until closeGatt or releaseConnection.
     */
    public boolean disconnectGatt(String address) {
        try {
            HashMap gatts = this.gattByAddress;
            int get = ReflectiveInvoker.MAP_GET;
            byte[] key = new byte[1];
            int zero = 0;
            key[0] = 88;
            Object[] getArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675, key,
                    false)) > 0 ? 1 : 0];
            getArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false)) > 1
                    ? 1 : 0] = address;
            BluetoothGatt gatt = (BluetoothGatt) ReflectiveInvoker.invoke(gatts, get, getArgs);
            if (gatt != null) {
                if (this.isConnected(address)) {
                    if (this.debugEnabled) {
                        StringBuilder builder = new StringBuilder(StringCipher.decodeD(new byte[]{}, 1227522764,
                                1180677470, -1392667243, -1868430650, false));
                        String formatted = AddressFormatter.format(address,
                                Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675, new byte[]{},
                                false)) > 0);
                        int append = ReflectiveInvoker.APPEND;
                        Object[] appendArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652,
                                907144675, new byte[]{}, false)) > 0 ? 1 : 0];
                        appendArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                                1770030641, false)) > 1 ? 1 : 0] = formatted;
                        Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                                builder, append, appendArgs), ReflectiveInvoker.TO_STRING,
                                new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                                1770030641, false)) > 1 ? 1 : 0]));
                    }
                    // Only starts the disconnect. The platform's state callback arrives later
                    // through BleGattCallback, and the state map is not updated here.
                    MethodInvoker.invoke(gatt, MethodInvoker.GATT_DISCONNECT,
                            new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                            1770030641, false)) > 1 ? 1 : 0]);

                    // Blocks the caller for 500 ms after disconnect(). An interrupt ends the pause
                    // early, logs its message when verboseLog is set, and is not re-asserted on
                    // the thread.
                    try {
                        Thread.sleep(500L);
                    } catch (InterruptedException e_interruptedexception) {
                        Logger3.warnIf(this.verboseLog,
                                (String) ReflectiveInvoker.invoke(e_interruptedexception, ReflectiveInvoker.GET_MESSAGE,
                                new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                                1770030641, false)) > 1 ? 1 : zero]));
                    }
                } else {
                    // Not connected: report the disconnected state to the registered listeners
                    int status = Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                            1770030641, false)) > 1 ? 1 : 0;
                    int newState = Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                            1770030641, false)) > 1 ? 1 : 0;
                    // Reuses the MAP_GET code from the client lookup. Each registered listener
                    // receives the status and newState computed above together with the stored
                    // client; an empty or absent list means no callback.
                    List listeners = (List) ReflectiveInvoker.invoke(listenersByAddress, get, new Object[]{address});
                    if (listeners != null && ((Integer) ReflectiveInvoker.invoke(listeners, ReflectiveInvoker.LIST_SIZE,
                            new Object[0])).intValue() > 0) {
                        Iterator listenerIterator = (Iterator) ReflectiveInvoker.invoke(listeners,
                                ReflectiveInvoker.LIST_ITERATOR, new Object[0]);
                        while ((Boolean) ReflectiveInvoker.invoke(listenerIterator, ReflectiveInvoker.ITERATOR_HAS_NEXT,
                                new Object[0])) {
                            ((GattCallback) ReflectiveInvoker.invoke(listenerIterator, ReflectiveInvoker.ITERATOR_NEXT,
                                    new Object[0])).onConnectionStateChange(gatt, status, newState);
                        }
                    }
                }

                // Returned for both the connected and the not-connected branch, so true only means
                // a client was stored for the address.
                return true;
            }
            return false;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public boolean requestConnectionPriority(String address, int priority) {
        try {
            boolean result = false;
            int one = 1;
            if (AddressValidator.isValid(address)) {
                Logger3.warn(StringCipher.decodeJ(1301961322,
                        new byte[]{}, -1911711280, -646451367, false));
                return Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                        > 1 ? true : result;
            }
            // The allowed range is 0 to 2, or 0 to 1, depending on the Integer.parseInt test.
            // These map to BluetoothGatt.CONNECTION_PRIORITY_BALANCED (0),
            // CONNECTION_PRIORITY_HIGH (1) and CONNECTION_PRIORITY_LOW_POWER (2). For example,
            // priority 2 passes only when the bound is 2; otherwise the warning below is logged
            // and false is returned.
            if (priority >= 0 && priority <= (Integer.parseInt(StringCipher.decodeD(new byte[]{}, 847402710,
                    1310791934, 169994590, -2127798648, false)) > 1 ? 2 : 1)) {
                HashMap gatts = gattByAddress;
                int get = ReflectiveInvoker.MAP_GET;
                Object[] getArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                        new byte[]{}, false)) > 0 ? 1 : 0];
                getArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                        > 1 ? 1 : 0] = address;
                BluetoothGatt gatt_instance = (BluetoothGatt) ReflectiveInvoker.invoke(gatts, get, getArgs);

                // No stored client for the address means there is nothing to ask. It logs and
                // returns early.
                if (gatt_instance == null) {
                    Logger3.warn(StringCipher.decodeB(-537294447, -1617258557, -982004117, new byte[]{}, false));
                    return Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                            false)) > 1 ? true : result;
                }
                int requestPriority = ReflectiveCallDispatcher.GATT_REQUEST_CONNECTION_PRIORITY;
                Object[] priorityArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652,
                        907144675, new byte[]{}, false)) <= 0 ? 0 : one];
                priorityArgs[0] = priority;
                // Returns the platform's boolean for the request. The argument is always written
                // at index 0.
                return (Boolean) ReflectiveCallDispatcher.invokeByCode(gatt_instance, requestPriority, priorityArgs);
            }
            Logger3.warn(StringCipher.decodeC(1446957068, 951884241,
                    new byte[]{}, -932608765,
                    -1126727421, false));
            return false;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Full teardown for one address. A connected client is disconnected, followed by a 500 ms
     * pause. The client is closed only if refreshOnDisconnect is set, and in every case it is
     * removed from gattByAddress, listenersByAddress and connectedAddresses. It is not
     * synchronized, unlike closeGatt, and it leaves connectionStateByAddress unchanged. A null
     * address returns silently.
     */
    public void releaseConnection(String address) {
        try {
            if (address == null) {
                return;
            }

            HashMap gatts = gattByAddress;
            int get = ReflectiveInvoker.MAP_GET;
            Object[] getArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                    new byte[]{}, false)) > 0 ? 1 : 0];
            getArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false)) > 1
                    ? 1 : 0] = address;
            BluetoothGatt gatt_instance = (BluetoothGatt) ReflectiveInvoker.invoke(gatts, get, getArgs);

            if (gatt_instance != null) {
                if (isConnected(address)) {
                    if (debugEnabled) {
                        String prefix = StringCipher.decodeD(new byte[]{},
                                1227522764, 1180677470, -1392667243, -1868430650, false);
                        int concat = ReflectiveInvoker.STRING_CONCAT;
                        Object[] concatArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652,
                                907144675, new byte[]{}, false)) > 0 ? 1 : 0];
                        concatArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                                1770030641, false)) > 1 ? 1 : 0] = address;
                        // Builds the message with String.concat on the decoded prefix, instead of
                        // the StringBuilder used elsewhere.
                        Logger3.error((String) ReflectiveInvoker.invoke(prefix, concat, concatArgs));
                    }
                    MethodInvoker.invoke(gatt_instance, MethodInvoker.GATT_DISCONNECT,
                            new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                            1770030641, false)) > 1 ? 1 : 0]);

                    // Blocks the caller for 500 ms between disconnect and close. closeAll calls
                    // this once per connected address, so three connected clients cost about 1.5
                    // s.
                    try {
                        Thread.sleep(500L);
                    } catch (InterruptedException e_interruptedexception) {
                        // the short pause before closing is best effort
                    }
                }
                // Without refreshOnDisconnect, the client is not closed. The remove below still
                // drops the only reference this manager holds to it.
                if (refreshOnDisconnect) {
                    if (verboseLog) {
                        StringBuilder builder = new StringBuilder(StringCipher.decodeM(new byte[]{}, 627164727,
                                -78681731, -1847750152, false));
                        String formatted = AddressFormatter.format(address,
                                Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675, new byte[]{},
                                false)) > 0);
                        int append = ReflectiveInvoker.APPEND;
                        Object[] appendArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652,
                                907144675, new byte[]{}, false)) > 0 ? 1 : 0];
                        appendArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                                1770030641, false)) > 1 ? 1 : 0] = formatted;
                        Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                                builder, append, appendArgs), ReflectiveInvoker.TO_STRING,
                                new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                                1770030641, false)) > 1 ? 1 : 0]));
                    }
                    ReflectiveCallDispatcher.invokeByCode(gatt_instance, ReflectiveCallDispatcher.GATT_CLOSE,
                            new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                            1770030641, false)) > 1 ? 1 : 0]);
                }

                ReflectiveInvoker.invoke(gattByAddress, ReflectiveInvoker.MAP_REMOVE, new Object[]{address});
            }

            HashMap listenerMap = listenersByAddress;
            if (listenerMap != null) {
                ReflectiveInvoker.invoke(listenerMap, ReflectiveInvoker.MAP_REMOVE, new Object[]{address});
            }

            CopyOnWriteArrayList addresses = connectedAddresses;
            // The contains check and the remove are two separate calls; List.remove would already
            // ignore an address that is missing.
            if (addresses != null && (Boolean) ReflectiveCallDispatcher.invokeByCode(addresses,
                    ReflectiveCallDispatcher.LIST_CONTAINS, new Object[]{address})) {
                ((Boolean) ReflectiveCallDispatcher.invokeByCode(connectedAddresses,
                        ReflectiveCallDispatcher.LIST_REMOVE, new Object[]{address})).booleanValue();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }


    /**
     * Releases every address in connectedAddresses, then unregisters gattCallback from the hub.
     * releaseConnection removes entries while the loop runs, which is allowed because the
     * CopyOnWriteArrayList iterator walks a snapshot. bluetoothAdapter stays set, so
     * ensureInitialized will not re-register the callback.
     */
    public void closeAll() {
        try {
            CopyOnWriteArrayList addresses = connectedAddresses;
            if (addresses != null && ((Integer) ReflectiveCallDispatcher.invokeByCode(addresses,
                    ReflectiveCallDispatcher.LIST_SIZE,
                    new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                    false)) > 1 ? 1 : 0])).intValue() > 0) {
                // The snapshot is taken here. Addresses added by another thread after this point
                // are not released by this call.
                Iterator names = (Iterator) ReflectiveCallDispatcher.invokeByCode(connectedAddresses,
                        ReflectiveCallDispatcher.LIST_ITERATOR,
                        new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                        1770030641, false)) > 1 ? 1 : 0]);
                while ((Boolean) ReflectiveInvoker.invoke(names, ReflectiveInvoker.ITERATOR_HAS_NEXT,
                        new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                        1770030641, false)) > 1 ? 1 : 0])) {
                    releaseConnection((String) ReflectiveInvoker.invoke(names, ReflectiveInvoker.ITERATOR_NEXT,
                            new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                            1770030641, false)) > 1 ? 1 : 0]));
                }
            }

            BleHub hub = bleHub;
            if (hub != null) {
                // Runs even when no address was connected. A null hub, left by an initialize that
                // found none, is skipped.
                hub.removeListener(gattCallback);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns early when the adapter is missing or no client is stored. Otherwise it returns
     * readCharacteristic's boolean, which only says whether the read request was started; the
     * value itself arrives later through the client's callback.
     */
    public boolean readCharacteristic(String address, BluetoothGattCharacteristic characteristic) {
        try {
            BluetoothAdapter adapter = bluetoothAdapter;
            int one = 1;
            if (adapter == null) {
                Logger3.warn(StringCipher.decodeF(810404853, 1432510276, 2060243826, new byte[]{}, -14075737, false));
                return Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                        <= 1 ? false : one != 0;
            }

            HashMap gatts = gattByAddress;
            int get = ReflectiveInvoker.MAP_GET;
            Object[] getArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                    new byte[]{}, false)) > 0 ? 1 : 0];
            getArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false)) > 1
                    ? 1 : 0] = address;
            BluetoothGatt gatt = (BluetoothGatt) ReflectiveInvoker.invoke(gatts, get, getArgs);
            if (gatt == null) {
                Logger3.warn(StringCipher.decodeC(-1375435306, 1888022258, new byte[]{}, 1283975181, -528124783, false));
                return Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                        <= 1 ? false : one != 0;
            }

            if (verboseLog) {
                StringBuilder builder = new StringBuilder(StringCipher.decodeF(-483241849, 74965260, -374882282,
                        new byte[]{}, -2092529749, false));
                String formatted = AddressFormatter.format(address,
                        Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675, new byte[]{}, false))
                        > 0);
                int append = ReflectiveInvoker.APPEND;
                Object[] appendArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652,
                        907144675, new byte[]{}, false)) > 0 ? 1 : 0];
                appendArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                        false)) > 1 ? 1 : 0] = formatted;
                Logger3.error((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                        append, appendArgs), ReflectiveInvoker.TO_STRING,
                        new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                        1770030641, false)) > 1 ? 1 : 0]));
            }
            int read = ReflectiveCallDispatcher.GATT_READ_CHARACTERISTIC;
            Object[] readArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                    new byte[]{}, false)) > 0 ? 1 : 0];
            readArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                    <= 1 ? 0 : one] = characteristic;
            return (Boolean) ReflectiveCallDispatcher.invokeByCode(gatt, read, readArgs);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public boolean readCharacteristicAndWait(String address, BluetoothGattCharacteristic characteristic) {
        boolean result = true;
        // The flag is assigned before the read is issued. If completion is signalled before this
        // thread reaches the synchronized block, the flag check there sees it and skips the wait.
        this.writeCompleted = Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                false)) > 1;
        // A read that is not started returns at once, without touching writeLock.
        if (!readCharacteristic(address, characteristic)) {
            return Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false)) <= 1
                    ? false : result;
        }
        synchronized (this.writeLock) {
            // A single timed wait of 3000 ms, not a loop. Any notify or notifyAll on writeLock, or
            // a spurious wakeup, ends it early, and an interrupt ends it silently.
            if (!this.writeCompleted) {
                try {
                    this.writeLock.wait(3000L);
                } catch (InterruptedException e_interruptedexception) {
                    // fall through to the completion check below
                }

                // A timeout only produces a log line, and only when verboseLog is set. The
                // method's return value comes from the final Integer.parseInt test, not from
                // writeCompleted.
                if (!this.writeCompleted && this.verboseLog) {
                    Locale locale = Locale.US;
                    String format = StringCipher.decodeI(-580279578, 944312578, new byte[]{}, false);
                    Object[] formatArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652,
                            907144675, new byte[]{}, false)) > 0 ? 1 : 0];
                    int index;
                    // Any Throwable from computing the index is replaced by an
                    // IllegalMonitorStateException, and the original is dropped.
                    try {
                        index = Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                                false)) > 1 ? 1 : 0;
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    // 3000 is the wait timeout in milliseconds, passed to the decoded format for
                    // the timeout message.
                    formatArgs[index] = 3000;
                    Logger3.error(String.format(locale, format, formatArgs));
                }
            }
        }
        return Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675, new byte[]{}, false)) <= 0
                ? false : result;
    }

    /**
     * Checks the adapter, then looks up the client and hands it to writeCharacteristicBytes, which
     * checks the adapter again. A missing client reaches GattWriter as null instead of being
     * rejected here.
     */
    public boolean writeCharacteristic(String address, BluetoothGattCharacteristic characteristic, @NonNull byte[] value) {
        try {
            BluetoothAdapter adapter = bluetoothAdapter;
            int one = 1;
            if (adapter == null) {
                Logger3.warn(StringCipher.decodeF(810404853, 1432510276, 2060243826, new byte[]{}, -14075737, false));
                return Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                        <= 1 ? false : one != 0;
            }
            HashMap gatts = gattByAddress;
            int get = ReflectiveInvoker.MAP_GET;
            Object[] getArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                    new byte[]{}, false)) > 0 ? 1 : 0];
            getArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                    <= 1 ? 0 : one] = address;
            return writeCharacteristicBytes((BluetoothGatt) ReflectiveInvoker.invoke(gatts, get, getArgs),
                    characteristic, value);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Synchronized on the manager, so two write-and-wait calls run one after the other. During its
     * wait of up to 3000 ms on writeLock it keeps holding the manager's monitor. addListener,
     * removeListener, disconnectAndClose and closeGatt block for that long. The read and
     * notification variants are not synchronized and share the same flag and lock.
     */
    public synchronized boolean writeCharacteristicAndWait(String address, BluetoothGattCharacteristic characteristic, @NonNull byte[] value) {
        boolean result = false;
        this.writeCompleted = Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                false)) > 1;
        // A write that is not started returns at once, without waiting.
        if (!writeCharacteristic(address, characteristic, value)) {
            return Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false)) > 1
                    ? true : result;
        }
        synchronized (this.writeLock) {
            if (!this.writeCompleted) {
                try {
                    this.writeLock.wait(3000L);
                } catch (InterruptedException interruptedexception1) {
                    // fall through to the completion check below
                }
                // Logs the 3000 ms timeout only when verboseLog is set. Completion or timeout does
                // not change the value returned below.
                if (!writeCompleted && verboseLog) {
                    Locale locale = Locale.US;
                    String format = StringCipher.decodeI(1661980933, -1532827699, new byte[]{}, false);
                    Object[] formatArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652,
                            907144675, new byte[]{}, false)) > 0 ? 1 : 0];
                    int index;
                    try {
                        index = Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                                false)) > 1 ? 1 : 0;
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    formatArgs[index] = 3000;
                    Logger3.error(String.format(locale, format, formatArgs));
                }
            }
        }
        return Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675, new byte[]{}, false)) > 0
                ? true : result;
    }

    /**
     * Passes EMPTY_UUID, the Client Characteristic Configuration descriptor, as the descriptor to
     * write.
     */
    public boolean setNotification(String address, BluetoothGattCharacteristic characteristic, boolean enable) {
        return setNotificationWithDescriptor(address, characteristic, EMPTY_UUID, enable);
    }

    /**
     * The path is: adapter check, client lookup, setCharacteristicNotification on the client, the
     * descriptor lookup by UUID, then a descriptor write through GattWriter. The boolean from
     * setCharacteristicNotification is discarded, so only a missing descriptor or the write result
     * decides the return. There is no null check on characteristic here, unlike
     * setIndicationWithDescriptor.
     */
    public boolean setNotificationWithDescriptor(String address, BluetoothGattCharacteristic characteristic, UUID descriptorUUID, boolean enable) {
        try {
            BluetoothAdapter adapter = bluetoothAdapter;
            boolean result = true;
            if (adapter == null) {
                Logger3.warn(StringCipher.decodeF(810404853, 1432510276, 2060243826, new byte[]{}, -14075737, false));
                return Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                        <= 1 ? false : result;
            }
            HashMap gatts = gattByAddress;
            int get = ReflectiveInvoker.MAP_GET;
            Object[] getArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                    new byte[]{}, false)) > 0 ? 1 : 0];
            getArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false)) > 1
                    ? 1 : 0] = address;
            BluetoothGatt gatt = (BluetoothGatt) ReflectiveInvoker.invoke(gatts, get, getArgs);
            // No stored client for the address logs the formatted address and returns before any
            // call on the characteristic.
            if (gatt == null) {
                StringBuilder builder = new StringBuilder(StringCipher.decodeG(-1978353883, 1209187137,
                        new byte[]{}, 982842776, false));
                String formatted = AddressFormatter.format(address,
                        Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675, new byte[]{}, false))
                        > 0);
                int append = ReflectiveInvoker.APPEND;
                Object[] appendArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652,
                        907144675, new byte[]{}, false)) > 0 ? 1 : 0];
                appendArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                        false)) > 1 ? 1 : 0] = formatted;
                Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                        append, appendArgs), ReflectiveInvoker.TO_STRING,
                        new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                        1770030641, false)) > 1 ? 1 : 0]));
                return Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                        <= 1 ? false : result;
            }
            if (debugEnabled) {
                StringBuilder builder = new StringBuilder(StringCipher.decodeB(-7745899, 469315876, -847057964,
                        new byte[]{}, false));
                String formatted = AddressFormatter.format(address,
                        Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675, new byte[]{}, false))
                        > 0);
                int append = ReflectiveInvoker.APPEND;
                Object[] appendArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652,
                        907144675, new byte[]{}, false)) > 0 ? 1 : 0];
                appendArgs[0] = formatted;
                Logger3.info((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                        (StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                        append, appendArgs), append, new Object[]{}), ReflectiveInvoker.APPEND_BOOLEAN,
                        new Object[]{enable}), ReflectiveInvoker.TO_STRING, new Object[0]));
            }
            ((Boolean) ReflectiveCallDispatcher.invokeByCode(gatt,
                    ReflectiveCallDispatcher.GATT_SET_CHARACTERISTIC_NOTIFICATION,
                    new Object[]{characteristic, enable})).booleanValue();
            // getDescriptor returns null when the characteristic has no descriptor with that UUID.
            // The warning then names the UUID, and false is returned with local notification
            // already switched as requested.
            BluetoothGattDescriptor descriptor = (BluetoothGattDescriptor) ReflectiveCallDispatcher.invokeByCode(
                    characteristic, ReflectiveCallDispatcher.CHARACTERISTIC_GET_DESCRIPTOR,
                    new Object[]{descriptorUUID});
            if (descriptor == null) {
                StringBuilder builder = new StringBuilder(StringCipher.decodeD(new byte[]{}, -1512271288, -1893318688,
                        -270101946, 1556513544, false));
                String uuidText = (String) ReflectiveInvoker.invoke(descriptorUUID, ReflectiveInvoker.UUID_TO_STRING,
                        new Object[0]);
                Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                        ReflectiveInvoker.APPEND, new Object[]{uuidText}), ReflectiveInvoker.TO_STRING,
                        new Object[0]));
                return false;
            }
            // Writes ENABLE_NOTIFICATION_VALUE or DISABLE_NOTIFICATION_VALUE into the descriptor.
            // The peripheral only starts or stops sending once that write completes.
            if (enable) {
                return GattWriter.writeDescriptorBytes(gatt, descriptor,
                        BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            return GattWriter.writeDescriptorBytes(gatt, descriptor,
                    BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * description is the descriptor UUID handed to setNotificationWithDescriptor. The flag, the
     * single 3000 ms wait and the logging follow readCharacteristicAndWait exactly, and the return
     * value again does not depend on writeCompleted.
     */
    public boolean setNotificationAndWait(String address, BluetoothGattCharacteristic characteristic, UUID description, boolean enable) {
        boolean result = true;
        this.writeCompleted = Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                false)) > 1;
        if (!setNotificationWithDescriptor(address, characteristic, description, enable)) {
            return Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false)) <= 1
                    ? false : result;
        }
        synchronized (this.writeLock) {
            if (!this.writeCompleted) {
                try {
                    this.writeLock.wait(3000L);
                } catch (InterruptedException interruptedexception1) {
                    // fall through to the completion check below
                }
                if (!writeCompleted && verboseLog) {
                    Locale locale = Locale.US;
                    String format = StringCipher.decodeI(-1147415417, -894557744, new byte[]{}, false);
                    Object[] formatArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652,
                            907144675, new byte[]{}, false)) > 0 ? 1 : 0];
                    int index;
                    try {
                        index = Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                                false)) > 1 ? 1 : 0;
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    formatArgs[index] = 3000;
                    Logger3.error(String.format(locale, format, formatArgs));
                }
            }
        }
        return Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675, new byte[]{}, false)) <= 0
                ? false : result;
    }

    /**
     * Same as setNotification, but it goes through setIndicationWithDescriptor, so enabling writes
     * the indication value instead.
     */
    public boolean setIndication(String address, BluetoothGattCharacteristic characteristic, boolean enable) {
        return setIndicationWithDescriptor(address, characteristic, EMPTY_UUID, enable);
    }

    /**
     * Follows setNotificationWithDescriptor, with an extra null check on characteristic. Enabling
     * writes ENABLE_INDICATION_VALUE. Disabling writes DISABLE_NOTIFICATION_VALUE, because
     * BluetoothGattDescriptor has no separate disable-indication constant.
     */
    public boolean setIndicationWithDescriptor(String address, BluetoothGattCharacteristic characteristic, UUID descriptor, boolean enable) {
        try {
            BluetoothAdapter adapter = bluetoothAdapter;
            boolean result = true;
            if (adapter == null) {
                Logger3.warn(StringCipher.decodeF(810404853, 1432510276, 2060243826, new byte[]{}, -14075737, false));
                return Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                        <= 1 ? false : result;
            }
            HashMap gatts = gattByAddress;
            int get = ReflectiveInvoker.MAP_GET;
            Object[] getArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675,
                    new byte[]{}, false)) > 0 ? 1 : 0];
            getArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false)) > 1
                    ? 1 : 0] = address;
            BluetoothGatt gatt = (BluetoothGatt) ReflectiveInvoker.invoke(gatts, get, getArgs);
            if (gatt == null) {
                StringBuilder builder = new StringBuilder(StringCipher.decodeB(-1849056376, -333167532, 1087524442,
                        new byte[]{}, false));
                String formatted = AddressFormatter.format(address,
                        Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675, new byte[]{}, false))
                        > 0);
                int append = ReflectiveInvoker.APPEND;
                Object[] appendArgs = new Object[Integer.parseInt(StringCipher.decodeB(-565607541, 635616652,
                        907144675, new byte[]{}, false)) > 0 ? 1 : 0];
                appendArgs[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641,
                        false)) > 1 ? 1 : 0] = formatted;
                Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                        append, appendArgs), ReflectiveInvoker.TO_STRING,
                        new Object[Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{},
                        1770030641, false)) > 1 ? 1 : 0]));
                return Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                        <= 1 ? false : result;
            }
            // Checked after the client lookup, so a missing client is reported before a missing
            // characteristic.
            if (characteristic == null) {
                Logger3.warn(StringCipher.decodeB(-1547114495, 557591977, -1231974186, new byte[]{}, false));
                return Integer.parseInt(StringCipher.decodeG(1148126022, 534823125, new byte[]{}, 1770030641, false))
                        <= 1 ? false : result;
            }
            if (this.debugEnabled) {
                StringBuilder builder = new StringBuilder(StringCipher.decodeG(-1406524371, 518780852,
                        new byte[]{}, 654808534, false));
                String formatted = AddressFormatter.format(address,
                        Integer.parseInt(StringCipher.decodeB(-565607541, 635616652, 907144675, new byte[]{}, false))
                        > 0);
                int append = ReflectiveInvoker.APPEND;
                Logger3.info((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(
                        (StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                        append, new Object[]{formatted}), append, new Object[]{}), ReflectiveInvoker.APPEND_BOOLEAN,
                        new Object[]{enable}), ReflectiveInvoker.TO_STRING, new Object[0]));
            }

            ((Boolean) ReflectiveCallDispatcher.invokeByCode(gatt,
                    ReflectiveCallDispatcher.GATT_SET_CHARACTERISTIC_NOTIFICATION,
                    new Object[]{characteristic, enable})).booleanValue();
            // descriptor is the UUID parameter, and descriptor1 is the BluetoothGattDescriptor
            // found under it. A null result logs the UUID and returns false.
            BluetoothGattDescriptor descriptor1 = (BluetoothGattDescriptor) ReflectiveCallDispatcher.invokeByCode(
                    characteristic, ReflectiveCallDispatcher.CHARACTERISTIC_GET_DESCRIPTOR, new Object[]{descriptor});

            if (descriptor1 == null) {
                StringBuilder builder = new StringBuilder(StringCipher.decodeD(new byte[]{}, -1512271288, -1893318688,
                        -270101946, 1556513544, false));
                String uuidText = (String) ReflectiveInvoker.invoke(descriptor, ReflectiveInvoker.UUID_TO_STRING,
                        new Object[0]);
                Logger3.warn((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder,
                        ReflectiveInvoker.APPEND, new Object[]{uuidText}), ReflectiveInvoker.TO_STRING,
                        new Object[0]));
                return false;
            }
            if (enable) {
                return GattWriter.writeDescriptorBytes(gatt, descriptor1,
                        BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            }
            return GattWriter.writeDescriptorBytes(gatt, descriptor1,
                    BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws thrown unchanged. T is inferred as RuntimeException at each call site, so checked
     * exceptions pass without a throws clause or wrapping. The RuntimeException return type lets
     * callers write throw rethrow$(...), so the compiler knows the catch block does not fall
     * through.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
