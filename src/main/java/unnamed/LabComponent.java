package unnamed;

import com.ralvivo.experiment.LabActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The ActivityComponent implements this interface, so it can inject a LabActivity (Hilt_LabActivity calls it).
 */
@OriginatingElement(
    topLevelClass = LabActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LabComponent {
  void injectLabActivity(LabActivity labActivity);
}
