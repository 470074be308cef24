/*
 * Offers static logging-style methods for each level that take a tag, a message and an optional
 * Throwable but ignore every argument, so each call does nothing and returns 0, and callers get no
 * output and cannot tell levels apart by the result.
 */
package unnamed;

/** Logging */
public final class Logger2 {

  public static int debug(String tag, String msg) {
    return 0;
  }

  public static int debug(String tag, String msg, Throwable tr) {
    return 0;
  }

  public static int info(String tag, String msg) {
    return 0;
  }

  public static int info(String tag, String msg, Throwable tr) {
    return 0;
  }

  public static int warn(String tag, String msg) {
    return 0;
  }

  public static int warn(String tag, String msg, Throwable tr) {
    return 0;
  }

  public static int error(String tag, String msg) {
    return 0;
  }

  public static int error(String backup, String errMsg, Throwable tr) {
    return 0;
  }

  public static int verbose(String tag, String msg) {
    return 0;
  }

  public static int verbose(String tag, String msg, Throwable tr) {
    return 0;
  }

  public static int wtf(String tag, String msg) {
    return 0;
  }

  /**
   * The priority is not checked here, so any int, valid or not, also returns 0.
   */
  public static int log(int priority, String tag, String msg) {
    return 0;
  }

  public static int exception(String tag, Throwable tr) {
    return 0;
  }

  public static int log(String tag, String msg, Throwable tr) {
    return 0;
  }
}
