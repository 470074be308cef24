package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// The settings of one DFU/OTA run, handed to the DFU service across the binder (IDfuService.startUpgrade, read
// back with CREATOR). The protocol classes that read its values (BleConnection2, AbstractDfuProtocol, ...) are
// not in the build yet; the members they call are added with them.
public class CaptureSettings implements Parcelable {
    public CaptureSettings() {
    }

    protected CaptureSettings(Parcel in) {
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
    }
}
