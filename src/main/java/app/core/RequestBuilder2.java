package app.core;

import android.content.Context;

import com.pririra.util.PririRaLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
* 메시지 빌더
*/
public class RequestBuilder2 {

	public static final String LABEL_A = ProfileHolder.decode("");
	public static final String LABEL_C = CallEventHandler.decodeString("");
	public static final String LABEL_D = CallEventHandler.decodeString("");
	public static final String LABEL_F = CallEventHandler.decodeString("");
	public static final String LABEL_G = ProfileHolder.decode("");
	public static final String LABEL_J = ProfileHolder.decode("");

	public String firstCode = null;
	public String secondCode = null;
	public String extraCode = null;
	public final String deviceId;
	public final String networkCode;
	public final String subscriberId;
	public String sessionToken;
	public final String appVersion;
	public final String channelId;
	public final Context context;
	public static final int LENGTH_WIDTH = 9;

	public RequestBuilder2(Context context, String deviceId, String subscriberId, String appVersion, String networkCode, String channelId) {
		this.context = context;
		this.deviceId = deviceId;
		this.subscriberId = subscriberId;
		this.appVersion = appVersion;
		this.networkCode = networkCode;
		this.channelId = channelId;
	}

	public RequestBuilder2(Context context, DeviceInfoStore deviceInfoStore, String channelId) {
		this(context, deviceInfoStore.getRegion(), deviceInfoStore.getNetworkName(),
				deviceInfoStore.getCarrierName(), deviceInfoStore.getSimNumber(), channelId);
	}

	private String buildInitPayload() {
		try {
			JSONObject payload = new JSONObject();
			payload.put(CallEventHandler.decodeString(""), ProfileHolder.decode(""));
			payload.put(CallEventHandler.decodeString(""), ProfileHolder.decode(""));
			payload.put(CallEventHandler.decodeString(""), MessageType.INIT);
			payload.put(ProfileHolder.decode(""), CallEventHandler.decodeString(""));

			StringBuilder ci = new StringBuilder();
			ci.append(ProfileHolder.decode(""));
			ci.append(appVersion);
			ci.append(CallEventHandler.decodeString(""));
			ci.append(ProfileHolder.decode(""));
			ci.append(CallEventHandler.decodeString(""));
			ci.append(sessionToken);
			ci.append(ProfileHolder.decode(""));

			payload.put(CallEventHandler.decodeString(""), CryptoUtil.encrypt(ci.toString(), ProfileHolder.decode(""), CallEventHandler.decodeString(""), ProfileHolder.decode(""), false));
			return payload.toString();
		} catch (JSONException e) {
			PririRaLog.printStackTrace(e);
		} catch (Exception ex) {
			PririRaLog.printStackTrace(ex);
			if (context != null) {
				PririRaLog.ExceptionErrorInfo(context, CallEventHandler.decodeString("") + ex.getMessage());
			}
		}
		return null;
	}

	private String buildPayloadFor(MessageType type, boolean includeExtras, String extraData) {
		if (!includeExtras) {
			return buildPayload(type, extraData);
		}
		switch (type) {
			case TRANSACTION: {
				return buildTransactionPayload(false);
			}
			case TRANSACTION_BASIC: {
				return buildTransactionPayload(true);
			}
			case STATUS: {
				return buildStatusPayload();
			}
			case INIT: {
				return buildInitPayload();
			}
		}
		return null;
	}

