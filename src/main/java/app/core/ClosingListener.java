package app.core;

import com.pririra.util.PririRaLog;

public class ClosingListener implements Completion {

    public final BackgroundService owner;

    public ClosingListener(BackgroundService owner) {
        this.owner = owner;
    }

    @Override
    public void complete() {
        PririRaLog.i(BackgroundService.unscramble
                (""), KeyStrings.decode("")
        );

        BackgroundService.resetState(this.owner);
    }
}
