/*
 * Runnable that, when run, calls closeScreen on the activity held by the CellfieEntryBridge it was
 * built with.
 */
package app.core;

public class ActivityCloser implements Runnable {

    public final CellfieEntryBridge activity;

    @Override
    public void run() {
        this.activity.activity.closeScreen();
    }

    public ActivityCloser(CellfieEntryBridge bridge) {
        this.activity = bridge;
    }
}
