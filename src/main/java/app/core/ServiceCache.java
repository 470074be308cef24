/*
 * A single static slot shared across the process, and reset clears it to null.
 */
package app.core;

public class ServiceCache {

    public static String current;

    public static void reset() {
        current = null;
    }
}
