package unnamed;

import android.bluetooth.le.ScanRecord;

// A scan record as log text.
public final class ScanRecordFormatter {
    private ScanRecordFormatter() {
    }

    public static String format(ScanRecord record) {
        return String.valueOf(record);
    }
}
