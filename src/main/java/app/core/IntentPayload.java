package app.core;

public class IntentPayload {
}
