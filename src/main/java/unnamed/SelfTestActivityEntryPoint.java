/*
 * Adds a members-injection method for SelfTestActivity to the activity component;
 * ActivitySubcomponent implements this interface, so injectSelfTestActivity fills that activity's
 * injected members.
 */
package unnamed;

import com.ralvivo.activity.SelfTestActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelfTestActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface SelfTestActivityEntryPoint {
  void injectSelfTestActivity(SelfTestActivity selfTestActivity);
}
