/*
 * Registers one receiver for the adapter's state-change broadcast and passes each new state to
 * every registered listener. initialize must run before getInstance returns anything but null.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.CopyOnWriteArrayList;

// One process-wide watcher of the Bluetooth adapter: hands each adapter state change to its listeners.
public final class BleHub {
    /**
     * volatile so that the double-checked lock in initialize hands other threads a fully built
     * instance.
     */
    private static volatile BleHub instance;

    public final Context context;
    /**
     * Copy-on-write, so onReceive can loop over listeners while other threads add or remove them.
     */
    public final CopyOnWriteArrayList<BluetoothEventListener> listeners = new CopyOnWriteArrayList<>();

    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // If the intent has no state extra, listeners receive BluetoothAdapter.ERROR instead.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            for (BluetoothEventListener listener : listeners) {
                listener.onStateChanged(state);
            }
        }
    };

    private BleHub(Context context) {
        // The application context is kept, so the process-wide singleton holds no activity.
        this.context = context.getApplicationContext();
        this.context.registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (BleHub.class) {
                if (instance == null) {
                    instance = new BleHub(context);
                }
            }
        }
    }

    public static BleHub getInstance() {
        return instance;
    }

    public void addListener(BluetoothEventListener listener) {
        // Null and already-present listeners are skipped, so each listener hears each change once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(BluetoothEventListener listener) {
        listeners.remove(listener);
    }
}
