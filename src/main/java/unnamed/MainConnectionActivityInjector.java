package unnamed;

import com.ralvivo.bbi.ui.activity.main.MainConnectionActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The ActivityComponent implements this interface, so it can inject a MainConnectionActivity (Hilt_MainConnectionActivity calls it).
 */
@OriginatingElement(
    topLevelClass = MainConnectionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainConnectionActivityInjector {
  void injectMainConnectionActivity(MainConnectionActivity mainConnectionActivity);
}
