package unnamed;

import com.ralvivo.ui.notification.NotificationHistoryActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The ActivityComponent implements this interface, so it can inject a NotificationHistoryActivity (Hilt_NotificationHistoryActivity calls it).
 */
@OriginatingElement(
    topLevelClass = NotificationHistoryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NotificationHistoryActivityInjector {
  void injectNotificationHistoryActivity(NotificationHistoryActivity notificationHistoryActivity);
}
