package app.core;

public class SimStateChecker {
}
