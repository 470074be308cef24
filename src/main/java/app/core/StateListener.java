package app.core;

public interface StateListener {
    void onPopUpClose();

    void onPopUpDismiss();
}
