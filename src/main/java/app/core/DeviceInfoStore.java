package app.core;

public class DeviceInfoStore {
}
