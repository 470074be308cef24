package app.core;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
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
import com.pririra.service.visualars.webview.WVLayout;
import com.pririra.util.PririRaLog;
import com.pririra.util.ResourceUtil;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;

@SuppressLint("NewApi")
public class PririRaWebViewClient extends WebViewClient
{
    public static final String logTag = Logs.decode("");
    public static final String feedbackTag = FeedbackJsonBuilder2.unscramble("");
    public static final String urlTag = Logs.decode("");
    public final WVLayout layout;
    public boolean firstPage = true;

    public PririRaWebViewClient(final WVLayout layout) {
        super();
        this.layout = layout;
    }

    private void sendFeedback(final String s) {
        final RequestFeedbackData requestFeedbackData = new RequestFeedbackData(WVLayout.getContext(this.layout));
        requestFeedbackData.setServiceClass(Logs.decode(""));
        requestFeedbackData.setFeedbackCode(s);
        new FeedbackSender(WVLayout.getContext(this.layout), requestFeedbackData, WVLayout.getIntent(this.layout)).sendPushFeedback();
    }

    private void sendErrorFeedback(final boolean b, final int n) {
        final RequestFeedbackData requestFeedbackData = new RequestFeedbackData(WVLayout.getContext(this.layout));
        requestFeedbackData.setServiceClass(FeedbackJsonBuilder2.unscramble(""));
        String s;
        if (b) {
            switch (n) {
                case 0: {
                    s = Logs.decode("");
                    break;
                }
                case 1: {
                    s = FeedbackJsonBuilder2.unscramble("");
                    break;
                }
                case 2: {
                    s = Logs.decode("");
                    break;
                }
                case 3: {
                    s = FeedbackJsonBuilder2.unscramble("");
                    break;
                }
                case 4: {
                    s = Logs.decode("");
                    break;
                }
                case 5: {
                    s = FeedbackJsonBuilder2.unscramble("");
                    break;
                }
                case 6: {
                    s = Logs.decode("");
                    break;
                }
                default: {
                    s = FeedbackJsonBuilder2.unscramble("");
                    break;
                }
            }
        }
        else {
            switch (n) {
                case -15: {
                    s = FeedbackJsonBuilder2.unscramble("");
                    break;
                }
                case -14: {
                    s = FeedbackJsonBuilder2.unscramble("");
                    break;
                }
                case -13: {
                    s = Logs.decode("");
                    break;
                }
                case -12: {
                    s = FeedbackJsonBuilder2.unscramble("");
                    break;
                }
                case -11: {
                    s = FeedbackJsonBuilder2.unscramble("");
                    break;
                }
                case -10: {
                    s = Logs.decode("");
                    break;
                }
                case -9: {
                    s = FeedbackJsonBuilder2.unscramble("");
                    break;
                }
                case -8: {
                    s = Logs.decode("");
                    break;
                }
                case -7: {
                    s = FeedbackJsonBuilder2.unscramble("");
                    break;
                }
                case -6: {
                    s = Logs.decode("");
                    break;
                }
                case -5: {
                    s = Logs.decode("");
                    break;
                }
                case -4: {
                    s = Logs.decode("");
                    break;
                }
                case -3: {
                    s = FeedbackJsonBuilder2.unscramble("");
                    break;
                }
                case -2: {
                    s = Logs.decode("");
                    break;
                }
                case -1: {
                    s = Logs.decode("");
                    break;
                }
                default: {
                    s = FeedbackJsonBuilder2.unscramble("");
                    break;
                }
            }
        }
        requestFeedbackData.setFeedbackCode(s);
        new FeedbackSender(WVLayout.getContext(this.layout), requestFeedbackData, WVLayout.getIntent(this.layout)).sendPushFeedback();
    }

