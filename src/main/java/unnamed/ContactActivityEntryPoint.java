/*
 * A Hilt entry point installed in the activity component, through which members are injected into
 * ContactActivity; the annotations tie it to that class.
 */
package unnamed;

import com.ralvivo.ui.contacts.ContactActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContactActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ContactActivityEntryPoint {
  void injectContactActivity(ContactActivity contactActivity);
}
