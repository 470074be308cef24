/*
 * Runs a tag-payment screen whose content is a WebView page. onCreate reads the launch extras, or
 * the saved bundle after recreation, and prepares NFC foreground dispatch, the vibrator, the
 * WebView and a config-fetch thread. startFlow, reached through its static wrapper, then loads the
 * first page and registers the receivers and the call-state listener. Pages and helper callbacks
 * advance the payment through startVerification, verifyIntegrity, onIntegrityPassed and
 * startPayment, which passes readerParams to the reader. Results reach the host through the static
 * serviceHandler: what 3000 for success, what 3001 carrying a NamedValue for other states. The
 * many static accessors let helper objects read and change this instance's fields.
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
import android.graphics.BitmapFactory;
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
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velderia.cellfie.entry.data.ReturnData;
import com.velderia.cellfie.entry.deviceManagement.CheckIntegrity;
import com.velderia.cellfie.entry.payment.PayOn;
import com.pririra.service.tappay.jsp.JSCallFun_NFC;
import com.pririra.util.PririRaLog;
import com.pririra.util.ResourceUtil;

import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import app.core.PayStateListener;
import app.core.TapPayResultHandler;
import app.core.TapPayResultReceiver;
import app.core.NamedValue;
import app.core.ApiCallStateCallback;
import app.core.CellfieCallbackAdapter;
import app.core.ReportBuilder;
import app.core.ConfigFetchThread;
import app.core.StringUtils2;
import app.core.ReaderParams;
import app.core.NfcDispatchRunnable;
import app.core.TtsInitListener;
import app.core.TapPayWebChromeClient;
import app.core.RequestType;
import app.core.CallStateListener3;
import app.core.IntentPayload;
import app.core.KeyStrings;
import app.core.TapPayFinishReceiver;
import app.core.MessageRunnable;
import app.core.TextDisplayRunnable;
import app.core.TapPayReceiver;
import app.core.TapPayWebViewClient;
import app.core.PaymentPageLoader;
import app.core.ServiceResponseParser;
import app.core.DeviceInfoStore;
import app.core.TapPayActivityListener;
import app.core.SimUtils;
import app.core.NfcReaderCallback;
import app.core.StateListener2;
import app.core.PublicKeyCallback2;
import app.core.NfcReadyRunnable;
import app.core.NfcFeedbackTask;
import app.core.ApiRequester;
import app.core.TapPayCallbackReceiver;

import org.json.JSONObject;

/**
 * NFC 태그 실행 및 진행현황을 보여주는 Activity
 */
public class TapPayActivity extends Activity implements PayStateListener{
	public static final String TAG = KeyStrings.decode("");
	
	/**
	 * Gate for startPayment: onIntegrityPassed sets it to true and clearIntegrity resets it, so
	 * the reader only starts after a passed integrity check.
	 */
	public boolean checkSucess = false;
	public JSONObject httpJsonResponse = null;
	public Intent intent = null;
	/**
	 * Built in startFlow from intent and null until then. registerTelephonyListener reads the SIM
	 * id from it, which is why startFlow assigns it before calling that method.
	 */
	public IntentPayload intentParser = null;

	public WebView wv_contents;
	public String tagData;
	public PendingIntent pendingIntent;
	public NfcAdapter adapter;
	public IntentFilter[] intentFilter;
	public String[][] techLists;
	/**
	 * Starts at -1 and becomes CALL_STATE_OFFHOOK on an off-hook event. An IDLE event therefore
	 * only finishes the activity if a call went off-hook first. The field is never reset.
	 */
	public int payonState = -1;  // 통화 상태 확인용
	public boolean setResume = false;
	public String resultMessage = null;
	public boolean isFromNoti = false;
	public boolean isRetry = false;
	public Vibrator vibrator = null;
	
	// TTS
	public TextToSpeech tts = null;
	/**
	 * Guards speak and stopSpeech. onDestroy clears it before shutting TTS down.
	 */
	public boolean isAlarm = false;
	public boolean isSkip = false;
	/**
	 * While true, postProgress drops updates. onResume resets it to false.
	 */
	public boolean isSpaceSet = false;
	/**
	 * Set by onCancelled, onClosed and onPause, and cleared by onResume. onUserLeaveHint only
	 * reports a departure while it is false.
	 */
	public boolean isFinish = false;
	/**
	 * Set by onNewIntent after it loads a URL. The next onResume consumes the flag and returns
	 * early, which skips enabling foreground dispatch and the resumeHandler messages.
	 */
	public boolean needIgnoreResume = false;
	public PayOn payOn = null;
	public Boolean isSdkEnabled = Boolean.TRUE;
	/**
	 * Static, so it is shared by every instance and set by the host through setServiceHandler.
	 * When it is null, notify and notifySuccess return before sending a message or submitting
	 * feedback.
	 */
	public static Handler serviceHandler = null;
	/**
	 * Static handler that onResume sends what 5 or 6 to when the screen was opened from a
	 * notification. The last setResumeHandler call wins.
	 */
	public static Handler resumeHandler = null;
	/**
	 * Taken from the launch extras or the saved bundle. startVerification parses readerParams from
	 * this value, not from its own arguments.
	 */
	public String mPublicKey;
    public String mReferenceId;
    public String mStructData;
    public String mJsonData;
    public String savedExtra;
    /**
     * Image bytes decoded into the ImageView in startFlow. It must be non-null there because its
     * length is read.
     */
    public byte[] mArr;
    /**
     * Kept so helpers can get the bundle through getSavedInstanceState, for example to pass it to
     * startFlow.
     */
    public Bundle savedInstanceState;
    /**
     * Null until startVerification parses it. startPayment returns before starting the reader, and
     * verifyIntegrity's else branch fails, while it is null.
     */
    public ReaderParams readerParams;
    public PayStateListener stateListener;
    
    public static void setResumeHandler(Handler handler) {
		resumeHandler = handler;
	}
    
    public static void setServiceHandler(Handler serviceHandler) {
		TapPayActivity.serviceHandler = serviceHandler;
	}
    
    public Context context;
	
	public Intent intent_flowDetail = null;
	
