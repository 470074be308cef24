/*
 * Hosts a WebView payment page and runs a card-reading payment over NFC for it. onCreate prepares
 * the vibrator, NFC pending intent and filters, the WebView with its JavaScript bridge, and
 * TextToSpeech. It then works out deepLinkTarget from the launch or saved Intent, starts a
 * ConfigFetchThread that reports to uiHandler, and registers receivers and a call-state listener.
 * Payment starts only when startWithToken or startWithTokens is called: the record JSON is parsed
 * and verifyIntegrity runs. On HTTP 200 it starts PayOn.nfcReader and foreground dispatch; any
 * other status asks for a key update instead. Helper classes reach this activity's fields through
 * the static accessors, and every close path ends in closeScreen.
 */
package com.pririra.service.tappay.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.tech.MifareClassic;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velderia.cellfie.entry.data.ReturnData;
import com.velderia.cellfie.entry.deviceManagement.CheckIntegrity;
import com.velderia.cellfie.entry.payment.PayOn;
import com.pririra.service.tappay.jsp.JSCallFun_NFC;
import com.pririra.util.PririRaLog;
import com.pririra.util.ResourceUtil;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import app.core.PayStateListener;
import app.core.TapPayCallbackAdapter;
import app.core.FeedbackPayloadBuilder;
import app.core.StandAloneResultCallback;
import app.core.TapPayStandAloneReceiver;
import app.core.ReportBuilder;
import app.core.ConfigFetchThread;
import app.core.NfcStatusRunnable;
import app.core.StringUtils2;
import app.core.ApiCallStateCallback;
import app.core.RecordData;
import app.core.TapPayWebChromeClient;
import app.core.TapPayHandler;
import app.core.StandAloneStateReceiver;
import app.core.PublicKeyHandler;
import app.core.RequestType;
import app.core.ActivityFinishReceiver;
import app.core.KeyStrings;
import app.core.StandAloneUrlRefresher;
import app.core.CellfieEntryBridge;
import app.core.ServiceHolder3;
import app.core.TapPayWebClient;
import app.core.ApiRequester;
import app.core.LoadUrlTask2;
import app.core.TextToSpeechInitListener;
import app.core.TapPayPhoneStateListener;
import app.core.NetworkStateReceiver;

import org.json.JSONObject;

/**
 * Standalone activity hosting the TapPay WebView and the NFC payment flow:
 * token → verifyIntegrity → PayOn.nfcReader → {@link TapPayCallbackAdapter}
 */
public class TapPayStandAloneActivity extends Activity implements PayStateListener {

    public static final String TAG = ServiceHolder3.unscramble("");

    public WebView webView;
    /**
     * Text saved by handleNfcPrompt; when it is blank, onActivityResult returns without refreshing
     * the page.
     */
    public String lastMessage;
    public Context appContext;

    public NfcAdapter nfcAdapter;
    /**
     * Set true by enableNfcDispatch and false by disableNfcDispatch or through
     * setNfcDispatchEnabled; onPause turns off foreground dispatch without clearing it.
     */
    public boolean nfcDispatchEnabled = false;

    // NFC dispatch
    public PendingIntent pendingIntent;
    public IntentFilter[] techFilters;
    public String[][] techLists;

    public JSONObject responseJson = null;

    // Deep link context from launch Intent
    public String deepLinkTarget = null;
    public Boolean enabledFlag = true;

    /**
     * Starts at -1 and becomes CALL_STATE_OFFHOOK (2) once a call is answered; nothing in this
     * class sets it back, so any later idle state finishes the activity.
     */
    public int finishStage = -1;

    public boolean pauseRequested = false;

    // App lifecycle
    public boolean inBackground = false;
    /**
     * Passed as the errorCode argument of closeWithError by onCancelled and onClosed.
     */
    public String pendingReference = null;
    public boolean notifyOnResume = false;
    public boolean wasFailed = false;
    /**
     * Set while the activity launched by handleNfcPrompt is open; onResume clears it.
     */
    public boolean awaitingNfcEnable = false;

