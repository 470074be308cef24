/*
 * Adds a members-injection method for PedometerService to the service component;
 * ServiceSubcomponent implements this interface, so its fields are filled when
 * injectPedometerService is called.
 */
package unnamed;

import com.ralvivo.pedometer.PedometerService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PedometerService.class
)
@InstallIn({ServiceComponent.class})
@GeneratedEntryPoint
public interface PedometerServiceEntryPoint {
  void injectPedometerService(PedometerService pedometerService);
}
