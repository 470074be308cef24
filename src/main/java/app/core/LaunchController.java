package app.core;

public class LaunchController {
    public static String unscramble(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }

    /** After a register/retry answer: nothing more to launch unless a call-time service is waiting. */
    public void runLaunchCheck() {
        PririRaLog.d(PrimaryStrings.decode(""), SecondaryStrings.decode(""));
    }
}
