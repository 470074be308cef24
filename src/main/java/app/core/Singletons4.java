package app.core;

import android.annotation.SuppressLint;

public class Singletons4 {
   @SuppressLint({"StaticFieldLeak"})
   public static final FcmTokenThread instance = new FcmTokenThread();

   private Singletons4() {
   }

   public static FcmTokenThread getInstance() {
      return instance;
   }
}
