/*
 * A Hilt entry point installed in the singleton component, through which members are injected into
 * BleEventReceiver; the annotations tie it to that class.
 */
package unnamed;

import com.ralvivo.bbi.plug.ble.BleEventReceiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BleEventReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface BleReceiverEntryPoint {
  void injectBleEventReceiver(BleEventReceiver bleEventReceiver);
}
