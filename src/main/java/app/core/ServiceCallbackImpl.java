package app.core;

import com.pririra.util.PririRaLog;

public class ServiceCallbackImpl implements ServiceCallback {

	public final CallStateMonitor2 callStateMonitor2;

	public ServiceCallbackImpl(CallStateMonitor2 callStateMonitor2) {
		this.callStateMonitor2 = callStateMonitor2;
	}

	@Override
	public void onStop() {
		PririRaLog.i(LogTags.decode(""),
				LogTexts.decode(""));
		CallStateMonitor2.resolveListener(callStateMonitor2).stop();
	}

	@Override
	public void onStart() {
		PririRaLog.i(LogTags.decode(""),
				LogTexts.decode(""));
		CallStateMonitor2.unregisterListeners(callStateMonitor2);
	}

	@Override
	public void onEvent(int what, String message, Object extra) {
		PririRaLog.i(LogTags.decode(""),
				LogTexts.decode(""));
		CallStateMonitor2.dispatchResult(callStateMonitor2, what, message,
				new DelegateHolder[] { extra != null ? (DelegateHolder) extra : null });
	}
}
