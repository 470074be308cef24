package unnamed;

/** Routes comparisons and hash codes of boxed primitives by number. */
public final class PrimitiveDispatcher {
  public static final int DOUBLE_COMPARE = 0;
  public static final int FLOAT_COMPARE = 1;
  public static final int LONG_HASH_CODE = 2;
  public static final int DOUBLE_HASH_CODE = 3;
  public static final int FLOAT_HASH_CODE = 4;
  public static final int BOOLEAN_HASH_CODE = 5;

  private PrimitiveDispatcher() {
  }

  public static Object dispatch(Object receiver, int code, Object[] args) {
    switch (code) {
      case DOUBLE_COMPARE:
        return Double.compare((Double) args[0], (Double) args[1]);
      case FLOAT_COMPARE:
        return Float.compare((Float) args[0], (Float) args[1]);
      case LONG_HASH_CODE:
        return Long.hashCode((Long) args[0]);
      case DOUBLE_HASH_CODE:
        return Double.hashCode((Double) args[0]);
      case FLOAT_HASH_CODE:
        return Float.hashCode((Float) args[0]);
      case BOOLEAN_HASH_CODE:
        return Boolean.hashCode((Boolean) args[0]);
      default:
        throw new IllegalArgumentException("unknown call " + code);
    }
  }
}
