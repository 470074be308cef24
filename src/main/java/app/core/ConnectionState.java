package app.core;

/** State of the call-time socket session. */
public enum ConnectionState {
    INITIALIZING, AUTHENTICATING, CONNECTED, READY, FAILED, CLOSED;
}