	/**
	 * Call-state listener used below API 31. It and the three receivers are each built with this
	 * activity.
	 */
	public final PhoneStateListener  listener = new CallStateListener3(TapPayActivity.this);
	
	public final BroadcastReceiver nfcReceiver = new StateListener2(TapPayActivity.this);
	
	public final BroadcastReceiver callbackReceiver =new TapPayCallbackReceiver(TapPayActivity.this);
	
	public final BroadcastReceiver finishReceiver = new TapPayFinishReceiver(TapPayActivity.this);
	
	/**
	 * Created in startFlow, registered on every onResume on API 26+, and unregistered in onPause.
	 * The catch around that unregister absorbs failures.
	 */
	public TapPayReceiver receiver;

	/**
	 * Registered in startFlow on API 26+ and removed by unregisterStateReceiver.
	 */
	public TapPayResultReceiver resultReceiver = null;
	
	/**
	 * Main-looper handler passed to the ConfigFetchThread started in onCreate, so that thread's
	 * results are handled on the UI thread.
	 */
	public final Handler callback = new TapPayResultHandler(TapPayActivity.this,Looper.getMainLooper());

    public TelephonyManager telephonyManager;

    /**
     * Non-null only after registration on API 31+. onDestroy checks it before unregistering.
     */
    public ApiCallStateCallback callStateCallback;

    /**
     * Nulling the field makes a second call a no-op. It runs in both onCreate and onDestroy, and
     * any exception from unregistering is discarded.
     */
    private void unregisterStateReceiver() {
		try {
			if(resultReceiver != null){
				unregisterReceiver(resultReceiver);
				resultReceiver = null;
			}
		}catch (Exception e) {
		}
	}

	/**
	 * Resolves the WebView id by name through ResourceUtil, so it must run after setContentView.
	 * It installs the clients and the JavaScript bridge object before any page is loaded.
	 */
	private void setupWebView() {
		wv_contents = (WebView) findViewById(ResourceUtil.getIdentifier(this, KeyStrings.decode(""),
					ServiceResponseParser.decodeString("")));

		wv_contents.setWebViewClient(new TapPayWebViewClient(TapPayActivity.this));
		wv_contents.setWebChromeClient(new TapPayWebChromeClient(this));
		wv_contents.setVerticalScrollbarOverlay(true);
		// JavaScript must be on for pages to call the JSCallFun_NFC bridge added below.
		wv_contents.getSettings().setJavaScriptEnabled(true);
		wv_contents.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		wv_contents.getSettings().setPluginState(WebSettings.PluginState.ON);
		wv_contents.getSettings().setLoadWithOverviewMode(true);
		wv_contents.getSettings().setLightTouchEnabled(true);
		wv_contents.getSettings().setSupportMultipleWindows(true);
		// LOAD_NO_CACHE makes every load fetch fresh content instead of using cached copies.
		wv_contents.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		wv_contents.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		wv_contents.addJavascriptInterface(new JSCallFun_NFC(this), KeyStrings.decode(""));

		wv_contents.getSettings().setDomStorageEnabled(true);

		wv_contents.setLayerType(View.LAYER_TYPE_HARDWARE, null);

		wv_contents.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.setAcceptThirdPartyCookies(wv_contents, true);

		// Fixing text zoom at 100 keeps page text at its own size, whatever the system font scale.
		wv_contents.getSettings().setTextZoom(100);

		// The default user agent is kept, and two suffixes are appended to it.
		String u = wv_contents.getSettings().getUserAgentString();
		u += ServiceResponseParser.decodeString("");
		u += KeyStrings.decode("");
		wv_contents.getSettings().setUserAgentString(u);

		// A transparent background lets the layout behind the WebView show until the page paints.
		wv_contents.setBackgroundColor(Color.TRANSPARENT);
	}
	
	/**
	 * Fades the WebView in from alpha 0 to 1 over 500 ms with deceleration. Failures are logged
	 * and reported, not thrown.
	 */
	private void startFadeIn() {
		Animation anim = null;
		try 
		{	
			AnimationSet animationSet = new AnimationSet(false);
			anim = new AlphaAnimation(0.0f, 1.0f);	
			anim.setInterpolator(new DecelerateInterpolator());			
			anim.setDuration(500);
			animationSet.addAnimation(anim);
			wv_contents.startAnimation(animationSet);
		}
		catch(Exception e) {
			PririRaLog.e(KeyStrings.decode(""), e.getMessage());
			if (this.context != null) PririRaLog.ExceptionErrorInfo(this.context, ServiceResponseParser.decodeString("") + e.getMessage());
		}
	}

