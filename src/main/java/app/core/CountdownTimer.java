package app.core;

import android.os.Looper;
import android.os.SystemClock;

public class CountdownTimer {
    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }

    /** A count-down whose ticks TimerHandler posts on the main looper; subclasses take the hooks they need. */
    public final long millisInFuture;
    public final long countdownInterval;
    public long stopTimeInFuture;
    public boolean cancelled = false;
    public boolean finished = false;
    public int ipeOrder = -1;
    public TimerHandler handler;

    public CountdownTimer(long millisInFuture, long countdownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countdownInterval;
    }

    public static long getFinishTime(CountdownTimer timer) { return timer.stopTimeInFuture; }

    public static long getInterval(CountdownTimer timer) { return timer.countdownInterval; }

    public static boolean isCancelled(CountdownTimer timer) { return timer.cancelled; }

    public synchronized void startTimer() {
        cancelled = false;
        finished = false;
        onStart();
        if (millisInFuture <= 0) {
            onTick();
            return;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        if (handler == null) handler = new TimerHandler(this, Looper.getMainLooper());
        handler.sendMessage(handler.obtainMessage(1));
    }

    public synchronized void stopTimer() {
        cancelled = true;
        if (handler != null) handler.removeMessages(1);
    }

    /** Time is up. */
    public void onTick() {
        finished = true;
        onFinish();
    }

    public void onTickValue(long millisUntilFinished) {
        onTick(millisUntilFinished);
    }

    public void onTick(long millisUntilFinished) {
    }

    public void onFinish() {
    }

    public void onStart() {
    }

    public void sendFeedback() {
    }

    public boolean isFinished() { return finished; }

    /** Ends the count early: marked finished, its feedback sent. */
    public void finish() {
        finished = true;
        sendFeedback();
    }

    public int getIpeOrder() { return ipeOrder; }

    public int getOrderId() { return ipeOrder; }

    public void setIpeOrder(int order) { ipeOrder = order; }
}
