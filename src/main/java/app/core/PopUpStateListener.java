package app.core;

/** The info-push popup's own close/dismiss listener (IPEServicePopUp; WVLayout's StateListener is another). */
public interface PopUpStateListener {
    void onPopUpClose();

    void onPopUpDismiss();
}
