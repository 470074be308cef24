package app.core;

public class CallServiceManager {
}
