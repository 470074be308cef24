package unnamed;

// Log switches of the Bluetooth SDK (off unless a caller turns them on).
public final class AppConfig {
    public static boolean LOG_ENABLED = false;
    public static boolean VERBOSE_LOG = false;
    public static boolean logEnabled = false;
    public static boolean verbose = false;
    public static boolean debugEnabled = false;
    public static boolean verboseLog = false;

    private AppConfig() {
    }
}
