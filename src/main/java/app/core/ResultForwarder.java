package app.core;

/**
* 서비스 결과 전달자
*/
public class ResultForwarder implements ServiceCallback {
	public final CallStateMonitor host;

	public ResultForwarder(CallStateMonitor host) {
		this.host = host;
	}

	@Override
	public void onStart() {
		CallStateMonitor.handleStart(host);
	}

	@Override
	public void onStop() {
		CallStateMonitor.getController(host).stop();
	}

	@Override
	public void onEvent(int code, String message, Object data) {
		ServiceEvent evt = data != null ? (ServiceEvent) data : null;
		CallStateMonitor.handleEvent(host, code, message, new ServiceEvent[]{evt});
	}
}
