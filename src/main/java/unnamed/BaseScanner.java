package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

// The LE scanner under a BluetoothDeviceScanner: it scans with the request and hands each result to the
// scanner behind its listener.
public abstract class BaseScanner {
    public final Context context;
    public BluetoothAdapter adapter;
    public boolean debug;
    public boolean errorLogging;
    public boolean scanning;
    public ScanRequest scanRequest;
    public ScannerCallbackBridge listener;

    public BaseScanner(Context context) {
        this.context = context;
        this.debug = AppConfig.LOG_ENABLED;
        this.errorLogging = AppConfig.VERBOSE_LOG;
        this.adapter = AdapterProvider.getAdapter(context);
    }

    public boolean isBluetoothEnabled() {
        return adapter != null && adapter.isEnabled();
    }

    // the reflective calls of a scan pass their Throwable on
    public abstract boolean startScan(ScanRequest request) throws Throwable;

    public abstract boolean stopScan() throws Throwable;
}
