package app.core;

public class ProfileHolder {
    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }

    /** An order registered for API 31 call states: its callback and the order. */
    public CallStateMonitor3 meta;
    public DeviceProfile info;

    public CallStateMonitor3 getMeta() { return meta; }

    public void setMeta(CallStateMonitor3 meta) { this.meta = meta; }

    public DeviceProfile getInfo() { return info; }

    public void setInfo(DeviceProfile info) { this.info = info; }
}
