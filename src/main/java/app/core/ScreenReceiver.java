package app.core;

public class ScreenReceiver {
}
