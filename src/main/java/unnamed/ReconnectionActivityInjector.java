/*
 * Declares a Hilt entry point installed in the activity component; its inject method fills the
 * injected members of a ReconnectionActivity.
 */
package unnamed;

import com.ralvivo.bbi.ui.activity.reconnect.ReconnectionActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(value = ActivityComponent.class)
@OriginatingElement(topLevelClass = ReconnectionActivity.class)
@GeneratedEntryPoint
public interface ReconnectionActivityInjector {
    void inject(ReconnectionActivity app);
}
