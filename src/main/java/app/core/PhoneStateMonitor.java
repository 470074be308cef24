package app.core;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresApi;

import com.pririra.util.PririRaLog;

public class PhoneStateMonitor {
   public TelephonyManager telephonyManager = null;
   public PhoneStateListener phoneStateListener = null;
   public PhoneStateListener defaultListener;

   public static PhoneStateListener getListener(PhoneStateMonitor monitor) {
      return monitor.phoneStateListener;
   }

   // Decodes an obfuscated string constant.
   public static String decode(String s) {
      int length = s.length();
      char[] chars = new char[length];
      int i = length - 1;
      while (i >= 0) {
         char c = s.charAt(i);
         int prev = i - 1;
         chars[i] = (char) (c ^ 0x77);
         if (prev < 0) {
            break;
         }
         i -= 2;
         chars[prev] = (char) (s.charAt(prev) ^ 0x16);
      }
      return new String(chars);
   }

   @RequiresApi(
      api = 24
   )
   public PhoneStateMonitor(Context context, String simId) {
      this.defaultListener = new CallStateListener5(this);
      this.telephonyManager = SimUtils.findSimTelephonyManager(context, simId);
      if (this.telephonyManager == null) {
         this.telephonyManager = (TelephonyManager)context.getSystemService(SessionState.xorString(""));
      }

   }

   public void startListening(PhoneStateListener listener) {
      this.stopListening();
      if (listener != null) {
         this.phoneStateListener = listener;
      }

      try {
         if (this.telephonyManager != null) {
            this.telephonyManager.listen(this.defaultListener, 32);
         }
      } catch (Exception e) {
         PririRaLog.printStackTrace(e);
      }

   }

   public void stopListening() {
      PririRaLog.k(RequestBodyBuilder.decode(""));

      try {
         if (this.telephonyManager != null && this.phoneStateListener != null) {
            this.telephonyManager.listen(this.defaultListener, 0);
         }
      } catch (Exception e) {
         PririRaLog.printStackTrace(e);
      }

   }

}