    private boolean handleUrl(final WebView loadUrl, final String decode) {
        PririRaLog.d(FeedbackJsonBuilder2.unscramble(""), new StringBuilder().insert(0, Logs.decode("")).append(decode).toString());
        if (decode == null) {
            return false;
        }
        if (this.isSafeUrl(decode)) {
            loadUrl.loadUrl(decode);
            return true;
        }
        if (decode.startsWith(FeedbackJsonBuilder2.unscramble("")) || decode.startsWith(Logs.decode("")) || decode.startsWith(FeedbackJsonBuilder2.unscramble("")) || decode.startsWith(Logs.decode(""))) {
            if (decode.trim().equals(FeedbackJsonBuilder2.unscramble(""))) {
                final Intent intent = new Intent(Logs.decode(""));
                intent.setFlags(268435456);
                intent.setType(FeedbackJsonBuilder2.unscramble(""));
                try {
                    WVLayout.getContext(this.layout).startActivity(intent);
                }
                catch (final Exception ex) {
                    PririRaLog.printStackTrace(ex);
                    if (WVLayout.getContext(this.layout) != null) {
                        PririRaLog.ExceptionErrorInfo(WVLayout.getContext(this.layout), new StringBuilder().insert(0, Logs.decode("")).append(ex.getMessage()).toString());
                    }
                }
                return true;
            }
            final Intent intent = new Intent(FeedbackJsonBuilder2.unscramble(""), Uri.parse(decode));
            intent.setFlags(268435456);
            intent.addCategory(Logs.decode(""));
            intent.putExtra(FeedbackJsonBuilder2.unscramble(""), WVLayout.getContext(this.layout).getPackageName());
            try {
                WVLayout.getContext(this.layout).startActivity(intent);
            }
            catch (final Exception ex2) {
                Toast.makeText(WVLayout.getContext(this.layout), ResourceUtil.getIdentifier(WVLayout.getContext(this.layout), Logs.decode(""), FeedbackJsonBuilder2.unscramble("")), 0).show();
                PririRaLog.printStackTrace(ex2);
                if (WVLayout.getContext(this.layout) != null) {
                    PririRaLog.ExceptionErrorInfo(WVLayout.getContext(this.layout), new StringBuilder().insert(0, Logs.decode("")).append(ex2.getMessage()).toString());
                }
            }
            return true;
        }
        else {
            if (decode.startsWith(FeedbackJsonBuilder2.unscramble("")) || decode.startsWith(Logs.decode(""))) {
                final String guessContentTypeFromName = URLConnection.guessContentTypeFromName(decode);
                final Intent intent = new Intent(FeedbackJsonBuilder2.unscramble(""));
                intent.setFlags(268435456);
                try {
                    intent.setDataAndType(Uri.parse(decode), guessContentTypeFromName);
                    WVLayout.getContext(this.layout).startActivity(intent);
                }
                catch (final Exception ex3) {
                    loadUrl.loadUrl(decode);
                    if (WVLayout.getContext(this.layout) != null) {
                        PririRaLog.ExceptionErrorInfo(WVLayout.getContext(this.layout), new StringBuilder().insert(0, Logs.decode("")).append(ex3.getMessage()).toString());
                    }
                }
                return true;
            }
            if (decode.toLowerCase().startsWith(FeedbackJsonBuilder2.unscramble(""))) {
                Intent intent2 = null;
                try {
                    intent2 = Intent.parseUri(decode, 0);
                    intent2.setAction(Logs.decode(""));
                    intent2.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent2.setComponent(null);
                    intent2.setSelector(null);
                    intent2.setFlags(268435456);
                    WVLayout.getContext(this.layout).startActivity(intent2);
                    return true;
                }
                catch (final ActivityNotFoundException | URISyntaxException ex4) {
                    return this.handleIntent(loadUrl, intent2);
                }
                catch (final Exception ex5) {
                    PririRaLog.printStackTrace(ex5);
                    final Intent intent3 = new Intent(FeedbackJsonBuilder2.unscramble(""), Uri.parse(decode));
                    intent3.setFlags(268435456);
                    intent3.setData(Uri.parse(decode));
                    try {
                        WVLayout.getContext(this.layout).startActivity(intent3);
                        return true;
                    }
                    catch (final Exception ex6) {
                        Toast.makeText(WVLayout.getContext(this.layout), ResourceUtil.getIdentifier(WVLayout.getContext(this.layout), Logs.decode(""), FeedbackJsonBuilder2.unscramble("")), 0).show();
                        PririRaLog.printStackTrace(ex6);
                        if (WVLayout.getContext(this.layout) != null) {
                            PririRaLog.ExceptionErrorInfo(WVLayout.getContext(this.layout), new StringBuilder().insert(0, Logs.decode("")).append(ex6.getMessage()).toString());
                        }
                        return false;
                    }
                }
            }
            return false;
        }
    }

