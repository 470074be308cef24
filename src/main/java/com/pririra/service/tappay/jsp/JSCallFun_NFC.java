/*
 * Turns calls from web page script into local broadcasts for other parts of the app. Each
 * @JavascriptInterface method builds an Intent whose action and extra keys come from decoded
 * strings. It adds a JsCommand ordinal as the command code plus the call's arguments, then sends
 * it with LocalBroadcastManager, so only receivers registered in this app process get it. A
 * receiver has to map the ordinal back to a JsCommand and read each argument under its key. No
 * state is shared between calls except the Context.
 */
package com.pririra.service.tappay.jsp;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.IntentKeys;
import app.core.JsCommand;

public class JSCallFun_NFC {

    /**
     * Used only to look up the LocalBroadcastManager on each call; it is kept for the life of this
     * bridge object.
     */
    public final Context mContext;

    public JSCallFun_NFC(Context context) {
        mContext = context;
    }

    @JavascriptInterface
    public void checkNFC(String value) {
        // Script calls these methods on the WebView's bridge thread, not the UI thread; sending a
        // local broadcast from there is allowed, and receivers run on the main thread.
        Intent intent = new Intent(IntentKeys.decode(""));
        // The command code is the enum's ordinal, so reordering or inserting JsCommand constants
        // changes the numbers receivers compare against.
        intent.putExtra(decodeString(""), JsCommand.CHECK_NFC.ordinal());
        intent.putExtra(IntentKeys.decode(""), value);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @JavascriptInterface
    public void checkOCR(String value) {
        Intent intent = new Intent(decodeString(""));
        intent.putExtra(IntentKeys.decode(""), JsCommand.CHECK_OCR.ordinal());
        intent.putExtra(decodeString(""), value);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @JavascriptInterface
    public void endVibrator() {
        // Carries only the command code, with no payload.
        Intent intent = new Intent(IntentKeys.decode(""));
        intent.putExtra(decodeString(""), JsCommand.END_VIBRATOR.ordinal());
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @JavascriptInterface
    public void notifyFailure(String first, String second) {
        Intent intent = new Intent(decodeString(""));
        intent.putExtra(IntentKeys.decode(""), JsCommand.NOTIFY_FAILURE.ordinal());
        intent.putExtra(decodeString(""), first);
        intent.putExtra(IntentKeys.decode(""), second);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @JavascriptInterface
    public void notifySuccess(String value) {
        Intent intent = new Intent(decodeString(""));
        intent.putExtra(IntentKeys.decode(""), JsCommand.NOTIFY_SUCCESS.ordinal());
        intent.putExtra(decodeString(""), value);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @JavascriptInterface
    public void requestNFCSetting(String value) {
        Intent intent = new Intent(IntentKeys.decode(""));
        intent.putExtra(decodeString(""), JsCommand.REQUEST_NFC_SETTING.ordinal());
        intent.putExtra(IntentKeys.decode(""), value);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @JavascriptInterface
    public void requestNFCTag(String first, String second) {
        Intent intent = new Intent(decodeString(""));
        intent.putExtra(IntentKeys.decode(""), JsCommand.REQUEST_NFC_TAG.ordinal());
        intent.putExtra(decodeString(""), first);
        intent.putExtra(IntentKeys.decode(""), second);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @JavascriptInterface
    public void requestNFCTagOnly(String first, String second, String third, String fourth) {
        Intent intent = new Intent(IntentKeys.decode(""));
        intent.putExtra(decodeString(""), first);
        intent.putExtra(IntentKeys.decode(""), JsCommand.REQUEST_NFC_TAG_ONLY.ordinal());
        intent.putExtra(decodeString(""), second);
        intent.putExtra(IntentKeys.decode(""), third);
        intent.putExtra(decodeString(""), fourth);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @JavascriptInterface
    public void requestNFCTagPayment(String first, String second, String third) {
        Intent intent = new Intent(IntentKeys.decode(""));
        intent.putExtra(decodeString(""), first);
        intent.putExtra(IntentKeys.decode(""), JsCommand.REQUEST_NFC_TAG_PAYMENT.ordinal());
        intent.putExtra(decodeString(""), second);
        intent.putExtra(IntentKeys.decode(""), third);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @JavascriptInterface
    public void requestPaymentOnly(String first, String second, String third) {
        Intent intent = new Intent(IntentKeys.decode(""));
        intent.putExtra(decodeString(""), first);
        intent.putExtra(IntentKeys.decode(""), JsCommand.REQUEST_PAYMENT_ONLY.ordinal());
        intent.putExtra(decodeString(""), second);
        intent.putExtra(IntentKeys.decode(""), third);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @JavascriptInterface
    public void requestVibrator(int mode, long[] pattern, int[] amplitudes, int repeat) {
        Intent intent = new Intent(decodeString(""));
        intent.putExtra(IntentKeys.decode(""), JsCommand.REQUEST_VIBRATOR.ordinal());
        intent.putExtra(decodeString(""), mode);
        intent.putExtra(IntentKeys.decode(""), pattern);
        intent.putExtra(decodeString(""), amplitudes);
        intent.putExtra(IntentKeys.decode(""), repeat);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @JavascriptInterface
    public void startNFCTag(String first, String second, String third) {
        // Uses the REQUEST_NFC_TAG command code, the same one requestNFCTag sends, but with three
        // string extras instead of two.
        Intent intent = new Intent(IntentKeys.decode(""));
        intent.putExtra(decodeString(""), JsCommand.REQUEST_NFC_TAG.ordinal());
        intent.putExtra(IntentKeys.decode(""), first);
        intent.putExtra(decodeString(""), second);
        intent.putExtra(IntentKeys.decode(""), third);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @JavascriptInterface
    public void startOCR(String value) {
        Intent intent = new Intent(decodeString(""));
        intent.putExtra(IntentKeys.decode(""), JsCommand.START_OCR.ordinal());
        intent.putExtra(decodeString(""), value);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @JavascriptInterface
    public void startTTS(String value) {
        Intent intent = new Intent(decodeString(""));
        intent.putExtra(IntentKeys.decode(""), JsCommand.START_TTS.ordinal());
        intent.putExtra(decodeString(""), value);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @JavascriptInterface
    public void stopTTS() {
        // Like endVibrator, this sends only the command code.
        Intent intent = new Intent(decodeString(""));
        intent.putExtra(IntentKeys.decode(""), JsCommand.STOP_TTS.ordinal());
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    // XORs characters from the end, alternating between 'j' and 6.
    public static String decodeString(String str) {
        int length = str.length();
        char[] chars = new char[length];
        // Walks down from the last index two at a time, pairing each position with the one before
        // it. For length 3, indexes 2 and 0 are XORed with 'j' and index 1 with 6. For length 4,
        // indexes 3 and 1 get 'j' and indexes 2 and 0 get 6. The mask depends only on position and
        // length, so applying the method twice returns the input.
        int index = length - 1;
        while (index >= 0) {
            char current = str.charAt(index);
            int next = index - 1;
            chars[index] = (char) (current ^ 'j');
            // With an odd length the last pair has no partner once index reaches 0, so the loop
            // stops here instead of reading charAt(-1).
            if (next < 0) {
                break;
            }
            index -= 2;
            // next was computed before index dropped by 2, so it still points to the partner of
            // the character just handled.
            chars[next] = (char) (str.charAt(next) ^ 6);
        }
        return new String(chars);
    }
}
