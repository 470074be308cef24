package app.core;

public interface ServiceCallback {

	void onStop();

	void onStart();

	void onEvent(int what, String message, Object extra);

}
