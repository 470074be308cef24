package unnamed;

import android.content.Intent;

import java.util.Iterator;

/** Routes intent, iterator and class-name calls by number. */
public final class ReflectionBridge {
  public static final int SET_ACTION_METHOD = 0;
  public static final int ITERATOR_METHOD = 1;
  public static final int HAS_NEXT_METHOD = 2;
  public static final int NEXT_METHOD = 3;
  public static final int GET_NAME_METHOD = 4;

  private ReflectionBridge() {
  }

  public static Object invoke(Object receiver, int code, Object[] args) {
    switch (code) {
      case SET_ACTION_METHOD:
        return ((Intent) receiver).setAction((String) args[0]);
      case ITERATOR_METHOD:
        return ((Iterable<?>) receiver).iterator();
      case HAS_NEXT_METHOD:
        return ((Iterator<?>) receiver).hasNext();
      case NEXT_METHOD:
        return ((Iterator<?>) receiver).next();
      case GET_NAME_METHOD:
        return ((Class<?>) receiver).getName();
      default:
        throw new IllegalArgumentException("unknown call " + code);
    }
  }
}
