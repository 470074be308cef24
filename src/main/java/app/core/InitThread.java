package app.core;

import android.os.Message;

/** The root check of the call-time service, off the main thread; its answer goes to the checker's main handler. */
public class InitThread extends Thread {
    public final SecurityLaunchChecker checker;

    public InitThread(SecurityLaunchChecker checker, Object unused) {
        this.checker = checker;
    }

    @Override
    public void run() {
        Message message = new Message();
        if (SecurityLaunchChecker.isRooted(checker)) {
            message.what = 2000;
            message.obj = LaunchController.unscramble("");
        } else {
            message.what = 1000;
        }
        SecurityLaunchChecker.getMainHandler(checker).sendMessage(message);
    }
}