    // Static handler for lifecycle messages
    public static Handler sharedHandler = null;

    public Vibrator vibrator = null;
    public TextToSpeech textToSpeech = null;
    /**
     * Changed through setSpeechEnabled and cleared in onDestroy; speak and stopSpeech do nothing
     * while it is false.
     */
    public boolean speechEnabled = false;

    public PayOn payOn = null;
    /**
     * Stays null until one of the start methods parses recordJson; startNfcReader returns early
     * while it is null.
     */
    public RecordData record;
    public String sessionToken;
    public String signature;

    public NetworkStateReceiver networkReceiver;

    public String s2KeyResponse;
    public TelephonyManager telephonyManager;

    public byte[] payloadBytes;
    /**
     * Stored only by startWithTokens, but both start methods parse it.
     */
    public String recordJson;

    /**
     * Used only on API 31 and above; below that, phoneStateListener is used instead.
     */
    public ApiCallStateCallback callStateCallback;

    public final PhoneStateListener phoneStateListener = new TapPayPhoneStateListener(this);

    /**
     * Registered with LocalBroadcastManager in onResume and removed in onPause, so it only
     * receives while the activity is in the foreground.
     */
    public final BroadcastReceiver localReceiver  = new TapPayStandAloneReceiver(this);
    /**
     * Registered in onCreate and removed in onDestroy, so it hears finish broadcasts for the
     * activity's whole life.
     */
    public final BroadcastReceiver finishReceiver = new ActivityFinishReceiver(this);
    /**
     * Bound to the main looper, so messages from the ConfigFetchThread started in onCreate are
     * handled on the UI thread.
     */
    public final Handler uiHandler = new TapPayHandler(this, Looper.getMainLooper());

    // Static accessors
    public static String getLastMessage(TapPayStandAloneActivity activity) {
        return activity.lastMessage;
    }

    public static String getSignature(TapPayStandAloneActivity activity) {
        return activity.signature;
    }

    public static String getSessionToken(TapPayStandAloneActivity activity) {
        return activity.sessionToken;
    }

    public static boolean setSpeechEnabled(TapPayStandAloneActivity activity, boolean enabled) {
        activity.speechEnabled = enabled;
        return enabled;
    }

    public static Context getAppContext(TapPayStandAloneActivity activity) {
        return activity.appContext;
    }

    public static NfcAdapter getNfcAdapter(TapPayStandAloneActivity activity) {
        return activity.nfcAdapter;
    }

    public static Vibrator getVibrator(TapPayStandAloneActivity activity) {
        return activity.vibrator;
    }

    public static TextToSpeech getTextToSpeech(TapPayStandAloneActivity activity) {
        return activity.textToSpeech;
    }

    public static WebView getWebView(TapPayStandAloneActivity activity) {
        return activity.webView;
    }

    public static String getDeepLinkTarget(TapPayStandAloneActivity activity) {
        return activity.deepLinkTarget;
    }

    public static String setPendingReference(TapPayStandAloneActivity activity, String reference) {
        activity.pendingReference = reference;
        return reference;
    }

    public static String decrypt(TapPayStandAloneActivity activity, byte[] encBytes, String encryptionKey) {
        return activity.decryptRecord(encBytes, encryptionKey);
    }

    public static PayStateListener getStateListener(TapPayStandAloneActivity activity) {
        return activity.stateListener;
    }

    public static void setSharedHandler(Handler handler) {
        TapPayStandAloneActivity.sharedHandler = handler;
    }

    public static void notifyCallState(TapPayStandAloneActivity activity, int state) {
        activity.onCallStateChanged(state);
    }

    public static void postStatus(TapPayStandAloneActivity activity, String status) {
        activity.postStatusToWeb(status);
    }

    public static boolean isAwaitingNfcEnable(TapPayStandAloneActivity activity) {
        return activity.awaitingNfcEnable;
    }

    public static boolean setNfcDispatchEnabled(TapPayStandAloneActivity activity, boolean enabled) {
        activity.nfcDispatchEnabled = enabled;
        return enabled;
    }

