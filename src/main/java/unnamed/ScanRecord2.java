/*
 * Parses a raw BLE advertisement payload into its length-type-value structures and keeps the
 * results as public final fields with getters. parseFromBytes walks the byte array once, sorting
 * each structure into service UUIDs, service data keyed by UUID, manufacturer data keyed by a
 * 16-bit ID, flags, TX power or device name. If the loop throws, it logs the input and returns a
 * record with null collections and sentinel numbers. Both the parsed record and the fallback
 * record keep the original bytes. The lookup getters and toString route their calls through
 * ReflectiveInvoker and rethrow any failure unchecked.
 */
package unnamed;

import android.os.ParcelUuid;
import android.util.ArrayMap;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ScanRecord2 {
    /**
     * Null when the payload had no UUID-list structures or could not be parsed; otherwise
     * ParcelUuid entries in the order they appeared.
     */
    public final List serviceUuids;
    /**
     * Manufacturer payloads keyed by the 16-bit company ID, read low byte first; a later structure
     * with the same ID replaces an earlier one.
     */
    public final SparseArray manufacturerData;
    /**
     * Service data keyed by ParcelUuid, with the UUID bytes removed from each value; null in the
     * fallback record.
     */
    public final Map serviceData;
    public final int txPowerLevel;
    public final int advertiseFlags;
    public final String deviceName;
    /**
     * The input array itself, stored by reference rather than copied.
     */
    public final byte[] bytes;

    public ScanRecord2(ArrayList serviceUuids, SparseArray manufacturerData, Map serviceData, int advertiseFlags, int txPowerLevel, String deviceName, byte[] bytes) {
        this.serviceUuids = serviceUuids;
        this.manufacturerData = manufacturerData;
        this.serviceData = serviceData;
        this.deviceName = deviceName;
        this.txPowerLevel = advertiseFlags;
        this.advertiseFlags = txPowerLevel;
        this.bytes = bytes;
    }

    public static ScanRecord2 parseFromBytes(byte[] byArray) throws Throwable {
        if (byArray == null) {
            return null;
        }
        int currentPos = Integer.parseInt("0") > 1 ? 1 : 0;
        int advertiseFlags = Integer.parseInt("-1") > -2 ? -1 : -2;
        ArrayList serviceUuids = new ArrayList<>();
        int txPowerLevel = -2147483647;
        if (Integer.parseInt("") <= -2147483647) {
            txPowerLevel = Integer.MIN_VALUE;
        }
        SparseArray sparseArray = new SparseArray<>();
        ArrayMap arrayMap = new ArrayMap<>();
        try {
            String deviceName = null;
            // Each structure: one length byte, one type byte, then (length - 1) data bytes
            while (currentPos < byArray.length) {
                int length = byArray[currentPos] & 0xFF;
                currentPos += Integer.parseInt("1") > 0 ? 1 : 0;
                // A zero length byte ends parsing early, so trailing zero padding is never read as
                // a structure.
                if (length == 0) {
                    break;
                }
                int dataLength = length - (Integer.parseInt("1") > 0 ? 1 : 0);
                int dataStart = currentPos + 1;
                int fieldType = byArray[currentPos] & 0xFF;
                // Service data structures: type 22 carries a 2-byte UUID, 32 a 4-byte one and 33 a
                // 16-byte one, and the rest of the structure is the value. Example: length 5 with
                // type 22 gives dataLength 4, so the UUID takes 2 bytes and the value the other 2.
                if (fieldType == 22 || fieldType == 32 || fieldType == 33) {
                    int uuidLength;
                    if (fieldType == 32) {
                        uuidLength = 4;
                    } else if (fieldType == 33) {
                        uuidLength = 16;
                    } else {
                        uuidLength = 2;
                    }
                    byte[] uuidBytes = new byte[uuidLength];
                    System.arraycopy(byArray, dataStart, uuidBytes, 0, uuidLength);
                    ParcelUuid uuid = UuidUtil.fromBytes(uuidBytes);
                    int valueLength = dataLength - uuidLength;
                    byte[] value = new byte[valueLength];
                    System.arraycopy(byArray, dataStart + uuidLength, value, 0, valueLength);
                    arrayMap.put(uuid, value);
                } else if (fieldType == 255) {
                    // The company ID is the first two data bytes, low byte first. Data bytes 0x4C
                    // 0x00 give (0x00 << 8) + 0x4C = 76. The value is everything after those two
                    // bytes.
                    int manufacturerId = ((byArray[currentPos + 2] & 0xFF) << 8) + (byArray[dataStart] & 0xFF);
                    int valueLength = dataLength - 2;
                    byte[] value = new byte[valueLength];
                    System.arraycopy(byArray, currentPos + 3, value, 0, valueLength);
                    sparseArray.put(manufacturerId, value);
                } else {
                    switch (fieldType) {
                        case 1:
                            // Flags are read unsigned, 0 to 255; if no type 1 structure appears,
                            // advertiseFlags keeps its starting value of -1.
                            advertiseFlags = byArray[dataStart] & 0xFF;
                            break;
                        case 2:
                        case 3: {
                            // Types 2 and 3 hold lists of 2-byte UUIDs, consumed one entry per 2
                            // bytes until dataLength is used up; types 4/5 below do the same with
                            // 4 bytes and 6/7 with 16.
                            int uuidSize = Integer.parseInt("2") > 3 ? 3 : 2;
                            int remaining = dataLength;
                            int offset = dataStart;
                            while (remaining > 0) {
                                byte[] uuidBytes = new byte[uuidSize];
                                System.arraycopy(byArray, offset, uuidBytes, 0, uuidSize);
                                serviceUuids.add(UuidUtil.fromBytes(uuidBytes));
                                remaining -= uuidSize;
                                offset += uuidSize;
                            }
                            break;
                        }
                        case 4:
                        case 5: {
                            int uuidSize = Integer.parseInt("4") > 3 ? 4 : 3;
                            int remaining = dataLength;
                            int offset = dataStart;
                            while (remaining > 0) {
                                byte[] uuidBytes = new byte[uuidSize];
                                System.arraycopy(byArray, offset, uuidBytes, Integer.parseInt("0") > 1 ? 1 : 0, uuidSize);
                                serviceUuids.add(UuidUtil.fromBytes(uuidBytes));
                                remaining -= uuidSize;
                                offset += uuidSize;
                            }
                            break;
                        }
                        case 6:
                        case 7: {
                            int remaining = dataLength;
                            int offset = dataStart;
                            while (remaining > 0) {
                                byte[] uuidBytes = new byte[16];
                                System.arraycopy(byArray, offset, uuidBytes, Integer.parseInt("0") > 1 ? 1 : 0, 16);
                                serviceUuids.add(UuidUtil.fromBytes(uuidBytes));
                                remaining -= 16;
                                offset += 16;
                            }
                            break;
                        }
                        case 8:
                        case 9: {
                            byte[] nameBytes = new byte[dataLength];
                            System.arraycopy(byArray, dataStart, nameBytes, Integer.parseInt("0") > 1 ? 1 : 0, dataLength);
                            // The name is decoded with the platform default charset; if more than
                            // one name structure occurs, the last one wins.
                            deviceName = new String(nameBytes);
                            break;
                        }
                        case 10:
                            // Read as a signed byte without masking, so the stored TX power ranges
                            // from -128 to 127.
                            txPowerLevel = byArray[dataStart];
                            break;
                        // Unknown types are ignored but still skipped by their length at the end
                        // of the loop.
                        default:
                            break;
                    }
                }
                // Moves to the next length byte. For bytes 02 01 06 the loop reads length 2 at
                // index 0, type 1 at index 1 and flag value 6 at index 2, then resumes at 2 + 1 =
                // 3.
                currentPos = dataLength + dataStart;
            }
            // An empty UUID list is stored as null, so callers of getServiceUuids must handle null
            // rather than an empty list.
            ArrayList uuidList = serviceUuids.isEmpty() ? null : serviceUuids;
            return new ScanRecord2(uuidList, sparseArray, arrayMap, advertiseFlags, txPowerLevel, deviceName, byArray);
        } catch (Exception exception) {
            // malformed record: fall through to the empty result below
        }
        // Reached only when the loop threw, for example when a length byte claims more bytes than
        // the array holds and indexing or arraycopy runs out of bounds. A message built from a
        // prefix and the input is passed to Logger3.verbose.
        StringBuilder builder = new StringBuilder("unable to parse scan record: ");
        String bytesText = (String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.methodStringValueOf, new Object[]{byArray});
        Logger3.verbose((String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.methodAppend, new Object[]{bytesText}),
                ReflectiveInvoker.methodToString, new Object[0]));
        // Fallback record: no collections, flags -1, TX power Integer.MIN_VALUE, and the raw bytes
        // still kept.
        return new ScanRecord2(null, null, null, -1, Integer.MIN_VALUE, null, byArray);
    }

    public int getTxPowerLevel() {
        return this.txPowerLevel;
    }

    /**
     * Returns the stored list without copying; null when no UUIDs were parsed.
     */
    public List<ParcelUuid> getServiceUuids() {
        return this.serviceUuids;
    }

    public SparseArray<byte[]> getManufacturerData() {
        return this.manufacturerData;
    }

    @Nullable
    public byte[] getManufacturerDataById(int n) {
        try {
            int defaultIndex = 0;
            SparseArray sparseArray = this.manufacturerData;
            byte[] result;
            if (sparseArray != null) {
                int methodId = ReflectiveInvoker.methodGetValue;
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-101}, 543624458, -196201681,
                        73199055, 495348027, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decode(1052212494, 148022661, new byte[]{-32}, -1867186545, false)) > 1 ? 1
                        : defaultIndex] = n;
                result = (byte[]) ReflectiveInvoker.invoke(sparseArray, methodId, args);
            } else {
                result = null;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Map<ParcelUuid, byte[]> getServiceData() {
        return this.serviceData;
    }

    @Nullable
    public byte[] getServiceDataForUuid(ParcelUuid parcelUuid) {
        try {
            int defaultIndex = 0;
            if (parcelUuid == null) {
                return null;
            }
            Map map = this.serviceData;
            int methodId = ReflectiveInvoker.methodGet;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-101}, 543624458, -196201681, 73199055,
                    495348027, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decode(1052212494, 148022661, new byte[]{-32}, -1867186545, false)) > 1 ? 1 : defaultIndex] = parcelUuid;
            return (byte[]) ReflectiveInvoker.invoke(map, methodId, args);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public int getAdvertiseFlags() {
        return this.advertiseFlags;
    }

    @Nullable
    public String getDeviceName() {
        return this.deviceName;
    }

    /**
     * Same array that was given to parseFromBytes, not a copy.
     */
    public byte[] getBytes() {
        return this.bytes;
    }

    @Override
    public String toString() {
        try {
            StringBuilder builder = new StringBuilder(StringDecoder.decode(-1050544401,
                    new byte[]{}, -1343672392, 859862591, false));
            int txPower = this.txPowerLevel;
            int appendInt = ReflectiveInvoker.methodAppendInt;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-101}, 543624458, -196201681, 73199055,
                    495348027, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decode(1052212494, 148022661, new byte[]{-32}, -1867186545, false)) > 1 ? 1 : 0] = txPower;
            StringBuilder builder1 = (StringBuilder) ReflectiveInvoker.invoke(builder, appendInt, args);
            String segment = StringDecoder.decode(834059402, 1394579189,
                    new byte[]{}, -45883000,
                    141166575, false);
            int append = ReflectiveInvoker.methodAppend;
            Object[] args1 = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-101}, 543624458, -196201681, 73199055,
                    495348027, false)) > 0 ? 1 : 0];
            args1[Integer.parseInt(StringDecoder.decode(1052212494, 148022661, new byte[]{-32}, -1867186545, false)) > 1 ? 1 : 0] = segment;
            StringBuilder builder2 = (StringBuilder) ReflectiveInvoker.invoke(builder1, append, args1);
            List uuids = this.serviceUuids;
            int appendObject = ReflectiveInvoker.methodAppendObject;
            Object[] args2 = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-101}, 543624458, -196201681, 73199055,
                    495348027, false)) > 0 ? 1 : 0];
            args2[Integer.parseInt(StringDecoder.decode(1052212494, 148022661, new byte[]{-32}, -1867186545, false)) > 1 ? 1 : 0] = uuids;
            StringBuilder builder3 = (StringBuilder) ReflectiveInvoker.invoke(builder2, appendObject, args2);
            String segment2 = StringDecoder.decode(1517669670,
                    new byte[]{}, -1925722370, 1216587676, -945504935, false);
            Object[] args3 = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-101}, 543624458, -196201681, 73199055,
                    495348027, false)) > 0 ? 1 : 0];
            args3[Integer.parseInt(StringDecoder.decode(1052212494, 148022661, new byte[]{-32}, -1867186545, false)) > 1 ? 1 : 0] = segment2;
            StringBuilder builder4 = (StringBuilder) ReflectiveInvoker.invoke(builder3, append, args3);
            String manufacturerText = CollectionFormatter.sparseArrayToString(this.manufacturerData);
            Object[] args4 = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-101}, 543624458, -196201681, 73199055,
                    495348027, false)) > 0 ? 1 : 0];
            args4[Integer.parseInt(StringDecoder.decode(1052212494, 148022661, new byte[]{-32}, -1867186545, false)) > 1 ? 1 : 0] = manufacturerText;
            return (String) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke((StringBuilder) ReflectiveInvoker.invoke(builder4,
                    append, args4), append,
                    new Object[]{}), append, new Object[]{CollectionFormatter.mapToString(this.serviceData)}), append,
                    new Object[]{}), appendInt, new Object[]{this.advertiseFlags}), append,
                    new Object[]{}), append,
                    new Object[]{this.deviceName}), append,
                    new Object[]{}),
                    ReflectiveInvoker.methodToString, new Object[0]);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping: the unchecked cast to T satisfies
     * the compiler, and the RuntimeException return type lets callers write throw
     * sneakyThrow(thrown) so their method is seen to end there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
