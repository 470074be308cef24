package app.core;

import android.os.CountDownTimer;

import com.pririra.util.PririraTextView;

/** Turns the pages of a PririraTextView: each interval the next page (round), drawn again. */
public class TextCycleTimer extends CountDownTimer {
    public final PririraTextView textView;

    public TextCycleTimer(PririraTextView textView, long millisInFuture, long countDownInterval, PririraTextView target) {
        super(millisInFuture, countDownInterval);
        this.textView = target;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        int pages = PririraTextView.getPages(textView) == null ? 0 : PririraTextView.getPages(textView).size();
        if (pages > 0) {
            PririraTextView.setPageIndex(textView, (PririraTextView.getPageIndex(textView) + 1) % pages);
            textView.invalidate();
        }
        start();
    }
}
