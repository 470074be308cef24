package app.core;

import com.pririra.util.PririRaLog;

/** The call-time socket session's events, handed to its CallStateMonitor2. */
public class RequestResultHandler implements ServiceCallback {
    public final CallStateMonitor2 monitor;

    public RequestResultHandler(CallStateMonitor2 monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onStart() {
        PririRaLog.i(LogTagResolver.decode(""), SessionHolder.decode(""));
    }

    @Override
    public void onStop() {
        CallStateMonitor2.unregister(monitor);
    }

    @Override
    public void onEvent(int what, String message, Object extra) {
        DelegateHolder[] data = extra instanceof DelegateHolder ? new DelegateHolder[]{(DelegateHolder) extra} : null;
        CallStateMonitor2.postResult(monitor, what, message, data);
    }
}
