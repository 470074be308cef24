/*
 * Declares the hook a singleton-scoped component uses to inject a ServiceEventReceiver; calling
 * injectServiceEventReceiver fills the receiver's injected members.
 */
package unnamed;

import com.ralvivo.bbi.service.ServiceEventReceiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({SingletonComponent.class})
@OriginatingElement(
   topLevelClass = ServiceEventReceiver.class
)
@GeneratedEntryPoint
public interface ServiceEventReceiverInjector {
   void injectServiceEventReceiver(ServiceEventReceiver receiver);
}
