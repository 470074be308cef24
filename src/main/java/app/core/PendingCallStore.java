package app.core;

/**
 * 대기 중인 호 상태 저장소
 */
public class PendingCallStore {
	public static boolean isReady = false;
	public static boolean hasPending = false;
	public static boolean pendingPrimary;
	public static boolean pendingStrict;
	public static String pendingKey;
	public static String pendingSecret;
	public static String pendingOwner;

	public static synchronized void reset() {
		isReady = false;
		hasPending = false;
		pendingKey = null;
		pendingSecret = null;
		pendingOwner = null;
	}

	public static synchronized void markReady() {
		isReady = true;
		if (hasPending) {
			hasPending = false;
			MessageDispatcher.dispatch(pendingPrimary, pendingStrict, pendingKey, pendingSecret, pendingOwner);
		}
	}

	public static synchronized void dispatchOrQueue(boolean primary, boolean strict, String key, String secret, String owner) {
		if (isReady) {
			MessageDispatcher.dispatch(primary, strict, key, secret, owner);
			return;
		}
		hasPending = true;
		pendingPrimary = primary;
		pendingStrict = strict;
		pendingKey = key;
		pendingSecret = secret;
		pendingOwner = owner;
	}
}
