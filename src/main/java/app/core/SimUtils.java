package app.core;

public class SimUtils {
    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }

    /** The TelephonyManager for the SIM the SDK serves (the default one when no subscription is named). */
    public static android.telephony.TelephonyManager findSimTelephonyManager(android.content.Context context, String simId) {
        return (android.telephony.TelephonyManager) context.getSystemService(android.content.Context.TELEPHONY_SERVICE);
    }

    public static String getModelCode() {
        return android.os.Build.MODEL;
    }

    @android.annotation.SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getPhoneNumber(android.content.Context context) {
        try {
            android.telephony.TelephonyManager tm = findSimTelephonyManager(context, null);
            return tm == null ? null : tm.getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }
}
