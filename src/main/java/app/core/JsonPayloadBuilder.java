package app.core;

import com.pririra.util.PririRaLog;

import org.json.JSONObject;

public class JsonPayloadBuilder {
   // Decodes an obfuscated string constant.
   public static String decode(String s) {
      int length = s.length();
      char[] chars = new char[length];
      int i = length - 1;
      while (i >= 0) {
         char c = s.charAt(i);
         int prev = i - 1;
         chars[i] = (char) (c ^ 0x19);
         if (prev < 0) {
            break;
         }
         i -= 2;
         chars[prev] = (char) (s.charAt(prev) ^ 0x50);
      }
      return new String(chars);
   }

   public static String buildPayload(RequestType requestType, DeviceInfoStore deviceInfo, String content, String extra) {
      return requestType == RequestType.JSON ? buildPayloadInternal(deviceInfo, content, extra) : null;
   }

   private static String buildPayloadInternal(DeviceInfoStore deviceInfo, String content, String extra) {
      if (deviceInfo != null && !StringUtils2.isBlank(content)) {
         JSONObject json = new JSONObject();

         try {
            PririRaLog.i(FeedbackJsonBuilder2.unscramble(""), (new StringBuilder(SimUtils.decode(""))).append(deviceInfo.getDeviceId()).toString());
            PririRaLog.i(FeedbackJsonBuilder2.unscramble(""), (new StringBuilder(SimUtils.decode(""))).append(deviceInfo.getRegion()).toString());
            json.put(FeedbackJsonBuilder2.unscramble(""), SimUtils.decode(""));
            json.put(FeedbackJsonBuilder2.unscramble(""), CryptoUtil.encrypt(content, SimUtils.decode(""), FeedbackJsonBuilder2.unscramble(""), SimUtils.decode(""), false));
            json.put(FeedbackJsonBuilder2.unscramble(""), CryptoUtil.encrypt(deviceInfo.getDeviceId(), SimUtils.decode(""), FeedbackJsonBuilder2.unscramble(""), SimUtils.decode(""), false));
            json.put(FeedbackJsonBuilder2.unscramble(""), CryptoUtil.encrypt(deviceInfo.getRegion(), SimUtils.decode(""), FeedbackJsonBuilder2.unscramble(""), SimUtils.decode(""), false));
            json.put(FeedbackJsonBuilder2.unscramble(""), deviceInfo.getNetworkName());
            if (!StringUtils2.isBlank(extra)) {
               json.put(SimUtils.decode(""), extra);
            }

            PririRaLog.i(FeedbackJsonBuilder2.unscramble(""), (new StringBuilder(SimUtils.decode(""))).append(json).toString());
            return CryptoUtil.encrypt(json.toString(), FeedbackJsonBuilder2.unscramble(""), SimUtils.decode(""), FeedbackJsonBuilder2.unscramble(""), true);
         } catch (Exception e) {
            return null;
         }
      } else {
         return null;
      }
   }
}
