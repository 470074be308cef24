/*
 * Runnable that first resets the scanner's scan listener, or, if none is set, passes logEnabled
 * and a decoded message to Logger3.errorIf, and then always starts a scan.
 */
package unnamed;

public final class JobRunnable implements Runnable {
    public final BluetoothDeviceScanner job;

    public JobRunnable(BluetoothDeviceScanner job) {
        this.job = job;
    }

    @Override
    public final void run() {
        if (job.scanListener != null) {
            job.scanListener.reset();
        } else {
            Logger3.errorIf(job.logEnabled, (StringDecoder.decode(new byte[]{}, 504505001, 1122214227, false)));
        }

        job.startScan();
    }
}
