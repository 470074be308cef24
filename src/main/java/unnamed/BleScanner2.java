/*
 * Runs Android Bluetooth LE scans through the platform BluetoothLeScanner taken from the inherited
 * adapter. The constructor looks up the scanner once, and startScan tries again if it is still
 * null. startScan then turns each ScanFilter2 of the request into a platform ScanFilter, builds
 * ScanSettings and starts the scan with the shared scanCallback. stopScan updates the listener's
 * controller state and the scanning flag, then stops the scan with that same callback. Several
 * flags, return values and array sizes come from decoded strings parsed as integers.
 */
package unnamed;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Uses adapter, listener, debug, scanning, scanRequest and isBluetoothEnabled, all inherited from
 * BaseScanner.
 */
public final class BleScanner2 extends BaseScanner {

    /**
     * Created once and passed to both startScan and stopScan, because the platform identifies a
     * running scan by its callback object.
     */
    public final ScanResultCallback scanCallback = new ScanResultCallback(this);
    /**
     * Stays null when the adapter is null or returns no scanner; startScan retries the lookup
     * before scanning.
     */
    public BluetoothLeScanner scanner;

    /**
     * Expects super to have set adapter; a missing scanner is only logged here, so construction
     * never fails for that reason.
     */
    public BleScanner2(Context context) {
        super(context);
        Logger3.errorIf(debug, ObfuscatedStrings.decode(-80340809,-1055390537, new byte[]{}, false));
        if (adapter != null) {
            scanner = adapter.getBluetoothLeScanner();
        }
        if (scanner == null) {
            Logger3.info(ObfuscatedStrings.decode(new byte[]{}, -1799540611,1276081701, false));
        }
    }

    @Override
    public final boolean stopScan() throws Throwable {
        if (listener != null) {
            Logger3.errorIf(listener.controller.verbose, ObfuscatedStrings.decode(142093797, 1898552340, new byte[]{}, -1274943427, -1103422058, false));
            // Sets the controller state to 3 or 2, depending on whether a decoded number exceeds
            // 2.
            listener.controller.setState(Integer.parseInt(ObfuscatedStrings.decode(2046814885,71853528, new byte[]{}, 1236104890,-206886617, false)) > 2 ? 3 : 2);
        } else {
            Logger3.errorIf(debug, ObfuscatedStrings.decode(38590124,-592450344, new byte[]{}, 2002495928, false));
        }
        // Updated before the checks below, so the flag changes even when Bluetooth is off or no
        // scanner exists.
        scanning = Integer.parseInt(ObfuscatedStrings.decode(943859448, new byte[]{}, -714339240,695345096,-1647768557, false)) > 1;
        if (!isBluetoothEnabled()) {
            Logger3.warn(ObfuscatedStrings.decode(1571411248, new byte[]{}, 1649193637, 1423773187, false));
            return Integer.parseInt(ObfuscatedStrings.decode(943859448, new byte[]{}, -714339240,695345096,-1647768557, false)) > 1;
        }
        if (scanner == null) {
            Logger3.warn(ObfuscatedStrings.decode(-600842426,-654608430, 237580810, -1689728407, new byte[]{}, false));
            return Integer.parseInt(ObfuscatedStrings.decode(943859448, new byte[]{}, -714339240,695345096,-1647768557, false)) > 1;
        } else {
            try {
                Logger3.error(ObfuscatedStrings.decode(793223623,267470349, new byte[]{}, false));
                // Needs the same scanCallback instance given to startScan, or the platform cannot
                // match the running scan.
                scanner.stopScan(scanCallback);
            } catch (Exception e) {
                // The exception message is read through the reflective helper; the length of the
                // argument array follows a decoded comparison.
                Logger3.warn((String)ReflectiveInvoker.invoke(e, ReflectiveInvoker.GET_MESSAGE, new Object[Integer.parseInt(ObfuscatedStrings.decode(943859448, new byte[]{}, -714339240,695345096,-1647768557, false)) > 1 ? 1 : 0]));
                return Integer.parseInt(ObfuscatedStrings.decode(943859448, new byte[]{}, -714339240,695345096,-1647768557, false)) > 1;
            }
            return Integer.parseInt(ObfuscatedStrings.decode(-210603178,-563684329, new byte[]{}, -561560811, 578969776, false)) > 0;
        }
    }

