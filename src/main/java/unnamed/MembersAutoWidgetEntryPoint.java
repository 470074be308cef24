/*
 * Hilt entry point in the application-wide singleton component; calling inject fills a
 * MembersAutoWidget's injectable members from that component.
 */
package unnamed;

import com.ralvivo.widget.membersauto.MembersAutoWidget;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MembersAutoWidget.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface MembersAutoWidgetEntryPoint {
  void inject(MembersAutoWidget membersAutoWidget);
}
