/*
 * Runs one server exchange for the SDK, chosen by the mode given to init. run first rewrites a
 * stored key, then samples device conditions (data saver, power save, background restriction,
 * unknown network type, notification permission, NFC) into fields, and then dispatches on mode to
 * one submit method. Each submit method checks the device record in DeviceInfoStore, builds a
 * payload from those flags, resolves a URL and hands a callback bound to this worker to
 * ApiRequester or TextDecoder. The callbacks come back through the static ...For accessors to
 * apply response data to session and config, or to call sendFailure, which turns a command string
 * into a numeric code and message for LauncherPririRa.sendResult. init must be called before run,
 * because run returns false while appContext is null.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import com.pririra.launcher.LauncherPririRa;
import com.pririra.network.dto.ResponseModelData;
import com.pririra.util.PririRaLog;
import com.pririra.util.PririraDebugListener;
import com.pririra.util.ResourceUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 콜게이트 모드 실행
 * 
 * : 콜게이트 실행시 전달한 모드에 따라 서버와 데이터 처리를 한다.
 *
 */
@SuppressLint("NewApi")
public class PririRaWorker {
	/** 로그 TAG */
	public static final String TAG = PrimaryStrings.decode("");

	/** 모드 */
	public Key2 mode = null;
	/** 콜게이트 설정값 저장 */
	public SessionStore config;
	/** 단말 정보 저장 */
	public DeviceInfoStore session;
	/** 스레드 구동 Context */
	public Context appContext;
	/** 수신한 Intent */
	public Intent intent;
	/** 수신한 푸시 데이터 */
	public PhoneInfoCache pendingRequest;

	/** 백그라운드 실행 제한 확인 값 */
	public boolean backgroundRestricted = false;
	/** 데이터 세이버 확인 값 */
	public boolean dataSaverOn = false;
	/** 알수 없는 네트워크 상태 */
	public boolean networkUnknown = false;
	/** 알림 권한 확인 값 */
	public boolean deviceFlag = false;
	/** NFC 설정 확인 값 */
	public boolean nfcAvailable = false;
	/** 파워 세이브 */
	public boolean powerSaveMode = false;

	/** 설정에 저장된 값 */
	public String cachedToken;

	/***********************************************************************
	 * Initialization methods
	 ***********************************************************************/

	/** 공유 인스턴스 */
	public static PririRaWorker getInstance() {
		// Delegates to SharedStateHolder. All worker state lives in instance fields, so anything
		// set by init or an earlier run stays on whatever instance this returns.
		return SharedStateHolder.getSharedState();
	}

	/** 현재 선택된 Key2 값 */
	public Key2 getMode() {
		return mode;
	}

	/**
	 * PririRaWorker 초기화
	 * 
	 * @param context Application 인스턴스
	 * @param m 모드 정보
	 */
	public void init(Context context, Key2 m) {
		// appContext is the only field run checks before doing any work. A null context makes run
		// return false.
		appContext = context;
		// Clearing this drops push data from an earlier run, so the push and retry paths see only
		// what handleResponse parses this time.
		pendingRequest = null;
		// The intent is captured at init time rather than at run time. A later change in
		// IntentWrapper is not seen until init is called again.
		intent = IntentWrapper.getInstance().getIntent();
		mode = m;
	}

	/**
	 * 콜게이트 모드 실행
	 *
	 * @see {@link Key2}
	 *
	 * @return 성공 여부
	 */
	public boolean run() {
		// A null context stops the run with no failure callback to the launcher.
		if (appContext == null) return false;

		// syncStoredKey runs before initDeviceState. Its rewrite of the SIM serial is committed
		// before session is captured for the branches below.
		syncStoredKey();
		initDeviceState();

		// The registration flag is lowered at the start of every run. Only the LAUNCHER_SYNC
		// branch raises it again, after its sync flow has been started.
		LauncherPririRa.getInstance().setLauncherRegistration(false);

		// The debug buffer is emptied here, so the text that initDeviceState and sendFailure pass
		// to the debug listener covers only this run.
		PririRaLog.clearDebugMessage();
		// mode must have been set to a non-null value by init, because mode.name() dereferences it
		// here, before the switch.
		PririRaLog.setDebugMessage(SecondaryStrings.decode("") + mode.name() + PrimaryStrings.decode(""));
		PrefsStore prefs = PrefsStore.getInstance();
		prefs.init(appContext);

		switch (mode) {
			case REGISTER:
				PririRaLog.d(SecondaryStrings.decode(""), PrimaryStrings.decode(""));
				// Pending changes are committed through ChangeCommitter before PrefsStore values
				// are read. The SYNC and LAUNCHER_SYNC branches do the same.
				commitChanges();
				String merId = prefs.getUserId();
				// This early exit returns false with no sendFailure call. submitRegistration
				// repeats the user ID check and reports through sendFailure instead.
				if (merId != null) {
					submitRegistration();
				} else {
					return false;
				}
				break;

			case SYNC:
				PririRaLog.d(SecondaryStrings.decode(""), PrimaryStrings.decode(""));
				commitChanges();
				String authToken = prefs.getAccessToken();
				if (authToken != null) {
					// The run time is written to private preferences before the sync flow starts.
					// It is recorded even if runSyncFlow later stops on a local check.
					recordTimestamp();
					runSyncFlow(false);
				} else {
					return false;
				}
				break;

			case LAUNCHER_SYNC:
				PririRaLog.d(SecondaryStrings.decode(""), PrimaryStrings.decode(""));
				commitChanges();
				String token = prefs.getAccessToken();
				if (token != null) {
					recordTimestamp();
					String tokentemp = prefs.getAccessToken();
					if (tokentemp != null) {
						recordTimestamp();

						AppPrefs key2 = AppPrefs.getInstance();
						key2.init(appContext);

						// The installed version is copied into the AppPrefs fallback string when
						// it differs ignoring case. For example, stored 1.0 and installed 1.1
						// commits 1.1. Because this happens before runSyncFlow,
						// needsRegistrationUpdate then finds the versions equal, so only an empty
						// stored string can send this mode down the re-registration path.
						String version = getAppVersion(appContext);
						String key2Str = key2.getFallbackString();
						if (version != null) {
							if (!version.equalsIgnoreCase(key2Str)) {
								key2.setFallbackString(version);
								key2.commit();
							}
						}

						// Passing true makes every local mismatch inside runSyncFlow report
						// through sendFailure instead of quietly clearing the session.
						runSyncFlow(true);
						// The flag is raised once runSyncFlow returns, whichever of its branches
						// was taken.
						LauncherPririRa.getInstance().setLauncherRegistration(true);

					} else {
						return false;
					}
				} else {
					return false;
				}
				break;

			case PUSH:
				PririRaLog.d(SecondaryStrings.decode(""), PrimaryStrings.decode(""));
				// PUSH does not check stored tokens. handleResponse decides everything from the
				// captured intent.
				handleResponse();
				break;

			case RETRY:
				PririRaLog.d(SecondaryStrings.decode(""), PrimaryStrings.decode(""));
				// retryRequest reads pendingRequest for its URL and payload. Any exception while
				// building or sending the request is caught and logged there.
				retryRequest();
				break;

			case SESSION_REQUEST:
			case SESSION_QUERY:
				PririRaLog.d(SecondaryStrings.decode(""), PrimaryStrings.decode(""));
				// Both session modes need a non-empty session token. A null or zero-length token
				// returns false without calling sendFailure.
				String sMoid = prefs.getSessionToken();
				if (sMoid != null && sMoid.length() != 0) {
					boolean isOrderQuery = mode.equals(SecondaryStrings.decode(""));
					// The token is read again from prefs for the call. The boolean is passed
					// unchanged to SessionResultCallback.
					submitWithCallback(prefs.getSessionToken(), isOrderQuery);
				} else {
					return false;
				}
				break;

			case UPDATE:
				PririRaLog.d(PrimaryStrings.decode(""), SecondaryStrings.decode(""));
				sendUpdate();
				break;

			case STATUS:
				PririRaLog.d(PrimaryStrings.decode(""), SecondaryStrings.decode(""));
				submitStatusQuery();
				break;

			// Modes without a branch here fall through to false. One example is STANDALONE, which
			// buildRequestUrl knows but run never dispatches.
			default:
				return false;
		}

		// true means a branch was dispatched, not that the server call succeeded. Later failures
		// surface through sendFailure, logging or the callbacks.
		return true;
	}

