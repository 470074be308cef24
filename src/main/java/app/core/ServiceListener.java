package app.core;

/** What the host app hears about a running Pririra service: its progress and its end. */
public interface ServiceListener extends StatusCallback {
    void onFinished();
}
