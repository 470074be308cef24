package app.core;

/** The end of a visual service's run (ServiceStopper stops its TVService). */
public interface Notifier2 {
    void onFinished();
}
