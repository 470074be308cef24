package app.core;

public class RequestSocket {
}
