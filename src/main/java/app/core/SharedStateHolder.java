package app.core;

import android.annotation.SuppressLint;

/**
 * 공유 상태 홀더
 */
public class SharedStateHolder {
	private SharedStateHolder() {}

	@SuppressLint("StaticFieldLeak")
	public static final PririRaWorker sharedState = new PririRaWorker();

	public static PririRaWorker getSharedState() {
		return sharedState;
	}
}
