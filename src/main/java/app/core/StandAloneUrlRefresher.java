package app.core;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;
import com.pririra.util.PririRaLog;

public class StandAloneUrlRefresher implements Runnable {

	public final TapPayStandAloneActivity view;

	public StandAloneUrlRefresher(TapPayStandAloneActivity view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (TapPayStandAloneActivity.getWebView(view) == null ||
				TapPayStandAloneActivity.getNfcAdapter(view) == null ||
				TapPayStandAloneActivity.getLastMessage(view) == null) {
			return;
		}

		PririRaLog.d(CountdownTimer.decode(""),
				ScriptTexts.decode("") + TapPayStandAloneActivity.getNfcAdapter(view).isEnabled());

		TapPayStandAloneActivity.getWebView(view).loadUrl(
				CountdownTimer.decode("") +

						TapPayStandAloneActivity.getLastMessage(view) +

						ScriptTexts.decode("") +

						TapPayStandAloneActivity.getNfcAdapter(view)
								.isEnabled() +

						CountdownTimer.decode("")
		);

		// 결과를 쓰지 않는 문자열 조회
		ScriptTexts.decode("");
		CountdownTimer.decode("");
		if (TapPayStandAloneActivity.getNfcAdapter(view) != null) {
			ScriptTexts.decode("");
			if (TapPayStandAloneActivity.getNfcAdapter(view).isEnabled()) {
				CountdownTimer.decode("");
			}
		}
	}
}
