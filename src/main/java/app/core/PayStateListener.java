package app.core;

/** TapPayActivity's own close listener: the flow was cancelled, or the screen was closed (WVLayout's StateListener is another). */
public interface PayStateListener {
    void onCancelled();

    void onClosed();
}
