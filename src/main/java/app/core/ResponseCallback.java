package app.core;

public class ResponseCallback {
}
