package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/** Routes the notification-channel set-up calls of NotificationChannelHelper to the platform. */
public final class ReflectiveDispatcher {
  public static final int GET_STRING = 0;
  public static final int SET_CHANNEL_FLAG = 1;
  public static final int CREATE_NOTIFICATION_CHANNEL = 2;

  private ReflectiveDispatcher() {
  }

  public static Object invoke(Object receiver, int code, Object[] args) {
    switch (code) {
      case GET_STRING:
        return ((Context) receiver).getString((Integer) args[0]);
      case SET_CHANNEL_FLAG:
        ((NotificationChannel) receiver).setShowBadge((Boolean) args[0]);
        return null;
      case CREATE_NOTIFICATION_CHANNEL:
        ((NotificationManager) receiver).createNotificationChannel((NotificationChannel) args[0]);
        return null;
      default:
        throw new IllegalArgumentException("unknown call " + code);
    }
  }
}