	/** 단말 상태 값 초기화 */
	private void initDeviceState() {
		// session and config are assigned only here. Every submit method and response handler
		// depends on them, so this must run before the mode switch.
		session = DeviceInfoStore.getInstance();
		session.init(appContext);

		config = SessionStore.getInstance();
		config.init(appContext);

		PririraDebugListener cb = LauncherPririRa.getInstance().getDebugListener();

		// The phone value saved in SessionStore is kept here and passed into most request payloads
		// as cachedToken.
		cachedToken = config.getSavedPhone();

		/*=====================*
		 *  데이터 절약 모드  *
		 *====================*/
		ConnectivityManager connectivityManager = (ConnectivityManager) appContext
				.getSystemService(PrimaryStrings.decode(""));
		if (connectivityManager != null) {
			if (ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED == connectivityManager
					.getRestrictBackgroundStatus()) {
				// This flag, like the power-save-independent flags below, is only ever raised in
				// this method and never cleared. It starts from its field initializer or whatever
				// an earlier run on the same instance left.
				dataSaverOn = true;
			}
		}

		PririRaLog.d(SecondaryStrings.decode(""), PrimaryStrings.decode("") + dataSaverOn);

		/*===================*
		 *  파워 세이브 모드  *
		 *===================*/
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// The power save check is gated to API 26 and above. On older devices powerSaveMode
			// keeps its previous value.
			PowerManager pm = (PowerManager) appContext.getSystemService(SecondaryStrings.decode(""));
			if (pm != null) {
				powerSaveMode = pm.isPowerSaveMode();
			}
		}

