/*
 * Declares the Hilt entry point through which the activity component injects the fields of
 * ExtraConnectionActivity, the activity named as its originating element.
 */
package unnamed;

import com.ralvivo.bbi.ui.activity.extra.ExtraConnectionActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExtraConnectionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ExtraConnectionActivityInjector {
  void injectExtraConnectionActivity(ExtraConnectionActivity extraConnectionActivity);
}