    @Override
    public final boolean startScan(ScanRequest request) throws Throwable {
        boolean enabled = isBluetoothEnabled();
        // Leaving this block early logs the failure below and reports the result
        notStarted:
        {
            if (!enabled) {
                Logger3.warn(ObfuscatedStrings.decode(1571411248, new byte[]{}, 1649193637, 1423773187, false));
                // With Bluetooth off, leaving the block depends on a decoded number being at most
                // 1; otherwise execution goes on to the scanner lookup.
                if (Integer.parseInt(ObfuscatedStrings.decode(943859448, new byte[]{}, -714339240,695345096,-1647768557, false)) <= 1) {
                    break notStarted;
                }
            } else {
                Logger3.errorIf(debug, ObfuscatedStrings.decode(-1432510698, new byte[]{}, -276341307, 1613359621, -362486823, false));
                if (listener == null) {
                    Logger3.errorIf(debug, ObfuscatedStrings.decode(38590124,-592450344, new byte[]{}, 2002495928, false));
                }

                scanning = Integer.parseInt(ObfuscatedStrings.decode(-210603178, -563684329, new byte[]{}, -561560811, 578969776, false)) > 0;
                // Stored before any check below, so the request is kept even if the scan later
                // fails to start.
                scanRequest = request;
                if (Integer.parseInt(ObfuscatedStrings.decode(-210603178, -563684329, new byte[]{}, -561560811, 578969776, false)) <= 0) {
                    break notStarted;
                }
            }

            if (scanner == null) {
                Logger3.info(ObfuscatedStrings.decode(1086055471, new byte[]{}, -511449827, 531781748, -2411458, false));
                // Second lookup, made through MethodInvoker on the adapter, with the result cast
                // to BluetoothLeScanner.
                scanner = (BluetoothLeScanner) MethodInvoker.invoke(this.adapter, MethodInvoker.GET_SYSTEM_SERVICE, new Object[Integer.parseInt(ObfuscatedStrings.decode(943859448,new byte[]{}, -714339240,695345096,-1647768557, false)) > 1 ? 1 : 0]);
            }

            if (scanner == null) {
                Logger3.warn(ObfuscatedStrings.decode(1311526704,1387304745, new byte[]{}, false));
                // Calls stopScan so the listener state and the scanning flag are reset before
                // reporting failure.
                stopScan();
                return Integer.parseInt(ObfuscatedStrings.decode(943859448, new byte[]{}, -714339240,695345096,-1647768557, false)) > 1;
            }

            // Stays empty when the request has no manufacturer filters, and the platform treats an
            // empty filter list as no filtering.
            List<ScanFilter> scanFilters = new ArrayList();
            List manufacturerFilters = request.getManufacturerData();
            if (manufacturerFilters != null && (Integer)ReflectiveInvoker.invoke(manufacturerFilters, ReflectiveInvoker.SIZE, new Object[Integer.parseInt(ObfuscatedStrings.decode(943859448, new byte[]{}, -714339240,695345096,-1647768557, false)) > 1 ? 1 : 0]) > 0) {
                boolean verboseLog = debug;
                // Builds a log line from a decoded prefix, the filter count and a decoded suffix;
                // it is logged only when debug is set.
                StringBuilder countMessage = new StringBuilder(ObfuscatedStrings.decode(1853163280,-1959070986, -502333123, new byte[]{}, false));
                Integer filterCount = (Integer) ReflectiveInvoker.invoke(manufacturerFilters, ReflectiveInvoker.SIZE, new Object[Integer.parseInt(ObfuscatedStrings.decode(943859448,new byte[]{}, -714339240,695345096,-1647768557, false)) > 1 ? 1 : 0]);
                Object[] appendArgs = new Object[Integer.parseInt(ObfuscatedStrings.decode(-210603178, -563684329, new byte[]{}, -561560811, 578969776, false)) > 0 ? 1 : 0];
                appendArgs[Integer.parseInt(ObfuscatedStrings.decode(943859448, new byte[]{}, -714339240,695345096,-1647768557, false)) > 1 ? 1 : 0] = filterCount;
                StringBuilder withCount = (StringBuilder) ReflectiveInvoker.invoke(countMessage, ReflectiveInvoker.APPEND_OBJECT, appendArgs);
                String suffix = ObfuscatedStrings.decode(-220429118, new byte[]{}, -1450359060, -711011467, 1049426910, false);
                String message = (String)ReflectiveInvoker.invoke((StringBuilder)ReflectiveInvoker.invoke(withCount, ReflectiveInvoker.APPEND_STRING, new Object[]{suffix}), ReflectiveInvoker.TO_STRING, new Object[0]);
                Logger3.errorIf(verboseLog, message);
                Iterator iterator = (Iterator) ReflectiveInvoker.invoke(manufacturerFilters, ReflectiveInvoker.ITERATOR, new Object[0]);

                while ((Boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT_METHOD, new Object[0])) {
                    ScanFilter2 scanFilter2 = (ScanFilter2) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT_METHOD, new Object[0]);
                    // Each ScanFilter2 becomes one platform ScanFilter. Device name, address and
                    // manufacturer data with its mask are always set, and service data is set only
                    // when its UUID is present.
                    ScanFilter.Builder filterBuilder = new ScanFilter.Builder();
                    ScanFilter.Builder scanFilter2Builder = (ScanFilter.Builder) ReflectiveCallDispatcher.invokeByCode(filterBuilder, ReflectiveCallDispatcher.SET_DEVICE_NAME, new Object[]{scanFilter2.getDeviceName()});
                    scanFilter2Builder = (ScanFilter.Builder) ReflectiveCallDispatcher.invokeByCode(scanFilter2Builder, ReflectiveCallDispatcher.SET_DEVICE_ADDRESS, new Object[]{scanFilter2.getDeviceAddress()});
                    ReflectiveCallDispatcher.invokeByCode(scanFilter2Builder, ReflectiveCallDispatcher.SET_MANUFACTURER_DATA, new Object[]{scanFilter2.getManufacturerId(), scanFilter2.getManufacturerData(), scanFilter2.getManufacturerDataMask()});
                    // A non-null result here selects the masked service UUID setter; null falls
                    // back to the plain UUID.
                    if (scanFilter2.hasServiceUuidMask() != null) {
                        ReflectiveCallDispatcher.invokeByCode(filterBuilder, ReflectiveCallDispatcher.SET_SERVICE_UUID_WITH_MASK, new Object[]{scanFilter2.getServiceUuid(), scanFilter2.getServiceUuidMask()});
                    } else {
                        ReflectiveCallDispatcher.invokeByCode(filterBuilder, ReflectiveCallDispatcher.SET_SERVICE_UUID, new Object[]{scanFilter2.getServiceUuid()});
                    }

                    if (scanFilter2.getServiceDataUuid() != null) {
                        ReflectiveCallDispatcher.invokeByCode(filterBuilder, ReflectiveCallDispatcher.SET_SERVICE_DATA, new Object[]{scanFilter2.getServiceDataUuid(), scanFilter2.getServiceData()});
                    }

                    // setServiceSolicitationUuid exists only from API 29, so older devices build
                    // the filter without it.
                    if (Build.VERSION.SDK_INT >= 29) {
                        ReflectiveCallDispatcher.invokeByCode(filterBuilder, ReflectiveCallDispatcher.SET_SERVICE_SOLICITATION_UUID, new Object[]{scanFilter2.getSolicitationUuid()});
                    }

                    // The built filter is appended to scanFilters; the boolean returned by add is
                    // unboxed and ignored.
                    ScanFilter filter = (ScanFilter) ReflectiveCallDispatcher.invokeByCode(filterBuilder, ReflectiveCallDispatcher.BUILD, new Object[0]);
                    ((Boolean) ReflectiveInvoker.invoke(scanFilters, ReflectiveInvoker.ADD, new Object[]{filter})).booleanValue();
                    Logger3.errorIf(debug, scanFilter2.toString());
                }
            }

            // Scan mode value 2 is passed to a new settings builder through the dispatcher.
            ScanSettings.Builder settings = (ScanSettings.Builder) ReflectiveCallDispatcher.invokeByCode(new ScanSettings.Builder(), ReflectiveCallDispatcher.SET_SCAN_MODE, new Object[]{2});
            // setPhy and setLegacy exist only from API 26. The request flags serve as the PHY
            // value, and legacy-only mode is turned off so extended advertisements are reported
            // too.
            if (Build.VERSION.SDK_INT >= 26) {
                ReflectiveApiDispatcher.invokeApi((ScanSettings.Builder) ReflectiveApiDispatcher.invokeApi(settings, ReflectiveApiDispatcher.SET_PHY, new Object[]{request.getFlags()}), ReflectiveApiDispatcher.SET_LEGACY, new Object[]{Boolean.FALSE});
            }

            ScanSettings scanSettings = (ScanSettings) ReflectiveApiDispatcher.invokeApi(settings, ReflectiveApiDispatcher.BUILD, new Object[0]);

            try {
                // Scan results arrive on scanCallback. Any exception thrown by the platform is
                // logged and reported as false instead of being rethrown.
                this.scanner.startScan(scanFilters, scanSettings, scanCallback);
                return true;
            } catch (Exception e) {
                Logger3.warn((String) ReflectiveInvoker.invoke(e, ReflectiveInvoker.GET_MESSAGE, new Object[0]));
                return false;
            }
        }
        // Reached only by breaking out of the notStarted block, either when Bluetooth is off or
        // when the decoded start check fails.
        Logger3.warn(ObfuscatedStrings.decode(-324081170, new byte[]{}, -1170266449, -1689672822, -750625194, false));
        return Integer.parseInt(ObfuscatedStrings.decode(943859448, new byte[]{}, -714339240,695345096,-1647768557, false)) > 1;
    }

}
