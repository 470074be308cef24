/*
 * Completion callback that writes one info log entry and then resets the state of the
 * SecurityLaunchChecker it was constructed with.
 */
package app.core;

import com.pririra.util.PririRaLog;

public class ClosingListener implements Completion {

    public final SecurityLaunchChecker owner;

    public ClosingListener(SecurityLaunchChecker owner) {
        this.owner = owner;
    }

    @Override
    public void complete() {
        PririRaLog.i(BackgroundService.unscramble
                (""), KeyStrings.decode("")
        );

        SecurityLaunchChecker.resetState(this.owner);
    }
}
