package app.core;

public class PhoneStateDelegate {
}
