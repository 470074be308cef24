package unnamed;

import android.os.Parcel;
import java.util.Arrays;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class ArrayInvoker {

    public static final int opArrayToString = -1137759800;
    public static final int opWriteByteArray = -1137759799;
    public static final int opWriteIntArray = -1137759798;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137759800:
                return Arrays.toString((int[])args[0]);
            case -1137759799:
                ((Parcel)receiver).writeByteArray((byte[])args[0]);return null;
            case -1137759798:
                ((Parcel)receiver).writeIntArray((int[])args[0]);return null;
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invoke(receiver, routingConstant.intValue(), args);
    }
}
