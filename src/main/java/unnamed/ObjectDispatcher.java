package unnamed;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import java.io.File;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class ObjectDispatcher {

    public static final int CREATE_FILE = -1137756100;
    public static final int DELETE_FILE = -1137756099;
    public static final int FILE_EXISTS = -1137756098;
    public static final int FILES_DIR = -1137756097;
    public static final int GET_ADAPTER = -1137756096;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object dispatch(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137756100:
                return ((File)receiver).createNewFile();
            case -1137756099:
                return ((File)receiver).delete();
            case -1137756098:
                return ((File)receiver).exists();
            case -1137756097:
                return ((Context)receiver).getFilesDir();
            case -1137756096:
                return ((BluetoothManager)receiver).getAdapter();
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object dispatch(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return dispatch(receiver, routingConstant.intValue(), args);
    }
}