	private String buildPayload(MessageType type, String extraData) {
		try {
			JSONObject payload = new JSONObject();
			payload.put(CallEventHandler.decodeString(""), ProfileHolder.decode(""));
			payload.put(CallEventHandler.decodeString(""), ProfileHolder.decode(""));
			payload.put(CallEventHandler.decodeString(""), labelForType(type));
			payload.put(ProfileHolder.decode(""), CallEventHandler.decodeString(""));

			StringBuilder ci = new StringBuilder();
			ci.append(ProfileHolder.decode(""));
			ci.append(CallEventHandler.decodeString(""));
			ci.append(extraData);
			ci.append(ProfileHolder.decode(""));
			ci.append(CallEventHandler.decodeString(""));
			ci.append(ProfileHolder.decode(""));
			ci.append(sessionToken);
			ci.append(CallEventHandler.decodeString(""));

			if (!StringUtils2.isBlank(firstCode)) {
				ci.append(ProfileHolder.decode(""));
				ci.append(CallEventHandler.decodeString(""));
				ci.append(firstCode);
				ci.append(ProfileHolder.decode(""));
			}

			if (!StringUtils2.isBlank(extraCode)) {
				if (CallEventHandler.decodeString("").equals(extraCode)) {
					ci.append(ProfileHolder.decode(""));
					ci.append(CallEventHandler.decodeString(""));
					ci.append(extraCode);
					ci.append(ProfileHolder.decode(""));
					setExtraCode(CallEventHandler.decodeString(""));
				}
			}

			ci.append(ProfileHolder.decode(""));

			payload.put(CallEventHandler.decodeString(""), CryptoUtil.encrypt(ci.toString(), ProfileHolder.decode(""), CallEventHandler.decodeString(""), ProfileHolder.decode(""), false));
			return payload.toString();
		} catch (JSONException e) {
			PririRaLog.printStackTrace(e);
		} catch (Exception ex) {
			PririRaLog.printStackTrace(ex);
			if (context != null) {
				PririRaLog.ExceptionErrorInfo(context, CallEventHandler.decodeString("") + ex.getMessage());
			}
		}
		return null;
	}

	private String buildStatusPayload() {
		try {
			JSONObject payload = new JSONObject();
			payload.put(ProfileHolder.decode(""), CallEventHandler.decodeString(""));
			payload.put(ProfileHolder.decode(""), CallEventHandler.decodeString(""));
			payload.put(ProfileHolder.decode(""), MessageType.STATUS);
			payload.put(CallEventHandler.decodeString(""), ProfileHolder.decode(""));

			StringBuilder ci = new StringBuilder();
			ci.append(CallEventHandler.decodeString(""));
			ci.append(appVersion);
			ci.append(ProfileHolder.decode(""));
			ci.append(CallEventHandler.decodeString(""));
			ci.append(ProfileHolder.decode(""));
			ci.append(sessionToken);
			ci.append(CallEventHandler.decodeString(""));

			payload.put(ProfileHolder.decode(""), CryptoUtil.encrypt(ci.toString(), CallEventHandler.decodeString(""), ProfileHolder.decode(""), CallEventHandler.decodeString(""), false));
			return payload.toString();
		} catch (JSONException e) {
			PririRaLog.printStackTrace(e);
		} catch (Exception ex) {
			PririRaLog.printStackTrace(ex);
			if (context != null) {
				PririRaLog.ExceptionErrorInfo(context, ProfileHolder.decode("") + ex.getMessage());
			}
		}
		return null;
	}