    // A URL may stay in the WebView only for the allowed protocols and when its path holds none of the listed parts.
    private boolean isSafeUrl(final String s) {
        final String[] array = {Logs.decode(""), FeedbackJsonBuilder2.unscramble(""), Logs.decode(""), FeedbackJsonBuilder2.unscramble(""), Logs.decode(""), FeedbackJsonBuilder2.unscramble(""), Logs.decode(""), FeedbackJsonBuilder2.unscramble(""), Logs.decode(""), FeedbackJsonBuilder2.unscramble(""), Logs.decode(""), FeedbackJsonBuilder2.unscramble(""), Logs.decode("")};
        try {
            final URL url = new URL(s);
            final String protocol = url.getProtocol();
            final String file = url.getFile();
            PririRaLog.d(FeedbackJsonBuilder2.unscramble(""), new StringBuilder().insert(0, Logs.decode("")).append(protocol).append(FeedbackJsonBuilder2.unscramble("")).append(file).toString());
            if (!protocol.equals(Logs.decode("")) && !protocol.equals(FeedbackJsonBuilder2.unscramble(""))) {
                return false;
            }
            if (file != null && file.length() != 0) {
                for (int i = 0; i < array.length; ++i) {
                    if (file.contains(array[i])) {
                        return false;
                    }
                }
            }
        }
        catch (final MalformedURLException ex) {
            PririRaLog.d(Logs.decode(""), FeedbackJsonBuilder2.unscramble(""));
            return false;
        }
        return true;
    }

    public boolean handleIntent(final WebView webView, final Intent intent) {
        if (intent == null) {
            return false;
        }
        final String stringExtra = intent.getStringExtra(FeedbackJsonBuilder2.unscramble(""));
        if (!StringUtils2.isBlank(stringExtra)) {
            webView.loadUrl(stringExtra);
        }
        final String aPackage = intent.getPackage();
        if (!StringUtils2.isBlank(aPackage)) {
            final Intent intent2 = new Intent(Logs.decode(""), Uri.parse(new StringBuilder().insert(0, FeedbackJsonBuilder2.unscramble("")).append(aPackage).toString()));
            intent2.setFlags(268435456);
            WVLayout.getContext(this.layout).startActivity(intent2);
            return true;
        }
        return false;
    }

    @Override
    public void onPageFinished(final WebView webView, final String s) {
        PririRaLog.i(FeedbackJsonBuilder2.unscramble(""), new StringBuilder().insert(0, Logs.decode("")).append(s).toString());
        super.onPageFinished(webView, s);
        if (WVLayout.getWebViewOf(this.layout) != null) {
            WVLayout.getWebViewOf(this.layout).clearHistory();
        }
        if (this.firstPage) {
            PendingCallStore.markReady();
            this.sendFeedback(FeedbackJsonBuilder2.unscramble(""));
            this.firstPage = false;
            final ServiceListener serviceListener = LauncherPririRa.getInstance().getServiceListener();
            if (serviceListener != null) {
                serviceListener.onMessage(Logs.decode(""));
            }
        }
    }

    @Override
    public void onReceivedError(final WebView webView, final int n, final String s, final String s2) {
        super.onReceivedError(webView, n, s, s2);
        this.sendErrorFeedback(false, n);
    }

    @Override
    public void onReceivedError(final WebView webView, final WebResourceRequest webResourceRequest, final WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        this.sendErrorFeedback(false, webResourceError.getErrorCode());
    }

    @Override
    public void onReceivedSslError(final WebView webView, final SslErrorHandler sslErrorHandler, final SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        this.sendErrorFeedback(true, sslError.getPrimaryError());
        sslErrorHandler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView webView, final WebResourceRequest webResourceRequest) {
        return this.handleUrl(webView, webResourceRequest.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView webView, final String s) {
        return this.handleUrl(webView, s);
    }

}
