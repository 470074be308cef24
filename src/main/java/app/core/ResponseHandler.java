package app.core;

public class ResponseHandler {
}
