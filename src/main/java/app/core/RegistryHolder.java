package app.core;

public class RegistryHolder {
}