		/*===================*
		 *  백그라운드 제한 *
		 *===================*/
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			// ActivityManager.isBackgroundRestricted exists from API 28, hence the gate.
			ActivityManager am = (ActivityManager) appContext.getSystemService(PrimaryStrings.decode(""));
			if (am != null) {
				backgroundRestricted = am.isBackgroundRestricted();
			}
			PririRaLog.d(SecondaryStrings.decode(""), PrimaryStrings.decode("") + backgroundRestricted);
		}

		// The network type is read only when the permission is granted. Without it, networkUnknown
		// is not touched.
		if (appContext.checkSelfPermission(SecondaryStrings.decode("")) == PackageManager.PERMISSION_GRANTED) {
			TelephonyManager tm = (TelephonyManager) appContext.getSystemService(PrimaryStrings.decode(""));
			if (tm != null) {
				/*=============================*
				 *  알 수 없는 네트워크 상태  *
				 *============================*/
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					// From API 30 the data network type is used, because
					// TelephonyManager.getNetworkType is deprecated there. Both report
					// NETWORK_TYPE_UNKNOWN when no type is known.
					if (tm.getDataNetworkType() == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
						networkUnknown = true;
					}
				} else {
					if (tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
						networkUnknown = true;
					}
				}

				PririRaLog.d(SecondaryStrings.decode(""), PrimaryStrings.decode("") + networkUnknown);
			}
		}

		/*=======================*
		 *  유저 알림 권한 설정  *
		 *=======================*/
		deviceFlag = NotificationChannels.canPostNotifications(appContext);

		/*===================*
		 *  nfc 설정 가능 여부  *
		 *===================*/
		if (NfcAdapter.getDefaultAdapter(appContext) != null) {
			// getDefaultAdapter returns null only when the device has no NFC hardware, so this is
			// true even when NFC is switched off. The notification flag above, unlike the others,
			// is reassigned on every run.
			nfcAvailable = true;
		}

		// The listener receives the debug text gathered so far in this run, including the mode
		// line that run wrote.
		if (cb != null) {
			cb.onDebugMessage(PririRaLog.getDebugMessage());
		}
	}

	/** 콜게이트 오류 콜백 */
	private void sendFailure(String cmd) {
		// cmd must be non-null because its hashCode is taken below. The listener is fetched up
		// front and notified only after a result is sent.
		PririraDebugListener listener = LauncherPririRa.getInstance().getDebugListener();

		PririRaLog.i(SecondaryStrings.decode(""), PrimaryStrings.decode("") + cmd);

		// mainCode starts at 0, and index 11 keeps that value.
		int mainCode = 0;
		String subCode;

		// 오류 코드 문자열을 분기 번호로 변환 (해시 값으로 먼저 거른 뒤 비교)
		int index;
		// The mapping works in two steps. The hash picks a candidate, and equals confirms it, so a
		// different string that happens to share a hash still ends at -1. For example, a command
		// hashing to 1745786 that matches its constant gives index 9, which gives -101.
		switch (cmd.hashCode()) {
			case 1477632:
				index = cmd.equals(PrimaryStrings.decode("")) ? 11 : -1;
				break;
			case 1596797:
				index = cmd.equals(SecondaryStrings.decode("")) ? 0 : -1;
				break;
			case 1596805:
				index = cmd.equals(PrimaryStrings.decode("")) ? 13 : -1;
				break;
			case 1596928:
				index = cmd.equals(SecondaryStrings.decode("")) ? 2 : -1;
				break;
			case 1597084:
				index = cmd.equals(SecondaryStrings.decode("")) ? 14 : -1;
				break;
			case 1597757:
				index = cmd.equals(SecondaryStrings.decode("")) ? 16 : -1;
				break;
			case 1597758:
				index = cmd.equals(PrimaryStrings.decode("")) ? 17 : -1;
				break;
			case 1745752:
				index = cmd.equals(SecondaryStrings.decode("")) ? 6 : -1;
				break;
			case 1745753:
				index = cmd.equals(PrimaryStrings.decode("")) ? 7 : -1;
				break;
			case 1745754:
				index = cmd.equals(SecondaryStrings.decode("")) ? 8 : -1;
				break;
			case 1745783:
				index = cmd.equals(SecondaryStrings.decode("")) ? 10 : -1;
				break;
			case 1745786:
				index = cmd.equals(PrimaryStrings.decode("")) ? 9 : -1;
				break;
			case 1745788:
				index = cmd.equals(PrimaryStrings.decode("")) ? 1 : -1;
				break;
			case 1745789:
				index = cmd.equals(SecondaryStrings.decode("")) ? 4 : -1;
				break;
			case 1745814:
				index = cmd.equals(PrimaryStrings.decode("")) ? 3 : -1;
				break;
			case 1745816:
				index = cmd.equals(PrimaryStrings.decode("")) ? 5 : -1;
				break;
			case 1745818:
				index = cmd.equals(PrimaryStrings.decode("")) ? 15 : -1;
				break;
			case 1745845:
				index = cmd.equals(SecondaryStrings.decode("")) ? 12 : -1;
				break;
			default:
				index = -1;
				break;
		}

		// Each index loads a string resource by name through ResourceUtil.getIdentifier and pairs
		// it with a result code. Indexes 9 and 10 share -101 but use separate messages.
		switch (index) {
			case 0:
				subCode = appContext.getResources().getString(ResourceUtil.getIdentifier(appContext,
						SecondaryStrings.decode(""), PrimaryStrings.decode("")));
				mainCode = -104;
				break;

			case 1:
				subCode = appContext.getResources().getString(ResourceUtil.getIdentifier(appContext,
						SecondaryStrings.decode(""), PrimaryStrings.decode("")));
				mainCode = -201;
				break;

			case 2:
				subCode = appContext.getResources().getString(ResourceUtil.getIdentifier(appContext,
						SecondaryStrings.decode(""), PrimaryStrings.decode("")));
				mainCode = -206;
				break;

			case 3:
				subCode = appContext.getResources().getString(ResourceUtil.getIdentifier(appContext,
						SecondaryStrings.decode(""), PrimaryStrings.decode("")));
				mainCode = -213;
				break;

			case 4:
				subCode = appContext.getResources().getString(ResourceUtil.getIdentifier(appContext,
						SecondaryStrings.decode(""), PrimaryStrings.decode("")));
				mainCode = -214;
				break;

			case 5:
				subCode = appContext.getResources().getString(ResourceUtil.getIdentifier(appContext,
						SecondaryStrings.decode(""), PrimaryStrings.decode("")));
				mainCode = -215;
				break;

			case 6:
				subCode = appContext.getResources().getString(ResourceUtil.getIdentifier(appContext,
						SecondaryStrings.decode(""), PrimaryStrings.decode("")));
				mainCode = -216;
				break;

			case 7:
				subCode = appContext.getResources().getString(ResourceUtil.getIdentifier(appContext,
						SecondaryStrings.decode(""), PrimaryStrings.decode("")));
				mainCode = -217;
				break;

			case 8:
				subCode = appContext.getResources().getString(ResourceUtil.getIdentifier(appContext,
						SecondaryStrings.decode(""), PrimaryStrings.decode("")));
				mainCode = -212;
				break;

			case 9:
				subCode = appContext.getResources().getString(ResourceUtil.getIdentifier(appContext,
						SecondaryStrings.decode(""), PrimaryStrings.decode("")));
				mainCode = -101;
				break;

			case 10:
				subCode = appContext.getResources().getString(ResourceUtil.getIdentifier(appContext,
						SecondaryStrings.decode(""), PrimaryStrings.decode("")));
				mainCode = -101;
				break;

			case 11:
				subCode = appContext.getResources().getString(ResourceUtil.getIdentifier(appContext,
						SecondaryStrings.decode(""), PrimaryStrings.decode("")));
				// No code is assigned here, so sendResult receives 0 with this message.
				break;

			case 12:
				subCode = appContext.getResources().getString(ResourceUtil.getIdentifier(appContext,
						SecondaryStrings.decode(""), PrimaryStrings.decode("")));
				mainCode = -230;
				break;

			case 13:
				subCode = appContext.getResources().getString(ResourceUtil.getIdentifier(appContext,
						SecondaryStrings.decode(""), PrimaryStrings.decode("")));
				mainCode = -231;
				break;

			case 14:
				subCode = appContext.getResources().getString(ResourceUtil.getIdentifier(appContext,
						SecondaryStrings.decode(""), PrimaryStrings.decode("")));
				mainCode = -240;
				break;

			case 15:
				subCode = appContext.getResources().getString(ResourceUtil.getIdentifier(appContext,
						SecondaryStrings.decode(""), PrimaryStrings.decode("")));
				mainCode = -241;
				break;

			case 16:
			case 17:
				// Indexes 16 and 17 return early. Neither sendResult nor the debug listener is
				// called.
				return;

			default:
				// Any unrecognized command, index -1, is reported as -220 with its own message.
				subCode = appContext.getResources().getString(ResourceUtil.getIdentifier(appContext,
						SecondaryStrings.decode(""), PrimaryStrings.decode("")));
				mainCode = -220;
				break;
		}

		// The launcher receives the numeric code and the localized message together.
		LauncherPririRa.getInstance().sendResult(mainCode, subCode);

		if (listener != null) listener.onDebugMessage(PririRaLog.getDebugMessage());
	}

	/** 저장된 키 값 갱신 */
	private void syncStoredKey() {
		// A separate DeviceInfoStore handle is initialized here, because this runs before
		// initDeviceState assigns session.
		DeviceInfoStore sessionStore = DeviceInfoStore.getInstance();
		sessionStore.init(appContext);

		String str = sessionStore.getTransactionArray();
		PririRaLog.d(PrimaryStrings.decode(""), SecondaryStrings.decode("") + str);

		// The stored string is re-encrypted only when it is non-blank and starts with a specific
		// prefix. Otherwise the stored value is left as it is.
		if (!StringUtils2.isBlank(str) && str.startsWith(PrimaryStrings.decode(""))) {
			String key2 = CryptoUtil.encrypt(str, SecondaryStrings.decode(""), PrimaryStrings.decode(""),
					SecondaryStrings.decode(""), false);
			PririRaLog.d(PrimaryStrings.decode(""), SecondaryStrings.decode("") + key2);
			// A blank encryption result leaves the previous SIM serial in place and commits
			// nothing.
			if (!StringUtils2.isBlank(key2)) {
				sessionStore.setSimSerial(key2);
				sessionStore.commitEdits();
			}
		}
	}

	/** 실패 처리 */
	private void onFailure() {
	}

	/** 저장된 앱 버전과 현재 버전이 다르거나 저장값이 비어 있으면 재등록 필요 */
	private boolean needsRegistrationUpdate() {
		// Returns false, meaning no update, when the record is incomplete or AppPrefs is disabled.
		// runSyncFlow has already handled an incomplete record before calling this.
		if (!session.hasAllValues()) {
			return false;
		}

		AppPrefs prefs = AppPrefs.getInstance();
		prefs.init(appContext);
		if (!prefs.isEnabled()) {
			return false;
		}

		String version = getAppVersion(appContext);
		String stored = prefs.getFallbackString();
		PririRaLog.d(SecondaryStrings.decode(""),
				PrimaryStrings.decode("") + version + SecondaryStrings.decode("") + stored);
		// getAppVersion returns an empty string when the package is not found. An empty version
		// against a stored 1.0 therefore counts as changed and returns true.
		if (!version.equalsIgnoreCase(stored)) {
			return true;
		}

		String value = prefs.getStoredString();
		// Even with matching versions, a null or empty stored string forces the update path.
		return value == null || value.length() == 0;
	}

	/** 저장된 앱 버전 갱신 */
	private void updateStoredVersion() {
		PririRaLog.d(SecondaryStrings.decode(""), PrimaryStrings.decode(""));

		AppPrefs prefs = AppPrefs.getInstance();
		prefs.init(appContext);
		// A disabled AppPrefs means no version is written.
		if (!prefs.isEnabled()) {
			return;
		}

		String version = getAppVersion(appContext);
		// Skipping equal versions, compared ignoring case, avoids a needless commit. After
		// handleRegistrationResult calls this, needsRegistrationUpdate sees the current version.
		if (version.equalsIgnoreCase(prefs.getFallbackString())) {
			return;
		}

		prefs.setFallbackString(version);
		prefs.commit();
	}

	/** 서버 주소 생성 */
	private String buildRequestUrl() {
		PririRaLog.d(SecondaryStrings.decode(""), PrimaryStrings.decode(""));

		// The server key stored in ConfigStore chooses how the path is found. A non-blank key
		// loads PayServiceConfig for a per-mode path, and a blank key uses a fixed path per mode.
		ConfigStore store = ConfigStore.getInstance();
		store.initialize(appContext);
		String key = store.getServerKey();
		// The base address is resolved from the same key first, so both the base and the path
		// follow one source.
		String base = resolveServerKey(key);

		String path;
		if (!StringUtils2.isBlank(key)) {
			PayServiceConfig serviceConfig = PayServiceConfig.getInstance();
			serviceConfig.load(appContext, key);
			path = serviceConfig.getValue(mode);
		} else {
			switch (mode) {
				case REGISTER:
					path = PrimaryStrings.decode("");
					break;
				case SYNC:
				case LAUNCHER_SYNC:
					path = SecondaryStrings.decode("");
					break;
				case SESSION_REQUEST:
				case SESSION_QUERY:
					path = SecondaryStrings.decode("");
					break;
				case UPDATE:
					path = SecondaryStrings.decode("");
					break;
				case STATUS:
					path = PrimaryStrings.decode("");
					break;
				case STANDALONE:
					path = PrimaryStrings.decode("");
					break;
				default:
					// Modes with no fixed path get null, and the method then returns only the
					// base. PUSH and RETRY never come here, because their URL comes from the push
					// data.
					path = null;
					break;
			}
		}

		// A blank path returns the base alone. Otherwise the URL is the base, a separator constant
		// and the path joined together.
		if (StringUtils2.isBlank(path)) {
			return base;
		}

		String url = base + SecondaryStrings.decode("") + path;
		PririRaLog.i(PrimaryStrings.decode(""),
				SecondaryStrings.decode("") + url + PrimaryStrings.decode("") + mode.toString());
		return url;
	}

	/** 재요청 */
	private void retryRequest() {
		PririRaLog.d(SecondaryStrings.decode(""), PrimaryStrings.decode(""));

		try {
			// The payload carries the same device flags as the push path in handleResponse, built
			// with RequestBuilder.
			RequestType keyHolder = getKeyHolder();

			String payload = RequestBuilder.buildRequest(
					keyHolder, session, pendingRequest, getSavedToken(),
					dataSaverOn, powerSaveMode, backgroundRestricted, networkUnknown, deviceFlag,
					nfcAvailable, canUseFullScreenIntent2(), cachedToken, getAppVersion(appContext));

			// The target URL comes from the received push data, not from buildRequestUrl.
			String url = pendingRequest.getRegion();
			DataResultCallback callback = new DataResultCallback(this);
			new ApiRequester().requestData(callback, url, payload, keyHolder, SecondaryStrings.decode(""));
		} catch (Exception e) {
			// Errors are logged and reported through ExceptionErrorInfo only. No sendFailure runs,
			// so the launcher gets no result code.
			PririRaLog.printStackTrace(e);
			if (appContext != null)
				PririRaLog.ExceptionErrorInfo(appContext, PrimaryStrings.decode("") + e.getMessage());
		}
	}

	/** 상태 조회 요청 */
	private void submitStatusQuery() {
		// An incomplete device record is reported through sendFailure before any request is built.
		if (!session.hasAllValues()) {
			sendFailure(SecondaryStrings.decode(""));
			return;
		}

		try {
			String url = buildRequestUrl();
			RequestType keyHolder = getKeyHolder();

			// This payload carries only the device flags and the record, with no saved token or
			// app version.
			String payload = JsonPayloadBuilder2.buildPayload(
					keyHolder, session, dataSaverOn, powerSaveMode,
					backgroundRestricted, networkUnknown, deviceFlag, nfcAvailable);

			ResponseHandler callback = new ResponseHandler(this);
			new ApiRequester().requestData(callback, url, payload, keyHolder, PrimaryStrings.decode(""));
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
			if (appContext != null)
				PririRaLog.ExceptionErrorInfo(appContext, SecondaryStrings.decode("") + e.getMessage());
		}
	}

	/** 수신한 Intent 처리 */
	private void handleResponse() {
		PririRaLog.d(SecondaryStrings.decode(""), PrimaryStrings.decode(""));

		// IntentParser classifies the intent. One marker result reports a failure, another starts
		// a sync that resets quietly on mismatch, and any other result is treated as push data.
		IntentParser parser = new IntentParser(intent);
		String key2 = parser.dispatchIntent();

		if (SecondaryStrings.decode("").equals(key2)) {
			sendFailure(PrimaryStrings.decode(""));
		} else if (SecondaryStrings.decode("").equals(key2)) {
			runSyncFlow(false);
			/*=========================*
			 *  푸시 데이터 정상 수신  *
			 *=========================*/
		} else {
			// The parsed data is kept on the worker so response callbacks can read it through
			// pendingRequestOf, and so retryRequest can read it.
			pendingRequest = parser.getState();
			if (pendingRequest != null) {
				// An incomplete record clears the access token and stored IDs through resetState
				// instead of sending a request.
				if (!session.hasAllValues()) {
					resetState();
					return;
				}

				// The value from getImei is compared with the current SIM operator code. When they
				// differ, the operator code is written through setLocale so the record follows the
				// SIM.
				String imei = session.getImei();
				String sim = getSimOperator();

				if (StringUtils2.isBlank(imei)) {
					resetState();
					return;
				} else if (StringUtils2.isBlank(sim)) {
					sendFailure(SecondaryStrings.decode(""));
				}

				if (!imei.equals(sim)) {
					session.setLocale(sim);
					session.commitEdits();
				}

				// The same refresh is applied to the push token and SimUtils.getModelCode, written
				// through setRegion. A blank stored value resets instead.
				String pay = session.getPushToken();
				String billing = SimUtils.getModelCode();

				if (StringUtils2.isBlank(pay)) {
					resetState();
					return;
				} else if (!pay.equals(billing)) {
					session.setRegion(billing);
					session.commitEdits();
				}

				PririRaLog.d(PrimaryStrings.decode(""), SecondaryStrings.decode("") + pendingRequest.toString());
				PririRaLog.setDebugMessage(PrimaryStrings.decode("") + pendingRequest.toString());
				try {
					// Three values are compared: the stored carrier name, the brand from the push
					// data, and the phone number read now.
					String orgNo = session.getCarrierName();
					String version = pendingRequest.getBrand();
					String mno = SimUtils.getPhoneNumber(appContext);
					String mid = pendingRequest.getUserId();
					String region = pendingRequest.getAppVersion();
					String bizCd = pendingRequest.getModel();

					// When the push user ID and app version are not the two excluded constants,
					// and the model is set, any mismatch among the three values triggers a refresh
					// request followed by a reset. For example, carrier A, brand A and number B
					// differ on number against carrier, so the refresh runs.
					if (!SecondaryStrings.decode("").equals(mid) && !PrimaryStrings.decode("").equals(region)) {
						// 저장값과 수신값 중 하나라도 다르면 갱신 요청 후 초기화
						if (bizCd != null && !bizCd.equals(PrimaryStrings.decode(""))
								&& ((orgNo != null && !orgNo.equals(version)) ||
								(mno != null && !mno.equals(orgNo)) ||
								(version != null && !version.equals(mno)))) {
							submitWithCallback(version, true);
							resetState();
						} else {
							// All three values agree, so the push is answered directly to the push
							// URL with PushResponseHandler.
							RequestType reqCode = getKeyHolder();
							String payload = RequestBuilder.buildRequest(
									reqCode, session, pendingRequest, getSavedToken(),
									dataSaverOn, powerSaveMode, backgroundRestricted, networkUnknown, deviceFlag,
									nfcAvailable, canUseFullScreenIntent2(), cachedToken, getAppVersion(appContext));

							String url = pendingRequest.getRegion();
							ResponseCallback callback = new PushResponseHandler(this);
							new ApiRequester().requestData(callback, url, payload, reqCode, SecondaryStrings.decode(""));
						}
					} else if (bizCd != null && !bizCd.equals(SecondaryStrings.decode("")) &&
							(orgNo != null && !orgNo.equals(mno))) {
						// The other branch sends only the stored carrier name when it differs from
						// the current number, and does not reset afterwards.
						submitWithCallback(orgNo, true);
					} else {
						// With nothing to refresh, the push data is sent as it is through
						// PushRequestBuilder.
						submitPendingRequest(pendingRequest);
					}
				} catch (Exception e) {
					PririRaLog.printStackTrace(e);
					if (appContext != null)
						PririRaLog.ExceptionErrorInfo(appContext, PrimaryStrings.decode("") + e.getMessage());
				}
			} else {
				// The parser produced no push data, which is reported as a failure.
				sendFailure(PrimaryStrings.decode(""));
			}
		}
	}

	/** 저장된 정보를 초기화하고 설정에 따라 세션 정리 또는 오류 전달 */
	private void resetState() {
		AppPrefs appPrefs = AppPrefs.getInstance();
		appPrefs.init(appContext);
		// The stored int is compared as a string against two constants. One value clears the
		// session, the other reports a failure, and any other value does neither.
		String flag = String.valueOf(appPrefs.getStoredInt());
		String mid = session.getRegion();

		PrefsStore prefs = PrefsStore.getInstance();
		prefs.init(appContext);
		// The token is set to an empty string, not null. It still passes the null checks in run
		// for SYNC and LAUNCHER_SYNC, while the isBlank check in runSyncFlow skips copying it.
		prefs.setAccountName(mid);
		prefs.setAccessToken("");
		prefs.commit();

		// Stored IDs are refreshed before the flag decides what follows, so both outcomes start
		// from a refreshed record.
		session.refreshStoredIds();

		if (flag.equals(PrimaryStrings.decode(""))) {
			clearSession();
		} else if (flag.equals(SecondaryStrings.decode(""))) {
			sendFailure(PrimaryStrings.decode(""));
		}
	}

	/**
	 * PATH 경로 내 디렉토리를 찾아서 su 바이너리 검색
	 *
	 * @return 루팅 디바이스 여부
	 */
	private boolean hasSuBinaryInPath() {
		try {
			// The environment variable is split into directories, and one command is run per
			// directory. A missing variable leaves the array empty, and the result is false.
			String pSystem = System.getenv(SecondaryStrings.decode(""));
			String[] pathDirs = new String[0];
			if (pSystem != null) {
				pathDirs = pSystem.split(PrimaryStrings.decode(""));
			}
			PririRaLog.e(SecondaryStrings.decode(""), PrimaryStrings.decode("") + pSystem);
			for (String pathDir : pathDirs) {
				String cmd = SecondaryStrings.decode("") + pathDir;
				Process process = Runtime.getRuntime().exec(cmd);
				BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
				PririRaLog.e(PrimaryStrings.decode(""), SecondaryStrings.decode("") + cmd + PrimaryStrings.decode(""));

				String line;
				// Only output lines starting with either of two prefixes are examined. The first
				// matching line whose first token ends with the suffix constant returns true.
				while ((line = in.readLine()) != null) {
					if (line.startsWith(SecondaryStrings.decode("")) || line.startsWith(PrimaryStrings.decode(""))) {
						PririRaLog.e(SecondaryStrings.decode(""), PrimaryStrings.decode("") + line);
						String[] str = line.split(SecondaryStrings.decode(""));
						if (str.length > 0) {
							PririRaLog.e(PrimaryStrings.decode(""), str[0]);
							if (str[0].endsWith(SecondaryStrings.decode(""))) {
								PririRaLog.e(PrimaryStrings.decode(""), SecondaryStrings.decode(""));
								return true;
							}
						}
					}
				}
			}
			// Any exception is reported through ExceptionErrorInfo and treated as not found.
			return false;
		} catch (Exception e) {
			if (appContext != null) {
				PririRaLog.ExceptionErrorInfo(appContext, PrimaryStrings.decode("") + e.getMessage());
			}
		}

		return false;
	}

	/** 명령 실행 결과로 su 바이너리 확인 */
	private boolean hasRootBinary() {
		String cmd = PrimaryStrings.decode("");

		try {
			Process proc = Runtime.getRuntime().exec(cmd);
			BufferedReader in = new BufferedReader(new InputStreamReader(proc.getInputStream()));
			String line;
			while ((line = in.readLine()) != null) {
				// A match counts only when the marker appears after position 0. A line that begins
				// with the marker does not count.
				if (line.indexOf(SecondaryStrings.decode("")) > 0) {
					return true;
				}
			}
		} catch (Exception e) {
			if (appContext != null) {
				PririRaLog.ExceptionErrorInfo(appContext, PrimaryStrings.decode("") + e.getMessage());
			}
		}

		return false;
	}

	/**
	 * 등록 정보가 없거나 맞지 않을 때 처리
	 * : 저장된 단말 정보를 초기화하고, 실패 통보 또는 세션 정리를 수행한다.
	 */
	private void handleLocalState(boolean invokeOnFailure) {
		// The flag splits two behaviours. true refreshes IDs and reports a failure. false
		// refreshes IDs and clears the session only when the stored flag matches. Unlike
		// resetState, neither branch touches PrefsStore.
		if (invokeOnFailure) {
			session.refreshStoredIds();
			sendFailure(SecondaryStrings.decode(""));
			return;
		}

		AppPrefs appPrefs = AppPrefs.getInstance();
		appPrefs.init(appContext);
		String flag = String.valueOf(appPrefs.getStoredInt());
		session.refreshStoredIds();
		if (flag.equals(PrimaryStrings.decode(""))) {
			clearSession();
		}
	}

	/** 세션 정리 */
	private void clearSession() {
		SessionCleaner cleaner = SessionCleaner.getInstance();
		// SessionCleaner is initialized with no second argument before clearing.
		cleaner.init(appContext, null);
		cleaner.clear();
	}

	/** 변경 사항 반영 */
	private void commitChanges() {
		// Commits through the shared ChangeCommitter. run calls this before reading prefs in the
		// register and sync branches.
		ChangeCommitter.getInstance().commit();
	}

	/** 루팅여부 체크 */
	private boolean isRooted() {
		// The checks run from cheapest to costliest: fixed files first, then spawned processes,
		// then build tags, then an exec attempt. The first positive check returns true and skips
		// the rest.
		String build = Build.TAGS;
		String test = SecondaryStrings.decode("");
		PririRaLog.e(PrimaryStrings.decode(""), SecondaryStrings.decode("") + build);

		// 첫번째 su 파일 존재 확인
		if (new File(PrimaryStrings.decode("")).exists()) {
			PririRaLog.e(SecondaryStrings.decode(""), PrimaryStrings.decode(""));
			return true;
		}

		// 두번째 su파일 존재 확인
		else if (hasRootFiles()) {
			PririRaLog.e(SecondaryStrings.decode(""), PrimaryStrings.decode(""));
			return true;
		}

		// 세번째 su바이너리 확인
		else if (hasRootBinary()) {
			PririRaLog.e(SecondaryStrings.decode(""), PrimaryStrings.decode(""));
			return true;
		}

		// 네번째 PATH 경로 및 빌드 태그 확인
		else if (hasSuBinaryInPath()) {
			// The PATH scan is skipped entirely when an earlier check has already returned true.
			return true;
		} else if (build != null && build.contains(test)) {
			return true;
		} else {
			try {
				// Any exec that starts without throwing counts as rooted. Any exception, including
				// a missing binary, gives false.
				Runtime.getRuntime().exec(SecondaryStrings.decode(""));
				PririRaLog.e(PrimaryStrings.decode(""), SecondaryStrings.decode(""));
				return true;
			}

			// 다섯번째 su 바이너리 접근 시도
			catch (Exception e) {
				PririRaLog.e(PrimaryStrings.decode(""), SecondaryStrings.decode(""));
				return false;
			}
		}
	}

	// 루트 슈퍼유저 파일 경로들
	private boolean hasRootFiles() {
		// Eight directory prefixes are each joined with the same suffix. The first one that exists
		// on disk returns true.
		String[] paths = {
				SecondaryStrings.decode(""), PrimaryStrings.decode(""), SecondaryStrings.decode(""),
				PrimaryStrings.decode(""), SecondaryStrings.decode(""), PrimaryStrings.decode(""),
				SecondaryStrings.decode(""), PrimaryStrings.decode("")
		};
		for (String path : paths) {
			if (new File(path + SecondaryStrings.decode("")).exists()) return true;
		}
		return false;
	}

	/** 저장된 단말 값 */
	private String getSavedToken() {
		// The saved device value sent in payloads comes from getLine1 on the record.
		return session.getLine1();
	}

	/** 전체 화면 인텐트 사용 가능 여부 */
	private boolean canUseFullScreenIntent2() {
		// for Android 14 above
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			// From API 34, NotificationManager.canUseFullScreenIntent is asked. Below that level,
			// true is reported without a check.
			return ((NotificationManager) appContext.getSystemService(PrimaryStrings.decode("")))
					.canUseFullScreenIntent();
		}

		return true;
	}

	/** 앱 버전명 */
	private String getAppVersion(Context context) {
		try {
			PackageInfo pKey2 = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return pKey2.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// An empty string on lookup failure keeps the equalsIgnoreCase comparisons used by callers
		// free of exceptions.
		return "";
	}

	/** 종료 처리 대상 코드 여부 */
	private boolean isTerminalCode(String str) {
		// Three code constants count as terminal, and the response handlers return early on them.
		if (PrimaryStrings.decode("").equals(str)) {
			return true;
		} else if (SecondaryStrings.decode("").equals(str)) {
			return true;
		} else if (PrimaryStrings.decode("").equals(str)) {
			return true;
		}

		return false;
	}

	/** 단말 정보 확인 후 동기화 요청 */
	private void runSyncFlow(boolean invokeOnFailure) {
		PririRaLog.d(SecondaryStrings.decode(""), PrimaryStrings.decode(""));

		// The same flag is forwarded to every handleLocalState call here. LAUNCHER_SYNC reports
		// mismatches as failures, while SYNC and the push path reset quietly.
		if (!session.hasAllValues()) {
			handleLocalState(invokeOnFailure);
			return;
		}

		// The phone number read now is compared with the carrier name stored on the record.
		String newMno = SimUtils.getPhoneNumber(appContext);
		String oldMno = session.getCarrierName();

		// With no current number, a failure is reported and the local record is left unchanged.
		if (newMno == null || newMno.length() == 0) {
			PririRaLog.d(SecondaryStrings.decode(""), PrimaryStrings.decode(""));
			sendFailure(SecondaryStrings.decode(""));
			return;
		}

		// This branch only logs. The decision comes below.
		if (!StringUtils2.isBlank(newMno) && newMno.equals(oldMno)) {
			PririRaLog.d(PrimaryStrings.decode(""), SecondaryStrings.decode(""));
		} else {
			PririRaLog.d(PrimaryStrings.decode(""), SecondaryStrings.decode(""));
		}

		// A blank stored value, or one that differs ignoring case, resets the local state. Stored
		// x with current X counts as a match and continues.
		if (StringUtils2.isBlank(oldMno)) {
			handleLocalState(invokeOnFailure);
		} else if (!oldMno.equalsIgnoreCase(newMno)) {
			handleLocalState(invokeOnFailure);
		} else {
			// A changed app version or an empty stored string also resets before any request is
			// made.
			if (needsRegistrationUpdate()) {
				handleLocalState(invokeOnFailure);
				return;
			}
			String sims1 = session.getRegion();
			PrefsStore prefs = PrefsStore.getInstance();
			prefs.init(appContext);
			// A non-blank access token that differs from the record's region value is copied into
			// the record through setAndroidId.
			String popup = prefs.getAccessToken();
			if (!StringUtils2.isBlank(popup) && !popup.equals(sims1)) {
				session.setAndroidId(popup);
				session.commitEdits();
			}

			// The SIM operator and model code are refreshed the same way as in handleResponse, so
			// the payload carries current values.
			String org = session.getImei();
			String mPayload = getSimOperator();

			if (StringUtils2.isBlank(org)) {
				handleLocalState(invokeOnFailure);
			} else if (StringUtils2.isBlank(mPayload)) {
				sendFailure(PrimaryStrings.decode(""));
			} else {
				if (!org.equals(mPayload)) {
					session.setLocale(mPayload);
					session.commitEdits();
				}

				String mname = session.getPushToken();
				String millis = SimUtils.getModelCode();

				if (StringUtils2.isBlank(mname)) {
					handleLocalState(invokeOnFailure);
				} else {
					if (!mname.equals(millis)) {
						session.setRegion(millis);
						session.commitEdits();
					}

					try {
						RequestType mid = getKeyHolder();

						// The timestamp token is built with feedback true here, while registration
						// builds it with false.
						String payload = ActionStrings.buildActionRequest(
								mid, session, config, getSavedToken(),
								dataSaverOn, powerSaveMode, backgroundRestricted, networkUnknown, deviceFlag,
								nfcAvailable, canUseFullScreenIntent2(), cachedToken, buildTimestampToken(true),
								getAppVersion(appContext));

						String url = buildRequestUrl();
						ResponseCallback3 callback = new ResponseCallback3(this);
						// Sync requests go through TextDecoder with ResponseCallback3. Most other
						// modes use ApiRequester.
						new TextDecoder().sendRequest(callback, url, payload, mid, SecondaryStrings.decode(""));
					} catch (Exception e) {
						PririRaLog.printStackTrace(e);
						if (appContext != null)
							PririRaLog.ExceptionErrorInfo(appContext, PrimaryStrings.decode("") + e.getMessage());
						onFailure();
					}
				}
			}
		}
	}

	/**
	 * Registration API 호출
	 * 
	 */
	private void submitRegistration() {
		PririRaLog.d(SecondaryStrings.decode(""), PrimaryStrings.decode(""));

		if (appContext == null) return;

		PrefsStore store = PrefsStore.getInstance();
		store.init(appContext);
		String mid = store.getUserId();

		// The root check runs before any stored value is read, so a rooted device stops here
		// whatever its stored values are.
		if (isRooted()) {
			sendFailure(SecondaryStrings.decode(""));
			return;
		}

		if (mid == null) {
			sendFailure(PrimaryStrings.decode(""));
			return;
		}

		String result = store.getAccessToken();
		if (result == null) {
			sendFailure(SecondaryStrings.decode(""));
			return;
		}

		// A distinct failure command is reported for each step: rooted, no user ID, no access
		// token, or a register call that returns false.
		if (!session.register(result)) {
			sendFailure(PrimaryStrings.decode(""));
			return;
		}

		PririRaLog.d(SecondaryStrings.decode(""), PrimaryStrings.decode("") + session.toString());

		try {
			RequestType keyHolder = getKeyHolder();

			// The registration payload carries both the user ID and the token, and builds its
			// timestamp token with feedback false.
			String payload = FeedbackJsonBuilder2.buildForMode(
					keyHolder, session, config, mid, result,
					dataSaverOn, powerSaveMode, backgroundRestricted, networkUnknown, deviceFlag,
					nfcAvailable, canUseFullScreenIntent2(), getSavedToken(), cachedToken,
					buildTimestampToken(false), getAppVersion(appContext));

			String url = buildRequestUrl();
			TextDecoder writer = new TextDecoder();
			// ResultCallback keeps the user ID for use with the response.
			writer.sendRequest(new ResultCallback(this, mid), url, payload, keyHolder, SecondaryStrings.decode(""));
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
			PririRaLog.ExceptionErrorInfo(appContext, PrimaryStrings.decode("") + e.getMessage());
			onFailure();
		}
	}

	/** SIM 사업자 코드 */
	private String getSimOperator() {
		// Returns null when the operator cannot be read: no context, no service, SIM not ready,
		// both permissions denied, or a missing system feature. Callers treat a blank result as a
		// failure.
		if (appContext == null) return null;

		TelephonyManager tm = (TelephonyManager) appContext.
				getSystemService(SecondaryStrings.decode(""));
		if (tm == null) return null;

		if (!SimStateChecker.isSimReady(appContext)) return null;

		// Only when both permissions are denied does this stop. One granted permission is enough.
		if (appContext.checkSelfPermission(PrimaryStrings.decode(""))
				== PackageManager.PERMISSION_DENIED &&
				appContext.checkSelfPermission(SecondaryStrings.decode(""))
						== PackageManager.PERMISSION_DENIED) {
			return null;
		}

		if (!appContext.getPackageManager()
				.hasSystemFeature(PrimaryStrings.decode(""))) {
			return null;
		}

		return tm.getSimOperator();
	}

	/** 설정값 갱신 요청 */
	private void sendUpdate() {
		PririRaLog.d(SecondaryStrings.decode(""), PrimaryStrings.decode(""));

		// A config update needs both a complete config and a complete device record. Each gap
		// reports its own failure.
		if (!config.isComplete()) {
			sendFailure(SecondaryStrings.decode(""));
			return;
		}

		if (!session.hasAllValues()) {
			sendFailure(PrimaryStrings.decode(""));
			return;
		}

		try {
			RequestType keyHolder = getKeyHolder();

			String payload = RequestBodyBuilder.buildRequestBody(
					keyHolder, session, config, getAppVersion(appContext));

			String url = buildRequestUrl();
			ResponseCallback4 callback = new ResponseCallback4(this);
			new ApiRequester().requestData(callback, url, payload, keyHolder, SecondaryStrings.decode(""));
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
			if (appContext != null)
				PririRaLog.ExceptionErrorInfo(appContext, PrimaryStrings.decode("") + e.getMessage());
		}
	}

	/** 저장된 값으로 요청 */
	private void submitWithCallback(String orgNo, boolean isOrderQuery) {
		PririRaLog.d(SecondaryStrings.decode(""), PrimaryStrings.decode(""));

		// Callers pass a session token, a push brand or a stored carrier name here. A null value
		// reports a failure instead of sending.
		if (orgNo == null) {
			sendFailure(SecondaryStrings.decode(""));
			return;
		}

		try {
			RequestType keyHolder = getKeyHolder();
			// The value is sent as the org number, and the boolean travels to
			// SessionResultCallback unchanged.
			String payload = OrgRequestBuilder.build(keyHolder, session, orgNo, getAppVersion(appContext));
			String url = buildRequestUrl();
			new ApiRequester().requestData(new SessionResultCallback(this, isOrderQuery), url, payload, keyHolder,
					PrimaryStrings.decode(""));
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
			if (appContext != null)
				PririRaLog.ExceptionErrorInfo(appContext, SecondaryStrings.decode("") + e.getMessage());
		}
	}

	/** 수신한 푸시 데이터로 요청 */
	private void submitPendingRequest(PhoneInfoCache request) {
		// The URL comes from the push data. A null URL reports a failure before any payload is
		// built.
		String url = request.getRegion();
		if (url == null) {
			sendFailure(PrimaryStrings.decode(""));
			return;
		}

		try {
			RequestType keyHolder = getKeyHolder();
			String payload = PushRequestBuilder.build(keyHolder, session, request,
					dataSaverOn, powerSaveMode, backgroundRestricted, networkUnknown, deviceFlag,
					nfcAvailable, canUseFullScreenIntent2(), getAppVersion(appContext));
			new ApiRequester().requestData(new PushResponseHandler(this), url, payload, keyHolder,
					SecondaryStrings.decode(""));
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
			if (appContext != null)
				PririRaLog.ExceptionErrorInfo(appContext, PrimaryStrings.decode("") + e.getMessage());
		}
	}

	/** 실행 시각 저장 */
	private void recordTimestamp() {
		// The preferences file name is the package name followed by two constants. apply writes in
		// the background, so the value is not on disk when this returns.
		SharedPreferences.Editor editor = appContext.getSharedPreferences(
				appContext.getApplicationContext().getPackageName() + SecondaryStrings.decode("")
						+ PrimaryStrings.decode(""), Context.MODE_PRIVATE).edit();
		if (editor != null) {
			PririRaLog.i(SecondaryStrings.decode(""), PrimaryStrings.decode("") + System.currentTimeMillis());
			// System.currentTimeMillis is read separately for the log and for the stored value, so
			// the two can differ by a few milliseconds.
			editor.putLong(SecondaryStrings.decode(""), System.currentTimeMillis());
			editor.apply();
		}
	}

	/********************************************************************
	 * Response handling
	 ********************************************************************/

	/** 응답 코드 확인 후 클라이언트 ID가 일치하면 서비스 데이터 저장 */
	private String buildResult(ResponseModelData data, String code) {
		// Null data, a terminal code and a non-success code each return a constant before the
		// client ID check runs.
		if (data == null) {
			return PrimaryStrings.decode("");
		}

		PririRaLog.d(SecondaryStrings.decode(""), PrimaryStrings.decode("") + code);
		if (isTerminalCode(code)) {
			return SecondaryStrings.decode("");
		}
		if (!PrimaryStrings.decode("").equals(code)) {
			return SecondaryStrings.decode("");
		}

		PririRaLog.d(PrimaryStrings.decode(""), SecondaryStrings.decode("") + session.getClientId()
				+ PrimaryStrings.decode("") + data.getClientID());
		// A mismatch is rejected only when a client ID is already stored. A null stored ID accepts
		// any ID from the server.
		if (session.getClientId() != null && !session.getClientId().equals(data.getClientID())) {
			return SecondaryStrings.decode("");
		}

		return storeServiceData(data.getServiceData());
	}

	/** 설정에 보관한 값을 단말 정보로 옮김 */
	private String applyConfigUpdate(ResponseModelData data, String code) {
		if (data == null) {
			return PrimaryStrings.decode("");
		}

		PririRaLog.d(SecondaryStrings.decode(""), PrimaryStrings.decode("") + code);
		if (!SecondaryStrings.decode("").equals(code)) {
			return PrimaryStrings.decode("");
		}

		// The pending values are copied and committed to the record before config is cleared, so
		// nothing is lost between the two stores.
		session.setPendingId(config.getPendingId());
		session.setSavedPhone(config.getSavedPhone());
		session.setPendingKey(config.getPendingKey());
		session.commitEdits();
		config.clearPending();
		return SecondaryStrings.decode("");
	}

	/** 응답 코드 확인 */
	private String resolveStatus(ResponseModelData data, String code) {
		if (data == null) {
			return PrimaryStrings.decode("");
		}

		PririRaLog.d(SecondaryStrings.decode(""), PrimaryStrings.decode("") + code);
		// Only one code maps to the success constant. Null data and every other code map to the
		// other constant.
		if (SecondaryStrings.decode("").equals(code)) {
			return SecondaryStrings.decode("");
		}
		return PrimaryStrings.decode("");
	}

	/** 등록 정보와 설정값 반영 */
	private String applyRegistrationData(ResponseModelData data, String code) {
		if (data != null && code != null) {
			PririRaLog.d(PrimaryStrings.decode(""), SecondaryStrings.decode("") + code);
			// This code is checked before the terminal codes and returns at once.
			if (PrimaryStrings.decode("").equals(code)) {
				return SecondaryStrings.decode("");
			}
			if (isTerminalCode(code)) {
				return PrimaryStrings.decode("");
			}
			if (!SecondaryStrings.decode("").equals(code)) {
				return PrimaryStrings.decode("");
			}

			// changed tracks whether anything was written, so commitEdits runs only when a field
			// was set. Blank server fields never overwrite stored ones.
			boolean changed = false;
			if (!StringUtils2.isBlank(data.getClientID())) {
				session.setClientId(data.getClientID());
				changed = true;
			}
			if (!StringUtils2.isBlank(data.getMngNumber())) {
				session.setMngNumber(data.getMngNumber());
				changed = true;
			}
			// Pending config moves to the record only when config reports itself complete.
			if (config.isComplete()) {
				session.setPendingId(config.getPendingId());
				session.setSavedPhone(config.getSavedPhone());
				session.setPendingKey(config.getPendingKey());
				config.clearPending();
				changed = true;
			}
			if (changed) {
				session.commitEdits();
			}
			return SecondaryStrings.decode("");
		}
		return SecondaryStrings.decode("");
	}

	/** 클라이언트 ID와 관리 번호 반영 */
	private String applyRegistration(ResponseModelData data, String code) {
		if (data != null && code != null) {
			PririRaLog.d(SecondaryStrings.decode(""), PrimaryStrings.decode("") + code);
			// Only the matching code applies the client ID and management number. Any other code,
			// or null data, returns the other constant.
			if (SecondaryStrings.decode("").equals(code)) {
				boolean changed = false;
				if (!StringUtils2.isBlank(data.getClientID())) {
					session.setClientId(data.getClientID());
					changed = true;
				}
				if (!StringUtils2.isBlank(data.getMngNumber())) {
					session.setMngNumber(data.getMngNumber());
					changed = true;
				}
				if (changed) {
					session.commitEdits();
				}
				return SecondaryStrings.decode("");
			}
		}
		return PrimaryStrings.decode("");
	}

	/** 등록 응답 처리 */
	private String handleRegistrationResult(ResponseModelData data, String code, String message) {
		if (data != null && code != null) {
			PririRaLog.d(PrimaryStrings.decode(""), SecondaryStrings.decode("") + code);
			// Three specific codes each refresh stored IDs and return at once, before the code
			// validity check.
			if (PrimaryStrings.decode("").equals(code)) {
				session.refreshStoredIds();
				return SecondaryStrings.decode("");
			}
			if (PrimaryStrings.decode("").equals(code)) {
				session.refreshStoredIds();
				return SecondaryStrings.decode("");
			}
			if (PrimaryStrings.decode("").equals(code)) {
				session.refreshStoredIds();
				return SecondaryStrings.decode("");
			}
			// A code that ResultCodes rejects also refreshes IDs, so the record is not left
			// half-registered.
			if (!ResultCodes.isValid(code)) {
				session.refreshStoredIds();
				return PrimaryStrings.decode("");
			}

			// A valid code writes the full registration: the token as Android ID, the message, the
			// management number, the client ID and the registered mark, followed by any pending
			// config.
			PrefsStore prefs = PrefsStore.getInstance();
			prefs.init(appContext);
			session.setAndroidId(prefs.getAccessToken());
			session.setReturnMessage(message);
			session.setMngNumber(data.getMngNumber());
			session.setClientId(data.getClientID());
			session.markRegistered();
			if (config.isComplete()) {
				session.setPendingId(config.getPendingId());
				session.setSavedPhone(config.getSavedPhone());
				session.setPendingKey(config.getPendingKey());
				config.clearPending();
			}
			session.commitEdits();
			// Recording the current version here stops needsRegistrationUpdate from forcing
			// another registration on the next sync.
			updateStoredVersion();
			// Service data is saved only for one success code. Other valid codes return without
			// touching the repository.
			if (SecondaryStrings.decode("").equals(code)) {
				return storeServiceData(data.getServiceData());
			}
			return PrimaryStrings.decode("");
		}
		session.refreshStoredIds();
		return SecondaryStrings.decode("");
	}

	/** 등록 정보 반영 후 서비스 데이터 저장 */
	private String buildServiceResult(ResponseModelData data, String code) {
		if (data != null && code != null) {
			PririRaLog.d(PrimaryStrings.decode(""), SecondaryStrings.decode("") + code);
			// A terminal or non-success code returns before any client ID or management number is
			// written.
			if (isTerminalCode(code)) {
				return PrimaryStrings.decode("");
			}
			if (!SecondaryStrings.decode("").equals(code)) {
				return PrimaryStrings.decode("");
			}

			boolean changed = false;
			if (!StringUtils2.isBlank(data.getClientID())) {
				session.setClientId(data.getClientID());
				changed = true;
			}
			if (!StringUtils2.isBlank(data.getMngNumber())) {
				session.setMngNumber(data.getMngNumber());
				changed = true;
			}
			if (changed) {
				session.commitEdits();
			}
			return storeServiceData(data.getServiceData());
		}
		return SecondaryStrings.decode("");
	}

	/** 서비스 데이터 정렬 후 저장 */
	private String storeServiceData(List<ServiceItem> list) {
		// A null or empty list leaves the cache and repository as they are. Only a non-empty list
		// replaces them.
		if (list != null && list.size() != 0) {
			ServiceCache.reset();
			ServiceRepository.clear();
			// The caller's list is sorted in place with ServiceItemComparator before it is saved,
			// so stored order follows the comparator.
			Collections.sort(list, new ServiceItemComparator());
			for (int i = 0; i < list.size(); i++) {
				ServiceItem item = list.get(i);
				PririRaLog.d(PrimaryStrings.decode(""),
						SecondaryStrings.decode("") + i + PrimaryStrings.decode("") + item.toString());
			}
			ServiceRepository.saveAll(list);
		}
		return SecondaryStrings.decode("");
	}

	/********************************************************************
	 * Accessors for response listeners
	 ********************************************************************/

	public static Context contextOf(PririRaWorker worker) {
		// These static accessors let callback classes reach this worker's private state and
		// methods through the instance they were built with.
		return worker.appContext;
	}

	public static Intent intentOf(PririRaWorker worker) {
		return worker.intent;
	}

	public static PhoneInfoCache pendingRequestOf(PririRaWorker worker) {
		return worker.pendingRequest;
	}

	public static DeviceInfoStore sessionOf(PririRaWorker worker) {
		return worker.session;
	}

	/**
	 * The callbacks trigger resets and failures through these, so they follow the same rules as
	 * calls made from within run.
	 */
	public static void resetStateFor(PririRaWorker worker) {
		worker.resetState();
	}

	public static void onFailureFor(PririRaWorker worker) {
		worker.onFailure();
	}

	public static void sendFailureFor(PririRaWorker worker, String cmd) {
		worker.sendFailure(cmd);
	}

	public static String resolveStatusFor(PririRaWorker worker, ResponseModelData data, String code) {
		return worker.resolveStatus(data, code);
	}

	public static String buildResultFor(PririRaWorker worker, ResponseModelData data, String code) {
		return worker.buildResult(data, code);
	}

	public static String buildServiceResultFor(PririRaWorker worker, ResponseModelData data, String code) {
		return worker.buildServiceResult(data, code);
	}

	public static String applyConfigUpdateFor(PririRaWorker worker, ResponseModelData data, String code) {
		return worker.applyConfigUpdate(data, code);
	}

	public static String applyRegistrationDataFor(PririRaWorker worker, ResponseModelData data, String code) {
		return worker.applyRegistrationData(data, code);
	}

	public static String handleRegistrationResultFor(PririRaWorker worker, ResponseModelData data, String code,
			String message) {
		return worker.handleRegistrationResult(data, code, message);
	}

	public static String applyRegistrationFor(PririRaWorker worker, ResponseModelData data, String code) {
		return worker.applyRegistration(data, code);
	}

	/**
	 * 현재 시각 기반 토큰 문자열 생성
	 * 
	 * @return
	 */
	private String buildTimestampToken(boolean feedback) {
		Date currentTime = new Date();
		// Locale.KOREA fixes the formatted date text regardless of the device locale. The flag
		// picks one of two constants in the middle of the token.
		SimpleDateFormat dateFormat = new SimpleDateFormat(PrimaryStrings.decode(""), Locale.KOREA);
		return new StringBuilder(dateFormat.format(currentTime)).
				append(SecondaryStrings.decode("")).
				append(PrimaryStrings.decode("")).
				append(SecondaryStrings.decode("")).
				append(feedback ? PrimaryStrings.decode("") : SecondaryStrings.decode("")).
				append(PrimaryStrings.decode("")).
				toString();
	}

	/**
	 * 요청에 사용할 키 정보
	 * 
	 * @return
	 */
	private RequestType getKeyHolder() {
		// Every request in this class uses RequestType.DEFAULT.
		return RequestType.DEFAULT;
	}

	/** 서버 기본 주소 선택 */
	private String resolveServerKey(String key) {
		PririRaLog.d(PrimaryStrings.decode(""), SecondaryStrings.decode(""));

		// A non-blank key reads a per-mode label from PayServiceConfig. A blank label falls back
		// to a constant, and STATUS gets its own constant.
		if (!StringUtils2.isBlank(key)) {
			PayServiceConfig serviceConfig = PayServiceConfig.getInstance();
			serviceConfig.load(appContext, key);

			String URL = serviceConfig.getLabel(mode);
			if (StringUtils2.isBlank(URL)) {
				if (mode.equals(Key2.STATUS)) {
					return PrimaryStrings.decode("");
				}
				URL = SecondaryStrings.decode("");
			}

			return URL;
		} else {
			String URL;
			AppPrefs prefs = AppPrefs.getInstance();
			prefs.init(appContext);

			PririRaLog.d(PrimaryStrings.decode(""), SecondaryStrings.decode("") + prefs);

			// Without a key, the AppPrefs compat flag chooses between two pairs of base addresses.
			// In each pair, STATUS uses a different one from the other modes.
			if (prefs.getCompatFlag()) {
				if (mode.equals(Key2.STATUS)) {
					URL = PrimaryStrings.decode("");
				} else {
					URL = SecondaryStrings.decode("");
				}
			} else {
				if (mode.equals(Key2.STATUS)) {
					URL = PrimaryStrings.decode("");
				} else {
					URL = SecondaryStrings.decode("");
				}
			}

			return URL;
		}
	}
}
