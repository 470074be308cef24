/*
 * Lets the app-wide singleton component inject the fields of an existing PermileWidget instance
 * passed to injectPermileWidget.
 */
package unnamed;

import com.ralvivo.widget.permile.PermileWidget;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PermileWidget.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface PermileWidgetEntryPoint {
  void injectPermileWidget(PermileWidget widget);
}
