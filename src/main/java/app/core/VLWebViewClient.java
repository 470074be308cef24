package app.core;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.pririra.launcher.LauncherPririRa;
import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.service.callquest.visualLink.VLWebView;
import com.pririra.util.PririRaLog;
import com.pririra.util.ResourceUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class VLWebViewClient extends WebViewClient {

	public final VLWebView webView;

	public VLWebViewClient(VLWebView webView) {
		this.webView = webView;
	}

	@Override
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		super.onReceivedError(view, request, error);

		Intent browser_intent = new Intent(
				RequestFeedbackData.decode(""),
				request.getUrl()
		);
		browser_intent.addCategory(
				NfcFeedbackTask.decode("")
		);
		browser_intent.putExtra(
				RequestFeedbackData.decode(""),
				webView.getPackageName()
		);
		webView.startActivity(browser_intent);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);

		Intent browser_intent = new Intent(
				NfcFeedbackTask.decode(""),
				Uri.parse(failingUrl)
		);
		browser_intent.addCategory(
				RequestFeedbackData.decode(""
				));
		browser_intent.putExtra(
				NfcFeedbackTask.decode(""),
				webView.getPackageName()
		);
		webView.startActivity(browser_intent);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		super.onReceivedSslError(view, handler, error);

		handler.cancel();

		Intent browser_intent = new Intent(
				NfcFeedbackTask.decode(""),
				Uri.parse(error.getUrl())
		);
		browser_intent.addCategory(RequestFeedbackData.decode(""));
		browser_intent.putExtra(NfcFeedbackTask.decode(""), webView.getPackageName());
		webView.startActivity(browser_intent);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		PririRaLog.d(RequestFeedbackData.decode(""), NfcFeedbackTask.decode("") + url);

		if (url == null) return false;

		boolean result = isSafeUrl(url);

		if (result) {
			view.loadUrl(url);
			return true;
		}

		if (url.startsWith(RequestFeedbackData.decode("")) ||
				url.startsWith(NfcFeedbackTask.decode("")) ||
				url.startsWith(RequestFeedbackData.decode("")) ||
				url.startsWith(NfcFeedbackTask.decode(""))) {

			if (url.trim().equals(RequestFeedbackData.decode(""))) {
				Intent intent = new Intent(NfcFeedbackTask.decode(""));
				intent.setType(RequestFeedbackData.decode(""));
				try {
					webView.startActivity(intent);
				} catch (Exception e) {
					PririRaLog.printStackTrace(e);
					PririRaLog.ExceptionErrorInfo(webView.getApplicationContext(),
							NfcFeedbackTask.decode("") + e.getMessage());
				}
				return true;
			} else {
				Intent browser_intent = new Intent(RequestFeedbackData.decode(""), Uri.parse(url));
				browser_intent.addCategory(NfcFeedbackTask.decode(""));
				browser_intent.putExtra(RequestFeedbackData.decode(""), webView.getPackageName());
				try {
					webView.startActivity(browser_intent);
				} catch (Exception e) {
					Toast.makeText(
							webView.getApplicationContext(),
							ResourceUtil.getIdentifier(
									webView.getApplicationContext(),
									NfcFeedbackTask.decode(""),
									RequestFeedbackData.decode("")
							),
							Toast.LENGTH_SHORT).show();
					PririRaLog.printStackTrace(e);
					PririRaLog.ExceptionErrorInfo(webView.getApplicationContext(),
							NfcFeedbackTask.decode("") + e.getMessage());

				}
				return true;
			}
		} else if (url.startsWith(RequestFeedbackData.decode(""))
				|| url.startsWith(NfcFeedbackTask.decode(""))) {

			String type = URLConnection.guessContentTypeFromName(url);
			Intent browser_intent = new Intent(RequestFeedbackData.decode(""));
			try {
				browser_intent.setDataAndType(Uri.parse(url), type);
				webView.startActivity(browser_intent);
			} catch (Exception e) {
				view.loadUrl(url);
				PririRaLog.ExceptionErrorInfo(webView.getApplicationContext(),
						NfcFeedbackTask.decode("") + e.getMessage());
			}
			return true;
		} else {
			Intent intent = new Intent(RequestFeedbackData.decode(""), Uri.parse(url));
			try {
				webView.startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(
						webView.getApplicationContext(),
						ResourceUtil.getIdentifier(
								webView.getApplicationContext(),
								NfcFeedbackTask.decode(""),
								RequestFeedbackData.decode("")),
						Toast.LENGTH_SHORT).show();

				PririRaLog.printStackTrace(e);
				PririRaLog.ExceptionErrorInfo(webView.getApplicationContext(),
						NfcFeedbackTask.decode("") + e.getMessage());
			}

			return true;
		}
	}

	/**
	 * 웹페이지 이동 허용 판별
	 *
	 * @return 이동 허용: true
	 */
	private boolean isSafeUrl(String urlStr) {
		boolean result = false;

		String[] unSafeTokens = {
				RequestFeedbackData.decode(""),
				NfcFeedbackTask.decode(""),
				RequestFeedbackData.decode(""),
				NfcFeedbackTask.decode(""),
				RequestFeedbackData.decode(""),
				NfcFeedbackTask.decode(""),
				RequestFeedbackData.decode(""),
				NfcFeedbackTask.decode(""),
				RequestFeedbackData.decode(""),
				NfcFeedbackTask.decode(""),
				RequestFeedbackData.decode(""),
				NfcFeedbackTask.decode(""),
				RequestFeedbackData.decode("")
		};

		try {
			URL url = new URL(urlStr);

			String protocol = url.getProtocol();
			String path = url.getFile();

			PririRaLog.d(NfcFeedbackTask.decode(""),
					RequestFeedbackData.decode("") +
							protocol + NfcFeedbackTask.decode("") + path);

			if (protocol.equals(RequestFeedbackData.decode(""))
					|| protocol.equals(NfcFeedbackTask.decode(""))) {

				if (path != null && path.length() != 0) {

					for (int i = 0; i < unSafeTokens.length; i++) {
						if (path.contains(unSafeTokens[i]))
							return false;
					}

				}

				result = true;
			} else {
				result = false;
			}

		} catch (MalformedURLException e) {
			PririRaLog.d(RequestFeedbackData.decode(""),
					NfcFeedbackTask.decode(""));
			result = false;
		}

		return result;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		PririRaLog.i(RequestFeedbackData.decode(""),
				NfcFeedbackTask.decode("") + url);

		if (!VLWebView.isReady(webView)) {
			return;
		}

		StatusCallback loadingScreenListener = LauncherPririRa.getInstance().getServiceListener();
		if (loadingScreenListener != null) {
			PririRaLog.d(RequestFeedbackData.decode(""),
					NfcFeedbackTask.decode(""));
			loadingScreenListener.onComplete();
			loadingScreenListener.onMessage(VLWebView.getServiceClass(webView));
		}

		RequestFeedbackData item = new RequestFeedbackData(webView);
		item.setServiceClass(
				StringUtils2.isBlank(VLWebView.getServiceClass(webView)) ? RequestFeedbackData.decode("") :
				VLWebView.getServiceClass(webView)
		);
		if (VLWebView.hasIpeOrder(webView)) {
			item.setIPEOrder(VLWebView.getIpeOrder(webView));
		}
		item.setFeedbackCode(
				NfcFeedbackTask.decode("")
		);

		FeedbackSender sender = new FeedbackSender(webView, item, VLWebView.getFeedbackUrl(webView));
		sender.sendPushFeedback();

		VLWebView.setLoading(webView, false);

		super.onPageFinished(view, url);
	}

}
