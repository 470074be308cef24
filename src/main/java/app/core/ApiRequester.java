package app.core;

import android.os.Handler;
import android.os.Looper;

import com.pririra.network.dto.ResponseModelData;
import com.pririra.network.dto.ResponseModelPublicKeyData;
import com.pririra.util.PririRaLog;

import java.util.concurrent.Executors;

public class ApiRequester {

   public ResponseCallback dataListener;
   public PublicKeyCallback publicKeyListener;
   public final boolean verbose;
   public final int timeoutMillis;

   public ApiRequester() {
      this(false);
   }

   public ApiRequester(boolean verbose) {
      this(verbose, 3000);
   }

   public ApiRequester(boolean verbose, int timeoutMillis) {
      this.verbose = verbose;
      this.timeoutMillis = timeoutMillis;
   }

   public void requestData(ResponseCallback listener, String productInstance, String apiKey, RequestType type, String params) {
      dataListener = listener;
      try {
         Executors.newSingleThreadExecutor().execute(() -> {
            ApiClient api = new ApiClient();
            ResponseModelData model = api.fetchModelData(productInstance, apiKey, type, params);
            new Handler(Looper.getMainLooper()).post(() -> dataListener.onResponse(model, api.getResultCode()));
         });
      }
      catch (Exception e) {
         PririRaLog.e(DelegateHolder.decode(""), e.getMessage());
         new Handler(Looper.getMainLooper()).post(() -> dataListener.onComplete());
      }
   }

   public void requestPublicKey(PublicKeyCallback listener, String productInstance, String apiKey, RequestType type) {
      publicKeyListener = listener;
      try {
         Executors.newSingleThreadExecutor().execute(() -> {
            ApiClient api = new ApiClient();
            ResponseModelPublicKeyData model = api.fetchPublicKeyData(productInstance, apiKey, type);
            new Handler(Looper.getMainLooper()).post(() -> publicKeyListener.onResponse(model, api.getResultCode()));
         });
      }
      catch (Exception e) {
         PririRaLog.e(ReportBuilder.decode(""), e.getMessage());
         new Handler(Looper.getMainLooper()).post(() -> publicKeyListener.onComplete());
      }
   }

   // XORs characters from the end, alternating between two keys
   public static String unscramble(String scrambledString) {
      char[] text = new char[scrambledString.length()];
      for (int i = text.length - 1; i >= 0; i -= 2) {
         text[i] = (char) (scrambledString.charAt(i) ^ 79);
         if (i - 1 < 0)
            break;
         text[i - 1] = (char) (scrambledString.charAt(i - 1) ^ 29);
      }
      return new String(text);
   }

}
