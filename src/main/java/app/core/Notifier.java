package app.core;

public interface Notifier {
    void onNotify(String message);

    void onNotify();
}
