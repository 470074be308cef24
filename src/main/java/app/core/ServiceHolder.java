/*
 * Keeps one process-wide WebViewController2 reachable through synchronized accessors, and supplies
 * a small reversible character-scrambling routine.
 */
package app.core;

import android.annotation.SuppressLint;

public class ServiceHolder {

    @SuppressLint("StaticFieldLeak")
    public static WebViewController2 current;

    public ServiceHolder() {
        super();
    }

    /**
     * Walks backwards from the last character, XOR-ing alternately with 63 and 22. For length 3,
     * index 2 uses 63, index 1 uses 22 and index 0 uses 63. Running it twice restores the input,
     * and an empty string returns empty.
     */
    public static String unscramble(String value) {
        int len = value.length();
        char[] result = new char[len];
        int index = len - 1;
        while (true) {
            if (index < 0) return new String(result);
            char ch0 = (char) (value.charAt(index) ^ 63);
            int nextIndex = index - 1;
            result[index] = ch0;
            if (nextIndex < 0) return new String(result);
            index = nextIndex - 1;
            char ch1 = (char) (value.charAt(nextIndex) ^ 22);
            result[nextIndex] = ch1;
            if (index < 0) return new String(result);
        }
    }

    public static synchronized WebViewController2 getCurrent() {
        return ServiceHolder.current;
    }

    /**
     * Releases the held controller before clearing it. The monitor is reentrant, so calling
     * setCurrent from inside is allowed.
     */
    public static synchronized void releaseCurrent() {
        final WebViewController2 instance = ServiceHolder.current;
        if (instance != null) {
            instance.release();
        }
        setCurrent((WebViewController2)null);
    }

    public static synchronized void setCurrent(final WebViewController2 current) {
        ServiceHolder.current = current;
    }
}
