package app.core;

public class TextHolder {
}
