package app.core;

public interface IntCallback {
	void onValue(int value);
}
