package app.core;

/** Key download done (CellfieCallbackAdapter.success): the integrity check has passed, the payment goes on. */
public class EntrySuccessTask implements Runnable {
    public final CellfieCallbackAdapter holder;

    public EntrySuccessTask(CellfieCallbackAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.onIntegrityPassed();
    }
}
