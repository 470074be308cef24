package unnamed;

/**
 * Hidden-string helper used by PedometerServiceState. A stand-in that decodes nothing: every call form
 * returns the placeholder "1".
 */
public final class Lookup {
  private Lookup() {
  }

  public static String decode(Object... parts) {
    return StringDecoder.PLACEHOLDER;
  }
}
