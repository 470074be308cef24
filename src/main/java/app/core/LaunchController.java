package app.core;

import com.pririra.util.PririRaLog;

public class LaunchController {
    public static LaunchController getInstance() {
        return InstanceHolder6.getInstance();
    }

    public static String unscramble(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }

    /** After a register/retry answer: nothing more to launch unless a call-time service is waiting. */
    public void runLaunchCheck() {
        PririRaLog.d(PrimaryStrings.decode(""), SecondaryStrings.decode(""));
    }
}
