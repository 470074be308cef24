package app.core;

public class CallStateCallback2 {
}
