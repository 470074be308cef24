package unnamed;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

// One scan filter of a run: the manufacturer id and the data a device must advertise under it, or its address.
public final class ScanFilter2 implements Parcelable {
    public final int manufacturerId;
    public final byte[] manufacturerData;
    public final String deviceAddress;
    // the other ScanFilter criteria an LE scan passes on; none is set here, so they stay null
    public String deviceName;
    public byte[] manufacturerDataMask;
    public ParcelUuid serviceUuid;
    public ParcelUuid serviceUuidMask;
    public ParcelUuid serviceDataUuid;
    public byte[] serviceData;
    public ParcelUuid solicitationUuid;

    ScanFilter2(int manufacturerId, byte[] manufacturerData, String deviceAddress) {
        this.manufacturerId = manufacturerId;
        this.manufacturerData = manufacturerData;
        this.deviceAddress = deviceAddress;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getManufacturerId() {
        return manufacturerId;
    }

    public byte[] getManufacturerData() {
        return manufacturerData;
    }

    public byte[] getManufacturerDataMask() {
        return manufacturerDataMask;
    }

    // the service UUID mask, null when there is none
    public ParcelUuid hasServiceUuidMask() {
        return serviceUuidMask;
    }

    public ParcelUuid getServiceUuid() {
        return serviceUuid;
    }

    public ParcelUuid getServiceUuidMask() {
        return serviceUuidMask;
    }

    public ParcelUuid getServiceDataUuid() {
        return serviceDataUuid;
    }

    public byte[] getServiceData() {
        return serviceData;
    }

    public ParcelUuid getSolicitationUuid() {
        return solicitationUuid;
    }

    // ScanSettings carries its filters in its parcel (createTypedArrayList / writeTypedList).
    public static final Creator<ScanFilter2> CREATOR = new Creator<ScanFilter2>() {
        @Override
        public ScanFilter2 createFromParcel(Parcel in) {
            return new ScanFilter2(in.readInt(), in.createByteArray(), in.readString());
        }

        @Override
        public ScanFilter2[] newArray(int size) {
            return new ScanFilter2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(manufacturerId);
        dest.writeByteArray(manufacturerData);
        dest.writeString(deviceAddress);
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
