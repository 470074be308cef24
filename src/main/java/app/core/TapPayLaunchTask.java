package app.core;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.pririra.service.tappay.view.TapPayActivity;

public class TapPayLaunchTask implements Runnable {

	public final String param;
	public final byte[] server_cert;
	public final boolean useLoading;
	public final boolean isNotiClose;

	public TapPayLaunchTask(String param, byte[] server_cert, boolean useLoading, boolean isNotiClose) {
		this.param = param;
		this.server_cert = server_cert;
		this.useLoading = useLoading;
		this.isNotiClose = isNotiClose;
	}

	@Override
	public void run() {
		CallStateGate.resume();

		Intent intent = new Intent(MessageDispatcher.getContext(), TapPayActivity.class);
		intent.addFlags(
				Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

		intent.putExtra(CodeGenerator.decode(""), param);
		intent.putExtra(CountNumTracker.decode(""), param);
		intent.putExtra(CodeGenerator.decode(""), server_cert);
		intent.putExtra(CountNumTracker.decode(""), useLoading);
		intent.putExtra(CodeGenerator.decode(""), isNotiClose);
		intent.putExtra(CountNumTracker.decode(""),
				MessageDispatcher.getIntent().getExtras());

		try {
			MessageDispatcher.getContext().startActivity(intent);
			TapPayActivity.getPendingIntent(MessageDispatcher.getActivity());

			TapPayActivity.getReference(MessageDispatcher.getSecondaryActivity());

			NfcFeedbackTask feedbackItem = new NfcFeedbackTask(
					MessageDispatcher.getContext(),
					MessageDispatcher.getIntent());
			feedbackItem.setFeedbackData(
					CodeGenerator.decode(""),
					CountNumTracker.decode(""),
					CodeGenerator.decode(""),
					CountNumTracker.decode(""),
					CodeGenerator.decode(""),
					CountNumTracker.decode(""),
					"",
					"");

			feedbackItem.submitFeedback();
		} catch (Exception e) {
			NfcFeedbackTask feedbackItem = new NfcFeedbackTask(
					MessageDispatcher.getContext(),
					MessageDispatcher.getIntent());

			feedbackItem.setFeedbackData(
					CodeGenerator.decode(""),
					CountNumTracker.decode(""),
					CodeGenerator.decode(""),
					CountNumTracker.decode(""),
					CodeGenerator.decode(""),
					CountNumTracker.decode(""),
					e.getMessage(),
					"");
			feedbackItem.submitFeedback();

			MessageDispatcher.reportError(
					CodeGenerator.decode(""),
					CountNumTracker.decode(""));
		}

		Handler handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(() -> CallStateGate.dispatchNotification(this.useLoading, this.isNotiClose), 200);
	}
}
