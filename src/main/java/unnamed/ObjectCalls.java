package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class ObjectCalls {

    public static final int APPEND_OBJECT = -1137756200;
    public static final int APPEND_STRING = -1137756199;
    public static final int BITMAP_HEIGHT = -1137756198;
    public static final int BITMAP_WIDTH = -1137756197;
    public static final int CONTEXT_DIR = -1137756196;
    public static final int TO_STRING = -1137756195;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object call(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137756200:
                return ((StringBuilder)receiver).append((Object)args[0]);
            case -1137756199:
                return ((StringBuilder)receiver).append((String)args[0]);
            case -1137756198:
                return ((Bitmap)receiver).getHeight();
            case -1137756197:
                return ((Bitmap)receiver).getWidth();
            case -1137756196:
                return ((Context)receiver).getFilesDir();
            case -1137756195:
                return receiver.toString();
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object call(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return call(receiver, routingConstant.intValue(), args);
    }
}
