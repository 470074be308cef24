package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresApi;

import com.pririra.util.PririRaLog;

@RequiresApi(api = 31)
public class PhoneStateWatcher {
    @SuppressLint("StaticFieldLeak")
    public Context context;
    public TelephonyManager telephonyManager = null;
    public TelephonyCallback telephonyCallback = null;

    public PhoneStateWatcher(Context c, String iccId) {
        this.context = c;
        // Fall back to the system telephony manager
        this.telephonyManager = SimUtils.findSimTelephonyManager(c, iccId);
        if (this.telephonyManager == null)
            this.telephonyManager = (TelephonyManager) c.getSystemService(ServiceResponseParser.decodeString(""));
    }

    @RequiresApi(api = 31)
    public void unregister() {
        PririRaLog.d(ConfigFetchThread.decode(""), ServiceResponseParser.decodeString(""));
        if (this.telephonyManager != null && this.telephonyCallback != null) {
            try {
                this.telephonyManager.unregisterTelephonyCallback(this.telephonyCallback);
                this.telephonyCallback = null;
                PririRaLog.d(ConfigFetchThread.decode(""), ServiceResponseParser.decodeString(""));
            } catch (Exception e) {
                PririRaLog.printStackTrace(e);
                if (this.context != null) {
                    PririRaLog.ExceptionErrorInfo(this.context, ConfigFetchThread.decode("") + e.getMessage());
                }
            }
        }
    }

    @RequiresApi(api = 31)
    public void register(TelephonyCallback telephonyCallback) {
        
        PririRaLog.d(ConfigFetchThread.decode(""), ServiceResponseParser.decodeString(""));
        this.unregister();
        this.telephonyCallback = telephonyCallback;
        
        if (this.telephonyManager != null) {
            try {
                this.telephonyManager.registerTelephonyCallback(this.context.getMainExecutor(), this.telephonyCallback);
                PririRaLog.d(ConfigFetchThread.decode(""), ServiceResponseParser.decodeString(""));
            } catch (Exception e) {
                PririRaLog.printStackTrace(e);
                if (this.context != null) {
                    PririRaLog.ExceptionErrorInfo(this.context, ConfigFetchThread.decode("") + e.getMessage());
                }
            }
        }
    }
}
