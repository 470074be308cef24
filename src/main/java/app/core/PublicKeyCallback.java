package app.core;

public class PublicKeyCallback {
}
