package app.core;

public class CallStateListener {
}
