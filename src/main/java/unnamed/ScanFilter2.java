package unnamed;

// One scan filter of a run: the manufacturer id and the data a device must advertise under it, or its address.
public final class ScanFilter2 {
    public final int manufacturerId;
    public final byte[] manufacturerData;
    public final String deviceAddress;

    ScanFilter2(int manufacturerId, byte[] manufacturerData, String deviceAddress) {
        this.manufacturerId = manufacturerId;
        this.manufacturerData = manufacturerData;
        this.deviceAddress = deviceAddress;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public static final class Builder {
        private int manufacturerId = -1;
        private byte[] manufacturerData;
        private String deviceAddress;

        public Builder setDeviceAddress(String deviceAddress) {
            this.deviceAddress = deviceAddress;
            return this;
        }

        public Builder setManufacturerData(int manufacturerId, byte[] manufacturerData) {
            this.manufacturerId = manufacturerId;
            this.manufacturerData = manufacturerData;
            return this;
        }

        public ScanFilter2 build() {
            return new ScanFilter2(manufacturerId, manufacturerData, deviceAddress);
        }
    }
}
