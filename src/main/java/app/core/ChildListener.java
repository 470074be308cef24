package app.core;

public class ChildListener {
}
