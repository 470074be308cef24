package app.core;

public class PopUpCloseReceiver {
}
