package app.core;

public class InitThread {
}
