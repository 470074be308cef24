package app.core;

/**
 * Gate of the call-time session's page dispatch (MessageDispatcher): a tap-to-pay page that fails to load pauses
 * it, and a tap-to-pay screen that opens resumes it.
 */
public final class CallStateGate {
    private CallStateGate() {
    }

    public static void pause() {
        MessageDispatcher.setActive(false);
    }

    public static void resume() {
        MessageDispatcher.setActive(true);
    }
}
