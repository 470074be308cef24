package unnamed;

import android.content.IntentFilter;

import java.util.Calendar;

/** Routes calendar field changes, intent-filter actions and exception messages by number. */
public final class ProxyCalls {
  public static final int ADD = 0;
  public static final int SET = 1;
  public static final int GET_TIME_IN_MILLIS = 2;
  public static final int ADD_ACTION = 3;
  public static final int GET_MESSAGE = 4;

  private ProxyCalls() {
  }

  public static Object call(Object receiver, int code, Object[] args) {
    switch (code) {
      case ADD:
        ((Calendar) receiver).add((Integer) args[0], (Integer) args[1]);
        return null;
      case SET:
        ((Calendar) receiver).set((Integer) args[0], (Integer) args[1]);
        return null;
      case GET_TIME_IN_MILLIS:
        return ((Calendar) receiver).getTimeInMillis();
      case ADD_ACTION:
        ((IntentFilter) receiver).addAction((String) args[0]);
        return null;
      case GET_MESSAGE:
        return ((Throwable) receiver).getMessage();
      default:
        throw new IllegalArgumentException("unknown call " + code);
    }
  }
}
