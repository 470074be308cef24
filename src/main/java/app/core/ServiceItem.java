package app.core;

public class ServiceItem {
}
