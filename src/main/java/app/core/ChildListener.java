package app.core;

/** Told when the call-time check (SecurityLaunchChecker) is reset. */
public interface ChildListener {
    void onEvent();
}
