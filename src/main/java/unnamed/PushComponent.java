package unnamed;

import com.ralvivo.push.PushService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The ServiceComponent implements this interface, so it can inject a PushService (Hilt_PushService calls it).
 */
@OriginatingElement(
    topLevelClass = PushService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface PushComponent {
  void injectPushService(PushService pushService);
}
