/*
 * Lets the app-wide singleton component inject the fields of an existing EventReceiver instance
 * passed to injectEventReceiver.
 */
package unnamed;

import com.ralvivo.swp.broadcast.EventReceiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EventReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface EventReceiverEntryPoint {
  void injectEventReceiver(EventReceiver broadcastReceiver);
}
