package app.core;

import com.pririra.network.dto.ResponseModelPublicKeyData;
import com.pririra.service.tappay.view.TapPayActivity;
import com.pririra.util.PririRaLog;

public class PublicKeyPageLoader implements Runnable {

	public final PublicKeyCallback2 owner;
	public final String uuid;
	public final ResponseModelPublicKeyData fetchResult;

	public PublicKeyPageLoader(PublicKeyCallback2 owner, String uuid, ResponseModelPublicKeyData fetchResult) {
		this.owner = owner;
		this.uuid = uuid;
		this.fetchResult = fetchResult;
	}

	@Override
	public void run() {
		if (TapPayActivity.getWebView(owner.activity) == null) {
			return;
		}

		PririRaLog.d(JsonPayloadBuilder2.decode(""),
				CodeGenerator.decode("") + owner.label);
		TapPayActivity.getWebView(owner.activity)
				.loadUrl(JsonPayloadBuilder2.decode("") +
						TapPayActivity.getReference(owner.activity) +
						CodeGenerator.decode("") +
						uuid +
						JsonPayloadBuilder2.decode("") +
						fetchResult.getUUID() +
						CodeGenerator.decode("")
				);

		NfcFeedbackTask feedbackItem = new NfcFeedbackTask(TapPayActivity.getContext(owner.activity),
				TapPayActivity.getIntentData(owner.activity));
		feedbackItem.setFeedbackData(JsonPayloadBuilder2.decode(""), CodeGenerator.decode(""),
				JsonPayloadBuilder2.decode(""), CodeGenerator.decode(""),
				JsonPayloadBuilder2.decode(""), CodeGenerator.decode(""),
				"",

				"");
		feedbackItem.submitFeedback();

		owner.activity.clearIntegrity();
	}
}
