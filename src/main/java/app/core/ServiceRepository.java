package app.core;

public class ServiceRepository {
}
