/*
 * Runnable that, when run, calls stopDiscovering on the callback object held by the stored
 * AdapterStateReceiver.
 */
package unnamed;

import com.realsil.sdk.core.receiver.AdapterStateReceiver;

public final class CallbackRunnable implements Runnable {
    public final AdapterStateReceiver callback;

    public CallbackRunnable(AdapterStateReceiver callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.callback.stopDiscovering();
    }
}
