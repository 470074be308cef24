package unnamed;

import android.content.Intent;
import android.util.Base64;
import java.io.File;
import org.json.JSONObject;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class InvokeTable {

    public static final int ENCODE_TO_STRING = -1137757200;
    public static final int FILE_EXISTS = -1137757199;
    public static final int JSON_PUT = -1137757198;
    public static final int PUT_EXTRA = -1137757197;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object dispatch(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137757200:
                return Base64.encodeToString((byte[])args[0],(Integer)args[1]);
            case -1137757199:
                return ((File)receiver).exists();
            case -1137757198:
                return ((JSONObject)receiver).put((String)args[0],(Object)args[1]);
            case -1137757197:
                return ((Intent)receiver).putExtra((String)args[0],(String)args[1]);
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object dispatch(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return dispatch(receiver, routingConstant.intValue(), args);
    }
}
