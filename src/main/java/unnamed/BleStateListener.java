/*
 * Passes Bluetooth state changes to the owning BleGattManager, after the base listener has handled
 * them first.
 */
package unnamed;

public final class BleStateListener extends BluetoothEventListener {

  public final BleGattManager owner;

  public BleStateListener(BleGattManager owner) {
    this.owner = owner;
  }

  @Override
  public final void onStateChanged(int state) {

    super.onStateChanged(state);

    BleGattManager.handleAdapterStateChange(owner, state);
  }
}
