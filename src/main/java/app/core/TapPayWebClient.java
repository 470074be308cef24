package app.core;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

public class TapPayWebClient extends WebViewClient {

   public final TapPayStandAloneActivity activity;

   public TapPayWebClient(TapPayStandAloneActivity activity) {
      super();
      this.activity = activity;
   }

   /* ************************************************
    * 
    * Inherited methods
    * 
    **************************************************/

   @Override
   public void onPageFinished(WebView view, String url) {
      TapPayStandAloneActivity.setPendingReference(activity, url);
   }

   @Override
   public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
      if (errorCode != WebViewClient.ERROR_UNKNOWN) {
         CallStateGate.pause();
         activity.closeWithError(PayloadBuilder.decodeXor(""), ServiceResponseParser.decodeString(""));
      }
   }

   @RequiresApi(api = Build.VERSION_CODES.M)
   @Override
   public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      super.onReceivedError(view, request, error);
      if (error.getErrorCode() != WebViewClient.ERROR_UNKNOWN) {
         CallStateGate.pause();
         activity.closeWithError(PayloadBuilder.decodeXor(""), ServiceResponseParser.decodeString(""));
      }
   }

   @Override
   public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
      super.onReceivedHttpError(view, request, errorResponse);
      CallStateGate.pause();
      activity.closeWithError(PayloadBuilder.decodeXor(""), ServiceResponseParser.decodeString(""));
   }

   @Override
   public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      super.onReceivedSslError(view, handler, error);
      CallStateGate.pause();
      activity.closeWithError(PayloadBuilder.decodeXor(""), ServiceResponseParser.decodeString(""));
   }

   @SuppressLint("NewApi")
   @Override
   public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
      String url = request.getUrl().toString();
      webView.loadUrl(url);
      return true;
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView webView, String url) {
      webView.loadUrl(url);
      return true;
   }

}
