package app.core;

public class MessageDispatcher {
}
