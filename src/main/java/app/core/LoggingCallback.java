package app.core;

import com.pririra.network.dto.ResponseModelData;
import com.pririra.util.PririRaLog;

/**
* 응답 로깅 콜백 구현
*/
public class LoggingCallback implements ResponseCallback {
	public final FeedbackSender host;

	public LoggingCallback(FeedbackSender host) {
		this.host = host;
	}

	@Override
	public void onComplete() {
		PririRaLog.i(PhoneStateMonitor2.decode(""), CountdownTimer.decode(""));
	}

	@Override
	public void onResponse(ResponseModelData result, String message) {
		PririRaLog.i(PhoneStateMonitor2.decode(""), CountdownTimer.decode(""));
	}
}
