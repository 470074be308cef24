/*
 * Holds one final BluetoothScanner reference, set only by the constructor.
 */
package unnamed;

public final class TaskHolder {
    public final BluetoothScanner task;

    public TaskHolder(BluetoothScanner task) {
        this.task = task;
    }
}
