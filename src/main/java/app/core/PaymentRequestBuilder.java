/*
 * Joins the device fields, the token and the optional user id, session id and content with decoded
 * separators, then encrypts that text with appKey. The ciphertext goes into a JSON object beside
 * the channel and the message type name. The serialized JSON is then prefixed with its fixed-width
 * total length. A token must be set first, or buildPayload answers null.
 */
package app.core;

import android.content.Context;

import com.pririra.util.PririRaLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Modern-mode frames for the call-time socket (ServiceSocketClient): the same
 * length-prefixed JSON as RequestBuilder2, its body encrypted under the app key.
 */
public class PaymentRequestBuilder {

	public static final int LENGTH_WIDTH = RequestBuilder2.LENGTH_WIDTH;

	public final Context context;
	public final String deviceId;
	public final String subscriberId;
	public final String networkCode;
	public final String appVersion;
	public final String channelId;
	public final String appKey;
	public String token;
	public String userId;
	public String sessionId;

	/**
	 * Each field takes a getter with a different name: deviceId from getRegion, subscriberId from
	 * getNetworkName, appVersion from getCarrierName and networkCode from getSimNumber.
	 */
	public PaymentRequestBuilder(Context context, DeviceInfoStore deviceInfoStore, String channelId, String appKey) {
		this.context = context;
		this.deviceId = deviceInfoStore.getRegion();
		this.subscriberId = deviceInfoStore.getNetworkName();
		this.appVersion = deviceInfoStore.getCarrierName();
		this.networkCode = deviceInfoStore.getSimNumber();
		this.channelId = channelId;
		this.appKey = appKey;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String buildPayload(MessageType type, boolean useSessionKey, String content) {
		if (token == null) {
			return null;
		}
		try {
			JSONObject payload = new JSONObject();
			payload.put(CallEventHandler.decodeString(""), channelId);
			payload.put(ProfileHolder.decode(""), type.name());

			StringBuilder ci = new StringBuilder();
			ci.append(appVersion);
			ci.append(ProfileHolder.decode(""));
			ci.append(deviceId);
			ci.append(ProfileHolder.decode(""));
			ci.append(subscriberId);
			ci.append(ProfileHolder.decode(""));
			ci.append(networkCode);
			ci.append(ProfileHolder.decode(""));
			ci.append(token);
			// User and session ids join only when useSessionKey is set, and each one is skipped on
			// its own when blank.
			if (useSessionKey) {
				if (!StringUtils2.isBlank(userId)) {
					ci.append(ProfileHolder.decode(""));
					ci.append(userId);
				}
				if (!StringUtils2.isBlank(sessionId)) {
					ci.append(ProfileHolder.decode(""));
					ci.append(sessionId);
				}
			}
			if (!StringUtils2.isBlank(content)) {
				ci.append(ProfileHolder.decode(""));
				ci.append(content);
			}

			payload.put(CallEventHandler.decodeString(""), CryptoUtil.encrypt(ci.toString(), appKey, ProfileHolder.decode(""), CallEventHandler.decodeString(""), false));
			String body = payload.toString();
			// The total length counts the prefix itself. With a width of 4 and a 120-character
			// body, the digits are "124", three characters, so padding pieces are appended after
			// them until the width is reached. A total needing more digits than the width returns
			// null.
			StringBuilder prefix = new StringBuilder(Long.toString(body.length() + LENGTH_WIDTH));
			if (prefix.length() > LENGTH_WIDTH) return null;
			while (prefix.length() < LENGTH_WIDTH) {
				prefix.append(ProfileHolder.decode(""));
			}
			return prefix + body;
		} catch (JSONException e) {
			// A JSON error is logged and ends in null, the same as a missing token.
			PririRaLog.printStackTrace(e);
		}
		return null;
	}
}
