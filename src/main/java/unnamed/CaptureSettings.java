package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// The settings of one DFU/OTA run, handed to the DFU service across the binder (IDfuService.startUpgrade, read
// back with CREATOR) and read by the protocol classes (BleConnection2, ...).
public class CaptureSettings implements Parcelable {
    // connection-parameter profile (0 = leave as is, 1..3 = balanced/high/low power)
    public int index;
    // manufacturer id of the advertising data a scan matches
    public int code;
    // whether the write size follows the MTU
    public boolean repeat;
    // how long a wait for a notified value lasts, ms
    public long delay = 10000L;
    public SessionInfo metadata;
    // option bits (hasFlag)
    public int flags;
    // connection attempts, and how long one waits for the link, ms
    public int retries = 3;
    public int duration = 30000;
    // whether the packet size follows a changed MTU; whether the run waits for the device to drop the link after
    // the activate command; whether the peer's cached services are dropped on connect
    public boolean loop;
    public boolean checkable;
    public boolean refreshOnConnect;
    // the DFU service and characteristics, as text (loaded by GattDeviceConnection.loadUuids)
    public String primaryServiceUuid;
    public String secondaryServiceUuid;
    public String writeCharacteristicUuid;
    public String commandCharacteristicUuid;
    // connection parameters sent with a command (GattDeviceConnection.sendCommand)
    public PageSettings layout;
    public AdapterOptions adapter = new AdapterOptions();

    public CaptureSettings() {
    }

    protected CaptureSettings(Parcel in) {
        index = in.readInt();
        code = in.readInt();
        repeat = in.readInt() != 0;
        delay = in.readLong();
        flags = in.readInt();
        retries = in.readInt();
        duration = in.readInt();
        loop = in.readInt() != 0;
        checkable = in.readInt() != 0;
        refreshOnConnect = in.readInt() != 0;
        primaryServiceUuid = in.readString();
        secondaryServiceUuid = in.readString();
        writeCharacteristicUuid = in.readString();
        commandCharacteristicUuid = in.readString();
    }

    public int getRetries() {
        return retries;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isLoop() {
        return loop;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public String getPrimaryServiceUuid() {
        return primaryServiceUuid;
    }

    public String getSecondaryServiceUuid() {
        return secondaryServiceUuid;
    }

    public String getWriteCharacteristicUuid() {
        return writeCharacteristicUuid;
    }

    public String getCommandCharacteristicUuid() {
        return commandCharacteristicUuid;
    }

    public PageSettings getLayout() {
        return layout;
    }

    public boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }

    public int getIndex() {
        return index;
    }

    public int getCode() {
        return code;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public long getDelay() {
        return delay;
    }

    public SessionInfo getMetadata() {
        return metadata;
    }

    public static final Creator<CaptureSettings> CREATOR = new Creator<CaptureSettings>() {
        @Override
        public CaptureSettings createFromParcel(Parcel in) {
            return new CaptureSettings(in);
        }

        @Override
        public CaptureSettings[] newArray(int size) {
            return new CaptureSettings[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeInt(code);
        dest.writeInt(repeat ? 1 : 0);
        dest.writeLong(delay);
        dest.writeInt(flags);
        dest.writeInt(retries);
        dest.writeInt(duration);
        dest.writeInt(loop ? 1 : 0);
        dest.writeInt(checkable ? 1 : 0);
        dest.writeInt(refreshOnConnect ? 1 : 0);
        dest.writeString(primaryServiceUuid);
        dest.writeString(secondaryServiceUuid);
        dest.writeString(writeCharacteristicUuid);
        dest.writeString(commandCharacteristicUuid);
    }
}
