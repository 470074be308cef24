package app.core;

public class PushRequestBuilder {
}
