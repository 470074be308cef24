package app.core;

public class CloseAwareWebClient {
}
