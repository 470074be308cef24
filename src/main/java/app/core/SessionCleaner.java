package app.core;

public class SessionCleaner {
}
