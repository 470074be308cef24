package app.core;

public class ServiceItemComparator {
}
