/*
 * Reports a public-key response back to the web page and to the feedback service, running as a
 * Runnable against the host's activity. It first stops vibration. Then, only if the activity still
 * has a WebView, it logs the result code and loads a string made of the tag data, the result code
 * and an escaped result description. It submits the same code and description through an
 * NfcFeedbackTask and finally clears the activity's integrity state.
 */
package app.core;

import android.webkit.WebView;

import java.util.Locale;

import com.pririra.network.dto.ResponseModelPublicKeyData;
import com.pririra.service.tappay.view.TapPayActivity;
import com.pririra.util.PririRaLog;

public class PublicKeyResultTask implements Runnable {
    public final PublicKeyCallback2 host;
    public final ResponseModelPublicKeyData keyData;

    public PublicKeyResultTask(final PublicKeyCallback2 host, final ResponseModelPublicKeyData keyData) {
        this.host = host;
        this.keyData = keyData;
    }

    @Override
    public void run() {
        TapPayActivity.getVibrator(this.host.activity).cancel();
        // Vibration is already cancelled when this early return skips everything else, including
        // the feedback submission and clearIntegrity.
        if (TapPayActivity.getWebView(this.host.activity) == null) {
            return;
        }
        PririRaLog.d(LogTextResolver.unscramble(""), CryptoUtil.unscramble("") + this.keyData.getResultCode());
        final WebView webView = TapPayActivity.getWebView(this.host.activity);
        final StringBuilder sb = new StringBuilder();
        sb.insert(0, LogTextResolver.unscramble(""));
        // The description is escaped before it is spliced in, so quotes, backslashes or line
        // separators in it cannot end the surrounding quoted text early.
        sb.append(TapPayActivity.getTagData(this.host.activity)).append(CryptoUtil.unscramble("")).append(this.keyData.getResultCode()).append(LogTextResolver.unscramble("")).append(escapeScriptString(this.keyData.getResultDesc())).append(CryptoUtil.unscramble(""));
        webView.loadUrl(sb.toString());
        final NfcFeedbackTask keyStringResolver = new NfcFeedbackTask(TapPayActivity.getContext(this.host.activity), TapPayActivity.getIntentData(this.host.activity));
        keyStringResolver.setFeedbackData(LogTextResolver.unscramble(""), CryptoUtil.unscramble(""), LogTextResolver.unscramble(""), CryptoUtil.unscramble(""), LogTextResolver.unscramble(""), String.valueOf(this.keyData.getResultCode()), this.keyData.getResultDesc(), "");
        keyStringResolver.submitFeedback();
        this.host.activity.clearIntegrity();
    }

    private static String escapeScriptString(final String value) {
        if (value == null) {
            return null;
        }
        final StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            final char c = value.charAt(i);
            if (c < 0x20 || c == '"' || c == '\'' || c == '\\' || c == '<' || c == '>' || c == '%' || c == '&' || c == '`' || c == '\u2028' || c == '\u2029') {
                out.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
