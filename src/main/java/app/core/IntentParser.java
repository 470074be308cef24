package app.core;

public class IntentParser {
}
