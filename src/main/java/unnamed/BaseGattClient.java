package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;

import java.util.Arrays;

// The common ground of the SDK's GATT and SPP transfer classes (BleConnection2, SppConnection and the DFU/OTA
// protocols above them): the run's context, settings and observer, the link's state and error code, the wait
// locks that the GATT callbacks release, and the run's life cycle (start, setup, stop).
public abstract class BaseGattClient {
    public final Context context;
    public final CaptureSettings settings;
    public final StateObserver observer;

    public boolean verbose;
    public boolean debugEnabled;
    public boolean traceEnabled;

    // the error code of the current operation (0 = none) and the link state (513 discovering, 515 connected,
    // 1024 disconnecting, 1280 disconnected)
    public volatile int status;
    public volatile int state;
    public volatile int eventCode;
    public int filterType;

    public String targetAddress;
    public String deviceAddress;
    public int rssi;
    public int packetSize = 20;
    public int chunkSize = 16;
    public TargetInfo target = new TargetInfo();
    public ConfigHolder configHolder;

    public volatile boolean connected;
    // the operation under way (521 initialize, 520 connect, 518 write, 516 bond); connectMode and autoReconnect as
    // the settings asked for the link
    public volatile int operation;
    public int connectMode;
    public boolean autoReconnect;

    public volatile boolean disconnecting;
    public volatile boolean scanDone;
    public volatile boolean readDone;
    public volatile boolean writePending;
    public volatile boolean writing;
    public volatile byte[] readResult;
    public volatile byte[] storedValue;

    public final Object valueLock = new Object();
    public final Object scanLock = new Object();
    public final Object readLock = new Object();
    public final Object writeLock = new Object();
    public final Object stateLock = new Object();

    public BaseGattClient(Context context, CaptureSettings settings, StateObserver observer) {
        this.context = context;
        this.settings = settings != null ? settings : new CaptureSettings();
        this.observer = observer;
    }

    public CaptureSettings getSettings() {
        return settings;
    }

    public TargetInfo getTarget() {
        return target;
    }

    public abstract boolean connect(ScanRequest request);

    // the bond state of the device at that address (BluetoothDevice.BOND_*), BOND_NONE when there is no adapter
    public int lookupDevice(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return BluetoothDevice.BOND_NONE;
        }
        return adapter.getRemoteDevice(address).getBondState();
    }

    // runs the transfer: the subclasses do their steps after this
    public void start() {
        onSetup();
    }

    public void onSetup() {
        status = 0;
        disconnecting = false;
        scanDone = false;
    }

    public void onReset() {
        status = 0;
    }

    // a characteristic read was answered (readResult holds the value)
    public void onReadDone() {
        readDone = true;
        synchronized (readLock) {
            readLock.notifyAll();
        }
    }

    public void onTick() {
    }

    public void onRefresh() {
    }

    // asked to stop: every wait gives up
    public boolean onStop() {
        disconnecting = true;
        completeWithStatus();
        return true;
    }

    public void setState(int state) {
        this.state = state;
        if (state == 515) {
            connected = true;
        } else if (state == 0 || state == 1280) {
            connected = false;
        }
        synchronized (stateLock) {
            stateLock.notifyAll();
        }
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void beginOperation(int operation) {
        this.operation = operation;
    }

    public void setError(int code) {
        status = code;
    }

    // sets the error code; when finish is set the observer hears the run end with it
    public void reportError(int code, boolean finish) {
        status = code;
        if (finish && observer != null) {
            observer.setCount(code);
        }
        completeWithStatus();
    }

    public AdapterOptions getAdapter() {
        return settings.adapter;
    }

    public boolean isBluetoothOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public BluetoothDevice findDevice(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return null;
        }
        return adapter.getRemoteDevice(address);
    }

    public boolean isBonded() {
        return lookupDevice(targetAddress) == BluetoothDevice.BOND_BONDED;
    }

    // whether the peer's cached services are dropped once the link is up
    public boolean shouldClose() {
        return settings.refreshOnConnect;
    }

    public void closeGatt(BluetoothGatt gatt) {
        if (gatt != null) {
            gatt.close();
        }
        setState(0);
    }

    // a write was answered (or the link dropped): wakes the writers and every other wait
    public void completeOperation() {
        writePending = true;
        completeWithStatus();
    }

    // a descriptor write or an MTU change was answered
    public void nextOperation() {
        synchronized (valueLock) {
            valueLock.notifyAll();
        }
    }

    // wakes every operation that waits for an answer of the peer (they then read status)
    public void completeWithStatus() {
        for (Object lock : new Object[]{valueLock, scanLock, readLock, writeLock, stateLock}) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

    // waits (up to 5 s) until the disconnect has come through (states 0 and 1280)
    public void releaseGatt() {
        long end = System.currentTimeMillis() + 5000L;
        synchronized (stateLock) {
            while (state != 0 && state != 1280 && status == 0) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    break;
                }
                try {
                    stateLock.wait(left);
                } catch (InterruptedException e) {
                    status = 259;
                    break;
                }
            }
        }
    }

    // keeps the last packet written, at most size bytes
    public void storeValue(byte[] data, int size) {
        storedValue = data == null ? null : Arrays.copyOf(data, Math.min(size, data.length));
    }
}
