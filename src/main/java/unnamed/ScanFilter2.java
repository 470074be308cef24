package unnamed;

// One scan filter of a run: the manufacturer id and the data a device must advertise under it.
public final class ScanFilter2 {
    public final int manufacturerId;
    public final byte[] manufacturerData;

    ScanFilter2(int manufacturerId, byte[] manufacturerData) {
        this.manufacturerId = manufacturerId;
        this.manufacturerData = manufacturerData;
    }

    public static final class Builder {
        private int manufacturerId = -1;
        private byte[] manufacturerData;

        public Builder setManufacturerData(int manufacturerId, byte[] manufacturerData) {
            this.manufacturerId = manufacturerId;
            this.manufacturerData = manufacturerData;
            return this;
        }

        public ScanFilter2 build() {
            return new ScanFilter2(manufacturerId, manufacturerData);
        }
    }
}
