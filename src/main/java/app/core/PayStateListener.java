package app.core;

/** The tap-to-pay screens' close listener (TapPayActivity, TapPayStandAloneActivity): the flow was cancelled, or the screen was closed (WVLayout's StateListener is another). */
public interface PayStateListener {
    void onCancelled();

    void onClosed();
}
