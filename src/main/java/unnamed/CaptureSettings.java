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

    public CaptureSettings() {
    }

    protected CaptureSettings(Parcel in) {
        index = in.readInt();
        code = in.readInt();
        repeat = in.readInt() != 0;
        delay = in.readLong();
        flags = in.readInt();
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
    }
}
