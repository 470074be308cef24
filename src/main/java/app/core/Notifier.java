package app.core;

public interface Notifier {
    void notify(String message);

    void onFinished();
}
