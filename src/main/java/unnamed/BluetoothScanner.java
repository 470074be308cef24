/*
 * Completes the scanner with stop logic, state queries and accessors. stopDiscovering and the two
 * scan entry points lock on the scanner itself; because Java monitors are reentrant, scanWithFlags
 * and scanOnce can call stopDiscovering while holding the lock. Setters replace the callback or
 * ScanRequest in place, and notifyState writes a scan mode into the current request.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;

public final class BluetoothScanner extends AbstractBluetoothScanner {
    public BluetoothScanner(Context context) {
        super(context);
    }

    public BluetoothScanner(Context context, ScanRequest scanRequest, CompletionHandler callback) {
        super(context, scanRequest, callback);
    }

    public BluetoothScanner(Context context, Handler handler, ScanRequest scanRequest, CompletionHandler callback) {
        super(context, handler, scanRequest, callback);
    }

    /**
     * Under the lock, it resets wasDiscovering first. If receiverRegistered is set, it drops every
     * pending callback on the handler, so no queued timeout fires after the stop, and returns
     * onScanTimeout's result. Otherwise it logs and returns a computed flag without touching the
     * adapter.
     */
    @Override
    public boolean stopDiscovering() {
        boolean stopped;
        synchronized (this) {
            this.wasDiscovering = Integer.parseInt(StringCipher.decode(new byte[]{-53}, 1101766335, -1268909681, false)) > 1;
            if (receiverRegistered) {
                Handler currentHandler = handler;
                if (currentHandler != null) {
                    // A null token removes all callbacks and messages, not just the scan timeout.
                    currentHandler.removeCallbacksAndMessages(null);
                }
                stopped = onScanTimeout();
            } else {
                Logger3.debug(StringCipher.resolve(94518721, -1747203462, 103741593,
                        new byte[]{}, 1590031456, false));
                stopped = Integer.parseInt(StringCipher.decode(new byte[]{-53}, 1101766335, -1268909681, false)) > 1;
            }
        }
        return stopped;
    }

    /**
     * The result depends only on whether state equals either of two values computed from
     * StringCipher: one branch when it matches neither, the other when it matches either.
     */
    @Override
    public boolean isScanSupported() {
        int currentState = state;
        return currentState != (Integer.parseInt(StringCipher.decode(new byte[]{-107}, 896069049, -1763180555, false)) > 1 ? 2 : 1)
                && currentState != (Integer.parseInt(StringCipher.decode(new byte[]{-17}, 1598408854, -2055212042, false)) > 0 ? 1 : 0)
                ? Integer.parseInt(StringCipher.decode(new byte[]{-53}, 1101766335, -1268909681, false)) > 1
                : Integer.parseInt(StringCipher.decode(new byte[]{-17}, 1598408854, -2055212042, false)) > 0;
    }

    public BluetoothAdapter getAdapter() {
        return bluetoothAdapter;
    }

    /**
     * True routes to startScan and false to stopDiscovering, under the same lock as
     * stopDiscovering.
     */
    public boolean scanWithFlags(boolean z, boolean z2) {
        synchronized (this) {
            z = !z ? stopDiscovering() : startScan();
        }
        return z;
    }

    public boolean scanOnce(boolean z) {
        synchronized (this) {
            z = !z ? stopDiscovering() : startScan();
        }
        return z;
    }

    /**
     * A null callback is stored anyway; it is only reported to the log, not rejected.
     */
    public void setCallback(CompletionHandler callback) {
        this.scanListener = callback;
        if (callback == null) {
            Logger3.errorIf(logEnabled,
                    StringCipher.expand(1424585364, -565576133, new byte[]{}, 58864522, -1126979512, false));
        }
    }

    /**
     * Does nothing when no ScanRequest is set.
     */
    public void notifyState(int i) {
        ScanRequest scanRequest = this.deviceStore;
        if (scanRequest != null) {
            scanRequest.setScanMode(i);
        }
    }

    public void setListener(ScanRequest scanRequest) {
        this.deviceStore = scanRequest;
    }

    public int getState() {
        return this.state;
    }

    public boolean hasAdapter() {
        return bluetoothAdapter != null ? Integer.parseInt(StringCipher.decode(new byte[]{-17}, 1598408854, -2055212042, false)) > 0
                : Integer.parseInt(StringCipher.decode(new byte[]{-53}, 1101766335, -1268909681, false)) > 1;
    }
}
