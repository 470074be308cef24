package app.core;

public class LogCallback {
}
