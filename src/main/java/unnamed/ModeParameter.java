/*
 * A GattException subtype with seven int constants from 0 to 6; both constructors pass extra up
 * and then set the inherited errorCode to 0.
 */
package unnamed;

public class ModeParameter extends GattException {

    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    public static final int VALUE_5 = 5;
    public static final int VALUE_6 = 6;

    public ModeParameter(int extra) {
        super(extra);
        errorCode = 0;
    }

    public ModeParameter(String msg, int extra) {
        super(msg, extra);
        errorCode = 0;
    }
}
