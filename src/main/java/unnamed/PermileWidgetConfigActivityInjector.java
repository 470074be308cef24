/*
 * Hilt entry point in the activity component whose single method injects the dependencies of a
 * PermileWidgetConfigActivity.
 */
package unnamed;

import com.ralvivo.widget.permile.PermileWidgetConfigActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PermileWidgetConfigActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface PermileWidgetConfigActivityInjector {
  // Called with the activity instance to fill its injected members.
  void injectPermileWidgetConfigActivity(
      PermileWidgetConfigActivity permileWidgetConfigActivity);
}
