package app.core;

import android.os.Handler;
import android.os.Looper;

import com.pririra.network.dto.ResponseModelData;
import com.pririra.util.PririRaLog;

public class TextDecoder
{
    public final Object lock;
    public ResponseCallback2 listener;
    public final int timeoutMs;
    public final boolean logEnabled;
    public boolean cancelled = false;

    public TextDecoder()
    {
        this(false);
    }

    public TextDecoder(boolean logEnabled)
    {
        this(logEnabled, 3000);
    }

    public TextDecoder(boolean logEnabled, int timeoutMs)
    {
        super();
        this.logEnabled = logEnabled;
        this.timeoutMs = timeoutMs;
        this.lock = new Object();
    }

    // Reverses the alternating XOR scrambling of an encoded string.
    public static String decode(String s) {
        final int n = s.length();
        final char[] array = new char[n];
        int i = n - 1;
        while (i >= 0) {
            array[i] = (char)(s.charAt(i) ^ '\u0075');
            final int n2 = i - 1;
            if (n2 < 0) {
                break;
            }
            array[n2] = (char)(s.charAt(n2) ^ '\u0070');
            i -= 2;
        }
        return new String(array);
    }

    public void cancel() {
        this.cancelled = true;
    }

    public void sendRequest(final ResponseCallback2 listener, final String decoded, final String decoded2, final RequestType requestType, final String decoded3) {
        this.listener = listener;
        try {
            final TaskExecutor instance = TaskExecutor.getInstance();
            if (instance != null) {
                if (instance.getExecutor().isTerminated()) {
                    instance.ensureExecutor();
                }
                instance.getExecutor().execute(() -> {
                    final ApiClient apiClient = new ApiClient();
                    final ResponseModelData fetchModelData = apiClient.fetchModelData(decoded, decoded2, requestType, decoded3);
                    if (TaskExecutor.getInstance().getExecutor().isShutdown() || TaskExecutor.getInstance().getExecutor().isTerminated()) {
                        return;
                    }
                    else if (!this.cancelled) {
                        PririRaLog.i(SessionHolder.decode(""), Delegate.decodeString(""));
                        new Handler(Looper.getMainLooper()).post(() -> this.listener.onResponse(fetchModelData, apiClient.getResultCode(), this.lock));
                    }
                    else {
                        PririRaLog.i(SessionHolder.decode(""), Delegate.decodeString(""));
                        new Handler(Looper.getMainLooper()).post(() -> this.listener.onComplete());
                    }
                });
            }
        }
        catch (final Exception ex) {
            PririRaLog.e(SessionHolder.decode(""), ex.getMessage());
            new Handler(Looper.getMainLooper()).post(() -> this.listener.onComplete());
            TaskExecutor.getInstance().shutdownExecutor();
        }
    }
}
