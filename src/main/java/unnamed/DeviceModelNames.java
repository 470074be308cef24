/*
 * Maps an integer model code to a display name, with a generated label for codes it does not know.
 */
package unnamed;

public abstract class DeviceModelNames {
    public static String getDeviceName(int model) throws Throwable {
        // The ternary resolves to 3 because 3 > 4 is false, so every code of 3 or below, negatives
        // included, yields Bee1.
        if (model <= (Integer.parseInt("3") > 4 ? 4 : 3)) return "Bee1";
        // Resolves to 4 because 4 > 5 is false.
        if (model == (Integer.parseInt("4") > 5 ? 5 : 4)) return "BBPro";
        // Resolves to 5 because 5 > 4 is true.
        if (model == (Integer.parseInt("5") > 4 ? 5 : 4)) return "Bee2";
        if (model == 6) return "BBLite ANC";
        if (model == 7) return "BBPro2";
        if (model == 8) return "BBLite";
        if (model == 9) return "SBee2";
        if (model == 10) return "BBPro3";
        if (model == 11) return "BB2";
        if (model == 12) return "Bee3";
        if (model == 13) return "BBLITE_2";
        if (model == 14) return "BEE3_PRO";
        if (model == 15) return "BEE4";
        if (model == 16) return "BEE3_PLUS";
        if (model == 17) return "BB2_PLUS";
        // Codes above 17 end here; for example, 20 gives "Unknown IC 20".
        return new StringBuilder().append("Unknown IC ").append(model).toString();
    }
}
