package app.core;

public class PopupWebViewClient {
}
