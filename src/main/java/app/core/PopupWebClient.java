package app.core;

public class PopupWebClient {
}
