package unnamed;

/**
 * The engine NativeSecurityHelper hands out when its native library is missing: it keeps the values set on it and
 * produces nothing of its own (empty request and message), and it never reports a finished exchange.
 */
public class FallbackBleDevice implements BleDevice
{
    private String name = "";
    private String alias = "";
    private String address = "";
    private String serial = "";

    @Override
    public String getName() { return name; }

    @Override
    public String getAlias() { return alias; }

    @Override
    public void setName(String name) { this.name = name; }

    @Override
    public void setAlias(String alias) { this.alias = alias; }

    @Override
    public String getAddress() { return address; }

    @Override
    public String getSerial() { return serial; }

    @Override
    public void setAddress(String address) { this.address = address; }

    @Override
    public void setSerial(String serial) { this.serial = serial; }

    @Override
    public boolean isConnected() { return false; }

    @Override
    public String getType() { return "fallback"; }
}
