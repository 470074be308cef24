package app.core;

public class SharedHolder {
}
