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
		CallStateMonitor2.getListener(callStateMonitor2).onFinished();
	}

	@Override
	public void onStart() {
		PririRaLog.i(LogTags.decode(""),
				LogTexts.decode(""));
		CallStateMonitor2.unregister(callStateMonitor2);
	}

	@Override
	public void onEvent(int what, String message, Object extra) {
		PririRaLog.i(LogTags.decode(""),
				LogTexts.decode(""));
		CallStateMonitor2.postResult(callStateMonitor2, what, message,
				new DelegateHolder[] { extra != null ? (DelegateHolder) extra : null });
	}
}
