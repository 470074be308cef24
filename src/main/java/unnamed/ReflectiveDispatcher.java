package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class ReflectiveDispatcher {

    public static final int CREATE_NOTIFICATION_CHANNEL = -1137754900;
    public static final int GET_STRING = -1137754899;
    public static final int SET_CHANNEL_FLAG = -1137754898;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137754900:
                ((NotificationManager)receiver).createNotificationChannel((NotificationChannel)args[0]);return null;
            case -1137754899:
                return ((Context)receiver).getString((Integer)args[0]);
            case -1137754898:
                ((NotificationChannel)receiver).setShowBadge((Boolean)args[0]);return null;
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invoke(receiver, routingConstant.intValue(), args);
    }
}
