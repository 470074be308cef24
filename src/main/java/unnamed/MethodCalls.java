package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class MethodCalls {

    public static final int DRAW_BITMAP = -1137756600;
    public static final int GET_ACTIVITY = -1137756599;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object call(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137756600:
                ((Canvas)receiver).drawBitmap((Bitmap)args[0],(Rect)args[1],(RectF)args[2],(Paint)args[3]);return null;
            case -1137756599:
                return PendingIntent.getActivity((Context)args[0],(Integer)args[1],(Intent)args[2],(Integer)args[3]);
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object call(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return call(receiver, routingConstant.intValue(), args);
    }
}
