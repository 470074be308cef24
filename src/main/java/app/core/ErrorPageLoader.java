package app.core;

import android.webkit.WebView;

import com.velderia.cellfie.entry.data.ResponseCode;
import com.pririra.service.tappay.view.TapPayActivity;

public class ErrorPageLoader implements Runnable {

	public final CellfieCallbackAdapter holder;

	public ErrorPageLoader(CellfieCallbackAdapter holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		if (TapPayActivity.getWebView(holder.activity) == null) {
			return;
		}
		TapPayActivity.getWebView(holder.activity).loadUrl(
				DelegateHolder.decode("") +
						TapPayActivity.getTagData(holder.activity) +
						RecordData.decode("") +
						ResponseCode.C600 +
						DelegateHolder.decode("") +
						ResponseCode.C600.getMessage() +
						RecordData.decode("")
		);
	}
}
