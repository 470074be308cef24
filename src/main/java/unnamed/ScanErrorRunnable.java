package unnamed;

/**
 * When run, logs an error and then calls onScanTimeout on the BluetoothDeviceScanner passed to its
 * constructor.
 */
public final class ScanErrorRunnable implements Runnable {
   public final BluetoothDeviceScanner service;

   public ScanErrorRunnable(BluetoothDeviceScanner service) {
      this.service = service;
   }

   @Override
   public final void run() {
      Logger3.error(StringDecoder.decodeBeforeSeed(1896383464, -2026403641, new byte[0], -193840630, false));
      this.service.onScanTimeout();
   }
}
