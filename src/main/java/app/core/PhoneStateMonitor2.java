/*
 * Wraps a TelephonyManager and one PhoneStateListener so call-state listening can be started and
 * stopped, and holds the DeviceProfile of the current call for other code to read and set. The
 * constructor picks the manager, startListening registers for call-state changes and stopListening
 * unregisters the same listener.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresApi;

import com.pririra.util.PririRaLog;

public class PhoneStateMonitor2 {

    public TelephonyManager telephonyManager = null;
    public PhoneStateListener phoneListener = null;
    public DeviceProfile callState = null;

    @RequiresApi(api = Build.VERSION_CODES.N)
    public PhoneStateMonitor2(Context context, String simKey) {
        // Tries the TelephonyManager for the given SIM first and falls back to the system
        // telephony service when none matches.
        this.telephonyManager = SimUtils.findSimTelephonyManager(context, simKey);
        if(this.telephonyManager == null) {
            this.telephonyManager = (TelephonyManager)context.getSystemService(CallEventHandler.decodeString(
                    ""));
        }
    }

    // Alternating XOR decoding, walking from the end of the string
    public static String decode(String encoded) {
        // Works from the last character backward, XORing the last with 98 and the one before with
        // 17, alternately; the key depends on the distance from the end, and a second call
        // restores the input.
        int index = encoded.length();
        char[] chars = new char[index];
        --index;
        while(index >= 0) {
            chars[index] = ((char)(encoded.charAt(index) ^ 98));
            --index;
            if(index < 0) {
                break;
            }

            chars[index] = ((char)(encoded.charAt(index) ^ 17));
            --index;
        }

        return new String(chars);
    }

    public DeviceProfile getCallState () {
        return callState;
    }

    /**
     * LISTEN_NONE unregisters the listener given before; with no manager or no listener nothing
     * happens, and errors are only logged.
     */
    public void stopListening() {
        PririRaLog.k(ApiRequester.unscramble(""));
        try {
            if ((telephonyManager != null) && (phoneListener != null)) {
                telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
            }
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
        }
    }

    /**
     * A null argument keeps the listener already stored, so listening can be restarted after
     * stopListening without passing it again.
     */
    public void startListening(PhoneStateListener listener) {
        if (listener != null) {
            phoneListener = listener;
        }

        try {
            if (telephonyManager != null) {
                telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
        }
    }

    public void setCallState(DeviceProfile callState) {
        this.callState = callState;
    }
}
