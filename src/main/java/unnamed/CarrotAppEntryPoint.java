package unnamed;

import com.ralvivo.CarrotApp;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The SingletonComponent implements this interface, so it can inject a CarrotApp (Hilt_CarrotApp calls it).
 */
@OriginatingElement(
    topLevelClass = CarrotApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface CarrotAppEntryPoint {
  void injectCarrotApp(CarrotApp carrotApp);
}
