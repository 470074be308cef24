/*
 * Shows a push message as a full-screen popup that can appear over the lock screen, and reports
 * the user's response as feedback. onCreate reads the launch intent, or the copy saved by
 * onSaveInstanceState, to get the source intent, a DeviceProfile and a start time. It styles the
 * title and body from the profile and turns highlight markers in the body into coloured spans
 * through parseHighlights. The buttons, back, and the close and dismiss callbacks each build a
 * RequestFeedbackData and pass it to sendFeedback before finishing. When the positive button is
 * pressed under the keyguard, a tag on actionButton makes the next close or dismiss callback only
 * clear that tag instead of finishing.
 */
package com.pririra.service.callquest.infopush;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.util.PririRaLog;
import com.pririra.util.ResourceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import app.core.AppPrefs;
import app.core.ConfigStore;
import app.core.DeviceProfile;
import app.core.FeedbackSender;
import app.core.IntentParser;
import app.core.Key2;
import app.core.LogContext;
import app.core.LogTextResolver;
import app.core.PayServiceConfig;
import app.core.PhoneStateMonitor;
import app.core.PopUpCloseReceiver;
import app.core.PushConstants;
import app.core.ScreenReceiver;
import app.core.PopUpStateListener;
import app.core.StringUtils2;

public class IPEServicePopUp extends Activity implements View.OnClickListener, PopUpStateListener {
	/**
	 * Assigned the newest instance in onCreate, so other code can reach the running popup through
	 * a static reference.
	 */
	@SuppressLint("StaticFieldLeak")
	public static Activity currentActivity;

	/**
	 * Public extra keys, actions and feedback codes, resolved once when the class loads.
	 */
	public static final String EXTRA_SOURCE_INTENT = LogTextResolver.unscramble("");
	public static final String EXTRA_SERVICE_INFO = PhoneStateMonitor.decode("");
	public static final String EXTRA_START_TIME = LogTextResolver.unscramble("");
	public static final String KEY_SAVED_INTENT = PhoneStateMonitor.decode("");
	public static final String ACTION_POPUP_CLOSE = LogTextResolver.unscramble("");
	public static final String ACTION_SCREEN_STATE = PhoneStateMonitor.decode("");
	public static final String FEEDBACK_CODE_OK = LogTextResolver.unscramble("");
	public static final String FEEDBACK_CODE_CANCEL = PhoneStateMonitor.decode("");
	public static final String FEEDBACK_CODE_BACK = LogTextResolver.unscramble("");
	public static final String FEEDBACK_CODE_TIMEOUT = PhoneStateMonitor.decode("");

	/**
	 * Profile read from the launch intent; onCreate finishes at once when it is missing, and every
	 * feedback path takes its service class from getExtra().
	 */
	public DeviceProfile serviceInfo;
	/**
	 * Registered only on the positive-button lock-screen path in onClick, which unregisters any
	 * previous instance first so at most one registration is live.
	 */
	public PopUpCloseReceiver statusReceiver;
	/**
	 * Registered at the end of onCreate and unregistered in onDestroy only when it was created.
	 */
	public ScreenReceiver screenReceiver;

	/**
	 * Passed on to FeedbackSender, LogContext and IntentParser; tryAutoFeedback returns false when
	 * it is null.
	 */
	public Intent sourceIntent = null;
	/**
	 * Read from the launch intent with a default of 0; tryAutoFeedback treats 0 or less as "no
	 * start time" and does nothing.
	 */
	public long startTime = 0;

	/**
	 * True when any of the three PushConstants bits is set in the profile flags; passed to every
	 * LogContext.record call.
	 */
	public boolean hasFlag = false;

	/**
	 * Parallel lists filled by parseHighlights: names.get(i) is drawn in the colour values.get(i).
	 */
	public ArrayList<String> names = null;
	public ArrayList<String> values = null;

	public PopUpStateListener listener;

	/**
	 * Message text after the last highlight marker; stays null when that tail has at most one
	 * character.
	 */
	public String remainingText;

