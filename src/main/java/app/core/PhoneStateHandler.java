package app.core;

import android.telephony.PhoneStateListener;

/**
 * 전화 상태 핸들러
 */
public class PhoneStateHandler extends PhoneStateListener {
	public DeviceProfile handler = null;
	public PhoneStateListener stateListener;
	public final InfoPushManager host;

	public PhoneStateHandler(InfoPushManager host, DeviceProfile telephonyManager) {
		this.host = host;
		this.stateListener = new PhoneStateDelegate(this);
		this.handler = telephonyManager;
	}
}
