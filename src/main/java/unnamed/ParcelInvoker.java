package unnamed;

import android.os.Parcel;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class ParcelInvoker {

    public static final int opWriteByte = -1137755900;
    public static final int opWriteInt = -1137755899;
    public static final int opWriteString = -1137755898;
    public static final int writeIntId = -1137755899;
    public static final int writeIntMethod = -1137755899;
    public static final int writeStringMethod = -1137755898;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137755900:
                ((Parcel)receiver).writeByte((Byte)args[0]);return null;
            case -1137755899:
                ((Parcel)receiver).writeInt((Integer)args[0]);return null;
            case -1137755898:
                ((Parcel)receiver).writeString((String)args[0]);return null;
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invoke(receiver, routingConstant.intValue(), args);
    }
}
