package app.core;

/** Frame types of the call-time socket session (legacy and modern modes). */
public enum MessageType {
    INIT, PING, KEEP_ALIVE, RESULT, PAYMENT, REFUND, ERROR_NOTICE, QUERY, AUTH_LEGACY, AUTH_MODERN, KEEP_ALIVE_MODERN,
    FEEDBACK, CONFIG, MESSAGE, EVENT, NOTICE, PREFIX, REPORT, SESSION, STATUS, TRANSACTION, TRANSACTION_BASIC, UNKNOWN;
}
