package com.seltavel.vestpin.service;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.seltavel.vestpin.VPVersion;
import com.seltavel.vestpin.fingerprint.FingerprintAuthenticationDialogFragment;
import com.seltavel.vestpin.storage.VestPinContract;
import com.seltavel.vestpin.util.Logger;
import com.seltavel.vestpin.util.Util;

import org.json.JSONObject;

/**
 * The VestPin JavaScript bridge ("vestfin"): a web page registers a service PIN and asks the user to
 * authenticate with fingerprint or PIN; the result comes back through the page's callback function.
 */
public class VestPinLibImpl {
    public final Activity activity;
    public final WebView webView;

    public VestPinLibImpl(Activity activity, WebView webView, String authority) {
        this.activity = activity;
        this.webView = webView;
        VestPinContract.authority = authority;
    }

    @JavascriptInterface
    public String getVersion() {
        return VPVersion.getVersion();
    }

    @JavascriptInterface
    public boolean isFingerprintAvailable() {
        return Util.isFingerprintAuthAvailable(activity.getApplicationContext());
    }

    /** Stores the PIN of a service; the authentication dialog checks the backup password against it. */
    @JavascriptInterface
    public void registerPin(String serviceName, String pin) {
        Logger.debug("register pin.");
        VestPinContract.serviceName = serviceName;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        prefs.edit().putString(serviceName, pin).apply();
    }

    /**
     * Shows the fingerprint / PIN dialog for a service. The callback gets a JSON object
     * {"result":"0000"} on success or {"result":code,"message":text} on failure.
     */
    @JavascriptInterface
    public void authenticate(String serviceName, String authMessage, String callback) {
        VestPinContract.serviceName = serviceName;
        activity.runOnUiThread(() -> {
            FingerprintAuthenticationDialogFragment dialog = new FingerprintAuthenticationDialogFragment();
            dialog.setAuthMessage(authMessage == null ? "" : authMessage);
            dialog.setCallback(new FingerprintAuthenticationDialogFragment.SecretAuthorize() {
                @Override
                public void success() {
                    answer(callback, "0000", null);
                }

                @Override
                public void fail(String errorCode, String errorMessage) {
                    answer(callback, errorCode, errorMessage);
                }
            });
            dialog.show(activity.getFragmentManager(), "vestpin");
        });
    }

    void answer(String callback, String code, String message) {
        String json;
        try {
            JSONObject o = new JSONObject().put("result", code);
            if (message != null) o.put("message", message);
            json = o.toString();
        } catch (Exception e) {
            return;
        }
        webView.post(() -> webView.evaluateJavascript(callback + "(" + JSONObject.quote(json) + ")", null));
    }
}
