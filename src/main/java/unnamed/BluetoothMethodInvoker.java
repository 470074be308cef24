package unnamed;

import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class BluetoothMethodInvoker {

    public static final int SCAN_RECORD_GET_BYTES = -1137759500;
    public static final int SCAN_RESULT_GET_ADVERTISING_SID = -1137759499;
    public static final int SCAN_RESULT_GET_PERIODIC_ADVERTISING_INTERVAL = -1137759498;
    public static final int SCAN_RESULT_GET_PRIMARY_PHY = -1137759497;
    public static final int SCAN_RESULT_GET_RSSI = -1137759496;
    public static final int SCAN_RESULT_GET_SCAN_RECORD = -1137759495;
    public static final int SCAN_RESULT_GET_SECONDARY_PHY = -1137759494;
    public static final int SCAN_RESULT_GET_TIMESTAMP_NANOS = -1137759493;
    public static final int SCAN_RESULT_GET_TX_POWER = -1137759492;
    public static final int SCAN_RESULT_IS_LEGACY = -1137759491;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137759500:
                return ((ScanRecord)receiver).getBytes();
            case -1137759499:
                return ((ScanResult)receiver).getAdvertisingSid();
            case -1137759498:
                return ((ScanResult)receiver).getPeriodicAdvertisingInterval();
            case -1137759497:
                return ((ScanResult)receiver).getPrimaryPhy();
            case -1137759496:
                return ((ScanResult)receiver).getRssi();
            case -1137759495:
                return ((ScanResult)receiver).getScanRecord();
            case -1137759494:
                return ((ScanResult)receiver).getSecondaryPhy();
            case -1137759493:
                return ((ScanResult)receiver).getTimestampNanos();
            case -1137759492:
                return ((ScanResult)receiver).getTxPower();
            case -1137759491:
                return ((ScanResult)receiver).isLegacy();
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invoke(receiver, routingConstant.intValue(), args);
    }
}
