package app.core;

public class ServiceConfig {
}