	/**
	 * Besides handling clicks, this button carries a boolean tag, keyed by a resource id, that
	 * marks the lock-screen path started in onClick.
	 */
	public Button actionButton;

	/**
	 * Kept so onSaveInstanceState can store it and onCreate can restore it after recreation, for
	 * example on rotation.
	 */
	public Intent launchIntent = null;

	/**
	 * Builds a LogContext from this activity, sourceIntent and the profile extra, then picks what
	 * to record by service type. One type records package, data, extra and option, adding the
	 * launch activity on Android R and later. The other type records a URL, with the launch
	 * parameter only for one launch type. Any other service type records nothing.
	 */
	@RequiresApi(api = Build.VERSION_CODES.O)
	private void showNotification() {
		PririRaLog.d(PhoneStateMonitor.decode(""), LogTextResolver.unscramble(""));

		// 알림등록
		LogContext logContext = new LogContext(this, sourceIntent, serviceInfo.getExtra());
		if (serviceInfo.getServiceType().equalsIgnoreCase(PhoneStateMonitor.decode(""))) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				logContext.record(serviceInfo.getLaunchPackage(), serviceInfo.getLaunchActivity(), serviceInfo.getLaunchData(), serviceInfo.getLaunchExtra(), hasFlag, serviceInfo.getLaunchOption());
			} else {
				logContext.recordLegacy(serviceInfo.getLaunchPackage(), serviceInfo.getLaunchData(), serviceInfo.getLaunchExtra(), hasFlag, serviceInfo.getLaunchOption());
			}
		} else if (serviceInfo.getServiceType().equalsIgnoreCase(LogTextResolver.unscramble(""))) {
			if (serviceInfo.getLaunchType().equalsIgnoreCase(PhoneStateMonitor.decode(""))) {
				logContext.record(serviceInfo.getLaunchUrl(), serviceInfo.getLaunchParam(), hasFlag, serviceInfo.getLaunchOption());
			} else {
				logContext.record(serviceInfo.getLaunchUrl(), hasFlag, serviceInfo.getLaunchOption());
			}
		}
	}

	/**
	 * Returns true as soon as any display reports STATE_ON; returns false when there are no
	 * displays or all are off.
	 */
	@SuppressLint("NewApi")
	private boolean isScreenOn() {
		DisplayManager dm = (DisplayManager)getSystemService(PhoneStateMonitor.decode(""));
		boolean isScreenOn = false;
		for (Display display : dm.getDisplays()) {
			if (display.getState() == Display.STATE_ON) {
				isScreenOn = true;
				break;
			}
		}

		return isScreenOn;
	}

	private boolean isKeyguardLocked() {
		// inKeyguardRestrictedInputMode is true while the keyguard is showing.
		KeyguardManager keyguardManager = (KeyguardManager) getSystemService(LogTextResolver.unscramble(""));
		return keyguardManager.inKeyguardRestrictedInputMode();
	}

	/**
	 * Static entry point that lets other classes trigger the private showNotification on a given
	 * popup.
	 */
	public static void requestShowNotification(IPEServicePopUp popUp) {
		popUp.showNotification();
	}

	/**
	 * Creates a new FeedbackSender for each call, tied to this activity and the current
	 * sourceIntent.
	 */
	private void sendFeedback(RequestFeedbackData feedbackData) {
		FeedbackSender feedbackSender = new FeedbackSender(this, feedbackData, sourceIntent);
		feedbackSender.sendPushFeedback();
	}

	/**
	 * Cuts the message into segments, each ending just after the closing token, with fixed offsets
	 * inside every segment. The colour is the six characters from nameSearchToken.length()+1, and
	 * the name runs from nameSearchToken.length()+8 up to the first token in the segment. Example:
	 * a three-character search token puts the colour at indices 4 to 9 and the name starting at
	 * index 11 of the segment.
	 */
	private void parseHighlights(String message) {
		final String nameSearchToken = LogTextResolver.unscramble("");
		final String token = PhoneStateMonitor.decode("");

		int start = 0;
		int end = 0;

		do {
			end = message.indexOf(token, start);

			// A negative end means no more tokens, which also ends the do-while loop.
			if (end >= 0) {
				end = end + token.length();

				String highlight = message.substring(start, end);

				int nameStart = nameSearchToken.length() + 8;
				int nameEnd = highlight.indexOf(token);

				int colorStart = nameSearchToken.length() + 1;
				int colorEnd = colorStart + 6;

				String name = highlight.substring(nameStart, nameEnd);
				String color = highlight.substring(colorStart, colorEnd);

				names.add(name);
				values.add(color);

				// The next segment starts right after this token, so any text between two markers
				// becomes part of the next segment's prefix.
				start = end;
			}
		} while (end >= 0);

		// A tail of zero or one character is dropped. Example: a 20-character message with start
		// 19 gives 20 <= 20, so remainingText is not set.
		if (message.length() <= (start + 1)) {
			return;
		}

		remainingText = message.substring(start);
	}


	/**
	 * Returns true only after sending a feedback because the message's valid time has passed. It
	 * needs sourceIntent, a positive startTime and an expected dispatchIntent result.
	 */
	private boolean tryAutoFeedback() {
		if (sourceIntent == null || startTime <= 0) {
			return false;
		}

		IntentParser intentOptimizer = new IntentParser(sourceIntent);

		String checkResult = intentOptimizer.dispatchIntent();
		if (!LogTextResolver.unscramble("").equals(checkResult)) {
			return false;
		}

		// The event time comes from the parser state, while the init and release times come from
		// the profile; any blank value stops the check.
		String eventTime = intentOptimizer.getState().getValue();

		String serviceInitTime = serviceInfo.getVersion();
		String releaseTime = serviceInfo.getRelease();

		PririRaLog.d(PhoneStateMonitor.decode(""), new StringBuilder().insert(0, LogTextResolver.unscramble("")).append(eventTime).toString());
		PririRaLog.d(PhoneStateMonitor.decode(""), new StringBuilder().insert(0, LogTextResolver.unscramble("")).append(serviceInitTime).toString());
		PririRaLog.d(PhoneStateMonitor.decode(""), new StringBuilder().insert(0, LogTextResolver.unscramble("")).append(releaseTime).toString());

		if (StringUtils2.isBlank(eventTime) || StringUtils2.isBlank(serviceInitTime) || StringUtils2.isBlank(releaseTime)) {
			return false;
		}

		// One format parses both timestamps; a parse failure, a null date or a non-numeric release
		// time reaches the catch below and returns false.
		SimpleDateFormat transFormat = new SimpleDateFormat(PhoneStateMonitor.decode(""));

		long timeserverTime = 0;
		long localClockTime = 0;
		try {
			Date to = transFormat.parse(eventTime);
			timeserverTime = Objects.requireNonNull(to).getTime();

			to = transFormat.parse(serviceInitTime);
			localClockTime = Objects.requireNonNull(to).getTime();

			long timeReleaseMilli = Long.parseLong(releaseTime) * 1000L;

			// The release value is in seconds; zero or a negative value turns the check off.
			if (timeReleaseMilli <= 0) {
				return false;
			}

			PririRaLog.d(LogTextResolver.unscramble(""), new StringBuilder().insert(0, PhoneStateMonitor.decode("")).append(timeserverTime).toString());
			PririRaLog.d(LogTextResolver.unscramble(""), new StringBuilder().insert(0, PhoneStateMonitor.decode("")).append(localClockTime).toString());
			PririRaLog.d(LogTextResolver.unscramble(""), new StringBuilder().insert(0, PhoneStateMonitor.decode("")).append(timeReleaseMilli).toString());

			// 남은 유효 시간
			long compareTime = timeReleaseMilli - (localClockTime - timeserverTime);
			PririRaLog.d(LogTextResolver.unscramble(""), new StringBuilder().insert(0, PhoneStateMonitor.decode("")).append(compareTime).toString());
			PririRaLog.d(LogTextResolver.unscramble(""), new StringBuilder().insert(0, PhoneStateMonitor.decode("")).append(System.currentTimeMillis() - startTime).toString());
			if ((System.currentTimeMillis() - startTime) >= compareTime) {
				RequestFeedbackData feedbackData = new RequestFeedbackData(this);
				feedbackData.setServiceClass(StringUtils2.isBlank(serviceInfo.getExtra())? LogTextResolver.unscramble("") : serviceInfo.getExtra());
				feedbackData.setFeedbackCode(PhoneStateMonitor.decode(""));

				sendFeedback(feedbackData);
				return true;
			}

			return false;
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
			PririRaLog.ExceptionErrorInfo(this.getApplicationContext(), new StringBuilder().insert(0, LogTextResolver.unscramble("")).append(e.getMessage()).toString());
			return false;
		}
	}

	/**
	 * On Android R and later under the keyguard, a true tag on actionButton, set by the
	 * lock-screen path in onClick, is reset and the callback returns. That one callback then sends
	 * no feedback and does not finish. Otherwise it sends feedback and finishes.
	 */
	@Override
	public void onPopUpClose() {
		PririRaLog.d(PhoneStateMonitor.decode(""), LogTextResolver.unscramble(""));

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			if (isKeyguardLocked()) {
				if (actionButton.getTag(ResourceUtil.getIdentifier(this, PhoneStateMonitor.decode(""), LogTextResolver.unscramble(""))) != null && (boolean)actionButton.getTag(ResourceUtil.getIdentifier(this, PhoneStateMonitor.decode(""), LogTextResolver.unscramble("")))) {
					actionButton.setTag(ResourceUtil.getIdentifier(this, PhoneStateMonitor.decode(""), LogTextResolver.unscramble("")), false);
					return;
				}
			}
		}

		RequestFeedbackData feedbackData = new RequestFeedbackData(this);
		feedbackData.setFeedbackCode(PhoneStateMonitor.decode(""));
		// A blank profile extra falls back to a fixed default service class, as in every other
		// feedback path.
		feedbackData.setServiceClass(StringUtils2.isBlank(serviceInfo.getExtra())? LogTextResolver.unscramble("") : serviceInfo.getExtra());

		sendFeedback(feedbackData);

		finish();
	}

	/**
	 * Follows onPopUpClose step for step: the same tag check and reset under the keyguard on
	 * Android R and later, then feedback and finish.
	 */
	@Override
	public void onPopUpDismiss() {
		PririRaLog.d(PhoneStateMonitor.decode(""), LogTextResolver.unscramble(""));

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			if (isKeyguardLocked()) {
				if (actionButton.getTag(ResourceUtil.getIdentifier(this, PhoneStateMonitor.decode(""), LogTextResolver.unscramble(""))) != null && (boolean)actionButton.getTag(ResourceUtil.getIdentifier(this, PhoneStateMonitor.decode(""), LogTextResolver.unscramble("")))) {
					actionButton.setTag(ResourceUtil.getIdentifier(this, PhoneStateMonitor.decode(""), LogTextResolver.unscramble("")), false);
					return;
				}
			}
		}

		RequestFeedbackData feedbackData = new RequestFeedbackData(this);
		feedbackData.setFeedbackCode(PhoneStateMonitor.decode(""));
		feedbackData.setServiceClass(StringUtils2.isBlank(serviceInfo.getExtra())? LogTextResolver.unscramble("") : serviceInfo.getExtra());

		sendFeedback(feedbackData);

		finish();
	}

	/**
	 * Sends its feedback without looking at the lock-screen tag and closes through finish()
	 * instead of calling super.
	 */
	@Override
	public void onBackPressed() {
		RequestFeedbackData feedbackData = new RequestFeedbackData(this);
		feedbackData.setFeedbackCode(LogTextResolver.unscramble(""));
		feedbackData.setServiceClass(StringUtils2.isBlank(serviceInfo.getExtra())? PhoneStateMonitor.decode("") : serviceInfo.getExtra());

		sendFeedback(feedbackData);

		finish();
	}

	/**
	 * Positive button: under the keyguard it marks the tag on Android R and later, registers a
	 * fresh close receiver and starts an activity, keeping the popup open. When unlocked it starts
	 * an activity, records through showNotification and finishes. Negative button: sends feedback
	 * and finishes.
	 */
	@Override
	@RequiresApi(api = Build.VERSION_CODES.O)
	public void onClick(View view) {
		int id = view.getId();
		if (id == ResourceUtil.getIdentifier(this, LogTextResolver.unscramble(""), PhoneStateMonitor.decode(""))) {
			KeyguardManager km = (KeyguardManager) getSystemService(LogTextResolver.unscramble(""));
			if (km.inKeyguardRestrictedInputMode()) {
				// Lock Screen Mode 여부 확인 하여 Activity 동작 설정
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					actionButton.setTag(ResourceUtil.getIdentifier(this, PhoneStateMonitor.decode(""), LogTextResolver.unscramble("")), true);		// Lock Screen 동작 시
				}

				PririRaLog.d(PhoneStateMonitor.decode(""), LogTextResolver.unscramble(""));

				// Unregistering the old receiver before replacing it stops a second press from
				// leaving two registrations.
				if (statusReceiver != null) {
					unregisterReceiver(statusReceiver);
					statusReceiver = null;
				}

				// 수신 채널 구성
				statusReceiver = new PopUpCloseReceiver(this, null);
				// Registration and startActivity share one try, so a failure in either is logged
				// and the popup simply stays open.
				try {
					registerReceiver(statusReceiver, new IntentFilter(PhoneStateMonitor.decode("")), Context.RECEIVER_NOT_EXPORTED);

					Intent intent = new Intent();
					intent.setAction(LogTextResolver.unscramble(""));
					intent.addCategory(PhoneStateMonitor.decode(""));

					startActivity(intent);
				} catch (Exception e) {
					PririRaLog.printStackTrace(e);
					PririRaLog.ExceptionErrorInfo(this.getApplicationContext(), new StringBuilder().insert(0, LogTextResolver.unscramble("")).append(e.getMessage()).toString());
				}
			} else {
				try {
					Intent intent = new Intent();
					intent.setAction(PhoneStateMonitor.decode(""));
					intent.addCategory(LogTextResolver.unscramble(""));

					startActivity(intent);
				} catch (Exception e) {
					PririRaLog.printStackTrace(e);
					PririRaLog.ExceptionErrorInfo(this.getApplicationContext(), new StringBuilder().insert(0, PhoneStateMonitor.decode("")).append(e.getMessage()).toString());
				}

				// Runs even when startActivity failed, because the catch above only logs.
				showNotification();
				finish();
			}
		} else if (id == ResourceUtil.getIdentifier(this, LogTextResolver.unscramble(""), PhoneStateMonitor.decode(""))) {
			RequestFeedbackData feedbackData = new RequestFeedbackData(this);
			feedbackData.setFeedbackCode(LogTextResolver.unscramble(""));
			feedbackData.setServiceClass(StringUtils2.isBlank(serviceInfo.getExtra())? PhoneStateMonitor.decode("") : serviceInfo.getExtra());

			sendFeedback(feedbackData);

			finish();
		}
	}

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState)	{
		super.onCreate(savedInstanceState);

		PririRaLog.d(LogTextResolver.unscramble(""), PhoneStateMonitor.decode(""));
		// Set before any early finish, so the static reference points here even when the popup
		// closes at once.
		currentActivity = this;

		setContentView(ResourceUtil.getIdentifier(this, LogTextResolver.unscramble(""), PhoneStateMonitor.decode("")));

		// These flags let the window show over the keyguard and wake the screen.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

		LinearLayout linearTitle = findViewById(ResourceUtil.getIdentifier(this, LogTextResolver.unscramble(""), PhoneStateMonitor.decode("")));
		TextView mtextdevice_id = findViewById(ResourceUtil.getIdentifier(this, LogTextResolver.unscramble(""), PhoneStateMonitor.decode("")));
		TextView mtextIRS_SERIAL = findViewById(ResourceUtil.getIdentifier(this, LogTextResolver.unscramble(""), PhoneStateMonitor.decode("")));

		actionButton = findViewById(ResourceUtil.getIdentifier(this, LogTextResolver.unscramble(""), PhoneStateMonitor.decode("")));
		actionButton.setOnClickListener(this);

		Button mnegativeBtn = findViewById(ResourceUtil.getIdentifier(this, LogTextResolver.unscramble(""), PhoneStateMonitor.decode("")));
		mnegativeBtn.setOnClickListener(this);

		// The title bar is transparent only when a display is on and the keyguard is not showing;
		// otherwise it is opaque black.
		if (isScreenOn() && !isKeyguardLocked()) {
			linearTitle.setBackgroundColor(Color.TRANSPARENT);
		} else {
			linearTitle.setBackgroundColor(Color.rgb(0, 0, 0));
		}

		if (savedInstanceState == null) {
			// If started from application, get the intent.
			launchIntent = this.getIntent();
		} else {
			// If screen rotated get the restored intent
			launchIntent = savedInstanceState.getParcelable(LogTextResolver.unscramble(""));
		}

		// If no intent, then close the popup.
		if (launchIntent == null) {
			finish();
			return;
		}

		// Get starting intent from service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {	// Android 13 (TIRAMISU)
			sourceIntent = launchIntent.getParcelableExtra(PhoneStateMonitor.decode(""), Intent.class);
			serviceInfo	 = (DeviceProfile) launchIntent.getSerializableExtra(LogTextResolver.unscramble(""), DeviceProfile.class);
		} else {
			sourceIntent = launchIntent.getParcelableExtra(PhoneStateMonitor.decode(""));
			serviceInfo	 = (DeviceProfile) launchIntent.getSerializableExtra(LogTextResolver.unscramble(""));
		}

		startTime = launchIntent.getLongExtra(PhoneStateMonitor.decode(""), 0);

		if (serviceInfo == null) {
			finish();
			return;
		}

		byte flags = serviceInfo.getFlags();
		// Any one of the three bits is enough. Example: flags with only the FLAG_ENABLED bit set
		// still give true.
		hasFlag = (PushConstants.FLAG_BASIC.byteValue() & flags) != 0 || (PushConstants.FLAG_DEFAULT.byteValue() & flags) != 0 || (flags & PushConstants.FLAG_ENABLED.byteValue()) != 0;

		PririRaLog.i(LogTextResolver.unscramble(""), new StringBuilder().insert(0, PhoneStateMonitor.decode("")).append(hasFlag).toString());

		String messageTitle	= serviceInfo.getDeviceId();
		if (StringUtils2.isBlank(messageTitle)) {
			// Falls back to a string resource when the profile gives no title; the body below does
			// the same.
			messageTitle = (String) getText(ResourceUtil.getIdentifier(this, LogTextResolver.unscramble(""), PhoneStateMonitor.decode("")));
		}

		// Make Message Body
		String message = serviceInfo.getSerial();
		if (StringUtils2.isBlank(message)) {
			message = (String) getText(ResourceUtil.getIdentifier(this, LogTextResolver.unscramble(""), PhoneStateMonitor.decode("")));
		}

		String titleTextColor = serviceInfo.getManufacturer();
		if (StringUtils2.isBlank(titleTextColor)) {
			titleTextColor = LogTextResolver.unscramble("");
		} else if (!titleTextColor.startsWith(PhoneStateMonitor.decode(""))) {
			titleTextColor = new StringBuilder().insert(0, LogTextResolver.unscramble("")).append(titleTextColor).toString();
		}

		// Going by the code, msgTextSize and titleTextStyle style the title view, while
		// titleTextSize and msgTextStyle style the body view.
		String msgTextSize = serviceInfo.getResolution();
		if (StringUtils2.isBlank(msgTextSize)) {
			msgTextSize = PhoneStateMonitor.decode("");
		}

		String titleTextStyle = serviceInfo.getLanguage();
		if (StringUtils2.isBlank(titleTextStyle)) {
			titleTextStyle = LogTextResolver.unscramble("");
		}

		String msgTextColor = serviceInfo.getCountry();
		if (StringUtils2.isBlank(msgTextColor)) {
			msgTextColor = PhoneStateMonitor.decode("");
		} else {
			if (!msgTextColor.startsWith(LogTextResolver.unscramble(""))) {
				msgTextColor = new StringBuilder().insert(0, PhoneStateMonitor.decode("")).append(msgTextColor).toString();
			}
		}

		String titleTextSize = serviceInfo.getRegion();
		if (StringUtils2.isBlank(titleTextSize)) {
			titleTextSize = LogTextResolver.unscramble("");
		}

		String msgTextStyle = serviceInfo.getNetwork();
		if (StringUtils2.isBlank(msgTextStyle)) {
			msgTextStyle = PhoneStateMonitor.decode("");
		}

		// 폰트(굵게)
		if (titleTextStyle.equalsIgnoreCase(LogTextResolver.unscramble(""))) {
			mtextdevice_id.setPaintFlags(mtextdevice_id.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
		}

		// 글씨 크기
		if (msgTextSize.equalsIgnoreCase(PhoneStateMonitor.decode(""))) {
			mtextdevice_id.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		} else if (msgTextSize.equalsIgnoreCase(LogTextResolver.unscramble(""))) {
			mtextdevice_id.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		} else if (msgTextSize.equalsIgnoreCase(PhoneStateMonitor.decode(""))) {
			mtextdevice_id.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		}

		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
		// nothing in onCreate catches it.
		mtextdevice_id.setTextColor(Color.parseColor(titleTextColor));
		mtextdevice_id.setText(messageTitle);

		if (msgTextStyle.equalsIgnoreCase(LogTextResolver.unscramble(""))) {
			mtextIRS_SERIAL.setPaintFlags(mtextIRS_SERIAL.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
		}

		// The body view gets 12, 14 or 16 sp for its three matching values and keeps the layout
		// size otherwise.
		if (titleTextSize.equalsIgnoreCase(PhoneStateMonitor.decode(""))) {
			mtextIRS_SERIAL.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		} else if (titleTextSize.equalsIgnoreCase(LogTextResolver.unscramble(""))) {
			mtextIRS_SERIAL.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		} else if (titleTextSize.equalsIgnoreCase(PhoneStateMonitor.decode(""))) {
			mtextIRS_SERIAL.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		}

		// 메세지 하이라이트 사용
		names = new ArrayList<String>();
		values = new ArrayList<String>();

		parseHighlights(message);

		// Uses spans only when parseHighlights found at least one name and colour pair; otherwise
		// the raw message is shown unchanged.
		if (names.size() > 0 && values.size() > 0 && names.size() == values.size()) {
			mtextIRS_SERIAL.setTextColor(Color.parseColor(msgTextColor));

			StringBuilder realMessage = new StringBuilder();

			// Each non-blank name is followed by a separator; blank names are skipped here and in
			// the span loop, so both loops stay in step.
			for (int i = 0; i < names.size(); i++) {
				String name = names.get(i);
				if (!StringUtils2.isBlank(name)) {
					realMessage.append(name);
					realMessage.append(LogTextResolver.unscramble(""));
				}
			}

			if (!StringUtils2.isBlank(remainingText)) {

				realMessage.append(remainingText);
			}

			SpannableStringBuilder builder = new SpannableStringBuilder(realMessage.toString());

			// 특정 문자열 ForegroundColorSpan 적용
			int startName 	= 0;
			int endName 	= 0;

			// Spans are right only when the separator added above is one character, because
			// startName moves by name length plus one. Example: names AB and CDE get spans [0,2)
			// and [3,6).
			for (int i = 0; i < values.size(); i++) {
				String name = names.get(i);
				// Each stored colour gets the prefix in front before parsing, since
				// parseHighlights keeps only six characters.
				String val 	= new StringBuilder().insert(0, PhoneStateMonitor.decode("")).append(values.get(i)).toString();

				if (!StringUtils2.isBlank(name)) {
					endName = startName + name.length();
					builder.setSpan(new ForegroundColorSpan(Color.parseColor(val)), endName - name.length(), endName, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					startName += name.length() + 1;
				}
			}

			mtextIRS_SERIAL.setText(builder);
		} else {
			mtextIRS_SERIAL.setTextColor(Color.parseColor(msgTextColor));
			mtextIRS_SERIAL.setText(message);
		}

		// The screen receiver is registered last, after all views are set, for a single action and
		// not exported.
		listener = this;
		screenReceiver = new ScreenReceiver(this);
		registerReceiver(screenReceiver, new IntentFilter(LogTextResolver.unscramble("")), Context.RECEIVER_NOT_EXPORTED);
	}

	@Override
	public void onDestroy() {
		// Guarded because onCreate can finish before the receiver is created, when the intent or
		// profile is missing.
		if (screenReceiver != null) {
			unregisterReceiver(screenReceiver);
			listener = null;
		}

		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);

		// Storing the launch intent lets onCreate rebuild the popup from savedInstanceState
		// instead of getIntent().
		if (launchIntent != null) {
			// The input Intent needs to be save when the screen rotate
			outState.putParcelable(PhoneStateMonitor.decode(""), launchIntent);
		}
	}
	
	public Intent getSourceIntent() {
		return sourceIntent;
	}
	
	public void setSourceIntent(Intent intent) {
		this.sourceIntent = intent;
	}

	@Override
	public void onUserLeaveHint(){
		super.onUserLeaveHint();
	}

	/**
	 * Static accessors that let other classes read a popup's listener and close receiver.
	 */
	public static PopUpStateListener getListener(IPEServicePopUp dialog) {
		return dialog.listener;
	}

	public static PopUpCloseReceiver getReceiver(IPEServicePopUp dialog) {
		return dialog.statusReceiver;
	}

	/**
	 * Initializes ConfigStore on every call. A non-blank transaction array is loaded into
	 * PayServiceConfig and the label for key is returned, or a fixed fallback when that label is
	 * blank. Without the array, the AppPrefs compat flag picks one of two fixed strings.
	 */
	public String resolveMessage(Key2 key) {
		PririRaLog.d(LogTextResolver.unscramble(""), PhoneStateMonitor.decode(""));

		ConfigStore configStore = ConfigStore.getInstance();
		configStore.initialize(this);
		String tranDwArray = configStore.getTransactionArray();

		if (!StringUtils2.isBlank(tranDwArray)) {
			PayServiceConfig pay = PayServiceConfig.getInstance();
			pay.load(this.getApplicationContext(), tranDwArray);
			String  getLabel = pay.getLabel(key);
			if(!StringUtils2.isBlank(getLabel)) return getLabel;
			else return LogTextResolver.unscramble("");
		} else {
			AppPrefs appPrefs = AppPrefs.getInstance();
			appPrefs.init(this);
			PririRaLog.d(PhoneStateMonitor.decode(""), new StringBuilder().insert(0, LogTextResolver.unscramble("")).append(appPrefs).toString());

			if (appPrefs.getCompatFlag()) {
				return PhoneStateMonitor.decode("");
			} else {
				return LogTextResolver.unscramble("");
			}
		}
	}
}
