package app.core;

import com.pririra.network.dto.RequestNfcFeedbackData;
import com.pririra.util.PririRaLog;

import java.text.Format;
import java.text.SimpleDateFormat;

import org.json.JSONObject;

public class FeedbackPayloadBuilder {
   // Decodes an obfuscated string constant.
   public static String decode(String s) {
      int length = s.length();
      char[] chars = new char[length];
      int i = length - 1;
      while (i >= 0) {
         char c = s.charAt(i);
         int prev = i - 1;
         chars[i] = (char) (c ^ 0x73);
         if (prev < 0) {
            break;
         }
         i -= 2;
         chars[prev] = (char) (s.charAt(prev) ^ 0x78);
      }
      return new String(chars);
   }

   public static String buildPayload(RequestType requestType, IntentPayload payload, DeviceInfoStore deviceInfoStore, RequestNfcFeedbackData requestNfcFeedbackData, String extra) {
      return requestType == RequestType.JSON ? buildPayloadInternal(deviceInfoStore, payload, requestNfcFeedbackData, extra) : null;
   }

   private static String buildPayloadInternal(DeviceInfoStore deviceInfo, IntentPayload payload, RequestNfcFeedbackData nfcFeedbackData, String extra) {
      if (deviceInfo != null && nfcFeedbackData != null && payload != null) {
         JSONObject json = new JSONObject();

         try {
            PririRaLog.i(NamedValue.xorString(""), (new StringBuilder(ItemComparator.unscramble(""))).append(nfcFeedbackData.getFeedbackType()).toString());
            PririRaLog.i(NamedValue.xorString(""), (new StringBuilder(ItemComparator.unscramble(""))).append(payload.getTimestamp()).toString());
            PririRaLog.i(NamedValue.xorString(""), (new StringBuilder(ItemComparator.unscramble(""))).append(deviceInfo.getDeviceId()).toString());
            PririRaLog.i(NamedValue.xorString(""), (new StringBuilder(ItemComparator.unscramble(""))).append(deviceInfo.getRegion()).toString());
            json.put(NamedValue.xorString(""), ItemComparator.unscramble(""));
            json.put(NamedValue.xorString(""), nfcFeedbackData.getFeedbackType());
            json.put(ItemComparator.unscramble(""), deviceInfo.getCarrierName());
            json.put(NamedValue.xorString(""), payload.getTimestamp());
            json.put(ItemComparator.unscramble(""), deviceInfo.getDeviceId());
            json.put(NamedValue.xorString(""), deviceInfo.getSdkVersion());
            json.put(ItemComparator.unscramble(""), deviceInfo.getRegion());
            json.put(NamedValue.xorString(""), deviceInfo.getNetworkName());
            json.put(ItemComparator.unscramble(""), deviceInfo.getPushToken());
            Format format = new SimpleDateFormat(NamedValue.xorString(""));
            json.put(ItemComparator.unscramble(""), format.format(System.currentTimeMillis()));
            json.put(NamedValue.xorString(""), payload.getToken());
            json.put(ItemComparator.unscramble(""), nfcFeedbackData.getLogType());
            json.put(NamedValue.xorString(""), nfcFeedbackData.getLogName());
            json.put(ItemComparator.unscramble(""), nfcFeedbackData.getLogStep());
            json.put(NamedValue.xorString(""), nfcFeedbackData.getResultCode());
            json.put(ItemComparator.unscramble(""), nfcFeedbackData.getReasonCode());
            json.put(NamedValue.xorString(""), nfcFeedbackData.getRemark());
            json.put(ItemComparator.unscramble(""), nfcFeedbackData.getAdditionalData());
            if (!StringUtils2.isBlank(extra)) {
               json.put(NamedValue.xorString(""), extra);
            }

            PririRaLog.i(ItemComparator.unscramble(""), (new StringBuilder(NamedValue.xorString(""))).append(json).toString());
            return CryptoUtil.encrypt(json.toString(), ItemComparator.unscramble(""), NamedValue.xorString(""), ItemComparator.unscramble(""), true);
         } catch (Exception e) {
            return null;
         }
      }

      return null;
   }
}
