package unnamed;

/**
 * Hidden-string helper used by HiltComponents (switching ids). A stand-in that decodes nothing: every call form
 * returns the placeholder "1".
 */
public final class ConfigLookup {
  private ConfigLookup() {
  }

  public static String fetch(Object... parts) {
    return "1";
  }
}
