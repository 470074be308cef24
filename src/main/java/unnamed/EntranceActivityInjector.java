/*
 * Adds a members-injection method for EntranceActivity to the activity component;
 * ActivitySubcomponent implements this interface.
 */
package unnamed;

import com.ralvivo.activity.entrance.EntranceActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EntranceActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface EntranceActivityInjector {
  void injectEntranceActivity(EntranceActivity entranceActivity);
}
