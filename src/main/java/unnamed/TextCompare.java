/*
 * Compares two strings, treating two nulls as equal and one null as unequal.
 */
package unnamed;

// Null-safe text equality.
public final class TextCompare {
    private TextCompare() {
    }

    public static boolean isEqual(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}
