package app.core;

public class DeviceProfile {
}
