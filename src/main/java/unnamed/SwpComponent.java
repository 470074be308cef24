/*
 * Hilt entry point, installed in the service component, through which the framework injects
 * dependencies into SwpService.
 */
package unnamed;

import com.ralvivo.swp.SwpService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SwpService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface SwpComponent {
  /**
   * Fills the injected members of the given service instance.
   */
  void injectSwpService(SwpService swpService);
}
