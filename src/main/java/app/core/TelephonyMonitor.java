package app.core;

public class TelephonyMonitor {
}
