package unnamed;

import android.app.job.JobParameters;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class HandlerReflector {

    public static final int GET_JOB_ID = -1137757500;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object call(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137757500:
                return ((JobParameters)receiver).getJobId();
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object call(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return call(receiver, routingConstant.intValue(), args);
    }
}
