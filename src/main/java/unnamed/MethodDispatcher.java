package unnamed;

import android.location.Location;

/** Routes platform calls by number; call, dispatch and invoke are one entry under three names. */
public final class MethodDispatcher {
  public static final int CURRENT_TIME = 0;
  public static final int LOCATION_GET_TIME = 1;
  public static final int LOCATION_GET_LATITUDE = 2;
  public static final int LOCATION_GET_LONGITUDE = 3;
  public static final int LOCATION_GET_ACCURACY = 4;
  public static final int LOCATION_IS_MOCK = 5;

  private MethodDispatcher() {
  }

  public static Object call(Object receiver, int code, Object[] args) {
    switch (code) {
      case CURRENT_TIME:
        return System.currentTimeMillis();
      case LOCATION_GET_TIME:
        return ((Location) receiver).getTime();
      case LOCATION_GET_LATITUDE:
        return ((Location) receiver).getLatitude();
      case LOCATION_GET_LONGITUDE:
        return ((Location) receiver).getLongitude();
      case LOCATION_GET_ACCURACY:
        return ((Location) receiver).getAccuracy();
      case LOCATION_IS_MOCK:
        return ((Location) receiver).isMock();
      default:
        throw new IllegalArgumentException("unknown call " + code);
    }
  }

  public static Object dispatch(Object receiver, int code, Object[] args) {
    return call(receiver, code, args);
  }

  public static Object invoke(Object receiver, int code, Object[] args) {
    return call(receiver, code, args);
  }
}
