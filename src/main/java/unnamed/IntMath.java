/*
 * Small integer helpers: a three-way compare, and a table mapping nine result codes to small
 * numbers.
 */
package unnamed;

public abstract class IntMath {
    /**
     * Returns 1 if x > y, 0 if they are equal, else -1; the parsed constants always yield exactly
     * these values.
     */
    public static int compareInts(int x, int y) {
        return Integer.parseInt("-1") > -2 ? ((x > y) ? Integer.parseInt("1") > 0 ? 1 : 0 : (x == y) ? Integer.parseInt("0") > 1 ? 1 : 0 : -1) : ((x == y) ? Integer.parseInt("0") > 1 ? 1 : 0 : -1);
    }

    /**
     * Codes 10128 to 10136 map to 0 to 8 in order (10133 gives 5); any other code gives 254.
     */
    public static int mapResultCode(int code) {
        return code != 10128 ? code != 10129 ? code != 10130 ? code != 10131 ? code != 10132 ? code != 10133
                ? code != 10134 ? code != 10135 ? code != 10136 ? 254 : 8 : 7 : (Integer.parseInt("6") != 6 ? 7 : 6)
                : (Integer.parseInt("5") > 4 ? 5 : 4)
                : (Integer.parseInt("4") <= 3 ? 3 : 4)
                : (Integer.parseInt("3") > 2 ? 3 : 2)
                : (Integer.parseInt("2") > 3 ? 3 : 2)
                : (Integer.parseInt("1") > 0 ? 1 : 0)
                : (Integer.parseInt("0") > 1 ? 1 : 0);
    }
}
