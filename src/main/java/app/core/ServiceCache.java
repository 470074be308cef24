package app.core;

public class ServiceCache {
}
