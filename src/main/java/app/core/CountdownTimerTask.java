/*
 * Countdown that hides its overlay window on every tick, while the per-tick value and finish
 * callbacks do nothing.
 */
package app.core;

public class CountdownTimerTask extends CountdownTimer {
    public final OverlayWindow callback;

    public CountdownTimerTask(OverlayWindow callback, long totalMillis, long intervalMillis) {
        super(totalMillis, intervalMillis);
        this.callback = callback;
    }

    @Override
    public void onTick() {
        this.callback.hide();
    }

    @Override
    public void onTickValue(long millisUntilFinished) {}

    @Override
    public void onFinish() {}

}
