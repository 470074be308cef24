package unnamed;

import android.content.Context;

import java.util.Calendar;
import java.util.Locale;

/** Routes calendar and resource look-ups by number. */
public final class BridgeCalls {
  public static final int CALENDAR_INSTANCE = 0;
  public static final int SET_TIME = 1;
  public static final int GET_RESOURCES = 2;

  private BridgeCalls() {
  }

  public static Object call(Object receiver, int code, Object[] args) {
    switch (code) {
      case CALENDAR_INSTANCE:
        return Calendar.getInstance((Locale) args[0]);
      case SET_TIME:
        ((Calendar) receiver).setTimeInMillis((Long) args[0]);
        return null;
      case GET_RESOURCES:
        return ((Context) receiver).getResources();
      default:
        throw new IllegalArgumentException("unknown call " + code);
    }
  }
}
