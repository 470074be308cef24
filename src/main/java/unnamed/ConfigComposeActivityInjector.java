/*
 * Declares the hook through which an activity-scoped component injects a ConfigComposeActivity;
 * calling injectConfigComposeActivity fills that activity's injected members.
 */
package unnamed;

import com.ralvivo.activity.config.navigation.ConfigComposeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
   topLevelClass = ConfigComposeActivity.class
)
@GeneratedEntryPoint
public interface ConfigComposeActivityInjector {
   void injectConfigComposeActivity(ConfigComposeActivity activity);
}
