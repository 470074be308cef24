package app.core;

public class CallStateListener5 {
}
