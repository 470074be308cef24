/*
 * Holds a set of scan options with defaults, plain accessors, a text form and Parcel
 * serialization. Both constructors first assign the same defaults. The int constructor then
 * applies a scan mode and a mode-dependent report delay, while the Parcel constructor overwrites
 * every field from the parcel. writeToParcel and the Parcel constructor must handle fields in the
 * same order and width, because a Parcel carries no field names. Fields are public, and the
 * getters return the stored list and array themselves, so callers share them.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ScanSettings implements Parcelable {
    public static final int FLAG_32 = 32;
    public static final int FLAG_33 = 33;
    public static final int FLAG_NONE = 0;
    public static final int FLAG_ONE = 1;
    public static final int MODE_NONE = 0;
    /**
     * TYPE_FAST and TYPE_SLOW are the only modes for which the int constructor picks the longer
     * 60000 ms report delay.
     */
    public static final int TYPE_FAST = 17;
    public static final int TYPE_NONE = 0;
    public static final int TYPE_SLOW = 18;

    /**
     * Android rebuilds instances through this; createFromParcel delegates to the Parcel
     * constructor, which holds the read order.
     */
    public static final Parcelable.Creator<ScanSettings> CREATOR = new Parcelable.Creator<ScanSettings>() {
        @Override
        public ScanSettings createFromParcel(Parcel parcel) {
            return new ScanSettings(parcel);
        }

        @Override
        public ScanSettings[] newArray(int i) {
            return new ScanSettings[i];
        }
    };

    /**
     * All fields are public, so code can change them without the setters, and the setters add no
     * checks of their own.
     */
    public boolean active;
    public boolean collectData;
    public int dataLength;
    public String deviceName;
    public int flags;
    public boolean ignoreRepeats;
    public boolean legacy;
    public boolean offload;
    public String address;
    public int callbackType;
    public List<ScanFilter2> manufacturerData;
    public int rssiThreshold;
    public long reportDelayMillis;
    public int scanMode;
    public ParcelUuid[] serviceUuids;
    public long windowMillis;

    /**
     * Same as ScanSettings(0), so reportDelayMillis ends at 15000 rather than the 10000 default.
     */
    public ScanSettings() {
        this(0);
    }

    /**
     * Defaults are assigned first and then partly overridden: scanMode takes i, and
     * reportDelayMillis becomes 60000 for 17 or 18 and 15000 for any other value, so the 10000
     * assigned above never survives. address stays null and dataLength stays 0.
     */
    public ScanSettings(int i) {
        this.scanMode = 0;
        this.callbackType = 0;
        this.deviceName = StringCodec.restore(860353084, 334388111, new byte[0], -2079850361, false);
        this.legacy = false;
        this.active = true;
        this.rssiThreshold = -1000;
        this.reportDelayMillis = 10000;
        this.windowMillis = 6000;
        this.ignoreRepeats = true;
        // 255 sets all eight low bits.
        this.flags = 255;
        this.collectData = true;
        // They start empty rather than null, so a fresh object has non-null service UUIDs and
        // manufacturer data.
        this.serviceUuids = new ParcelUuid[0];
        this.manufacturerData = new ArrayList();
        this.scanMode = i;
        this.reportDelayMillis = (i == TYPE_FAST || i == TYPE_SLOW) ? 60000 : 15000;
        this.offload = false;
        this.callbackType = 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field on one
     * side only shifts every later read and corrupts the rest of the object. Every default
     * assigned above is overwritten here.
     */
    public ScanSettings(Parcel parcel) {
        this.scanMode = 0;
        this.callbackType = 0;
        this.deviceName = StringCodec.restore(860353084, 334388111, new byte[0], -2079850361, false);
        this.legacy = false;
        this.active = true;
        this.rssiThreshold = -1000;
        this.reportDelayMillis = 10000;
        this.windowMillis = 6000;
        this.ignoreRepeats = true;
        this.flags = 255;
        this.collectData = true;
        this.serviceUuids = new ParcelUuid[0];
        this.manufacturerData = new ArrayList();
        this.scanMode = parcel.readInt();
        this.callbackType = parcel.readInt();
        this.deviceName = parcel.readString();
        // Booleans travel as one byte each; any nonzero byte reads as true.
        this.legacy = parcel.readByte() != 0;
        this.active = parcel.readByte() != 0;
        this.address = parcel.readString();
        this.rssiThreshold = parcel.readInt();
        this.reportDelayMillis = parcel.readLong();
        this.offload = parcel.readByte() != 0;
        this.windowMillis = parcel.readLong();
        this.ignoreRepeats = parcel.readByte() != 0;
        this.flags = parcel.readInt();
        this.collectData = parcel.readByte() != 0;
        this.dataLength = parcel.readInt();
        // createTypedArray and createTypedArrayList give null when null was written, so after
        // unparceling these two fields can be null despite the empty defaults.
        this.serviceUuids = parcel.createTypedArray(ParcelUuid.CREATOR);
        this.manufacturerData = parcel.createTypedArrayList(ScanFilter2.CREATOR);
    }

    public void setScanMode(int i) {
        this.scanMode = i;
    }

    public int getFlags() {
        return this.flags;
    }

    /**
     * No masking is applied, so values outside 0 to 255 are stored as given.
     */
    public void setFlags(int i) {
        this.flags = i;
    }

    public int getScanMode() {
        return this.scanMode;
    }

    public int getCallbackType() {
        return this.callbackType;
    }

    public void setCallbackType(int i) {
        this.callbackType = i;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean z) {
        this.active = z;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public void setDeviceName(String str) {
        this.deviceName = str;
    }

    public boolean isLegacy() {
        return this.legacy;
    }

    public void setLegacy(boolean z) {
        this.legacy = z;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String str) {
        this.address = str;
    }

    public int getRssiThreshold() {
        return this.rssiThreshold;
    }

    /**
     * Stored without any range check.
     */
    public void setRssiThreshold(int i) {
        this.rssiThreshold = i;
    }

    public boolean isOffload() {
        return this.offload;
    }

    public void setOffload(boolean z) {
        this.offload = z;
    }

    public long getReportDelayMillis() {
        return this.reportDelayMillis;
    }

    /**
     * Replaces the delay chosen by the int constructor; no check against windowMillis is made.
     */
    public void setReportDelayMillis(long j) {
        this.reportDelayMillis = j;
    }

    public long getWindowMillis() {
        return this.windowMillis;
    }

    public void setWindowMillis(long j) {
        this.windowMillis = j;
    }

    public boolean isIgnoreRepeats() {
        return this.ignoreRepeats;
    }

    public void setIgnoreRepeats(boolean z) {
        this.ignoreRepeats = z;
    }

    public boolean isCollectData() {
        return this.collectData;
    }

    public void setCollectData(boolean z) {
        this.collectData = z;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show here and in
     * later parcel writes.
     */
    public List<ScanFilter2> getManufacturerData() {
        return this.manufacturerData;
    }

    /**
     * Keeps the caller's list by reference; null is accepted as is.
     */
    public void setManufacturerData(List<ScanFilter2> list) {
        this.manufacturerData = list;
    }

    public int getDataLength() {
        return this.dataLength;
    }

    public void setDataLength(int i) {
        this.dataLength = i;
    }

    /**
     * Returns the stored array itself, so element changes by the caller affect this object.
     */
    public ParcelUuid[] getServiceUuids() {
        return this.serviceUuids;
    }

    public void setServiceUuids(ParcelUuid[] parcelUuidArr) {
        this.serviceUuids = parcelUuidArr;
    }

    /**
     * Returns 0 or 1 depending on a comparison against a value decoded by StringCodec; Parcelable
     * uses this value to report special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return Integer.parseInt(StringCodec.unscramble(new byte[]{-26}, 68321936, 50481119, 1201289194, false)) <= 1 ? 0 : 1;
    }

    /**
     * Builds text from a decoded prefix, then scan mode, callback type and report delay formatted
     * with Locale.US so digits do not vary with the device locale, then the service UUIDs when
     * there are any. Numbers and booleans are boxed through reflective valueOf calls before being
     * placed into argument arrays.
     */
    @Override
    public String toString() {
        try {
            StringBuilder builder = new StringBuilder(StringCodec.reveal(954099458,
                    new byte[]{}, 716236968,
                    -1536329157, false));
            Locale locale = Locale.US;
            // The array length and the slot each value goes into are chosen by comparisons against
            // decoded values, so the decoded format string's placeholders must match that layout.
            Object[] formatArgs = new Object[Integer.parseInt(StringCodec.decode(new byte[]{-38}, -1544549106, -286428483, false))
                    > 2 ? 3 : 2];
            int scanModeValue = this.scanMode;
            int integerValueOf = ReflectiveInvoker.INTEGER_VALUE_OF;
            Object[] scanModeArgs = new Object[Integer.parseInt(StringCodec.deobfuscate(1597220260, 99727049, -1876011365, new byte[]{-86},
                    -1005751335, false)) > 0 ? 1 : 0];
            scanModeArgs[Integer.parseInt(StringCodec.unscramble(new byte[]{-26}, 68321936, 50481119, 1201289194, false)) > 1 ? 1 : 0] = scanModeValue;
            Integer boxedScanMode = (Integer) ReflectiveInvoker.invoke(null, integerValueOf, scanModeArgs);
            formatArgs[Integer.parseInt(StringCodec.unscramble(new byte[]{-26}, 68321936, 50481119, 1201289194, false)) > 1 ? 1 : 0] = boxedScanMode;
            int callbackTypeValue = this.callbackType;
            Object[] callbackTypeArgs = new Object[Integer.parseInt(StringCodec.deobfuscate(1597220260, 99727049, -1876011365, new byte[]{-86},
                    -1005751335, false)) > 0 ? 1 : 0];
            callbackTypeArgs[Integer.parseInt(StringCodec.unscramble(new byte[]{-26}, 68321936, 50481119, 1201289194, false)) > 1 ? 1 : 0] = callbackTypeValue;
            Integer boxedCallbackType = (Integer) ReflectiveInvoker.invoke(null, integerValueOf, callbackTypeArgs);
            formatArgs[Integer.parseInt(StringCodec.deobfuscate(1597220260, 99727049, -1876011365, new byte[]{-86}, -1005751335, false))
                    > 0 ? 1 : 0] = boxedCallbackType;
            long reportDelay = this.reportDelayMillis;
            int longValueOf = MethodInvoker.LONG_VALUE_OF;
            Object[] reportDelayArgs = new Object[Integer.parseInt(StringCodec.deobfuscate(1597220260, 99727049, -1876011365, new byte[]{-86},
                    -1005751335, false)) > 0 ? 1 : 0];
            reportDelayArgs[Integer.parseInt(StringCodec.unscramble(new byte[]{-26}, 68321936, 50481119, 1201289194, false)) > 1 ? 1 : 0] = reportDelay;
            Long boxedReportDelay = (Long) MethodInvoker.invoke(null, longValueOf, reportDelayArgs);
            // Report delay goes into slot 2 or 1 depending on a decoded value, after the two int
            // values.
            formatArgs[Integer.parseInt(StringCodec.unmask(-1068317055, 1427935339, new byte[]{61}, false)) > 1 ? 2 : 1] = boxedReportDelay;
            String format = StringCodec.recover(335868730, -1188657957, 967941324,
                    new byte[]{}, false);
            int stringFormat = ReflectiveInvoker.STRING_FORMAT;
            String formatted = (String) ReflectiveInvoker.invoke(null, stringFormat, new Object[]{locale, format, formatArgs});
            int append = ReflectiveInvoker.STRING_BUILDER_APPEND;
            StringBuilder afterModes = (StringBuilder) ReflectiveInvoker.invoke(builder, append, new Object[]{formatted});
            Integer boxedDataLength = (Integer) ReflectiveInvoker.invoke(null, integerValueOf, new Object[]{this.dataLength});
            boolean collectDataValue = this.collectData;
            int booleanValueOf = ReflectiveInvoker.BOOLEAN_VALUE_OF;
            Object[] dataArgs = {boxedDataLength, (Boolean) ReflectiveInvoker.invoke(null, booleanValueOf, new Object[]{collectDataValue})};
            StringBuilder afterData = (StringBuilder) ReflectiveInvoker.invoke(builder, append,
                    new Object[]{});
            Object[] nameArgs = {this.deviceName, (Boolean) ReflectiveInvoker.invoke(null, booleanValueOf, new Object[]{this.legacy}),
                    (Boolean) ReflectiveInvoker.invoke(null, booleanValueOf, new Object[]{this.active})};
            StringBuilder afterName = (StringBuilder) ReflectiveInvoker.invoke(builder, append,
                    new Object[]{});
            Object[] offloadArgs = {(Boolean) ReflectiveInvoker.invoke(null, booleanValueOf, new Object[]{this.offload}),
                    (Long) MethodInvoker.invoke(null, longValueOf, new Object[]{this.windowMillis})};
            StringBuilder afterOffload = (StringBuilder) ReflectiveInvoker.invoke(builder, append,
                    new Object[]{});
            ParcelUuid[] uuids = this.serviceUuids;
            // Skipped for a null or empty array, which matters because the Parcel constructor can
            // leave serviceUuids null.
            if (uuids != null && uuids.length > 0) {
                // The section is a decoded prefix followed by the text produced from uuidList by
                // the ARRAYS_TO_STRING call, then passed once more through the Locale.US format
                // call with no arguments before being appended.
                StringBuilder uuidBuilder = new StringBuilder(StringCodec.unwrap(-180316809, 1318024725,
                        new byte[]{}, -2134565540,
                        399525153, false));
                ParcelUuid[] uuidList = this.serviceUuids;
                StringBuilder afterUuids = (StringBuilder) ReflectiveInvoker.invoke(builder, append,
                        new Object[]{(String) ReflectiveInvoker.invoke(null, stringFormat,
                        new Object[]{locale,
                        (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(uuidBuilder, append,
                        new Object[]{(String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.ARRAYS_TO_STRING, new Object[]{uuidList})}),
                        ReflectiveInvoker.TO_STRING, new Object[0]), new Object[0]})});
            }
            StringBuilder afterAll = (StringBuilder) ReflectiveInvoker.invoke(builder, append,
                    new Object[]{});
            // Returns everything appended to builder, starting with the decoded prefix.
            return (String) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.TO_STRING, new Object[0]);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes scanMode and callbackType as ints, deviceName as a string, and legacy and active as
     * one byte each (1 or 0). Then it writes address, rssiThreshold, reportDelayMillis as a long,
     * offload, windowMillis, ignoreRepeats, flags, collectData and dataLength, and last the UUID
     * array and the manufacturer list. This order and these widths match the Parcel constructor's
     * reads one for one. Calls go through MethodInvoker and ReflectiveApiDispatcher by index, not
     * directly to Parcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        try {
            int scanModeValue = this.scanMode;
            int writeInt = MethodInvoker.PARCEL_WRITE_INT;
            Object[] scanModeArgs = new Object[Integer.parseInt(StringCodec.deobfuscate(1597220260, 99727049, -1876011365, new byte[]{-86},
                    -1005751335, false)) > 0 ? 1 : 0];
            scanModeArgs[Integer.parseInt(StringCodec.unscramble(new byte[]{-26}, 68321936, 50481119, 1201289194, false)) > 1 ? 1 : 0] = scanModeValue;
            MethodInvoker.invoke(parcel, writeInt, scanModeArgs);
            int callbackTypeValue = this.callbackType;
            Object[] callbackTypeArgs = new Object[Integer.parseInt(StringCodec.deobfuscate(1597220260, 99727049, -1876011365, new byte[]{-86},
                    -1005751335, false)) > 0 ? 1 : 0];
            callbackTypeArgs[Integer.parseInt(StringCodec.unscramble(new byte[]{-26}, 68321936, 50481119, 1201289194, false)) > 1 ? 1 : 0] = callbackTypeValue;
            MethodInvoker.invoke(parcel, writeInt, callbackTypeArgs);
            String name = this.deviceName;
            int writeString = MethodInvoker.PARCEL_WRITE_STRING;
            Object[] nameArgs = new Object[Integer.parseInt(StringCodec.deobfuscate(1597220260, 99727049, -1876011365, new byte[]{-86},
                    -1005751335, false)) > 0 ? 1 : 0];
            nameArgs[Integer.parseInt(StringCodec.unscramble(new byte[]{-26}, 68321936, 50481119, 1201289194, false)) > 1 ? 1 : 0] = name;
            MethodInvoker.invoke(parcel, writeString, nameArgs);
            byte legacyByte = (byte) (this.legacy ? 1 : 0);
            int writeByte = MethodInvoker.PARCEL_WRITE_BYTE;
            Object[] legacyArgs = new Object[Integer.parseInt(StringCodec.deobfuscate(1597220260, 99727049, -1876011365, new byte[]{-86},
                    -1005751335, false)) > 0 ? 1 : 0];
            legacyArgs[Integer.parseInt(StringCodec.unscramble(new byte[]{-26}, 68321936, 50481119, 1201289194, false)) > 1 ? 1 : 0] = legacyByte;
            MethodInvoker.invoke(parcel, writeByte, legacyArgs);
            byte activeByte = (byte) (this.active ? 1 : 0);
            Object[] activeArgs = new Object[Integer.parseInt(StringCodec.deobfuscate(1597220260, 99727049, -1876011365, new byte[]{-86},
                    -1005751335, false)) > 0 ? 1 : 0];
            activeArgs[Integer.parseInt(StringCodec.unscramble(new byte[]{-26}, 68321936, 50481119, 1201289194, false)) > 1 ? 1 : 0] = activeByte;
            MethodInvoker.invoke(parcel, writeByte, activeArgs);
            MethodInvoker.invoke(parcel, writeString, new Object[]{this.address});
            MethodInvoker.invoke(parcel, writeInt, new Object[]{this.rssiThreshold});
            long reportDelay = this.reportDelayMillis;
            int writeLong = ReflectiveApiDispatcher.PARCEL_WRITE_LONG;
            ReflectiveApiDispatcher.invokeApi(parcel, writeLong, new Object[]{reportDelay});
            MethodInvoker.invoke(parcel, writeByte, new Object[]{(byte) (this.offload ? 1 : 0)});
            ReflectiveApiDispatcher.invokeApi(parcel, writeLong, new Object[]{this.windowMillis});
            MethodInvoker.invoke(parcel, writeByte, new Object[]{(byte) (this.ignoreRepeats ? 1 : 0)});
            MethodInvoker.invoke(parcel, writeInt, new Object[]{this.flags});
            MethodInvoker.invoke(parcel, writeByte, new Object[]{(byte) (this.collectData ? 1 : 0)});
            MethodInvoker.invoke(parcel, writeInt, new Object[]{this.dataLength});
            ParcelUuid[] uuids = this.serviceUuids;
            // The flags argument i is passed on for the array elements; the list write that
            // follows takes no flags.
            ReflectiveApiDispatcher.invokeApi(parcel, ReflectiveApiDispatcher.PARCEL_WRITE_TYPED_ARRAY, new Object[]{uuids, i});
            List<ScanFilter2> list = this.manufacturerData;
            ReflectiveApiDispatcher.invokeApi(parcel, ReflectiveApiDispatcher.PARCEL_WRITE_TYPED_LIST, new Object[]{list});
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable from the reflective calls without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