    /**
     * Removes the receiver and call-state listener and turns off foreground dispatch before
     * finish(); a failure in the dispatch call is only logged, so finish() still runs.
     */
    public void closeScreen() {
        PririRaLog.d(FeedbackPayloadBuilder.decode(""), ServiceHolder3.unscramble(""));
        unregisterListeners();
        if(this.nfcAdapter != null) {
            try {
                nfcAdapter.disableForegroundDispatch(TapPayStandAloneActivity.this);
            } catch (Exception ex) {
                PririRaLog.printStackTrace(ex);
            }
        }
        finish();
    }

    private void unregisterListeners() {
        try {
            // The field is nulled after unregistering, so a second call from onDestroy skips this
            // step.
            if(standAloneReceiver != null) {
                    unregisterReceiver(standAloneReceiver);
                standAloneReceiver = null;
            }

            /// Phone state listener
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            } else {
                if (callStateCallback != null) {
                    telephonyManager.unregisterTelephonyCallback(callStateCallback);
                }
            }

        } catch (Exception ex) {
            // Any failure, including in the telephony calls, is reported with its message; it is
            // not rethrown.
            if (appContext != null)
                PririRaLog.ExceptionErrorInfo(appContext, new StringBuilder().insert(0, ServiceHolder3.unscramble("")).append(ex.getMessage()).toString());
        }
    }

    /**
     * The listener type depends on the API level and mirrors the removal in unregisterListeners;
     * if the service lookup returns null, nothing is registered.
     */
    private void registerPhoneListener() {

        telephonyManager = (TelephonyManager) getSystemService(FeedbackPayloadBuilder.decode(""));
        if (telephonyManager != null) {
            try {
                // PHONE_STATE를 전달받기 위해 통화상태 수신자 설정
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // The callback runs on the application's main executor, so call-state changes
                    // arrive on the UI thread.
                    callStateCallback = new ApiCallStateCallback(new StandAloneResultCallback(this));
                    telephonyManager.registerTelephonyCallback(appContext.getMainExecutor(), callStateCallback);
                } else{
                    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                }
            } catch (Exception e) {
                PririRaLog.printStackTrace(e);
            }

        }
    }

    public PayStateListener stateListener;
    public StandAloneStateReceiver standAloneReceiver = null;

    /**
     * The checkIntegrity result decides the next step: 200 starts the NFC reader and foreground
     * dispatch, while any other status asks CheckIntegrity to update the key with the record's
     * merchant id and key. Exceptions are logged, and the payment flow stops there.
     */
    private void verifyIntegrity() {

        try {
            int httpStatusCode = new CheckIntegrity(this).checkIntegrity();
            if(httpStatusCode == 200){
                enableNfcDispatch();
            } else {
                new CheckIntegrity(TapPayStandAloneActivity.this).updateKey(record.getMerchantId(), record.getMerchantKey(), new CellfieEntryBridge(TapPayStandAloneActivity.this));
            }
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
        }
    }

    /**
     * Post a status string to the WebView.
     */
    private void postStatusToWeb(String status) {
        // Does nothing when there is no WebView; otherwise the status is posted to the WebView's
        // UI queue, so this can be called from any thread.
        if (webView == null) return;
        PririRaLog.d(ServiceHolder3.unscramble(""), new StringBuilder().insert(0, FeedbackPayloadBuilder.decode("")).append(status).toString());
        webView.post(new NfcStatusRunnable(this, status));
    }

    private void initNfc() {
        // SINGLE_TOP sends tag intents to the running instance instead of starting a new copy of
        // this activity.
        Intent intent = new Intent(this.getApplicationContext(), getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int flags = 0;
        // From API 31 a PendingIntent must state whether it is mutable; it is made mutable so the
        // system can add tag data to it. Older versions use flags 0.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        pendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, flags);

        nfcAdapter = NfcAdapter.getDefaultAdapter(this.getApplicationContext());
        techFilters = new IntentFilter[]{new IntentFilter(FeedbackPayloadBuilder.decode(""))};
        // Foreground dispatch will only match tags that offer the MifareClassic technology.
        techLists = new String[][]{new String[]{MifareClassic.class.getName()}};

    }

    /**
     * Derives a key from encryptionKey and decrypts the bytes with it. NoSuchAlgorithmException
     * and InvalidKeySpecException are rethrown unchecked to the caller. Any other failure is
     * logged and gives null, so callers must handle a null result.
     */
    private String decryptRecord(byte[] encBytes, String encryptionKey) {
        try {
            return KeyStrings.decrypt(encBytes, KeyStrings.deriveKey(encryptionKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            throw new RuntimeException(e);
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
            if (appContext != null)
                PririRaLog.ExceptionErrorInfo(appContext, new StringBuilder().insert(0, FeedbackPayloadBuilder.decode("")).append(e.getMessage()).toString());
            return null;
        }
    }

    /**
     * Example sequence: RINGING (1) only logs, OFFHOOK (2) records the stage, and a later IDLE (0)
     * finishes the activity. An IDLE state with no earlier off-hook state only logs.
     */
    private void onCallStateChanged(int state) {
        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            finishStage = TelephonyManager.CALL_STATE_OFFHOOK;
            PririRaLog.d(ServiceHolder3.unscramble(""), FeedbackPayloadBuilder.decode(""));
            return;
        }
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            PririRaLog.d(ServiceHolder3.unscramble(""), FeedbackPayloadBuilder.decode(""));
            // Finish once a call that went off-hook has ended
            if (finishStage == TelephonyManager.CALL_STATE_OFFHOOK) {
                finish();
            }
        } else {
            PririRaLog.d(ServiceHolder3.unscramble(""), FeedbackPayloadBuilder.decode(""));
        }
    }

    /**
     * Returns without calling the SDK while no record has been parsed.
     */
    private void startNfcReader() {
        if (record == null) {
            return;
        }
        PririRaLog.d(ServiceHolder3.unscramble(""), FeedbackPayloadBuilder.decode(""));
        // The same ReturnData instance goes to both nfcReader and TapPayCallbackAdapter, so the
        // callback can see what the reader writes into it.
        ReturnData sdkData = new ReturnData();
        try {
            // The record's fields are passed in the order nfcReader expects; exceptions are only
            // logged, so a failed start leaves the screen open.
            payOn.nfcReader(this, this, record.getServiceId(), record.getMerchantId(), record.getMerchantKey(),
                    record.getTerminalId(), record.getOrderId(), record.getAmount(), sdkData,
                    record.getProductName(), record.getCustomerId(), record.getPhoneNumber(), record.getCurrency(), record.getTaxAmount(),
                    record.getInstallment(), record.getReturnUrl(), record.getExtraData(), new TapPayCallbackAdapter(this, sdkData));
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
        }
    }

    /**
     * Fades the WebView from transparent to opaque over 500 ms, slowing toward the end; a failure
     * is logged and the view is shown without animation.
     */
    private void startFadeIn() {
        int duration = 500;

        try {
            Animation fadeIn = new AlphaAnimation(0, 1);
            fadeIn.setInterpolator(new DecelerateInterpolator());
            fadeIn.setDuration(duration);

            AnimationSet animation = new AnimationSet(false);
            animation.addAnimation(fadeIn);

            webView.startAnimation(animation);
        } catch (Exception ex) {
            PririRaLog.e(ServiceHolder3.unscramble(""), ex.getMessage());
            if (appContext != null)
                PririRaLog.ExceptionErrorInfo(appContext, new StringBuilder().insert(0, FeedbackPayloadBuilder.decode("")).append(ex.getMessage()).toString());
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // The view id is looked up by name at runtime, not through a generated R constant.
        webView = findViewById(ResourceUtil.getIdentifier(this, FeedbackPayloadBuilder.decode(""), ServiceHolder3.unscramble("")));
        webView.setWebViewClient(new TapPayWebClient(this));
        webView.setWebChromeClient(new TapPayWebChromeClient(this));
        webView.setVerticalScrollbarOverlay(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true) ;
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        // LOAD_NO_CACHE makes each page load come from the network instead of the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // Exposes JSCallFun_NFC to page scripts, which is how the web page calls back into the
        // native NFC flow.
        webView.addJavascriptInterface(new JSCallFun_NFC(this), FeedbackPayloadBuilder.decode(""));
        webView.getSettings().setDomStorageEnabled(true);
        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        webView.getSettings().setTextZoom(100);
        String UserAgent = webView.getSettings().getUserAgentString();
        // Adds two suffixes to the default user agent, so the server can tell requests from this
        // WebView apart from other browsers.
        webView.getSettings().setUserAgentString(new StringBuilder().insert(0, UserAgent).append(ServiceHolder3.unscramble("")).append(FeedbackPayloadBuilder.decode("")).toString());
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Stops any currently playing speech.
     */
    public void stopSpeech() {
        // Also skipped once onDestroy has cleared speechEnabled, so the engine is never used after
        // it is shut down.
        if (textToSpeech != null && speechEnabled) {
            textToSpeech.stop();
        }
    }

    @Override
    public void onCancelled() {
        // Marks the activity as backgrounded, then closes with a fixed message and the pending
        // reference.
        PririRaLog.d(FeedbackPayloadBuilder.decode(""), ServiceHolder3.unscramble(""));
        inBackground = true;
        closeWithError(FeedbackPayloadBuilder.decode(""), pendingReference);
    }

    /**
     * The message is only logged before the screen closes; it is not sent anywhere else.
     */
    public void closeWithMessage(String errorMessage) {
        PririRaLog.d(ServiceHolder3.unscramble(""), new StringBuilder().insert(0, FeedbackPayloadBuilder.decode("")).append(errorMessage).toString());
        closeScreen();
    }

    /**
     * Unlike startWithTokens, this does not set recordJson; it parses whatever that field already
     * holds.
     */
    public void startWithToken(String token, String jsonString) {
        PririRaLog.d(ServiceHolder3.unscramble(""), FeedbackPayloadBuilder.decode(""));

        this.sessionToken = token;
        this.signature = jsonString;
        record = KeyStrings.parseRecord(recordJson);
        verifyIntegrity();
    }

    /**
     * Follows the same close path as onCancelled, with a different fixed message.
     */
    @Override
    public void onClosed() {
        PririRaLog.d(ServiceHolder3.unscramble(""), FeedbackPayloadBuilder.decode(""));
        inBackground = true;
        closeWithError(ServiceHolder3.unscramble(""), pendingReference);
    }
    /*
      action - 0 for a one-shot vibration, 1 for a waveform vibration
      pattern - vibration duration, or the waveform timings
      amplitudes - vibration amplitudes
      repeat - waveform index to repeat from
     */
    public void vibratePattern(int action, long[] pattern, int[] amplitudes, int repeat) {
        // Does nothing below API 26. Any running vibration is cancelled first, so the new effect
        // replaces it. Action 0 uses only pattern[0] and amplitudes[0]. Action 1 plays the whole
        // waveform; for example, pattern {0, 100, 50} with repeat -1 plays once. Any other action
        // only cancels.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            vibrator.cancel();

            if (action == 0) {
                vibrator.vibrate(VibrationEffect.createOneShot(pattern[0], amplitudes[0]));
            } else if (action == 1) {
                vibrator.vibrate(VibrationEffect.createWaveform(pattern, amplitudes, repeat));
            }
        }
    }

    public void speak(String text) {
        // A phrase that arrives while speech is playing is dropped, not queued; QUEUE_FLUSH only
        // matters when the engine is idle.
        if (textToSpeech != null && speechEnabled && !StringUtils2.isBlank(text)
                && !textToSpeech.isSpeaking()) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    /**
     * Logs the message and code together and then closes; nothing is returned to a caller.
     */
    public void closeWithError(String message, String errorCode) {
        PririRaLog.d(ServiceHolder3.unscramble(""), new StringBuilder().insert(0, FeedbackPayloadBuilder.decode("")).append(message).append(ServiceHolder3.unscramble("")).append(errorCode).toString());
        closeScreen();
    }

    /**
     * Keeps the record JSON so a later startWithToken call can parse it again.
     */
    public void startWithTokens(String token, String jsonString, String recordJson) {
        PririRaLog.d(ServiceHolder3.unscramble(""), FeedbackPayloadBuilder.decode(""));

        this.sessionToken = token;
        this.signature = jsonString;
        this.recordJson = recordJson;
        record = KeyStrings.parseRecord(recordJson);

        verifyIntegrity();
    }

    /**
     * The text is always stored, even when WebView or adapter is missing and nothing else happens.
     */
    public void handleNfcPrompt(String text, boolean enableNfc) {
        PririRaLog.d(ServiceHolder3.unscramble(""), FeedbackPayloadBuilder.decode(""));

        lastMessage = text;

        if(webView != null && nfcAdapter != null) {
            if (enableNfc) {
                // If NFC is already on, nothing is launched, and no page load is posted either.
                if (nfcAdapter.isEnabled()) {
                    PririRaLog.d(ServiceHolder3.unscramble(""), FeedbackPayloadBuilder.decode(""));
                    return;
                }

                awaitingNfcEnable = true;
                // Opens an external screen with request code 1000; onActivityResult refreshes the
                // page when the user returns.
                startActivityForResult(new Intent(ServiceHolder3.unscramble("")), 1000);
            } else {
                // With enableNfc false, the URL-loading task is posted to the WebView instead.
                webView.post(new LoadUrlTask2(this));
            }
        }
    }

    /**
     * A null response is ignored. Otherwise the app key and a report string built from
     * RequestType.DEFAULT and the package name are sent with a public-key request. s2Response and
     * that same report string go to PublicKeyHandler, which handles the reply.
     */
    public void handlePublicKey(byte[] s2Response) {
        if (s2Response == null) return;
        try {
            String appKey = KeyStrings.getAppKey(appContext);

            PririRaLog.i(ServiceHolder3.unscramble(""), new StringBuilder().insert(0, FeedbackPayloadBuilder.decode("")).append(appKey).toString());

            String packageName = appContext.getApplicationContext().getPackageName();
            RequestType requestType = RequestType.DEFAULT;
            String rpi = ReportBuilder.report(requestType, packageName);

            ApiRequester client = new ApiRequester();
            client.requestPublicKey(new PublicKeyHandler(this, s2Response, rpi), appKey, rpi, requestType);
        } catch (Exception ex) {
            PririRaLog.printStackTrace(ex);
            if (appContext != null) {
                PririRaLog.ExceptionErrorInfo(appContext, ServiceHolder3.unscramble("") + ex.getMessage());
            }
        }
    }

    /**
     * The flag is cleared even when there is no adapter; a failure in the dispatch call is only
     * logged.
     */
    public void disableNfcDispatch() {
        PririRaLog.d(ServiceHolder3.unscramble(""), FeedbackPayloadBuilder.decode(""));

        nfcDispatchEnabled = false;
        if (nfcAdapter != null) {

            try {
                nfcAdapter.disableForegroundDispatch(TapPayStandAloneActivity.this);
            } catch (Exception ex) {
                PririRaLog.printStackTrace(ex);
            }
        }
    }

    /**
     * The reader is started before dispatch is turned on, and dispatch is turned on even when
     * startNfcReader returned early for lack of a record.
     */
    public void enableNfcDispatch() {
        nfcDispatchEnabled = true;
        startNfcReader();
        if (nfcAdapter != null) {
            try {
                nfcAdapter.enableForegroundDispatch(this, pendingIntent, techFilters, techLists);
            } catch (Exception ex) {
                PririRaLog.printStackTrace(ex);
            }
        }
    }

    public void cancelVibration() {
        vibrator.cancel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code and result are not checked; any return with a non-blank lastMessage
        // refreshes the page.
        super.onActivityResult(requestCode, resultCode, data);

        PririRaLog.d(FeedbackPayloadBuilder.decode(""), new StringBuilder().insert(0, ServiceHolder3.unscramble("")).append(lastMessage).toString());

        if(StringUtils2.isBlank(lastMessage)) return;

        if(webView != null && nfcAdapter != null) {
            webView.post(new StandAloneUrlRefresher(this));
        }
    }

    /**
     * super is not called, so Back does not finish the activity; it loads a URL in the WebView
     * instead.
     */
    @Override
    public void onBackPressed() {
        PririRaLog.d(FeedbackPayloadBuilder.decode(""), ServiceHolder3.unscramble(""));
        webView.loadUrl(FeedbackPayloadBuilder.decode(""));
    }

    @SuppressLint({"WrongThread", "SourceLockedOrientationActivity"})
    @Override
    public void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);

        setContentView(ResourceUtil.getIdentifier(this, FeedbackPayloadBuilder.decode(""), ServiceHolder3.unscramble("")));
        try {
            // On API 26 the override below drops this request; any IllegalStateException from
            // other versions is ignored so startup goes on.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException ignored) {}

        PririRaLog.d(FeedbackPayloadBuilder.decode(""), ServiceHolder3.unscramble(""));

        unregisterListeners();
        appContext = getApplicationContext();

        // Resolves the service by name at runtime; vibratePattern and cancelVibration use it
        // without a null check.
        vibrator = (Vibrator) this.getSystemService(FeedbackPayloadBuilder.decode(""));

        initNfc();
        initWebView();

        payOn = new PayOn();

        TextToSpeechInitListener initListener = new TextToSpeechInitListener(this);
        // Initialisation finishes asynchronously in TextToSpeechInitListener, and speech stays off
        // until speechEnabled is set.
        textToSpeech = new TextToSpeech(this, initListener);

        Intent startIntent;
        // On re-creation, the Intent stored by onSaveInstanceState is used, so the deep link
        // survives a configuration change or process restore.
        if (savedInstanceBundle == null) {
            startIntent = getIntent();
        } else {
            startIntent = savedInstanceBundle.getParcelable(ServiceHolder3.unscramble(""));
        }

        this.launchIntent = startIntent;

        // The target is taken from the data URI only when it contains the expected marker.
        if (startIntent != null) {
            Uri uri = startIntent.getData();
            String uriStr = uri != null ? uri.toString() : null;
            if (uriStr != null && uriStr.contains(FeedbackPayloadBuilder.decode(""))) {
                int idx = uriStr.indexOf(ServiceHolder3.unscramble(""));
                // Only a match after the first character is used: -1 (no match) and 0 leave
                // deepLinkTarget unchanged. Everything after the character at idx is kept, then
                // suffixes built around the package name are added.
                if (idx > 0) {
                    deepLinkTarget = uriStr.substring(idx + 1);
                    deepLinkTarget += FeedbackPayloadBuilder.decode("") + getApplicationContext().getPackageName() + ServiceHolder3.unscramble("") + FeedbackPayloadBuilder.decode("");
                }
            }
        }

        // Whether the target contains a second marker decides which source argument the config
        // fetch thread gets.
        if(this.deepLinkTarget.contains(ServiceHolder3.unscramble(""))) {
            new ConfigFetchThread(appContext, uiHandler, FeedbackPayloadBuilder.decode(""), true).start();
        } else {
            new ConfigFetchThread(appContext, uiHandler, ServiceHolder3.unscramble(""), true).start();
        }

        /// Register state receiver
        this.standAloneReceiver = new StandAloneStateReceiver(this, null);

        // Registered only on API 26 and above, with the exported flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String action = FeedbackPayloadBuilder.decode("");
            registerReceiver(standAloneReceiver, new IntentFilter(action), Context.RECEIVER_EXPORTED);
        }

        // This class itself only clears these two flags, here; onResume reads them to choose the
        // message it sends.
        notifyOnResume = false;
        wasFailed = false;

        startFadeIn();

        // Keeps a reference to this activity as the PayStateListener; getStateListener returns it
        // to helpers.
        stateListener = TapPayStandAloneActivity.this;

        // Only created here; onResume registers it and onPause unregisters it.
        networkReceiver = new NetworkStateReceiver(TapPayStandAloneActivity.this);

        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        manager.registerReceiver(finishReceiver, new IntentFilter(ServiceHolder3.unscramble("")));

        registerPhoneListener();
    }

    @Override
    public void onDestroy() {
        // Removal is wrapped in try, so a failure here does not stop the rest of the cleanup.
        try {
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
            manager.unregisterReceiver(finishReceiver);
        } catch (Exception ex) {
            PririRaLog.printStackTrace(ex);
        }

        PririRaLog.d(ServiceHolder3.unscramble(""), FeedbackPayloadBuilder.decode(""));

        if(textToSpeech != null) {
            // Cleared before shutdown, so later speak or stopSpeech calls skip the released
            // engine.
            speechEnabled = false;
            textToSpeech.stop();
            textToSpeech.shutdown();
        }

        if(vibrator != null) vibrator.cancel();

        // Repeats the cleanup done by closeScreen; steps already done are skipped or their errors
        // are caught.
        unregisterListeners();

        if(this.nfcAdapter != null) {
            try {
                nfcAdapter.disableForegroundDispatch(TapPayStandAloneActivity.this);
            } catch (Exception ex) {
                PririRaLog.printStackTrace(ex);
            }
        }

        // super.onDestroy runs last, after all listeners and dispatch have been released.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        PririRaLog.d(ServiceHolder3.unscramble(""), FeedbackPayloadBuilder.decode(""));
        // Pairs with the registrations in onResume, so neither receiver runs while the activity is
        // paused.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
        try {
            // Wrapped because the receiver is registered only on API 26 and above, and
            // unregistering one that is not registered throws.
            unregisterReceiver(networkReceiver);
        } catch (Exception ex) {
            PririRaLog.printStackTrace(ex);
        }

        // Foreground dispatch is turned off on every pause and is not turned back on in onResume;
        // only enableNfcDispatch turns it on.
        if(this.nfcAdapter != null) {
            try {
                nfcAdapter.disableForegroundDispatch(TapPayStandAloneActivity.this);
            } catch (Exception ex) {
                PririRaLog.printStackTrace(ex);
            }
        }
        inBackground = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        PririRaLog.d(ServiceHolder3.unscramble(""), FeedbackPayloadBuilder.decode(""));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(networkReceiver, new IntentFilter(ServiceHolder3.unscramble("")), Context.RECEIVER_EXPORTED);
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(localReceiver, new IntentFilter(FeedbackPayloadBuilder.decode("")));

        awaitingNfcEnable = false;
        inBackground = false;
        // Do not re-enable NFC in onResume()

        if(sharedHandler == null) return;

        // Sends what 6 when the last run failed and what 5 otherwise, and only when notifyOnResume
        // is set.
        if (notifyOnResume) {
            if (wasFailed) {
                Message msg = Message.obtain(sharedHandler, 6, null);
                if (sharedHandler != null) sharedHandler.sendMessage(msg);
            } else {
                Message msg = Message.obtain(sharedHandler, 5, null);
                if (sharedHandler != null) sharedHandler.sendMessage(msg);
            }
        }
    }

    /**
     * The Intent that onCreate used, stored so onSaveInstanceState can save it under the key
     * onCreate reads back.
     */
    public Intent launchIntent = null;
    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (launchIntent != null) {
            // Persist the Intent on save state for later retrieval at onCreate()
            bundle.putParcelable(FeedbackPayloadBuilder.decode(""), launchIntent);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        PririRaLog.d(

                ServiceHolder3.unscramble(""), FeedbackPayloadBuilder.decode(""));
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    // Orientation requests are skipped on API 26
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 every orientation request is ignored, including the portrait request in
        // onCreate; other versions pass it through.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

}
