package app.core;

/** Steps of a card payment, in the order PlatformOrdinalMap's switch table lists them. */
public enum PayState {
    READY,
    STARTED,
    WAITING,
    READING,
    READ_DONE,
    SENDING,
    SENT,
    SUCCESS,
    FAILED,
    CANCELED,
    TIMEOUT,
    RETRY,
    CLOSED,
    ERROR
}
