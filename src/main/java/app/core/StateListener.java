package app.core;

public interface StateListener {
    void onStart();

    void onStop2();
}
