package unnamed;

import com.realsil.sdk.core.receiver.b;

public final class CallbackRunnable implements Runnable {
    public final b callback;

    public CallbackRunnable(b callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.STLae.stopDiscovering();
    }
}
