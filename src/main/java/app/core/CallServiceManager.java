package app.core;

public class CallServiceManager {

    private static final CallServiceManager instance = new CallServiceManager();

    public static CallServiceManager getInstance() {
        return instance;
    }

    /** Ends the call-time session: the service state of the call is forgotten. */
    public void release() {
        ServiceCache.reset();
    }
}
