package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * 카운트다운 타이머의 남은 시간을 확인하여 틱과 종료를 처리하는 핸들러
 */
public class TimerHandler extends Handler {
    public final CountdownTimer overlay;

    public TimerHandler(CountdownTimer countDownTimer, Looper looper){
        super(looper);
        this.overlay = countDownTimer;
    }

    @Override
    public void handleMessage(Message msg) {
        synchronized (overlay){
            final long time = CountdownTimer.getFinishTime(this.overlay) - SystemClock.elapsedRealtime();
            if(time <= 0){
                this.overlay.onTick();
            }
            else if(time < CountdownTimer.getInterval(overlay)){
                sendMessageDelayed(obtainMessage(1), time);
            }
            else{
                long start = SystemClock.elapsedRealtime();
                overlay.onTickValue(time);
                long delay;
                // 처리 시간이 간격을 넘기면 다음 틱 시점까지 간격만큼 건너뛴다.
                for(delay = (start + CountdownTimer.getInterval(overlay)) - SystemClock.elapsedRealtime(); delay < 0L; delay += CountdownTimer.getInterval(overlay)){
                }
                if (!CountdownTimer.isCancelled(overlay))
                    sendMessageDelayed(obtainMessage(1), delay);
            }
        }
    }
}
