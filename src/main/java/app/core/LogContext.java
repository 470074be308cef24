package app.core;

public class LogContext {
}