	/**
	 * Prefers the TelephonyManager of the SIM named in intentParser and falls back to the system
	 * service. If neither exists it returns without registering, and callStateCallback then stays
	 * null.
	 */
	@RequiresApi(api = Build.VERSION_CODES.N)
	private void registerTelephonyListener() {
		telephonyManager = SimUtils.findSimTelephonyManager(context, intentParser.getSimId());
		if(telephonyManager == null) {
			telephonyManager = (TelephonyManager) context.getSystemService(ServiceResponseParser.decodeString(""));
		}
		if(telephonyManager == null) {
			return;
		}
		try {
			// API 31 and above use a TelephonyCallback on the main executor. Older versions use
			// the deprecated listen call with LISTEN_CALL_STATE.
			if (Build.VERSION.SDK_INT >= 31) {
				callStateCallback = new ApiCallStateCallback(new TapPayActivityListener(TapPayActivity.this));
				telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callStateCallback);
			} else {
				telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
			}
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
		}
	}
    
	/**
	 * Posts the progress code onto the WebView's message queue so it runs on the UI thread. The
	 * update is dropped while isSpaceSet is true or before setupWebView has run.
	 */
	private void postProgress(int msg) {
    	if(!isSpaceSet && wv_contents != null) {
    		wv_contents.post(new NfcDispatchRunnable(this, msg));
    	}
	}
	
	/**
	 * These static accessors read fields directly, so they return the current value, including
	 * null before the field has been set.
	 */
	public static String getTagData(TapPayActivity activity) {
		return activity.tagData;
	}

	public static String getReference(TapPayActivity activity) {
		return activity.mReferenceId;
	}

	public static String getStructData(TapPayActivity activity) {
		return activity.mStructData;
	}

	public static void onStateChange(TapPayActivity activity, int state) {
		activity.onStateChange(state);
	}

	/**
	 * Stores the flag and returns the same value it stored.
	 */
	public static boolean setAlarm(TapPayActivity activity, boolean alarm) {
		activity.isAlarm = alarm;
		return alarm;
	}

	public static PendingIntent getPendingIntent(TapPayActivity activity) {
		return activity.pendingIntent;
	}

	public static Context getContext(TapPayActivity activity) {
		return activity.context;
	}

	public static Intent getIntentData(TapPayActivity activity) {
		return activity.intent;
	}

	public static NfcAdapter getAdapter(TapPayActivity activity) {
		return activity.adapter;
	}

	public static Bundle getSavedInstanceState(TapPayActivity activity) {
		return activity.savedInstanceState;
	}

	public static Vibrator getVibrator(TapPayActivity activity) {
		return activity.vibrator;
	}

	public static TextToSpeech getTts(TapPayActivity activity) {
		return activity.tts;
	}

	public static WebView getWebView(TapPayActivity activity) {
		return activity.wv_contents;
	}

	public static String getJsonData(TapPayActivity activity) {
		return activity.mJsonData;
	}

	public static String setResultMessage(TapPayActivity activity, String message) {
		activity.resultMessage = message;
		return message;
	}

	public static String encryptData(TapPayActivity activity, byte[] data, String key) {
		return activity.encrypt(data, key);
	}

	/**
	 * Turns the key string into a public key and encrypts with it. Algorithm and key-spec errors
	 * are rethrown unchecked, and any other failure is logged and yields null, so callers must
	 * handle a null result.
	 */
	private String encrypt(byte[] data, String key) {
		try {
			return KeyStrings.encrypt(data, KeyStrings.toPublicKey(key));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		} catch (InvalidKeySpecException e) {
			throw new RuntimeException(e);
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
			if (this.context != null) {
				PririRaLog.ExceptionErrorInfo(this.context, ServiceResponseParser.decodeString("") + e.getMessage());
			}
			return null;
		}
	}

	public static PayStateListener getStateListener(TapPayActivity activity) {
		return activity.stateListener;
	}

	public static IntentPayload getIntentParser(TapPayActivity activity) {
		return activity.intentParser;
	}
	
	/**
	 * Trace: OFFHOOK (2) stores 2 in payonState. A later IDLE (0) then finishes the activity. IDLE
	 * with payonState still -1, or RINGING, only logs.
	 */
	private void onStateChange(int state) {
		if(state == TelephonyManager.CALL_STATE_OFFHOOK) {
			payonState = TelephonyManager.CALL_STATE_OFFHOOK;
			PririRaLog.d(KeyStrings.decode(""), ServiceResponseParser.decodeString(""));
		}else if(state == TelephonyManager.CALL_STATE_IDLE) {
			PririRaLog.d(KeyStrings.decode(""), ServiceResponseParser.decodeString(""));
			if(payonState == TelephonyManager.CALL_STATE_OFFHOOK) {
				finish();
			}
		}else {
			PririRaLog.d(KeyStrings.decode(""), ServiceResponseParser.decodeString(""));
		}
	}

	/**
	 * On a fresh start it checks the launch data, builds the first page URL and posts it. After
	 * recreation it restores WebView history instead. Both paths then set up TTS, the image, the
	 * receivers and the call listener. Every early return skips all of that setup.
	 */
	@RequiresApi(api = Build.VERSION_CODES.N)
	private void startFlow(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			PririRaLog.d(ServiceResponseParser.decodeString(""), KeyStrings.decode(""));
			// Null only if onCreate got no launch intent. The failure is reported through notify
			// before anything is registered.
			if (intent_flowDetail == null) {
				notify(ServiceResponseParser.decodeString(""), KeyStrings.decode(""));
				return;
			}
			// intent is null when onCreate failed to copy the inner extras bundle, and the screen
			// is then closed.
			if (intent == null || intent.getExtras().isEmpty()) {
				finish();
				return;
			}
			intentParser = new IntentPayload(intent);
			String type = intentParser.getType();
			// A non-matching type returns here, so no page, receivers, TTS or call listener are
			// set up.
			if (!ServiceResponseParser.decodeString("").equals(type)) {
				return;
			}
			DeviceInfoStore infoStore = DeviceInfoStore.getInstance();
			infoStore.init(context);
			// Missing device values are only reported through feedback. The flow still continues
			// and encodes whatever infoStore holds.
			if (!infoStore.hasAllValues()) {
				NfcFeedbackTask task = new NfcFeedbackTask(context, intent);
				task.setFeedbackData(KeyStrings.decode(""), ServiceResponseParser.decodeString(""), KeyStrings.decode(""),
						ServiceResponseParser.decodeString(""), KeyStrings.decode(""), ServiceResponseParser.decodeString(""), "", "");
				task.submitFeedback();
			}
			// Built from the base URL, the URL-encoded device info, both intent parameters and the
			// package name. The reference id is appended, URL-encoded, only when it is not blank.
			StringBuffer buffer = new StringBuffer();
			try {
				buffer.append(intentParser.getBaseUrl());
				buffer.append(KeyStrings.decode("") + URLEncoder.encode(infoStore.toString(), ServiceResponseParser.decodeString("")));
				buffer.append(KeyStrings.decode("") + intentParser.getPrimaryParam());
				buffer.append(ServiceResponseParser.decodeString("") + intentParser.getSecondaryParam());
				buffer.append(KeyStrings.decode(""));
				buffer.append(ServiceResponseParser.decodeString("") + getApplicationContext().getPackageName());
				buffer.append(KeyStrings.decode(""));
				if (!StringUtils2.isBlank(mReferenceId)) {
					buffer.append(ServiceResponseParser.decodeString("") + URLEncoder.encode(mReferenceId, KeyStrings.decode("")));
				}
			} catch (Exception e) {
				PririRaLog.printStackTrace(e);
				NfcFeedbackTask task = new NfcFeedbackTask(context, intent);
				task.setFeedbackData(ServiceResponseParser.decodeString(""), KeyStrings.decode(""), ServiceResponseParser.decodeString(""),
						KeyStrings.decode(""), ServiceResponseParser.decodeString(""), KeyStrings.decode(""), "", "");
				task.submitFeedback();
			}
			PririRaLog.d(ServiceResponseParser.decodeString(""), KeyStrings.decode("") + buffer.toString());
			// 구분자 뒤의 내용은 POST 데이터로 전송한다.
			int index = buffer.toString().indexOf(ServiceResponseParser.decodeString(""));
			// The first separator splits URL from POST body, and the separator character itself is
			// dropped. For example, with the separator at index 20, the URL is characters 0–19 and
			// the body starts at 21. With no separator the URL is posted with a null body.
			if (index < 0) {
				wv_contents.postUrl(buffer.toString(), null);
			} else {
				String url = buffer.toString().substring(0, index);
				String postDataStr = buffer.toString().substring(index + 1);
				// getBytes uses the platform default charset.
				wv_contents.postUrl(url, postDataStr.getBytes());
			}
		} else {
			PririRaLog.d(KeyStrings.decode(""), ServiceResponseParser.decodeString(""));
			intentParser = new IntentPayload(intent);
			String type = intentParser.getType();
			if (!KeyStrings.decode("").equals(type)) {
				return;
			}
			// Restores the history saved by wv_contents.saveState in onSaveInstanceState.
			wv_contents.restoreState(savedInstanceState);
		}
		// Shut down in onDestroy. TtsInitListener receives the engine's init result.
		tts = new TextToSpeech(this, new TtsInitListener(this));
		PririRaLog.d(ServiceResponseParser.decodeString(""), KeyStrings.decode(""));
		ImageView imageView = (ImageView) findViewById(ResourceUtil.getIdentifier(this, ServiceResponseParser.decodeString(""), KeyStrings.decode("")));
		// decodeByteArray returns null for bytes it cannot decode, which leaves the ImageView
		// without an image.
		imageView.setImageBitmap(BitmapFactory.decodeByteArray(mArr, 0, mArr.length));
		startFadeIn();
		resultReceiver = new TapPayResultReceiver(this, null);
		int sdkInt = Build.VERSION.SDK_INT;
		if (sdkInt >= Build.VERSION_CODES.O) {
			// The flags overload of registerReceiver needs API 26, so older devices never register
			// resultReceiver.
			registerReceiver(resultReceiver, new IntentFilter(ServiceResponseParser.decodeString("")), RECEIVER_EXPORTED);
		}
		// The activity is its own PayStateListener. getStateListener hands this reference to
		// helpers.
		stateListener = this;
		receiver = new TapPayReceiver(this);
		// Both local receivers are removed in onDestroy, not onPause, so they stay active while
		// the screen is in the background.
		LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, new IntentFilter(KeyStrings.decode("")));
		LocalBroadcastManager.getInstance(this).registerReceiver(callbackReceiver, new IntentFilter(ServiceResponseParser.decodeString("")));
		registerTelephonyListener();
		// Cancelling first stops any vibration in progress. This is a 300 ms one-shot at amplitude
		// 50 on the 1–255 scale.
		if (sdkInt >= Build.VERSION_CODES.O) {
			vibrator.cancel();
			vibrator.vibrate(VibrationEffect.createOneShot(300, 50));
		}
	}

	public static void postProgress(TapPayActivity activity, int msg) {
		activity.postProgress(msg);
	}

	public static void startFlow(TapPayActivity activity, Bundle savedInstanceState) {
		activity.startFlow(savedInstanceState);
	}

	public static void showMessage(TapPayActivity activity, String msg) {
		activity.showMessage(msg);
	}

	public static boolean setSkip(TapPayActivity activity, boolean skip) {
		activity.isSkip = skip;
		return skip;
	}

	public static IntentFilter[] getIntentFilter(TapPayActivity activity) {
		return activity.intentFilter;
	}

	public static String[][] getTechLists(TapPayActivity activity) {
		return activity.techLists;
	}

	/**
	 * Returns at once unless checkSucess is true. It then posts NfcReadyRunnable, and if
	 * readerParams exists it passes every reader field to payOn.nfcReader. The same ReturnData
	 * instance goes to both the reader and NfcReaderCallback.
	 */
	private void startPayment() {
		PririRaLog.d(KeyStrings.decode(""), ServiceResponseParser.decodeString(""));
		if (!checkSucess) {
			return;
		}
		try {
			wv_contents.post(new NfcReadyRunnable(this));
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
			vibrator.cancel();
			if (this.context != null) {
				PririRaLog.ExceptionErrorInfo(this.context, KeyStrings.decode("") + e.getMessage());
			}
		}
		// readerParams is null if startVerification has not run or parsing returned null.
		if (readerParams == null) {
			return;
		}
		PririRaLog.d(ServiceResponseParser.decodeString(""), KeyStrings.decode(""));
		ReturnData data = new ReturnData();
		try {
			payOn.nfcReader(this, this, readerParams.getReaderType(), readerParams.getName(), readerParams.getTitle(),
					readerParams.getServiceId(), readerParams.getMerchantId(), readerParams.getTerminalId(), data,
					readerParams.getOrderId(), readerParams.getAmount(), readerParams.getTax(),
					readerParams.getProductName(), readerParams.getUserId(), readerParams.getOption(),
					readerParams.getCallbackUrl(), readerParams.getExtraData(), new NfcReaderCallback(this, data));
		} catch (Exception e) {
		}
	}

	/**
	 * Posts the message to the WebView thread. Nothing happens before setupWebView has run.
	 */
	private void showMessage(String msg){
		PririRaLog.d(KeyStrings.decode(""), ServiceResponseParser.decodeString(""));
		if(wv_contents == null) {
			return;
		}
		wv_contents.post(new MessageRunnable(TapPayActivity.this, msg));
	}

	/**
	 * The PendingIntent relaunches this class with SINGLE_TOP, so tag intents reach the running
	 * instance through onNewIntent. FLAG_MUTABLE on API 31+ lets the system add the tag extras.
	 * adapter is null on devices without NFC, and techLists limits dispatch to MIFARE Classic
	 * tags.
	 */
	private void initNfc() {
		pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
				new Intent(getApplicationContext(), getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
		adapter = android.nfc.NfcAdapter.getDefaultAdapter(getApplicationContext());

		intentFilter = new IntentFilter[] { 
				new IntentFilter(KeyStrings.decode(""))
		};
		techLists = new String[][] { new String[] { MifareClassic.class.getName() }, };
	}

	/**
	 * A response code of 200 continues to onIntegrityPassed. Any other code calls updateKey, using
	 * readerParams' name and title, with CellfieCallbackAdapter handling the result. Exceptions,
	 * including a null readerParams, are only logged.
	 */
	private void verifyIntegrity(){
		try {
			CheckIntegrity check = new CheckIntegrity(this);
			int responseCode = check.checkIntegrity();
			if (responseCode == 200) {
				// 정상 버전입니다.
				onIntegrityPassed();
			} else {
				// 비정상 버전입니다.
				CheckIntegrity checkIntegrity = new CheckIntegrity(this);
                checkIntegrity.updateKey(readerParams.getName(), readerParams.getTitle(), new CellfieCallbackAdapter(this));
			}
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
		}
	}

	/**
	 * A message that arrives while TTS is speaking is dropped rather than replacing the current
	 * speech, even though QUEUE_FLUSH is used. Blank messages, no engine, or isAlarm false also
	 * skip speaking.
	 */
	public void speak(String message) {
		if (tts != null && isAlarm && !StringUtils2.isBlank(message) && !tts.isSpeaking()) {
			tts.speak(message, TextToSpeech.QUEUE_FLUSH, null, null);
		}
	}

	/**
	 * The flag must be set before startPayment, which returns immediately while it is false.
	 * Feedback is submitted afterwards whether or not the reader started.
	 */
	public void onIntegrityPassed(){
		checkSucess = true;
		startPayment();
		NfcFeedbackTask task = new NfcFeedbackTask(context, intent);
		task.setFeedbackData(ServiceResponseParser.decodeString(""), KeyStrings.decode(""), ServiceResponseParser.decodeString(""),
				KeyStrings.decode(""), ServiceResponseParser.decodeString(""), KeyStrings.decode(""), "", "");
		task.submitFeedback();
	}

	/**
	 * Builds a launch URI from at most the first two split parts plus the region and package name,
	 * opens it in another activity, then reports through feedback. A blank uri is ignored.
	 * startActivity throws if nothing handles the intent, which skips the feedback.
	 */
	public void openPaymentUri(String uri){

		if (StringUtils2.isBlank(uri)) return;


		DeviceInfoStore infoStore = DeviceInfoStore.getInstance();
		infoStore.init(context);

		// String.split treats the separator as a regex and drops trailing empty parts, so input
		// ending with the separator gives a one-element array. Parts after index 1 are ignored.
		String[] uriArr = uri.split(ServiceResponseParser.decodeString(""));
		String openUri = "";

		// Example: a split result of ["a"] or ["a", ""] builds a + region + package, while ["a",
		// "b"] builds a + b + region + package.
		if(uriArr.length < 2 || StringUtils2.isBlank(uriArr[1])) {
			StringBuilder sbUri =  new StringBuilder();
			sbUri.append(uriArr[0]);
			sbUri.append(KeyStrings.decode(""));
			sbUri.append(infoStore.getRegion());
			sbUri.append(ServiceResponseParser.decodeString(""));
			sbUri.append(getPackageName());
			openUri = sbUri.toString();
		} else {
			StringBuilder sbUri =  new StringBuilder();
			sbUri.append(uriArr[0]);
			sbUri.append(KeyStrings.decode(""));
			sbUri.append(uriArr[1]);
			sbUri.append(ServiceResponseParser.decodeString(""));
			sbUri.append(infoStore.getRegion());
			sbUri.append(KeyStrings.decode(""));
			sbUri.append(getPackageName());
			openUri = sbUri.toString();
		}

		Intent launchIntent = new Intent(ServiceResponseParser.decodeString(""), Uri.parse(openUri));
		startActivity(launchIntent);	

		NfcFeedbackTask task = new NfcFeedbackTask(context, intent);
        task.setFeedbackData(KeyStrings.decode(""), ServiceResponseParser.decodeString(""), KeyStrings.decode(""),
                ServiceResponseParser.decodeString(""), KeyStrings.decode(""), ServiceResponseParser.decodeString(""), "", "");
		task.submitFeedback();
	}

	/**
	 * Vibrates on API 26+, then sends what 3000 with the URI as obj to serviceHandler. Without a
	 * handler it returns before the message and the feedback, although the vibration has already
	 * run.
	 */
	public void notifySuccess(String paymentDeatailUri){
		PririRaLog.d(ServiceResponseParser.decodeString(""), KeyStrings.decode("") + paymentDeatailUri);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			vibrator.cancel();
			vibrator.vibrate(VibrationEffect.createOneShot(300, 50));
		}

		if(TapPayActivity.serviceHandler == null) return;
		Message msg = Message.obtain(TapPayActivity.serviceHandler, 3000, paymentDeatailUri);
		TapPayActivity.serviceHandler.sendMessage(msg);
		NfcFeedbackTask task = new NfcFeedbackTask(context, intent);
		task.setFeedbackData(ServiceResponseParser.decodeString(""), KeyStrings.decode(""), 
				ServiceResponseParser.decodeString(""), "", KeyStrings.decode(""), ServiceResponseParser.decodeString(""), "", "");
		task.submitFeedback();
	}

	/**
	 * Only stops speech when the engine exists and isAlarm is set.
	 */
	public void stopSpeech() {
		if (tts != null && isAlarm) {
			tts.stop();
		}
	}

	/**
	 * Setting isFinish first keeps onUserLeaveHint from reporting a departure. The stored
	 * resultMessage, not a new one, is forwarded to notify.
	 */
	@Override
	public void onCancelled(){                   
		PririRaLog.d(KeyStrings.decode(""), ServiceResponseParser.decodeString(""));
		isFinish = true;
		notify(KeyStrings.decode(""), resultMessage);
	}

	/**
	 * 매개변수로 전달받은 Text 화면에 표시
	 * @param text 화면에 표시할 Text
	 */
	public void displayText(String text) {
		// Blank text or a missing WebView is ignored. Otherwise the update runs on the UI thread
		// through post.
		if (StringUtils2.isBlank(text)) return;
		if(wv_contents == null) return;
		wv_contents.post(new TextDisplayRunnable(TapPayActivity.this, text));
	}

	/**
	 * The two strings are stored for helpers to read through getStructData and getJsonData.
	 * readerParams is reparsed from mPublicKey before the integrity check starts.
	 */
	public void startVerification(String structData, String jsonData) {
		PririRaLog.d(KeyStrings.decode(""), ServiceResponseParser.decodeString(""));
		mStructData = structData;
		mJsonData = jsonData;
		readerParams = KeyStrings.parseReaderParams(mPublicKey);
		verifyIntegrity();
	}

	/**
	 * redirect url 값을 만드는 함수(mcode및 패키지명 포함)
	 * @param redirectUrl : redirect url
	 * @param appName : app name
	 * @param mCode : mcode
	 * @return 결과 redirect url
	 */	
	public String buildUrl(String redirectUrl, String appName, String mCode){

		// Both branches build the same prefix around redirectUrl, appName and the package name.
		// When StringUtils2.isBlank reports mCode as blank, the mcode part and its closing piece
		// are left out.
		if (StringUtils2.isBlank(mCode)) {
			StringBuilder sb = new StringBuilder();
			sb.append(ServiceResponseParser.decodeString(""));
			sb.append(redirectUrl);
			sb.append(KeyStrings.decode(""));
			sb.append(appName);
			sb.append(ServiceResponseParser.decodeString(""));
			sb.append(getPackageName());
			sb.append(KeyStrings.decode(""));
			return sb.toString();
		}else {
			// replaceFirst treats its first argument as a regex and changes only the first match
			// in mCode.
			mCode = mCode.replaceFirst(ServiceResponseParser.decodeString(""), KeyStrings.decode(""));
			StringBuilder sb = new StringBuilder();
			sb.append(ServiceResponseParser.decodeString(""));
			sb.append(redirectUrl);
			sb.append(KeyStrings.decode(""));
			sb.append(appName);
			sb.append(ServiceResponseParser.decodeString(""));
			sb.append(getPackageName());
			sb.append(KeyStrings.decode(""));
			sb.append(mCode);
			sb.append(ServiceResponseParser.decodeString(""));
			return sb.toString();
		}
	}

	/**
	 * Same flow as onCancelled but with a different status. isFinish is set before notifying.
	 */
	@Override
	public void onClosed() {
		PririRaLog.d(ServiceResponseParser.decodeString(""), KeyStrings.decode(""));
		isFinish = true;
		notify(ServiceResponseParser.decodeString(""), resultMessage);
	}

	/**
	 * Stores the tag data. If the adapter exists and is enabled it returns. Otherwise, including
	 * on devices with no adapter, it starts the settings screen with request code 1000 and reports
	 * that. onActivityResult later reloads the page if tagData is non-blank.
	 */
	public void onTagData(String nfcData) {
		PririRaLog.d(ServiceResponseParser.decodeString(""), KeyStrings.decode(""));
		tagData = nfcData;
		// NFC 가 꺼져 있으면 설정 화면을 연다.
		if(adapter != null && adapter.isEnabled()) {
			return;
		}else {
			startActivityForResult(new Intent(ServiceResponseParser.decodeString("")), 1000);
			NfcFeedbackTask task = new NfcFeedbackTask(context, intent);
            task.setFeedbackData(KeyStrings.decode(""), ServiceResponseParser.decodeString(""), KeyStrings.decode(""),
                    ServiceResponseParser.decodeString(""), KeyStrings.decode(""), ServiceResponseParser.decodeString(""), "", "");
			task.submitFeedback();
		}
	}


	/**
	 * Sends what 3001 with a NamedValue of status and message, then picks a feedback payload from
	 * status. status must be non-null, because a null passes the first equalsIgnoreCase check and
	 * reaches startsWith.
	 */
	public void notify(String status, String message){
		PririRaLog.d(KeyStrings.decode(""), ServiceResponseParser.decodeString("") +status + KeyStrings.decode("") + message);
		if(TapPayActivity.serviceHandler == null) return;
		NamedValue state = new NamedValue(status, message);
		Message msg = Message.obtain(TapPayActivity.serviceHandler, 3001, state);
		TapPayActivity.serviceHandler.sendMessage(msg);
		NfcFeedbackTask task = new NfcFeedbackTask(context, intent);
		// Order matters: the exact match is tested before the prefix test, so that status never
		// reaches the prefix branch. Only this first branch sends resultMessage instead of the
		// message argument.
		if(ServiceResponseParser.decodeString("").equalsIgnoreCase(status)) {

			// isSkip chooses between two feedback payloads for the same status.
			if (isSkip) {
				task.setFeedbackData(KeyStrings.decode(""), 
						ServiceResponseParser.decodeString(""),
						KeyStrings.decode(""),
                        "",
						ServiceResponseParser.decodeString(""),
						KeyStrings.decode(""),
						resultMessage,
						ServiceResponseParser.decodeString("")
						);
			}else {
				task.setFeedbackData(KeyStrings.decode(""), 
						ServiceResponseParser.decodeString(""),
						KeyStrings.decode(""),
                        "",
						ServiceResponseParser.decodeString(""),
						KeyStrings.decode(""),
						resultMessage,
						ServiceResponseParser.decodeString("")
						);
			}
		}else if(status.startsWith(KeyStrings.decode(""))) {
			if (isSkip) {				
				task.setFeedbackData(ServiceResponseParser.decodeString(""),
						KeyStrings.decode(""),
						ServiceResponseParser.decodeString(""),
                        "",
						KeyStrings.decode(""),
						ServiceResponseParser.decodeString(""),
						message,
						KeyStrings.decode("")
						);
			}else {
				task.setFeedbackData(ServiceResponseParser.decodeString(""),
						KeyStrings.decode(""),
						ServiceResponseParser.decodeString(""),
                        "",
						KeyStrings.decode(""),
						ServiceResponseParser.decodeString(""),
						message,
						KeyStrings.decode("")
						);
			}

		}else if(ServiceResponseParser.decodeString("").equalsIgnoreCase(status)) {
			// Second exact status match, checked only after the prefix test has failed.
			task.setFeedbackData(KeyStrings.decode(""), 
					ServiceResponseParser.decodeString(""), 
					KeyStrings.decode(""),
                    "", 
					ServiceResponseParser.decodeString(""), 
					KeyStrings.decode(""),
					message,
					""
					);

		}else {
			// Fallback for any other status. It is the only branch that puts the raw status into
			// the feedback and the only one that vibrates.
			task.setFeedbackData(ServiceResponseParser.decodeString(""), 
					KeyStrings.decode(""), 
					ServiceResponseParser.decodeString(""), 
					"", 
					KeyStrings.decode(""), 
					status, 
					message,"");

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				vibrator.cancel();
				vibrator.vibrate(VibrationEffect.createOneShot(300, 50));
			}

		}
		task.submitFeedback();	
		
	}

	/**
	 * A null array is ignored. The package name is signed as a PUBLIC_KEY request and sent with
	 * the device number. PublicKeyCallback2 keeps the struct data and signature for when the key
	 * response arrives. Failures are logged and reported.
	 */
	public void uploadData(byte[] structData) {
		if(structData == null) {
			return;
		}

		try {
			String deviceNo = KeyStrings.getDeviceNo(context);
			PririRaLog.i(KeyStrings.decode(""),ServiceResponseParser.decodeString("") + deviceNo);
			String referCode = context.getApplicationContext().getPackageName();
			RequestType process = RequestType.PUBLIC_KEY;
			String signature = ReportBuilder.report(process, referCode);
			ApiRequester request = new ApiRequester();
			PublicKeyCallback2 callback2 = new PublicKeyCallback2(TapPayActivity.this, structData,signature);
			request.requestPublicKey(callback2, deviceNo, signature, process);
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
			if (this.context != null) {
				PririRaLog.ExceptionErrorInfo(this.context, KeyStrings.decode("") + e.getMessage());
			}
		}
	}
	
	/**
	 * After this, startPayment does nothing until onIntegrityPassed runs again.
	 */
	public void clearIntegrity() {
		checkSucess = false;
	}

	/**
	 * Handles every request code, including the settings request 1000 from onTagData, without
	 * checking the result code. It reloads the payment page only when tagData is non-blank and
	 * both the WebView and adapter exist.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PririRaLog.d(ServiceResponseParser.decodeString(""), KeyStrings.decode(""));
		if(StringUtils2.isBlank(tagData)) return;
		if(wv_contents != null && adapter != null) {
			wv_contents.post(new PaymentPageLoader(this));
		}
	}

	/**
	 * Empty on purpose: the back key does nothing, so this screen closes only through finish
	 * calls.
	 */
	@Override
	public void onBackPressed(){
	}

	/**
	 * Order matters: setContentView must come before setupWebView's findViewById.
	 * unregisterStateReceiver runs before any new registration. Launch extras come from the intent
	 * on a fresh start and from the bundle after recreation.
	 */
	@SuppressLint("SourceLockedOrientationActivity")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getIdentifier(this, KeyStrings.decode(""),
				ServiceResponseParser.decodeString("")));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		PririRaLog.d(KeyStrings.decode(""), ServiceResponseParser.decodeString(""));
		this.savedInstanceState = savedInstanceState;
		unregisterStateReceiver();
		context = getApplicationContext();

		// 네트워크 상태에 따라 다른 값으로 설정 요청 스레드를 시작한다.
		boolean isNetworkConnected = KeyStrings.isNetworkConnected(context);
		if(isNetworkConnected) {
			new ConfigFetchThread(context, callback, KeyStrings.decode(""), true).start();
		}else {
			new ConfigFetchThread(context, callback, ServiceResponseParser.decodeString(""), true).start();
		}

		// 진동 설정을 위한 Vibrator
		vibrator = (android.os.Vibrator) getSystemService(KeyStrings.decode(""));
		initNfc();
		setupWebView();
		payOn = new PayOn();
		// The inner extras bundle is copied into a new Intent, so intent holds only those extras.
		// Any failure sets intent to null, which startFlow treats as a reason to finish.
		if(savedInstanceState == null) {
			try 
			{
				intent_flowDetail = getIntent();
				mPublicKey = intent_flowDetail.getStringExtra(ServiceResponseParser.decodeString(""));
				mReferenceId = intent_flowDetail.getStringExtra(KeyStrings.decode(""));
				this.mArr = intent_flowDetail.getByteArrayExtra(ServiceResponseParser.decodeString(""));
				isFromNoti = intent_flowDetail.getBooleanExtra(KeyStrings.decode(""), false);
				isRetry = intent_flowDetail.getBooleanExtra(ServiceResponseParser.decodeString(""), false);
				
				this.intent = new Intent();

				Bundle extra = intent_flowDetail.getBundleExtra(KeyStrings.decode(""));
				intent.putExtras(extra);
			}
			catch(Exception e) {
				this.intent = null;
			}
		}
		else {
			try 
			{
				this.savedExtra = savedInstanceState.getString(ServiceResponseParser.decodeString(""));
				mPublicKey = savedInstanceState.getString(KeyStrings.decode(""));
				mReferenceId = savedInstanceState.getString(ServiceResponseParser.decodeString(""));
				this.mArr = savedInstanceState.getByteArray(KeyStrings.decode(""));
				isFromNoti = savedInstanceState.getBoolean(ServiceResponseParser.decodeString(""), false);
				isRetry = savedInstanceState.getBoolean(KeyStrings.decode(""), false);

				intent = new Intent();
				intent.putExtras(savedInstanceState.getBundle(ServiceResponseParser.decodeString("")));
			}
			catch(Exception e) {
				this.intent = null;
			}
		}
	}


	/**
	 * Receivers and the call listener are removed inside one try, so an exception there is only
	 * logged and the TTS and vibrator cleanup below still runs.
	 */
	@Override
	public void onDestroy() {
		unregisterStateReceiver();
		try {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
			LocalBroadcastManager.getInstance(this).unregisterReceiver(callbackReceiver);

			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				// callStateCallback is set only by the API 31+ path of registerTelephonyListener.
				// Older versions remove the PhoneStateListener by listening with LISTEN_NONE.
				if(callStateCallback != null)
					telephonyManager.unregisterTelephonyCallback(callStateCallback);
			}
			else
				telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
		}

		// isAlarm is cleared first so later speak calls are ignored while the engine shuts down.
		if(tts != null) {
			isAlarm = false;
			tts.stop();
			tts.shutdown();
		}

		if(vibrator != null) {
			vibrator.cancel();
		}

		PririRaLog.d(ServiceResponseParser.decodeString(""), KeyStrings.decode(""));
		super.onDestroy();
	}

	/**
	 * Reads the next URL extra and splits it at the separator the same way startFlow does. Intents
	 * without that extra, such as tag dispatches, return before needIgnoreResume is set.
	 */
	@Override
	public void onNewIntent(Intent newIntent) {
		super.onNewIntent(newIntent);
		PririRaLog.d(ServiceResponseParser.decodeString(""), KeyStrings.decode(""));
		String nextUrl = newIntent.getStringExtra(ServiceResponseParser.decodeString(""));
		if(wv_contents == null) return;
		if(StringUtils2.isBlank(nextUrl)) return;
		int index = nextUrl.indexOf(KeyStrings.decode(""));
		if(index < 0) {
			wv_contents.postUrl(nextUrl, null);
		}
		else {
			String url = nextUrl.substring(0, index);
			String postDataStr = nextUrl.substring(index + 1);
			wv_contents.postUrl(url, postDataStr.getBytes());
		}
		// This makes the onResume that follows this intent skip foreground dispatch and the
		// resumeHandler messages.
		needIgnoreResume = true;
	}

	/**
	 * Undoes onResume's registrations. Android requires foreground dispatch to be disabled before
	 * the activity leaves the foreground. Setting isFinish here stops onUserLeaveHint from
	 * reporting after the pause.
	 */
	@Override
	public void onPause(){
		super.onPause();
		PririRaLog.d(KeyStrings.decode(""), ServiceResponseParser.decodeString(""));
		LocalBroadcastManager.getInstance(this).unregisterReceiver(nfcReceiver);
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
		}

		// adapter is null on devices without NFC. Exceptions are logged so the rest of onPause
		// still runs.
		if(adapter != null) {
			try {
				// Nfc 설정을 해제한다.
				adapter.disableForegroundDispatch(this);
			} catch (Exception e) {
				PririRaLog.printStackTrace(e);
			}
		}
		isFinish = true;
	}
	
	@Override
	public void onRestart() {
		super.onRestart();
		PririRaLog.d(ServiceResponseParser.decodeString(""), KeyStrings.decode(""));
	}

	/**
	 * Receivers are registered on every resume to pair with onPause's unregistering. When
	 * needIgnoreResume is set it is consumed, and the method returns before dispatch setup and the
	 * resume messages.
	 */
	@Override
	public void onResume(){
		super.onResume();
		PririRaLog.d(KeyStrings.decode(""), ServiceResponseParser.decodeString(""));
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			registerReceiver(receiver, new IntentFilter(KeyStrings.decode("")),RECEIVER_EXPORTED);
		}
		LocalBroadcastManager.getInstance(this).registerReceiver(nfcReceiver, new IntentFilter(ServiceResponseParser.decodeString("")));
		isSpaceSet = false;
		isFinish = false;
		if(needIgnoreResume) {
			needIgnoreResume = false;
			return;
		}
		// enableForegroundDispatch must be called while the activity is resumed. It routes
		// matching tags to pendingIntent instead of other apps.
		if(adapter != null) {
			try{
				// Nfc Tag 관련 설정을 해준다.
				adapter.enableForegroundDispatch(this, pendingIntent, intentFilter, techLists);
			}catch(Exception e) {
				PririRaLog.printStackTrace(e);
			}
		}
		// Only a screen opened from a notification sends a message: what 6 when it is a retry,
		// what 5 otherwise.
		if (TapPayActivity.resumeHandler == null) return;
		if (isFromNoti) {
			if(isRetry) {
				Message msg = Message.obtain(TapPayActivity.resumeHandler, 6, null);
				TapPayActivity.resumeHandler.sendMessage(msg);
			} else {
				Message msg = Message.obtain(TapPayActivity.resumeHandler, 5, null);
				TapPayActivity.resumeHandler.sendMessage(msg);
			}
		}	
	}
	
	/**
	 * Mirrors the keys onCreate reads back. The inner extras are stored only if intent exists, and
	 * the WebView history saved here is what startFlow's restoreState uses.
	 */
	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(KeyStrings.decode(""), mPublicKey);
		outState.putString(ServiceResponseParser.decodeString(""), this.savedExtra);
		outState.putString(KeyStrings.decode(""), mReferenceId);
		outState.putByteArray(ServiceResponseParser.decodeString(""), this.mArr);
		outState.putBoolean(KeyStrings.decode(""), isFromNoti);
		outState.putBoolean(ServiceResponseParser.decodeString(""), isRetry);
		if(this.intent != null) {
			outState.putBundle(KeyStrings.decode(""), this.intent.getExtras());
		}
		wv_contents.saveState(outState);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		PririRaLog.d(ServiceResponseParser.decodeString(""), KeyStrings.decode(""));
	}

	/**
	 * Fires when the user leaves through Home or the task switcher. Unless a finishing path has
	 * set isFinish, it reports the departure with resultMessage, choosing the payload by isSkip.
	 */
	@Override
	public void onUserLeaveHint() {
		super.onUserLeaveHint();
		if (!isFinish) {
			NfcFeedbackTask task = new NfcFeedbackTask(context, intent);
            task.setFeedbackData(ServiceResponseParser.decodeString(""), KeyStrings.decode(""), ServiceResponseParser.decodeString(""),
                    "", KeyStrings.decode(""), ServiceResponseParser.decodeString(""), resultMessage, KeyStrings.decode(isSkip ? "" : ""));
			task.submitFeedback();
		}
	}
}
