package unnamed;

import android.content.res.Resources;

import java.io.File;

/** Routes small platform calls (file check, clock, display metrics) by number. */
public final class ReflectCalls {
  public static final int STORE_EXISTS = 0;
  public static final int CURRENT_TIME_MILLIS = 1;
  public static final int DISPLAY_METRICS = 2;

  private ReflectCalls() {
  }

  public static Object call(Object receiver, int code, Object[] args) {
    switch (code) {
      case STORE_EXISTS:
        return ((File) receiver).exists();
      case CURRENT_TIME_MILLIS:
        return System.currentTimeMillis();
      case DISPLAY_METRICS:
        return ((Resources) receiver).getDisplayMetrics();
      default:
        throw new IllegalArgumentException("unknown call " + code);
    }
  }
}
