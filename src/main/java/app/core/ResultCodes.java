package app.core;

public final class ResultCodes {

    /** A server result code is a number. */
    public static boolean isValid(String code) {
        return code != null && code.matches("-?[0-9]+");
    }
}
