package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresApi;

import com.pririra.util.PririRaLog;

import java.util.List;

public class Tags {
    @RequiresApi(api = 24)
    public static TelephonyManager findSimTelephonyManager(final Context context, final String s) {
        try {
            final TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(StringCipher.decode(""));
            if (telephonyManager == null || s == null) {
                return null;
            }

            final List<SubscriptionInfo> activeSubscriptionInfoList = SubscriptionManager.from(context).getActiveSubscriptionInfoList();
            if (activeSubscriptionInfoList == null) {
                return null;
            }

            final DeviceInfoStore instance = DeviceInfoStore.getInstance();
            instance.init(context);
            if (!instance.getCarrierName().equals(s)) {
                return null;
            }

            SubscriptionInfo tmpsubscriptionInfo = null;
            for (SubscriptionInfo subscriptionInfo : activeSubscriptionInfoList) {
                if (subscriptionInfo.getNumber().replace(ServiceHolder3.unscramble(""), StringCipher.decode("")).equals(s)) {
                    tmpsubscriptionInfo = subscriptionInfo;
                    break;
                }
            }

            final TelephonyManager telephonyManager2 = telephonyManager.createForSubscriptionId(tmpsubscriptionInfo.getSubscriptionId());
            if (telephonyManager2 == null) {
                return null;
            }

            if (!SimStateChecker.isSimReady(context)) {
                return null;
            }

            return telephonyManager2;
        }
        catch (final Exception ex) {
            PririRaLog.printStackTrace(ex);
            PririRaLog.ExceptionErrorInfo(context, new StringBuilder().insert(0, ServiceHolder3.unscramble("")).append(ex.getMessage()).toString());
            return null;
        }
    }

    @SuppressLint("DefaultLocale")
    public static String getModelCode() {
        final String buildModel = Build.MODEL;
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = buildModel.toCharArray();
        for (int i = 0; i < charArray.length; ++i) {
            if (charArray[i] >= 'a' && charArray[i] <= 'z') {
                charArray[i] -= ' ';
            }
            if ((charArray[i] >= '0' && charArray[i] <= '9') || (charArray[i] >= 'A' && charArray[i] <= 'Z')) {
                sb.append(charArray[i]);
            }
        }
        return sb.toString();
    }

    @SuppressLint("NewApi")
    public static String getPhoneNumber(final Context context) {
        // On Android 11+ targets both permissions are needed, otherwise the first one suffices.
        final boolean permissionGranted = Build.VERSION.SDK_INT >= 30
                && context.getApplicationContext().getApplicationInfo().targetSdkVersion >= 30
                ? context.checkSelfPermission(StringCipher.decode("")) == 0
                && context.checkSelfPermission(ServiceHolder3.unscramble("")) == 0
                : context.checkSelfPermission(StringCipher.decode("")) == 0;
        if (context.checkSelfPermission(ServiceHolder3.unscramble("")) != 0 && !permissionGranted) {
            return null;
        }
        final TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(StringCipher.decode(""));
        if (telephonyManager == null) {
            return null;
        }
        try {
            final SubscriptionManager from = SubscriptionManager.from(context);
            final List<SubscriptionInfo> activeSubscriptionInfoList = from.getActiveSubscriptionInfoList();
            if (activeSubscriptionInfoList == null) {
                return null;
            }
            SubscriptionInfo tmpsubscriptionInfo = null;
            SubscriptionInfo subscriptionInfo = null;
            for (SubscriptionInfo subscriptionInfotemp : activeSubscriptionInfoList) {
                if (SubscriptionManager.getDefaultVoiceSubscriptionId() != -1 && subscriptionInfotemp.getSubscriptionId() == SubscriptionManager.getDefaultVoiceSubscriptionId()) {
                    tmpsubscriptionInfo = subscriptionInfotemp;
                } else {
                    if (SubscriptionManager.getDefaultSmsSubscriptionId() != -1 && subscriptionInfotemp.getSubscriptionId() == SubscriptionManager.getDefaultSmsSubscriptionId()) {
                        subscriptionInfo = subscriptionInfotemp;
                    }
                }
            }
            if (tmpsubscriptionInfo != null) {
                subscriptionInfo = tmpsubscriptionInfo;
            }
            if (subscriptionInfo == null) {
                return null;
            }

            if (telephonyManager.createForSubscriptionId(subscriptionInfo.getSubscriptionId()) == null) {
                return null;
            }

            if (!SimStateChecker.isSimReady(context)) {
                return null;
            }
            String subscriptionInfoNumber;
            if (Build.VERSION.SDK_INT >= 33) {
                subscriptionInfoNumber = from.getPhoneNumber(subscriptionInfo.getSubscriptionId());
            } else {
                subscriptionInfoNumber = subscriptionInfo.getNumber();
            }
            if (StringUtils2.isBlank(subscriptionInfoNumber)) {
                return null;
            }

            final String subscriptionInfoCountryIso = subscriptionInfo.getCountryIso();
            if (StringUtils2.isBlank(subscriptionInfoCountryIso)) {
                return null;
            }
            if (subscriptionInfoCountryIso.equalsIgnoreCase(ServiceHolder3.unscramble(""))) {
                if (subscriptionInfoNumber.startsWith(ServiceHolder3.unscramble(""))) {
                    subscriptionInfoNumber = subscriptionInfoNumber.replace(StringCipher.decode(""), ServiceHolder3.unscramble(""));
                }
                if (!subscriptionInfoNumber.startsWith(StringCipher.decode(""))) {
                    return new StringBuilder().insert(0, ServiceHolder3.unscramble("")).append(subscriptionInfoNumber).toString();
                }
                return subscriptionInfoNumber;
            }
            if (subscriptionInfoNumber.startsWith(StringCipher.decode(""))) {
                return subscriptionInfoNumber.replace(ServiceHolder3.unscramble(""), StringCipher.decode(""));
            }
            if (subscriptionInfoNumber.startsWith(ServiceHolder3.unscramble(""))) {
                return subscriptionInfoNumber.replace(StringCipher.decode(""), "");
            }
            return subscriptionInfoNumber;
        } catch (Exception ex) {
            PririRaLog.printStackTrace(ex);
            PririRaLog.ExceptionErrorInfo(context, new StringBuilder().insert(0, StringCipher.decode("")).append(ex.getMessage()).toString());
            return null;
        }

    }

    // Reverses the alternating XOR scrambling of an encoded string.
    public static String decode(final String s) {
        final int n = s.length();
        final char[] array = new char[n];
        int i = n - 1;
        while (i >= 0) {
            array[i] = (char)(s.charAt(i) ^ '[');
            final int n2 = i - 1;
            if (n2 < 0) {
                break;
            }
            array[n2] = (char)(s.charAt(n2) ^ 'O');
            i -= 2;
        }
        return new String(array);
    }
}