	private String buildTransactionPayload(boolean requireCode) {
		try {
			JSONObject payload = new JSONObject();
			payload.put(CallEventHandler.decodeString(""), ProfileHolder.decode(""));
			payload.put(CallEventHandler.decodeString(""), ProfileHolder.decode(""));
			payload.put(requireCode ? CallEventHandler.decodeString("") : ProfileHolder.decode(""),
					requireCode ? MessageType.TRANSACTION_BASIC : MessageType.TRANSACTION);
			payload.put(CallEventHandler.decodeString(""), ProfileHolder.decode(""));

			StringBuilder ci = new StringBuilder();
			ci.append(CallEventHandler.decodeString(""));
			ci.append(ProfileHolder.decode(""));
			ci.append(appVersion);
			ci.append(CallEventHandler.decodeString(""));
			ci.append(ProfileHolder.decode(""));
			ci.append(CallEventHandler.decodeString(""));
			ci.append(channelId);
			ci.append(ProfileHolder.decode(""));
			ci.append(CallEventHandler.decodeString(""));
			ci.append(ProfileHolder.decode(""));
			ci.append(deviceId);
			ci.append(CallEventHandler.decodeString(""));
			ci.append(ProfileHolder.decode(""));
			ci.append(CallEventHandler.decodeString(""));
			ci.append(subscriberId);
			ci.append(ProfileHolder.decode(""));
			ci.append(CallEventHandler.decodeString(""));
			ci.append(ProfileHolder.decode(""));
			ci.append(networkCode);
			ci.append(CallEventHandler.decodeString(""));
			ci.append(ProfileHolder.decode(""));
			ci.append(CallEventHandler.decodeString(""));
			ci.append(sessionToken);
			ci.append(ProfileHolder.decode(""));

			if (!requireCode) {
				if (!StringUtils2.isBlank(firstCode)) {
					ci.append(CallEventHandler.decodeString(""));
					ci.append(ProfileHolder.decode(""));
					ci.append(firstCode);
					ci.append(CallEventHandler.decodeString(""));
				}
				if (!StringUtils2.isBlank(secondCode)) {
					ci.append(ProfileHolder.decode(""));
					ci.append(CallEventHandler.decodeString(""));
					ci.append(secondCode);
					ci.append(ProfileHolder.decode(""));
				}
			}

			ci.append(CallEventHandler.decodeString(""));

			payload.put(ProfileHolder.decode(""), CryptoUtil.encrypt(ci.toString(), CallEventHandler.decodeString(""), ProfileHolder.decode(""), CallEventHandler.decodeString(""), false));
			return payload.toString();
		} catch (JSONException e) {
			PririRaLog.printStackTrace(e);
		} catch (Exception ex) {
			PririRaLog.printStackTrace(ex);
			if (context != null) {
				PririRaLog.ExceptionErrorInfo(context, ProfileHolder.decode("") + ex.getMessage());
			}
		}
		return null;
	}

	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}

	public String encodeRequestFlag(MessageType type, boolean includeExtras) {
		return encodeWithLength(type, includeExtras, ProfileHolder.decode(""));
	}

	private String labelForType(MessageType type) {
		if (type == MessageType.TRANSACTION) return CallEventHandler.decodeString("");
		if (type == MessageType.EVENT) return ProfileHolder.decode("");
		if (type == MessageType.STATUS) return CallEventHandler.decodeString("");
		if (type == MessageType.INIT) return ProfileHolder.decode("");
		if (type == MessageType.TRANSACTION_BASIC) return CallEventHandler.decodeString("");
		if (type == MessageType.NOTICE) return ProfileHolder.decode("");
		if (type == MessageType.REPORT) return CallEventHandler.decodeString("");
		if (type == MessageType.RESULT) return ProfileHolder.decode("");
		return CallEventHandler.decodeString("");
	}

	// Fixed-width header holding the total message length (header included), padded to LENGTH_WIDTH.
	private String lengthPrefix(String payload) {
		if (payload == null) return null;
		int total = payload.length() + LENGTH_WIDTH;
		StringBuilder prefix = new StringBuilder(Long.toString(total));
		int size = prefix.length();
		if (size > LENGTH_WIDTH) return null;
		if (size < LENGTH_WIDTH) {
			for (int i = 0, padding = LENGTH_WIDTH - size; i < padding; i++) {
				prefix.append(ProfileHolder.decode(""));
			}
		}
		return prefix.toString();
	}

	public String encodeRequest(MessageType type) {
		return encodeRequestFlag(type, true);
	}

	public void setFirstCode(String firstCode) {
		this.firstCode = firstCode;
	}

	public void setSecondCode(String secondCode) {
		this.secondCode = secondCode;
	}

	public void setExtraCode(String extraCode) {
		this.extraCode = extraCode;
	}

	public String encodeWithLength(MessageType type, boolean includeExtras, String extraData) {
		PririRaLog.d(CallEventHandler.decodeString(""), ProfileHolder.decode("") + extraData);

		if (sessionToken == null) {
			PririRaLog.d(CallEventHandler.decodeString(""), ProfileHolder.decode(""));
			return null;
		}

		String payload = buildPayloadFor(type, includeExtras, extraData);
		if (payload == null) {
			PririRaLog.d(CallEventHandler.decodeString(""), ProfileHolder.decode(""));
			return null;
		}

		String prefix = lengthPrefix(payload);
		if (prefix == null) {
			PririRaLog.d(CallEventHandler.decodeString(""), ProfileHolder.decode(""));
			return null;
		}

		String result = prefix + payload;
		PririRaLog.d(CallEventHandler.decodeString(""), ProfileHolder.decode("") + result);
		return result;
	}
}
