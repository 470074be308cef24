/*
 * Hilt entry point installed in the activity component, whose inject method lets that component
 * fill the injected members of a CardOcrActivity.
 */
package unnamed;

import com.ralvivo.cardocr.CardOcrActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = CardOcrActivity.class)
@GeneratedEntryPoint
public interface CardOcrInjector {
    void inject(CardOcrActivity cardOcrActivity);
}
