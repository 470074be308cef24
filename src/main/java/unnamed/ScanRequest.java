package unnamed;

import android.os.ParcelUuid;

import java.util.List;
import java.util.Locale;

// What a scan looks for and how long it runs. rssiThreshold -1000 means "any signal"; callbackType 1 stops the
// scan at the first device accepted; active restarts the scan windowMillis after it stops.
public class ScanRequest {
    public String address;
    public String filterName;
    public boolean fuzzyMatch;
    public boolean emptyNameAllowed = true;
    public boolean ignoreRepeats = true;
    public boolean active;
    public int rssiThreshold = -1000;
    public int callbackType;
    public int scanMode;
    public int dataLength;
    public long timeoutMillis = 10000L;
    public long windowMillis = 1000L;
    public ParcelUuid[] serviceUuids;

    public long reportDelayMillis;
    public List<ScanFilter2> manufacturerFilters;
    public int flags = 255;
    public boolean connectableOnly;

    public ScanRequest(int scanMode) {
        this.scanMode = scanMode;
    }

    public void setReportDelayMillis(long reportDelayMillis) {
        this.reportDelayMillis = reportDelayMillis;
    }

    public void setManufacturerData(List<ScanFilter2> filters) {
        this.manufacturerFilters = filters;
    }

    public List<ScanFilter2> getManufacturerData() {
        return manufacturerFilters;
    }

    // the PHYs an LE scan uses (ScanSettings.Builder.setPhy); 255: all supported
    public int getFlags() {
        return flags;
    }

    // an LE scan passes over results that are not connectable
    public boolean isConnectableOnly() {
        return connectableOnly;
    }

    public ScanRequest() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public boolean isFuzzyMatch() {
        return fuzzyMatch;
    }

    public boolean isEmptyNameAllowed() {
        return emptyNameAllowed;
    }

    public boolean isIgnoreRepeats() {
        return ignoreRepeats;
    }

    public boolean isActive() {
        return active;
    }

    public int getRssiThreshold() {
        return rssiThreshold;
    }

    public int getCallbackType() {
        return callbackType;
    }

    public int getScanMode() {
        return scanMode;
    }

    public void setScanMode(int scanMode) {
        this.scanMode = scanMode;
    }

    public int getDataLength() {
        return dataLength;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public long getWindowMillis() {
        return windowMillis;
    }

    public ParcelUuid[] getServiceUuids() {
        return serviceUuids;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "ScanRequest{address=%s, name=%s, rssi>=%d, mode=%d, timeout=%d}",
                AddressFormatter.format(address, true), filterName, rssiThreshold, scanMode, timeoutMillis);
    }
}
