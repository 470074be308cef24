package unnamed;

// Where an LE scanner (BaseScanner.listener) reports: the scanner that keeps the scan state and takes the devices found.
public final class ScannerCallbackBridge {
    public final BluetoothDeviceScanner controller;

    public ScannerCallbackBridge(BluetoothDeviceScanner controller) {
        this.controller = controller;
    }
}
