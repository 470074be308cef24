package app.core;

public class CallStateMonitor4 {
}
