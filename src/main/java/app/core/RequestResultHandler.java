package app.core;

public class RequestResultHandler {
}
