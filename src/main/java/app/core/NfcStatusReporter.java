package app.core;

import android.nfc.NfcAdapter;

import com.pririra.service.tappay.view.TapPayActivity;

public class NfcStatusReporter implements Runnable {

	public final TapPayActivity activity;
	public final String fn;

	public NfcStatusReporter(TapPayActivity activity, String fn) {
		this.activity = activity;
		this.fn = fn;
	}

	@Override
	public void run() {
		if (TapPayActivity.getWebView(activity) == null ||
				TapPayActivity.getContext(activity) == null ||
				TapPayActivity.getIntentData(activity) == null) {
			return;
		}

		if (fn == null) {
			return;
		}

		if (TapPayActivity.getIntentParser(activity) == null) {
			return;
		}

		String[] msg = new String[] { Registry.decode(""), ReportBuilder.decode("") };
		// 값이 true 이면 NFC 어댑터가 있는 단말.
		boolean isSupportNFC = false;
		// 값이 true 이면 NFC 가 켜져 있고 사용 가능한 상태.
		boolean isReadyNFC = false;
		NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(TapPayActivity.getContext(activity));
		if (nfcAdapter != null) {
			msg[0] = Registry.decode("");
			if (nfcAdapter.isEnabled() == true) {
				if (!StringUtils2.isBlank(TapPayActivity.getIntentParser(activity).getType()) &&
						!ReportBuilder.decode("").equalsIgnoreCase(TapPayActivity.getIntentParser(activity).getType())) {

					msg[1] = ReportBuilder.decode("");
					isSupportNFC = true;
					isReadyNFC = true;
				} else {
					msg[1] = Registry.decode("");
					isSupportNFC = true;
					isReadyNFC = false;
				}

			} else {
				isSupportNFC = true;
				isReadyNFC = false;
			}
		}

		TapPayActivity.getWebView(activity)
				.loadUrl(Registry.decode("") +

						fn +

						ReportBuilder.decode("") +

						isSupportNFC +

						Registry.decode("") +

						isReadyNFC +

						ReportBuilder.decode("")

				);

		String nfcSupportStatus = msg[0] + msg[1];

		NfcFeedbackTask feedbackItem = new NfcFeedbackTask(TapPayActivity.getContext(activity),
				TapPayActivity.getIntentData(activity));
		feedbackItem.setFeedbackData(Registry.decode(""), ReportBuilder.decode(""), Registry.decode(""),
				"", ReportBuilder.decode(""), Registry.decode(""),
				"", nfcSupportStatus);
		feedbackItem.submitFeedback();
	}

}
